/*
 * Signs a user in through three chained requests: fetch a random string, post the phone with
 * MD5(password + random string), then load the profile. Only when the profile returns code "200"
 * with a user is it stored in MyApplication.loginUserInfo, after which MainActivity starts and
 * this screen finishes. A failing step stops the chain and toasts the server's message. The
 * register link only checks the phone and hands it on to the password-setting screen.
 */
package com.elrira.weiyuncang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.entity.User;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.loginandregister.LoginAndRegisterCallBack;
import com.elrira.weiyuncang.net.loginandregister.LoginAndRegisterHttpNet;
import com.elrira.weiyuncang.net.person.UserCallBack;
import com.elrira.weiyuncang.net.person.UserHttpNet;
import com.elrira.weiyuncang.util.MD5Util;
import com.elrira.weiyuncang.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页面：手机号和密码登录，登录成功后缓存用户信息并进入主页面；也是注册的入口
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPhone;/*手机号的输入框*/
    private EditText etPw;/*密码的输入框*/
    private Button btnLogin;/*登录按钮*/
    private TextView tvRegister;/*注册*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
        setlistener();
    }

    private void initView() {
        etPhone = (EditText) findViewById(R.id.login_phone_et);
        etPw = (EditText) findViewById(R.id.login_pw_et);
        btnLogin = (Button) findViewById(R.id.login_btn);
        tvRegister = (TextView) findViewById(R.id.login_register_tv);
    }

    private void setlistener() {
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                login();
                break;
            case R.id.login_register_tv:
                register();
                break;
            default:
                break;
        }
    }

    /**
     * 先获取随机字符串，密码以MD5(密码+随机字符串)发送
     */
    private void login() {
        // Only the phone is trimmed; the password is hashed exactly as typed, spaces included.
        final String phone = etPhone.getText().toString().trim();
        final String password = etPw.getText().toString();
        if (phone.isEmpty()) {
            showToast("请输入手机号");
            return;
        }
        if (password.isEmpty()) {
            showToast("请输入密码");
            return;
        }

        LoginAndRegisterHttpNet.get("http://203.0.113.10:8080/api/string/random", new LoginAndRegisterCallBack() {
            @Override
            public void onGetcomebackdata(String message, JSONObject jsonObject) {
                super.onGetcomebackdata(message, jsonObject);
                // The code is read with getString, so a numeric 200 and a string "200" both match;
                // any other value, or a missing code, ends the flow with the server's message.
                if (!"200".equals(jsonObject.getString("code"))) {
                    showToast(message);
                    return;
                }
                // The random string is read only after the code check, so a failed reply never
                // reaches data.string.
                String randomString = jsonObject.getJSONObject("data").getString("string");
                Map<String, String> map = new HashMap<>();
                map.put("phone", phone);
                // Example: password abc with random string xyz is sent as md5 of "abcxyz"; the
                // plain password is not put into the map.
                map.put("password", MD5Util.md5(password + randomString));
                LoginAndRegisterHttpNet.post("http://203.0.113.10:8080/api/login", map, new LoginAndRegisterCallBack() {
                    @Override
                    public void onGetcomebackdata(String message, JSONObject jsonObject) {
                        super.onGetcomebackdata(message, jsonObject);
                        if ("200".equals(jsonObject.getString("code"))) {
                            // The profile request carries no parameters and is made only after the
                            // login reply reports "200".
                            getUserInfo();
                        } else {
                            showToast(message);
                        }
                    }
                });
            }
        });
    }

    /**
     * 登录成功后获取用户信息，缓存后进入主页面
     */
    private void getUserInfo() {
        UserHttpNet.get("http://203.0.113.10:8080/api/profile/get", null, new UserCallBack() {
            @Override
            public void onGetcomebackdata(String message, String code, User loginUserInfo) {
                super.onGetcomebackdata(message, code, loginUserInfo);
                if ("200".equals(code) && loginUserInfo != null) {
                    // The static cache is written only when both checks pass; on failure any
                    // earlier value stays as it was.
                    MyApplication.loginUserInfo = loginUserInfo;
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // finish removes the login screen so Back from MainActivity does not return
                    // here.
                    finish();
                } else {
                    showToast(message);
                }
            }
        });
    }

    /**
     * 注册：带着输入的手机号去设置密码的页面
     */
    private void register() {
        String phone = etPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            showToast("请输入手机号");
            return;
        }
        // Registration also checks the phone format, while login only checks that the phone is
        // non-empty.
        if (!StringUtils.isPhone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        Intent intent = new Intent(this, RegisterSetpwActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }
}
