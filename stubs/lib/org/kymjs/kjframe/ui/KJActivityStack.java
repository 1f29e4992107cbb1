// Stand-in for org.kymjs.kjframe.ui.KJActivityStack (KJFrameForAndroid), which no registry serves:
// the stack of live activities; BaseActivity adds itself on create and removes itself on destroy.
package org.kymjs.kjframe.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class KJActivityStack {

    private static final KJActivityStack instance = new KJActivityStack();

    private final List<Activity> activityStack = new ArrayList<>();

    private KJActivityStack() {
    }

    public static KJActivityStack create() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The activity added last and not yet removed, or null when there is none.
     */
    public Activity topActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }
}
