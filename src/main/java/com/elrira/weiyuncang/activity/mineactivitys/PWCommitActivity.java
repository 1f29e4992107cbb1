/*
 * Runs the last step of changing the account's phone number: the user enters a new number, an SMS
 * code and a locally generated image captcha. The image captcha comes from CodeUtils and is stored
 * in captcha. Tapping the SMS label starts a 60-second countdown in timeCount and asks the server
 * to text the new number. The submit button checks the fields in a fixed order and then posts the
 * SMS code together with the number. On a 200 reply it shows a toast, waits one second, and sends
 * a logout request. When the logout reply arrives, it posts a "logout" MyEvent on the default
 * EventBus and finishes the screen.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.events.MyEvent;
import com.elrira.weiyuncang.entity.Captcha;
import com.elrira.weiyuncang.net.person.AccountCallBack;
import com.elrira.weiyuncang.net.person.AccountHttpNet;
import com.elrira.weiyuncang.net.person.PersonCallBack;
import com.elrira.weiyuncang.net.person.PersonHttpNet;
import com.elrira.weiyuncang.util.CodeUtils;
import com.elrira.weiyuncang.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 完成修改手机号码
 */
public class PWCommitActivity extends BaseActivity implements View.OnClickListener {
    private Button commitBtn;
    private EditText phoneEdit;
    private EditText checkNumEdit;
    private TextView checkNumTv;
    private TextView mTtitle;
    private RelativeLayout mBack;
    private ImageView codeIv;
    private EditText codeEdit;
    /**
     * Latest captcha from getCaptcha; its code is what the typed image code is compared against on
     * submit, so it is replaced each time the image is tapped.
     */
    private Captcha captcha;
    /**
     * Running resend countdown, kept in a field so a new tap on the SMS label or onDestroy can
     * cancel it.
     */
    private CountDownTimer timeCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pw_4);
        // initView must run first, because initData writes to mTtitle and codeIv, which initView
        // looks up.
        initView();
        initData();

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer write into checkNumTv once the screen is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    private void initData() {
        mTtitle.setText("验证新手机号");
        // Generating a captcha at creation means captcha is already set before the submit button
        // can read captcha.getCode().
        getCaptcha();

    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        commitBtn = (Button) findViewById(R.id.mine_pw_phone_ok_btn);
        phoneEdit = (EditText) findViewById(R.id.pw_change_phone_edit);
        checkNumEdit = (EditText) findViewById(R.id.pw_change_checknum_edit);
        checkNumTv = (TextView) findViewById(R.id.pw_change_checknum_tv);
        codeIv = (ImageView) findViewById(R.id.pw_commit_code_iv);
        codeEdit = (EditText) findViewById(R.id.pw_commit_code_edit);
        codeIv.setOnClickListener(this);
        checkNumTv.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        mBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pw_commit_code_iv://图形验证码
                getCaptcha();
                break;
            case R.id.pw_change_checknum_tv://短信验证码
                // Cancels any earlier countdown before replacing it, so two timers never write to
                // the same label.
                if (timeCount != null) {
                    timeCount.cancel();
                }
                // CountDownTimer calls onTick once at start, where 60200 / 1000 = 60 shows "60秒".
                // About 985 ms later roughly 59215 remains, which shows 59, and integer division
                // keeps counting down from there.
                timeCount = new CountDownTimer(60200, 985) {//参数依次为总时长,和计时的时间间隔
                    @Override
                    public void onFinish() {//计时完毕时触发
                        checkNumTv.setText("重新验证");
                        checkNumTv.setClickable(true);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {//计时过程显示
                        // The label is made unclickable on every tick and only re-enabled in
                        // onFinish, which blocks a resend for the whole minute.
                        checkNumTv.setClickable(false);
                        checkNumTv.setText(millisUntilFinished / 1000 + "秒");
                    }
                };
                // The countdown starts before the request is sent, and the number goes out exactly
                // as typed, with no format check on this path.
                timeCount.start();
                Map<String, String> map = new HashMap<>();
                map.put("newPhone", phoneEdit.getText().toString());
                PersonHttpNet.get("http://203.0.113.10:8080/api/profile/changephone/sms/newphone", map, new PersonCallBack() {
                    @Override
                    public void onSmsNewPhone(String msg, Integer code, JSONObject data) {
                        super.onSmsNewPhone(msg, code, data);
                        int result = code.intValue();
                        switch (result) {
                            case 200:
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case R.id.mine_pw_phone_ok_btn:
                // The checks run in order, and the first one that fails sets an error on its own
                // field and stops. The image code is checked only after the phone number and SMS
                // code pass.
                if (phoneEdit.getText().toString().isEmpty()) {
                    phoneEdit.setError("请输入手机号");
                } else if (!StringUtils.isPhone(phoneEdit.getText().toString())) {
                    phoneEdit.setError("请输入正确的手机号");
                } else if (checkNumEdit.getText().toString().isEmpty()) {
                    checkNumEdit.setError("请输入验证码");
                } else if (!judgeCaptcha(codeEdit.getText().toString().trim(), captcha.getCode())) {
                    codeEdit.setError("请输入正确的图形码");

                } else {
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("code", checkNumEdit.getText().toString());
                    map1.put("newPhone", phoneEdit.getText().toString());
                    // Posts the typed SMS code and the new number together, so the server can
                    // match the code to the number it was sent to.
                    PersonHttpNet.post("http://203.0.113.10:8080/api/profile/changephone/sms/newphone/check", map1, new PersonCallBack() {
                        @Override
                        public void onSmsNewPhoneCheck(String msg, Integer code, JSONObject data) {
                            super.onSmsNewPhoneCheck(msg, code, data);
                            int result = code.intValue();
                            switch (result) {
                                case 200:
                                    showToast("修改成功");
                                    try {
                                        // Pauses for one second after the toast, then requests
                                        // logout; everything after success happens in that
                                        // request's callback.
                                        Thread.sleep(1000);
                                        AccountHttpNet.post("http://203.0.113.10:8080/api/logout", null, new AccountCallBack() {
                                            @Override
                                            public void onLogut(String message, int code, JSONObject jsonObject) {
                                                super.onLogut(message, code, jsonObject);
                                                // Posts the "logout" event to subscribers on the
                                                // default bus before finishing this screen.
                                                EventBus.getDefault().post(new MyEvent("logout"));
                                                PWCommitActivity.this.finish();
                                            }
                                        });
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                default:
                                    // Any non-200 code shows the server's own message.
                                    showToast(msg);
                                    break;

                            }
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

    /**
     * Takes a fresh captcha from the CodeUtils singleton and shows its bitmap, discarding the
     * previous code, so only the image currently displayed can match.
     */
    private void getCaptcha() {
        captcha = CodeUtils.getInstance().getCaptcha();
        Bitmap bitmap = captcha.getBitmap();
        codeIv.setImageBitmap(bitmap);



    }

    /**
     * Compares case-insensitively by lowercasing both strings with exChangeToLower and then using
     * exact equals.
     */
    private boolean judgeCaptcha(String input,String code) {
        String lowerInput = exChangeToLower(input);
        String lowerCode = exChangeToLower(code);
        return lowerInput.equals(lowerCode);
    }

    /**
     * Lowercases only characters that Character.isUpperCase accepts and copies the rest unchanged,
     * so "Ab3" becomes "ab3". A null argument returns an empty string.
     */
    public String exChangeToLower(String text) {
        StringBuffer sb = new StringBuffer();
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (Character.isUpperCase(c)) {
                    sb.append(Character.toLowerCase(c));
                } else {
                    sb.append(c);
                }
            }
        }
        return sb.toString();
    }

}
