/*
 * Shows coin income split over three levels. onCreate binds the views, then initData sets the
 * header and fetches the income totals over HTTP, and the callback writes each level's figures
 * into its views. initView must run before initData, because both the header setup and the
 * callback use the fields it fills. The header's help view works as an icon that opens the help
 * screen, and the back area closes the activity.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.net.person.PersonCallBack;
import com.elrira.weiyuncang.net.person.PersonHttpNet;

public class XibiActivity extends BaseActivity implements View.OnClickListener {


    private TextView mTtitle;
    private RelativeLayout mBack;

    private TextView helpTv;
    private TextView brokerageTop1Tv;
    private TextView brokerageTop2Tv;
    private TextView brokerageTop3Tv;
    private TextView brokerage1Tv;
    private TextView brokerage2Tv;
    private TextView brokerage3Tv;
    private TextView deal1Tv;
    private TextView deal2Tv;
    private TextView deal3Tv;
    private TextView number1Tv;
    private TextView number2Tv;
    private TextView number3Tv;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_brokerage_xibi);

        initView();
        initData();
    }


    private void initData() {
        mTtitle.setText("昔币收入");
        // Clearing the text and setting a background image turns the header help view into an
        // icon; it still takes clicks through onClick.
        helpTv.setText("");
        helpTv.setBackgroundResource(R.mipmap.fenxiangw);

        // No parameters are sent, and only the onProxyIncomeCoin override handles the reply. On a
        // code other than 200, every view keeps its layout text.
        PersonHttpNet.get("http://203.0.113.10:8080/api/proxy/income/coin", null, new PersonCallBack() {

            @Override
            public void onProxyIncomeCoin(String message, Integer code, JSONObject data) {
                super.onProxyIncomeCoin(message, code, data);

                if (code == 200) {
                    // The data object is expected to hold level1, level2 and level3 entries, one
                    // for each row of views.
                    JSONObject jsonVip1 = data.getJSONObject("level1");
                    JSONObject jsonVip2 = data.getJSONObject("level2");
                    JSONObject jsonVip3 = data.getJSONObject("level3");

                    // Each level's totalIncome goes to both its top figure and its detail figure.
                    // fastjson's getIntValue yields 0 when the key is absent, so a level with no
                    // income shows 0.
                    brokerageTop1Tv.setText(jsonVip1.getIntValue("totalIncome") + "");
                    brokerage1Tv.setText(jsonVip1.getIntValue("totalIncome") + "");
                    brokerageTop2Tv.setText(jsonVip2.getIntValue("totalIncome") + "");
                    brokerage2Tv.setText(jsonVip2.getIntValue("totalIncome") + "");
                    brokerageTop3Tv.setText(jsonVip3.getIntValue("totalIncome") + "");
                    brokerage3Tv.setText(jsonVip3.getIntValue("totalIncome") + "");
                    // Member counts use get() with string concatenation instead, so a missing key
                    // shows the text null rather than 0, and non-integer values show exactly as
                    // sent.
                    number1Tv.setText(jsonVip1.get("totalMember")+"");
                    number2Tv.setText(jsonVip2.get("totalMember")+"");
                    number3Tv.setText(jsonVip3.get("totalMember")+"");

                }

            }
        });
    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title2_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back2);
        helpTv = (TextView) findViewById(R.id.activity_help2_tv);

        brokerageTop1Tv = (TextView) findViewById(R.id.xibi_brokerage_vip1_top_tv);
        brokerageTop2Tv = (TextView) findViewById(R.id.xibi_brokerage_vip2_top_tv);
        brokerageTop3Tv = (TextView) findViewById(R.id.xibi_brokerage_vip3_top_tv);
        brokerage1Tv = (TextView) findViewById(R.id.xibi_brokerage_vip1_tv);
        brokerage2Tv = (TextView) findViewById(R.id.xibi_brokerage_vip2_tv);
        brokerage3Tv = (TextView) findViewById(R.id.xibi_brokerage_vip3_tv);
        deal1Tv = (TextView) findViewById(R.id.xibi_deal_vip1_tv);
        deal2Tv = (TextView) findViewById(R.id.xibi_deal_vip2_tv);
        deal3Tv = (TextView) findViewById(R.id.xibi_deal_vip3_tv);
        number1Tv = (TextView) findViewById(R.id.xibi_number_vip1_tv);
        number2Tv = (TextView) findViewById(R.id.xibi_number_vip2_tv);
        number3Tv = (TextView) findViewById(R.id.xibi_number_vip3_tv);

        mBack.setOnClickListener(this);
        helpTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any other id does nothing.
        switch (v.getId()) {
            case R.id.activity_help2_tv:
                startActivity(new Intent(getApplicationContext(), IntegralHelpActivity.class));
                break;
            case R.id.activity_back2:
                finish();
                break;
        }
    }

}
