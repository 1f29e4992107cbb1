/*
 * Robolectric tests for the address book and the score mall on the Find tab, driven through the
 * app's screens. Each test logs in one account, PHONE, created by loginWithScore with a chosen
 * score. address(), user() and addresses() seed and read that account on the server through
 * server.arrange. Screens opened with open() keep their ActivityController in `opened`, so a test
 * can pause and stop a list while a form covers it, then restart it to make it reload. Rows are
 * read by asking the list's adapter for a fresh view.
 */
package com.elrira.weiyuncang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrira.weiyuncang.activity.MainActivity;
import com.elrira.weiyuncang.activity.findactivitys.ExchangeSuccessActivity;
import com.elrira.weiyuncang.activity.findactivitys.FindActionDetailActivity;
import com.elrira.weiyuncang.activity.findactivitys.FindGoodsDetailActivity;
import com.elrira.weiyuncang.activity.findactivitys.FindOrderActivity;
import com.elrira.weiyuncang.activity.homeactivities.PickAddAddressActivity;
import com.elrira.weiyuncang.activity.homeactivities.PickChangeAddressActivity;
import com.elrira.weiyuncang.activity.mineactivitys.IntegralActivity;
import com.elrira.weiyuncang.activity.mineactivitys.SettingActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.AddressManagerActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;
import stubserver.State;
import stubserver.State.Address;
import stubserver.State.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address job and the score-mall jobs, from the program's start, and the rules under them. */
public class AddressAndScoreJobsTest extends AppTestBase {

    private static final String PHONE = "13900000071";
    /**
     * Controllers of the screens opened in this test, in opening order. They are destroyed after
     * the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // the address list unregisters from EventBus only when destroyed
        for (ActivityController<?> c : opened) c.destroy();
    }

    /**
     * One address goes through being made default, adding a second, moving the default, editing
     * and deleting, checked on the server and in the rows.
     */
    @Test
    public void addressesListDefaultAddEditDelete() {
        MainActivity main = loginWithScore(0);
        // One address, not marked default.
        server.arrange(s -> address(s, "李四", false));
        ActivityController<AddressManagerActivity> list = openAddressList(main);
        ListView lv = list.get().findViewById(R.id.address_manager_lv);
        // The list makes a lone address default, both on the server and in its row.
        waitUntil("the lone address made default", () -> rows(lv) == 1 && addresses().get(0).isDefault
                && "默认地址".equals(rowText(lv, 0, R.id.shopcart_address_new_item_isdefault_tv)));

        click(list.get(), R.id.new_address_btn);
        // Stopped as if covered by the add form. restart() later makes the list reload.
        list.pause().stop();
        PickAddAddressActivity add = open(PickAddAddressActivity.class).get();
        type(add, R.id.pick_add_address_take_et, "王五");
        type(add, R.id.pick_add_address_phone_et, "13922223333");
        click(add, R.id.pick_add_address_area_tv);
        // The picker's first entries produce the area text checked below.
        pickerSubmit();
        assertEquals("北京北京东城区", text(add, R.id.pick_add_address_area_tv));
        type(add, R.id.pick_add_address_detail_et, "长安街1号");
        type(add, R.id.pick_add_address_code_et, "100010");
        click(add, R.id.pick_add_address_save_btn);
        waitUntil("the add form to close", add::isFinishing);
        Address added = addresses().get(1);
        // On save, the area is stored split into province, city and area.
        assertEquals("北京|北京|东城区|长安街1号|100010", added.province + "|" + added.city + "|" + added.area + "|" + added.address + "|" + added.postcode);
        // The newly added address becomes the default.
        assertTrue(added.isDefault);
        // Even while the list is stopped, row 0 already shows the new address.
        assertEquals("王五", rowText(lv, 0, R.id.shopcart_address_new_item_name_tv)); // AddAddressEvent
        list.restart().resume();
        // After reloading from the server, rows follow the stored order: the first address, then
        // the new one.
        waitUntil("the list reloaded", () -> rows(lv) == 2 && "李四".equals(rowText(lv, 0, R.id.shopcart_address_new_item_name_tv)));

        row(lv, 0).findViewById(R.id.set_as_default_address_layout).performClick();
        // Making row 0 default moves the flag off the new address on the server.
        waitUntil("the default moved", () -> addresses().get(0).isDefault && !addresses().get(1).isDefault);
        assertEquals("默认地址", rowText(lv, 0, R.id.shopcart_address_new_item_isdefault_tv));
        assertEquals("设为默认地址", rowText(lv, 1, R.id.shopcart_address_new_item_isdefault_tv));

        row(lv, 0).findViewById(R.id.edit_address_layout).performClick();
        // Stopped again, this time under the edit form.
        list.pause().stop();
        PickChangeAddressActivity edit = open(PickChangeAddressActivity.class).get();
        assertEquals("李四", text(edit, R.id.pick_change_address_take_et));
        // The edit form is prefilled from the seeded address, with the area joined into one
        // string.
        assertEquals("浙江省杭州市西湖区", text(edit, R.id.pick_change_address_area_tv));
        assertEquals("310012", text(edit, R.id.pick_change_address_code_et));
        type(edit, R.id.pick_change_address_detail_et, "文三路200号");
        click(edit, R.id.pick_change_address_save_btn);
        waitUntil("the edit form to close", edit::isFinishing);
        // Only the detail line changed; the province kept its value.
        assertEquals("浙江省|文三路200号", addresses().get(0).province + "|" + addresses().get(0).address);
        list.restart().resume();
        // The row shows province, city, area and detail joined together.
        waitUntil("the list to show the edit", () -> "浙江省杭州市西湖区文三路200号".equals(rowText(lv, 0, R.id.shopcart_address_new_item_address_tv)));

        row(lv, 1).findViewById(R.id.delete_item_layout).performClick();
        // Idling runs the posted work that shows the confirm dialog, before the dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_address_ok).performClick();
        // The new address is deleted, leaving only the first one.
        waitUntil("the address deleted", () -> addresses().size() == 1 && rows(lv) == 1);
        assertEquals("李四", addresses().get(0).name);
    }

    /**
     * The Find tab lists score goods with the account's score, reloads on a pull, and opens the
     * score screen and the detail page.
     */
    @Test
    public void scoreMallListsGoodsAndMyScore() {
        MainActivity main = loginWithScore(600);
        ListView lv = scoreGoods(main);
        // The score comes from the logged-in account.
        assertEquals("我的积分：600", text(main, R.id.findfragment_my_score_tv));
        // Row 0 shows the first good's name and its score cost.
        assertEquals("不锈钢保温杯", rowText(lv, 0, R.id.findfragment_action_begin_time_tv));
        assertEquals("积分:500", rowText(lv, 0, R.id.findfragment_action_end_time_tv));
        // The third good is removed on the server, and a pull-to-refresh reloads the list without
        // it.
        server.arrange(s -> s.scoreGoods.remove(2));
        pull(main);
        waitUntil("the reloaded goods", () -> rows(lv) == 2);
        // The score label opens the score screen.
        click(main, R.id.findfragment_my_score_tv);
        follow(IntegralActivity.class);
        // Row 1 opens the detail page, which shows the account's 600 as its remaining score.
        lv.performItemClick(row(lv, 1), 1, 1);
        FindActionDetailActivity detail = follow(FindActionDetailActivity.class);
        assertEquals("600", text(detail, R.id.find_action_my_surplus_score_tv));
    }

    /**
     * Covers the detail page's picture pager and its dots, the long image, and sharing before and
     * after binding an inviter.
     */
    @Test
    public void scoreItemDetailPicturesLongImageAndShare() {
        // ShareAction.last holds the latest share. It is cleared at the start and end so no other
        // test sees it.
        ShareAction.last = null;
        MainActivity main = loginWithScore(600);
        ListView lv = scoreGoods(main);
        lv.performItemClick(row(lv, 0), 0, 0);
        FindActionDetailActivity detail = follow(FindActionDetailActivity.class);
        VerticalViewPager vp = detail.findViewById(R.id.findfragment_action_details_vp);
        // This good has two pictures: two pages, two dots shown, and the third dot hidden.
        assertEquals(2, vp.getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.find_action_detail_little_point_2_civ).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.find_action_detail_little_point_3_civ).getVisibility());
        vp.setCurrentItem(1);
        // The current page's dot turns black and the others stay gray.
        assertEquals(R.mipmap.point_black, drawableId(detail, R.id.find_action_detail_little_point_2_civ));
        assertEquals(R.mipmap.point_gray, drawableId(detail, R.id.find_action_detail_little_point_1_civ));
        assertEquals("600", text(detail, R.id.find_action_my_surplus_score_tv));

        click(detail, R.id.findfragment_action_goods_details_goto_tv);
        FindGoodsDetailActivity longImage = follow(FindGoodsDetailActivity.class);
        // The long-image screen receives the good's detail path as an extra and loads it.
        assertEquals("upload/score/101/detail.png", longImage.getIntent().getStringExtra("detail"));
        waitUntil("the long image", () -> ((ImageView) longImage.findViewById(R.id.find_score_goods_detail_iv)).getDrawable() != null);

        // unbound: the bind dialog first, then the share popup
        click(detail, R.id.find_action_share_iv);
        // The account is not yet bound to an inviter, so sharing first opens the invite-code
        // dialog.
        Dialog join = ShadowDialog.getLatestDialog();
        String[] inviter = new String[1];
        // The invite code of an account the server already holds.
        server.arrange(s -> inviter[0] = s.user("13800000000").inviteCode);
        ((EditText) join.findViewById(R.id.join_dialog_invitcode_et)).setText(inviter[0]);
        join.findViewById(R.id.join_dialog_sure_btn).performClick();
        waitUntil("the share popup", () -> latestPopup() != null);
        // Confirming the dialog stores that code as the user's upInviteCode on the server.
        assertEquals(inviter[0], user().upInviteCode);
        PopupWindow popup = latestPopup();
        popup.getContentView().findViewById(R.id.share_poppuwindow_weixin_iv).performClick();
        // Picking a platform starts the share with that platform and closes the popup.
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.platform);
        assertFalse(popup.isShowing());

        // bound (once the user is refreshed): the popup at once
        waitUntil("the user refreshed", () -> inviter[0].equals(MyApplication.getLoginUserInfo().getUpInviteCode()));
        click(detail, R.id.find_action_share_iv);
        // Once bound, a new popup shows and no new dialog opens.
        assertTrue(latestPopup() != popup && ShadowDialog.getLatestDialog() == join);
        ShareAction.last = null;
    }

    /**
     * Exchanging a 500-point good from 600 goes through the order screen and pay dialog, then
     * shows 100 on the server, in the cache and on the Find tab.
     */
    @Test
    public void exchangeScoreItemLowersMyScore() {
        MainActivity main = loginWithScore(600);
        // A default address, so the order screen fills it in.
        server.arrange(s -> address(s, "李四", true));
        ListView lv = scoreGoods(main);
        // Row 0's exchange button opens the order screen without passing through the detail page.
        row(lv, 0).findViewById(R.id.to_exchange_order_item_btn).performClick();
        ActivityController<FindOrderActivity> order = open(FindOrderActivity.class);
        FindOrderActivity o = order.get();
        waitUntil("the default address", () -> "李四".equals(text(o, R.id.find_order_address_manager_default_name_tv)));
        // With a default address, the add-first-address layout stays hidden.
        assertEquals(View.GONE, o.findViewById(R.id.find_order_to_address_manager_new_first_address_layout).getVisibility());
        // Name, cost, current score and remaining score, where 600 − 500 is shown as 100.0.
        assertEquals("不锈钢保温杯|500积分|600|100.0", text(o, R.id.find_order_product_title_tv) + "|" + text(o, R.id.find_order_product_score_tv)
                + "|" + text(o, R.id.find_order_product_my_score_tv) + "|" + text(o, R.id.find_order_product_my_surplus_score_tv));

        // Commit opens the pay password dialog. 123456 is the pay password set by loginWithScore.
        Dialog pay = payPasswordDialog(o);
        ((EditText) pay.findViewById(R.id.pickgoods_pay_dialog_et)).setText("123456");
        pay.findViewById(R.id.pickgood_pay_dialog_sure_btn).performClick();
        // A correct password spends the score and opens the success screen.
        ExchangeSuccessActivity done = open(ExchangeSuccessActivity.class).get();
        order.pause().stop(); // covered (and finished by exit()); stopping refreshes the user
        // The server score dropped by 500.
        assertEquals(100, user().score);
        // The cached user catches up only after the refresh that the stop starts.
        waitUntil("the user refreshed", () -> "100".equals(MyApplication.getLoginUserInfo().getScore()));
        // 去首页 starts MainActivity.
        click(done, R.id.find_order_exchange_to_home_tv);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        click(main, R.id.main_find_tab_tv);
        pull(main);
        // After a pull, the Find tab shows the new score.
        assertEquals("我的积分：100", text(main, R.id.findfragment_my_score_tv));
    }

    /**
     * Covers the empty-list hint, the delete confirmation, and the default moving to the remaining
     * address when the default is deleted.
     */
    @Test
    public void addressDefaultRules() {
        MainActivity main = loginWithScore(0);
        ActivityController<AddressManagerActivity> list = openAddressList(main);
        ListView lv = list.get().findViewById(R.id.address_manager_lv);
        // no address: the hint, which opens the add form
        waitUntil("the empty list", () -> lv.getAdapter() != null && rows(lv) == 0);
        // The hint is shown for an empty list.
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.new_address_tv).getVisibility());
        click(list.get(), R.id.new_address_tv);
        follow(PickAddAddressActivity.class);

        // two addresses: delete asks first; deleting the default leaves the other as default
        server.arrange(s -> {
            // One default address and one other.
            address(s, "李四", true);
            address(s, "王五", false);
        });
        // A full lifecycle cycle reloads the list after seeding.
        list.pause().stop().restart().resume();
        waitUntil("two addresses", () -> rows(lv) == 2);
        // With rows present, the hint is hidden but keeps its space.
        assertEquals(View.INVISIBLE, list.get().findViewById(R.id.new_address_tv).getVisibility());
        assertEquals("默认地址|设为默认地址", rowText(lv, 0, R.id.shopcart_address_new_item_isdefault_tv) + "|"
                + rowText(lv, 1, R.id.shopcart_address_new_item_isdefault_tv));
        row(lv, 0).findViewById(R.id.delete_item_layout).performClick();
        // Cancel deletes nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_address_Cancel).performClick();
        settle();
        assertEquals(2, addresses().size());
        row(lv, 0).findViewById(R.id.delete_item_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_address_ok).performClick();
        // Deleting the default makes the remaining address the default, on screen and on the
        // server.
        waitUntil("the other address as default", () -> rows(lv) == 1
                && "默认地址".equals(rowText(lv, 0, R.id.shopcart_address_new_item_isdefault_tv)));
        assertEquals("王五", addresses().get(0).name);
        assertTrue(addresses().get(0).isDefault);
    }

    /**
     * Each press of save on the add or edit form names one missing field, and nothing is saved.
     */
    @Test
    public void addressFormChecks() {
        MainActivity main = loginWithScore(0);
        server.arrange(s -> address(s, "李四", true));
        ActivityController<AddressManagerActivity> list = openAddressList(main);
        ListView lv = list.get().findViewById(R.id.address_manager_lv);
        click(list.get(), R.id.new_address_btn);
        PickAddAddressActivity add = follow(PickAddAddressActivity.class);
        // each press names the first empty field, in screen order
        click(add, R.id.pick_add_address_save_btn);
        waitForToast("请输入收货人");
        type(add, R.id.pick_add_address_take_et, "王五");
        click(add, R.id.pick_add_address_save_btn);
        waitForToast("请输入手机号");
        type(add, R.id.pick_add_address_phone_et, "13922223333");
        click(add, R.id.pick_add_address_save_btn);
        waitForToast("请输入地区");
        click(add, R.id.pick_add_address_area_tv);
        pickerSubmit();
        click(add, R.id.pick_add_address_save_btn);
        waitForToast("请输入详细地址");
        type(add, R.id.pick_add_address_detail_et, "长安街1号");
        click(add, R.id.pick_add_address_save_btn);
        waitForToast("请输入邮编");
        // Lets late work run before checking that the form stayed open.
        settle();
        assertFalse(add.isFinishing());
        // The server still holds only the seeded address.
        assertEquals(1, addresses().size());

        // the edit form keeps the same checks over its prefilled fields
        waitUntil("the list", () -> rows(lv) == 1);
        // Opens the seeded address for editing.
        row(lv, 0).findViewById(R.id.edit_address_layout).performClick();
        PickChangeAddressActivity edit = follow(PickChangeAddressActivity.class);
        // A cleared prefilled field is caught like an empty one.
        type(edit, R.id.pick_change_address_phone_et, "");
        click(edit, R.id.pick_change_address_save_btn);
        waitForToast("请输入手机号");
        settle();
        assertFalse(edit.isFinishing());
        // The stored phone is unchanged.
        assertEquals("13911112222", addresses().get(0).phone);
    }

    /**
     * Checks an exchange with exactly enough score, the missing-address and pay-code refusals, and
     * too little score from both the list and the detail page.
     */
    @Test
    public void scoreChecks() {
        // 200 is exactly row 1's cost and less than row 2's.
        MainActivity main = loginWithScore(200);
        ListView lv = scoreGoods(main);
        // exactly enough score: the list agrees with the detail page
        row(lv, 1).findViewById(R.id.to_exchange_order_item_btn).performClick();
        // The order screen opens while the account has no address.
        ActivityController<FindOrderActivity> order = open(FindOrderActivity.class);
        FindOrderActivity o = order.get();
        // 200 − 200 is shown as 0.0.
        assertEquals("0.0", text(o, R.id.find_order_product_my_surplus_score_tv));
        // no address: the add-address layout, and 提交 asks for one
        waitUntil("the add-address layout", () -> o.findViewById(R.id.find_order_to_address_manager_new_first_address_layout).getVisibility() == View.VISIBLE);
        // Commit without an address gives this toast.
        click(o, R.id.find_order_commit_exchange_btn);
        waitForToast("请添加收货地址！");
        click(o, R.id.find_order_to_address_manager_new_first_address_layout);
        follow(AddressManagerActivity.class);
        // Seeded while the address manager covers the order screen.
        server.arrange(s -> address(s, "李四", true));
        // The order screen is cycled as if returning to it, and it loads the new default.
        order.pause().stop().restart().resume();
        waitUntil("the new default address", () -> "李四".equals(text(o, R.id.find_order_address_manager_default_name_tv)));
        // the pay password: empty, then wrong
        Dialog pay = payPasswordDialog(o);
        // An empty pay code is refused inside the dialog.
        pay.findViewById(R.id.pickgood_pay_dialog_sure_btn).performClick();
        waitForToast("请输入交易码");
        ((EditText) pay.findViewById(R.id.pickgoods_pay_dialog_et)).setText("654321");
        pay.findViewById(R.id.pickgood_pay_dialog_sure_btn).performClick();
        // A wrong pay code is refused by the server.
        waitForToast("交易密码错误");
        // Neither refusal touched the score.
        assertEquals(200, user().score);

        // too little score (1500 needed), on the list and on the detail page
        row(lv, 2).findViewById(R.id.to_exchange_order_item_btn).performClick();
        // The list refuses before opening any screen.
        waitForToast("积分不足");
        // Toasts are cleared, so the next wait needs a fresh toast from the detail page.
        ShadowToast.reset();
        lv.performItemClick(row(lv, 2), 2, 2);
        FindActionDetailActivity detail = follow(FindActionDetailActivity.class);
        click(detail, R.id.find_action_detail_commit_btn);
        waitForToast("积分不足");
        // Neither refusal started the order screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- helpers ----

    private MainActivity loginWithScore(int score) {
        // Creates the account with both login and pay passwords set to 123456 and the given score,
        // then logs in through the login screen.
        server.arrange(s -> {
            User u = s.addUser(PHONE, "123456");
            u.payPassword = "123456";
            u.score = score;
        });
        return loginAs(PHONE, "123456");
    }

    /**
     * Appends an address with fixed contact and location fields and the given default flag to
     * PHONE's list. The id comes from the state's counter, and rows follow this list's order.
     */
    private static void address(State s, String name, boolean isDefault) {
        Address a = new Address();
        a.id = s.nextId();
        a.name = name;
        a.phone = "13911112222";
        a.province = "浙江省";
        a.city = "杭州市";
        a.area = "西湖区";
        a.address = "文三路100号";
        a.postcode = "310012";
        a.isDefault = isDefault;
        s.user(PHONE).addresses.add(a);
    }

    /**
     * Read through arrange; the one-element array carries the result out of the lambda.
     */
    private User user() {
        User[] u = new User[1];
        server.arrange(s -> u[0] = s.user(PHONE));
        return u[0];
    }

    /**
     * Copied into a new list, so its size and order stay as they were at the time of the call.
     */
    private List<Address> addresses() {
        List<Address> list = new ArrayList<>();
        server.arrange(s -> list.addAll(s.user(PHONE).addresses));
        return list;
    }

    /** Mine → 设置 → the address manager. */
    private ActivityController<AddressManagerActivity> openAddressList(MainActivity main) {
        click(main, R.id.main_mine_tab_tv);
        click(main, R.id.mine_setting_iv);
        click(follow(SettingActivity.class), R.id.mine_address_layout);
        // open() keeps the controller so tests can stop and restart the list.
        return open(AddressManagerActivity.class);
    }

    /** The Find tab's list once loaded. */
    private ListView scoreGoods(MainActivity main) {
        click(main, R.id.main_find_tab_tv);
        ListView lv = main.findViewById(R.id.findfragment_lv);
        // rows() is -1 before the adapter is set, so this waits for loaded, non-empty data.
        waitUntil("the score goods", () -> lv.getAdapter() != null && rows(lv) > 0);
        return lv;
    }

    /**
     * Remembers the latest dialog before the click, so an older dialog, or null, is never taken
     * for the new one.
     */
    private Dialog payPasswordDialog(Activity a) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(a, R.id.find_order_commit_exchange_btn);
        waitUntil("the pay password dialog", () -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    /** As follow(), keeping the controller so the test can move the screen's lifecycle as the system would. */
    private <T extends Activity> ActivityController<T> open(Class<T> expected) {
        Intent[] next = new Intent[1];
        // Each poll removes one started intent. The first non-null one is kept and must be of the
        // expected class.
        waitUntil("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        // setup() takes the screen through create, start and resume, and makes it visible.
        ActivityController<T> c = Robolectric.buildActivity(expected, next[0]).setup();
        opened.add(c);
        return c;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Returns -1 when there is no adapter, so 0 always means loaded and empty.
     */
    private static int rows(ListView lv) {
        return lv.getAdapter() == null ? -1 : lv.getAdapter().getCount();
    }

    /**
     * Builds a fresh view from the adapter rather than using the one on screen. Clicks on it reach
     * whatever listeners getView sets.
     */
    private static View row(ListView lv, int i) {
        return lv.getAdapter().getView(i, null, lv);
    }

    /**
     * Returns null past the last row, which is why conditions put the literal first in equals.
     */
    private static String rowText(ListView lv, int i, int id) {
        return i < rows(lv) ? ((TextView) row(lv, i).findViewById(id)).getText().toString() : null;
    }

    /**
     * The drawable's resource id, as recorded by Robolectric's shadow.
     */
    private static int drawableId(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** 确定 on the province, city and area picker, keeping the wheels where they are. */
    private static void pickerSubmit() {
        ArrayList<View> found = new ArrayList<>();
        // Searches the latest dialog's views for the text 确定 and clicks the first match. The main
        // looper then idles to run any posted work.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the Find tab's list down as a finger would, far enough to start a refresh. */
    private void pull(MainActivity main) {
        SwipeRefreshLayout srl = main.findViewById(R.id.find_srl);
        long t = SystemClock.uptimeMillis();
        // Touches down at y = 10, moves in 20-pixel steps up to 600, and lifts there: a 590-pixel
        // drag with rising timestamps.
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        // The layout must already show refreshing after the up event.
        assertTrue(srl.isRefreshing());
        // the library calls the listener when its spinner animation ends; Robolectric does not play it
        try {
            // mListener is private, so reflection fetches the listener the app set. Calling it
            // runs the reload that the end of the animation would start.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // Wrapped so that a missing field fails the test.
            throw new AssertionError(e);
        }
        // Runs the work the refresh posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
