/*
 * Drives the home screen's goods list, detail page, join-by-invite-code dialog, camera scan, share
 * popup, cart and buy-now page under Robolectric against the test server, then checks the payment
 * rules for each level. Tests seed the server with server.arrange and read it back with read, so
 * the server State is the one record that both the app and the checks use. The home, openGoods and
 * buyNow helpers log a user in at a level and open goods. dialogWith, bind, choosePay and
 * payPassword fill in the dialogs. The static values that tests set, the camera picture path and
 * TargetType.target, are cleared after every test.
 */
package com.elrira.weiyuncang;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.elrira.weiyuncang.activity.MainActivity;
import com.elrira.weiyuncang.activity.homeactivities.AgencyOpenActivity;
import com.elrira.weiyuncang.activity.homeactivities.GoodsDetailActivity;
import com.elrira.weiyuncang.activity.homeactivities.GoodsOrderActivity;
import com.elrira.weiyuncang.activity.homeactivities.HomeDetailActivity;
import com.elrira.weiyuncang.activity.homeactivities.SubmitSuccessActivity;
import com.elrira.weiyuncang.activity.mineactivitys.PWPaySettingsActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.AddressManagerActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.PayFailedActivity;
import com.elrira.weiyuncang.entity.ShareInfo;
import com.elrira.weiyuncang.entity.TargetType;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.wxapi.WXPayEntryActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.util.function.Function;
import javax.imageio.ImageIO;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home jobs from the goods list to buying now for an address, from the program's start, and the payment rules they rest on. */
public class HomeJobsTest extends AppTestBase {

    /**
     * Every test logs in with this phone, and read, addAddress and the checks look the user up by
     * it.
     */
    private static final String P = "13900000100";

    @After
    public void putCameraAway() {
        System.clearProperty("weiyuncang.camera");
        TargetType.target = null;
    }

    // ---- helpers ----

    @SuppressWarnings("unchecked")
    private <T> T read(Function<State, T> f) {
        // The lambda cannot assign a local variable, so the one-element array carries the value
        // out of the arranged block.
        Object[] r = new Object[1];
        server.arrange(s -> r[0] = f.apply(s));
        return (T) r[0];
    }

    /** Another user; returns the invite code to bind. */
    private String upline() {
        // A second user, whose invite code the join tests bind to.
        return read(s -> s.addUser("13900000999", "123456").inviteCode);
    }

    /** Logs P in with this level and waits for the Home tab's goods list. */
    private MainActivity home(String level) {
        MainActivity main = loginNewUser(P, level);
        RecyclerView list = main.findViewById(R.id.home_show_recyclerview);
        // Waiting for position 1 makes sure at least two rows have views before openGoods picks
        // one by adapter position.
        waitUntil("goods list", () -> list.findViewHolderForAdapterPosition(1) != null);
        settle();
        return main;
    }

    private HomeDetailActivity openGoods(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.home_show_recyclerview);
        // findViewHolderForAdapterPosition only finds rows that are already laid out, so this
        // depends on the wait in home.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        HomeDetailActivity detail = follow(HomeDetailActivity.class);
        settle();
        return detail;
    }

    private GoodsOrderActivity buyNow(MainActivity main, String total) {
        HomeDetailActivity detail = openGoods(main, 0);
        click(detail, R.id.home_details_buy_btn);
        GoodsOrderActivity order = follow(GoodsOrderActivity.class);
        // The total arrives after the page loads prices, so the caller's expected text is the wait
        // condition.
        waitUntil("total " + total, () -> text(order, R.id.goodsorder_totalmoney_tv).equals(total));
        settle();
        return order;
    }

    private void addAddress(State s) {
        // Parsed from JSON into State.Address, then given an id and settled as default; the pay
        // password is also set to 666666, so every test that calls this pays with 666666.
        State.Address a = JSON.parseObject("{name:'李四',phone:'13912345678',province:'浙江省',city:'杭州市',"
                + "area:'西湖区',address:'文三路1号'}", State.Address.class);
        a.id = s.nextId();
        State.User u = s.user(P);
        u.addresses.add(a);
        State.ensureDefault(u);
        u.payPassword = "666666";
    }

    private AlertDialog dialogWith(int id) {
        AlertDialog[] d = new AlertDialog[1];
        // Waits for a showing AlertDialog that contains the given view, which picks out the join,
        // success, hint or password dialog among those that have opened.
        waitUntil("dialog", () -> (d[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && d[0].isShowing()
                && d[0].findViewById(id) != null);
        return d[0];
    }

    private void press(Dialog d, int id) {
        d.findViewById(id).performClick();
        settle();
    }

    private void bind(AlertDialog join, String code) {
        ((EditText) join.findViewById(R.id.join_dialog_invitcode_et)).setText(code);
        press(join, R.id.join_dialog_sure_btn);
    }

    private void choosePay(GoodsOrderActivity order, int button) {
        click(order, R.id.goodsorder_choosepay_tv);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    private void payPassword(GoodsOrderActivity order, String password) {
        // The buy button opens the password dialog only when the page's checks pass, so callers
        // arrange those first.
        click(order, R.id.goodsorder_buy_btn);
        AlertDialog pw = dialogWith(R.id.pickgoods_pay_dialog_et);
        ((EditText) pw.findViewById(R.id.pickgoods_pay_dialog_et)).setText(password);
        press(pw, R.id.pickgood_pay_dialog_sure_btn);
    }

    private State.Order lastOrder() {
        return read(s -> s.orders.get(s.orders.size() - 1));
    }

    /** A QR code of this text plays the camera's picture. */
    private void cameraSees(String text) throws Exception {
        // Encodes the text as a 240 × 240 QR matrix, then paints set modules black (0) and the
        // rest white (0xFFFFFF) into an RGB image.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // Written to a temporary PNG that is deleted on exit; its path goes into the
        // weiyuncang.camera property, which putCameraAway clears.
        File file = File.createTempFile("camera", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        System.setProperty("weiyuncang.camera", file.getPath());
    }

    /** Runs the camera the activity started for a result and hands its answer back. */
    private void scan(Activity from) {
        // The camera must have been started for a result, and by CaptureActivity.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // The same start is also taken off the application's queue, so that a later follow cannot
        // meet the camera instead of the screen it expects.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Builds the camera from the very intent it was started with, then hands its result code
        // and intent back to the activity that asked.
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
        shadowOf(from).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    private String field(AlertDialog join) {
        return ((TextView) join.findViewById(R.id.join_dialog_invitcode_et)).getText().toString();
    }

    // ---- the jobs ----

    @Test
    public void homeListsGoodsAndBannerAndOpensDetail() {
        MainActivity main = home("NORMAL");
        RecyclerView list = main.findViewById(R.id.home_show_recyclerview);
        // Seven goods in the list and three banner pages.
        assertEquals(7, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("五常稻花香大米", ((TextView) row.findViewById(R.id.item_home_show_title_tv)).getText().toString());
        assertEquals("黑土地一季稻，米粒饱满，软糯清香", ((TextView) row.findViewById(R.id.item_home_show_content_tv)).getText().toString());
        assertEquals("89.90", ((TextView) row.findViewById(R.id.item_home_show_money_num)).getText().toString());
        ViewPager banner = main.findViewById(R.id.home_show_viewpager);
        assertEquals(3, banner.getAdapter().getCount());
        HomeDetailActivity detail = openGoods(main, 1);
        // Row 1 opens goods id 2, and its detail-picture path travels in the intent.
        assertEquals(2, detail.getIntent().getIntExtra("id", 0));
        assertEquals("upload/goods/2/detail.png", detail.getIntent().getStringExtra("detail"));
        // a NORMAL user sees the plain price
        assertEquals(View.VISIBLE, detail.findViewById(R.id.home_details_normal_sale_layout).getVisibility());
        assertEquals("89.90", text(detail, R.id.home_details_normal_money_tv));
    }

    @Test
    public void detailShowsPicturesMemberPriceAndLongImage() {
        MainActivity main = home("MEMBER");
        HomeDetailActivity detail = openGoods(main, 0);
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.home_details_goods_vp)).getAdapter().getCount());
        // 168.00 × 0.95 = 159.60 for MEMBER; the old price stays on screen, struck through.
        waitUntil("member price", () -> text(detail, R.id.home_details_new_money_tv).equals("159.60"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.home_details_sale_layout).getVisibility());
        TextView old = detail.findViewById(R.id.home_details_old_money_tv);
        assertEquals("168.00", old.getText().toString());
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        click(detail, R.id.home_details_goods_details_btn);
        GoodsDetailActivity longImage = follow(GoodsDetailActivity.class);
        assertEquals("upload/goods/1/detail.png", longImage.getIntent().getStringExtra("detail"));
    }

    @Test
    public void joinBindsAnUplineInviteCode() {
        String up = upline();
        MainActivity main = home("NORMAL");
        click(main, R.id.home_join_tv);
        AlertDialog join = dialogWith(R.id.join_dialog_sure_btn);
        // An empty field gives a toast; an unknown code gives a message inside the dialog, which
        // stays open for another try.
        press(join, R.id.join_dialog_sure_btn);
        waitForToast("请输入邀约码");
        bind(join, "NOSUCH");
        TextView msg = join.findViewById(R.id.join_dialog_msg_tv);
        waitUntil("server msg", () -> msg.getVisibility() == View.VISIBLE);
        assertEquals("邀约码不存在", msg.getText().toString());
        bind(join, up);
        AlertDialog success = dialogWith(R.id.joinsuccess_dialog_join_btn);
        // The binding is stored on the server before the success dialog's button is pressed.
        assertEquals(up, read(s -> s.user(P).upInviteCode));
        press(success, R.id.joinsuccess_dialog_join_btn);
        AgencyOpenActivity agency = follow(AgencyOpenActivity.class);
        settle();
        // once bound, 加入 goes straight to the agency page
        click(agency, R.id.agency_open_back_iv);
        MainActivity again = follow(MainActivity.class);
        settle();
        click(again, R.id.home_join_tv);
        follow(AgencyOpenActivity.class);
    }

    // the same dialog from the goods detail's share icon and the agency page's open button
    @Test
    public void joinDialogFromDetailAndAgencyPage() {
        String up = upline();
        MainActivity main = home("NORMAL");
        HomeDetailActivity detail = openGoods(main, 0);
        // Unbound, the share icon opens the join dialog; after binding, the share popup opens
        // instead.
        click(detail, R.id.home_details_shop_top_iv);
        bind(dialogWith(R.id.join_dialog_sure_btn), up);
        waitUntil("share popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals(up, read(s -> s.user(P).upInviteCode));
        server.arrange(s -> s.user(P).upInviteCode = "");
        click(main, R.id.home_rgp_agency_iv);
        AgencyOpenActivity agency = follow(AgencyOpenActivity.class);
        settle();
        click(agency, R.id.agency_open_open_btn);
        AlertDialog join = dialogWith(R.id.join_dialog_sure_btn);
        bind(join, "NOSUCH");
        waitUntil("server msg", () -> join.findViewById(R.id.join_dialog_msg_tv).getVisibility() == View.VISIBLE);
        bind(join, up);
        // From the agency page a good code opens AgencyOpenActivity again with a success toast
        // instead of the success dialog.
        follow(AgencyOpenActivity.class);
        waitForToast("绑定经销商邀约码成功");
        assertEquals(up, read(s -> s.user(P).upInviteCode));
    }

    @Test
    public void scanFillsTheInviteField() throws Exception {
        String up = upline();
        cameraSees(up);
        MainActivity main = home("NORMAL");
        click(main, R.id.home_join_tv);
        AlertDialog join = dialogWith(R.id.join_dialog_sure_btn);
        press(join, R.id.join_dialog_invitecode_scan_iv);
        // The first scan press has no camera permission, so it asks for it; the test grants it and
        // feeds the answer back by hand, and that starts the camera.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        scan(main);
        // The scanned code lands in the dialog's field, and pressing sure binds it like a typed
        // code.
        assertEquals(up, field(join));
        press(join, R.id.join_dialog_sure_btn);
        dialogWith(R.id.joinsuccess_dialog_join_btn);
        assertEquals(up, read(s -> s.user(P).upInviteCode));
    }

    // the Home scan icon with no dialog open; the detail's and the agency page's dialogs
    @Test
    public void scanFromHomeIconDetailAndAgencyPage() throws Exception {
        cameraSees("WYC888");
        MainActivity main = home("NORMAL");
        // Permission is granted before any press, so no request is made and each scan icon goes
        // straight to the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.home_rgp_sao_iv);
        // From the home icon there is no dialog to fill; the test only checks that the camera is
        // started and its result is taken back.
        scan(main);
        HomeDetailActivity detail = openGoods(main, 0);
        click(detail, R.id.home_details_shop_top_iv);
        AlertDialog join = dialogWith(R.id.join_dialog_sure_btn);
        press(join, R.id.join_dialog_invitecode_scan_iv);
        scan(detail);
        assertEquals("WYC888", field(join));
        click(main, R.id.home_rgp_agency_iv);
        AgencyOpenActivity agency = follow(AgencyOpenActivity.class);
        settle();
        click(agency, R.id.agency_open_open_btn);
        AlertDialog join2 = dialogWith(R.id.join_dialog_sure_btn);
        press(join2, R.id.join_dialog_invitecode_scan_iv);
        // The agency page must stay open while the camera runs, since the result comes back to it.
        assertFalse(agency.isFinishing());
        scan(agency);
        assertEquals("WYC888", field(join2));
    }

    @Test
    public void shareSendsTheShareInfoToEachTarget() {
        String up = upline();
        MainActivity main = home("NORMAL");
        // With a bound code the share icon opens the share popup rather than the join dialog.
        server.arrange(s -> s.user(P).upInviteCode = up);
        HomeDetailActivity detail = openGoods(main, 0);
        ShareInfo info = MyApplication.getShareInfo();
        int[] targets = {R.id.share_poppuwindow_qq_iv, R.id.share_poppuwindow_weixin_iv,
                R.id.share_poppuwindow_weibo_iv, R.id.share_poppuwindow_pengyouquan_iv};
        SHARE_MEDIA[] media = {SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN_CIRCLE};
        // Each target is tried on a freshly opened popup, because choosing a target closes it.
        for (int i = 0; i < targets.length; i++) {
            click(detail, R.id.home_details_shop_top_iv);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(targets[i]).performClick();
            // ShareAction.last holds the last share sent; each one must carry the application's
            // share title, text and link on the matching platform.
            assertEquals(media[i], ShareAction.last.platform);
            assertEquals(info.getTitle(), ShareAction.last.title);
            assertEquals(info.getContent(), ShareAction.last.text);
            assertEquals(info.getLink(), ShareAction.last.targetUrl);
            assertFalse(popup.isShowing());
        }
    }

    @Test
    public void addToCartShowsBadgeAndTheCartListsIt() {
        MainActivity main = home("NORMAL");
        HomeDetailActivity detail = openGoods(main, 1);
        click(detail, R.id.home_details_shop_btn);
        TextView badge = detail.findViewById(R.id.home_details_shop_bottom_tv);
        waitUntil("badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        // The server cart maps goods id 2 to one piece.
        assertEquals(Integer.valueOf(1), read(s -> s.user(P).cart.get(2)));
        // The cart icon finishes the detail page and shows the cart inside MainActivity.
        click(detail, R.id.home_details_shop_bottom_iv);
        assertTrue(detail.isFinishing());
        ListView cart = main.findViewById(R.id.shop_main_lv);
        waitUntil("cart list", () -> cart.getAdapter() != null && cart.getAdapter().getCount() == 1);
        // The ListView is never laid out here, so the row is built straight from the adapter.
        View row = cart.getAdapter().getView(0, null, cart);
        assertEquals("五常稻花香大米", ((TextView) row.findViewById(R.id.item_shopcart_goods_title_tv)).getText().toString());
    }

    @Test
    public void buyNowPageShowsCarriageDiscountAddressAndPayChoice() {
        MainActivity main = home("MEMBER");
        server.arrange(s -> s.user(P).money = new BigDecimal("50"));
        GoodsOrderActivity order = buyNow(main, "169.6"); // 168.00 x 0.95 + 10.00
        assertEquals("10.00", text(order, R.id.goodsorder_cost_tv));
        assertEquals("¥50.00", text(order, R.id.goodsorder_accountmoney_tv));
        // MEMBER sees the balance row and not the coin row; the 50.00 balance is shown even though
        // it cannot cover 169.60.
        assertEquals(View.VISIBLE, order.findViewById(R.id.goodsorder_yu_layout).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.goodsorder_yun_layout).getVisibility());
        click(order, R.id.goodsorder_num_add_iv);
        // Two pieces at 159.60 come to 319.20, past the free-carriage line of 299, so the carriage
        // drops to 0.00.
        waitUntil("two pieces, free carriage", () -> text(order, R.id.goodsorder_totalmoney_tv).equals("319.2"));
        assertEquals("0.00", text(order, R.id.goodsorder_cost_tv));
        click(order, R.id.goodsorder_num_sub_iv);
        waitUntil("one piece", () -> text(order, R.id.goodsorder_totalmoney_tv).equals("169.6"));
        choosePay(order, R.id.dialog_pay_wechat_btn);
        assertEquals("微信支付", text(order, R.id.goodsorder_choosepay_tv));
        click(order, R.id.goodsorder_nofill_layout);
        // With no address, tapping the address area opens the address manager.
        follow(AddressManagerActivity.class);
        // VIP1 with an address: the default address and the coin row
        server.arrange(s -> {
            s.user(P).levelName = "VIP1";
            s.user(P).coin = new BigDecimal("1000");
            addAddress(s);
        });
        GoodsOrderActivity vip = buyNow(main, "152.8"); // 168.00 x 0.85 + 10.00
        // VIP1 gets the default address, the masked phone, the coin row, coins as the chosen pay
        // method and the button relabelled for the warehouse.
        assertEquals("李四", text(vip, R.id.goodsorder_address_name_tv));
        assertEquals("139****5678", text(vip, R.id.goodsorder_address_phone_tv));
        assertEquals("浙江省杭州市西湖区文三路1号", text(vip, R.id.goodsorder_address_detail_tv));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.goodsorder_yun_layout).getVisibility());
        assertEquals("¥1000.00", text(vip, R.id.goodsorder_yunmoney_tv));
        assertEquals("云币支付", text(vip, R.id.goodsorder_choosepay_tv));
        assertEquals("存入云仓", text(vip, R.id.goodsorder_produce_code_btn));
    }

    @Test
    public void buyNowShipsToTheAddressPaidFromTheBalance() {
        MainActivity main = home("MEMBER");
        server.arrange(s -> s.user(P).money = new BigDecimal("500"));
        GoodsOrderActivity order = buyNow(main, "169.6");
        click(order, R.id.goodsorder_buy_btn);
        // Without an address the buy button shows a hint dialog.
        assertEquals("请选择您的收货地址", ((TextView) dialogWith(R.id.hint_tv).findViewById(R.id.hint_tv)).getText().toString());
        server.arrange(s -> {
            addAddress(s);
            s.user(P).payPassword = null;
        });
        order = buyNow(main, "169.6");
        click(order, R.id.goodsorder_account_switch);
        click(order, R.id.goodsorder_buy_btn);
        // The balance is on but there is no pay password, so the buy button leads to the
        // pay-password settings.
        follow(PWPaySettingsActivity.class);
        server.arrange(s -> s.user(P).payPassword = "666666");
        payPassword(order, "111111");
        waitForToast("交易密码错误");
        payPassword(order, "666666");
        follow(SubmitSuccessActivity.class);
        State.Order placed = lastOrder();
        assertEquals("ADDRESS", placed.targetType);
        // The balance covers 169.60 in full, so no outside pay method is recorded and the order
        // goes straight to UNDELIVER; 500.00 − 169.60 = 330.40.
        assertEquals("NONE", placed.payMethod);
        assertEquals("UNDELIVER", placed.status);
        assertEquals("李四", placed.address.name);
        assertEquals(new BigDecimal("330.40"), read(s -> State.money(s.user(P).money)));
    }

    // ---- the rules these jobs rest on ----

    // NORMAL pays all by Alipay or WeChat; MEMBER pays with the balance and the rest by Alipay or WeChat
    @Test
    public void cashPartGoesToAlipayOrWechatWhichAnswerUnpaid() {
        MainActivity main = home("NORMAL");
        server.arrange(this::addAddress);
        GoodsOrderActivity order = buyNow(main, "178.0"); // no discount
        click(order, R.id.goodsorder_buy_btn);
        // A NORMAL user with no method chosen is told to pick Alipay or WeChat.
        waitForToast("请选择支付宝或者微信支付");
        choosePay(order, R.id.dialog_pay_ali_btn);
        payPassword(order, "666666");
        // Alipay answers unpaid, so the order is recorded UNPAID for 178.00 and the fail screen
        // opens.
        follow(PayFailedActivity.class);
        State.Order alipay = lastOrder();
        assertEquals("ALIPAY", alipay.payMethod);
        assertEquals(new BigDecimal("178.00"), alipay.payMoney);
        assertEquals("UNPAID", alipay.status);

        server.arrange(s -> {
            s.user(P).levelName = "MEMBER";
            s.user(P).money = new BigDecimal("100");
        });
        // MEMBER with 100.00: choosing no method at all gives a general toast; with the balance
        // on, 169.60 − 100.00 leaves 69.60 for Alipay or WeChat.
        order = buyNow(main, "169.6");
        click(order, R.id.goodsorder_buy_btn);
        waitForToast("请选择支付方式");
        click(order, R.id.goodsorder_account_switch);
        click(order, R.id.goodsorder_buy_btn);
        waitForToast("请选择支付宝或者微信支付");
        choosePay(order, R.id.dialog_pay_wechat_btn);
        payPassword(order, "666666");
        WXPayEntryActivity wx = follow(WXPayEntryActivity.class);
        settle();
        // The WeChat result screen shows its failed layout, with TargetType.target set to ADDRESS
        // and its button labelled for viewing the order.
        assertEquals(View.VISIBLE, wx.findViewById(R.id.wechat_pay_failed_layout).getVisibility());
        assertEquals("ADDRESS", TargetType.target);
        assertEquals("查看订单", text(wx, R.id.wechat_pay_success_to_order_tv));
        State.Order wechat = lastOrder();
        assertEquals("WECHAT", wechat.payMethod);
        assertEquals(new BigDecimal("100.00"), wechat.payBalance);
        assertEquals(new BigDecimal("69.60"), wechat.payMoney);
        assertEquals("UNPAID", wechat.status);
        // The 100.00 balance part is recorded on the order but is not taken from the balance while
        // the order is unpaid.
        assertEquals(new BigDecimal("100.00"), read(s -> State.money(s.user(P).money)));
    }

    // VIP levels pay only with coins, and only with enough of them
    @Test
    public void vipPaysWithCoins() {
        MainActivity main = home("VIP2");
        server.arrange(s -> {
            addAddress(s);
            s.user(P).coin = new BigDecimal("100");
        });
        GoodsOrderActivity order = buyNow(main, "144.4"); // 168.00 x 0.8 + 10.00
        // With coins off the coin toast appears; with coins on, 100 is less than 144.40, so the
        // top-up toast appears.
        click(order, R.id.goodsorder_buy_btn);
        waitForToast("请使用云币支付");
        click(order, R.id.goodsorder_yun_switch);
        click(order, R.id.goodsorder_buy_btn);
        waitForToast("云币不足，请充值");
        server.arrange(s -> s.user(P).coin = new BigDecimal("1000"));
        // A fresh order page is opened so that it reads the new 1000 coins.
        order = buyNow(main, "144.4");
        click(order, R.id.goodsorder_yun_switch);
        payPassword(order, "666666");
        follow(SubmitSuccessActivity.class);
        State.Order placed = lastOrder();
        assertEquals(new BigDecimal("144.40"), placed.payCoin);
        assertEquals("UNDELIVER", placed.status);
        // 1000.00 − 144.40 = 855.60; the coins pay the carriage too.
        assertEquals(new BigDecimal("855.60"), read(s -> State.money(s.user(P).coin)));
    }
}
