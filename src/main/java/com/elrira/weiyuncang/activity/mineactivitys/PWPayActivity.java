/*
 * Lets the user change the trading password using the same two-step exchange as the login-password
 * screen. A submit click checks the old, new and confirmation fields in order and then fetches a
 * random string. Inside that callback the activity hashes the old password with the string and
 * posts both passwords to the pay-password change endpoint. On any failure code it marks the
 * old-password field. On success it shows a toast, calls the application's exit() and finishes.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

public class PWPayActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTtitle;
    private RelativeLayout mBack;
    /**
     * In order: old trading password, new trading password, and the confirmation of the new one.
     */
    private MaterialEditText editText1,editText2,editText3;
    private Button commitBtn;
    /**
     * Written on each submit click and read when the nested callbacks run, so they carry the
     * latest click's input.
     */
    private String newpw,oldpw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pw_pay);
        initView();
        initData();
    }

    private void initData() {
        mTtitle.setText("修改交易密码");
    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        commitBtn = (Button)findViewById(R.id.mine_pw_pay_commit_btn);
        editText1 = (MaterialEditText) findViewById(R.id.pw_pay_edit_1);
        editText2 = (MaterialEditText) findViewById(R.id.pw_pay_edit_2);
        editText3 = (MaterialEditText) findViewById(R.id.pw_pay_edit_3);
        commitBtn.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_pw_pay_commit_btn:
                // Validation stops at the first failing rule: empty old, empty new, empty
                // confirmation, new shorter than 6, new longer than 18, then a mismatch with the
                // confirmation.
                oldpw = editText1.getText().toString();
                newpw = editText2.getText().toString();
                if(oldpw.isEmpty()){
                    editText1.setError("请输入旧密码");
                    return ;
                }
                if(newpw.isEmpty()){
                    editText2.setError("请输入新密码");
                    return;
                }

                if(editText3.getText().toString().isEmpty()){
                    editText3.setError("请确认新密码");
                    return;
                }
                // The length window is 6 to 18 characters inclusive; for example, 6 passes and 19
                // is rejected by the next check.
                if(newpw.length()<6){
                    editText2.setError("密码不能小于6位");
                    return;
                }
                if(newpw.length()>18){
                    editText2.setError("密码不能长于16位");
                    return;
                }

                if(!newpw.equals(editText3.getText().toString())){
                    editText3.setError("两次输入的密码不相同，请重新输入");
                    return;
                }

                String getStringUrl = "http://203.0.113.10:8080/api/string/random";
                // The change POST is sent only after this GET succeeds, because the hashed old
                // password needs the server's random string.
                LoginAndRegisterHttpNet.get(getStringUrl, new LoginAndRegisterCallBack(){
                    @Override
                    public void onGetcomebackdata(String message, JSONObject jsonObject){
                        super.onGetcomebackdata(message, jsonObject);
                        // The data field is read as text and parsed a second time as JSON before
                        // its string key is read.
                        String s = jsonObject.getString("data");
                        JSONObject data = JSON.parseObject(s);
                        String randomString = data.get("string").toString();
                        // the old password is sent as MD5 of itself plus the server-issued random string
                        String randomStAndPw = oldpw + randomString;
                        String stSendToServers = MD5Util.md5(randomStAndPw);
                        String url = "http://203.0.113.10:8080/api/profile/paypassword/change";
                        Map<String, String> map = new HashMap<>();
                        map.put("oldPassword", stSendToServers);
                        // The new trading password is sent as typed, and only the old one is
                        // hashed.
                        map.put("newPassword", newpw);
                        PersonHttpNet.post(url, map, new PersonCallBack() {
                            @Override
                            public void onPwPayChange(String msg, Integer code, JSONObject data) {
                                super.onPwPayChange(msg, code, data);
                                // Every non-200 code is shown as an error on the old-password
                                // field, whatever message the server returns.
                                if(code != 200){
                                    editText1.setError("原交易密码错误，请重新输入");
                                }else{
                                    showToast("修改成功");
                                    // On success the application-wide exit() runs before this
                                    // screen finishes.
                                    MyApplication.getInstance().exit();
                                    finish();
                                }

                            }
                        });
                    }
                });

                break;
            case R.id.activity_back:
                finish();
                break;
        }
    }
}
