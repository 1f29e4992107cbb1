/*
 * Shows the page after a successful payment, with a link home and a second link whose text and
 * target depend on the targetType extra. initData must run before displaydata and before any
 * click, since both branch on targetType. ADDRESS leads to the order list, PICKUP to the pickup
 * screen, and CLOUD to the storage screen.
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
import com.elrira.weiyuncang.activity.homeactivities.StorageActivity;
import com.elrira.weiyuncang.activity.mineactivitys.OrderActivity;
import com.elrira.weiyuncang.activity.mineactivitys.PickActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity implements View.OnClickListener{

    private TextView tvHome;
    private TextView tvToOrder;

    /**
     * Read once from the launching intent; it is null when the extra is absent.
     */
    private String targetType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        MyApplication.getInstance().exit();//清空所有Activity

        initView();
        initData();
        displaydata();
        setlistener();
    }

    private void initView() {
        tvHome = (TextView) findViewById(R.id.shopcatr_order_pay_to_home_tv);
        tvToOrder  = (TextView) findViewById(R.id.shopcatr_order_pay_to_order_tv);
    }

    private void initData() {
        Intent intent = getIntent();
        targetType = intent.getStringExtra("targetType");

    }

    private void displaydata() {

        // setFlags replaces every paint flag with the underline flag alone.
        tvHome.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//显示下划线
        tvHome.setText("去首页");
        tvToOrder.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Any other value, null included, leaves the second link with its layout text.
        if ("ADDRESS".equals(targetType)){
            tvToOrder.setText("查看订单");
        } else if ("PICKUP".equals(targetType)){
            tvToOrder.setText("查看提货码");
        } else if ("CLOUD".equals(targetType)){
            tvToOrder.setText("去云仓");
        }
    }

    private void setlistener() {
        tvToOrder.setOnClickListener(this);
        tvHome.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // For example, targetType PICKUP opens PickActivity. With an unknown value no activity
            // starts, but this one still finishes, so the link just closes the page.
            case R.id.shopcatr_order_pay_to_order_tv:
                //此处去订单
                if ("ADDRESS".equals(targetType)){
                    Intent intentToOrder = new Intent(this,OrderActivity.class);
                    startActivity(intentToOrder);
                } else if ("PICKUP".equals(targetType)){
                    Intent intent = new Intent(this,PickActivity.class);
                    startActivity(intent);
                } else if ("CLOUD".equals(targetType)){
                    Intent intent = new Intent(this,StorageActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.shopcatr_order_pay_to_home_tv:
                //此处去首页
                EventBus.getDefault().post(new HomeDetailsToShopEvent("fromAgencyOpen"));
                Intent intentToHome = new Intent(this,MainActivity.class);
                startActivity(intentToHome);
                finish();
                break;
        }
    }
}
