/*
 * Shows the invite rules as a bundled HTML page in a WebView, with a title bar whose back button
 * closes the screen.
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
 * 邀约规则
 */
public class InviteHelpActivity extends BaseActivity implements  View.OnClickListener {
    private RelativeLayout mBack;
    private TextView mTtitle;
    private WebView mineBrokerageHelpwv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_help);
        initView();
        // initData relies on the views that initView has looked up.
        initData();
    }
    private void initData() {
        mTtitle.setText("邀约规则");
        // With a WebViewClient set, links opened in the rules page load inside this WebView rather
        // than being handed to an external browser.
        mineBrokerageHelpwv.setWebViewClient(new WebViewClient());
        mineBrokerageHelpwv.loadUrl("file:///android_asset/inviteexplain.html");

    }
    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        mineBrokerageHelpwv = (WebView) findViewById(R.id.mine_invite_help_wv);
        mBack.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_back:
                finish();
                break;
        }
    }
}
