// Stand-in for org.kymjs.kjframe.utils.ImageUtils (KJFrameForAndroid), which no registry serves:
// shrinking a picture into a JPEG file and naming such files.
package org.kymjs.kjframe.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class ImageUtils {

    /**
     * The picture at filePath reduced to fit width x height, written as a JPEG into the cache folder.
     * A file that is not a readable picture is returned as it is.
     */
    public static File getSmallImageFile(Context cxt, String filePath, int width, int height, boolean isAdjust) {
        Bitmap bitmap = reduce(BitmapFactory.decodeFile(filePath), width, height, isAdjust);
        if (bitmap == null) {
            return new File(filePath);
        }
        File file = new File(getRandomFileName(cxt.getCacheDir().getPath()));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            return new File(filePath);
        }
        return file;
    }

    /**
     * A new, unused file path in the given folder.
     */
    public static String getRandomFileName(String folder) {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file;
        do {
            file = new File(folder, "IMG_" + time + "_" + new Random().nextInt(1000000) + ".jpg");
        } while (file.exists());
        return file.getPath();
    }

    /**
     * The bitmap scaled down to fit width x height (never enlarged); with isAdjust the aspect ratio is kept,
     * otherwise each side is scaled to its own bound.
     */
    public static Bitmap reduce(Bitmap bitmap, int width, int height, boolean isAdjust) {
        if (bitmap == null) {
            return null;
        }
        float scaleX = Math.min(1f, (float) width / bitmap.getWidth());
        float scaleY = Math.min(1f, (float) height / bitmap.getHeight());
        if (isAdjust) {
            scaleX = scaleY = Math.min(scaleX, scaleY);
        }
        if (scaleX == 1f && scaleY == 1f) {
            return bitmap;
        }
        int newWidth = Math.max(1, Math.round(bitmap.getWidth() * scaleX));
        int newHeight = Math.max(1, Math.round(bitmap.getHeight() * scaleY));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
