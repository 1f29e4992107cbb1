/*
 * Shows the account settings screen. onCreate inflates the layout. initView finds the title, the
 * back row, five settings rows and the log-out button, and makes this activity the one click
 * listener for all of them. initData then sets the title text. onClick switches on the clicked
 * view's id: most rows open another screen, the clear row empties Glide's disk cache on a
 * background thread, the log-out button posts to the logout endpoint, and back closes the screen.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.events.MyEvent;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.AddressManagerActivity;
import com.elrira.weiyuncang.net.person.AccountCallBack;
import com.elrira.weiyuncang.net.person.AccountHttpNet;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Shared title text view from the common header layout; initData writes to it, so it must
     * already be assigned by initView.
     */
    private TextView mTtitle;
    private RelativeLayout mBack;
    private RelativeLayout aboutLayout;
    private RelativeLayout suggestLayout;
    private RelativeLayout clearLayout;
    private RelativeLayout PWLayout;
    private Button exitbtn;
    private RelativeLayout addressLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting);
        // initView has to run before initData, because initData uses mTtitle and mTtitle is only
        // assigned inside initView.
        initView();
        initData();
    }

    private void initData() {
        mTtitle.setText("账户设置");
    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        aboutLayout = (RelativeLayout)findViewById(R.id.setting_about_layout);
        suggestLayout = (RelativeLayout)findViewById(R.id.setting_suggest_layout);
        clearLayout = (RelativeLayout)findViewById(R.id.setting_clear_layout);
        PWLayout = (RelativeLayout)findViewById(R.id.setting_pw_layout);
        exitbtn = (Button)findViewById(R.id.mine_setting_log_out_btn);
        addressLayout = (RelativeLayout)findViewById(R.id.mine_address_layout);

        // Every view registered here goes to the same onClick, so each id needs a matching case
        // there or tapping it does nothing.
        addressLayout.setOnClickListener(this);
        exitbtn.setOnClickListener(this);
        PWLayout.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        suggestLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mine_address_layout:
                startActivity(new Intent(getApplicationContext(), AddressManagerActivity.class));
                break;
            case  R.id.setting_pw_layout:
                startActivity(new Intent(getApplicationContext(), SettingPWActivity.class));
                break;
            case R.id.setting_clear_layout:
                // Glide's disk cache must be cleared off the main thread
                Thread thread =  new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(getApplicationContext()).clearDiskCache();
                    }
                } );
                // The thread is started but never joined, so the toast below appears right away,
                // without waiting for clearDiskCache to return.
                thread.start();
                showToast("清除完成");
                break;
            case R.id.setting_suggest_layout:
                startActivity(new Intent(getApplicationContext(), SettingSuggestActivity.class));
                break;
            case R.id.setting_about_layout:
                startActivity(new Intent(getApplicationContext(), SettingAboutActivity.class));
                break;
            case R.id.mine_setting_log_out_btn:
                // Sends no parameters (null map); all follow-up work happens in the onLogut hook
                // of the AccountCallBack.
                AccountHttpNet.post("http://203.0.113.10:8080/api/logout",null,new AccountCallBack(){
                    @Override
                    public void onLogut(String message, int code, JSONObject jsonObject) {
                        // The base onLogut runs first. Then a MyEvent tagged "logout" goes to the
                        // default EventBus so subscribers on other screens can react, and this
                        // screen closes. The code is never checked, so this happens for any
                        // response delivered to this hook.
                        super.onLogut(message, code, jsonObject);
                        EventBus.getDefault().post(new MyEvent("logout"));
                        finish();
                    }
                });

                break;
            case R.id.activity_back:
                // The back row in the shared header just closes this screen and returns to the
                // previous one.
                finish();
                break;
        }
    }


}
