/*
 * About screen: it shows the installed version name, opens the introduction page when its row is
 * tapped, and closes on the back row.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;

/**
 * 设置-关于
 */
public class SettingAboutActivity extends BaseActivity implements View.OnClickListener{

    private TextView mTtitle;
    private RelativeLayout mBack,introduceLayout;
    private TextView versionTv;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting_about);
        initView();
        initData();
    }

    private void initData() {
        mTtitle.setText("关于示例应用");
        // If the version lookup fails, getVersion returns null, and the TextView then shows empty
        // text.
        versionTv.setText(getVersion());
    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        introduceLayout = (RelativeLayout) findViewById(R.id.setting_about_introduce_layout);
        versionTv = (TextView)findViewById(R.id.setting_about_version_tv);

        introduceLayout.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.setting_about_introduce_layout:
                // Opens SettingAboutInActivity from the application context, while this screen
                // stays on the back stack.
                startActivity(new Intent().setClass(getApplicationContext(), SettingAboutInActivity.class ));
                break;
            case R.id.activity_back:
                finish();
                break;
        }
    }

    /**
     * 返回当前程序版本名
     */
    public String getVersion() {
        // Reads versionName from this app's own PackageInfo with no extra flags. Any exception,
        // such as the package not being found, is printed and turned into a null result.
        String Version = null;
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            Version = info.versionName;
            return Version;
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
