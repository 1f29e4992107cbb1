/*
 * Shows a bundled HTML page from the app's assets in a WebView under a fixed title; the back row
 * closes the screen.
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
 * 设置-关于-公司简介
 */
public class SettingAboutInActivity extends BaseActivity implements View.OnClickListener{

    private TextView mTtitle;
    private RelativeLayout mBack;
    private WebView contentWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting_about_in);
        initView();
        initData();
    }

    private void initData() {
        mTtitle.setText("关于示例应用");
        contentWebView.loadUrl("file:///android_asset/aboutus.html");
        // Single-column layout, overview mode and a wide viewport together fit the page to the
        // screen width. Zoom support with the built-in controls still lets the user pinch to
        // enlarge it.
        contentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        contentWebView.getSettings().setLoadWithOverviewMode(true);
        contentWebView.getSettings().setSupportZoom(true);
        contentWebView.getSettings().setBuiltInZoomControls(true);
        contentWebView.getSettings().setUseWideViewPort(true);
    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        contentWebView = (WebView)findViewById(R.id.setting_about_in_web);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back row is the only view given this listener, so it is the only case handled.
        switch (v.getId()){
            case R.id.activity_back:
                finish();
                break;
        }
    }
}
