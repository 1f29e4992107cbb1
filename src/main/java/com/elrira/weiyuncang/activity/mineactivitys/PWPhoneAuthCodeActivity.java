/*
 * Verifies the current phone by SMS before a phone-number change. Tapping the code label starts a
 * 60-second countdown that disables the label and asks the server to text the old phone. The next
 * button posts the typed code. On a 200 response it opens PWCommitActivity. The timer field is
 * shared between clicks and onDestroy so that only one countdown runs and none outlives the
 * screen.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.person.PersonCallBack;
import com.elrira.weiyuncang.net.person.PersonHttpNet;

import java.util.HashMap;
import java.util.Map;

public class PWPhoneAuthCodeActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTtitle;
    private RelativeLayout mBack;
    private TextView phoneTv;
    private EditText checkNumedit;
    private TextView checkNumTv;
    private Button commitBtn;
    /**
     * Holds the countdown that currently controls the resend label, or null before the first tap.
     */
    private CountDownTimer timeCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pw_3);
        initView();
        initData();
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops any further ticks from writing to the label after the activity is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    private void initData() {
        mTtitle.setText("修改手机号");
        if(MyApplication.getLoginUserInfo()!= null) {
        // Shows characters 7 to 10 of the stored phone, which are the last four digits of an
        // 11-digit number; the phone must be at least 11 characters long or substring throws.
        phoneTv.setText("请输入尾号" + MyApplication.getLoginUserInfo().getPhone().substring(7, 11) +"收到的短信验证码");
        }
    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        phoneTv = (TextView) findViewById(R.id.pw_phone_can_phone_tv);
        checkNumedit = (EditText) findViewById(R.id.pw_phone_can_checknum_edit);
        checkNumTv = (TextView) findViewById(R.id.pw_phone_can_checknum_tv);
        commitBtn = (Button) findViewById(R.id.mine_pw_phone_can_next_btn);
        checkNumTv.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pw_phone_can_checknum_tv:
                // Any running countdown is cancelled first so two timers never update the label at
                // once.
                if (timeCount != null) {
                    timeCount.cancel();
                }
                // Runs for 60200 ms with a tick roughly every 985 ms; the extra 200 ms and the
                // shorter interval let the displayed seconds start at 60 and count down without
                // skipping a value.
                timeCount = new CountDownTimer(60200, 985) {
                    @Override
                    public void onFinish() {
                        checkNumTv.setText("重新验证");
                        checkNumTv.setClickable(true);
                    }


                    @Override
                    public void onTick(long arg0) {
                        checkNumTv.setClickable(false);
                        // The remaining milliseconds are divided as integers, so 59870 ms shows as
                        // 59 seconds; the label stays unclickable until onFinish turns it back
                        // into the resend prompt.
                        checkNumTv.setText(arg0/1000 + "秒");
                    }
                };

                // The countdown starts before the request and does not depend on its result, so a
                // failed send still locks the label for the full minute.
                timeCount.start();
                String getcoderul = "http://203.0.113.10:8080/api/profile/changephone/sms/oldphone";
                // The GET carries no parameters, and only failures are reported, by showing the
                // server's message.
                PersonHttpNet.get(getcoderul, null, new PersonCallBack() {
                    @Override
                    public void onSmsOldPhone(String msg, Integer code, JSONObject data) {
                        super.onSmsOldPhone(msg, code, data);
                        if (code != 200) {
                            showToast(msg);
                        }
                    }
                });
                break;
            case R.id.mine_pw_phone_can_next_btn:
                // An empty code is rejected locally; any non-empty text is sent to the server
                // unchanged.
                if(checkNumedit.getText().toString().isEmpty()){
                    checkNumedit.setError("请输入验证码");
                    return;
                }
                String url = "http://203.0.113.10:8080/api/profile/changephone/sms/oldphone/check";

                Map<String, String> map = new HashMap<>();
                map.put("code", checkNumedit.getText().toString());
                PersonHttpNet.post(url, map, new PersonCallBack() {
                    @Override
                    public void onSmsOldPhoneCheck(String msg, Integer code, JSONObject data) {
                        super.onSmsOldPhoneCheck(msg, code, data);
                        if (code != 200) {
                            showToast("验证码错误");
                        }else{
                            // On a 200 response PWCommitActivity opens on top, and this screen is
                            // not finished.
                            startActivity(new Intent(getApplicationContext(),PWCommitActivity.class));
                        }

                    }
                });
                break;
            case R.id.activity_back:
                finish();
                break;
        }
    }

}
