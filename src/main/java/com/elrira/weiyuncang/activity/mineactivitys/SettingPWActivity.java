/*
 * Shows the account-security screen. onCreate inflates the layout, initView connects five rows
 * plus back to the shared onClick, and initData sets the title and shows the logged-in user's
 * phone with its middle digits hidden. The login-password and phone rows open their screens
 * directly. The pay-password row first asks the server whether a pay password exists, then opens
 * either the change screen or the set-up screen, so nothing opens until that request returns. The
 * suggestion and about rows lead to the same screens the account settings screen opens.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.person.PersonCallBack;
import com.elrira.weiyuncang.net.person.PersonHttpNet;

public class SettingPWActivity extends BaseActivity implements View.OnClickListener{
    private TextView mTtitle;
    private RelativeLayout mBack;
    private RelativeLayout payLayout;
    private RelativeLayout loginLyaout;
    private RelativeLayout phoneLyaout;
    private TextView phoneTv;
    private RelativeLayout suggestLyaout;
    private RelativeLayout aboutLyaout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting_pw);
        initView();
        initData();
    }

    private void initData() {
        mTtitle.setText("账户安全");
        // mask the middle digits of the phone number
        StringBuilder sb = new StringBuilder(MyApplication.getLoginUserInfo().getPhone());
        // Characters at indices 3 to 6 become four asterisks, so 13800001111 becomes 138****1111.
        // An end past the length is clamped, but the phone needs at least three characters or
        // replace throws.
        sb.replace(3,7,"****");
        phoneTv.setText(sb.toString());
    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        payLayout = (RelativeLayout)findViewById(R.id.mine_pw_pay);
        loginLyaout = (RelativeLayout)findViewById(R.id.mine_pw_login);
        phoneLyaout = (RelativeLayout)findViewById(R.id.mine_pw_phone);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        phoneTv = (TextView)findViewById(R.id.mine_setting_pw_phone_tv);
        suggestLyaout = (RelativeLayout) findViewById(R.id.setting_pw_suggest_layout);
        aboutLyaout = (RelativeLayout)findViewById(R.id.setting_pw_about_layout);

        suggestLyaout.setOnClickListener(this);
        aboutLyaout.setOnClickListener(this);
        payLayout.setOnClickListener(this);
        loginLyaout.setOnClickListener(this);
        phoneLyaout.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mine_pw_login:
                startActivity(new Intent(getApplicationContext(), PWLoginActivity.class));
                break;
            case R.id.mine_pw_phone:
                startActivity(new Intent(getApplicationContext(),PWPhoneActivity.class));
                break;
            case R.id.mine_pw_pay:
                // Sends no parameters; the server's answer arrives in onPayPwHas of the
                // PersonCallBack below.
                PersonHttpNet.get("http://203.0.113.10:8080/api/profile/paypassword/has",null,new PersonCallBack(){
                    @Override
                    public void onPayPwHas(String msg, Integer code, JSONObject data) {
                        super.onPayPwHas(msg, code, data);
                        // Any code other than 200 only shows the server's message and opens no
                        // screen.
                        if(code != 200){
                            showToast(msg);
                        }else{
                            // change the existing pay password, or set one up first
                            switch (data.getString("result")){
                                case "true":
                                    startActivity(new Intent(getApplicationContext(),PWpasswordActivity.class));
                                    break;
                                case "false":
                                    startActivity(new Intent(getApplicationContext(),PWPaySettingsActivity.class));
                                    break;
                            }
                        }
                    }
                });

                break;
            case R.id.setting_pw_suggest_layout:
                startActivity(new Intent(getApplicationContext(), SettingSuggestActivity.class));
                break;
            case R.id.setting_pw_about_layout:
                startActivity(new Intent(getApplicationContext(), SettingAboutActivity.class));
                break;
            case R.id.activity_back:
                finish();
                break;
        }
    }
}
