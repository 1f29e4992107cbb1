/*
 * Shows a screen whose only control is an underlined link back to the home screen. onCreate first
 * calls exit on the application object, then finds the link, styles it and attaches the click
 * handler, in that order. A tap posts a HomeDetailsToShopEvent, opens MainActivity and finishes
 * this activity.
 */
package com.elrira.weiyuncang.activity.findactivitys;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.MainActivity;
import com.elrira.weiyuncang.activity.events.HomeDetailsToShopEvent;
import com.elrira.weiyuncang.myapplication.MyApplication;

import org.greenrobot.eventbus.EventBus;

public class ExchangeSuccessActivity extends BaseActivity implements View.OnClickListener {
    // 共享控件变量声明区
    private TextView tvHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_success);
        // 关闭栈中之前的界面
        MyApplication.getInstance().exit();
        initView();
        initData();
        displaydata();
        setlistener();
    }

    // 初始化布局
    private void initView() {
        // This must run before displaydata and setlistener, because both of them use tvHome.
        tvHome = (TextView) findViewById(R.id.find_order_exchange_to_home_tv);
    }

    // 初始化数据
    private void initData() {

    }

    // 加载数据显示
    private void displaydata() {
        // Adds underline to the existing flags on the text paint.
        tvHome.getPaint().setFlags(tvHome.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvHome.setText("去首页");
    }

    // 设置点击事件
    private void setlistener() {
        tvHome.setOnClickListener(this);
    }

    // 控件点击方法重写
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_order_exchange_to_home_tv:
                // The event is posted before MainActivity starts, so only subscribers registered
                // at this moment receive it. The tag string is passed as it stands.
                EventBus.getDefault().post(new HomeDetailsToShopEvent("fromAgencyOpen"));
                Intent intentToHome = new Intent(ExchangeSuccessActivity.this, MainActivity.class);
                startActivity(intentToHome);
                // Finishing removes this screen, so pressing Back from MainActivity does not
                // return here.
                finish();
                break;
            default:
                break;
        }
    }
}
