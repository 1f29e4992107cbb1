/*
 * Drives the app's Mine tab under Robolectric against a stub server, with one test per flow:
 * commission, score income, invitations, the QR code, withdrawal, pick-up codes, settings and the
 * login, pay and phone security screens. Each test seeds the server through a setup callback that
 * gets the state and the new user. It then logs that user in, opens the Mine tab and walks from
 * screen to screen by clicking a view and following the activity that click starts. Helpers read
 * back what a screen shows: field errors, texts, list rows, chart slices, loaded pages, popups and
 * dialogs. Assertions check both the screens and the server state each flow changed.
 */
package com.elrira.weiyuncang;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.elrira.weiyuncang.activity.LoginActivity;
import com.elrira.weiyuncang.activity.MainActivity;
import com.elrira.weiyuncang.activity.homeactivities.PickOrderActivity;
import com.elrira.weiyuncang.activity.mineactivitys.*;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.AddressManagerActivity;
import com.elrira.weiyuncang.bean.PickCodeInfo;
import com.elrira.weiyuncang.entity.Captcha;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.github.mikephil.charting.charts.PieChart;
import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.function.BiConsumer;

import stubserver.State;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Mine jobs from the commission to the bound phone, from the program's start, and the rules they rest on. */
public class MineJobs2Test extends AppTestBase {

    /**
     * Set by security() and read by tests that go back to the settings screen after account
     * security, for example to log out or open About. It is null until security() runs.
     */
    private SettingActivity settings;

    /** A fresh user (password 123456) set up on the server, logged in, on the Mine tab. */
    private MainActivity mine(String phone, BiConsumer<State, State.User> setup) {
        // The setup runs inside server.arrange with the state and the freshly added user, so a
        // test can set money, scores, an upline or a pay password before the app logs in and loads
        // anything.
        server.arrange(s -> setup.accept(s, s.addUser(phone, "123456")));
        // Every user gets 123456 as the login password, and later steps rely on it as the old
        // password and as the login password in the forgot-pay flow.
        MainActivity main = loginAs(phone, "123456");
        click(main, R.id.main_mine_tab_tv);
        settle();
        return main;
    }

    /** Mine tab, settings, account security. */
    private SettingPWActivity security(String phone, BiConsumer<State, State.User> setup) {
        // The settings screen is kept in the field so later steps can open its other rows from the
        // same instance.
        settings = open(mine(phone, setup), R.id.mine_setting_iv, SettingActivity.class);
        return open(settings, R.id.setting_pw_layout, SettingPWActivity.class);
    }

    private <T extends Activity> T open(Activity from, int id, Class<T> next) {
        // The click comes first and then the next started activity is taken, so the click must
        // start an activity of type next.
        click(from, id);
        return follow(next);
    }

    private void fill(Activity a, int[] ids, String... values) {
        // Ids and values are paired by index. values needs at least ids.length entries, and extra
        // entries are ignored; checks() relies on this when it passes a whole step.
        for (int i = 0; i < ids.length; i++) {
            type(a, ids[i], values[i]);
        }
    }

    private String error(Activity a, int id) {
        // Null means the field shows no error.
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    /** Each step: the fields' values, the index of the field that shows the error, the error. */
    private void checks(Activity a, int button, int[] fields, String[]... steps) {
        // A step holds the field values first, then the index into fields of the field that must
        // show the error, then the error text. With three fields,
        // {"123456","abc12","","2","请确认新密码"} fills all three fields, reads index step[3]=2 and
        // expects step[4] on the third field. Fields are never cleared between steps, so each step
        // states every value.
        for (String[] step : steps) {
            fill(a, fields, step);
            click(a, button);
            assertEquals(step[fields.length + 1], error(a, fields[Integer.parseInt(step[fields.length])]));
        }
    }

    private void waitForError(Activity a, int id, String text) {
        // This polls instead of reading once, because the error can come from a server reply that
        // lands after the click.
        waitUntil("error " + text, () -> text.equals(error(a, id)));
    }

    private void waitForText(Activity a, int id, String text) {
        waitUntil(text, () -> text.equals(text(a, id)));
    }

    /** Waits for a dialog with this field, types into it and presses its button. */
    private Dialog dialog(int field, String value, int button) {
        // It waits for the field and not just for any dialog, because getLatestDialog can still
        // return an earlier dialog of another kind.
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(field) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(field)).setText(value);
        d.findViewById(button).performClick();
        return d;
    }

    private PopupWindow popup() {
        // This is the latest popup shown anywhere in the application, which may be left over from
        // an earlier step; that is why share() compares against a saved one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for a share popup other than `before`, then shares through one of its platforms. */
    private void share(PopupWindow before, int platform, SHARE_MEDIA expected) {
        // Cleared first so the assertions below can only see a share started by this tap; if no
        // share happens, reading platform throws a NullPointerException.
        ShareAction.last = null;
        // Only a popup that differs from `before` and is showing counts; an older, dismissed popup
        // fails isShowing.
        waitUntil("the share popup", () -> popup() != before && popup().isShowing());
        popup().getContentView().findViewById(platform).performClick();
        assertEquals(expected, ShareAction.last.platform);
        assertEquals(MyApplication.getShareInfo().getLink(), ShareAction.last.targetUrl);
    }

    private View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which ends
        // in a NullPointerException here, so any row read this way must be on screen.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(RecyclerView rv, int position, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            // Joins the given views' texts in order with single spaces. For an invite row, number,
            // name, invitee count and income give "1 139****0032 1 40.00".
            b.append(b.length() > 0 ? " " : "").append(((TextView) row(rv, position).findViewById(id)).getText());
        }
        return b.toString();
    }

    private String page(Activity a, int webView) {
        return shadowOf((WebView) a.findViewById(webView)).getLastLoadedUrl();
    }

    private float slice(Activity a, int index) {
        // Reads one entry's value from the chart's data set; index 0 is the first slice.
        return ((PieChart) a.findViewById(R.id.chart_piechart)).getData().getDataSet().getEntryForIndex(index).getValue();
    }

    /** After a logout: the login screen (every subscribed main screen asked for it). */
    private LoginActivity toLogin() {
        LoginActivity login = follow(LoginActivity.class);
        // Drains the rest of the queued activity starts, here further login screens, so the queue
        // afterwards holds only starts made later.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return login;
    }

    /** The image an ImageView shows: the last layer of a cross-fade, unwrapped from Glide's squaring. */
    private Drawable shown(ImageView view) {
        Drawable d = view.getDrawable();
        // Layer 1 of a TransitionDrawable is the image being faded in; other drawables are used as
        // they are. A view with no image gives null, so callers can poll.
        d = d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d;
        return d == null ? null : d.getCurrent();
    }

    private String captcha(PWCommitActivity a) throws Exception {
        // The image code is drawn as a picture, so its code is read from the private captcha field
        // by reflection. This depends on that field's name and type.
        Field f = PWCommitActivity.class.getDeclaredField("captcha");
        f.setAccessible(true);
        return ((Captcha) f.get(a)).getCode();
    }

    @Test
    public void cashCommissionShowsIncomePerLevelAndBindsBeforeSharing() {
        // Bills give the user 30 and 20 of income, and one invitee is bound to the user's code.
        // The user has no upline, which is why the share below first asks to join.
        MainActivity main = mine("13900000010", (s, u) -> {
            u.money = new BigDecimal("88.50");
            s.addUser("13900000011", "123456").upInviteCode = u.inviteCode;
            s.bill(u, "INCOME", "REPEAT", new BigDecimal("30"), 1);
            s.bill(u, "INCOME", "PROXY", new BigDecimal("20"), 2);
        });
        XianjinActivity x = open(main, R.id.mine_brokerage_layout, XianjinActivity.class);
        waitForText(x, R.id.xianjin_brokerage1_tv, "30.00");
        assertEquals("￥88.50", text(x, R.id.current_my_money_tv));
        assertEquals("1", text(x, R.id.xianjin_vip1_number_tv));
        // The top total is 30 + 20 = 50.0, and the pie splits it as 30/50 = 60 and 20/50 = 40.
        assertEquals("50.0", text(x, R.id.xianjin_brokerage_top_total_tv));
        assertEquals(60f, slice(x, 0), 0.01);
        assertEquals(40f, slice(x, 1), 0.01);

        PopupWindow before = popup();
        click(x, R.id.activity_share3_tv);
        // With no upline, the share tap opens the join dialog. Entering WYC888 binds that code on
        // the server, as checked below, before the WeChat popup shows.
        dialog(R.id.join_dialog_invitcode_et, "WYC888", R.id.join_dialog_sure_btn);
        share(before, R.id.share_poppuwindow_weixin_iv, SHARE_MEDIA.WEIXIN);
        assertEquals("WYC888", server.state.user("13900000010").upInviteCode);
    }

    @Test
    public void scoreIncomeShowsScoresHelpAndLeadsToTheMall() {
        MainActivity main = mine("13900000020", (s, u) -> {
            u.score = 150;
            s.bill(u, "SCORE", "SCORE", new BigDecimal("100"), 0);
            s.bill(u, "SCORE", "SCORE", new BigDecimal("50"), 1);
        });
        IntegralActivity in = open(main, R.id.mine_integral_layout, IntegralActivity.class);
        // The bill whose last argument is 0 shows as the user's own score, and the one with 1
        // shows as the first-level score.
        waitForText(in, R.id.scoreSelf_tv, "100");
        assertEquals("150分", text(in, R.id.current_my_score_tv));
        assertEquals("50分", text(in, R.id.scoreSub1_top_tv));
        // 100 of 150 is 66.7% and 50 of 150 is 33.3%, and the slices are expected as the whole
        // numbers 67 and 33.
        assertEquals(67f, slice(in, 0), 0.01);
        assertEquals(33f, slice(in, 1), 0.01);

        IntegralHelpActivity help = open(in, R.id.activity_help2_tv, IntegralHelpActivity.class);
        assertEquals("file:///android_asset/integral.html", page(help, R.id.mine_score_help_wv));

        // The mall link closes the income screen and switches the main screen to the fragment
        // tagged "find".
        click(in, R.id.mine_integral_to_find_layout);
        assertTrue(in.isFinishing());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("find").isVisible());
    }

    @Test
    public void invitationsRankInviteesAndShare() {
        MainActivity main = mine("13900000030", (s, u) -> {
            u.upInviteCode = "WYC888";
            State.User named = s.addUser("13900000031", "123456");
            named.nickName = "小明";
            named.upInviteCode = u.inviteCode;
            s.bill(named, "INCOME", "REPEAT", new BigDecimal("12"), 1);
            State.User plain = s.addUser("13900000032", "123456");
            plain.upInviteCode = u.inviteCode;
            s.bill(plain, "INCOME", "REPEAT", new BigDecimal("40"), 1);
            // This user is bound to plain, so it sits one level further down and shows only in
            // plain's invitee count.
            s.addUser("13900000033", "123456").upInviteCode = plain.inviteCode;
        });
        InviteActivity inv = open(main, R.id.mine_invite_layout, InviteActivity.class);
        RecyclerView rv = inv.findViewById(R.id.mine_invite_recyclerview);
        // Two rows means only the two users whose upline is this user are listed.
        waitUntil("the ranking", () -> rv.getChildCount() == 2);
        assertEquals("file:///android_asset/invite.html", page(inv, R.id.mine_invite_webview));
        int[] ids = {R.id.item_mine_invite_no_tv, R.id.item_mine_invite_name_tv, R.id.item_mine_invite_person_num_tv,
                R.id.item_mine_invite_money_tv};
        // plain ranks first with 40.00 and one invitee. With no nickname, the name falls back to
        // the phone with its middle four digits masked; a set nickname shows as it is.
        assertEquals("1 139****0032 1 40.00", rowText(rv, 0, ids));
        assertEquals("2 小明 0 12.00", rowText(rv, 1, ids));
        // the screen's profile reply, which carries the upline's code, lands too, so the tap shares instead of asking to join
        settle();

        PopupWindow before = popup();
        click(inv, R.id.mine_invite_tv);
        share(before, R.id.share_poppuwindow_qq_iv, SHARE_MEDIA.QQ);
    }

    @Test
    public void qrCodeShowsMyInviteCodeCopiesAndBindsBeforeSharing() throws Exception {
        MainActivity main = mine("13900000040", (s, u) -> { });
        // No setup is needed; only the invite code the server generated matters here.
        String code = server.state.user("13900000040").inviteCode;
        QRCodeActivity qr = open(main, R.id.mine_qrcode_iv, QRCodeActivity.class);
        assertEquals(code, text(qr, R.id.qr_invitecode_tv));
        assertEquals("139****0040", text(qr, R.id.qr_name_tv));
        ImageView icon = qr.findViewById(R.id.qr_icon_iv);
        // The QR image arrives through Glide, so the test polls until a bitmap drawable is shown.
        waitUntil("the QR code", () -> shown(icon) instanceof GlideBitmapDrawable);
        Bitmap bm = ((GlideBitmapDrawable) shown(icon)).getBitmap();
        int[] pixels = new int[bm.getWidth() * bm.getHeight()];
        bm.getPixels(pixels, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        // Decodes the shown bitmap with ZXing, which proves the QR code holds exactly the invite
        // code and not just some image.
        assertEquals(code, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bm.getWidth(), bm.getHeight(), pixels)))).getText());

        click(qr, R.id.qrcode_fuzhi);
        waitForToast("复制成功，可以发给朋友们了。");
        ClipboardManager clip = (ClipboardManager) qr.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the invite code as the first item of the primary clip.
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        InviteHelpActivity rules = open(qr, R.id.qrcode_guizhe_tv, InviteHelpActivity.class);
        assertEquals("file:///android_asset/inviteexplain.html", page(rules, R.id.mine_invite_help_wv));

        PopupWindow before = popup();
        click(qr, R.id.qrcode_yaoqing_btn);
        // As in the commission test, this user has no upline, so inviting asks to join before the
        // Moments popup.
        dialog(R.id.join_dialog_invitcode_et, "WYC888", R.id.join_dialog_sure_btn);
        share(before, R.id.share_poppuwindow_pengyouquan_iv, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    @Test
    public void withdrawAddsACardShowsTheChargeAndLowersTheBalance() {
        MainActivity main = mine("13900000050", (s, u) -> {
            u.money = new BigDecimal("1000");
            u.payPassword = "135790";
        });
        GetMoneyActivity gm = open(main, R.id.person_getmoney_tv, GetMoneyActivity.class);
        // The user has no bank card yet, so the screen shows its add-card block.
        waitUntil("the add-card block", () -> gm.findViewById(R.id.mine_getmoney_addcard_layout).getVisibility() == View.VISIBLE);
        BankActivity bank = open(gm, R.id.mine_getmoney_addcard_iv, BankActivity.class);
        fill(bank, new int[]{R.id.mine_bankname_edit, R.id.mine_id_edit, R.id.mine_name_edit, R.id.mine_bankcard_edit, R.id.mine_phone_edit},
                "招商银行杭州分行", "11010519491231002X", "李四", "6225880112345678", "13900000050");
        click(bank, R.id.mine_bank_commit_btn);
        // The saved card shows by its last four digits, so 6225880112345678 gives 尾号5678, and the
        // card screen closes.
        waitForText(gm, R.id.mine_getmoney_card_id_tv, "尾号5678");
        assertTrue(bank.isFinishing());
        assertEquals("招商银行杭州分行", text(gm, R.id.mine_getmoney_card_name_tv));

        type(gm, R.id.mine_getmoney_edit, "500");
        // A withdrawal of 500 carries a charge of 5.0 (1%), so 495.0 is paid out.
        waitForText(gm, R.id.getmoney_charge_tv, "￥5.0");
        assertEquals("￥495.0", text(gm, R.id.getmoney_real_tv));
        click(gm, R.id.mine_getmoney_commit);
        // The withdrawal is confirmed with the pay password in a dialog.
        dialog(R.id.pickgoods_pay_dialog_et, "135790", R.id.pickgood_pay_dialog_sure_btn);
        waitForToast("提现成功");
        // The balance drops from 1000 to 500.00, and the server records a charge of 5.
        waitForText(gm, R.id.getmoney_money_tv, "￥500.00");
        assertEquals(5, server.state.withdrawals.get(0).getIntValue("charge"));
    }

    // a tall screen shows both codes at once
    @Test
    @Config(qualifiers = "h2000dp")
    public void pickUpCodesChooseOneAndPickItUp() {
        // The array is filled inside the setup callback so the test can later compare against the
        // codes the server generated.
        State.PickupCode[] codes = new State.PickupCode[2];
        MainActivity main = mine("13900000060", (s, u) -> {
            codes[0] = s.newPickupCode(u, Arrays.asList(State.line(s.goods(1), 2), State.line(s.goods(2), 1)));
            codes[1] = s.newPickupCode(u, Arrays.asList(State.line(s.goods(3), 1)));
            // The third code is marked USED, so it goes to the right-hand list while the two
            // unused codes fill the left one.
            s.newPickupCode(u, Arrays.asList(State.line(s.goods(2), 1), State.line(s.goods(4), 1))).status = "USED";
        });
        PickActivity pick = open(main, R.id.mine_pick_layout, PickActivity.class);
        RecyclerView left = pick.findViewById(R.id.mine_pick_left_rv);
        RecyclerView right = pick.findViewById(R.id.mine_pick_right_rv);
        waitUntil("the codes", () -> left.getChildCount() == 2 && right.getAdapter() != null);
        assertEquals(1, right.getAdapter().getItemCount());
        // The code created later is listed first.
        assertEquals(codes[1].code, rowText(left, 0, R.id.item_pick_code_tv));
        // a code of several goods lines shows every line, used or not
        assertEquals(2, ((ListView) row(left, 1).findViewById(R.id.item_pick_content_lv)).getChildCount());

        // Choosing a code replaces the earlier choice. The price shows the chosen code's total,
        // and commit carries the last code chosen, codes[1].
        row(left, 1).findViewById(R.id.item_pick_right_ischeck_iv).performClick();
        settle();
        assertEquals("￥425.9", text(pick, R.id.mine_pick_price_tv));
        row(left, 0).findViewById(R.id.item_pick_right_ischeck_iv).performClick();
        settle();
        assertEquals("￥59.8", text(pick, R.id.mine_pick_price_tv));

        PickOrderActivity order = open(pick, R.id.mine_pick_commit_tv, PickOrderActivity.class);
        PickCodeInfo info = (PickCodeInfo) order.getIntent().getSerializableExtra("pickcodeinfo");
        assertEquals(codes[1].code, info.getData().getJSONObject("pickupcode").getString("code"));
        // The right button shows the used codes; the used code has two goods lines.
        click(pick, R.id.mine_pick_right_btn);
        settle();
        assertEquals(2, ((ListView) row(right, 0).findViewById(R.id.item_pick_right_content_lv)).getChildCount());
    }

    @Test
    public void settingsOpenAboutFeedbackCacheSecurityAndAddresses() {
        SettingPWActivity pw = security("13900000070", (s, u) -> { });
        // The phone shows with its middle four digits masked.
        assertEquals("139****0070", text(pw, R.id.mine_setting_pw_phone_tv));
        SettingAboutActivity about = open(settings, R.id.setting_about_layout, SettingAboutActivity.class);
        assertEquals("1.0", text(about, R.id.setting_about_version_tv));
        SettingAboutInActivity aboutUs = open(about, R.id.setting_about_introduce_layout, SettingAboutInActivity.class);
        assertEquals("file:///android_asset/aboutus.html", page(aboutUs, R.id.setting_about_in_web));

        SettingSuggestActivity suggest = open(settings, R.id.setting_suggest_layout, SettingSuggestActivity.class);
        // Empty feedback is refused with a toast. After a successful submit the field is cleared
        // and the server stores the content.
        click(suggest, R.id.setting_suggest_commit_tv);
        waitForToast("请填写内容");
        type(suggest, R.id.setting_suggest_edit, "希望增加夜间模式");
        click(suggest, R.id.setting_suggest_commit_tv);
        waitForToast("提交成功");
        assertEquals("", text(suggest, R.id.setting_suggest_edit));
        assertEquals("希望增加夜间模式", server.state.comments.get(0).getString("content"));

        click(settings, R.id.setting_clear_layout);
        waitForToast("清除完成");
        // The address manager opens from settings as well as from the cart.
        open(settings, R.id.mine_address_layout, AddressManagerActivity.class);
    }

    @Test
    public void changeLoginPasswordThenLogInWithTheNewOne() {
        PWLoginActivity change = open(security("13900000080", (s, u) -> { }), R.id.mine_pw_login, PWLoginActivity.class);
        // The fields are old, new and confirm. A successful change closes the screen.
        fill(change, new int[]{R.id.pw_login_edit_1, R.id.pw_login_edit_2, R.id.pw_login_edit_3}, "123456", "newpass88", "newpass88");
        click(change, R.id.mine_pw_login_btn);
        waitForToast("修改成功");
        assertTrue(change.isFinishing());

        // Logs out from the saved settings screen; after that the old password 123456 is refused
        // and the new one reaches the main screen.
        click(settings, R.id.mine_setting_log_out_btn);
        LoginActivity login = toLogin();
        fill(login, new int[]{R.id.login_phone_et, R.id.login_pw_et}, "13900000080", "123456");
        click(login, R.id.login_btn);
        waitForToast("手机号或密码错误");
        type(login, R.id.login_pw_et, "newpass88");
        click(login, R.id.login_btn);
        follow(MainActivity.class);
    }

    @Test
    public void payPasswordSetChangeAndReset() {
        SettingPWActivity pw = security("13900000090", (s, u) -> { });
        // With no pay password yet, the pay row opens the set-password screen, which has only new
        // and confirm fields.
        PWPaySettingsActivity first = open(pw, R.id.mine_pw_pay, PWPaySettingsActivity.class);
        fill(first, new int[]{R.id.pw_pay_settings_edit_2, R.id.pw_pay_settings_edit_3}, "111111", "111111");
        click(first, R.id.mine_pw_pay_settings_commit_btn);
        waitForToast("修改成功");
        assertTrue(first.isFinishing());

        int[] fields = {R.id.pw_pay_edit_1, R.id.pw_pay_edit_2, R.id.pw_pay_edit_3};
        // Once a pay password is set, the same row opens a menu with change and forgot entries
        // instead.
        PWpasswordActivity menu = open(pw, R.id.mine_pw_pay, PWpasswordActivity.class);
        PWPayActivity change = open(menu, R.id.mine_pw_can_layout, PWPayActivity.class);
        fill(change, fields, "111111", "222222", "222222");
        click(change, R.id.mine_pw_pay_commit_btn);
        waitUntil("the change", change::isFinishing);
        // A successful change closes both the change screen and the menu.
        assertTrue(menu.isFinishing());

        menu = open(pw, R.id.mine_pw_pay, PWpasswordActivity.class);
        PWForgetPayActivity forget = open(menu, R.id.mine_pw_cant_layout, PWForgetPayActivity.class);
        // The forgot screen runs three steps on one screen: an SMS code, then the login password,
        // then the new pay password twice. The button reads 完成 on the last step.
        click(forget, R.id.pw_forget_checknumber_tv);
        waitUntil("the SMS", () -> server.lastSmsCode("13900000090") != null);
        type(forget, R.id.pw_forget_checknumber_edit, server.lastSmsCode("13900000090"));
        click(forget, R.id.mine_pw_pay_forget_commit_btn);
        waitUntil("step 2", () -> forget.findViewById(R.id.pw_forget_layout_2).getVisibility() == View.VISIBLE);
        type(forget, R.id.pw_forget_pay_loginpw_edit, "123456");
        click(forget, R.id.mine_pw_pay_forget_commit_btn);
        waitForText(forget, R.id.mine_pw_pay_forget_commit_btn, "完成");
        fill(forget, new int[]{R.id.pw_forget_pay_oldpw_edit, R.id.pw_forget_pay_newpw_edit}, "333333", "333333");
        click(forget, R.id.mine_pw_pay_forget_commit_btn);
        waitUntil("the reset", forget::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // the next check takes the new pay password
        menu = open(pw, R.id.mine_pw_pay, PWpasswordActivity.class);
        change = open(menu, R.id.mine_pw_can_layout, PWPayActivity.class);
        fill(change, fields, "333333", "444444", "444444");
        click(change, R.id.mine_pw_pay_commit_btn);
        waitUntil("the change", change::isFinishing);
    }

    @Test
    public void changeBoundPhoneBySmsToTheOldPhone() throws Exception {
        PWPhoneActivity phone = open(security("13900000100", (s, u) -> { }), R.id.mine_pw_phone, PWPhoneActivity.class);
        PWPhoneAuthCodeActivity old = open(phone, R.id.mine_pw_phone_can, PWPhoneAuthCodeActivity.class);
        // The hint names the old phone by its last four digits, 0100.
        assertEquals("请输入尾号0100收到的短信验证码", text(old, R.id.pw_phone_can_phone_tv));
        click(old, R.id.pw_phone_can_checknum_tv);
        waitUntil("the SMS", () -> server.lastSmsCode("13900000100") != null);
        type(old, R.id.pw_phone_can_checknum_edit, server.lastSmsCode("13900000100"));
        PWCommitActivity commit = open(old, R.id.mine_pw_phone_can_next_btn, PWCommitActivity.class);

        type(commit, R.id.pw_change_phone_edit, "13700000101");
        click(commit, R.id.pw_change_checknum_tv);
        waitUntil("the SMS", () -> server.lastSmsCode("13700000101") != null);
        type(commit, R.id.pw_change_checknum_edit, server.lastSmsCode("13700000101"));
        // The code is typed upper-cased, and the change is expected to go through anyway.
        type(commit, R.id.pw_commit_code_edit, captcha(commit).toUpperCase());
        click(commit, R.id.mine_pw_phone_ok_btn);
        // A successful change sends the app to the login screen. The account moves from the old
        // phone to the new one on the server.
        toLogin();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(commit.isFinishing());
        assertNull(server.state.user("13900000100"));
        assertNotNull(server.state.user("13700000101"));
    }

    // the password checks in the order the screens make them, and the server's refusals
    @Test
    public void passwordChecks() {
        SettingPWActivity pw = security("13900000110", (s, u) -> { });
        PWLoginActivity login = open(pw, R.id.mine_pw_login, PWLoginActivity.class);
        int[] fields = {R.id.pw_login_edit_1, R.id.pw_login_edit_2, R.id.pw_login_edit_3};
        // Empty fields are checked in field order. Length is checked before matching: "abc12" has
        // 5 characters and "abcdefghij123456789" has 19, and both errors land on the new-password
        // field even when confirm differs.
        checks(login, R.id.mine_pw_login_btn, fields, new String[]{"", "", "", "0", "请输入旧密码"},
                new String[]{"123456", "", "", "1", "请输入新密码"}, new String[]{"123456", "abc12", "", "2", "请确认新密码"},
                new String[]{"123456", "abc12", "abc12", "1", "密码不能小于6位"},
                new String[]{"123456", "abcdefghij123456789", "x", "1", "密码不能长于16位"},
                new String[]{"123456", "abcdef", "abcdeg", "2", "两次输入的密码不相同，请重新输入"});
        // Every local check passes here, so the wrong old password 654321 reaches the server and
        // is refused with a toast.
        fill(login, fields, "654321", "abcdef", "abcdef");
        click(login, R.id.mine_pw_login_btn);
        waitForToast("原密码错误");

        PWPaySettingsActivity set = open(pw, R.id.mine_pw_pay, PWPaySettingsActivity.class);
        checks(set, R.id.mine_pw_pay_settings_commit_btn, new int[]{R.id.pw_pay_settings_edit_2, R.id.pw_pay_settings_edit_3},
                new String[]{"", "", "0", "请输入密码"}, new String[]{"111111", "", "1", "请确认密码"},
                new String[]{"111111", "111112", "1", "两次输入的密码不相同，请重新输入"});

        // Giving the user a pay password makes the pay row open the menu instead of the set
        // screen.
        server.arrange(s -> s.user("13900000110").payPassword = "111111");
        PWpasswordActivity menu = open(pw, R.id.mine_pw_pay, PWpasswordActivity.class);
        PWPayActivity change = open(menu, R.id.mine_pw_can_layout, PWPayActivity.class);
        fill(change, new int[]{R.id.pw_pay_edit_1, R.id.pw_pay_edit_2, R.id.pw_pay_edit_3}, "999999", "222222", "222222");
        click(change, R.id.mine_pw_pay_commit_btn);
        // A wrong old pay password comes back as an error on the old-password field, not as a
        // toast.
        waitForError(change, R.id.pw_pay_edit_1, "原交易密码错误，请重新输入");

        PWForgetPayActivity forget = open(menu, R.id.mine_pw_cant_layout, PWForgetPayActivity.class);
        click(forget, R.id.pw_forget_checknumber_tv);
        waitUntil("the SMS", () -> server.lastSmsCode("13900000110") != null);
        type(forget, R.id.pw_forget_checknumber_edit, server.lastSmsCode("13900000110"));
        click(forget, R.id.mine_pw_pay_forget_commit_btn);
        waitUntil("step 2", () -> forget.findViewById(R.id.pw_forget_layout_2).getVisibility() == View.VISIBLE);
        type(forget, R.id.pw_forget_pay_loginpw_edit, "111111");
        click(forget, R.id.mine_pw_pay_forget_commit_btn);
        // Step two compares against the login password 123456, so 111111 is refused on that field.
        waitForError(forget, R.id.pw_forget_pay_loginpw_edit, "登陆密码错误，请重新输入");
    }

    // the pay-password route and the new phone's checks
    @Test
    public void phoneChecks() throws Exception {
        PWPhoneActivity phone = open(security("13900000120", (s, u) -> u.payPassword = "135790"), R.id.mine_pw_phone, PWPhoneActivity.class);
        // The route for a user without the old phone goes through the pay password 135790.
        PWDealCodeActivity deal = open(phone, R.id.mine_pw_phone_cant, PWDealCodeActivity.class);
        click(deal, R.id.mine_pw_phone_cant_next_btn);
        // An empty password is refused locally with a field error; a wrong one is refused by the
        // server with a toast.
        assertEquals("请输入密码", error(deal, R.id.pw_forget_checknumber_edit));
        type(deal, R.id.pw_forget_checknumber_edit, "000000");
        click(deal, R.id.mine_pw_phone_cant_next_btn);
        waitForToast("交易密码错误，请重新输入");
        type(deal, R.id.pw_forget_checknumber_edit, "135790");
        PWCommitActivity commit = open(deal, R.id.mine_pw_phone_cant_next_btn, PWCommitActivity.class);

        // 2380000000 has ten digits and is refused as a phone number; once phone and SMS code are
        // given, "x" is refused as the image code.
        checks(commit, R.id.mine_pw_phone_ok_btn, new int[]{R.id.pw_change_phone_edit, R.id.pw_change_checknum_edit, R.id.pw_commit_code_edit},
                new String[]{"", "", "", "0", "请输入手机号"}, new String[]{"2380000000", "", "", "0", "请输入正确的手机号"},
                new String[]{"13800000000", "", "", "1", "请输入验证码"}, new String[]{"13800000000", "1234", "x", "2", "请输入正确的图形码"});
        // Tapping the image loads a new code, which is read after the tap so it matches the code
        // now shown.
        click(commit, R.id.pw_commit_code_iv);
        type(commit, R.id.pw_commit_code_edit, captcha(commit));
        click(commit, R.id.mine_pw_phone_ok_btn);
        // 13800000000 is refused as already registered, and the screen stays open.
        waitForToast("该手机号已注册");
        assertFalse(commit.isFinishing());
    }

    // the amount, its charge and the checks before a withdrawal; the bank card's checks
    @Test
    public void withdrawalChargeAndChecks() {
        MainActivity main = mine("13900000130", (s, u) -> u.money = new BigDecimal("1000"));
        GetMoneyActivity gm = open(main, R.id.person_getmoney_tv, GetMoneyActivity.class);
        settle();
        click(gm, R.id.mine_getmoney_commit);
        assertEquals("请输入金额", error(gm, R.id.mine_getmoney_edit));
        // A lone "." counts as below the minimum and does not fail.
        type(gm, R.id.mine_getmoney_edit, ".");
        click(gm, R.id.mine_getmoney_commit);
        waitForToast("提现额度不能小于100元");
        type(gm, R.id.mine_getmoney_edit, "50");
        // Below 100 the charge reads ￥0. Then 150 gives ￥2.0, not 1% = 1.5, and 148.0 paid out.
        assertEquals("￥0", text(gm, R.id.getmoney_charge_tv));
        click(gm, R.id.mine_getmoney_commit);
        waitForToast("提现额度不能小于100元");
        type(gm, R.id.mine_getmoney_edit, "150");
        waitForText(gm, R.id.getmoney_charge_tv, "￥2.0");
        assertEquals("￥148.0", text(gm, R.id.getmoney_real_tv));
        click(gm, R.id.mine_getmoney_commit);
        // The amount is valid but no card is saved, so the screen asks for a card.
        waitForToast("请添加银行卡");
        type(gm, R.id.mine_getmoney_edit, "5000");
        // 5000 is more than the 1000 balance, so the field is cut to 1000.0 and the charge becomes
        // 10.0.
        assertEquals("1000.0", text(gm, R.id.mine_getmoney_edit));
        waitForText(gm, R.id.getmoney_charge_tv, "￥10.0");

        BankActivity bank = open(gm, R.id.mine_getmoney_addcard_iv, BankActivity.class);
        String[][] steps = {{"mine_bankname_edit", "工商银行", "请输入开户行名称"}, {"mine_id_edit", "110105194912310021", "请输入身份证号"},
                {"mine_name_edit", "王五", "请输入姓名"}, {"mine_bankcard_edit", "1234", "请输入卡号"},
                {"mine_bankcard_edit", "6222020012345678901", "请输入正确的银行卡号"}, {"mine_phone_edit", "139", "请输入手机号"},
                {"mine_phone_edit", "13900000130", "请输入正确的手机号"}};
        // Each round taps commit with the earlier fields filled, expects the error on the next
        // field and then fills that field. The card and phone steps first type a value that is too
        // short (1234 or 139), so the next round gets the wrong-number error on the same field.
        for (String[] step : steps) {
            int id = bank.getResources().getIdentifier(step[0], "id", bank.getPackageName());
            click(bank, R.id.mine_bank_commit_btn);
            assertEquals(step[2], error(bank, id));
            type(bank, id, step[1]);
        }
        click(bank, R.id.mine_bank_commit_btn);
        // With every field filled, this ID number is refused with a field error and the screen
        // stays open; the ID ending in X in the withdrawal test is accepted.
        waitForError(bank, R.id.mine_id_edit, "身份证号码不正确");
        assertFalse(bank.isFinishing());
        // The refused form saves no card on the server.
        assertTrue(server.state.user("13900000130").banks.isEmpty());
    }
}
