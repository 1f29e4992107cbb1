/*
 * Lists orders filtered by a status type and handles each order's actions: details, buying again,
 * refund, payment and confirming receipt. initData turns TYPE, PAGE_ID and PAGE_SIZE into a
 * request map and getData fetches the list. Each reply builds a new OrderAdapter and attaches its
 * listeners. Tapping the title opens a status menu whose items route back through onClick to
 * change TYPE and refetch. Payment runs in this order: selectPayWay stores PAYWAY, judgeTradeCode
 * checks for a trade password, a password dialog hashes the input with a server random string, and
 * a successful check hands the order to CashPay. The popupWindow field is shared by both popups,
 * and EventBus "refresh" messages reload the list.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.events.MyEvent;
import com.elrira.weiyuncang.activity.homeactivities.HomeDetailActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.PayFailedActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.PaySuccessActivity;
import com.elrira.weiyuncang.adapter.OrderAdapter;
import com.elrira.weiyuncang.bean.GoodsInfo;
import com.elrira.weiyuncang.bean.JudgeTradeCodeInfo;
import com.elrira.weiyuncang.cashpay.CashPay;
import com.elrira.weiyuncang.cashpay.ResultCallBack;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.net.home.JudgeCodeInnerData;
import com.elrira.weiyuncang.net.loginandregister.LoginAndRegisterCallBack;
import com.elrira.weiyuncang.net.loginandregister.LoginAndRegisterHttpNet;
import com.elrira.weiyuncang.net.person.MineGoodsCallBack;
import com.elrira.weiyuncang.net.person.MineGoodsHttpNet;
import com.elrira.weiyuncang.net.person.PersonCallBack;
import com.elrira.weiyuncang.net.person.PersonHttpNet;
import com.elrira.weiyuncang.util.MD5Util;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类：订单 <br>
 */

public class OrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The title text doubles as the current-filter state: onClick compares it with each menu label
     * to decide whether a refetch is needed.
     */
    private TextView mTtitle;       // activity 标题
    private RelativeLayout mBack;   // 返回键
    private RecyclerView mContentRv;                  // 订单内容
    private OrderAdapter mAdapter;           // 适配器
    private LinearLayoutManager mLayoutManager;  // RecyclerView的参数
    /**
     * Holds whichever popup was created last, either the status menu or the pay-way sheet; the
     * touch handlers set it back to null after dismissing.
     */
    private PopupWindow popupWindow;
    private RelativeLayout orderTempLayout;
    /**
     * Spinner dialog configured in initView as non-cancelable; getData cancels it on every
     * successful list reply.
     */
    private ProgressDialog m_pDialog;
    /**
     * Parameters of the latest list request; it is rebuilt before each fetch rather than edited in
     * place.
     */
    private Map<String, Object> map;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Kept as a field so both the password-check callback and the cancel button can dismiss the
     * same dialog instance.
     */
    Dialog tradeDialog;

    /**
     * Sent as a string with the page id; with PAGE_ID at "0", one request asks for up to 999
     * orders.
     */
    private String PAGE_SIZE = "999";
    private String PAGE_ID = "0";
    /**
     * Status key sent as "type"; initData maps it to the title label, and pull-to-refresh and
     * "refresh" events reload whatever value it holds.
     */
    private String TYPE = "ALL";
    /**
     * Set by the pay-way sheet before judgeTradeCode runs and read later inside the password-check
     * callback; a value other than "ALIPAY" or "WECHAT" matches no branch, so no payment starts.
     */
    private String PAYWAY;     //支付方式
    /**
     * Overlay shown while the pay-way sheet is open and hidden by that sheet's dismiss listener.
     */
    private View temp;
    /**
     * WeChat API handle created in onCreate and passed to CashPay.wechatpay for the WECHAT branch.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order);
        // Registering here lets onEventMainThread receive MyEvent posts; onDestroy unregisters to
        // balance it.
        EventBus.getDefault().register(this);
        // initView must come first because initData writes to mTtitle and getData's callback uses
        // refreshLayout and mContentRv.
        initView();
        initData();
        MyApplication.getInstance().addActivity(this);
        api = WXAPIFactory.createWXAPI(OrderActivity.this, null);
        // Registers the app id with the WeChat API before any WeChat payment can use the handle.
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Attaches the swipe and scroll listeners once the views are bound.
        refresh();
    }

    private void refresh() {
        // A pull resets the page id to "0" and reloads the current TYPE; the spinner is stopped in
        // getData's callback, on success or on a non-200 code.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PAGE_ID = "0";
                initData();
            }
        });
        // 仅当列表滚动到顶部时才允许下拉刷新
        mContentRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // getTop of the first visible child is negative once the list has scrolled past
                // its top edge, e.g. -40 disables refresh while 0 enables it; an empty list counts
                // as 0, so refresh stays enabled.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                refreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    /**
     * Sets the title from TYPE and then fetches; a TYPE outside these cases leaves the title
     * unchanged but still sends the request.
     */
    private void initData() {
        switch (TYPE) {
            case "ALL":
                mTtitle.setText("全部订单▼");
                break;
            case "CLOUD":
                mTtitle.setText("进入云仓▼");
                break;
            case "PICKUP":
                mTtitle.setText("生成提货码▼");
                break;
            case "UNPAID":
                mTtitle.setText("未支付▼");
                break;
            case "PAYFAILED":
                mTtitle.setText("支付失败▼");
                break;
            case "UNDELIVER":
                mTtitle.setText("未发货▼");
                break;
            case "SHIPPING":
                mTtitle.setText("运输中▼");
                break;
            case "CANCELING":
                mTtitle.setText("换货中▼");
                break;
            case "DONE":
                mTtitle.setText("完成▼");
                break;
        }
        // All three values are strings; pageId and pageSize come from the fields, so a reset of
        // PAGE_ID before this call takes effect here.
        map = new HashMap<>();
        map.put("type", TYPE);
        map.put("pageId", PAGE_ID);
        map.put("pageSize", PAGE_SIZE);
        getData(map);
    }

    /**
     * Binds views and wires only the title and back button to this listener; menu items get it
     * later in menu().
     */
    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        mContentRv = (RecyclerView) findViewById(R.id.mine_order_content_rv);
        orderTempLayout = (RelativeLayout) findViewById(R.id.order_temp_layout);
        temp = findViewById(R.id.mine_order_temp);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.order_srl);

        mTtitle.setOnClickListener(this);
        mBack.setOnClickListener(this);

        // The dialog is prepared here but only cancelled in getData; it is not shown anywhere in
        // this class.
        m_pDialog = new ProgressDialog(this);
        m_pDialog.setMessage("请等待……");
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);   //圆形进度条
        m_pDialog.setIndeterminate(false);  //是否模糊
        m_pDialog.setCancelable(false);

        // Vertical list, built with the application context rather than the activity.
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mContentRv.setLayoutManager(mLayoutManager);
    }

    @Override
    public void onClick(View v) {
        // Handles the activity's own views and the popup menu items by id, since menu() sets this
        // activity as each item's listener.
        switch (v.getId()) {
            case R.id.activity_back:       // 返回键
                finish();
                break;
            case R.id.activity_title_tv:   // activity 标题文字
                menu();
                break;
            case R.id.order_menu_all:      // 全部
                // Every status case follows this pattern: if the title already shows that label,
                // just close the menu; otherwise update the title and TYPE and fetch, and getData
                // closes the menu when a 200 reply arrives.
                if (mTtitle.getText().toString().equals("全部订单▼")) {
                    popupWindow.dismiss();
                } else {
                    mTtitle.setText("全部订单▼");
                    map = new HashMap<>();
                    // Updating TYPE makes later pull-to-refresh and "refresh" events reload this
                    // status, not the previous one.
                    TYPE = "ALL";
                    map.put("type", "ALL");
                    // PAGE_ID is not reset here; it carries whatever value the field currently
                    // holds.
                    map.put("pageId", PAGE_ID);
                    map.put("pageSize", PAGE_SIZE);
                    getData(map);
                }
                break;
            case R.id.order_menu_cloud:   // 进入云仓
                if (mTtitle.getText().toString().equals("进入云仓▼")) {
                    popupWindow.dismiss();
                } else {
                    mTtitle.setText("进入云仓▼");
                    map = new HashMap<>();
                    TYPE = "CLOUD";
                    map.put("type", "CLOUD");
                    map.put("pageId", PAGE_ID);
                    map.put("pageSize", PAGE_SIZE);
                    getData(map);
                }
                break;
            case R.id.order_menu_pickup:   // 生成提货码
                if (mTtitle.getText().toString().equals("生成提货码▼")) {
                    popupWindow.dismiss();
                } else {
                    mTtitle.setText("生成提货码▼");
                    map = new HashMap<>();
                    TYPE = "PICKUP";
                    map.put("type", "PICKUP");
                    map.put("pageId", PAGE_ID);
                    map.put("pageSize", PAGE_SIZE);
                    getData(map);
                }
                break;
            case R.id.order_menu_unpaid:   // 未支付
                if (mTtitle.getText().toString().equals("未支付▼")) {
                    popupWindow.dismiss();
                } else {
                    mTtitle.setText("未支付▼");
                    map = new HashMap<>();
                    TYPE = "UNPAID";
                    map.put("type", "UNPAID");
                    map.put("pageId", PAGE_ID);
                    map.put("pageSize", PAGE_SIZE);
                    getData(map);
                }
                break;
            case R.id.order_menu_payfailed:// 支付失败
                if (mTtitle.getText().toString().equals("支付失败▼")) {
                    popupWindow.dismiss();
                } else {
                    mTtitle.setText("支付失败▼");
                    map = new HashMap<>();
                    TYPE = "PAYFAILED";
                    map.put("type", "PAYFAILED");
                    map.put("pageId", PAGE_ID);
                    map.put("pageSize", PAGE_SIZE);
                    getData(map);
                }
                break;
            case R.id.order_menu_undeliver:// 未发货
                if (mTtitle.getText().toString().equals("未发货▼")) {
                    popupWindow.dismiss();
                } else {
                    mTtitle.setText("未发货▼");
                    map = new HashMap<>();
                    TYPE = "UNDELIVER";
                    map.put("type", "UNDELIVER");
                    map.put("pageId", PAGE_ID);
                    map.put("pageSize", PAGE_SIZE);
                    getData(map);
                }
                break;
            case R.id.order_menu_shipping: // 运输中
                if (mTtitle.getText().toString().equals("运输中▼")) {
                    popupWindow.dismiss();
                } else {
                    mTtitle.setText("运输中▼");
                    map = new HashMap<>();
                    TYPE = "SHIPPING";
                    map.put("type", "SHIPPING");
                    map.put("pageId", PAGE_ID);
                    map.put("pageSize", PAGE_SIZE);
                    getData(map);
                }
                break;
            case R.id.order_menu_canceling:// 换货中
                if (mTtitle.getText().toString().equals("换货中▼")) {
                    popupWindow.dismiss();
                } else {
                    mTtitle.setText("换货中▼");
                    map = new HashMap<>();
                    TYPE = "CANCELING";
                    map.put("type", "CANCELING");
                    map.put("pageId", PAGE_ID);
                    map.put("pageSize", PAGE_SIZE);
                    getData(map);
                }
                break;
            case R.id.order_menu_done:     // 完成
                if (mTtitle.getText().toString().equals("完成▼")) {
                    popupWindow.dismiss();
                } else {
                    mTtitle.setText("完成▼");
                    map = new HashMap<>();
                    TYPE = "DONE";
                    map.put("type", "DONE");
                    map.put("pageId", PAGE_ID);
                    map.put("pageSize", PAGE_SIZE);
                    getData(map);
                }
                break;
        }
    }

    /**
     * 得到数据
     */
    private void getData(Map<String, Object> map) {
        //进行网络请求
        PersonHttpNet.get("http://203.0.113.10:8080/api/order/list", map, new PersonCallBack() {
            // Runs when the list request returns; data is read only after the code check.
            @Override
            public void onOrderList(String msg, Integer code, JSONObject data) {
                super.onOrderList(msg, code, data);
                // On a non-200 code, only the message and the refresh spinner are handled; the old
                // adapter stays, and the menu and progress dialog are not closed.
                if (code != 200) {
                    showToast(msg);
                    refreshLayout.setRefreshing(false);
                    return;
                }
                // fastjson's getJSONArray looks up the literal key "order.list", not a nested
                // path.
                JSONArray jsonArray = data.getJSONArray("order.list");

                //让RecyclerView的大小固定不变
                mContentRv.setHasFixedSize(true);
                // A fresh adapter per reply replaces the old one, which is why every listener
                // below is attached again on each fetch.
                mAdapter = new OrderAdapter(getApplicationContext(), jsonArray);
                mContentRv.setAdapter(mAdapter);
                if (Build.VERSION.SDK_INT >= 23) {
                    mContentRv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        }
                    });
                }

                // Tapping an item opens its details, passing the id as "orderId".
                mAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, String id) {
                        startActivity(new Intent(getApplicationContext(), OrderDetailsActivity.class).putExtra("orderId", id));
                    }
                });
                mAdapter.setOnBuyListener(new OrderAdapter.OnBuyListener() {
                    @Override
                    public void onBuyClick(View view, String id) {
                        // The id "COIN" is special-cased to open MinePayActivity; any other id is
                        // treated as a goods id and looked up before opening the goods page.
                        if (id.equals("COIN")) {
                            startActivity(new Intent(getApplicationContext(), MinePayActivity.class));
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("id", id);
                            MineGoodsHttpNet.get("http://203.0.113.10:8080/api/goods/get", map, new MineGoodsCallBack() {
                                @Override
                                public void onGoodsGet(String msg, Integer code, JSONObject data) {
                                    super.onGoodsGet(msg, code, data);
                                    // Checks for a missing code, a non-200 code, missing data or a
                                    // missing "goods" object before parsing; the server message is
                                    // shown in each of these cases.
                                    if (code == null || code != 200 || data == null || data.getJSONObject("goods") == null) {
                                        showToast(msg);
                                        return;
                                    }
                                    // The goods object is re-serialized and parsed into GoodsInfo,
                                    // and its fields are copied one by one into extras for
                                    // HomeDetailActivity.
                                    GoodsInfo goodsInfo = JSON.parseObject(data.getJSONObject("goods").toJSONString(), GoodsInfo.class);
                                    Intent intent = new Intent(getApplicationContext(), HomeDetailActivity.class);
                                    intent.putExtra("pictures", goodsInfo.getPictures());
                                    intent.putExtra("detail", goodsInfo.getDetail());
                                    intent.putExtra("id", goodsInfo.getId());
                                    intent.putExtra("cover", goodsInfo.getCover());
                                    intent.putExtra("brand", goodsInfo.getBrand());
                                    intent.putExtra("title", goodsInfo.getTitle());
                                    intent.putExtra("description", goodsInfo.getDescription());
                                    intent.putExtra("specification", goodsInfo.getSpecification());
                                    intent.putExtra("price", goodsInfo.getPrice());
                                    startActivity(intent);
                                }
                            });

                        }
                    }
                });
                // The refund button opens RefundActivity for the order id.
                mAdapter.setonReFoundistener(new OrderAdapter.onReFoundistener() {
                    @Override
                    public void onReFoundClick(View view, String id) {
                        startActivity(new Intent(getApplicationContext(), RefundActivity.class).putExtra("orderId", id));
                    }
                });

                // The pay button starts the payment chain at the pay-way sheet.
                mAdapter.setOnFuKuanistener(new OrderAdapter.onFuKuanistener() {
                    @Override
                    public void onFuKuanClick(View view, String id) {
                        selectPayWay(id);
                    }
                });
                // Posts the order id to the receive endpoint; non-200 replies are ignored without
                // a message.
                mAdapter.setOnGetGoodsistener(new OrderAdapter.onGetGoodsistener() {
                    @Override
                    public void onGetGoodsClick(View view, String id) {
                        Map<String, String> map = new HashMap<>();
                        map.put("orderId", id);
                        PersonHttpNet.post("http://203.0.113.10:8080/api/order/receive", map, new PersonCallBack() {
                            @Override
                            public void onOrderReceive(String msg, Integer code, JSONObject data) {
                                super.onOrderReceive(msg, code, data);
                                if (code == 200) {
                                    showToast("确认收货成功");
                                    // After a confirmed receipt the list reloads from page "0"
                                    // with the current TYPE; notifyDataSetChanged acts on the
                                    // adapter that exists before the reload reply replaces it.
                                    PAGE_ID = "0";
                                    initData();
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
                // Reached only on a 200 reply: closes the progress dialog and any open menu, then
                // stops the refresh spinner.
                m_pDialog.cancel();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                refreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * 菜单
     */
    private void menu() {

        // The menu is inflated again on each title tap, and the new PopupWindow replaces the
        // field; it fills the screen and is focusable.
        View popupWindow_view = getLayoutInflater().inflate(R.layout.popwindow_order, null, false);
        popupWindow = new PopupWindow(popupWindow_view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        TextView all = (TextView) popupWindow_view.findViewById(R.id.order_menu_all);              // 全部
        TextView cloud = (TextView) popupWindow_view.findViewById(R.id.order_menu_cloud);          // 进入云仓
        TextView pickup = (TextView) popupWindow_view.findViewById(R.id.order_menu_pickup);        // 生成提货码
        TextView unpaid = (TextView) popupWindow_view.findViewById(R.id.order_menu_unpaid);        // 未支付
        TextView payfailed = (TextView) popupWindow_view.findViewById(R.id.order_menu_payfailed);  // 支付失败
        TextView undeliver = (TextView) popupWindow_view.findViewById(R.id.order_menu_undeliver);  // 未发货
        TextView shipping = (TextView) popupWindow_view.findViewById(R.id.order_menu_shipping);    // 运输中
        TextView canceling = (TextView) popupWindow_view.findViewById(R.id.order_menu_canceling);  // 换货中
        TextView done = (TextView) popupWindow_view.findViewById(R.id.order_menu_done);            // 完成
        // Items use the activity as their listener, so their selection logic lives in onClick.
        all.setOnClickListener(this);
        cloud.setOnClickListener(this);
        pickup.setOnClickListener(this);
        unpaid.setOnClickListener(this);
        payfailed.setOnClickListener(this);
        undeliver.setOnClickListener(this);
        shipping.setOnClickListener(this);
        canceling.setOnClickListener(this);
        done.setOnClickListener(this);
        // Anchored below orderTempLayout.
        popupWindow.showAsDropDown(orderTempLayout);
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch that reaches the popup's root dismisses it and clears the field;
                // returning false leaves the touch unconsumed.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
    }

    /**
     * 选择支付方式
     */
    private void selectPayWay(final String id) {
        // Shows the overlay before the sheet appears; the dismiss listener hides it again.
        temp.setVisibility(View.VISIBLE);
        //选择支付方式
        View popupWindow_view = getLayoutInflater().inflate(R.layout.activity_mine_pay_in_zhifu, null, false);
        // Reuses the shared popupWindow field, so a menu reference held there is replaced.
        popupWindow = new PopupWindow(popupWindow_view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        LinearLayout zhifubao = (LinearLayout) popupWindow_view.findViewById(R.id.pay_way_zhifubao);
        LinearLayout weixin = (LinearLayout) popupWindow_view.findViewById(R.id.pay_way_weixin);

        zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PAYWAY must be stored before judgeTradeCode, because the password-check callback
                // reads it much later to choose the payment branch.
                PAYWAY = "ALIPAY";
                popupWindow.dismiss();
                judgeTradeCode(id);
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PAYWAY = "WECHAT";
                popupWindow.dismiss();
                judgeTradeCode(id);
            }
        });
        //设置PopupWindow的进出动画
        popupWindow.setAnimationStyle(R.style.popwin_takephoto_style);
        // Shown at the bottom of the window's decor view, with the animation set above.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    // Clears the field after dismissing, the same as the status menu does.
                    popupWindow = null;
                }
                return false;
            }
        });

        // 当pop消失时进行的操作
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {  // 关闭
                // Runs on every dismissal, including after a pay-way choice, so the overlay never
                // outlives the sheet.
                temp.setVisibility(View.GONE);
            }
        });
    }

    //判断是否已设置交易密码
    private void judgeTradeCode(final String id) {
        // Asks the server whether a trade password exists; its reply chooses between the password
        // dialog and the password settings screen.
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/profile/paypassword/has", new HomeCallBack() {
            @Override
            public void setJudgeCode(JudgeTradeCodeInfo judgeTradeCodeInfo) {
                super.setJudgeCode(judgeTradeCodeInfo);
                if (judgeTradeCodeInfo.getCode() == 200) {
                    // dataTool turns the reply data into a string; "true" opens the password
                    // dialog, "false" opens the settings screen, and any other value does nothing.
                    String result = JudgeCodeInnerData.dataTool(judgeTradeCodeInfo.getData());
                    if (result.equals("true")) {
                        View view = getLayoutInflater().inflate(R.layout.dialog_pickgoods_pay, null);
                        //得到控件
                        final Button tradeDialogSureBtn = (Button) view.findViewById(R.id.pickgood_pay_dialog_sure_btn);
                        final Button tradeDialogCancelBtn = (Button) view.findViewById(R.id.pickgood_pay_dialog_cancel_btn);
                        final EditText tradeDialogWordEt = (EditText) view.findViewById(R.id.pickgoods_pay_dialog_et);

                        // Built as non-cancelable, so only the two buttons or a successful check
                        // close it.
                        AlertDialog.Builder tradeBuilder = new AlertDialog.Builder(OrderActivity.this);
                        tradeBuilder.setView(view).setCancelable(false);
                        tradeDialog = tradeBuilder.create();
                        tradeDialog.show();

                        tradeDialogSureBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String word = tradeDialogWordEt.getText().toString();

                                // Empty input only shows a toast; no request is sent.
                                if (word != null && !word.equals("")) {
                                    //请求random
                                    LoginAndRegisterHttpNet.get("http://203.0.113.10:8080/api/string/random", new LoginAndRegisterCallBack() {

                                        @Override
                                        public void onGetcomebackdata(String message, JSONObject jsonObject) {
                                            super.onGetcomebackdata(message, jsonObject);
                                            // The reply's "data" value is itself a JSON string; it
                                            // is parsed again to read its "string" field.
                                            String randomString = JSON.parseObject(jsonObject.getString("data")).get("string").toString();
                                            // The password and the random string are joined in
                                            // that order and then MD5-hashed, e.g. "1234" with
                                            // "ab" sends md5("1234ab") as "paypassword".
                                            String randomStAndPw = tradeDialogWordEt.getText().toString() + randomString;
                                            String stSendToServers = MD5Util.md5(randomStAndPw);

                                            Map<String, String> map = new HashMap<String, String>();
                                            map.put("paypassword", stSendToServers);

                                            PersonHttpNet.get("http://203.0.113.10:8080/api/profile/paypassword/check", map, new PersonCallBack() {
                                                @Override
                                                public void onPayPwCheck(String msg, Integer code, JSONObject data) {
                                                    super.onPayPwCheck(msg, code, data);
                                                    // A failed check puts the server message on the
                                                    // input and keeps the dialog open for another try.
                                                    if (code != 200) {
                                                        tradeDialogWordEt.setError(msg);
                                                    } else {
                                                        // A successful check closes the dialog and then
                                                        // starts payment according to PAYWAY.
                                                        tradeDialog.dismiss();
                                                        switch (PAYWAY) {
                                                            case "ALIPAY":
                                                                // The ALIPAY callback compares the result code with
                                                                // "9000": a match opens PaySuccessActivity, and any
                                                                // other code opens PayFailedActivity.
                                                                CashPay cashPay = new CashPay(new ResultCallBack() {
                                                                    @Override
                                                                    public void onShowResult(String resultcode) {
                                                                        if (resultcode.equals("9000")) {
                                                                            startActivity(new Intent().setClass(getApplicationContext(), PaySuccessActivity.class));
                                                                        } else {
                                                                            startActivity(new Intent().setClass(getApplicationContext(), PayFailedActivity.class));
                                                                        }
                                                                    }
                                                                });
                                                                cashPay.alipay(OrderActivity.this, id);
                                                                break;
                                                            case "WECHAT":
                                                                // The WECHAT callback only shows the result code as
                                                                // a toast; the api handle registered in onCreate is
                                                                // passed along.
                                                                CashPay cashPay2 = new CashPay(new ResultCallBack() {
                                                                    @Override
                                                                    public void onShowResult(String resultcode) {
                                                                        showToast(resultcode);
                                                                    }
                                                                });
                                                                cashPay2.wechatpay(OrderActivity.this,id,api);
                                                                break;
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    showToast("请输入交易密码");
                                }
                            }
                        });
                        tradeDialogCancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling closes the dialog without any request.
                                tradeDialog.dismiss();
                            }
                        });
                    } else if (result.equals("false")) {
                        // With no trade password set, the settings screen opens and no payment
                        // dialog is shown.
                        startActivity(new Intent(getApplicationContext(), PWPaySettingsActivity.class));
                    }

                } else {
                    // A non-200 reply from the password-exists check shows its message.
                    showToast(judgeTradeCodeInfo.getMsg());
                }
            }
        });
    }

    /**
     * Only the "refresh" message is handled; it resets the page id and reloads the current TYPE,
     * and other messages are ignored.
     */
    @Subscribe
    public void onEventMainThread(MyEvent s) {
        switch (s.getMsg()) {
            case "refresh":
                PAGE_ID = "0";
                initData();
                // mAdapter stays null until the first successful list reply, hence the check.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the bus no longer holds this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
