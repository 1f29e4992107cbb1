/*
 * Checks and requests Android runtime permissions for one Activity. requestPermissions stores the
 * listener, may show a rationale dialog and then asks the system. The Activity's
 * onRequestPermissionsResult must forward to handleRequestPermissionsResult, which reports through
 * that stored listener, so a request has to come before its result is handled.
 */
package com.elrira.weiyuncang.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限请求辅助类（Android 6.0以上）
 * 结果由Activity的onRequestPermissionsResult转给handleRequestPermissionsResult
 */
public class PermissionHelper {

    /**
     * Fixed request code. Results carrying any other code are ignored by
     * handleRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_CODE = 1000;

    /**
     * Must be an Activity when requestPermissions is called, because it is cast there.
     */
    private Context context;
    /**
     * Set by each requestPermissions call. A later request replaces it, so results are reported to
     * the most recent listener.
     */
    private PermissionListener listener;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    //是否已拥有全部权限
    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns false at the first permission not granted. With no permissions passed, the loop
        // does not run and the answer is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    //请求权限，需要时先显示说明
    public void requestPermissions(String rationale, final PermissionListener listener, final String... permissions) {
        this.listener = listener;
        // Throws ClassCastException if the helper was built with a non-Activity context.
        final Activity activity = (Activity) context;
        boolean showRationale = false;
        // One permission needing a rationale is enough to show the dialog for the whole request.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showRationale = true;
            }
        }
        if (showRationale) {
            // Not cancelable, so only the two buttons close the dialog and one of the two outcomes
            // always follows.
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSION_CODE);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel reports every requested permission as denied without asking
                            // the system.
                            listener.doAfterDenied(permissions);
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSION_CODE);
        }
    }

    //处理权限请求结果
    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are left for other handlers.
        if (requestCode != REQUEST_PERMISSION_CODE) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // Pairs each result with the permission at the same index. For example, [CAMERA, STORAGE]
        // with [granted, denied] collects just STORAGE.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty result array, which the system returns when the request was interrupted, counts
        // as denial and reports an empty denied array.
        if (grantResults.length > 0 && denied.isEmpty()) {
            listener.doAfterGrand(permissions);
        } else {
            // Only the denied permissions are passed on, not the whole requested set.
            listener.doAfterDenied(denied.toArray(new String[denied.size()]));
        }
    }

    /**
     * Receives the outcome. doAfterGrand gets every requested permission, and doAfterDenied gets
     * the denied ones, or all requested ones when the dialog is cancelled.
     */
    public interface PermissionListener {
        void doAfterGrand(String... permission);

        void doAfterDenied(String... permission);
    }
}
