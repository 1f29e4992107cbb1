/*
 * Drives the account screens of the app under Robolectric against a stub server, checking both
 * what the views show and what ends up in the server's State. Each test logs in and opens the Mine
 * tab through mine(), then moves on to the messages, orders, refund, top-up or bill screens with
 * follow(). Server data is changed through server.arrange, and read() wraps the same call to bring
 * a value back out. The helpers filter, popup, payPassword, wheel and pull drive the title menu,
 * popup windows, the pay dialog, the amount wheel and pull-to-refresh. Replies come back
 * asynchronously, so checks wait with waitUntil and settle before they look at the views.
 */
package com.elrira.weiyuncang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.lib.WheelView;
import com.elrira.weiyuncang.activity.MainActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.activity.homeactivities.HomeDetailActivity;
import com.elrira.weiyuncang.activity.mineactivitys.MessageActivity;
import com.elrira.weiyuncang.activity.mineactivitys.MinePayActivity;
import com.elrira.weiyuncang.activity.mineactivitys.MinePayDetailsActivity;
import com.elrira.weiyuncang.activity.mineactivitys.OrderActivity;
import com.elrira.weiyuncang.activity.mineactivitys.OrderDetailsActivity;
import com.elrira.weiyuncang.activity.mineactivitys.RefundActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.PayFailedActivity;
import com.elrira.weiyuncang.cashpay.CashPay;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.function.Function;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine jobs from the account summary to the bill, from the program's start (logged in, Mine tab). */
public class MineJobsTest extends AppTestBase {

    /**
     * Phone of a user the tests log in as without adding it first, so it must already be in the
     * server's starting state with the password 123456; orderId() also looks up this user's
     * orders.
     */
    private static final String TRIED = "13800000000";

    @Test
    public void accountSummaryShowsTheUserAndReloadsOnPull() {
        // Sets the balances before login, so the first profile reply already carries them and no
        // reload is needed for the first checks.
        server.arrange(s -> {
            State.User u = s.addUser("13900000011", "123456");
            u.levelName = "VIP2";
            u.money = new BigDecimal("88.5");
            u.coin = new BigDecimal("300");
            u.score = 42;
        });
        MainActivity main = mine("13900000011");
        // The phone is shown masked: 13900000011 keeps its first three and last four digits,
        // giving 139****0011.
        assertEquals("139****0011", text(main, R.id.person_phone_tv));
        assertEquals("42", text(main, R.id.person_score_tv));
        // Amounts are shown with two decimals: a coin value of 300 becomes "300.00" and money of
        // 88.5 becomes "88.50".
        assertEquals("300.00", text(main, R.id.person_coin_tv));
        assertEquals("88.50", text(main, R.id.person_money_tv));
        ImageView badge = main.findViewById(R.id.person_agent_tv);
        // The VIP2 level is expected to pick the senior_icon image for the badge.
        assertEquals(R.mipmap.senior_icon, shadowOf(badge.getDrawable()).getCreatedFromResId());
        waitUntil("the message dot", () -> main.findViewById(R.id.mine_message_tishi_iv).getVisibility() == View.VISIBLE);

        // Changing the state after the screen is up shows that only a refresh brings in the new
        // value; the pull then has to turn 1300 into "1300.00".
        server.arrange(s -> s.user("13900000011").coin = new BigDecimal("1300"));
        pull(main.findViewById(R.id.mine_srl));
        waitUntil("reloaded coins", () -> text(main, R.id.person_coin_tv).equals("1300.00"));
    }

    @Test
    public void messagesListNoticesAndReload() {
        // Uses the seeded user, whose starting state is expected to hold three notices.
        MainActivity main = mine(TRIED);
        click(main, R.id.mine_message_iv);
        MessageActivity messages = follow(MessageActivity.class);
        RecyclerView rv = messages.findViewById(R.id.mine_message_content_rv);
        waitUntil("notices", () -> rv.getAdapter() != null && rv.getChildCount() > 0);
        // The row asserted below is the first child, so the notice "运费规则调整" is expected at the top
        // of the list.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("运费规则调整", rowText(rv, R.id.item_message_title_tv));

        // read: the dot stays hidden until a newer notice comes
        pull(main.findViewById(R.id.mine_srl));
        // Lets the reply to the pull land before checking that the dot stays hidden, once the
        // notices have been opened.
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.mine_message_tishi_iv).getVisibility());
        // The added notice has a newer updateTime than the seeded ones, which is what should bring
        // the dot back on the next pull.
        server.arrange(s -> s.notices.add(JSON.parseObject(
                "{\"id\":4,\"type\":\"ACTIVITY\",\"title\":\"新品上架\",\"content\":\"蜂蜜到货\",\"updateTime\":\"2017-06-01 09:00:00\"}")));
        pull(main.findViewById(R.id.mine_srl));
        waitUntil("the message dot", () -> main.findViewById(R.id.mine_message_tishi_iv).getVisibility() == View.VISIBLE);
        // The messages list reloads only through its own refresh layout, not through the pull on
        // the Mine screen.
        pull(messages.findViewById(R.id.message_srl));
        waitUntil("the new notice", () -> rv.getAdapter().getItemCount() == 4);
        settle();
        // After the reload the newest notice is expected in the first row.
        assertEquals("新品上架", rowText(rv, R.id.item_message_title_tv));
    }

    @Test
    public void ordersListAndDetails() {
        OrderActivity orders = orders(mine(TRIED));
        RecyclerView rv = list(orders);
        // The seeded user has eight orders in the full list; the unpaid filter leaves one of them.
        assertEquals(8, rv.getAdapter().getItemCount());
        filter(orders, R.id.order_menu_unpaid);
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.getChildAt(0).performClick();
        OrderDetailsActivity details = follow(OrderDetailsActivity.class);
        // The details are fetched after the screen opens, so the first check waits for the status
        // text before the others are read.
        waitUntil("the order", () -> text(details, R.id.order_details_pay_status_tv).equals("未支付"));
        assertEquals("支付宝", text(details, R.id.order_details_pay_method_tv));
        assertEquals("￥10.00", text(details, R.id.order_details_pay_expressfee_tv));
        assertEquals("￥142.8", text(details, R.id.order_details_pay_money_tv));
        // The amount actually paid is the goods amount plus the freight: 142.8 + 10.00 = 152.8.
        assertEquals("￥152.8", text(details, R.id.order_details_pay_real_tv));
        assertEquals("张三  13800000000", text(details, R.id.item_order_address_name_phone_tv));
        assertEquals("浙江省杭州市西湖区文三路100号", text(details, R.id.item_order_address_tv));
        // The goods list is read by asking its adapter for row 0 directly, since a ListView inside
        // the activity may not have laid out its children yet.
        View goods = ((ListView) details.findViewById(R.id.order_goods_lv)).getAdapter().getView(0, null, null);
        assertEquals("云南普洱熟茶饼", ((TextView) goods.findViewById(R.id.item_order_details_content_tv)).getText().toString());
    }

    @Test
    public void payUnpaidOrderEndsUnpaid() {
        OrderActivity orders = orders(mine(TRIED));
        filter(orders, R.id.order_menu_unpaid);
        // The order id is looked up in the server state before paying, so the status can be read
        // again afterwards.
        int id = orderId("UNPAID");
        row(list(orders), R.id.item_order_commit_tv).performClick();
        // The row's pay button opens a popup of pay methods, from which the Alipay entry is
        // picked.
        popup(R.id.pay_way_zhifubao).performClick();
        // a wrong password is refused in the dialog, which stays open for another try
        payPassword("654321");
        Dialog d = ShadowDialog.getLatestDialog();
        // The wrong password shows up as an error on the password field, so the test waits for
        // getError() to become non-null.
        waitUntil("the refusal", () -> ((EditText) d.findViewById(R.id.pickgoods_pay_dialog_et)).getError() != null);
        assertTrue(d.isShowing());
        payPassword("123456");
        // With the right password the flow ends on PayFailedActivity, and the order in the server
        // state is expected to stay UNPAID.
        follow(PayFailedActivity.class);
        assertEquals("UNPAID", read(s -> s.order(id).status));
    }

    @Test
    public void unreachableServerIsReported() {
        OrderActivity orders = orders(mine(TRIED));
        // Stops the server after the order list has loaded, so only the following calls meet the
        // failed connection.
        server.stop();
        pull(orders.findViewById(R.id.order_srl));
        waitForToast("获取网络数据失败");
        // Clears the recorded toasts so the second wait needs a new toast, not the one from the
        // pull.
        ShadowToast.reset();
        // Calls the pay class directly with an empty result callback, to check that its request
        // reports the same failure toast.
        new CashPay(resultcode -> {
        }).alipay(orders, "" + orderId("UNPAID"));
        waitForToast("获取网络数据失败");
    }

    @Test
    public void confirmReceiptMakesTheOrderDone() {
        OrderActivity orders = orders(mine(TRIED));
        int id = orderId("SHIPPING");
        filter(orders, R.id.order_menu_shipping);
        RecyclerView rv = list(orders);
        // Keeps the current adapter, since the reload after confirming is detected by the list
        // getting a new adapter.
        RecyclerView.Adapter<?> old = rv.getAdapter();
        row(rv, R.id.item_order_commit_tv).performClick();
        waitForToast("确认收货成功");
        waitUntil("the reload", () -> rv.getAdapter() != old);
        // The confirmed order leaves the shipping filter, so the list is now empty.
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals("DONE", read(s -> s.order(id).status));
        filter(orders, R.id.order_menu_done);
        // The done filter now holds two orders: the one already done plus the one just confirmed.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("已收货", rowText(rv, R.id.item_order_status_tv));
    }

    @Test
    public void buyAgainOpensTheGood() {
        OrderActivity orders = orders(mine(TRIED));
        // The cloud filter's first row carries the buy-again button.
        filter(orders, R.id.order_menu_cloud);
        row(list(orders), R.id.item_order_buyagain_tv).performClick();
        HomeDetailActivity detail = follow(HomeDetailActivity.class);
        // The detail screen gets the good through intent extras: id 1, its title and the price as
        // the text "168.00".
        assertEquals(1, detail.getIntent().getIntExtra("id", 0));
        assertEquals("云南普洱熟茶饼", detail.getIntent().getStringExtra("title"));
        assertEquals("168.00", detail.getIntent().getStringExtra("price"));
    }

    @Test
    public void exchangeRequestWithPhotos() throws Exception {
        OrderActivity orders = orders(mine(TRIED));
        // The id of the done order is captured before the exchange, so its status can be checked
        // afterwards.
        int id = orderId("DONE");
        filter(orders, R.id.order_menu_done);
        RecyclerView rv = list(orders);
        row(rv, R.id.item_order_commit_tv).performClick();
        RefundActivity refund = follow(RefundActivity.class);
        type(refund, R.id.refound_edit, "瓶子破了");
        // the request carries photos, so one is asked for before any is sent
        click(refund, R.id.mine_refund_commit_btn);
        waitForToast("请选择图片");
        ShadowActivity shadow = shadowOf(refund);
        // photo 1 from the camera: it writes the picture where it was asked to, then the crop answers
        click(refund, R.id.refound_iv1);
        popup(R.id.personal_takephoto_ib).performClick();
        // The camera intent carries an output Uri in EXTRA_OUTPUT; a PNG is written at that path
        // so the picture really exists when the result comes back.
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        png(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // The capture result comes with no data; the activity then starts a crop, whose result is
        // answered next.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        // The crop intent is taken from the next started activity, so this must follow the capture
        // result.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // photo 2 from the album
        assertEquals(View.VISIBLE, refund.findViewById(R.id.refound_iv2).getVisibility());
        click(refund, R.id.refound_iv2);
        popup(R.id.personal_photo_ib).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        png(picked);
        // The album result carries the picked file's Uri as its data, unlike the camera result.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Kept before submitting, so the order list's reload can be detected by a new adapter.
        RecyclerView.Adapter<?> old = rv.getAdapter();
        click(refund, R.id.mine_refund_commit_btn);
        waitForToast("提交成功");
        // On success the refund screen closes itself.
        assertTrue(refund.isFinishing());
        // An exchange request moves the order to CANCELING.
        assertEquals("CANCELING", read(s -> s.order(id).status));
        // The check runs inside arrange against the server state: the first stored refund must
        // carry both pictures.
        server.arrange(s -> assertEquals(2, s.refunds.get(0).getJSONArray("pictures").size()));
        waitUntil("the reload", () -> rv.getAdapter() != old);
        filter(orders, R.id.order_menu_canceling);
        // The canceling filter shows two orders: the one just sent plus one that was already
        // canceling.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("换货中", rowText(rv, R.id.item_order_status_tv));
    }

    // a smaller amount picked after a larger one takes the smaller balance share
    @Test
    public void topUpCoinsFromTheBalance() {
        MainActivity main = mine(TRIED);
        // Starting coin and money are read from the server before the top-up, so the changes can
        // be checked by difference.
        BigDecimal coin = read(s -> s.user(TRIED).coin), money = read(s -> s.user(TRIED).money);
        click(main, R.id.mine_pay_layout);
        MinePayActivity pay = follow(MinePayActivity.class);
        // The switch for paying from the balance is expected to start out on.
        assertTrue(((Switch) pay.findViewById(R.id.mine_pay_switch)).isChecked());
        click(pay, R.id.mine_pay_addnum_layout);
        wheel(2);
        // Two rows below the first amount is 3000 coins; the seeded balance covers it, so the cash
        // part is "￥0.0".
        assertEquals("3000云币", text(pay, R.id.mine_pay_addnum_tv));
        assertEquals("￥0.0", text(pay, R.id.mine_pay_realmoney_tv));
        click(pay, R.id.mine_pay_addnum_layout);
        wheel(1);
        assertEquals("1000云币", text(pay, R.id.mine_pay_addnum_tv));
        // Going back to 1000 coins gives "￥0"; the formatting differs from the "￥0.0" above.
        assertEquals("￥0", text(pay, R.id.mine_pay_realmoney_tv));
        click(pay, R.id.mine_pay_commit_btn);
        payPassword("123456");
        // The top-up is applied asynchronously, so the test waits until the coin value in the
        // server changes at all.
        waitUntil("the top-up", () -> read(s -> s.user(TRIED).coin).compareTo(coin) != 0);
        // 1000 coins were added and 1000 taken from the money, so the whole amount came from the
        // balance.
        assertEquals(0, coin.add(new BigDecimal(1000)).compareTo(read(s -> s.user(TRIED).coin)));
        assertEquals(0, money.subtract(new BigDecimal(1000)).compareTo(read(s -> s.user(TRIED).money)));
    }

    @Test
    public void billListsRowsAndReloads() {
        MainActivity main = mine(TRIED);
        click(main, R.id.mine_paydetail_layout);
        MinePayDetailsActivity bill = follow(MinePayDetailsActivity.class);
        RecyclerView rv = bill.findViewById(R.id.mine_pay_details_rv);
        waitUntil("the bill", () -> rv.getAdapter() != null && rv.getChildCount() > 0);
        // The first row is expected to be a coin spending, with its amount starting with "-" and
        // its time in the form yyyy-MM-dd followed by the rest.
        assertEquals("消费", rowText(rv, R.id.item_mine_pay_detail_title_tv));
        assertEquals("云币消费", rowText(rv, R.id.item_mine_pay_detail_money_name_tv));
        assertTrue(rowText(rv, R.id.item_mine_pay_detail_money_tv).startsWith("-"));
        assertTrue(rowText(rv, R.id.item_mine_pay_detail_time_tv).matches("\\d{4}-\\d\\d-\\d\\d .*"));
        int rows = rv.getAdapter().getItemCount();

        // Adds a withdrawal of -100 from the balance, which should land in the first row after the
        // reload.
        server.arrange(s -> s.bill(s.user(TRIED), "WITHDRAW", "BALANCE", new BigDecimal("-100"), 0));
        pull(bill.findViewById(R.id.mine_pay_detail_swiprefresh));
        waitUntil("the new row", () -> rv.getAdapter().getItemCount() == rows + 1);
        settle();
        assertEquals("提现", rowText(rv, R.id.item_mine_pay_detail_title_tv));
        assertEquals("余额提现", rowText(rv, R.id.item_mine_pay_detail_money_name_tv));
        // The amount -100 is shown with two decimals as "-100.00".
        assertEquals("-100.00", rowText(rv, R.id.item_mine_pay_detail_money_tv));
    }

    // every entry of the title's menu asks for its status; each status has its label and button
    @Test
    public void statusFilterLabelsAndButtons() {
        OrderActivity orders = orders(mine(TRIED));
        RecyclerView rv = list(orders);
        // Each entry lists the menu id, the expected title, the row's status label, and the button
        // text, or null when the button is hidden.
        Object[][] menu = {
                {R.id.order_menu_cloud, "进入云仓▼", "进入云仓", null},
                {R.id.order_menu_pickup, "生成提货码▼", "生成提货码", null},
                {R.id.order_menu_unpaid, "未支付▼", "未支付", "去付款"},
                {R.id.order_menu_payfailed, "支付失败▼", "支付失败", null},
                {R.id.order_menu_undeliver, "未发货▼", "已付款", null},
                {R.id.order_menu_shipping, "运输中▼", "已发货", "确认收货"},
                {R.id.order_menu_canceling, "换货中▼", "换货中", null},
                {R.id.order_menu_done, "完成▼", "已收货", "换货"}};
        // Each status is expected to hold exactly one of the seeded user's orders.
        for (Object[] m : menu) {
            filter(orders, (Integer) m[0]);
            assertEquals(m[1], text(orders, R.id.activity_title_tv));
            assertEquals(m[1] + " rows", 1, rv.getAdapter().getItemCount());
            assertEquals(m[2], rowText(rv, R.id.item_order_status_tv));
            TextView button = rv.getChildAt(0).findViewById(R.id.item_order_commit_tv);
            // A hidden button counts as null, so an entry expects either that button text or no
            // visible button.
            assertEquals(m[3], button.getVisibility() == View.VISIBLE ? button.getText().toString() : null);
        }
        // "All" brings back the eight orders and resets the title.
        filter(orders, R.id.order_menu_all);
        assertEquals("全部订单▼", text(orders, R.id.activity_title_tv));
        assertEquals(8, rv.getAdapter().getItemCount());
    }

    // a shipped row bound into a recycled holder (here one that showed 去付款) still offers receipt
    @Test
    public void recycledShippedRowOffersReceipt() {
        // One shipped order and six unpaid ones give a list of seven rows.
        server.arrange(s -> {
            State.User u = s.addUser("13900000012", "123456");
            order(s, u, "SHIPPING");
            for (int i = 0; i < 6; i++) order(s, u, "UNPAID");
        });
        OrderActivity orders = orders(mine("13900000012"));
        RecyclerView rv = list(orders);
        // Scrolls 20 × 200 px, far past the end, so the last row is bound into a holder that has
        // been reused.
        for (int i = 0; i < 20; i++) rv.scrollBy(0, 200);
        settle();
        View last = rv.getChildAt(rv.getChildCount() - 1);
        // The shipped order is expected at adapter position 6, the end of the list, after six
        // unpaid rows.
        assertEquals(6, rv.getChildAdapterPosition(last));
        assertEquals("已发货", ((TextView) last.findViewById(R.id.item_order_status_tv)).getText().toString());
        assertEquals("确认收货", ((TextView) last.findViewById(R.id.item_order_commit_tv)).getText().toString());
    }

    // a row of several goods lines shows every line, and counts their units
    @Test
    public void multiLineOrderRowShowsEveryLine() {
        server.arrange(s -> {
            State.User u = s.addUser("13900000014", "123456");
            // The default line has 1 unit and this adds 2 units of goods 3, so the row should read
            // 3 units over two lines.
            order(s, u, "UNPAID").lines.add(State.line(s.goods(3), 2));
        });
        OrderActivity orders = orders(mine("13900000014"));
        assertEquals("共计3件商品", rowText(list(orders), R.id.item_order_goods_num_tv));
        // The nested list must lay out one child per goods line, so two here.
        assertEquals(2, ((ListView) row(list(orders), R.id.item_order_content_lv)).getChildCount());
    }

    // the amounts of a finished and an unpaid top-up, and of goods sent out of the cloud depot
    @Test
    public void orderAmounts() {
        server.arrange(s -> {
            State.User u = s.addUser("13900000013", "123456");
            // A finished and an unpaid top-up order, each of 2500 cash and 500 balance, with no
            // goods lines.
            for (String status : new String[]{"DONE", "UNPAID"}) {
                State.Order o = order(s, u, status);
                o.buyType = "COIN";
                o.lines.clear();
                o.payMoney = new BigDecimal("2500");
                o.payBalance = new BigDecimal("500");
            }
            // An order of two units sent out of the cloud depot, paid with 12 coins and no money.
            State.Order sent = order(s, u, "UNDELIVER");
            sent.sourceType = "CLOUD";
            sent.payMethod = "NONE";
            sent.lines.get(0).number = 2;
            sent.payCoin = new BigDecimal("12");
            sent.payMoney = BigDecimal.ZERO;
        });
        OrderActivity orders = orders(mine("13900000013"));
        RecyclerView rv = list(orders);
        // One row per menu filter below: done, unpaid, undeliver.
        String[][] expected = {
                // list row, 商品金额, 实付, 余额, 充值 line
                {"充值云币3000元", "￥3000", "￥3000", "￥500.00", "充值云币3000元"},
                {"充值云币2500.00元", "￥2500.00", "￥3000.0", "￥500.00", "充值云币3000.0元"},
                {"共计2件商品", "￥336.0", "￥12.0", null, null}};
        // Same order as the expected rows above.
        int[] menu = {R.id.order_menu_done, R.id.order_menu_unpaid, R.id.order_menu_undeliver};
        for (int i = 0; i < menu.length; i++) {
            String[] e = expected[i];
            filter(orders, menu[i]);
            assertEquals(e[0], rowText(rv, R.id.item_order_goods_num_tv));
            rv.getChildAt(0).performClick();
            OrderDetailsActivity d = follow(OrderDetailsActivity.class);
            // Each pass waits for its own details screen to show the goods amount before the other
            // fields are read.
            waitUntil("the order", () -> text(d, R.id.order_details_pay_money_tv).equals(e[1]));
            assertEquals(e[2], text(d, R.id.order_details_pay_real_tv));
            // Only the top-up rows have a balance and a top-up line; the cloud order instead shows
            // "提货码" as its pay method.
            if (e[3] != null) {
                assertEquals(e[3], text(d, R.id.order_details_pay_balance_tv));
                assertEquals(e[4], text(d, R.id.order_details_chongzhi_tv));
            } else {
                assertEquals("提货码", text(d, R.id.order_details_pay_method_tv));
            }
        }
    }

    // only agents top up; a cash share goes to the pay stand-in, which leaves the order unpaid
    @Test
    public void topUpGateAndSplit() {
        // A new user is created with a pay password, so the payment step near the end can go
        // through.
        server.arrange(s -> s.addUser("13900000014", "123456").payPassword = "123456");
        MainActivity main = mine("13900000014");
        // the login's own profile replies land first, so none of them can bring back the starting balance of 0
        settle();
        // A member is first turned away, then made VIP1, which is also turned away, before the
        // level is raised to VIP2.
        for (String level : new String[]{"MEMBER", "VIP1"}) {
            click(main, R.id.mine_pay_layout);
            // The gate shows a toast and starts no activity, which the next line checks.
            waitForToast("只有代理能购买云币");
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // The balance changes with the level, so each reload is told apart by its money value:
            // "1.00" for VIP1, "1000.00" when leaving VIP1.
            String money = level.equals("VIP1") ? "1000.00" : "1.00";
            server.arrange(s -> {
                s.user("13900000014").levelName = level;
                s.user("13900000014").money = new BigDecimal(money);
            });
            // a reply still in flight may land after the pull's: pull again until the screen and the cached user agree
            int[] tick = {0};
            // The first poll pulls at once (tick 0), then every 100th poll pulls again, until the
            // screen and the cached login user both show the new money.
            waitUntil("the new level", () -> {
                if (tick[0]++ % 100 == 0) {
                    pull(main.findViewById(R.id.mine_srl));
                }
                return text(main, R.id.person_money_tv).equals(money) && money.equals(MyApplication.getLoginUserInfo().getMoney());
            });
        }
        // 3000 with a balance of 1000: 2000 in cash, which the pay stand-in leaves unpaid
        click(main, R.id.mine_pay_layout);
        MinePayActivity pay = follow(MinePayActivity.class);
        click(pay, R.id.mine_pay_addnum_layout);
        wheel(2);
        // 3000 coins minus the balance of 1000 leaves 2000 to pay in cash.
        assertEquals("￥2000.0", text(pay, R.id.mine_pay_realmoney_tv));
        click(pay, R.id.mine_pay_commit_btn);
        payPassword("654321");
        waitUntil("the wrong password", () -> ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pickgoods_pay_dialog_et)).getError() != null);
        payPassword("123456");
        follow(PayFailedActivity.class);
        // The top-up order is the last one added to the server's list.
        State.Order cash = read(s -> s.orders.get(s.orders.size() - 1));
        assertEquals("UNPAID", cash.status);
        // The order keeps the split: 2000 in cash and 1000 from the balance, and stays UNPAID.
        assertEquals(0, new BigDecimal("2000").compareTo(cash.payMoney));
        assertEquals(0, new BigDecimal("1000").compareTo(cash.payBalance));
    }

    /**
     * Logs in with the shared password 123456 and opens the Mine tab.
     */
    private MainActivity mine(String phone) {
        MainActivity main = loginAs(phone, "123456");
        click(main, R.id.main_mine_tab_tv);
        // The coin text contains a "." only once the formatted profile has arrived, so this waits
        // for the first reply rather than for an empty layout.
        waitUntil("the profile", () -> text(main, R.id.person_phone_tv).length() > 0 && text(main, R.id.person_coin_tv).contains("."));
        return main;
    }

    private OrderActivity orders(MainActivity main) {
        click(main, R.id.mine_order_layout);
        OrderActivity orders = follow(OrderActivity.class);
        // Waits until the list has its first adapter, then lets the layout finish so rows exist
        // for the callers.
        waitUntil("the orders", () -> list(orders).getAdapter() != null);
        settle();
        return orders;
    }

    /** Picks a status in the title's menu and waits for the list to be replaced. */
    private void filter(OrderActivity orders, int menuItem) {
        RecyclerView rv = list(orders);
        // The filter is seen as done when the list gets a new adapter, so the current one is kept
        // before the tap.
        RecyclerView.Adapter<?> old = rv.getAdapter();
        click(orders, R.id.activity_title_tv);
        popup(menuItem).performClick();
        waitUntil("the filtered orders", () -> rv.getAdapter() != old);
        settle();
    }

    private View popup(int id) {
        // Looks the id up in the latest popup window shown, so it must be called after the tap
        // that opens that popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private void payPassword(String password) {
        // Waits until a dialog holding the password field is showing, so a dialog that has not
        // opened yet is not used.
        waitUntil("the pay password dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.pickgoods_pay_dialog_et) != null;
        });
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.pickgoods_pay_dialog_et)).setText(password);
        // The sure button sends the password; the result is checked by the caller.
        d.findViewById(R.id.pickgood_pay_dialog_sure_btn).performClick();
    }

    /** Taps the row `rows` below the centre of the amount wheel (a new wheel starts at the first amount). */
    private void wheel(int rows) {
        // The wheel is measured and laid out by hand so it has a real height for working out where
        // to tap.
        WheelView wheel = (WheelView) popup(R.id.mine_pay_wl);
        int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        wheel.measure(any, any);
        wheel.layout(0, 0, wheel.getMeasuredWidth(), wheel.getMeasuredHeight());
        // The tap lands rows fifths of the height below the centre; with a height of 500 and rows
        // 2 that is 250 + 200 = 450.
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 5f;
        // A down and an up at the same point, 10 ms apart, make a tap rather than a fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, y, 0));
    }

    private static void png(File file) throws Exception {
        // A small solid 40 × 30 bitmap, enough to be a readable picture file.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        // The stream is closed by try-with-resources even if compressing fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** What a pull on the refresh layout starts. */
    private void pull(SwipeRefreshLayout layout) {
        try {
            // Reads the listener set on the layout and calls onRefresh directly, starting the same
            // reload as a pull gesture without running its animation.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing field or refused access fails the test instead of going unnoticed.
            throw new AssertionError(e);
        }
    }

    private RecyclerView list(OrderActivity orders) {
        return orders.findViewById(R.id.mine_order_content_rv);
    }

    private View row(RecyclerView rv, int id) {
        // Always the first child laid out, so the callers rely on the list having just been
        // settled and scrolled to the top.
        return rv.getChildAt(0).findViewById(id);
    }

    private String rowText(RecyclerView rv, int id) {
        return ((TextView) row(rv, id)).getText().toString();
    }

    private static State.Order order(State s, State.User u, String status) {
        // A default goods order for the given user: one line of goods 1 with 1 unit, paid money
        // 178 and freight 10, sent to an address with Alipay.
        State.Order o = new State.Order();
        o.id = s.nextId();
        o.userId = u.id;
        o.buyType = "GOODS";
        o.targetType = "ADDRESS";
        o.payMethod = "ALIPAY";
        o.status = status;
        o.lines.add(State.line(s.goods(1), 1));
        o.payMoney = new BigDecimal("178");
        o.expressFee = new BigDecimal("10");
        // Appended to the server's orders, so the test changes the returned order to set other
        // amounts.
        s.orders.add(o);
        return o;
    }

    /** A value read from the server's state. */
    @SuppressWarnings("unchecked")
    private <T> T read(Function<State, T> f) {
        // arrange runs the lambda before it returns, so the one-element array carries the value
        // out of it.
        Object[] value = new Object[1];
        server.arrange(s -> value[0] = f.apply(s));
        return (T) value[0];
    }

    private int orderId(String status) {
        // Takes the seeded user's first order with that status; get() throws if there is none.
        return read(s -> s.orders.stream().filter(o -> o.userId == s.user(TRIED).id && o.status.equals(status)).findFirst().get().id);
    }
}
