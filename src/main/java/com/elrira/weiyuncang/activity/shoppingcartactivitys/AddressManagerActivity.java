/*
 * Manages the user's delivery addresses. initData loads the list from the server into addresslist,
 * and displaydata wraps that list in a fresh adapter for the ListView. Row actions come in as
 * ShopcartEvent posts on EventBus, each carrying a list index and an operation; they set the
 * default, open the edit screen, or confirm and delete. A new address comes in as an
 * AddAddressEvent and is placed at the front of the list. The activity stays registered with
 * EventBus from onCreate until onDestroy, and onRestart reloads the list.
 */
package com.elrira.weiyuncang.activity.shoppingcartactivitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.utils.ContextUtil;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.events.AddAddressEvent;
import com.elrira.weiyuncang.activity.events.ShopcartEvent;
import com.elrira.weiyuncang.activity.homeactivities.PickAddAddressActivity;
import com.elrira.weiyuncang.activity.homeactivities.PickChangeAddressActivity;
import com.elrira.weiyuncang.adapter.AddressManagerAdapter;
import com.elrira.weiyuncang.entity.AddressInfo;
import com.elrira.weiyuncang.net.addressmanager.AddressManagerCallBack;
import com.elrira.weiyuncang.net.addressmanager.AddressManagerHttpNet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressManagerActivity extends BaseActivity implements View.OnClickListener{
    private ImageButton btnBack;
    private Button btnNewAddress;
    private ListView lvAddressManager;
    private AddressManagerAdapter adapter;
    /**
     * Shared by the adapter and the event handlers, and replaced on every list load, so an index
     * carried by an event refers to the latest load.
     */
    private List<AddressInfo> addresslist;
    private TextView tvNewAddress;

    private Dialog dialog;
    private AlertDialog.Builder builder;
    private Button btndialogCancel;
    private Button btndialogOk;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        // The handlers below read addresslist and adapter, so they depend on a list load having
        // finished before any event arrives.
        EventBus.getDefault().register(this);
        initView();
        initData();
        setlistener();

    }

    private void initView() {
        btnBack = (ImageButton) findViewById(R.id.back_btn);
        btnNewAddress = (Button) findViewById(R.id.new_address_btn);
        tvNewAddress = (TextView) findViewById(R.id.new_address_tv);
        lvAddressManager = (ListView) findViewById(R.id.address_manager_lv);


    }

    private void initData() {

        AddressManagerHttpNet.get("http://203.0.113.10:8080/api/address/list", new AddressManagerCallBack() {
            @Override
            public void onGetUserAddressListData(String message, List<AddressInfo> list) {
                super.onGetUserAddressListData(message, list);

                // The list from the callback is stored without copying here, and the event
                // handlers later change it in place.
                addresslist = list;
                // The new-address text shows only when the server returns no addresses. INVISIBLE
                // keeps its space in the layout otherwise.
                if (addresslist.size()==0){
                    tvNewAddress.setVisibility(View.VISIBLE);
                } else {
                    tvNewAddress.setVisibility(View.INVISIBLE);
                }

                // With exactly one address, it is made the default on the server. The list is
                // drawn right away at the end of this callback, then drawn again once the server
                // answers 200 and the entry is marked YES.
                if (addresslist.size()==1){
                    Map<String,String> map = new HashMap<>();
                    map.put("addressId",addresslist.get(0).getId()+"");
                    //设置默认地址的网路请求
                    AddressManagerHttpNet.post("http://203.0.113.10:8080/api/address/default/set", map, new AddressManagerCallBack() {
                        @Override
                        public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {
                            super.onGetcomebackdata(message, code, jsonObject);

                            if ("200".equals(code)){
                                addresslist.get(0).setIsDefault("YES");
                                displaydata();
                            }
                        }
                    });
                }

                displaydata();
            }
        });


    }

    private void displaydata() {
        // A new adapter is built on every call instead of notifying the old one, so after a reload
        // the ListView shows the current addresslist object.
        adapter = new AddressManagerAdapter(this, addresslist);
        lvAddressManager.setAdapter(adapter);
    }

    private void setlistener() {
        btnBack.setOnClickListener(this);
        btnNewAddress.setOnClickListener(this);
        tvNewAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.new_address_btn:
                //新建地址
                Intent intent1 = new Intent(this,PickAddAddressActivity.class);
                startActivity(intent1);
                break;
            case R.id.new_address_tv:
                //新建地址
                Intent intent2 = new Intent(this,PickAddAddressActivity.class);
                startActivity(intent2);
                break;

        }
    }

    @Subscribe
    public void onEventMainThread(ShopcartEvent event) {

        String msg = event.getMsg();
        // msg must hold a decimal index into addresslist; Integer.parseInt throws
        // NumberFormatException on anything else.
        int index = Integer.parseInt(msg);
        int j;


        String operation = event.getOperation();
        switch (operation){
            case "Default":
                // Marks only the chosen entry YES and every other entry NO, and sends a request
                // for that entry alone. For example, with three addresses and index 1, entries 0
                // and 2 become NO, entry 1 becomes YES, and one request is sent.
                for (j=0;j<addresslist.size();j++){
                    if (j==index){
                        addresslist.get(j).setIsDefault("YES");
                        setDefaultAddress(j);
                    } else {
                        addresslist.get(j).setIsDefault("NO");
                    }
                }
                // The local flags change before the server answers; setDefaultAddress reloads the
                // list if the server rejects the change.
                adapter.notifyDataSetChanged();
                break;

            case "EditAddress":
                //编辑地址
                Intent intent = new Intent(this,PickChangeAddressActivity.class);

                // putExtra needs AddressInfo to be Serializable or Parcelable. The index travels
                // alongside it as a string under msg.
                intent.putExtra("AddressInfo",addresslist.get(index));
                intent.putExtra("msg",index+"");
                startActivity(intent);

                break;
            case "DeleteItem":
                //弹窗确认后删除此地址
                showdialog(index);

                break;
        }

    }

    private void showdialog(int index) {
        View view = getLayoutInflater().inflate(R.layout.dialog_address_delete, null);
        btndialogCancel = (Button) view.findViewById(R.id.dialog_delete_address_Cancel);
        btndialogOk = (Button) view.findViewById(R.id.dialog_delete_address_ok);


        builder = new AlertDialog.Builder(this);
        // Not cancelable, so the back key and taps outside do not close it; only the two buttons
        // do.
        builder.setView(view).setCancelable(false);
        dialog = builder.create();
        dialog.show();

        btndialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ContextUtil.getContext(), "取消", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        btndialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ContextUtil.getContext(), "确定", Toast.LENGTH_SHORT).show();
                // The entry is read by index when OK is pressed, not when the dialog was opened.
                deleteAddress(addresslist.get(index));
                dialog.dismiss();
            }
        });
    }

    private void deleteAddress(AddressInfo addressinfo) {

        Map<String,String> map = new HashMap<>();
        String addressId = addressinfo.getId()+"";
        map.put("addressId",addressId);
        //删除地址的网路请求
        AddressManagerHttpNet.post("http://203.0.113.10:8080/api/address/delete", map, new AddressManagerCallBack() {
            @Override
            public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {
                super.onGetcomebackdata(message, code, jsonObject);

                // The list reloads whatever code comes back, so the screen shows what the server
                // holds after the attempt.
                initData();
            }
        });
    }

    private void setDefaultAddress(int j) {

        String url = "http://203.0.113.10:8080/api/address/default/set";

        String addressId = addresslist.get(j).getId()+"";
        Map<String,String> map = new HashMap<>();
        map.put("addressId",addressId);
        //设置默认地址的网路请求
        AddressManagerHttpNet.post(url, map, new AddressManagerCallBack() {
            @Override
            public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {
                super.onGetcomebackdata(message, code, jsonObject);
                // On any code other than "200", the server message is shown and the list reloads,
                // replacing the YES/NO flags the event handler set before the answer.
                if (!"200".equals(code)){
                    Toast.makeText(ContextUtil.getContext(), message, Toast.LENGTH_SHORT).show();
                    //刷新地址列表
                    initData();
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(AddAddressEvent event){

        AddressInfo addressinfo = event.getmAddressInfo();
        int j;
        // The new address goes in at index 0, which shifts every existing index up by one. Each
        // older entry then gets its isDefault text replaced, while the inserted entry keeps its
        // own.
        addresslist.add(0,addressinfo);
        for ( j =1;j<addresslist.size();j++){
            addresslist.get(j).setIsDefault("设为默认地址");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRestart() {
        // onRestart runs when the user returns from another activity, such as the add or edit
        // screens, so the list is fetched again to pick up their changes.
        super.onRestart();
        //刷新地址列表
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解除订阅
    }
}
