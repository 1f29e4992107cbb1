/*
 * Runs the become-partner screen. A single onClick switch handles four controls: back finishes the
 * screen, the help text opens OpenDetailActivity, the confirm button opens UpLoadProofActivity,
 * and the send-code text starts a one-second countdown on a background thread. The countdown
 * thread shares the time field with the UI thread and sends each label change back through
 * runOnUiThread. onDestroy interrupts the thread so it stops posting once the screen is gone.
 */
package com.elrira.weiyuncang.activity.homeactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;

/**
 * 成为合伙人
 */

public class BeParterActivity extends BaseActivity implements View.OnClickListener {

    private TextView sendTv , helpDocTv;
    private ImageView backIv;
    private EditText phoneEdt, codeEdt;
    private WebView web;
    private Button sureBtn;
    /**
     * Seconds left in the send-code countdown. Both the UI thread and the countdown thread use it,
     * and every send click that starts a countdown sets it back to 60.
     */
    private volatile int time = 60;
    /**
     * Holds the current countdown so a second send click can be ignored and onDestroy can stop it;
     * it stays null until the first send click.
     */
    private Thread countdownThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beparter);

        initView();
    }

    @Override
    protected void onDestroy() {
        if (countdownThread != null) {
            // The interrupt wakes the thread from sleep, and its catch returns, so no more label
            // updates reach this finished screen.
            countdownThread.interrupt();
        }
        super.onDestroy();
    }

    // 初始化view
    private void initView() {
        backIv = (ImageView) findViewById(R.id.beparter_back_iv);
        helpDocTv = (TextView) findViewById(R.id.beparter_helpdoc_tv);
        phoneEdt = (EditText) findViewById(R.id.beparter_phone_et);
        codeEdt = (EditText) findViewById(R.id.beparter_code_et);
        sendTv = (TextView) findViewById(R.id.beparter_sendcode_tv);
        web = (WebView) findViewById(R.id.beparter_webview);
        sureBtn = (Button) findViewById(R.id.beparter_sure_btn);

        backIv.setOnClickListener(this);
        helpDocTv.setOnClickListener(this);
        sendTv.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.beparter_back_iv:
                finish();
                break;
            case R.id.beparter_helpdoc_tv:
                // 查看帮助文档
                startActivity(new Intent(getApplicationContext(), OpenDetailActivity.class));
                break;
            case R.id.beparter_sendcode_tv:
                // 发送验证码，按秒倒计时
                if (countdownThread != null && countdownThread.isAlive()) {
                    // This click is ignored while the previous countdown thread is alive, so two
                    // threads never decrement time at the same time.
                    break;
                }
                time = 60;
                countdownThread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // With time reset to 60, the loop posts 61 updates one second apart,
                        // showing 60 down to 0; the pass at 0 restores the original label and
                        // makes it clickable again.
                        while (time >= 0) {
                            // The posted runnable reads time when the UI thread runs it, not when
                            // it is posted.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sendTv.setClickable(false);
                                    sendTv.setText("重新发送(" + time + ")");
                                    if (time == 0) {
                                        sendTv.setClickable(true);
                                        sendTv.setText("发送验证码");
                                    }
                                }
                            });
                            try {
                                sleep(1000);
                            } catch (InterruptedException e) {
                                return;
                            }
                            time--;
                        }
                    }
                };
                countdownThread.start();
                break;
            case R.id.beparter_sure_btn:
                startActivity(new Intent(getApplicationContext(), UpLoadProofActivity.class));
                break;
        }
    }
}
