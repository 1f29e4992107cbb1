/*
 * Shows a fixed order page that loads no data of its own. initView finds the views and routes
 * their taps to onClick. The back icon closes the screen, and the header layout and its arrow icon
 * both open PickAddAddressActivity.
 */
package com.elrira.weiyuncang.activity.homeactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;

/**
 * 提货码结算
 */
public class PickOrderFillActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleTv;
    private ImageView backIv;

    private RelativeLayout topRelativeLayout;
    private ImageView gotoIv;

    private TextView moneyTv;
    private Button pickBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickorderfill);

        initView();
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.common_top_title_tv);
        backIv = (ImageView) findViewById(R.id.common_top_back_iv);

        topRelativeLayout = (RelativeLayout) findViewById(R.id.pickorderfill_top_layout);
        gotoIv = (ImageView) findViewById(R.id.pickorderfill_address_goto_iv);

        moneyTv = (TextView) findViewById(R.id.pickorderfill_pay_money_tv);
        pickBtn = (Button) findViewById(R.id.pickorderfill_pick_btn);

        titleTv.setText("订单页面");

        backIv.setOnClickListener(this);
        // The header layout and the icon inside it are both registered, so a tap on either one
        // opens the address page.
        topRelativeLayout.setOnClickListener(this);
        gotoIv.setOnClickListener(this);
        pickBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_top_back_iv:
                finish();
                break;
            case R.id.pickorderfill_top_layout:  //跳转到地址页
                startActivity(new Intent(getApplication(), PickAddAddressActivity.class));
                break;
            // Opens the same target as the header layout, so both entry points behave identically.
            case R.id.pickorderfill_address_goto_iv:
                startActivity(new Intent(getApplication(), PickAddAddressActivity.class));
                break;
        }
    }
}
