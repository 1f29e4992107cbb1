/*
 * Shows an account-security menu with two rows. The first row opens the trading-password change
 * screen and the second opens PWForgetPayActivity. The activity registers itself with the
 * application object when it is created, and the back row finishes it.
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

public class PWpasswordActivity extends BaseActivity implements View.OnClickListener{
    private TextView mTtitle;
    private RelativeLayout mBack;
    private RelativeLayout canLayout,cantLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pw_7);
        initView();
        initData();
        MyApplication.getInstance().addActivity(this);
    }

    private void initData() {
        mTtitle.setText("账户安全");
    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        canLayout = (RelativeLayout)findViewById(R.id.mine_pw_can_layout);
        cantLayout = (RelativeLayout)findViewById(R.id.mine_pw_cant_layout);
        canLayout.setOnClickListener(this);
        cantLayout.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The first row leads to the screen that changes the trading password by asking for
            // the old one.
            case R.id.mine_pw_can_layout:
                startActivity(new Intent(getApplicationContext(),PWPayActivity.class));
                break;
            case R.id.mine_pw_cant_layout:
                // The second row opens PWForgetPayActivity.
                startActivity(new Intent(getApplicationContext(),PWForgetPayActivity.class));
                break;
            case R.id.activity_back:
                finish();
                break;
        }
    }
}
