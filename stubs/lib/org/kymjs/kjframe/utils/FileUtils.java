// Stand-in for org.kymjs.kjframe.utils.FileUtils (KJFrameForAndroid), which no registry serves:
// only uri2File, which finds the file behind a picked content/file Uri.
package org.kymjs.kjframe.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * The file a Uri points at: the path of a file Uri, else the media store's data column; when the
     * provider has no such column the content is copied into a file in the cache folder. A Uri that
     * can be read in none of these ways gives a file of length 0.
     */
    public static File uri2File(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0 && cursor.getString(index) != null) {
                    return new File(cursor.getString(index));
                }
            }
        } catch (Exception e) {
            // no data column: copy the content below
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File copy = new File(activity.getCacheDir(), "uri_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            copy.delete();
        }
        return copy;
    }
}
