/*
 * Shows a bundled HTML help page, integral.html from the app's assets, in a WebView, under a title
 * bar with a back button that finishes the activity. onCreate binds the views first so initData
 * can configure the WebView.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;

public class IntegralHelpActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout mBack;
    private TextView mTtitle;
    private WebView mineScoreHelpwv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_integral_help);
        initView();
        initData();
    }

    private void initData() {
        mTtitle.setText("帮助"); // 设置标题

        // With a WebViewClient set, links followed from the page load inside this WebView instead
        // of being handed to another app.
        mineScoreHelpwv.setWebViewClient(new WebViewClient()); // 设置跳转

        mineScoreHelpwv.loadUrl("file:///android_asset/integral.html"); // 设置网页链接

        mineScoreHelpwv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 针对比较大的图片设置
        // Together with setUseWideViewPort below, this lets the page use a wide viewport and open
        // zoomed out to fit the screen width.
        mineScoreHelpwv.getSettings().setLoadWithOverviewMode(true);

        mineScoreHelpwv.getSettings().setSupportZoom(true);    // 设置缩放键出现
        // Built-in zoom controls enable pinch zoom; setSupportZoom alone does not turn it on.
        mineScoreHelpwv.getSettings().setBuiltInZoomControls(true);
        mineScoreHelpwv.getSettings().setUseWideViewPort(true);
    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        mineScoreHelpwv = (WebView) findViewById(R.id.mine_score_help_wv);

        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Only the back layout is registered as a click target, so every other click falls to
            // the default branch.
            case R.id.activity_back:
                finish();
                break;
            default:
                break;
        }
    }
}
