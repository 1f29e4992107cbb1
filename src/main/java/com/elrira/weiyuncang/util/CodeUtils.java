/*
 * Makes a four-character image captcha. The code is drawn from digits and both letter cases, and
 * each character is painted in its own quarter of a 240×80 bitmap with a random color, skew and
 * offset. Three random lines are drawn over the text, and the bitmap and code are returned
 * together in a Captcha.
 */
package com.elrira.weiyuncang.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.elrira.weiyuncang.entity.Captcha;

import java.util.Random;

/**
 * 图形验证码：生成随机码和显示它的图片
 */
public class CodeUtils {

    /**
     * 62 characters in all, so each position has 62 possible values.
     */
    private static final char[] CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;//验证码位数
    private static final int WIDTH = 240;
    private static final int HEIGHT = 80;
    private static final int FONT_SIZE = 50;
    private static final int LINE_NUMBER = 3;//干扰线条数

    private static CodeUtils codeUtils;
    private Random random = new Random();

    public static CodeUtils getInstance() {
        if (codeUtils == null) {
            codeUtils = new CodeUtils();
        }
        return codeUtils;
    }

    public Captcha getCaptcha() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            code.append(CHARS[random.nextInt(CHARS.length)]);
        }

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        paint.setFakeBoldText(true);
        // 240 / 4 = 60 pixels per character slot.
        int charWidth = WIDTH / CODE_LENGTH;
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            paint.setTextSkewX(random.nextBoolean() ? 0.2f : -0.2f);
            // The offset inside the slot is 10 plus 0..24, since 60 − 25 − 10 = 25 values. For i =
            // 1 the x therefore falls between 70 and 94.
            int x = i * charWidth + 10 + random.nextInt(charWidth - FONT_SIZE / 2 - 10);
            // y is the text baseline, from 50 to 79, so a glyph of size 50 stays inside the
            // 80-pixel height.
            int y = FONT_SIZE + random.nextInt(HEIGHT - FONT_SIZE);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_NUMBER; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }

        return new Captcha(bitmap, code.toString());
    }

    private int randomColor() {
        // Each channel stays below 160, so text and lines are darker than the 238-gray background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
