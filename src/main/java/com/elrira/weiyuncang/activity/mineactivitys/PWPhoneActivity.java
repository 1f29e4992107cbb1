/*
 * Offers two ways to change the phone number and opens the matching screen. The first row leads to
 * an SMS-code check on the current phone. The second row opens PWDealCodeActivity. The back row
 * finishes this activity.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;

public class PWPhoneActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTtitle;
    private RelativeLayout mBack;
    private RelativeLayout canLayout,cantLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pw_phone);
        initView();
        initData();
        // Registers this screen with the application object through addActivity after the views
        // are set up.
        MyApplication.getInstance().addActivity(this);
    }

    private void initData() {
        mTtitle.setText("修改手机号");
    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        canLayout = (RelativeLayout)findViewById(R.id.mine_pw_phone_can);
        cantLayout = (RelativeLayout)findViewById(R.id.mine_pw_phone_cant);
        canLayout.setOnClickListener(this);
        cantLayout.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_pw_phone_can:
                // The first row opens the SMS-code check for the old phone number; this screen
                // stays in the back stack beneath it.
                startActivity(new Intent(getApplicationContext(),PWPhoneAuthCodeActivity.class));
                break;
            case R.id.mine_pw_phone_cant:
                // The second row opens PWDealCodeActivity instead.
                startActivity(new Intent(getApplicationContext(),PWDealCodeActivity.class));
                break;
            case R.id.activity_back:
                finish();
                break;
        }
    }
}
