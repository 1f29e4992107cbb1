package com.elrira.weiyuncang;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elrira.weiyuncang.activity.LoginActivity;
import com.elrira.weiyuncang.activity.MainActivity;
import com.elrira.weiyuncang.entity.TargetType;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.kymjs.kjframe.ui.KJActivityStack;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its launcher in Robolectric against the server replacement, started fresh for
 * every test; the weiyuncang.server setting points the app's client at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // the sandbox keeps static state between tests: forget the previous test's screens and user
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field stack = KJActivityStack.class.getDeclaredField("activityStack");
        stack.setAccessible(true);
        ((List<?>) stack.get(KJActivityStack.create())).clear();
        MyApplication.loginUserInfo = null;
        TargetType.target = null;
        server = StubServer.start(0);
        System.setProperty("weiyuncang.server", server.url());
    }

    @After
    public void stopServer() throws Exception {
        // a load left unfinished here would hold its image key in Glide's engine for the next tests
        Method glideTearDown = Glide.class.getDeclaredMethod("tearDown");
        glideTearDown.setAccessible(true);
        glideTearDown.invoke(null);
        PayTask.paid = false;
        WXAPIFactory.paid = false;
        // the setting keeps pointing at this stopped server, so a request still in flight never leaves the machine
        server.stop();
    }

    /** Runs the main looper until the condition holds: the replies arrive from OkHttp's threads. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the requests in flight come back. */
    protected void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the next activity the app starts, checks its class and starts it as the system would:
     * the intent crosses a parcel, so extras arrive as copies.
     */
    protected <T extends Activity> T follow(Class<T> expected) {
        final Intent[] next = new Intent[1];
        waitUntil("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        next[0].writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(expected, copy).setup().get();
    }

    protected MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    /** From the program's start: the launcher sends an unknown session to the login screen, where the user logs in. */
    protected MainActivity loginAs(String phone, String password) {
        launch();
        settle();
        LoginActivity login = follow(LoginActivity.class);
        // every request that met 没有登录 asked for the login screen; it is one singleTask screen
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        type(login, R.id.login_phone_et, phone);
        type(login, R.id.login_pw_et, password);
        click(login, R.id.login_btn);
        return follow(MainActivity.class);
    }

    /** A new user made on the server, logged in through the app. */
    protected MainActivity loginNewUser(String phone, String level) {
        server.arrange(s -> s.addUser(phone, "123456").levelName = level);
        return loginAs(phone, "123456");
    }

    protected void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("view " + a.getResources().getResourceEntryName(id), v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
