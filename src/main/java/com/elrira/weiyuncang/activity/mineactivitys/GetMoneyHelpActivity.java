/*
 * Shows the withdrawal help page by loading a bundled HTML asset into a WebView with fit-to-width
 * and zoom settings, under a fixed title and a back button that finishes the activity.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;

/**
 * @function: 提现帮助界面
 */
public class GetMoneyHelpActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTtitle;
    private RelativeLayout mBack;
    private WebView contentWb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_getmoney_help);
        initView();
        initdata();
    }

    private void initdata() {
        // The page comes from the app's bundled assets folder rather than a server.
        contentWb.loadUrl("file:///android_asset/withdrawexplain.html");
        //使支持缩放
        contentWb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        contentWb.getSettings().setLoadWithOverviewMode(true);
        contentWb.getSettings().setSupportZoom(true);
        contentWb.getSettings().setBuiltInZoomControls(true);
        contentWb.getSettings().setUseWideViewPort(true);

    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        contentWb = (WebView) findViewById(R.id.getmoney_help_webview);
        mBack.setOnClickListener(this);
        mTtitle.setText("提现帮助");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_back:
                finish();
                break;
        }
    }
}
