/*
 * Looks up a pickup code and lists the goods it covers before moving on to payment. The code field
 * starts from the "pickUpCode" intent extra. The confirm button sends the code to the server
 * through HomeHttpNet under the same key. A reply with code 200 and status "UNUSED" fills the
 * RecyclerView and the total price. The whole reply then goes through the Handler into
 * mPickCodeInfo, which the pay button passes to PickOrderActivity as the "pickcodeinfo" extra.
 * Empty input or any other reply code hides the result area and shows the no-result layout.
 */
package com.elrira.weiyuncang.activity.homeactivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.adapter.PickGoodsRecyclerAdapter;
import com.elrira.weiyuncang.bean.PickCodeInInfo;
import com.elrira.weiyuncang.bean.PickCodeInfo;
import com.elrira.weiyuncang.bean.PickCodeInseInfo;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.net.home.PickCodeInData;
import com.elrira.weiyuncang.net.home.PickCodeInseData;
import com.elrira.weiyuncang.util.A2bigAUtil;
import com.elrira.weiyuncang.util.DividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickGoodsActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleTv;
    private ImageView backIv;
    private EditText yardEt;
    private ImageView yardDeleteIv;
    private Button sureBtn;
    private RelativeLayout allBottomLayout;           //当没有查询到的时候隐藏
    private RelativeLayout noLayout;               //当没有查询到的时候显示
    private RecyclerView recyclerView;
    private TextView totalMoneyTv;
    private Button payBtn;
    /**
     * Text read from the field on the latest confirm tap, sent as the "pickUpCode" request
     * parameter.
     */
    private String pickCode;
    /**
     * Replaced by the goods parsed from each successful lookup, then handed to a new adapter in
     * recycleAct.
     */
    private List<PickCodeInInfo> list;
    /**
     * Written only by handler, so it holds the reply from the latest lookup that passed the
     * "UNUSED" check.
     */
    private PickCodeInfo mPickCodeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickgoods);
        MyApplication.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.common_top_title_tv);
        backIv = (ImageView) findViewById(R.id.common_top_back_iv);
        yardEt = (EditText) findViewById(R.id.pickgoods_yard_et);
        sureBtn = (Button) findViewById(R.id.pickgoods_yard_sure_btn);
        allBottomLayout = (RelativeLayout) findViewById(R.id.pickgoods_temp_allbottom_layout);
        totalMoneyTv = (TextView) findViewById(R.id.pickgoods_total_money_tv);
        // A display transformation only; getText still returns the characters as typed, and those
        // are what get sent.
        yardEt.setTransformationMethod(new A2bigAUtil.A2bigA());
        // Runs before the TextWatcher is attached below, so prefilling the code does not reveal
        // the delete icon.
        yardEt.setText(getIntent().getStringExtra("pickUpCode"));
        payBtn = (Button) findViewById(R.id.pickgoods_pay_btn);
        noLayout = (RelativeLayout) findViewById(R.id.pickgoods_no_layout);
        recyclerView = (RecyclerView) findViewById(R.id.pickgoods_show_recycler);
        yardDeleteIv = (ImageView) findViewById(R.id.pickgoods_yard_delete_iv);
        titleTv.setText("快速提货");
        sureBtn.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        backIv.setOnClickListener(this);
        yardDeleteIv.setOnClickListener(this);
        yardEt.addTextChangedListener((new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit shows the icon, deleting text included; only the delete button hides it
                // again.
                yardDeleteIv.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }));
    }

    /**
     * Builds a fresh layout manager and adapter over the current list each time a lookup succeeds.
     */
    private void recycleAct() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplication()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplication(), 1));
        recyclerView.setAdapter(new PickGoodsRecyclerAdapter(getApplication(), list));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_top_back_iv:
                finish();
                break;
            case R.id.pickgoods_yard_sure_btn:
                pickCode = yardEt.getText().toString();
                // An empty field skips the request and shows the no-result layout instead of the
                // old results.
                if (pickCode == null || pickCode.equals("")) {
                    allBottomLayout.setVisibility(View.GONE);
                    noLayout.setVisibility(View.VISIBLE);
                    showToast("请输入提货码");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("pickUpCode", pickCode);
                // The request is asynchronous, so this case ends right away and the UI changes
                // only once setPickCode is called.
                HomeHttpNet.getNeedParam(getApplicationContext(), "http://203.0.113.10:8080/api/pickupcode/get/code", map, new HomeCallBack() {
                    @Override
                    public void setPickCode(PickCodeInfo pickCodeInfo) {
                        super.setPickCode(pickCodeInfo);
                        // Only code 200 counts as found; every other code shows the no-result
                        // layout and a hint to re-enter the code.
                        if (pickCodeInfo.getCode() == 200) {
                            PickCodeInseInfo pickCodeInseInfo = PickCodeInseData.dataTool(pickCodeInfo.getData());
                            // A found code whose status is not "UNUSED" only shows a toast and
                            // leaves the layouts as they were.
                            if (pickCodeInseInfo.getStatus().equals("UNUSED")) {
                                allBottomLayout.setVisibility(View.VISIBLE);
                                noLayout.setVisibility(View.GONE);
                                // list must be assigned before recycleAct, because the adapter is
                                // built from it.
                                list = PickCodeInData.dataTool(pickCodeInseInfo.getListArray());
                                recycleAct();
                                //设置总价
                                totalMoneyTv.setText("¥" + pickCodeInseInfo.getPrice());

                                // what = 1 is the only value handler acts on; the message carries
                                // the full reply so the pay button can forward it.
                                Message message = new Message();
                                message.what = 1;
                                message.obj = pickCodeInfo;
                                handler.sendMessage(message);
                            } else {
                                showToast("提货码已使用！");
                            }
                        } else {
                            allBottomLayout.setVisibility(View.GONE);
                            noLayout.setVisibility(View.VISIBLE);
                            showToast("提货码有误，请输入正确提货码");
                        }
                    }
                });

                break;
            case R.id.pickgoods_yard_delete_iv:
                // Clearing the text fires onTextChanged, which shows the icon again, so hiding it
                // must come after this line.
                yardEt.setText("");
                yardDeleteIv.setVisibility(View.GONE);
                break;
            case R.id.pickgoods_pay_btn:
                Intent intent = new Intent(getApplicationContext(), PickOrderActivity.class);
                // Sends whatever the last successful lookup stored, even if the field has been
                // edited since.
                intent.putExtra("pickcodeinfo", mPickCodeInfo);
                startActivity(intent);
                break;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Other message codes are ignored.
            if (msg.what == 1) {
                mPickCodeInfo = (PickCodeInfo) msg.obj;
            }
        }
    };

}
