/*
 * Asks for the trade password before the phone-number change can continue. On tap, it fetches a
 * random string from the server, appends it to the typed password, and MD5-hashes the result. It
 * then posts the hash as "payPassword". A 200 reply opens PWCommitActivity, and any other code
 * shows a fixed error toast. The screen registers itself with MyApplication when it is created.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
 * 验证交易密码
 */
public class PWDealCodeActivity extends BaseActivity implements View.OnClickListener {

    private Button commitBtn;
    private EditText detalPwEdit;
    private RelativeLayout mBack;
    private TextView mTtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pw_5);
        initView();
        initData();
        // Adds this activity to the list kept by the MyApplication singleton.
        MyApplication.getInstance().addActivity(this);
    }

    private void initData() {
        mTtitle.setText("身份验证");

    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        commitBtn = (Button) findViewById(R.id.mine_pw_phone_cant_next_btn);
        detalPwEdit = (EditText) findViewById(R.id.pw_forget_checknumber_edit);
        commitBtn.setOnClickListener(this);
        mBack.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_pw_phone_cant_next_btn:
                // Only emptiness is checked here; the length and content of the password are left
                // to the server.
                if (detalPwEdit.getText().toString().isEmpty()) {
                    detalPwEdit.setError("请输入密码");

                } else {
                    // A new random string is fetched for each attempt, so the hash sent changes
                    // every time even for the same password.
                    LoginAndRegisterHttpNet.get("http://203.0.113.10:8080/api/string/random", new LoginAndRegisterCallBack() {
                        @Override
                        public void onGetcomebackdata(String message, JSONObject jsonObject) {
                            super.onGetcomebackdata(message, jsonObject);
                            // The "data" field is read as a string and parsed again as JSON to get
                            // its "string" entry.
                            String randomString = JSON.parseObject(jsonObject.getString("data")).get("string").toString();
                            // The password comes first and the random string second; for example
                            // "123456" and "xyz" give md5("123456xyz").
                            String randomStAndPw = detalPwEdit.getText().toString() + randomString;
                            String stSendToServers = MD5Util.md5(randomStAndPw);
                            Map<String, String> map = new HashMap<>();
                            map.put("payPassword", stSendToServers);
                            PersonHttpNet.post("http://203.0.113.10:8080/api/profile/changephone/paypassword/check", map, new PersonCallBack() {
                                @Override
                                public void onCheckPhonePwCheck(String msg, Integer code, JSONObject data) {
                                    super.onCheckPhonePwCheck(msg, code, data);
                                    int result = code.intValue();
                                    switch (result) {
                                        case 200:
                                            // On success this screen is not finished, so it stays
                                            // on the back stack beneath PWCommitActivity.
                                            startActivity(new Intent(getApplicationContext(), PWCommitActivity.class));
                                            break;
                                        default:
                                            // Every non-200 code shows the same message, and the
                                            // server's msg is not used.
                                            showToast("交易密码错误，请重新输入");
                                            break;
                                    }
                                }
                            });
                        }
                    });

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
