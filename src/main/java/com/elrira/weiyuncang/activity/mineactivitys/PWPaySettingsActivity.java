/*
 * Sets a trading password for the first time. A submit click checks that the password and its
 * confirmation are both filled in and equal. It then posts the value in a single request, with no
 * random-string step and no hashing. A 200 response closes the screen, and any other code shows
 * the server's message.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.net.person.PersonCallBack;
import com.elrira.weiyuncang.net.person.PersonHttpNet;

import java.util.HashMap;
import java.util.Map;

public class PWPaySettingsActivity extends BaseActivity implements View.OnClickListener{
    private TextView mTtitle;
    private RelativeLayout mBack;
    private Button commitBtn;
    /**
     * This screen has only the new-password and confirmation fields because it asks for no old
     * password.
     */
    private MaterialEditText editText2,editText3;
    private String newpw;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pw_pay_settings);
        initView();
        initData();
    }

    private void initData() {
        mTtitle.setText("设置交易密码");
    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        commitBtn = (Button)findViewById(R.id.mine_pw_pay_settings_commit_btn);
        editText2 = (MaterialEditText) findViewById(R.id.pw_pay_settings_edit_2);
        editText3 = (MaterialEditText) findViewById(R.id.pw_pay_settings_edit_3);
        commitBtn.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_pw_pay_settings_commit_btn:
                newpw = editText2.getText().toString();
                // Only emptiness and equality are checked here, so any non-empty value of any
                // length that matches its confirmation is sent.
                if(newpw.isEmpty()){
                    editText2.setError("请输入密码");
                    return;
                }
                if(editText3.getText().toString().isEmpty()){
                    editText3.setError("请确认密码");
                    return;
                }
                if(!newpw.equals(editText3.getText().toString())){
                    editText3.setError("两次输入的密码不相同，请重新输入");
                    return;
                }
                String url = "http://203.0.113.10:8080/api/profile/paypassword/set";
                Map<String, String> map = new HashMap<>();
                // The value is read again from editText2 rather than from newpw, and it goes to
                // the server as typed.
                map.put("paypassword",editText2.getText().toString());
                PersonHttpNet.post(url, map, new PersonCallBack() {
                    @Override
                    public void onPayPwSet(String msg, Integer code, JSONObject data) {
                        super.onPwChange(msg, code, data);
                        // A 200 code shows a toast and closes the screen; any other code shows the
                        // server's message and leaves the fields for another try.
                        if(code != 200){
                            showToast(msg);
                        }else{
                            showToast("修改成功");
                            finish();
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
