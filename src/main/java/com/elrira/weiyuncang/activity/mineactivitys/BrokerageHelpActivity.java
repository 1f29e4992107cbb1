/*
 * Shows a help page for commission income, loaded into a WebView from an HTML file bundled in the
 * app's assets; the back control closes the page.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;

/**
 * 佣金收入帮助界面
 */
public class BrokerageHelpActivity extends BaseActivity implements View.OnClickListener{
    private RelativeLayout mBack;
    private TextView mTtitle;
    private WebView mineBrokerageHelpwv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brokerage_help);
        initView();
        initData();
    }

    private void initData() {
     mTtitle.setText("帮助");
        mineBrokerageHelpwv.setWebViewClient(new WebViewClient());
        mineBrokerageHelpwv.loadUrl("file:///android_asset/incomehelp.html");

    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack= (RelativeLayout) findViewById(R.id.activity_back);
        mineBrokerageHelpwv = (WebView) findViewById(R.id.mine_brokerage_help_wv);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_back:
                finish();
                break;
        }
    }
}
