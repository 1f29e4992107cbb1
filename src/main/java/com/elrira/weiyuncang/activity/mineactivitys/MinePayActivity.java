/*
 * Runs a coin top-up screen. The user picks an amount from a fixed list in a wheel popup and a pay
 * channel in a second popup, and can offset the charge with the stored account balance through a
 * switch. The field money (the balance portion used) and the label realMontyTv (the cash still
 * due) are recomputed from payNumTv's text whenever the amount or the switch changes, and both are
 * read back at submit time. Submitting runs a chain of callbacks: check that a trade password
 * exists, prompt for it, fetch a random string, verify the MD5 of password plus that string,
 * create the coin order, then pass its order id to CashPay for the chosen channel.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.PayFailedActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.PaySuccessActivity;
import com.elrira.weiyuncang.bean.JudgeTradeCodeInfo;
import com.elrira.weiyuncang.cashpay.CashPay;
import com.elrira.weiyuncang.cashpay.ResultCallBack;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.net.home.JudgeCodeInnerData;
import com.elrira.weiyuncang.net.loginandregister.LoginAndRegisterCallBack;
import com.elrira.weiyuncang.net.loginandregister.LoginAndRegisterHttpNet;
import com.elrira.weiyuncang.net.person.PersonCallBack;
import com.elrira.weiyuncang.net.person.PersonHttpNet;
import com.elrira.weiyuncang.util.MD5Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Both popups store their window in the one popupWindow field, so opening either one replaces the
 * reference to the other.
 */
public class MinePayActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout mBack;
    private TextView mTtitle;
    private LinearLayout addNumLayout;
    private Button commit;
    private RelativeLayout payWayLayout;
    private TextView payNumTv;
    private ImageView payWayIv;
    private TextView moneyTv;
    private View temp;
    private PopupWindow popupWindow;
    /**
     * Toggles spending the account balance; its listener forces it back off when the balance is
     * null or zero, or when no amount is chosen.
     */
    private Switch isUseMoneySh;
    /**
     * Balance portion applied to this top-up: min(selected amount, account balance) while the
     * switch is on, else 0; sent as payBalance when the order is created.
     */
    private double money;
    /**
     * Shows the cash still due after a ￥ sign; the submit step strips the ￥ and sends the rest as
     * payMoney, so the text after the sign must stay numeric.
     */
    private TextView realMontyTv;
    /**
     * Selectable top-up amounts in wheel order; filled in initData, and selectNum indexes it
     * directly by wheel position.
     */
    private ArrayList<Integer> list;
    /**
     * Pay channel code sent as payMethod and switched on after the order is created; only ALIPAY
     * and WECHAT are ever assigned.
     */
    private String PAYWAY;
    /**
     * Kept as a field so the nested verification callback and the cancel button can both dismiss
     * the same password dialog.
     */
    private Dialog tradeDialog;
    /**
     * WeChat API handle created and registered in onCreate, read only when a WECHAT order is paid.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_pay);
        // initView must run before initData, which writes to the views it looks up.
        initView();
        initData();
        MyApplication.getInstance().addActivity(this);
        api = WXAPIFactory.createWXAPI(this,null);
        api.registerApp("WECHAT_APP_ID");
    }

    private void initData() {
        mTtitle.setText("充值");
        list = new ArrayList<Integer>();
        list.add(500);
        list.add(1000);
        list.add(3000);
        list.add(6000);
        list.add(9000);
        list.add(12000);
        // Shows the balance text as stored, or 0 when it is null.
        moneyTv.setText(""+(MyApplication.getLoginUserInfo().getMoney() == null ? "0" : MyApplication.getLoginUserInfo().getMoney()));
        String str = getIntent().getStringExtra("shopcart");
        // A shopcart extra of paycoin preselects 12000, the last list entry; any other or absent
        // extra preselects 500.
        if ("paycoin".equals(str)){
            payNumTv.setText("12000云币");
            realMontyTv.setText("￥12000");
        }else {
            payNumTv.setText("500云币");
            realMontyTv.setText("￥500");
        }
        // The default channel is ALIPAY until the user picks another in selectPayWay.
        PAYWAY = "ALIPAY";
        payWayIv.setImageResource(R.mipmap.zhidubaoicon);
        // Registered before the setChecked call below, so that call also runs this listener if it
        // changes the switch state.
        isUseMoneySh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The balance check comes first, so with a null or zero balance the switch springs
                // back off whatever the amount; a non-numeric balance text would make
                // Double.valueOf throw NumberFormatException.
                if (MyApplication.getLoginUserInfo().getMoney() == null || Double.valueOf(MyApplication.getLoginUserInfo().getMoney())==0){
                    showToast("余额不足,无法选择余额支付");
                    isUseMoneySh.setChecked(false);
                }else if(payNumTv.getText().toString().isEmpty()){
                    showToast("请选择充值金额");
                    isUseMoneySh.setChecked(false);
                }
                else if (isChecked){
                    // Computes money = min(amount, balance). For example, amount 3000 with balance
                    // 1200 gives 1200 and leaves ￥1800.0 due, because the difference is a double.
                    // Balance 5000 gives 3000 and ￥0.
                    money = Double.valueOf(payNumTv.getText().toString().replace("云币", ""))>=Double.valueOf(MyApplication.getLoginUserInfo().getMoney())
                            ?Double.valueOf(MyApplication.getLoginUserInfo().getMoney().replace("云币","")):Double.valueOf(payNumTv.getText().toString().replace("云币", ""));
                    // Reaching or passing the amount means the balance covers all of it, so ￥0 is
                    // shown instead of a subtraction.
                    if (money>=Double.valueOf(payNumTv.getText().toString().replace("云币",""))){
                        realMontyTv.setText("￥0");
                    }else {
                        realMontyTv.setText("￥"+(Double.valueOf(payNumTv.getText().toString().replace("云币","")) - money));
                    }
                }else {
                    // Switching off drops the balance portion and shows the full amount again,
                    // e.g. 500云币 becomes ￥500.
                    money = 0;
                    realMontyTv.setText("￥"+payNumTv.getText().toString().replace("云币", ""));

                }
            }
        });
        // Any positive balance turns the switch on by default.
        if (MyApplication.getLoginUserInfo().getMoney() != null && Double.valueOf(MyApplication.getLoginUserInfo().getMoney())>0){
            isUseMoneySh.setChecked(true);
        }
        //设置实际支付金额为付款金额-余额
        if (isUseMoneySh.isChecked()){
            // Applies the same min(amount, balance) rule as the listener, so money and the label
            // are set even when setChecked left the state unchanged and the listener did not fire.
            money = Double.valueOf(payNumTv.getText().toString().replace("云币", ""))>=Double.valueOf(MyApplication.getLoginUserInfo().getMoney())
                    ?Double.valueOf(MyApplication.getLoginUserInfo().getMoney().replace("云币","")):Double.valueOf(payNumTv.getText().toString().replace("云币", ""));
            if (money>=Double.valueOf(payNumTv.getText().toString().replace("云币",""))){
                realMontyTv.setText("￥0");
            }else {
                realMontyTv.setText("￥"+(Double.valueOf(payNumTv.getText().toString().replace("云币","")) - money));
            }

        }else {
            // With the switch off, nothing is taken from the balance.
            money = 0;
            realMontyTv.setText("￥"+payNumTv.getText().toString().replace("云币", ""));
        }
    }

    /**
     * Looks up the views and routes the four clickable ones to onClick.
     */
    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        payNumTv = (TextView) findViewById(R.id.mine_pay_addnum_tv);
        temp = findViewById(R.id.mine_getmoney_temp);
        commit = (Button) findViewById(R.id.mine_pay_commit_btn);
        addNumLayout = (LinearLayout) findViewById(R.id.mine_pay_addnum_layout);
        payWayLayout = (RelativeLayout) findViewById(R.id.mine_pay_way_layout);
        payWayIv = (ImageView) findViewById(R.id.mine_pay_way_iv);
        isUseMoneySh = (Switch) findViewById(R.id.mine_pay_switch);
        moneyTv = (TextView) findViewById(R.id.mine_pay_num_tv);
        realMontyTv = (TextView) findViewById(R.id.mine_pay_realmoney_tv);
        payWayLayout.setOnClickListener(this);
        addNumLayout.setOnClickListener(this);
        commit.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mine_pay_way_layout:
                selectPayWay();
                break;
            case R.id.mine_pay_addnum_layout:
                selectNum();
                break;
            case R.id.mine_pay_commit_btn://提交充值申请
                // Levels NORMAL and MEMBER cannot buy coins; every other level goes on to submit.
                // A null level name would throw, since a String switch calls hashCode on the
                // value.
                switch (MyApplication.getLoginUserInfo().getLevelName()){
                    case "NORMAL":
                        showToast("只有代理能购买云币");
                        // With a positive balance, turning the switch off runs the listener, which
                        // resets money to 0 and shows the full amount again.
                        isUseMoneySh.setChecked(false);
                        break;
                    case "MEMBER":
                        showToast("只有代理能购买云币");
                        isUseMoneySh.setChecked(false);
                        break;
                    default:
                        if (payNumTv.getText().toString().isEmpty()){
                            showToast("请选择充值金额");
                        }else {
                            // The order is only created after the password steps in judgeTradeCode
                            // succeed.
                            judgeTradeCode();
                        }
                        break;
                }

                break;
            case R.id.activity_back://返回
                finish();
                break;
        }
    }

    /**
     * Shows a full-screen popup with two channel rows. Picking a row updates the icon and PAYWAY,
     * then closes the popup. The temp view stays visible while the popup is open.
     */
    private void selectPayWay() {
        temp.setVisibility(View.VISIBLE);
        View popupWindow_view = getLayoutInflater().inflate(R.layout.activity_mine_pay_in_zhifu, null, false);
        // A new focusable popup is built on each call, so its rows get touch input.
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout zhifubao = (LinearLayout) popupWindow_view.findViewById(R.id.pay_way_zhifubao);
        LinearLayout weixin = (LinearLayout) popupWindow_view.findViewById(R.id.pay_way_weixin);
        zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWayIv.setImageResource(R.mipmap.zhidubaoicon);
                PAYWAY = "ALIPAY";
                popupWindow.dismiss();
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWayIv.setImageResource(R.mipmap.weixinzhifuicon);
                PAYWAY = "WECHAT";
                popupWindow.dismiss();
            }
        });

        popupWindow.setAnimationStyle(R.style.popwin_takephoto_style);
        // Anchored below the amount row, which selectNum also uses as its anchor.
        popupWindow.showAsDropDown(addNumLayout);

        // Touches the rows do not consume fall through to the root view, so tapping the empty area
        // closes the popup. popupWindow is then nulled, so a later touch skips dismiss.
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // temp is hidden here, so it goes away however this popup is closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                temp.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the amount wheel. Each selection at once updates the amount label, money and the due
     * label. This popup has no dismiss listener, so temp is only hidden on the touch-close path.
     */
    private void selectNum() {
        View popupWindow_view = getLayoutInflater().inflate(R.layout.activity_mine_pay_in_wl, null, false);
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        WheelView wheelView = (WheelView)popupWindow_view.findViewById(R.id.mine_pay_wl);
        wheelView.setCyclic(false);
        // The wheel shows the same list that onItemSelected indexes, so each index maps straight
        // to an amount.
        wheelView.setAdapter(new ArrayWheelAdapter(list));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                payNumTv.setText(String.valueOf(list.get(index))+"云币");
                // If the current balance portion already covers the new amount, money is capped to
                // that amount and nothing is due; e.g. money 1000, then choosing 500, sets money
                // to 500.
                if (money >= list.get(index)){
                    money = list.get(index);
                    realMontyTv.setText("￥0");
                }else {

                    // Otherwise money is recomputed as min(amount, balance) when the switch is on,
                    // or 0 when it is off.
                    if (isUseMoneySh.isChecked()) {
                        money = Double.valueOf(payNumTv.getText().toString().replace("云币", ""))>=Double.valueOf(MyApplication.getLoginUserInfo().getMoney())
                                ?Double.valueOf(MyApplication.getLoginUserInfo().getMoney().replace("云币","")):Double.valueOf(payNumTv.getText().toString().replace("云币", ""));
                        if (money>=Double.valueOf(payNumTv.getText().toString().replace("云币",""))){
                            realMontyTv.setText("￥0");
                        }else {
                            realMontyTv.setText("￥"+(Double.valueOf(payNumTv.getText().toString().replace("云币","")) - money));
                        }

                    }else {
                        money = 0;
                        realMontyTv.setText("￥"+payNumTv.getText().toString().replace("云币", ""));
                    }

                    // The label ends up as amount minus money as a double; e.g. 6000 with money
                    // 1200 shows ￥4800.0, and with the switch off ￥6000.0.
                    realMontyTv.setText("￥"+(list.get(index)-money));
                }
            }
        });
        popupWindow.setAnimationStyle(R.style.popwin_takephoto_style);
        popupWindow.showAsDropDown(addNumLayout);

        // A touch that no child consumes closes the wheel popup and hides temp.
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    temp.setVisibility(View.GONE);
                    popupWindow = null;
                }
                return false;
            }
        });
    }


    /**
     * 判断是否设置交易密码
     */
    private void judgeTradeCode() {
        // Asks the server whether a trade password exists. A result of true opens the password
        // dialog, false opens PWPaySettingsActivity, and a non-200 code shows the server message.
        // Any other result does nothing.
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/profile/paypassword/has", new HomeCallBack() {
            @Override
            public void setJudgeCode(JudgeTradeCodeInfo judgeTradeCodeInfo) {
                super.setJudgeCode(judgeTradeCodeInfo);
                if (judgeTradeCodeInfo.getCode() == 200){
                    String result = JudgeCodeInnerData.dataTool(judgeTradeCodeInfo.getData());
                    if (result.equals("true")) {
                        View view = getLayoutInflater().inflate(R.layout.dialog_pickgoods_pay, null);
                        final Button tradeDialogSureBtn = (Button) view.findViewById(R.id.pickgood_pay_dialog_sure_btn);
                        Button tradeDialogCancelBtn = (Button) view.findViewById(R.id.pickgood_pay_dialog_cancel_btn);
                        final EditText tradeDialogWordEt = (EditText) view.findViewById(R.id.pickgoods_pay_dialog_et);
                        AlertDialog.Builder tradeBuilder = new AlertDialog.Builder(MinePayActivity.this);
                        // Not cancelable, so only its two buttons close the dialog.
                        tradeBuilder.setView(view).setCancelable(false);
                        tradeDialog = tradeBuilder.create();
                        tradeDialog.show();

                        tradeDialogSureBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String word = tradeDialogWordEt.getText().toString();
                                // An empty entry only shows a toast and leaves the dialog open.
                                if (word == null || word.equals("")) {
                                    showToast("请输入交易密码");
                                } else {
                                    // A fresh random string is fetched on every confirm and
                                    // appended to the entered password before hashing, so the
                                    // check sends MD5(password + random) rather than the password.
                                    LoginAndRegisterHttpNet.get("http://203.0.113.10:8080/api/string/random", new LoginAndRegisterCallBack() {
                                        @Override
                                        public void onGetcomebackdata(String msg, JSONObject data) {
                                            super.onGetcomebackdata(msg, data);
                                            // Expects data to hold a JSON string with a field
                                            // named string; if that field is missing, calling
                                            // toString on it throws.
                                            String  randomString = JSON.parseObject(data.getString("data")).get("string").toString();
                                            String randomStAndPw = tradeDialogWordEt.getText().toString() + randomString;
                                            String stSendToServers = MD5Util.md5(randomStAndPw);
                                            Map<String, String> map = new HashMap<String, String>();
                                            map.put("paypassword", stSendToServers);
                                            PersonHttpNet.get("http://203.0.113.10:8080/api/profile/paypassword/check", map, new PersonCallBack() {
                                                @Override
                                                public void onPayPwCheck(String msg, Integer code, JSONObject data) {
                                                    super.onPayPwCheck(msg, code, data);
                                                    // A failed check puts the server message on the
                                                    // input field and keeps the dialog open for another
                                                    // try.
                                                    if (code != 200) {
                                                        tradeDialogWordEt.setError(msg);
                                                    } else {
                                                        //提交充值申请
                                                        Map<String,String> map = new HashMap<String, String>();
                                                        map.put("payMethod",PAYWAY);
                                                        // Both values are sent as text: payMoney is the due
                                                        // label without the ￥ and payBalance is money, e.g.
                                                        // 1800.0 and 1200.0.
                                                        map.put("payMoney",""+realMontyTv.getText().toString().replace("￥",""));
                                                        map.put("payBalance",""+money);
                                                        PersonHttpNet.post("http://203.0.113.10:8080/api/order/add/coin", map, new PersonCallBack() {
                                                            @Override
                                                            public void onOrderAddCoin(String msg, Integer code, JSONObject data) {
                                                                super.onOrderAddCoin(msg, code, data);
                                                                // Only a 200 response starts payment, and the
                                                                // channel is taken from PAYWAY's value at that
                                                                // moment.
                                                                if (code == 200){
                                                                    //按付款方式调起支付宝或微信支付
                                                                    switch (PAYWAY){
                                                                        case "ALIPAY":
                                                                            CashPay cashPay1  = new CashPay(new ResultCallBack() {
                                                                                @Override
                                                                                public void onShowResult(String resultcode) {
                                                                                    // Result code 9000 opens the success screen; any
                                                                                    // other code opens the failure screen.
                                                                                    if (resultcode.equals("9000")){
                                                                                        startActivity(new Intent().setClass(getApplicationContext(), PaySuccessActivity.class));
                                                                                    }else {
                                                                                        startActivity(new Intent().setClass(getApplicationContext(), PayFailedActivity.class));
                                                                                    }
                                                                                }
                                                                            });
                                                                            // The server's orderid is handed to CashPay, which
                                                                            // starts the payment and reports back through the
                                                                            // callback above.
                                                                            cashPay1.alipay(MinePayActivity.this,data.getString("orderid"));
                                                                            break;
                                                                        case "WECHAT":
                                                                            CashPay cashPay2 = new CashPay(new ResultCallBack() {
                                                                                @Override
                                                                                public void onShowResult(String resultcode) {
                                                                                    // The WeChat path only toasts the result code and
                                                                                    // opens neither result screen.
                                                                                    showToast(resultcode);
                                                                                }
                                                                            });
                                                                            cashPay2.wechatpay(MinePayActivity.this,data.getString("orderid"),api);
                                                                            break;
                                                                    }
                                                                }else {
                                                                    showToast(msg);
                                                                }
                                                            }
                                                        });
                                                        // The dialog closes as soon as the password check
                                                        // passes, before the order response arrives.
                                                        tradeDialog.dismiss();
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        });

                        tradeDialogCancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tradeDialog.dismiss();
                            }
                        });
                    } else if (result.equals("false")) {
                        // No dialog is shown in this case; the user must set a trade password
                        // first.
                        startActivity(new Intent(getApplicationContext(), PWPaySettingsActivity.class));
                    }
                }else {
                    showToast(judgeTradeCodeInfo.getMsg());
                }
            }
        });
    }

}
