// Stand-in for com.umeng.socialize.ShareAction (UMeng social share), which no registry serves.
// No share platform exists here: share() keeps what was to be shared (see last) and answers through the
// listener as if the platform's app were not installed.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    /** The last ShareAction whose share() was called, for tests to read. */
    public static volatile ShareAction last;

    public SHARE_MEDIA platform;
    public String title;
    public String text;
    public UMImage media;
    public String targetUrl;
    public UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        last = this;
        if (callback != null) {
            callback.onError(platform, new Throwable(platform + " app is not installed"));
        }
    }
}
