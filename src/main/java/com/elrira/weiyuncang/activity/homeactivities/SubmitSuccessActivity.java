/*
 * Shows the order-submitted page that StorageOrderActivity opens after a successful payment. It
 * offers two underlined links, to the order list and to the main screen, and each one starts its
 * target and then finishes this page. MyApplication.getInstance().exit() is called in onCreate
 * before initView. Because the back icon is hidden, the links are the only tappable way out in
 * this layout.
 */
package com.elrira.weiyuncang.activity.homeactivities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.MainActivity;
import com.elrira.weiyuncang.activity.mineactivitys.OrderActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;

/**
 * 付款成功界面，处理点击事件
 */

public class SubmitSuccessActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backIv;
    private TextView titleTv;
    private TextView seeOrderTv;
    private TextView goHomeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitsuccess);
        MyApplication.getInstance().exit();
        initView();
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.common_top_title_tv);
        backIv = (ImageView) findViewById(R.id.common_top_back_iv);
        seeOrderTv = (TextView) findViewById(R.id.submit_success_seeorder_tv);
        goHomeTv = (TextView) findViewById(R.id.submit_success_gohome_tv);

        titleTv.setText("订单提交成功");
        // setFlags overwrites all paint flags with the underline flag alone, so anti-aliasing must
        // be set again afterwards.
        seeOrderTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        seeOrderTv.getPaint().setAntiAlias(true);
        goHomeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        goHomeTv.getPaint().setAntiAlias(true);

        // The back icon is hidden but still gets a listener; its click case applies only if the
        // icon is shown again.
        backIv.setVisibility(View.GONE);
        backIv.setOnClickListener(this);
        seeOrderTv.setOnClickListener(this);
        goHomeTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_top_back_iv:
                finish();
                break;
            case R.id.submit_success_seeorder_tv:
                startActivity(new Intent(getApplicationContext(), OrderActivity.class));
                finish();
                break;
            case R.id.submit_success_gohome_tv:
                // Starting the main screen and then finishing keeps this success page off the back
                // stack.
                startActivity(new Intent(getApplication(), MainActivity.class));
                finish();
                break;
        }
    }
}
