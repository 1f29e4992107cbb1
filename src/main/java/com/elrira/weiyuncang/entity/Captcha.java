/*
 * Immutable pair of a captcha image and the text drawn on it. Both are fixed in the constructor
 * and can only be read afterwards.
 */
package com.elrira.weiyuncang.entity;

import android.graphics.Bitmap;

/**
 * 图形验证码：图片和图片上的文字
 */
public class Captcha {

    private Bitmap bitmap;
    private String code;

    public Captcha(Bitmap bitmap, String code) {
        this.bitmap = bitmap;
        this.code = code;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getCode() {
        return code;
    }
}
