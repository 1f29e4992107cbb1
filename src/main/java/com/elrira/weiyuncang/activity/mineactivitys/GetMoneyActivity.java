/*
 * Drives the withdrawal screen: it shows the logged-in user's balance and the last listed bank
 * card, recalculates the fee and net amount as the user types, and submits a withdrawal after the
 * payment password is verified. Typing feeds a text watcher that asks the server for the fee. The
 * amount text that fee belongs to is remembered, so the submit button proceeds only once the fee
 * matches the text currently in the field. Submission runs a chain of nested callbacks:
 * password-exists check, password dialog, random-string fetch, hashed password check, withdrawal
 * post, then profile reload. EventBus registration lasts from onCreate to onDestroy so a
 * bank-related event can refresh the screen.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.events.MyEvent;
import com.elrira.weiyuncang.bean.JudgeTradeCodeInfo;
import com.elrira.weiyuncang.entity.User;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.net.home.JudgeCodeInnerData;
import com.elrira.weiyuncang.net.loginandregister.LoginAndRegisterCallBack;
import com.elrira.weiyuncang.net.loginandregister.LoginAndRegisterHttpNet;
import com.elrira.weiyuncang.net.person.GetMoneyCallBack;
import com.elrira.weiyuncang.net.person.GetMoneyHttpNet;
import com.elrira.weiyuncang.net.person.PersonCallBack;
import com.elrira.weiyuncang.net.person.PersonHttpNet;
import com.elrira.weiyuncang.net.person.UserCallBack;
import com.elrira.weiyuncang.net.person.UserHttpNet;
import com.elrira.weiyuncang.util.MD5Util;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @function: 提现界面
 */
public class GetMoneyActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTtitle;
    private TextView mTtitleR;
    private RelativeLayout mBack;
    private TextView addCardIv;
    private RelativeLayout bankLyaout;
    private TextView cardnameTv;
    private TextView cardIdTv;
    private LinearLayout addLyaout;
    private MaterialEditText moneyNumEdit;
    private Button commitBtn;
    private View temp;
    /**
     * Server id of the card shown in the card row; the default 0 is treated by the submit handler
     * as no card added.
     */
    private int cardId;
    private TextView moneyTv;
    private TextView chargeTv;
    private TextView realTv;
    /**
     * Payment-password dialog, kept in a field so the cancel handler and the password-check
     * callback can dismiss it.
     */
    Dialog tradeDialog;
    double charge;//手续费
    /**
     * Balance cap written back into the field when the typed amount exceeds the user's money.
     */
    double maxMoney;
    /**
     * Amount parsed from the text that triggered the latest fee request; the net label shows this
     * minus the returned fee.
     */
    double inputMoney;
    /**
     * Reset to null before each fee request and set only when the reply matches the current text,
     * so submit is blocked while a fee is pending or stale.
     */
    String chargeFor;//手续费对应的金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_getmoney);
        // Registered before loading data so events that arrive while this activity lives are
        // delivered; onDestroy unregisters to balance this call.
        EventBus.getDefault().register(this);
        initView();
        initdata();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Converts any value to a double through its string form; a null becomes the text null and,
     * like any other unparsable text, yields 0, so a missing balance counts as zero.
     */
    private static double parseMoney(Object value) {
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Fills the balance, zeroes the fee and net labels, reloads the card and attaches the amount
     * watcher; it is called again after a bank event and after a successful withdrawal.
     */
    private void initdata() {
        //获取基本信息（可用余额）
        moneyTv.setText("￥" + (MyApplication.getLoginUserInfo().getMoney() == null ? "0" : MyApplication.getLoginUserInfo().getMoney()));
        chargeTv.setText("￥0");
        realTv.setText("￥0");
        //获取卡信息
        card();
        getMoneyListener();
    }

    //手续费的监听
    private void getMoneyListener() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 如果第一个数是0，则清空内容
                if (s.toString().length() == 1 && s.toString().equals("0")) {
                    moneyNumEdit.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged: "+s);
                //若用户提现金额超过可提现金额，则提现金额默认为可提现金额的最大值
                if (s == null || s.toString().isEmpty()) {
                    //若用户删掉金额，则手续费和到账金额重置为0
                    chargeTv.setText("￥0");
                    realTv.setText("￥0");

                } else if (s != null && !s.toString().isEmpty() && parseMoney(s.toString()) > parseMoney(MyApplication.getLoginUserInfo().getMoney())) {
                    //设定最大提现金额
                    maxMoney = parseMoney(MyApplication.getLoginUserInfo().getMoney());
                    //若用户提现金额超过最大值，则将提现金额显示为最大值
                    moneyNumEdit.setText(maxMoney + "");
                    //重新定位光标
                    String moneyStr = moneyNumEdit.getText().toString();
                    int len = moneyStr.length();
                    moneyNumEdit.setSelection(len);
                }else if(s != null && !s.toString().isEmpty() && parseMoney(s.toString()) < 100){
                    //手续费、真实到账取0
                    chargeTv.setText("￥0");
                    realTv.setText("￥0");
                }else {
                    // This text already parsed to at least 100 in the branches above, so it is a
                    // valid number here.
                    inputMoney = Double.valueOf(s.toString());
                    // Clearing this first makes submit wait until this request's reply has
                    // arrived.
                    chargeFor = null;
                    // Snapshot of the text this request is for; compared in the callback so a late
                    // reply for an older amount is dropped.
                    final String requested = moneyNumEdit.getText().toString();
                    //重新请求手续费
                    final Map<String, String> params = new HashMap<>();
                    params.put("money",moneyNumEdit.getText().toString());
                    GetMoneyHttpNet.get("http://203.0.113.10:8080/api/withdraw/charge", params, new GetMoneyCallBack() {
                        @Override
                        public void onWithdrawCharge(String msg, Integer code, JSONObject data) {
                            super.onWithdrawCharge(msg, code, data);
                            // Replies with no data, or for text that has changed since the
                            // request, leave the labels and chargeFor untouched.
                            if (data == null || !requested.equals(moneyNumEdit.getText().toString())) {
                                return;
                            }
                            charge = data.getDoubleValue("charge");
                            chargeTv.setText("￥"+charge);
                            // Net amount is input minus fee, e.g. 1000 with a fee of 2 shows
                            // 998.0.
                            realTv.setText("￥" + (inputMoney-charge));
                            chargeFor = requested;
                        }
                    });
                    String moneyStr = moneyNumEdit.getText().toString();
                    int len = moneyStr.length();
                    moneyNumEdit.setSelection(len);
                }
            }
        };
        moneyNumEdit.addTextChangedListener(textWatcher);
    }

    //获取卡信息
    private void card() {
        PersonHttpNet.get("http://203.0.113.10:8080/api/bank/list", null, new PersonCallBack() {
            @Override
            public void oBankList(String msg, Integer code, JSONObject data) {
                super.oBankList(msg, code, data);
                // Any non-200 reply is treated as no card and shows the add-card row instead of
                // the card row.
                if (code != 200) {
                    bankLyaout.setVisibility(View.GONE);
                    addLyaout.setVisibility(View.VISIBLE);
                }else{
                    bankLyaout.setVisibility(View.VISIBLE);
                    addLyaout.setVisibility(View.GONE);
                    JSONArray jsonArray = data.getJSONArray("bank.list");
                    // An empty list also falls back to the add-card row.
                    if (jsonArray.size() == 0) {
                        bankLyaout.setVisibility(View.GONE);
                        addLyaout.setVisibility(View.VISIBLE);
                    }else {
                        // When several cards are listed, the last entry is the one displayed and
                        // used for the withdrawal.
                        JSONObject jsonObject = (JSONObject) jsonArray.get(jsonArray.size() - 1);
                        String bankName = jsonObject.getString("bankName");
                        String cardNumber = jsonObject.getString("cardNumber");
                        cardId = jsonObject.getIntValue("id");
                        // Shows only the last four digits, e.g. a number ending in 5678 shows 5678
                        // after the label; substring needs at least four characters.
                        cardIdTv.setText("尾号" + cardNumber.substring(cardNumber.length() - 4, cardNumber.length()));
                        cardnameTv.setText(bankName);
                    }
                }
            }
        });
    }

    /**
     * Binds views and routes clicks from the help text, submit button, card row, add-card control
     * and back button to onClick.
     */
    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title2_tv);
        mTtitleR = (TextView) findViewById(R.id.activity_help2_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back2);
        addCardIv = (TextView) findViewById(R.id.mine_getmoney_addcard_iv);
        bankLyaout = (RelativeLayout) findViewById(R.id.mine_getmoney_card_layout);
        cardnameTv = (TextView) findViewById(R.id.mine_getmoney_card_name_tv);
        cardIdTv = (TextView) findViewById(R.id.mine_getmoney_card_id_tv);
        addLyaout = (LinearLayout) findViewById(R.id.mine_getmoney_addcard_layout);
        moneyNumEdit = (MaterialEditText) findViewById(R.id.mine_getmoney_edit);
        commitBtn = (Button) findViewById(R.id.mine_getmoney_commit);
        temp = findViewById(R.id.mine_getmoney_temp);
        moneyTv = (TextView) findViewById(R.id.getmoney_money_tv);
        chargeTv = (TextView) findViewById(R.id.getmoney_charge_tv);
        realTv = (TextView) findViewById(R.id.getmoney_real_tv);
        mTtitleR.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        bankLyaout.setOnClickListener(this);
        addCardIv.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mTtitle.setText("提现");

    }

    @Override
    public void onClick(View v) {
        // Both the add-card control and the card row open the bank screen.
        switch (v.getId()) {
            case R.id.mine_getmoney_addcard_iv:
                startActivity(new Intent(getApplicationContext(), BankActivity.class));
                break;
            case R.id.mine_getmoney_card_layout:
                startActivity(new Intent(getApplicationContext(), BankActivity.class));
                break;
            case R.id.mine_getmoney_commit:
                // Submit checks run in order: non-empty amount, at least 100, a card present, fee
                // received for exactly this text; the first failure stops with an error or toast.
                if (moneyNumEdit.getText().toString().isEmpty()) {
                    moneyNumEdit.setError("请输入金额");
                    break;
                }else if(!moneyNumEdit.getText().toString().isEmpty() && parseMoney(moneyNumEdit.getText().toString()) < 100){
                    showToast("提现额度不能小于100元");
                    break;
                }
                if(cardId==0){
                    showToast("请添加银行卡");
                    break;
                }
                // With chargeFor still null this comparison is false, so a pending fee request
                // also blocks submission.
                if(!moneyNumEdit.getText().toString().equals(chargeFor)){
                    showToast("手续费计算中，请稍候");
                    break;
                }
                judgeTradeCode();
                break;
            case R.id.activity_help2_tv:
                startActivity(new Intent().setClass(getApplicationContext(), GetMoneyHelpActivity.class));
                break;
            case R.id.activity_back2:
                finish();
                break;
        }
    }

    /**
     * Reloads balance and card and clears the amount when a MyEvent with message bankToGetmoney
     * arrives; other messages are ignored.
     */
    @Subscribe
    public void onEventMainThread(MyEvent myEvent) {
        switch (myEvent.getMsg()) {
            case "bankToGetmoney":
                //刷新数据
                initdata();
                moneyNumEdit.setText("");
                break;
        }
    }

    /**
     * 判断交易密码是否存在
     */
    private void judgeTradeCode(){
        // Asks the server whether a payment password exists; the data is reduced to a string where
        // true opens the password dialog, false opens the payment-password settings screen, and
        // any other value does nothing.
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/profile/paypassword/has", new HomeCallBack() {
            @Override
            public void setJudgeCode(JudgeTradeCodeInfo judgeTradeCodeInfo) {
                super.setJudgeCode(judgeTradeCodeInfo);
                if (judgeTradeCodeInfo.getCode() == 200) {
                    String result = JudgeCodeInnerData.dataTool(judgeTradeCodeInfo.getData());
                    if (result.equals("true")) {
                        // 弹出交易密码的窗口
                        View view = getLayoutInflater().inflate(R.layout.dialog_pickgoods_pay, null);
                        Button tradeDialogSureBtn = (Button) view.findViewById(R.id.pickgood_pay_dialog_sure_btn);
                        Button tradeDialogCancelBtn = (Button) view.findViewById(R.id.pickgood_pay_dialog_cancel_btn);
                        final EditText tradeDialogWordEt = (EditText)view.findViewById(R.id.pickgoods_pay_dialog_et);
                        AlertDialog.Builder tradeBuilder = new AlertDialog.Builder(GetMoneyActivity.this);
                        // Not cancelable, so back presses and outside taps do not close it; only
                        // its cancel button or a successful password check does.
                        tradeBuilder.setView(view).setCancelable(false);
                        tradeDialog = tradeBuilder.create();
                        tradeDialog.show();
                        tradeDialogSureBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String word = tradeDialogWordEt.getText().toString();
                                // An empty password only shows a toast and keeps the dialog open.
                                if(word!=null&&!word.equals("")){
                                    // A fresh random string is fetched for each attempt and
                                    // appended to the typed password before MD5 hashing, so the
                                    // plain password is never put in the check request.
                                    LoginAndRegisterHttpNet.get("http://203.0.113.10:8080/api/string/random", new LoginAndRegisterCallBack() {
                                        @Override
                                        public void onGetcomebackdata(String stData, JSONObject data) {
                                            super.onGetcomebackdata(stData, data);
                                            // The random value sits in a JSON string nested under
                                            // the data key, read from its string field.
                                            String randomString = JSON.parseObject(data.getString("data")).get("string").toString();
                                            String randomStAndPw = tradeDialogWordEt.getText().toString();
                                            randomStAndPw=randomStAndPw+randomString;
                                            final String stSendToServers = MD5Util.md5(randomStAndPw);
                                            Map<String, String> params = new HashMap<String, String>();
                                            params.put("paypassword",stSendToServers);
                                            PersonHttpNet.get("http://203.0.113.10:8080/api/profile/paypassword/check",params, new PersonCallBack() {
                                                @Override
                                                public void onPayPwCheck(String msg, Integer code, JSONObject data) {
                                                    super.onPayPwCheck(msg, code, data);
                                                    // A failed check shows the server message on the
                                                    // password field and leaves the dialog open for
                                                    // another try.
                                                    if(code!=200){
                                                        tradeDialogWordEt.setError(msg);
                                                    }else{
                                                        // The withdrawal carries the card id, the amount
                                                        // text and the fee taken from the fee label with its
                                                        // currency sign stripped.
                                                        Map<String,String> params = new HashMap<String, String>();
                                                        params.put("bankId",""+cardId);
                                                        params.put("money",""+moneyNumEdit.getText().toString());
                                                        params.put("charge",""+chargeTv.getText().toString().replace("￥",""));
                                                        GetMoneyHttpNet.post("http://203.0.113.10:8080/api/withdraw/add",params, new GetMoneyCallBack() {
                                                            @Override
                                                            public void onWithdrawAdd(String msg, Integer code, JSONObject data) {
                                                                super.onWithdrawAdd(msg, code, data);
                                                                if(code==200){
                                                                    showToast("提现成功");
                                                                    //重新获取登录信息
                                                                    UserHttpNet.get("http://203.0.113.10:8080/api/profile/get", null, new UserCallBack() {
                                                                        @Override
                                                                        public void onGetcomebackdata(String data, String code, User user) {
                                                                            super.onGetcomebackdata(data, code, user);
                                                                            MyApplication.loginUserInfo = user;
                                                                            initdata();
                                                                            moneyNumEdit.setText("");
                                                                        }
                                                                    });
                                                                }else{
                                                                    showToast(msg);
                                                                }
                                                            }
                                                        });
                                                        // Dismissed as soon as the withdrawal request is
                                                        // sent, before its reply arrives.
                                                        tradeDialog.dismiss();
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }else{
                                    showToast("请输入交易密码");
                                }
                            }
                        });
                        tradeDialogCancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tradeDialog.dismiss();
                            }
                        });
                    } else if (result.equals("false")) {
                        // With no payment password set, the user is sent to set one instead of
                        // seeing the dialog.
                        startActivity(new Intent(getApplicationContext(),PWPaySettingsActivity.class));
                    }
                } else {
                    // A non-200 reply only shows the server message.
                    showToast(judgeTradeCodeInfo.getMsg());
                }
            }
        });
    }
}
