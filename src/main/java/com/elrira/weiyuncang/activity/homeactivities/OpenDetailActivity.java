/*
 * Shows a help page bundled with the app in a WebView, with a back label that closes the screen.
 */
package com.elrira.weiyuncang.activity.homeactivities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;

/**
 * 开通代理的帮助文档
 */
public class OpenDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView backTv;
    private WebView helpWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_detail);
        initView();
        initData();
    }

    private void initView() {
        backTv = (TextView) findViewById(R.id.open_detail_back_tv);
        helpWv = (WebView) findViewById(R.id.open_detail_wv);

        backTv.setOnClickListener(this);
    }

    private void initData() {
        // With a WebViewClient set, links tapped in the page open in this WebView instead of being
        // handed to an outside browser.
        helpWv.setWebViewClient(new WebViewClient()); // 设置跳转
        helpWv.loadUrl("file:///android_asset/openagencyhelp.html"); // 设置网页链接
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_detail_back_tv:
                finish();
                break;
            default:
                break;
        }
    }
}
