// Stand-in for com.umeng.socialize.media.UMImage (UMeng social share): the picture of a share, kept as
// the drawable resource id or the image url it was made from.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    /** The drawable resource id, or 0 when made from a url. */
    public final int resId;
    /** The image url, or null when made from a resource. */
    public final String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resId = 0;
        this.url = url;
    }
}
