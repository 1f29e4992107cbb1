/*
 * Robolectric tests that drive the account screens through the app's real UI. They cover starting
 * with and without a session, registering with an SMS code, logging in and out, losing the
 * session, and switching tabs from other screens. The server behind `server` is seeded and read
 * through server.arrange. Screens are reached by following the intents the app starts, then
 * checked through toasts, view text and the static MyApplication.loginUserInfo. ask() sends raw
 * requests so the test can see how the server treats the app's session.
 */
package com.elrira.weiyuncang;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.elrira.weiyuncang.activity.LoginActivity;
import com.elrira.weiyuncang.activity.MainActivity;
import com.elrira.weiyuncang.activity.RegisterSetpwActivity;
import com.elrira.weiyuncang.activity.homeactivities.HomeDetailActivity;
import com.elrira.weiyuncang.activity.mineactivitys.IntegralActivity;
import com.elrira.weiyuncang.activity.mineactivitys.SettingActivity;
import com.elrira.weiyuncang.activity.mineactivitys.UserActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.PaySuccessActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, from the program's start. */
public class AccountJobsTest extends AppTestBase {

    /**
     * With no cached user, the app opens the login screen on top of MainActivity, and MainActivity
     * keeps its home fragment.
     */
    @Test
    public void startWithoutSessionGoesToLogin() {
        // Cleared so that launch() sees no cached user.
        MyApplication.loginUserInfo = null;
        MainActivity main = launch();
        LoginActivity login = follow(LoginActivity.class);
        // the same 没有登录 reply also went on to the home tab's parser; it must not fail
        settle();
        // The login screen is up and stays open, nothing was cached, and the home tab was still
        // added behind it.
        assertNotNull(login.findViewById(R.id.login_btn));
        assertFalse(login.isFinishing());
        assertNull(MyApplication.loginUserInfo);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home").isAdded());
    }

    // The redirect, met later: the session ends while the app runs; every tab's requests meet 没有登录,
    // ask for the login screen and still hand the reply to their parsers without failing
    @Test
    public void lostSessionLeadsEveryTabToLogin() throws Exception {
        // Logs in and lets the first loads finish while the session is still valid.
        MainActivity main = loginNewUser("13900000011", "MEMBER");
        settle();
        // Ends the session on the server only. The app's cached user stays set, so only server
        // replies reveal that the session is gone.
        ask("/api/logout");
        // The other three tabs are opened in turn, and each one must start a login screen on its
        // own.
        for (int tab : new int[]{R.id.main_shop_tab_tv, R.id.main_find_tab_tv, R.id.main_mine_tab_tv}) {
            click(main, tab);
            follow(LoginActivity.class);
            settle();
            // getNextStartedActivity removes each intent it returns, so this loop drains any
            // further starts. The next tab's follow() then sees only its own start.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            }
        }
    }

    /**
     * Full registration: the phone from the login screen, the SMS code, the password twice, then
     * the success popup leading to login.
     */
    @Test
    public void register() {
        // The phone typed on the login screen reaches the register screen as the "phone" extra.
        RegisterSetpwActivity reg = openRegister("13900000002");
        assertEquals("13900000002", reg.getIntent().getStringExtra("phone"));
        click(reg, R.id.register_setpw_getcaptcha_btn);
        // Requesting a code shows this toast and names the phone in the two text views below it.
        waitForToast("验证码已经发送到您的手机");
        assertEquals("短信已发送至", text(reg, R.id.tv1));
        assertEquals("13900000002", text(reg, R.id.tv2));
        // The code the server issued for this phone, read back from its state.
        type(reg, R.id.register_captcha_input_et, server.lastSmsCode("13900000002"));
        type(reg, R.id.register_pw_input_et, "abc12345");
        type(reg, R.id.register_pw_input_again_et, "abc12345");
        click(reg, R.id.register_setpw_commit_btn);
        // Success shows a popup. Moving on to login dismisses it and finishes the register screen.
        waitUntil("the success popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        follow(LoginActivity.class);
        assertFalse(popup.isShowing());
        assertTrue(reg.isFinishing());
        // The account now exists on the server with the typed password.
        server.arrange(s -> assertEquals("abc12345", s.user("13900000002").password));
    }

    // The input checks: the login screen's phone, then the register screen's checks in their order,
    // then the server's answer to a wrong code
    @Test
    public void registerChecksItsInput() {
        // 1390000 has only seven digits, so the phone check refuses it and the register screen
        // never starts.
        LoginActivity login = openLogin();
        type(login, R.id.login_phone_et, "1390000");
        click(login, R.id.login_register_tv);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        RegisterSetpwActivity reg = openRegister("13900000003");
        // Each row holds the code, password, confirmation and expected toast. Only the first
        // failing check is reported, so each row fills in the fields before it. A 3-digit code
        // fails and a 4-digit one passes; passwords of 5 and 19 characters fail and 6 passes.
        String[][] cases = {
                {"", "", "", "请输入短信验证码"},
                {"123", "", "", "请输入正确的短信验证码"},
                {"1234", "", "", "请设置密码"},
                {"1234", "12345", "", "请设置6到18位的密码"},
                {"1234", "1234567890123456789", "", "请设置6到18位的密码"},
                {"1234", "123456", "", "请确认密码"},
                {"1234", "123456", "123457", "密码不一致，请再次确认"}};
        for (String[] c : cases) {
            type(reg, R.id.register_captcha_input_et, c[0]);
            type(reg, R.id.register_pw_input_et, c[1]);
            type(reg, R.id.register_pw_input_again_et, c[2]);
            click(reg, R.id.register_setpw_commit_btn);
            // Only the latest toast is read, so each row must raise its own toast.
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // With every local check passing, the request goes to the server. No code was requested in
        // this test, and the server answers 验证码错误.
        type(reg, R.id.register_pw_input_again_et, "123456");
        click(reg, R.id.register_setpw_commit_btn);
        waitForToast("验证码错误");
        assertFalse(reg.isFinishing());
        // The refused registration created no account on the server.
        server.arrange(s -> assertNull(s.user("13900000003")));
    }

    @Test
    public void logInCachesTheUser() {
        // Cleared so the assertion below can only pass if login filled it in.
        MyApplication.loginUserInfo = null;
        MainActivity main = loginNewUser("13900000001", "NORMAL");
        assertEquals("13900000001", MyApplication.loginUserInfo.getPhone());
        // All four tab buttons are on screen, and home is the visible tab.
        for (int tab : new int[]{R.id.main_home_tab_tv, R.id.main_shop_tab_tv, R.id.main_find_tab_tv, R.id.main_mine_tab_tv}) {
            assertTrue(main.findViewById(tab).isShown());
        }
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home").isVisible());
    }

    // The refusals: empty fields are caught on the screen, a wrong password by the server, whose msg shows
    @Test
    public void logInRefusals() {
        // One known account. Empty fields are refused on the screen before any request is sent.
        server.arrange(s -> s.addUser("13900000004", "123456"));
        LoginActivity login = openLogin();
        click(login, R.id.login_btn);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone_et, "13900000004");
        click(login, R.id.login_btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A wrong password goes to the server, and the server's msg is shown as the toast.
        type(login, R.id.login_pw_et, "654321");
        click(login, R.id.login_btn);
        waitForToast("手机号或密码错误");
        // Lets late work run, so the check that nothing started is not made too early.
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void logOut() throws Exception {
        // Logout path: the Mine tab, then the settings icon, then the logout button.
        MainActivity main = loginNewUser("13900000005", "NORMAL");
        click(main, R.id.main_mine_tab_tv);
        settle();
        click(main, R.id.mine_setting_iv);
        SettingActivity setting = follow(SettingActivity.class);
        click(setting, R.id.mine_setting_log_out_btn);
        follow(LoginActivity.class);
        // Logout finishes both the settings screen and MainActivity, and clears the cached user.
        assertTrue(setting.isFinishing());
        assertTrue(main.isFinishing());
        assertNull(MyApplication.loginUserInfo);
        // The server session has ended too: the same client now counts as not logged in.
        assertEquals("没有登录", ask("/api/profile/get").getString("msg"));
    }

    /**
     * Buttons on the goods detail, score and pay-result screens close their screen and switch
     * MainActivity's tab while it sits behind them.
     */
    @Test
    public void tabsSwitchByEvent() {
        MainActivity main = loginNewUser("13900000006", "NORMAL");
        RecyclerView goods = (RecyclerView) main.findViewById(R.id.home_show_recyclerview);
        // Row 0's holder exists only once the goods have loaded and been laid out.
        waitUntil("the goods rows", () -> goods.findViewHolderForAdapterPosition(0) != null);
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        HomeDetailActivity detail = follow(HomeDetailActivity.class);
        settle();
        click(detail, R.id.home_details_shop_bottom_iv);
        assertTrue(detail.isFinishing());
        // shownTab returns the tag of the visible fragment.
        assertEquals("shop", shownTab(main));

        click(main, R.id.main_mine_tab_tv);
        settle();
        click(main, R.id.mine_integral_layout);
        IntegralActivity integral = follow(IntegralActivity.class);
        settle();
        click(integral, R.id.mine_integral_to_find_layout);
        assertTrue(integral.isFinishing());
        assertEquals("find", shownTab(main));

        // a result screen, as the pay flow starts it: 去首页
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class,
                new Intent(main, PaySuccessActivity.class).putExtra("targetType", "ADDRESS")).setup().get();
        // The result screen is built directly with a targetType extra, as the pay flow would start
        // it.
        click(done, R.id.shopcatr_order_pay_to_home_tv);
        assertEquals("home", shownTab(main));
        assertTrue(done.isFinishing());
        // 去首页 also starts MainActivity, in addition to switching the existing one to home.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void userProfile() {
        // Nickname and level name are set on the server before login, so the profile screen shows
        // them.
        server.arrange(s -> {
            s.addUser("13900000007", "123456").nickName = "小云";
            s.user("13900000007").levelName = "VIP2";
        });
        MainActivity main = loginAs("13900000007", "123456");
        click(main, R.id.main_mine_tab_tv);
        settle();
        click(main, R.id.person_icon_civ);
        UserActivity user = follow(UserActivity.class);
        // A one-element array is used because the lambda cannot assign a local. The invite code is
        // read from the server because the server assigns it.
        String[] invite = new String[1];
        server.arrange(s -> invite[0] = s.user("13900000007").inviteCode);
        assertEquals("昵称：小云", text(user, R.id.user_nickname_tv));
        // The phone is masked the way PhoneMiddleHideUtil.hideTool does it, and level name VIP2 is
        // shown as 高级云商.
        assertEquals("手机号：139****0007", text(user, R.id.user_phone_tv));
        assertEquals("等级：高级云商", text(user, R.id.user_level_tv));
        assertEquals("邀请码：" + invite[0], text(user, R.id.user_invite_code_tv));
        // the avatar comes from the server (Glide), in place of the logo placeholder
        ImageView avatar = (ImageView) user.findViewById(R.id.user_avatar_civ);
        // Passes once the image from the server has replaced the placeholder as a
        // GlideBitmapDrawable.
        waitUntil("the avatar", () -> {
            Drawable shown = avatar.getDrawable();
            // fetched while the Mine tab's load of it was still running, it fades in from the placeholder,
            // and Glide may wrap it to keep it square
            shown = shown instanceof TransitionDrawable ? ((TransitionDrawable) shown).getDrawable(1) : shown;
            return shown != null && shown.getCurrent() instanceof GlideBitmapDrawable;
        });
    }

    /**
     * Opens login from a fresh start and drains any further starts, such as other requests also
     * asking for login. Tests that later assert nothing was started then see only their own
     * actions.
     */
    private LoginActivity openLogin() {
        launch();
        LoginActivity login = follow(LoginActivity.class);
        settle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return login;
    }

    /**
     * The phone must be typed before the register link is clicked: the link checks the phone and
     * passes it on.
     */
    private RegisterSetpwActivity openRegister(String phone) {
        LoginActivity login = openLogin();
        type(login, R.id.login_phone_et, phone);
        click(login, R.id.login_register_tv);
        return follow(RegisterSetpwActivity.class);
    }

    /**
     * Returns the tag of the one visible fragment, or null when none is visible. Two visible
     * fragments fail the test.
     */
    private String shownTab(MainActivity main) {
        String shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull("one tab at a time", shown);
                shown = f.getTag();
            }
        }
        return shown;
    }

    /** A request through the app's own client, so with its session cookie. */
    private JSONObject ask(String path) throws Exception {
        // A POST with an empty body and no media type, sent through the app's OkHttpUtils client.
        Request request = new Request.Builder().url("http://203.0.113.10:8080" + path)
                .post(RequestBody.create(null, new byte[0])).build();
        // Runs synchronously on the test thread and parses the reply body as one JSON object.
        return JSON.parseObject(OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute().body().string());
    }
}
