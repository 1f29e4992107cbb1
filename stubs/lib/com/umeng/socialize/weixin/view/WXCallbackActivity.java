// Stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity (UMeng social share): the screen WeChat
// returns to after a share or sign-in. No WeChat exists here, so there is never an answer to hand on and
// the screen closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
