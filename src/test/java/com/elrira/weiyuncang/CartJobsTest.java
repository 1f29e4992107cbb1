/*
 * Logs users made on the server replacement into the app from its launcher, fills their carts, and
 * drives the cart screen, the order page and the payment screens by clicking views, then checks
 * both the screen text and the orders and carts the server holds afterwards. The private helpers
 * build a flow: user arranges a user and logs in, openCart waits for the rows, toOrder ticks rows
 * and settles, payWith answers the pay password dialog, and lastOrder and inCart read the server's
 * state back. Alipay stays unpaid unless PayTask.paid is set, and WeChat unless WXAPIFactory.paid
 * is; the base class resets both after each test.
 */
package com.elrira.weiyuncang;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elrira.weiyuncang.activity.MainActivity;
import com.elrira.weiyuncang.activity.homeactivities.StorageActivity;
import com.elrira.weiyuncang.activity.mineactivitys.MinePayActivity;
import com.elrira.weiyuncang.activity.mineactivitys.OrderActivity;
import com.elrira.weiyuncang.activity.mineactivitys.PWPaySettingsActivity;
import com.elrira.weiyuncang.activity.mineactivitys.PickActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.AddressManagerActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.PayFailedActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.PaySuccessActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.ShoppingCartOrderActivity;
import com.elrira.weiyuncang.entity.TargetType;
import com.elrira.weiyuncang.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.math.BigDecimal;
import java.util.function.Consumer;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart and payment jobs, from the program's start, and the rules they rest on. */
public class CartJobsTest extends AppTestBase {

    /**
     * The cart arguments are read as pairs of goods id then quantity, so "3, 2, 2, 1" means two of
     * goods 3 and one of goods 2; an odd count would fail on cart[i + 1]. Every user gets the
     * password 123456, and more runs after the cart is filled, so it can change anything set here.
     */
    private MainActivity user(String phone, String level, Consumer<State.User> more, int... cart) {
        server.arrange(s -> {
            State.User u = s.addUser(phone, "123456");
            u.levelName = level;
            for (int i = 0; i < cart.length; i += 2) u.cart.put(cart[i], cart[i + 1]);
            more.accept(u);
        });
        return loginAs(phone, "123456");
    }

    /**
     * A single default address with a fixed id; the order page shows its name, and the province,
     * city, area and street joined with no separators.
     */
    private static void home(State.User u) {
        State.Address a = new State.Address();
        a.id = 900;
        a.name = "李四";
        a.phone = u.phone;
        a.province = "浙江省";
        a.city = "杭州市";
        a.area = "西湖区";
        a.address = "文三路1号";
        a.isDefault = true;
        u.addresses.add(a);
    }

    /**
     * The money goes in as a BigDecimal taken from the string, so "20" keeps its exact value; the
     * pay password matches the login password and the dialog answers below.
     */
    private static Consumer<State.User> ready(String money) {
        return u -> {
            u.money = new BigDecimal(money);
            u.payPassword = "123456";
            home(u);
        };
    }

    /**
     * Waits for the adapter to hold the expected number of rows, then settles again and again
     * until the adapter object stops changing, so the rows returned belong to the last load and
     * not to one about to be replaced.
     */
    private ListView openCart(MainActivity main, int rows) {
        click(main, R.id.main_shop_tab_tv);
        ListView lv = main.findViewById(R.id.shop_main_lv);
        waitUntil("cart rows", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == rows);
        ListAdapter last;
        do { // onActivityCreated and onResume each load the list: the later load replaces the rows
            last = lv.getAdapter();
            settle();
        } while (last != lv.getAdapter());
        assertEquals(rows, last.getCount());
        return lv;
    }

    /**
     * A ListView or RecyclerView creates no child views until it is laid out, so when the wanted
     * position is missing it is measured and laid out at a fixed 480 by 1600 before the child is
     * read.
     */
    private View child(ViewGroup list, int i) {
        if (list.getChildCount() <= i) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 1600);
        }
        return list.getChildAt(i);
    }

    /**
     * Settles after the click because a tick, a quantity change or a delete can send a request
     * whose reply updates the row and the totals.
     */
    private void press(View row, int id) {
        row.findViewById(id).performClick();
        settle();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Ticks the rows and settles: the order page once its pay method and sums are known. */
    private ShoppingCartOrderActivity toOrder(MainActivity main, int rows, int... ticked) {
        ListView lv = openCart(main, rows);
        for (int i : ticked) press(child(lv, i), R.id.item_shopcart_goods_check_cb);
        click(main, R.id.shop_main_settlement_btn);
        ShoppingCartOrderActivity order = follow(ShoppingCartOrderActivity.class);
        // The sum reads ￥0.0 until the order page has its pay method and sums, so waiting for any
        // other value means the figures below are final.
        waitUntil("the sum to pay", () -> !"￥0.0".equals(text(order, R.id.shop_main_pay_money_number_tv)));
        return order;
    }

    /**
     * The latest dialog is kept before the click and compared by identity, because an earlier
     * dialog stays the latest one until a new dialog is shown.
     */
    private void payWith(ShoppingCartOrderActivity order, int button, String password) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(order, button);
        waitUntil("the pay password dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.pickgoods_pay_dialog_et)).setText(password);
        dialog.findViewById(R.id.pickgood_pay_dialog_sure_btn).performClick();
        settle();
    }

    private void chooseWechat(ShoppingCartOrderActivity order) {
        click(order, R.id.pay_select_tv);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popupwindow_pay_wechat_btn).performClick();
        assertEquals("微信支付", text(order, R.id.pay_select_tv));
    }

    /**
     * Walks every order of this user and overwrites found[0] each time, so the result is the last
     * matching order in the server's list, or null if the user has none.
     */
    private State.Order lastOrder(String phone) {
        State.Order[] found = new State.Order[1];
        server.arrange(s -> s.orders.stream().filter(o -> o.userId == s.user(phone).id).forEach(o -> found[0] = o));
        return found[0];
    }

    /**
     * The one-element arrays carry the result out of the arrange lambda, which can only capture
     * effectively final locals.
     */
    private boolean inCart(String phone, int goodsId) {
        boolean[] found = new boolean[1];
        server.arrange(s -> found[0] = s.user(phone).cart.containsKey(goodsId));
        return found[0];
    }

    @Test
    public void cartListsRowsAndTotals() {
        // Goods 3 costs 59.80, so two make 119.6 and three make 179.4; the reduce button is
        // pressed three times from 3 and stops at 1. With one of goods 3 and one of goods 2
        // ticked, the total is ￥149.70, and the member's 9.5 discount turns it into 149.70 × 0.95
        // = 142.215.
        MainActivity main = user("13900000101", "MEMBER", u -> { }, 3, 2, 2, 1);
        ListView lv = openCart(main, 2);
        View r = child(lv, 0);
        assertEquals("阿克苏冰糖心苹果", text(r, R.id.item_shopcart_goods_title_tv));
        assertEquals("￥59.80", text(r, R.id.item_shopcart_goods_price_tv));
        assertEquals("5kg/箱", text(r, R.id.item_shopcart_goods_specification_tv));
        assertEquals("2", text(r, R.id.item_shopcart_goods_number_tv));
        assertEquals("￥119.6", text(r, R.id.item_shopcart_little_total_of_money_tv));
        ImageView cover = r.findViewById(R.id.item_shopcart_goods_cover_pic_iv);
        waitUntil("the cover", () -> cover.getDrawable() != null);
        press(r, R.id.item_shopcart_goods_number_increase_iv);
        assertEquals("￥179.4", text(r, R.id.item_shopcart_little_total_of_money_tv));
        for (int i = 0; i < 3; i++) press(r, R.id.item_shopcart_goods_number_reduce_iv);
        assertEquals("1", text(r, R.id.item_shopcart_goods_number_tv)); // never below 1
        assertEquals("小计(1件)", text(r, R.id.item_shopcart_little_total_of_number_tv));
        press(r, R.id.item_shopcart_goods_check_cb);
        press(child(lv, 1), R.id.item_shopcart_goods_check_cb);
        assertEquals("￥149.70", text(main, R.id.shop_main_total_money_of_all_goods_tv));
        waitUntil("the member's price", () -> "￥142.215".equals(text(main, R.id.discountPrecent_tv)));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.user_is_normal_show_layout).getVisibility());
    }

    @Test
    public void deleteAsksThenRemovesTheRow() {
        // The stay button only closes the dialog and keeps both rows; the other button removes the
        // row on screen and then on the server, while goods 2 stays.
        MainActivity main = user("13900000102", "NORMAL", u -> { }, 3, 1, 2, 1);
        ListView lv = openCart(main, 2);
        press(child(lv, 0), R.id.item_shopcart_goods_delete_btn);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.findViewById(R.id.dialog_shopcart_delete_product_stay).performClick();
        assertFalse(ask.isShowing());
        assertEquals(2, lv.getAdapter().getCount());
        press(child(lv, 0), R.id.item_shopcart_goods_delete_btn);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_shopcart_delete_product_Cancel).performClick();
        settle();
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("五常稻花香大米", text(child(lv, 0), R.id.item_shopcart_goods_title_tv));
        waitUntil("the server's cart to drop it", () -> !inCart("13900000102", 3));
        assertTrue(inCart("13900000102", 2));
    }

    @Test
    public void settleSavesQuantitiesAndOpensTheOrder() {
        // The quantity is raised to 2 on the cart screen and reaches the server only when the
        // order is settled. The sum is 119.6 plus 12.0 carriage less 5% of 119.6 (5.98), which
        // gives 125.62.
        MainActivity main = user("13900000103", "MEMBER", ready("0"), 3, 1, 2, 1);
        ListView lv = openCart(main, 2);
        press(child(lv, 0), R.id.item_shopcart_goods_number_increase_iv);
        ShoppingCartOrderActivity order = toOrder(main, 2, 0);
        waitUntil("the quantity saved", () -> {
            int[] n = new int[1];
            server.arrange(s -> n[0] = s.user("13900000103").cart.get(3));
            return n[0] == 2;
        });
        ListView rows = order.findViewById(R.id.shopping_cart_order_lv);
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("李四", text(order, R.id.address_manager_default_name_tv));
        assertEquals("浙江省杭州市西湖区文三路1号", text(order, R.id.address_manager_default_address_tv));
        View goods = child(rows, 1);
        assertEquals("阿克苏冰糖心苹果", text(goods, R.id.item_shopcart_order_goods_title_tv));
        assertEquals("2件", text(goods, R.id.item_shopcart_order_goods_number_tv));
        assertEquals("119.6", text(order, R.id.little_total_of_money_tv));
        assertEquals("12.0", text(order, R.id.carriage_tv));
        assertEquals("折扣(9.5折)", text(order, R.id.discount_tv));
        assertEquals("-5.98", text(order, R.id.discount_youhui_tv));
        assertEquals("支付宝支付", text(order, R.id.pay_select_tv));
        assertEquals("￥125.62", text(order, R.id.shop_main_pay_money_number_tv));
    }

    @Test
    public void payPasswordPlacesAnOrderPaidFromBalance() {
        // The user starts with no pay password, so the first press of the pay button opens the pay
        // password settings screen; the password is set on the server before the dialog is tried.
        MainActivity main = user("13900000104", "MEMBER", ready("1000"), 3, 1);
        server.arrange(s -> s.user("13900000104").payPassword = null);
        ShoppingCartOrderActivity order = toOrder(main, 1, 0);
        click(order, R.id.pay_use_balance_of_account_switch);
        assertEquals("余额支付", text(order, R.id.pay_select_tv));
        // For a member, one box costs 69.80 less 5% of 59.80 (2.99), which gives 66.81, and a
        // balance of 1000 covers all of it, so the order is paid from the balance alone.
        assertEquals("-66.81", text(order, R.id.balance_expend_tv));
        click(order, R.id.shop_main_pay_btn);
        follow(PWPaySettingsActivity.class);
        server.arrange(s -> s.user("13900000104").payPassword = "123456");
        // An empty code and a wrong code each get a toast and place nothing; only 123456 leads to
        // the success page.
        payWith(order, R.id.shop_main_pay_btn, "");
        waitForToast("请输入交易码");
        payWith(order, R.id.shop_main_pay_btn, "654321");
        waitForToast("交易密码错误");
        payWith(order, R.id.shop_main_pay_btn, "123456");
        PaySuccessActivity done = follow(PaySuccessActivity.class);
        assertEquals("查看订单", text(done, R.id.shopcatr_order_pay_to_order_tv));
        waitUntil("the cart emptied", () -> !inCart("13900000104", 3));
        State.Order o = lastOrder("13900000104");
        assertEquals("UNDELIVER", o.status);
        assertEquals("66.81", o.payBalance.toPlainString());
        click(done, R.id.shopcatr_order_pay_to_order_tv);
        follow(OrderActivity.class);
    }

    @Test
    public void alipayUnpaidLeavesTheOrderUnpaid() {
        // PayTask.paid is false, so Alipay reports failure: the order stays UNPAID with the full
        // 69.80 and the goods stay in the cart, and the order list shows it as 未支付.
        MainActivity main = user("13900000105", "NORMAL", ready("0"), 3, 1);
        ShoppingCartOrderActivity order = toOrder(main, 1, 0);
        payWith(order, R.id.shop_main_pay_btn, "123456");
        follow(PayFailedActivity.class);
        State.Order o = lastOrder("13900000105");
        assertEquals("UNPAID", o.status);
        assertEquals("ALIPAY", o.payMethod);
        assertEquals("69.80", o.payMoney.toPlainString());
        assertTrue(inCart("13900000105", 3));
        click(main, R.id.main_mine_tab_tv);
        click(main, R.id.mine_order_layout);
        OrderActivity orders = follow(OrderActivity.class);
        RecyclerView rv = orders.findViewById(R.id.mine_order_content_rv);
        waitUntil("the orders", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        assertEquals("未支付", text(child(rv, 0), R.id.item_order_status_tv));
    }

    @Test
    public void wechatUnpaidShowsTheFailureLinks() {
        // WXAPIFactory.paid is false here, so the WeChat result screen shows its failure layout;
        // its links lead to the order list and back to the main screen.
        MainActivity main = user("13900000106", "NORMAL", ready("0"), 3, 1);
        ShoppingCartOrderActivity order = toOrder(main, 1, 0);
        chooseWechat(order);
        payWith(order, R.id.shop_main_pay_btn, "123456");
        WXPayEntryActivity wx = follow(WXPayEntryActivity.class);
        waitUntil("the failure layout", () -> wx.findViewById(R.id.wechat_pay_failed_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, wx.findViewById(R.id.wechat_pay_success_layout).getVisibility());
        assertEquals("UNPAID", lastOrder("13900000106").status);
        assertEquals("WECHAT", lastOrder("13900000106").payMethod);
        click(wx, R.id.wechat_pay_failed_to_order_tv);
        follow(OrderActivity.class);
        click(wx, R.id.wechat_pay_failed_to_home_tv);
        follow(MainActivity.class);
    }

    @Test
    public void wechatPaidTakesThePaidGoodsOutOfTheCart() { // TargetType, selection kept while stopped
        // Set before the payment so the WeChat step reports success; stopServer clears it again
        // after the test.
        WXAPIFactory.paid = true;
        MainActivity main = user("13900000107", "NORMAL", ready("0"), 3, 1, 2, 1);
        ShoppingCartOrderActivity order = toOrder(main, 2, 0);
        Instrumentation system = InstrumentationRegistry.getInstrumentation(); // the order page covers the main screen
        // The main screen is paused and stopped while the order page covers it, and restarted
        // after payment; the cart it reloads then has only goods 2 left, since the paid goods 3
        // were taken out.
        system.callActivityOnPause(main);
        system.callActivityOnStop(main);
        chooseWechat(order);
        payWith(order, R.id.shop_main_pay_btn, "123456");
        WXPayEntryActivity wx = follow(WXPayEntryActivity.class);
        waitUntil("the success layout", () -> wx.findViewById(R.id.wechat_pay_success_layout).getVisibility() == View.VISIBLE);
        assertEquals("查看订单", text(wx, R.id.wechat_pay_success_to_order_tv));
        waitUntil("the paid goods gone", () -> !inCart("13900000107", 3));
        assertTrue(inCart("13900000107", 2));
        system.callActivityOnRestart(main);
        system.callActivityOnStart(main);
        system.callActivityOnResume(main);
        openCart(main, 1);
    }

    @Test
    public void settleRefusals() { // nothing ticked, too few coins for a VIP, empty cart
        // A VIP1 user with 100 coins buying goods 6: settling with nothing ticked gets one toast,
        // settling with too few coins gets another and opens the top-up screen with the extra
        // shopcart=paycoin, and once the only row is deleted an empty cart gets a third.
        MainActivity main = user("13900000108", "VIP1", u -> u.coin = new BigDecimal("100"), 6, 1);
        ListView lv = openCart(main, 1);
        click(main, R.id.shop_main_settlement_btn);
        waitForToast("请选择确定购买的商品");
        press(child(lv, 0), R.id.item_shopcart_goods_check_cb);
        click(main, R.id.shop_main_settlement_btn);
        waitForToast("您的云币不足，快去充满吧！");
        assertEquals("paycoin", follow(MinePayActivity.class).getIntent().getStringExtra("shopcart"));
        press(child(lv, 0), R.id.item_shopcart_goods_delete_btn);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_shopcart_delete_product_Cancel).performClick();
        settle();
        click(main, R.id.shop_main_settlement_btn);
        waitForToast("您的购物车中尚未添加商品！");
    }

    @Test
    public void closingTheMainScreenBeforeTheTopUpOpens() throws Exception { // too few coins, then the app is left within the second
        MainActivity main = user("13900000113", "VIP1", u -> u.coin = new BigDecimal("100"), 6, 1);
        press(child(openCart(main, 1), 0), R.id.item_shopcart_goods_check_cb);
        click(main, R.id.shop_main_settlement_btn);
        waitForToast("您的云币不足，快去充满吧！");
        // The default handler records a Throwable from any thread that dies uncaught while the
        // main screen is gone, and the finally block puts the previous handler back so later tests
        // are not affected.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] crash = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            Instrumentation system = InstrumentationRegistry.getInstrumentation();
            system.callActivityOnPause(main);
            system.callActivityOnStop(main);
            system.callActivityOnDestroy(main);
            // Waits past the second within which the top-up screen would open, then runs the main
            // looper; the test passes only if nothing crashed and no activity was started.
            Thread.sleep(1500);
            settle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull(crash[0]);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void normalUserWithoutAddress() { // add-address row, full price, no balance, 请添加收货地址！
        // A NORMAL user pays the full 69.8 with a 10.0 discount label and no balance switch, and
        // with no address the pay button only shows a toast; the first-address row opens the
        // address manager.
        MainActivity main = user("13900000109", "NORMAL", u -> u.payPassword = "123456", 3, 1);
        ShoppingCartOrderActivity order = toOrder(main, 1, 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_is_normal_show_layout).getVisibility());
        assertEquals("折扣(10.0折)", text(order, R.id.discount_tv));
        assertEquals("0.0", text(order, R.id.discount_youhui_tv));
        assertEquals(View.GONE, order.findViewById(R.id.pay_use_balance_of_account_switch).getVisibility());
        assertEquals("￥69.8", text(order, R.id.shop_main_pay_money_number_tv));
        click(order, R.id.shop_main_pay_btn);
        waitForToast("请添加收货地址！");
        click(order, R.id.shop_order_to_address_manager_new_first_address_layout);
        follow(AddressManagerActivity.class);
    }

    @Test
    public void memberBalanceCoversPartOrAll() { // payment split: part from balance, rest by Alipay; switched off again
        // With a balance of 20, the switch takes 20.0 off the 66.81 sum and leaves 46.81 for
        // Alipay; switching off restores 66.81. The order keeps the split, 20.00 from the balance
        // and 46.81 to pay, and stays UNPAID because Alipay fails.
        MainActivity main = user("13900000110", "MEMBER", ready("20"), 3, 1);
        ShoppingCartOrderActivity order = toOrder(main, 1, 0);
        assertEquals("￥66.81", text(order, R.id.shop_main_pay_money_number_tv));
        click(order, R.id.pay_use_balance_of_account_switch);
        assertEquals("-20.0", text(order, R.id.balance_expend_tv));
        assertEquals("￥46.81", text(order, R.id.shop_main_pay_money_number_tv));
        assertEquals("支付宝支付", text(order, R.id.pay_select_tv));
        click(order, R.id.pay_use_balance_of_account_switch);
        assertEquals("￥66.81", text(order, R.id.shop_main_pay_money_number_tv));
        click(order, R.id.pay_use_balance_of_account_switch);
        payWith(order, R.id.shop_main_pay_btn, "123456");
        follow(PayFailedActivity.class);
        State.Order o = lastOrder("13900000110");
        assertEquals("20.00", o.payBalance.toPlainString());
        assertEquals("46.81", o.payMoney.toPlainString());
        assertEquals("UNPAID", o.status);
    }

    @Test
    public void memberPickupCodePaidFromBalance() { // target PICKUP: 查看提货码
        // The balance covers the 66.81 in full, so paying with the pickup code button gives a
        // PICKUP order, and the success page's link opens the pickup screen.
        MainActivity main = user("13900000111", "MEMBER", ready("1000"), 3, 1);
        ShoppingCartOrderActivity order = toOrder(main, 1, 0);
        click(order, R.id.pay_use_balance_of_account_switch);
        payWith(order, R.id.shop_create_pickupcode_pay_btn, "123456");
        PaySuccessActivity done = follow(PaySuccessActivity.class);
        assertEquals("查看提货码", text(done, R.id.shopcatr_order_pay_to_order_tv));
        assertEquals("PICKUP", lastOrder("13900000111").status);
        click(done, R.id.shopcatr_order_pay_to_order_tv);
        follow(PickActivity.class);
    }

    @Test
    public void vipStoresInTheCloudWithCoins() { // target CLOUD: coins pay the discounted goods, no carriage
        // For a VIP1 user the goods cost 59.80 × 0.85 = 50.83 in coins; the page shows 60.83, ten
        // more, while the stored order, after the toast that storing in the cloud carries no
        // carriage, holds 50.83, and its status is CLOUD.
        MainActivity main = user("13900000112", "VIP1", u -> { u.coin = new BigDecimal("1000"); u.payPassword = "123456"; }, 3, 1);
        ShoppingCartOrderActivity order = toOrder(main, 1, 0);
        assertEquals("存入云仓", text(order, R.id.shop_create_pickupcode_pay_btn));
        assertEquals("云币支付", text(order, R.id.pay_select_tv));
        assertEquals("-60.83", text(order, R.id.yunbi_expend_tv));
        payWith(order, R.id.shop_create_pickupcode_pay_btn, "123456");
        waitForToast("存入云仓不产生运费");
        PaySuccessActivity done = follow(PaySuccessActivity.class);
        assertEquals("去云仓", text(done, R.id.shopcatr_order_pay_to_order_tv));
        State.Order o = lastOrder("13900000112");
        assertEquals("CLOUD", o.status);
        assertEquals("50.83", o.payCoin.toPlainString());
        click(done, R.id.shopcatr_order_pay_to_order_tv);
        follow(StorageActivity.class);
    }
}
