/*
 * Shows the page after a failed payment, with two underlined links: one opens the order list and
 * the other returns to the main screen. onCreate calls the application's exit before binding the
 * views, then styles and wires the two links. Each link starts its target and then finishes this
 * activity.
 */
package com.elrira.weiyuncang.activity.shoppingcartactivitys;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.MainActivity;
import com.elrira.weiyuncang.activity.events.HomeDetailsToShopEvent;
import com.elrira.weiyuncang.activity.mineactivitys.OrderActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;

import org.greenrobot.eventbus.EventBus;

public class PayFailedActivity extends BaseActivity implements View.OnClickListener{


    private TextView tvHome;
    private TextView tvToOrder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_failed);
        MyApplication.getInstance().exit();//清空所有Activity

        initView();
        initData();
        displaydata();
        setlistener();
    }

    private void initView() {
        tvHome = (TextView) findViewById(R.id.alipay_pay_failed_to_home_tv);
        tvToOrder  = (TextView) findViewById(R.id.alipay_pay_failed_to_order_tv);
    }

    private void initData() {

    }

    private void displaydata() {

        // Paint.setFlags replaces the whole flag set, so the underline becomes the only paint flag
        // on these views.
        tvHome.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//显示下划线
        tvHome.setText("去首页");
        tvToOrder.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvToOrder.setText("查看订单");

    }

    private void setlistener() {
        tvToOrder.setOnClickListener(this);
        tvHome.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.alipay_pay_failed_to_order_tv:
                Intent intentToOrder = new Intent(this,OrderActivity.class);
                startActivity(intentToOrder);
                finish();
                break;
            case R.id.alipay_pay_failed_to_home_tv:
                // EventBus.post reaches only subscribers registered at that moment. Because it
                // runs before MainActivity is started, only an instance that is already registered
                // sees the event.
                EventBus.getDefault().post(new HomeDetailsToShopEvent("fromAgencyOpen"));
                Intent intentToHome = new Intent(this,MainActivity.class);
                startActivity(intentToHome);
                finish();
                break;
        }
    }
}
