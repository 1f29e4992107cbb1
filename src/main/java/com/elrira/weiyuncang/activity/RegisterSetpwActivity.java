/*
 * Final step of sign-up: the user enters an SMS code and a password twice, and the activity
 * registers the phone number taken from the launching Intent's "phone" extra. The captcha button
 * starts a countdown thread and sends the SMS request at once. The commit button checks the three
 * fields locally before it posts the registration. Both requests go through
 * LoginAndRegisterHttpNet.post and report back to a LoginAndRegisterCallBack, which treats the
 * response as a success only when its "code" field equals "200". After a successful registration,
 * a full-screen popup shows for one second, then the app-wide exit runs and the login screen
 * opens.
 */
package com.elrira.weiyuncang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.loginandregister.LoginAndRegisterCallBack;
import com.elrira.weiyuncang.net.loginandregister.LoginAndRegisterHttpNet;

import java.util.HashMap;
import java.util.Map;

/**
 * 完成注册的页面
 */
public class RegisterSetpwActivity extends BaseActivity implements View.OnClickListener {

    private Button btnCommit;/*完成注册按钮*/
    private Button btnGetCaptcha;/*获取验证码*/
    private ImageButton btnBack;

    private EditText etCaptcha;/*验证码的输入框*/
    private EditText etPw;/*密码的输入框*/
    private EditText etPwAgain;/*再次输入密码的输入框*/

    /**
     * Seconds left in the countdown. GetCaptchaThread writes it on a background thread and the UI
     * runnable reads it to label the button; onStop and onDestroy set it to 0 so the loop ends on
     * its next check.
     */
    private int getCaptchaTime;
    /**
     * The countdown thread started most recently, or null if none has been started or the screen
     * has been stopped.
     */
    private Thread getCaptchaThread;

    private TextView tv1;
    private TextView tv2;

    private ImageView ivCloseCode;
    private ImageView ivClosecPw;
    private ImageView ivClosecPwAgain;

    /**
     * Kept in a field so the delayed runnable in showPopwindow can dismiss the same popup it
     * showed.
     */
    private PopupWindow mPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_setpw);
        // initView must run before setlistener, which attaches click listeners to the buttons that
        // initView looks up.
        initView();
        initData();
        displaydata();
        setlistener();
    }


    private void initView() {

        etCaptcha = (EditText) findViewById(R.id.register_captcha_input_et);
        etPw = (EditText) findViewById(R.id.register_pw_input_et);
        etPwAgain = (EditText) findViewById(R.id.register_pw_input_again_et);

        btnGetCaptcha = (Button) findViewById(R.id.register_setpw_getcaptcha_btn);
        btnCommit = (Button) findViewById(R.id.register_setpw_commit_btn);

        btnBack = (ImageButton) findViewById(R.id.back_btn);

        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);

        ivCloseCode = (ImageView) findViewById(R.id.close_register_code_iv);
        ivClosecPw = (ImageView) findViewById(R.id.close_register_pw_iv);
        ivClosecPwAgain = (ImageView) findViewById(R.id.close_register_pw_again_iv);

        // Links each input to its clear icon in order: captcha with the first icon, password with
        // the second, confirmation with the third.
        cleanText(etCaptcha,etPw,etPwAgain,ivCloseCode,ivClosecPw,ivClosecPwAgain);
    }

    private void initData() {

    }

    private void displaydata() {

    }

    private void setlistener() {
        btnCommit.setOnClickListener(this);
        btnGetCaptcha.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_btn:
                finish();
                break;

            case R.id.register_setpw_commit_btn:
                register();
                break;

            case R.id.register_setpw_getcaptcha_btn:
                // The countdown starts and the button is disabled before the SMS request is sent,
                // whatever the outcome of that request.
                getCaptcha();
                sendCaptcha();
                break;

            default:break;
        }
    }

    /**
     * 点击获取重新发送验证码---
     */
    private void getCaptcha() {

        // Both branches disable the button and start a new GetCaptchaThread.
        if (getCaptchaThread == null) {
            btnGetCaptcha.setEnabled(false);
            getCaptchaThread = new GetCaptchaThread();
            getCaptchaThread.start();
        } else {
            getCaptchaThread = null;
            btnGetCaptcha.setEnabled(false);
            getCaptchaThread = new GetCaptchaThread();
            getCaptchaThread.start();
        }

    }

    /**
     * 请求发送短信验证码
     */
    public void sendCaptcha() {
        // The phone number comes from the "phone" extra set by the screen that launched this one,
        // and it is shown in tv2 when the send succeeds.
        final Intent intent = getIntent();
        String url = "http://203.0.113.10:8080/api/signin/sms";
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", intent.getStringExtra("phone"));

        LoginAndRegisterHttpNet.post(url, map, new LoginAndRegisterCallBack() {
            @Override
            public void onGetcomebackdata(String volleyerror, JSONObject jsonObject) {
                super.onGetcomebackdata(volleyerror, jsonObject);
                // Success is the string "200" in the response's "code" field. Any other code sets
                // the failure text and toasts the volleyerror string.
                if (jsonObject.getString("code").equals("200")) {
                    tv1.setText("短信已发送至");
                    tv2.setText(intent.getStringExtra("phone"));
                    showToast("验证码已经发送到您的手机");
                } else {
                    tv1.setText("短信发送失败");
                    showToast(volleyerror);
                }
            }
        });
    }

    /**
     * 获取验证码的倒计时
     */
    public class GetCaptchaThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Counts down from 60 while the count is above 1, so the label steps 60, 59 ... 2, one
            // second apart. That is about 59 seconds before the button is enabled again.
            getCaptchaTime = 60;
            while (getCaptchaTime > 1) {
                // View updates are posted to the UI thread because this loop runs on a background
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnGetCaptcha.setText(getCaptchaTime + "秒后重新发送");
                    }
                });
                getCaptchaTime--;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Runs once the loop exits, either because the count reached 1 or because onStop or
            // onDestroy set it to 0.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    btnGetCaptcha.setEnabled(true);
                    btnGetCaptcha.setText("获取验证码");
                }
            });
        }
    }

    /**
     * 点击--->完成注册
     */
    public void register() {
        // Inputs are trimmed before checking, so a code typed with spaces around it still counts
        // as 4 characters.
        String msgCaptcha = etCaptcha.getText().toString().trim();
        String password = etPw.getText().toString().trim();
        String passwordagain = etPwAgain.getText().toString().trim();


        // Checks run in order and only the first failure is toasted. For example, code "1234" with
        // password "12345" stops at the 6-to-18 length rule before the confirmation is looked at.
        if (msgCaptcha.length() == 0) {
            showToast("请输入短信验证码");
        } else if (msgCaptcha.length() != 4) {
            showToast("请输入正确的短信验证码");
        } else if (password.length() == 0) {
            showToast("请设置密码");
        } else if (!(password.length() >= 6 && password.length() <= 18)) {
            showToast("请设置6到18位的密码");
        } else if (passwordagain.length() == 0) {
            showToast("请确认密码");
        } else if (!passwordagain.equals(password)) {
            showToast("密码不一致，请再次确认");
        } else {

            String url = "http://203.0.113.10:8080/api/signin";

            final Intent intent = getIntent();

            Map<String, String> map = new HashMap<>();
            map.put("phone", intent.getStringExtra("phone"));
            // The password and code are read from the fields again as typed, without the trim used
            // during validation.
            map.put("password", etPw.getText().toString());
            map.put("code", etCaptcha.getText().toString());

            LoginAndRegisterHttpNet.post(url, map, new LoginAndRegisterCallBack() {
                @Override
                public void onGetcomebackdata(String volleyerror, JSONObject jsonObject) {
                    super.onGetcomebackdata(volleyerror, jsonObject);

                    // Only a "200" code leads to the success popup. Otherwise the volleyerror text
                    // is toasted and the user stays on this screen.
                    if (jsonObject.getString("code").equals("200")) {

                        showPopwindow();
                    } else {
                        showToast(volleyerror);
                    }
                }
            });

        }
    }

    private void showPopwindow() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popwindow_register_success, null);


        // MATCH_PARENT in both directions makes the popup cover the whole window, and the final
        // true makes it focusable so it takes input while it is shown.
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentView);

        /**
         * 设置PopupWindow显示的位置，参数依次是参照View，对齐方式，x轴的偏移量，y轴的偏移量
         */
        View rootview = getWindow().getDecorView();
        mPopWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);

        // A background thread waits one second, so the popup stays visible without blocking the UI
        // thread. The follow-up work is posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The popup is dismissed first, while its host activity is still
                            // alive, before exit() and finish() close screens.
                            mPopWindow.dismiss();
                            /**
                             * 注册成功后将之前所有的Activity销毁
                             */
                            MyApplication.getInstance().exit();
                            Intent intent = new Intent(RegisterSetpwActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Each listener shows the clear icon of one field and hides the other two. Focus shows the
     * focused field's icon, typing shows that field's icon only when it has text, and tapping an
     * icon empties its field.
     */
    private void cleanText(final EditText et1, final EditText et2, final EditText et3, final ImageView iv1, final ImageView iv2, final ImageView iv3) {


        // The focus flag is not read, so this shows the icon both when the field gains focus and
        // when it loses it.
        et1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.INVISIBLE);
                iv3.setVisibility(View.INVISIBLE);
            }
        });

        et2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                iv1.setVisibility(View.INVISIBLE);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.INVISIBLE);

            }
        });

        et3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                iv1.setVisibility(View.INVISIBLE);
                iv2.setVisibility(View.INVISIBLE);
                iv3.setVisibility(View.VISIBLE);
            }
        });


        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field, for example after its last character is deleted, hides its own
                // icon.
                if (charSequence.length() > 0)
                    iv1.setVisibility(View.VISIBLE);
                else
                    iv1.setVisibility(View.INVISIBLE);

                iv2.setVisibility(View.INVISIBLE);
                iv3.setVisibility(View.INVISIBLE);
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0)
                    iv2.setVisibility(View.VISIBLE);
                else
                    iv2.setVisibility(View.INVISIBLE);

                iv1.setVisibility(View.INVISIBLE);
                iv3.setVisibility(View.INVISIBLE);
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        et3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0)
                    iv3.setVisibility(View.VISIBLE);
                else
                    iv3.setVisibility(View.INVISIBLE);

                iv1.setVisibility(View.INVISIBLE);
                iv2.setVisibility(View.INVISIBLE);
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text also fires the watcher above, which hides this icon as well.
                et1.setText("");
                iv1.setVisibility(View.INVISIBLE);
            }
        });

        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et2.setText("");
                iv2.setVisibility(View.INVISIBLE);
            }
        });
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et3.setText("");
                iv3.setVisibility(View.INVISIBLE);
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // A count of 0 fails the countdown loop's greater-than-1 check, so a running
        // GetCaptchaThread stops after its current sleep and enables the button again.
        getCaptchaTime=0;
        getCaptchaThread=null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getCaptchaTime=0;
        getCaptchaThread=null;
    }
}
