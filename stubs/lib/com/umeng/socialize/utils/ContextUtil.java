// Stand-in for com.umeng.socialize.utils.ContextUtil (UMeng social share): the application context.
package com.umeng.socialize.utils;

import android.app.ActivityThread;
import android.content.Context;

public class ContextUtil {

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
