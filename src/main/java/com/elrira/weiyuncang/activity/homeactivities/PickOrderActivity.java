/*
 * Shows the order summary for a pickup code passed in through the Intent and takes the user
 * through settling it. onCreate unpacks the code, item list and price. It then starts two separate
 * requests: the address list, which sets flag and builds the RecyclerView, and a random string,
 * which returns through the Handler into mRandomString. The pick button branches on flag. With no
 * address it shows a hint. Otherwise it checks that a trade password exists, asks for it, and
 * sends its MD5 digest salted with the random string. On success it posts the pickup code together
 * with addressId, which arrives separately through EventBus.
 */
package com.elrira.weiyuncang.activity.homeactivities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.events.AddressEvent;
import com.elrira.weiyuncang.activity.mineactivitys.PWPaySettingsActivity;
import com.elrira.weiyuncang.adapter.PickOrderRecyclerAdapter;
import com.elrira.weiyuncang.bean.AddressListInInfo;
import com.elrira.weiyuncang.bean.AddressListInfo;
import com.elrira.weiyuncang.bean.CheckPayCodeInfo;
import com.elrira.weiyuncang.bean.JudgeTradeCodeInfo;
import com.elrira.weiyuncang.bean.PickCodeInInfo;
import com.elrira.weiyuncang.bean.PickCodeInfo;
import com.elrira.weiyuncang.bean.PickCodeInseInfo;
import com.elrira.weiyuncang.bean.RandomInfo;
import com.elrira.weiyuncang.bean.UsePickCodeInfo;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.home.AddressListInData;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.net.home.JudgeCodeInnerData;
import com.elrira.weiyuncang.net.home.PickCodeInData;
import com.elrira.weiyuncang.net.home.PickCodeInseData;
import com.elrira.weiyuncang.util.DividerItemDecoration;
import com.elrira.weiyuncang.util.MD5Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 结算界面
 */
public class PickOrderActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backIv;
    private TextView titleTv;
    private TextView moneyTv;
    private Button pickBtn;   //结算按钮
    private RecyclerView recyclerView;   //recyclerview
    private PickOrderRecyclerAdapter pickOrderRecyclerAdapter;
    /**
     * Set only by onEventMainThread from an AddressEvent. It stays 0 until such an event arrives,
     * and it is sent as text in the pickup-code request.
     */
    private int addressId;    //地址栏id

    //交易密码对话框
    private AlertDialog.Builder builder;
    /**
     * Reassigned each time the password prompt opens; the cancel button dismisses whichever dialog
     * is current at that moment.
     */
    private Dialog dialog;
    private Button dialogSureBtn;
    private Button dialogCancelBtn;
    private EditText dialogWordEt;
    /**
     * Read from the dialog's EditText when the confirm button is tapped.
     */
    private String word;    //输入的交易密码


    /**
     * Expected under the Intent key pickcodeinfo; its data unpacks into pickCodeInseInfo, which
     * holds the code, price and item list.
     */
    private PickCodeInfo pickCodeInfo;  //从上一个界面转来的javabean数据
    private PickCodeInseInfo pickCodeInseInfo;  //提货码data
    private String pickUpCode;  //提货码
    private List<PickCodeInInfo> list;  //提货码listArray

    /**
     * 0 when the address list came back empty and 1 otherwise. It keeps its default 0 until the
     * address request succeeds, and it is also handed to PickOrderRecyclerAdapter.
     */
    private int flag;    //判断是否有地址

    /**
     * Assigned in handleMessage once the random-string request returns; onClick appends it to the
     * password before hashing.
     */
    private String mRandomString;   //随机数


    /**
     * 接收网络回调中取得的随机数
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //接受消息
            if (msg.what == 1) {
                mRandomString = (String) msg.obj;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickorder);

        MyApplication.getInstance().addActivity(this);
        // Registered here and unregistered in onDestroy, so AddressEvent posts reach
        // onEventMainThread while the screen exists.
        EventBus.getDefault().register(this);

        // initData must run before initView, because initView reads the price from
        // pickCodeInseInfo.
        initData();
        initView();
        // The two requests are independent, so their responses can arrive in either order.
        judgeAddress();  //判断地址栏是否有地址
        getRamdomNum();
    }


    /**
     * 获取上个界面传递过来的数据
     */
    private void initData() {
        pickCodeInfo = (PickCodeInfo) getIntent().getSerializableExtra("pickcodeinfo");
        pickCodeInseInfo = PickCodeInseData.dataTool(pickCodeInfo.getData());
        list = PickCodeInData.dataTool(pickCodeInseInfo.getListArray());

        // Kept apart from the bean because the settlement request later sends it as the pickUpCode
        // parameter.
        pickUpCode = pickCodeInseInfo.getCode();   //提货码
    }


    /**
     * 控件初始化
     */
    private void initView() {
        titleTv = (TextView) findViewById(R.id.common_top_title_tv);
        backIv = (ImageView) findViewById(R.id.common_top_back_iv);
        moneyTv = (TextView) findViewById(R.id.pickorder_pay_money_tv);
        pickBtn = (Button) findViewById(R.id.pickorder_pick_btn);
        recyclerView = (RecyclerView) findViewById(R.id.pickorder_recyclerview);

        titleTv.setText("订单页面");

        backIv.setOnClickListener(this);
        pickBtn.setOnClickListener(this);

        // Shows the price with a yuan sign prefixed, e.g. price 25 is displayed as ¥25.
        moneyTv.setText("¥" + pickCodeInseInfo.getPrice());
    }


    /**
     * 判断地址栏是否有地址
     */
    private void judgeAddress() {
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/address/list",
                new HomeCallBack() {
                    @Override
                    //获取地址栏列表
                    public void setAddressList(AddressListInfo addressListInfo) {
                        super.setAddressList(addressListInfo);
                        // Only code 200 updates flag and rebuilds the list; any other code leaves
                        // flag as it was and shows a network toast.
                        if (addressListInfo.getCode() == 200) {
                            AddressListInInfo addressListInInfo =
                                    AddressListInData.dataTool(addressListInfo.getData());

                            //判断是否有地址
                            if (addressListInInfo.getAddressListArray().size() == 0) {
                                flag = 0;
                            } else {
                                flag = 1;
                            }

                            // Rebuilt after each successful response, so the adapter receives the
                            // current flag.
                            recycleAct();  //recyclerView

                        } else {
                            showToast("获取网络数据失败，请检查网络");
                        }
                    }
                });
    }


    private void recycleAct() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplication()));
        // The divider is added only on the first build. A later call from onRestart finds the
        // adapter non-null and skips it, so dividers do not stack.
        if (pickOrderRecyclerAdapter == null) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getApplication(), LinearLayoutManager.VERTICAL));
        }
        // A new adapter is created on every call rather than updated, and it carries the current
        // flag with the same item list.
        pickOrderRecyclerAdapter = new PickOrderRecyclerAdapter(this, flag, list);
        recyclerView.setAdapter(pickOrderRecyclerAdapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-fetches the addresses when the screen comes back to the foreground, so an address
        // added on another screen updates flag and the list.
        judgeAddress();
    }

    /**
     * 获取随机数
     */
    private void getRamdomNum() {
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/string/random", new HomeCallBack() {
            @Override
            public void setRandom(RandomInfo randomInfo) {
                super.setRandom(randomInfo);
                if (randomInfo.getCode() == 200) {
                    // The random value is read from the string field of the response data.
                    String randomString = randomInfo.getData().getString("string");
                    //发送随机数
                    Message message = new Message();
                    message.what = 1;
                    message.obj = randomString;
                    // Handed to the Handler rather than written directly, so mRandomString is
                    // assigned on the thread of the Handler's Looper. That is the main thread,
                    // where the activity's fields are initialised.
                    handler.sendMessage(message);
                } else {
                    showToast("随机数产生失败");
                }
            }
        });
    }

    //取地址栏id
    @Subscribe
    public void onEventMainThread(AddressEvent event) {
        // Each event overwrites the previous id, so the last one received is what the pickup
        // request sends.
        addressId = event.getId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_top_back_iv:
                finish();
                break;
            case R.id.pickorder_pick_btn:
                // With flag 0 (an empty list, or the list not loaded yet) only a hint dialog
                // appears. The local builder and dialog here shadow the fields of the same name.
                if (flag == 0) {
                    View view = getLayoutInflater().inflate(R.layout.dialog_hint, null);
                    final TextView hintTv = (TextView) view.findViewById(R.id.hint_tv);
                    TextView hintSureTv = (TextView) view.findViewById(R.id.hint_sure_tv);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setView(view).setCancelable(true);
                    final Dialog dialog = builder.create();
                    dialog.show();
                    hintTv.setText("请选择您的收货地址");
                    hintSureTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else if (flag == 1) {
                    // Asks the server whether a trade password is set. The answer is the string
                    // "true" or "false", and any other value leads to no action.
                    HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/profile/paypassword/has", new HomeCallBack() {
                        @Override
                        //判断是否有交易密码
                        public void setJudgeCode(JudgeTradeCodeInfo judgeTradeCodeInfo) {
                            super.setJudgeCode(judgeTradeCodeInfo);
                            if (judgeTradeCodeInfo.getCode() == 200) {
                                String result = JudgeCodeInnerData.dataTool(judgeTradeCodeInfo.getData());
                                if (result.equals("true")) {
                                    //输入交易密码
                                    View view = getLayoutInflater().inflate(R.layout.dialog_pickgoods_pay, null);
                                    dialogSureBtn = (Button) view.findViewById(R.id.pickgood_pay_dialog_sure_btn);
                                    dialogCancelBtn = (Button) view.findViewById(R.id.pickgood_pay_dialog_cancel_btn);
                                    dialogWordEt = (EditText) view.findViewById(R.id.pickgoods_pay_dialog_et);
                                    // The field builder and dialog are replaced on every prompt,
                                    // so the cancel listener below closes this newest dialog.
                                    builder = new AlertDialog.Builder(PickOrderActivity.this);
                                    builder.setView(view).setCancelable(true);
                                    dialog = builder.create();
                                    dialog.show();

                                    //确定按钮点击事件，取得密码上传进行判断
                                    dialogSureBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            word = dialogWordEt.getText().toString();
                                            // Empty input only shows a toast and leaves the dialog
                                            // open for another try.
                                            if (word == null || word.equals("")) {
                                                showToast("请输入交易密码");
                                            } else {
                                                // For example, password 123456 with random string ab
                                                // gives md5("123456ab"), which is sent as the
                                                // paypassword parameter in place of the typed text.
                                                String connectString = word + mRandomString;  //拼接上随机数
                                                String paramString = MD5Util.md5(connectString);  //MD5摘要
                                                Map<String, String> map = new HashMap<>();
                                                map.put("paypassword", paramString);
                                                //请求服务器校验交易密码
                                                HomeHttpNet.getNeedParam(getApplicationContext(),
                                                        "http://203.0.113.10:8080/api/profile/paypassword/check",
                                                        map, new HomeCallBack() {
                                                            @Override
                                                            //判断交易密码是否正确
                                                            public void setCheckPayCode(CheckPayCodeInfo checkPayCodeInfo) {
                                                                super.setCheckPayCode(checkPayCodeInfo);
                                                                // Only code 200 counts as a correct password. Any
                                                                // other code shows the fixed wrong-password toast
                                                                // and sends no pickup request.
                                                                if (checkPayCodeInfo.getCode() == 200) {
                                                                    /**
                                                                     * 密码正确，发起结算请求
                                                                     */
                                                                    Map<String, String> useCodeMap = new HashMap<>();
                                                                    useCodeMap.put("pickUpCode", pickUpCode);
                                                                    // addressId is sent as a decimal string, e.g. 12
                                                                    // becomes "12".
                                                                    useCodeMap.put("addressId", "" + addressId);
                                                                    Log.d("twy", "" + addressId);
                                                                    HomeHttpNet.post(getApplicationContext(),
                                                                            "http://203.0.113.10:8080/api/pickupcode/use", useCodeMap, new HomeCallBack() {
                                                                                @Override
                                                                                //结算请求后
                                                                                public void setUsePickCode(UsePickCodeInfo usePickCodeInfo) {
                                                                                    super.setUsePickCode(usePickCodeInfo);
                                                                                    if (usePickCodeInfo.getCode() == 200) {
                                                                                        // On success the submit-success screen opens on top;
                                                                                        // this activity is not finished here.
                                                                                        startActivity(new Intent(getApplicationContext(), SubmitSuccessActivity.class));
                                                                                    } else {
                                                                                        // On failure the server's own message is shown.
                                                                                        showToast(usePickCodeInfo.getMsg());
                                                                                    }
                                                                                }
                                                                            });
                                                                } else {
                                                                    showToast("交易密码错误");
                                                                }
                                                            }
                                                        });
                                            }
                                        }
                                    });

                                    dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                } else if (result.equals("false")) {
                                    /**
                                     * 未设置支付密码，跳转到设置密码界面
                                     */
                                    startActivity(new Intent(getApplicationContext(), PWPaySettingsActivity.class));
                                }
                            } else {
                                // A non-200 answer from the password-exists check shows the
                                // server's message.
                                showToast(judgeTradeCodeInfo.getMsg());
                            }
                        }
                    });
                }
                break;
        }
    }
}
