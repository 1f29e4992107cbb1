package com.elrira.weiyuncang;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README, "Start"): the server replacement on a free port, then the app from its
 * launcher MainActivity; the activities the app starts are followed until it settles, and the screen on
 * top is printed. Not named *Test, so `mvn test` runs it only when asked with -Dtest=AppStart.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("server replacement at " + server.url());
        Activity top = launch();
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 2000) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // a screen already on top takes the intent itself (singleTask)
                if (top.getClass() != cls || top.isFinishing()) {
                    top = Robolectric.buildActivity(cls, next).setup().get();
                }
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(10);
        }
        System.out.println("On screen: " + top.getClass().getName());
        print(top.getWindow().getDecorView());
    }

    private void print(View v) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            System.out.println("  [" + (e.getText().length() > 0 ? e.getText() : e.getHint()) + "]");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
