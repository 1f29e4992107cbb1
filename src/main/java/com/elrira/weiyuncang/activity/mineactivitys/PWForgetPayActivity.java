/*
 * Resets the trade password in three steps on a single screen. First it checks an SMS code, then
 * it checks the login password (hashed with a server random string), and finally it sets the new
 * trade password entered twice. The current step is not held in a counter. It is read from the
 * selected state of flow2Tv and flow3Tv and the visibility of tempLayout2, which the success
 * callbacks change. One commit button serves all three steps. The SMS label sends a code and locks
 * itself for a 60-second countdown held in timeCount.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.loginandregister.LoginAndRegisterCallBack;
import com.elrira.weiyuncang.net.loginandregister.LoginAndRegisterHttpNet;
import com.elrira.weiyuncang.net.person.PersonCallBack;
import com.elrira.weiyuncang.net.person.PersonHttpNet;
import com.elrira.weiyuncang.util.MD5Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记交易密码
 */
public class PWForgetPayActivity extends BaseActivity implements View.OnClickListener {
    private Button commitBtn;
    /**
     * Panels for steps one, two and three; the success callbacks hide the current one and show the
     * next.
     */
    private LinearLayout tempLayout1, tempLayout2;
    private EditText checkNumberEdit;
    private TextView checkNumbertv;
    /**
     * Step indicators whose selected state is also what the commit handler reads to decide which
     * step to run.
     */
    private TextView flow1Tv, flow2Tv, flow3Tv;
    private TextView mTtitle;
    private RelativeLayout mBack;
    /**
     * Connector images between the indicators, selected as each step completes.
     */
    private ImageView temp1Iv, temp2Iv;
    private LinearLayout tempLayout3;
    private MaterialEditText loginPwEdit, oldPwEdit, newPwEdit;
    /**
     * Resend countdown, cancelled on a new tap and in onDestroy so it never writes to a destroyed
     * label.
     */
    private CountDownTimer timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pw_forget_pay);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    private void initData() {
        mTtitle.setText("忘记交易密码");
        // Marks step one. flow2Tv and flow3Tv start unselected, so the first commit tap runs the
        // SMS check.
        flow1Tv.setSelected(true);

    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);

        commitBtn = (Button) findViewById(R.id.mine_pw_pay_forget_commit_btn);
        tempLayout1 = (LinearLayout) findViewById(R.id.pw_forget_layout_1);
        tempLayout2 = (LinearLayout) findViewById(R.id.pw_forget_layout_2);
        tempLayout3 = (LinearLayout) findViewById(R.id.pw_forget_layout_3);
        checkNumberEdit = (EditText) findViewById(R.id.pw_forget_checknumber_edit);

        checkNumbertv = (TextView) findViewById(R.id.pw_forget_checknumber_tv);

        flow1Tv = (TextView) findViewById(R.id.pw_forget_pay_flow_1_tv);
        flow2Tv = (TextView) findViewById(R.id.pw_forget_pay_flow_2_tv);
        flow3Tv = (TextView) findViewById(R.id.pw_forget_pay_flow_3_tv);

        temp1Iv = (ImageView) findViewById(R.id.pw_forget_temp_1_tv);
        temp2Iv = (ImageView) findViewById(R.id.pw_forget_temp_2_tv);

        loginPwEdit = (MaterialEditText) findViewById(R.id.pw_forget_pay_loginpw_edit);
        oldPwEdit = (MaterialEditText) findViewById(R.id.pw_forget_pay_oldpw_edit);
        newPwEdit = (MaterialEditText) findViewById(R.id.pw_forget_pay_newpw_edit);
        commitBtn.setOnClickListener(this);
        checkNumbertv.setOnClickListener(this);
        mBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pw_forget_checknumber_tv:
                // The send request carries no parameters. A 200 reply does nothing visible, and
                // any other code shows the server's msg.
                PersonHttpNet.get("http://203.0.113.10:8080/api/profile/forgetpaypassword/sms/send", null, new PersonCallBack() {
                    @Override
                    public void onForgetPayPwSmsSend(String msg, Integer code, JSONObject data) {
                        super.onForgetPayPwSmsSend(msg, code, data);
                        int result = code.intValue();
                        switch (result) {
                            case 200:
                                break;
                            default:
                                showToast(msg);
                                break;
                        }
                    }
                });
                // Cancels any earlier countdown before creating a new one, so only one timer
                // drives the label.
                if (timeCount != null) {
                    timeCount.cancel();
                }
                // onTick fires once at start with about 60200 ms left, so the label first reads
                // 60; each later tick, about 985 ms apart, drops it by one.
                timeCount = new CountDownTimer(60200, 985) {//参数依次为总时长,和计时的时间间隔
                    @Override
                    public void onFinish() {//计时完毕时触发
                        checkNumbertv.setText("重新验证");
                        checkNumbertv.setClickable(true);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {//计时过程显示
                        checkNumbertv.setClickable(false);
                        checkNumbertv.setText(millisUntilFinished / 1000 + "秒");
                    }
                };
                // The countdown starts as soon as the request is issued, without waiting for its
                // reply, so the label locks whatever the reply turns out to be.
                timeCount.start();
                break;
            case R.id.mine_pw_pay_forget_commit_btn:
                // Dispatch by step: flow2Tv unselected means step one. flow2Tv selected with
                // tempLayout2 shown and flow3Tv unselected means step two. flow3Tv selected means
                // step three.
                if (!flow2Tv.isSelected()) {
                    if (!checkNumberEdit.getText().toString().isEmpty()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("code", checkNumberEdit.getText().toString());
                        PersonHttpNet.post("http://203.0.113.10:8080/api/profile/forgetpaypassword/sms/check", map, new PersonCallBack() {
                            @Override
                            public void onForgetPayPwSmsCheck(String msg, Integer code, JSONObject data) {
                                super.onForgetPayPwSmsCheck(msg, code, data);
                                int result = code.intValue();
                                switch (result) {
                                    case 200:
                                        // Moving to step two: swaps the panels and selects
                                        // flow2Tv, which routes the next tap to the login-password
                                        // check.
                                        tempLayout1.setVisibility(View.GONE);
                                        tempLayout2.setVisibility(View.VISIBLE);
                                        flow2Tv.setSelected(true);
                                        temp1Iv.setSelected(true);
                                        break;
                                    default:
                                        showToast("验证码错误");
                                        break;
                                }

                            }
                        });
                    } else {
                        // Shown only when the code field is empty; nothing is sent.
                        checkNumberEdit.setError("请输入验证码");
                    }
                } else if (tempLayout2.getVisibility() != View.GONE && !flow3Tv.isSelected()) {
                    if (!loginPwEdit.getText().toString().isEmpty()) {

                        // Fetches a new random string for this attempt. The login password is
                        // hashed with it, in the same order as the trade-password check, and sent
                        // as "password".
                        LoginAndRegisterHttpNet.get("http://203.0.113.10:8080/api/string/random", new LoginAndRegisterCallBack() {
                            @Override
                            public void onGetcomebackdata(String message, JSONObject jsonObject) {
                                super.onGetcomebackdata(message, jsonObject);
                                // The "data" field is itself a JSON string, parsed again to read
                                // "string".
                                String randomString = JSON.parseObject(jsonObject.getString("data")).get("string").toString();
                                String randomStAndPw = loginPwEdit.getText().toString() + randomString;
                                String stSendToServers = MD5Util.md5(randomStAndPw);
                                Map<String, String> map = new HashMap<>();
                                map.put("password", stSendToServers);
                                PersonHttpNet.post("http://203.0.113.10:8080/api/profile/forgetpaypassword/password/check", map, new PersonCallBack() {
                                    @Override
                                    public void onForgetPayPwPwCheck(String msg, Integer code, JSONObject data) {
                                        super.onForgetPayPwPwCheck(msg, code, data);
                                        int result = code.intValue();
                                        switch (result) {
                                            case 200:
                                                // Moving to step three: swaps the panels, selects
                                                // flow3Tv and the second connector, and relabels the
                                                // button for the final submit.
                                                tempLayout2.setVisibility(View.GONE);
                                                tempLayout3.setVisibility(View.VISIBLE);
                                                flow3Tv.setSelected(true);
                                               temp2Iv.setSelected(true);
                                                commitBtn.setText("完成");
                                                break;
                                            default:
                                                // A wrong login password keeps the user on step two,
                                                // and the next tap fetches a new random string.
                                                loginPwEdit.setError("登陆密码错误，请重新输入");
                                                break;
                                        }

                                    }
                                });
                            }
                        });


                    } else {
                        loginPwEdit.setError("请输入密码");
                    }

                } else if (flow3Tv.isSelected()) {
                    // Both fields are required and must be equal, so they serve as the new
                    // password and its repeat.
                    String oldpw = oldPwEdit.getText().toString();
                    String newpw = newPwEdit.getText().toString();
                    if (oldpw.isEmpty()) {
                        oldPwEdit.setError("请输入密码");

                    } else if (newpw.isEmpty()) {
                        newPwEdit.setError("请输入密码");

                    } else {
                        // The length is checked on newpw and must be 6 to 18 characters inclusive;
                        // 5 is rejected, 18 passes, and 19 is rejected. Both length errors appear
                        // on oldPwEdit.
                        if (newpw.length() < 6) {
                            oldPwEdit.setError("密码不能小于6位");
                        } else if (newpw.length() > 18) {
                            oldPwEdit.setError("密码不能长于16位");
                        } else if (!oldpw.equals(newpw)) {
                            newPwEdit.setError("两次输入的密码不相同，请重新输入");
                        } else {
                            Map<String, String> map = new HashMap<>();
                            // The new trade password is posted as typed under "newPayPassword".
                            map.put("newPayPassword", newpw);
                            PersonHttpNet.post("http://203.0.113.10:8080/api/profile/forgetpaypassword/paypassword/set", map, new PersonCallBack() {
                                @Override
                                public void onForgetPayPwSet(String msg, Integer code, JSONObject data) {
                                    super.onForgetPayPwSet(msg, code, data);
                                    int result = code.intValue();
                                    switch (result) {
                                        case 200:
                                            showToast("修改成功");
                                            // On success, exit is called on the MyApplication
                                            // singleton before this activity finishes; the toast
                                            // is shown first.
                                            MyApplication.getInstance().exit();
                                            finish();
                                            break;
                                        default:
                                            // Any other code shows the server's msg and stays on
                                            // step three so the user can retry.
                                            showToast(msg);
                                            break;
                                    }

                                }
                            });
                        }
                    }
                }


                break;
            case R.id.activity_back:
                finish();
                break;
            default:
                break;
        }
    }
}
