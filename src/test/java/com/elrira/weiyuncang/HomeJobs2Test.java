/*
 * Drives the app's home-screen jobs from login under Robolectric against a server whose State each
 * test arranges first: buying goods now into a pick-up code or the cloud warehouse, redeeming
 * pick-up codes, moving goods out of the warehouse, buying an agency level, and the result
 * screens. Each test starts with payUser, which seeds one user and logs in. It then walks the
 * screens through the helpers row, tap, payPassword, buyNow and warehouse. Finally it checks the
 * server's orders, codes, balances and depot. The screens and the assertions use the same server
 * State, so each check sees what the app's requests changed.
 */
package com.elrira.weiyuncang;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.elrira.weiyuncang.activity.MainActivity;
import com.elrira.weiyuncang.activity.homeactivities.AgencyOpenActivity;
import com.elrira.weiyuncang.activity.homeactivities.GoodsOrderActivity;
import com.elrira.weiyuncang.activity.homeactivities.HomeDetailActivity;
import com.elrira.weiyuncang.activity.homeactivities.InputPickGoodsActivity;
import com.elrira.weiyuncang.activity.homeactivities.OpenDetailActivity;
import com.elrira.weiyuncang.activity.homeactivities.PickGoodsActivity;
import com.elrira.weiyuncang.activity.homeactivities.PickOrderActivity;
import com.elrira.weiyuncang.activity.homeactivities.StorageActivity;
import com.elrira.weiyuncang.activity.homeactivities.StorageOrderActivity;
import com.elrira.weiyuncang.activity.homeactivities.SubmitFailActivity;
import com.elrira.weiyuncang.activity.homeactivities.SubmitSuccessActivity;
import com.elrira.weiyuncang.activity.mineactivitys.OrderActivity;
import com.elrira.weiyuncang.activity.mineactivitys.PWPaySettingsActivity;
import com.elrira.weiyuncang.activity.mineactivitys.PickActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.PaySuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home jobs from a pick-up code bought now to the agency upgrade and the result screens, from the program's start. */
public class HomeJobs2Test extends AppTestBase {

    /**
     * Every test seeds and logs in with this one phone, and me() looks the user up by it, so both
     * must stay the same.
     */
    private static final String PHONE = "13900000201";

    /** A user with the pay password 123456 and one address, changed as the job needs, logged in. */
    private MainActivity payUser(String level, Consumer<State.User> change) {
        // The arrangement runs before login, so the app sees the level, password and address from
        // its first request; change runs last and may override any of them.
        server.arrange(s -> {
            State.User u = s.addUser(PHONE, "123456");
            u.levelName = level;
            u.payPassword = "123456";
            // The address is given up front because redeeming and sending both need one;
            // pickupCodeStates empties the list to test that rule.
            giveAddress(s, u);
            change.accept(u);
        });
        MainActivity main = loginAs(PHONE, "123456");
        settle();
        return main;
    }

    /**
     * Builds one address and adds it to the user, then leaves State.ensureDefault to settle the
     * default; pickupCodeStates reuses it after clearing the list.
     */
    private void giveAddress(State s, State.User u) {
        State.Address a = new State.Address();
        a.id = s.nextId();
        a.name = "李四";
        a.phone = PHONE;
        a.province = "浙江省";
        a.city = "杭州市";
        a.area = "西湖区";
        a.address = "文三路1号";
        u.addresses.add(a);
        State.ensureDefault(u);
    }

    private State.User me() {
        // Reads the live server user, so values asserted through it show what the app's requests
        // did, not what was seeded.
        return server.state.user(PHONE);
    }

    /** The row at this position, laid out as the screen would. */
    private View row(Activity a, int listId, int position) {
        RecyclerView rv = a.findViewById(listId);
        // Waits until the adapter holds the wanted position, since these lists fill from server
        // answers after the screen opens.
        waitUntil("the list", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        // The list is measured and laid out here so that it has child views, because
        // findViewByPosition only returns rows that were laid out; 8000 pixels of height lets
        // every row of these short lists in.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private void tap(View v, int id) {
        v.findViewById(id).performClick();
        // Settling after the click lets the counts, carriage and toasts the click sets off update
        // before the next check reads them.
        settle();
    }

    /** Types the pay password into the dialog the pay-password flow opens and confirms it. */
    private void payPassword(String word) {
        // Waits for a showing dialog that has the password field, not just any dialog, because the
        // pay chooser or a hint dialog may be the latest one.
        waitUntil("the pay-password dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.pickgoods_pay_dialog_et) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.pickgoods_pay_dialog_et)).setText(word);
        d.findViewById(R.id.pickgood_pay_dialog_sure_btn).performClick();
        settle();
    }

    /** Home's first goods (the tea cake at 168.00), bought now: the order page once its total is in. */
    private GoodsOrderActivity buyNow(MainActivity main, String total) {
        // Row 0 of the home list is the tea cake; its total with carriage depends on the level:
        // 178.0 for NORMAL, 169.6 for MEMBER, 152.8 for VIP1.
        row(main, R.id.home_show_recyclerview, 0).performClick();
        HomeDetailActivity detail = follow(HomeDetailActivity.class);
        settle();
        click(detail, R.id.home_details_buy_btn);
        GoodsOrderActivity order = follow(GoodsOrderActivity.class);
        // The total is filled in only after the order page has loaded the level and prices, so
        // callers pass the text to wait for.
        waitUntil("the total", () -> text(order, R.id.goodsorder_totalmoney_tv).equals(total));
        return order;
    }

    @Test
    public void buyNowIntoPickupCodeNormal() { // NORMAL: Alipay, then the gateway tells the server
        MainActivity main = payUser("NORMAL", u -> {
        });
        GoodsOrderActivity order = buyNow(main, "178.0");
        // A NORMAL user has no balance or coins here, so Alipay is chosen before the code is
        // produced.
        click(order, R.id.goodsorder_choosepay_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pay_ali_btn).performClick();
        click(order, R.id.goodsorder_produce_code_btn);
        // Makes the Alipay task answer paid for this test; the finally block puts it back so the
        // static flag cannot reach later tests that expect unpaid.
        PayTask.paid = true;
        try {
            payPassword("123456");
            waitForToast("创建成功");
            PaySuccessActivity paid = follow(PaySuccessActivity.class);
            // The order stays UNPAID on the server after the app's payment succeeded: 168.00 plus
            // 10.00 carriage gives 178.00, and only markPaid below changes the status.
            State.Order o = server.state.orders.get(server.state.orders.size() - 1);
            assertEquals("PICKUP ALIPAY 178.00 UNPAID", o.targetType + " " + o.payMethod + " " + o.payMoney + " " + o.status);
            // Plays the payment notice the server would receive, so the pick-up code exists before
            // the pick list is opened.
            server.arrange(s -> s.markPaid(o));
            click(paid, R.id.shopcatr_order_pay_to_order_tv);
            PickActivity pick = follow(PickActivity.class);
            View code = row(pick, R.id.mine_pick_left_rv, 0);
            // The newest code on the server must be the first row of the pick list.
            assertEquals(server.state.pickupCodes.get(server.state.pickupCodes.size() - 1).code, text(code, R.id.item_pick_code_tv));
        } finally {
            PayTask.paid = false;
        }
    }

    @Test
    public void buyNowIntoPickupCodeMember() { // MEMBER paying wholly from the balance
        // 500 covers the 169.60 total, so the balance alone pays and no other method is needed.
        MainActivity main = payUser("MEMBER", u -> u.money = new BigDecimal("500"));
        GoodsOrderActivity order = buyNow(main, "169.6");
        // Turning the balance on and producing the code opens the password dialog; the test
        // cancels it to check that the page recovers.
        click(order, R.id.goodsorder_account_switch);
        click(order, R.id.goodsorder_produce_code_btn);
        // the password dialog cancelled and the balance turned off: the pay chooser is free again
        waitUntil("the pay-password dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.pickgood_pay_dialog_cancel_btn).performClick();
        // With the balance off again nothing pays, so producing the code asks for a pay method,
        // and the chooser must be enabled again after the cancel.
        click(order, R.id.goodsorder_account_switch);
        click(order, R.id.goodsorder_produce_code_btn);
        waitForToast("请选择支付方式");
        assertTrue(order.findViewById(R.id.goodsorder_choosepay_tv).isEnabled());
        click(order, R.id.goodsorder_account_switch);
        click(order, R.id.goodsorder_produce_code_btn);
        payPassword("123456");
        SubmitSuccessActivity done = follow(SubmitSuccessActivity.class);
        // 168.00 × 0.95 = 159.60, plus 10.00 carriage gives 169.60; 500.00 − 169.60 = 330.40.
        assertEquals(new BigDecimal("330.40"), me().money);
        State.PickupCode made = server.state.pickupCodes.get(server.state.pickupCodes.size() - 1);
        // A code bought this way starts UNUSED.
        assertEquals("UNUSED", made.status);
        // The success screen's home link leads back to MainActivity, and the mine tab's pick entry
        // must list the new code first.
        click(done, R.id.submit_success_gohome_tv);
        main = follow(MainActivity.class);
        click(main, R.id.main_mine_tab_tv);
        settle();
        click(main, R.id.mine_pick_layout);
        PickActivity pick = follow(PickActivity.class);
        assertEquals(made.code, text(row(pick, R.id.mine_pick_left_rv, 0), R.id.item_pick_code_tv));
    }

    @Test
    public void buyNowIntoCloudWarehouse() {
        // VIP1 pays only with coins, so producing the code without the coin switch gives a toast.
        MainActivity main = payUser("VIP1", u -> u.coin = new BigDecimal("1000"));
        GoodsOrderActivity order = buyNow(main, "152.8");
        click(order, R.id.goodsorder_produce_code_btn);
        waitForToast("请使用云币支付");
        click(order, R.id.goodsorder_yun_switch);
        click(order, R.id.goodsorder_produce_code_btn);
        payPassword("123456");
        waitForToast("存入云仓，不产生运费！");
        SubmitSuccessActivity done = follow(SubmitSuccessActivity.class);
        // 1000.00 − 857.20 = 142.80, which is 168.00 × 0.85 without the 10.00 carriage in the
        // 152.8 total, matching the toast that storing in the warehouse costs no freight.
        assertEquals(new BigDecimal("857.20"), me().coin);
        click(done, R.id.submit_success_gohome_tv);
        MainActivity home = follow(MainActivity.class);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("home").isVisible());
        settle();
        click(home, R.id.home_rgp_storage_iv);
        StorageActivity storage = follow(StorageActivity.class);
        // The stored tea becomes the warehouse's first row with one case.
        View tea = row(storage, R.id.storage_recyclerview, 0);
        assertEquals("云南普洱熟茶饼", text(tea, R.id.item_storage_title_tv));
        assertEquals("1", text(tea, R.id.item_storage_numcase_tv));
    }

    @Test
    public void pickupCodeInputScreenHandsOnTheCodeAndGoesBack() {
        // Opened on its own rather than from home, so the test checks only how the typed code is
        // handed on and the back button.
        InputPickGoodsActivity input = Robolectric.buildActivity(InputPickGoodsActivity.class).setup().get();
        type(input, R.id.input_pickgoods_et, "AB12CD");
        click(input, R.id.input_pickgoods_btn);
        // The typed code reaches the pick-goods screen's field unchanged.
        assertEquals("AB12CD", text(follow(PickGoodsActivity.class), R.id.pickgoods_yard_et));
        click(input, R.id.common_top_back_iv);
        assertTrue(input.isFinishing());
    }

    @Test
    public void redeemPickupCode() {
        MainActivity main = payUser("NORMAL", u -> {
        });
        String[] codes = new String[2];
        server.arrange(s -> {
            // Arranged after login so both codes belong to the logged-in user: one UNUSED for
            // three of goods 2, and one marked USED.
            codes[0] = s.newPickupCode(me(), new ArrayList<>(List.of(State.line(s.goods(2), 3)))).code;
            State.PickupCode used = s.newPickupCode(me(), new ArrayList<>(List.of(State.line(s.goods(1), 1))));
            used.status = "USED";
            codes[1] = used.code;
        });
        click(main, R.id.home_rgp_pick_iv);
        PickGoodsActivity pick = follow(PickGoodsActivity.class);
        // Four entries in turn: empty, unknown, used, then the good code; each refusal must leave
        // the page usable for the next entry.
        click(pick, R.id.pickgoods_yard_sure_btn);
        waitForToast("请输入提货码");
        type(pick, R.id.pickgoods_yard_et, "NOSUCHCODE");
        click(pick, R.id.pickgoods_yard_sure_btn);
        waitForToast("提货码有误，请输入正确提货码");
        type(pick, R.id.pickgoods_yard_et, codes[1]);
        click(pick, R.id.pickgoods_yard_sure_btn);
        waitForToast("提货码已使用！");
        type(pick, R.id.pickgoods_yard_et, codes[0]);
        click(pick, R.id.pickgoods_yard_sure_btn);
        // The bottom bar becomes visible only once the code's goods are loaded.
        waitUntil("the goods", () -> pick.findViewById(R.id.pickgoods_temp_allbottom_layout).getVisibility() == View.VISIBLE);
        View goods = row(pick, R.id.pickgoods_show_recycler, 0);
        assertEquals("五常稻花香大米", text(goods, R.id.item_pickgoods_name_tv));
        assertEquals("3", text(goods, R.id.item_pickgoods_goods_num_tv));
        // 3 × 89.90 = 269.70, using the rice price shown on the home list.
        assertEquals("¥269.70", text(pick, R.id.pickgoods_total_money_tv));
        click(pick, R.id.pickgoods_pay_btn);
        PickOrderActivity order = follow(PickOrderActivity.class);
        settle();
        assertEquals("¥269.70", text(order, R.id.pickorder_pay_money_tv));
        click(order, R.id.pickorder_pick_btn);
        payPassword("123456");
        follow(SubmitSuccessActivity.class);
        // Paying marks the code USED, and the new order is a pick-up order to the seeded address
        // for the same three pieces.
        assertEquals("USED", server.state.pickupCode(codes[0]).status);
        State.Order o = server.state.orders.get(server.state.orders.size() - 1);
        assertEquals("PICKUP 李四 3", o.sourceType + " " + o.address.name + " " + o.lines.get(0).number);
    }

    @Test
    public void cloudWarehouse() {
        MainActivity main = payUser("VIP1", u -> {
        });
        server.arrange(s -> {
            // Two of goods 1 and one of goods 3; the tea is row 0 and the apples are row 1.
            s.addToDepot(me(), 1, 2);
            s.addToDepot(me(), 3, 1);
        });
        click(main, R.id.home_rgp_storage_iv);
        StorageActivity storage = follow(StorageActivity.class);
        View tea = row(storage, R.id.storage_recyclerview, 0);
        assertEquals("云南普洱熟茶饼", text(tea, R.id.item_storage_title_tv));
        assertEquals("2", text(tea, R.id.item_storage_numcase_tv));
        // The chosen number starts at the stored count of 2.
        assertEquals("2", text(tea, R.id.item_storage_number_tv));
        // + cannot pass the stored count and − cannot go below one; each refusal shows as a toast.
        tap(tea, R.id.item_storage_add_iv);
        waitForToast("已经加到最大数量");
        tap(tea, R.id.item_storage_sub_iv);
        assertEquals("1", text(tea, R.id.item_storage_number_tv));
        tap(tea, R.id.item_storage_sub_iv);
        waitForToast("商品数至少为一件");
        // One tea ticked costs the first-piece 10.00; ticking one apple as well makes two pieces,
        // 10.00 + 2.00 = 12.00.
        tap(tea, R.id.item_storage_checkbox);
        waitUntil("the carriage", () -> text(storage, R.id.storage_carragemoney_tv).equals("¥10.00"));
        View apples = row(storage, R.id.storage_recyclerview, 1);
        tap(apples, R.id.item_storage_checkbox);
        waitUntil("the carriage", () -> text(storage, R.id.storage_carragemoney_tv).equals("¥12.00"));
        // + and − on a ticked row count again: two teas pass the free-carriage line
        tap(tea, R.id.item_storage_add_iv);
        waitUntil("the carriage after +", () -> text(storage, R.id.storage_carragemoney_tv).equals("¥0.00"));
    }

    /** Home's 云仓 with this depot, the first row's quantity lowered by `fewer`, then ticked. */
    private StorageActivity warehouse(MainActivity main, int fewer, String carriage) {
        // Taps − on row 0 `fewer` times and then ticks it; the caller passes the carriage text to
        // wait for, since the carriage is recomputed after the tick.
        click(main, R.id.home_rgp_storage_iv);
        StorageActivity storage = follow(StorageActivity.class);
        View first = row(storage, R.id.storage_recyclerview, 0);
        // fewer must leave at least one piece, because − refuses to go below one.
        for (int i = 0; i < fewer; i++) {
            tap(first, R.id.item_storage_sub_iv);
        }
        tap(first, R.id.item_storage_checkbox);
        waitUntil("the carriage", () -> text(storage, R.id.storage_carragemoney_tv).equals(carriage));
        return storage;
    }

    @Test
    public void warehouseToPickupCode() {
        MainActivity main = payUser("VIP1", u -> {
            // The depot holds three of goods 2, and 100 coins pay the carriage.
            u.coin = new BigDecimal("100");
            u.depot.put(2, 3);
        });
        // Opened once before anything is ticked, to check that the create-code button refuses with
        // nothing chosen; warehouse then opens the screen again.
        click(main, R.id.home_rgp_storage_iv);
        StorageActivity empty = follow(StorageActivity.class);
        settle();
        click(empty, R.id.storage_creat_pickcode_btn);
        waitForToast("请选择商品");
        // 3 − 1 = 2 pieces ticked: 10.00 + 2.00 = 12.00 carriage.
        StorageActivity storage = warehouse(main, 1, "¥12.00");
        click(storage, R.id.storage_creat_pickcode_btn);
        payPassword("123456");
        PickActivity pick = follow(PickActivity.class);
        State.PickupCode made = server.state.pickupCodes.get(server.state.pickupCodes.size() - 1);
        assertEquals(made.code, text(row(pick, R.id.mine_pick_left_rv, 0), R.id.item_pick_code_tv));
        // The code holds the two chosen pieces, one piece stays in the depot, and 100.00 − 12.00 =
        // 88.00 coins remain.
        assertEquals("2", String.valueOf(made.lines.get(0).number));
        assertEquals(Integer.valueOf(1), me().depot.get(2));
        assertEquals(new BigDecimal("88.00"), me().coin);
    }

    @Test
    public void warehouseToAddress() {
        MainActivity main = payUser("VIP1", u -> {
            u.coin = new BigDecimal("100");
            u.depot.put(3, 2);
        });
        click(main, R.id.home_rgp_storage_iv);
        StorageActivity empty = follow(StorageActivity.class);
        settle();
        // Sending with nothing ticked gives its own toast, different from the create-code one.
        click(empty, R.id.storage_send_btn);
        waitForToast("请选择需要发货的商品");
        // Both stored pieces are ticked: 10.00 + 2.00 = 12.00.
        StorageActivity storage = warehouse(main, 0, "¥12.00");
        click(storage, R.id.storage_send_btn);
        StorageOrderActivity send = follow(StorageOrderActivity.class);
        settle();
        // The send page asks for the same 12.00, and its row at position 1 is the apple goods.
        assertEquals("12.00", text(send, R.id.storageorder_pay_money_tv));
        assertEquals("阿克苏冰糖心苹果", text(row(send, R.id.storageorder_recyclerview, 1), R.id.item_storageorder_title_tv));
        click(send, R.id.storageorder_sure_btn);
        payPassword("123456");
        SubmitSuccessActivity done = follow(SubmitSuccessActivity.class);
        click(done, R.id.submit_success_seeorder_tv);
        follow(OrderActivity.class);
        State.Order o = server.state.orders.get(server.state.orders.size() - 1);
        // Sending the whole stored count removes the goods key from the depot instead of leaving
        // zero.
        assertEquals("CLOUD 李四 2 UNDELIVER", o.sourceType + " " + o.address.name + " " + o.lines.get(0).number + " " + o.status);
        assertNull(me().depot.get(3));
    }

    /** Home's 代理 icon: the agency screen once its tabs and fees are in. */
    private AgencyOpenActivity agency(MainActivity main) {
        // Waits for four tabs and for the 30000 fee shown before the test selects any tab.
        click(main, R.id.home_rgp_agency_iv);
        AgencyOpenActivity agency = follow(AgencyOpenActivity.class);
        TabLayout tabs = agency.findViewById(R.id.agency_open_tab);
        waitUntil("the tabs and fees", () -> tabs.getTabCount() == 4 && text(agency, R.id.agency_open_money_tv).equals("30000"));
        return agency;
    }

    /** 初级云商 bought with Alipay, which answers unpaid. */
    private SubmitFailActivity buyVip1(AgencyOpenActivity agency) {
        ((TabLayout) agency.findViewById(R.id.agency_open_tab)).getTabAt(2).select();
        // Tab 2 is 初级云商; here the password comes before the pay chooser, the reverse of the goods
        // order page.
        click(agency, R.id.agency_open_open_btn);
        payPassword("123456");
        // The latest dialog is still the password one until the chooser opens, so the test waits
        // for the Alipay button.
        waitUntil("the pay chooser", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pay_ali_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pay_ali_btn).performClick();
        // Alipay answers unpaid unless PayTask.paid is set, so this flow ends on the fail screen.
        return follow(SubmitFailActivity.class);
    }

    private String loaded(AgencyOpenActivity agency) {
        // The shadow WebView records the last URL loaded, which tells which help page the selected
        // tab shows.
        return shadowOf((WebView) agency.findViewById(R.id.agency_open_show_webview)).getLastLoadedUrl();
    }

    @Test
    public void agencyUpgrade() {
        // A bound upline invite code lets the open button go on to paying instead of showing the
        // join dialog.
        AgencyOpenActivity agency = agency(payUser("MEMBER", u -> u.upInviteCode = "WYC888"));
        TabLayout tabs = agency.findViewById(R.id.agency_open_tab);
        assertEquals("精英云商 高级云商 初级云商 会员", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " "
                + tabs.getTabAt(2).getText() + " " + tabs.getTabAt(3).getText());
        assertEquals("file:///android_asset/vipagency.html", loaded(agency));
        // The phone is shown with its middle four digits masked.
        assertEquals("139****0201", text(agency, R.id.agency_open_phone_tv));
        waitUntil("the avatar", () -> ((ImageView) agency.findViewById(R.id.agency_open_image_civ)).getDrawable() != null);
        // a MEMBER sees the buy bar on the higher levels only
        tabs.getTabAt(3).select();
        assertEquals(View.GONE, agency.findViewById(R.id.agency_open_bottomtemp_layout).getVisibility());
        tabs.getTabAt(2).select();
        assertEquals(View.VISIBLE, agency.findViewById(R.id.agency_open_bottomtemp_layout).getVisibility());
        // Selecting tab 2 switches the fee to 10000 and the page to the normal agency page.
        assertEquals("10000", text(agency, R.id.agency_open_money_tv));
        assertEquals("file:///android_asset/normalagency.html", loaded(agency));
        click(agency, R.id.agency_open_helpdoc_tv);
        follow(OpenDetailActivity.class);
        buyVip1(agency);
        State.Order o = server.state.orders.get(server.state.orders.size() - 1);
        // The agency order is recorded as UNPAID for 10000.00 through Alipay, and the user's level
        // stays MEMBER while it is unpaid.
        assertEquals("PROXY VIP1 ALIPAY 10000.00 UNPAID", o.buyType + " " + o.levelName + " " + o.payMethod + " " + o.payMoney + " " + o.status);
        assertEquals("MEMBER", me().levelName);
    }

    @Test
    public void resultScreens() { // the success screen's links run at the ends of buyNowIntoCloudWarehouse and warehouseToAddress
        // The fail screen's home link must bring back the home fragment.
        SubmitFailActivity fail = buyVip1(agency(payUser("MEMBER", u -> u.upInviteCode = "WYC888")));
        click(fail, R.id.submit_fail_gohome_tv);
        MainActivity main = follow(MainActivity.class);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home").isVisible());
        settle();
        // A second failed purchase, started from the same home screen, checks the other link.
        fail = buyVip1(agency(main));
        click(fail, R.id.submit_fail_seeorder_tv);
        OrderActivity orders = follow(OrderActivity.class);
        // the order list holds goods and coin orders: these agency orders are not in it
        RecyclerView list = orders.findViewById(R.id.mine_order_content_rv);
        waitUntil("the orders", () -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void stockLimits() {
        // the goods leave the depot as it is then, not as the screen listed it
        MainActivity main = payUser("VIP1", u -> {
            // Two teas, whose carriage is 0.00 because they pass the free line seen in
            // cloudWarehouse.
            u.coin = new BigDecimal("100");
            u.depot.put(1, 2);
        });
        StorageActivity storage = warehouse(main, 0, "¥0.00");
        // The depot shrinks to one after the screen has listed two, so the request must be checked
        // against the stock at that moment.
        server.arrange(s -> me().depot.put(1, 1));
        int codes = server.state.pickupCodes.size();
        click(storage, R.id.storage_creat_pickcode_btn);
        payPassword("123456");
        waitForToast("云仓库存不足：云南普洱熟茶饼");
        // The refused request makes no code and leaves the depot and the coins as they were.
        assertEquals(codes, server.state.pickupCodes.size());
        assertEquals(Integer.valueOf(1), me().depot.get(1));
        assertEquals(new BigDecimal("100"), me().coin);
    }

    @Test
    public void warehouseCarriage() {
        // first piece 10, each further 2, free from 299 of goods; none ticked hides it; paid in coins on leaving
        MainActivity main = payUser("VIP1", u -> {
            // 11 coins are less than the 12.00 carriage for two of goods 3, so the first send is
            // refused.
            u.coin = new BigDecimal("11");
            u.depot.put(3, 2);
            u.depot.put(6, 1);
        });
        StorageActivity storage = warehouse(main, 0, "¥12.00");
        // Row 1 holds goods 6; ticking it as well lifts the goods value past the free line, so the
        // carriage becomes 0.00.
        View tea = row(storage, R.id.storage_recyclerview, 1);
        tap(tea, R.id.item_storage_checkbox);
        waitUntil("free carriage", () -> text(storage, R.id.storage_carragemoney_tv).equals("¥0.00"));
        tap(tea, R.id.item_storage_checkbox);
        waitUntil("the carriage", () -> text(storage, R.id.storage_carragemoney_tv).equals("¥12.00"));
        tap(row(storage, R.id.storage_recyclerview, 0), R.id.item_storage_checkbox);
        // With nothing ticked the carriage is hidden, not shown as zero.
        assertEquals(View.INVISIBLE, storage.findViewById(R.id.storage_carragemoney_tv).getVisibility());
        tap(row(storage, R.id.storage_recyclerview, 0), R.id.item_storage_checkbox);
        waitUntil("the carriage", () -> text(storage, R.id.storage_carragemoney_tv).equals("¥12.00"));
        click(storage, R.id.storage_send_btn);
        StorageOrderActivity send = follow(StorageOrderActivity.class);
        settle();
        // The send page lists the carriage as its own row, at position 2.
        assertEquals("¥12.00", text(row(send, R.id.storageorder_recyclerview, 2), R.id.item_storage_carrage_tv));
        click(send, R.id.storageorder_sure_btn);
        payPassword("123456");
        waitForToast("云币不足，请充值");
        // The coins are raised to 20 on the server while the send page stays open, and the second
        // attempt uses the new amount.
        server.arrange(s -> me().coin = new BigDecimal("20"));
        click(send, R.id.storageorder_sure_btn);
        payPassword("123456");
        follow(SubmitSuccessActivity.class);
        // 20.00 − 12.00 = 8.00; goods 6 was never sent and keeps its one piece.
        assertEquals(new BigDecimal("8.00"), me().coin);
        assertEquals(Integer.valueOf(1), me().depot.get(6));
    }

    @Test
    public void pickupCodeStates() {
        // looked up as typed in any case; redeeming needs an address, a pay password and a code still UNUSED
        MainActivity main = payUser("NORMAL", u -> {
        });
        // One piece of goods 5; the address list is emptied so that the address rule is met first.
        String[] code = new String[1];
        server.arrange(s -> {
            code[0] = s.newPickupCode(me(), new ArrayList<>(List.of(State.line(s.goods(5), 1)))).code;
            me().addresses.clear();
        });
        click(main, R.id.home_rgp_pick_iv);
        PickGoodsActivity pick = follow(PickGoodsActivity.class);
        // Typed in lower case, yet the lookup still finds the code and shows 98.00.
        type(pick, R.id.pickgoods_yard_et, code[0].toLowerCase());
        click(pick, R.id.pickgoods_yard_sure_btn);
        waitUntil("the goods", () -> text(pick, R.id.pickgoods_total_money_tv).equals("¥98.00"));
        click(pick, R.id.pickgoods_pay_btn);
        PickOrderActivity noAddress = follow(PickOrderActivity.class);
        settle();
        click(noAddress, R.id.pickorder_pick_btn);
        // Without an address the pick button shows a hint dialog and starts nothing.
        assertEquals("请选择您的收货地址", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.hint_tv)).getText().toString());
        server.arrange(s -> {
            // The address comes back but the pay password is removed, so the pick button must send
            // the user to the pay-password settings.
            me().payPassword = null;
            giveAddress(s, me());
        });
        // The test goes through the pick-goods page again so that the new order page loads the
        // restored address.
        click(pick, R.id.pickgoods_pay_btn);
        PickOrderActivity order = follow(PickOrderActivity.class);
        settle();
        click(order, R.id.pickorder_pick_btn);
        follow(PWPaySettingsActivity.class);
        server.arrange(s -> me().payPassword = "123456");
        click(order, R.id.pickorder_pick_btn);
        // A wrong password gives a toast, and a second password can then be typed.
        payPassword("654321");
        waitForToast("交易密码错误");
        // The code is marked used on the server before the right password is given, so the refusal
        // comes at payment time.
        server.arrange(s -> s.pickupCode(code[0]).status = "USED");
        payPassword("123456");
        waitForToast("提货码已使用");
        // No further screen is started after the refusal.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
