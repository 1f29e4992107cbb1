/*
 * Shows one order's details and lets the user act on it according to its status. onCreate binds
 * the views, then initData fetches the order named by the "orderId" intent extra and fills in the
 * payment method, address, goods list and amounts. It ends by calling status, which overrides some
 * of those texts, hides rows and wires the action buttons for the order's status, buy type and
 * target type. Unpaid orders go through selectPayWay, which stores the chosen channel in PAYWAY,
 * and then judgeTradeCode, which checks the pay password before starting Alipay or WeChat payment
 * for the order id. Confirming receipt of a shipping order re-runs initData to refresh the page.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.homeactivities.HomeDetailActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.PayFailedActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.PaySuccessActivity;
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
import com.elrira.weiyuncang.util.PreciseCompute;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */

public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTtitle;
    private RelativeLayout mBack;
    private TextView payMethod;
    private TextView payStatus;
    private TextView payExpressFees;
    private TextView payMoney;
    private TextView payBalance;
    private TextView payCoin;
    private TextView createTimeTv;
    private TextView changeTimeTv;
    private TextView addressNamePhoneTv;
    private TextView addressTv;
    private ListView goodsLv;
    private TextView payRealTv;
    private TextView buyAgainTv;
    private TextView goodsCommitTv;
    /**
     * Order id taken from the intent in initData; it is sent in the order fetch and passed to both
     * payment calls, so it must be set before any payment starts.
     */
    private String id;
    private LinearLayout temp1; //收货地址的布局，订单完成后可以隐藏
    private TextView chongzhiTv; //充值金额
    /**
     * Overlay view that selectPayWay makes visible while the payment popup is open; the popup's
     * dismiss listener hides it again.
     */
    private View temp;
    /**
     * Current payment-channel popup; each selectPayWay call replaces it, and the touch listener
     * clears it to null after dismissing it.
     */
    private PopupWindow popupWindow;
    /**
     * Chosen channel, either "ALIPAY" or "WECHAT", written by the popup buttons and read only
     * later, inside the password-check callback, to pick the payment call.
     */
    private String PAYWAY;
    /**
     * WeChat API handle created and registered in onCreate and passed to the WeChat payment call.
     */
    private IWXAPI api;
    /**
     * balanceLayout, yunfeiLayout and coinLayout are only shown or hidden by status, depending on
     * the order state and buy type.
     */
    private RelativeLayout balanceLayout;
    private RelativeLayout yunfeiLayout;
    private RelativeLayout coinLayout; //云币支付的布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order_details);
        // initView must run before initData, because the fetch callback writes straight into the
        // bound views and would fail on unbound fields.
        initView();
        initData();

        MyApplication.getInstance().addActivity(this);

        //微信支付
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    /**
     * Fetches the order and renders it; it is also called again after a receipt confirmation, so
     * each call resets texts and listeners from fresh server data.
     */
    private void initData() {
        mTtitle.setText("订单详情");
        // Without a non-empty orderId extra nothing is fetched, and the page shows only its title
        // and layout defaults.
        if (getIntent().getStringExtra("orderId") == null || getIntent().getStringExtra("orderId").isEmpty())
            return;
        id = getIntent().getStringExtra("orderId");
        Map<String, String> map = new HashMap<>();
        map.put("orderId", id);
        PersonHttpNet.get("http://203.0.113.10:8080/api/order/get", map, new PersonCallBack() {
            @Override
            public void onOrderGet(String msg, Integer code, JSONObject data) {
                super.onOrderGet(msg, code, data);
                if (code == 200) {
                    // Only a 200 response is rendered; any other code leaves the page unchanged,
                    // with no message shown.
                    final JSONObject order = data.getJSONObject("order");
                    //支付方式
                    if (order.getString("payMethod") != null && !order.getString("payMethod").isEmpty()) {
                        // Only the three known codes are mapped; any other value leaves the
                        // layout's default text, and status may later replace this text with
                        // "提货码".
                        switch (order.getString("payMethod")) {
                            case "ALIPAY":
                                payMethod.setText("支付宝");
                                break;
                            case "WECHAT":
                                payMethod.setText("微信支付");
                                break;
                            case "NONE":
                                payMethod.setText("云币支付");
                                break;
                        }
                    }

                    //地址
                    JSONObject ad = order.getJSONObject("address");
                    // An order without an address object hides the whole address block.
                    if (ad != null) {
                        addressNamePhoneTv.setText(ad.getString("name") + "  " + ad.getString("phone"));
                        addressTv.setText(ad.getString("province") + ad.getString("city") + ad.getString("area") + ad.getString("address"));
                    } else {
                        temp1.setVisibility(View.GONE);
                    }
                    // The goods rows come from the "goods.list" array of the order; each element
                    // holds price, number, goodsId and a nested "goods" object.
                    goodsLv.setAdapter(new lsitAdapter(order.getJSONArray("goods.list")));

                    payExpressFees.setText("￥" + order.getString("expressFee"));
                    payBalance.setText("￥" + order.getString("payBalance"));
                    payCoin.setText("￥" + order.getString("payCoin"));

                    // The real paid total is payBalance + payCoin + payMoney, and the amount row
                    // shows that total minus the express fee. For example, balance 10, coin 5,
                    // money 20 and fee 8 give c = 35 and an amount of 27.
                    Double a = Double.valueOf(order.getString("payBalance"));
                    Double b = PreciseCompute.add(Double.valueOf(order.getString("payCoin")), Double.valueOf(order.getString("payMoney")));
                    Double c = PreciseCompute.add(a, b);
                    payRealTv.setText("￥" + c);
                    payMoney.setText("￥" + PreciseCompute.sub(c, Double.valueOf(order.getString("expressFee"))));
                    // The time strings are shown with any double quotes removed.
                    createTimeTv.setText("下单时间：" + order.getString("createTime").replace("\"", ""));
                    changeTimeTv.setText(order.getString("updateTime").replace("\"", ""));
                    //再次购买
                    buyAgainTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> map = new HashMap<>();
                            map.put("id", order.getJSONArray("goods.list").getJSONObject(0).getString("goodsId"));
                            MineGoodsHttpNet.get("http://203.0.113.10:8080/api/goods/get", map, new MineGoodsCallBack() {
                                @Override
                                public void onGoodsGet(String msg, Integer code, JSONObject data) {
                                    super.onGoodsGet(msg, code, data);
                                    // A missing code, non-200 code, or missing data or goods
                                    // object shows the server message as a toast and does not
                                    // navigate.
                                    if (code == null || code != 200 || data == null || data.getJSONObject("goods") == null) {
                                        showToast(msg);
                                        return;
                                    }
                                    // The goods JSON is mapped to GoodsInfo, and its fields are
                                    // copied one by one as extras for HomeDetailActivity.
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
                    });

                    // status runs last so that its texts and visibilities override the defaults
                    // set above, for example the amount row and the payment method.
                    status(order);
                }
            }
        });

    }

    /**
     * Adjusts labels, row visibility and the commit and buy-again buttons for the order's status.
     * Statuses not listed here keep the rendering from initData, and a null status changes
     * nothing.
     */
    private void status(final JSONObject object) {
        String targetType = object.getString("targetType");
        String sourceType = object.getString("sourceType");
        String buyType = object.getString("buyType");
        String status = object.getString("status");
        if (status == null)
            return;
        switch (status) {
            case "PAYFAILED":
                payStatus.setText("支付失败");
                yunfeiLayout.setVisibility(View.GONE);
                coinLayout.setVisibility(View.GONE);
                break;
            case "UNDELIVER":
                payStatus.setText("已付款");
                balanceLayout.setVisibility(View.GONE);
                // For a paid order sourced from CLOUD or PICKUP, the amount row is recomputed as
                // the sum of number × price over the goods. For example, 2 × 15.5 plus 1 × 9 gives
                // "￥40.0". Any other source keeps the amount from initData.
                if (sourceType.equals("CLOUD")) {
                    int tempint =0;
                    double tempdou=0;
                    JSONArray jsonArray = object.getJSONArray("goods.list");

                    for (int i = 0; i < jsonArray.size(); i++) {
                        tempint+= jsonArray.getJSONObject(i).getIntValue("number");
                        tempdou+=jsonArray.getJSONObject(i).getDoubleValue("number")*jsonArray.getJSONObject(i).getDoubleValue("price");
                    }
                    payMoney.setText("￥"+tempdou);
                    payMethod.setText("提货码");
                } else if (sourceType.equals("PICKUP")) {
                    int tempint =0;
                    double tempdou=0;
                    JSONArray jsonArray = object.getJSONArray("goods.list");

                    for (int i = 0; i < jsonArray.size(); i++) {
                        tempint+= jsonArray.getJSONObject(i).getIntValue("number");
                        tempdou+=jsonArray.getJSONObject(i).getDoubleValue("number")*jsonArray.getJSONObject(i).getDoubleValue("price");
                    }
                    payMoney.setText("￥"+tempdou);
                    payMethod.setText("提货码");
                }

                break;
            case "UNPAID":
                payStatus.setText("未支付");
                // An unpaid order hides the freight and coin rows; the "去付款" button below is wired
                // for every buy type.
                yunfeiLayout.setVisibility(View.GONE);
                coinLayout.setVisibility(View.GONE);
                if (buyType != null) {
                    switch (buyType) {
                        // COIN marks a coin recharge: the address is hidden and the real total is
                        // payMoney + payBalance, parsed back from the two texts just set after
                        // stripping "￥". For example, 50 and 0 give "￥50.0".
                        case "COIN":
                            temp1.setVisibility(View.GONE);
                            chongzhiTv.setVisibility(View.VISIBLE);
                            payStatus.setText("充值云币");
                            payMoney.setText("￥" + object.getString("payMoney"));
                            payBalance.setText("￥" + object.getString("payBalance"));
                            payRealTv.setText("￥" + PreciseCompute.add(Double.valueOf(payMoney.getText().toString().replace("￥", "")), Double.valueOf(payBalance.getText().toString().replace("￥", ""))));
                            chongzhiTv.setText("充值云币" + PreciseCompute.add(Double.valueOf(payMoney.getText().toString().replace("￥", "")), Double.valueOf(payBalance.getText().toString().replace("￥", ""))) + "元");
                            // For recharge orders, "buy again" opens the recharge page instead of
                            // a goods detail page.
                            buyAgainTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getApplicationContext(), MinePayActivity.class));
                                }
                            });
                            break;
                    }
                }
                goodsCommitTv.setVisibility(View.VISIBLE);
                goodsCommitTv.setText("去付款");
                goodsCommitTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the payment flow: channel popup, then the pay-password check,
                        // then the payment call.
                        selectPayWay();
                    }
                });
                break;

            case "SHIPPING":
                payStatus.setText("已发货");
                balanceLayout.setVisibility(View.GONE);
                goodsCommitTv.setVisibility(View.VISIBLE);
                goodsCommitTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming receipt posts the order's own id; on 200 the page re-fetches
                        // through initData, so the new status is rendered by status.
                        Map<String, String> map = new HashMap<>();
                        map.put("orderId", object.getString("id"));
                        PersonHttpNet.post("http://203.0.113.10:8080/api/order/receive", map, new PersonCallBack() {
                            @Override
                            public void onOrderReceive(String msg, Integer code, JSONObject data) {
                                super.onOrderReceive(msg, code, data);
                                if (code == 200) {
                                    initData();
                                }
                            }
                        });
                    }
                });
                break;
            case "PICKUP":
                payStatus.setText("生成提货码");
                yunfeiLayout.setVisibility(View.GONE);
                break;
            case "CLOUD":
                payStatus.setText("进入云仓");
                balanceLayout.setVisibility(View.GONE);
                coinLayout.setVisibility(View.GONE);
                break;
            case "DONE":
                payStatus.setText("已收货");
                balanceLayout.setVisibility(View.GONE);
                // For a completed order, the target type refines the label; only ADDRESS orders
                // get the "换货" button, which opens RefundActivity with the order id.
                if (targetType != null) {
                    switch (targetType) {
                        case "ADDRESS":
                            payStatus.setText("已收货");
                            goodsCommitTv.setVisibility(View.VISIBLE);
                            goodsCommitTv.setText("换货");
                            goodsCommitTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getApplicationContext(), RefundActivity.class).putExtra("orderId", object.getString("id")));
                                }
                            });
                            break;
                        case "PICKUP":
                            payStatus.setText("生成提货码");
                            break;
                        case "CLOUD":
                            temp1.setVisibility(View.GONE);
                            payStatus.setText("进入云仓");
                            break;
                    }
                }
                if (buyType != null) {
                    switch (buyType) {
                        case "COIN":
                            balanceLayout.setVisibility(View.VISIBLE);
                            coinLayout.setVisibility(View.GONE);
                            yunfeiLayout.setVisibility(View.GONE);
                            temp1.setVisibility(View.GONE);
                            chongzhiTv.setVisibility(View.VISIBLE);
                            payStatus.setText("充值云币");
                            // For a completed COIN recharge, the amount is payMoney + payBalance
                            // added as BigDecimal with trailing zeros stripped. For example,
                            // 100.00 + 0.50 gives "100.5". The real total and the recharge label
                            // reuse that same text.
                            payMoney.setText("￥" + object.getBigDecimal("payMoney").add(object.getBigDecimal("payBalance")).stripTrailingZeros().toPlainString());
                            payBalance.setText("￥" + object.getString("payBalance"));
                            payRealTv.setText(payMoney.getText().toString());
                            chongzhiTv.setText("充值云币" + payMoney.getText().toString().replace("￥", "") + "元");
                            buyAgainTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getApplicationContext(), MinePayActivity.class));
                                }
                            });
                            break;
                    }
                }
                break;
            case "CANCELING":
                payStatus.setText("换货中");
                balanceLayout.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Adapter over the order's goods array; each row shows the nested goods title and cover
     * together with the row's own price and quantity.
     */
    private class lsitAdapter extends BaseAdapter {
        private JSONArray jsonArray;

        public lsitAdapter(JSONArray jsonArray) {
            this.jsonArray = jsonArray;
        }

        @Override
        public int getCount() {
            return jsonArray.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns the row index, not the JSON element, so callers must read jsonArray
            // themselves.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.adapter_order_details_in, null);
                holder = new ViewHolder();
                holder.contentTv = (TextView) convertView.findViewById(R.id.item_order_details_content_tv);
                holder.priceTv = (TextView) convertView.findViewById(R.id.item_order_details_price_tv);
                holder.iconIv = (ImageView) convertView.findViewById(R.id.item_order_details_icon_iv);
                holder.numTv = (TextView) convertView.findViewById(R.id.item_order_details_num_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            JSONObject goods = jsonArray.getJSONObject(position).getJSONObject("goods");
            holder.contentTv.setText(goods.getString("title"));
            holder.priceTv.setText("￥" + jsonArray.getJSONObject(position).getString("price"));
            holder.numTv.setText("数量:" + jsonArray.getJSONObject(position).getString("number"));

            // The cover field is a path relative to the server root, so it is prefixed with the
            // base URL. DiskCacheStrategy.SOURCE caches the original downloaded image rather than
            // the resized one.
            Glide.with(getApplicationContext()).load("http://203.0.113.10:8080/" + goods.getString("cover")).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.iconIv);
            return convertView;
        }

        class ViewHolder {
            private TextView contentTv;
            private TextView priceTv;
            private ImageView iconIv;
            private TextView numTv;

        }
    }

    /**
     * Binds every view field; only the back button gets its listener here, while the other buttons
     * are wired later in the fetch callbacks.
     */
    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        payMethod = (TextView) findViewById(R.id.order_details_pay_method_tv);
        payStatus = (TextView) findViewById(R.id.order_details_pay_status_tv);
        changeTimeTv = (TextView) findViewById(R.id.order_details_pay_changetime_tv);
        payExpressFees = (TextView) findViewById(R.id.order_details_pay_expressfee_tv);
        payMoney = (TextView) findViewById(R.id.order_details_pay_money_tv);
        payBalance = (TextView) findViewById(R.id.order_details_pay_balance_tv);
        payCoin = (TextView) findViewById(R.id.order_details_pay_coin_tv);

        createTimeTv = (TextView) findViewById(R.id.order_details_createtime_tv);
        addressNamePhoneTv = (TextView) findViewById(R.id.item_order_address_name_phone_tv);
        addressTv = (TextView) findViewById(R.id.item_order_address_tv);
        goodsLv = (ListView) findViewById(R.id.order_goods_lv);
        payRealTv = (TextView) findViewById(R.id.order_details_pay_real_tv);
        buyAgainTv = (TextView) findViewById(R.id.item_order_details_buyagain_tv);
        goodsCommitTv = (TextView) findViewById(R.id.item_order_details_commit_tv);
        temp1 = (LinearLayout) findViewById(R.id.order_details_temp1);
        chongzhiTv = (TextView) findViewById(R.id.order_details_chongzhi_tv);
        temp = findViewById(R.id.mine_order_details_temp);
        balanceLayout = (RelativeLayout) findViewById(R.id.order_details_balance_layout);
        yunfeiLayout = (RelativeLayout) findViewById(R.id.order_details_yunfei_layout);
        coinLayout = (RelativeLayout) findViewById(R.id.order_details_coin_layout);

        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_back:
                finish();
                break;
        }
    }

    /**
     * Shows a full-screen, focusable popup with the two channel options below the real-total row.
     * Each option stores its channel in PAYWAY before dismissing and calling judgeTradeCode,
     * because the password callback reads PAYWAY only once the check succeeds.
     */
    private void selectPayWay() {
        temp.setVisibility(View.VISIBLE);
        View popupWindow_view = getLayoutInflater().inflate(R.layout.activity_mine_pay_in_zhifu, null, false);
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout zhifubao = (LinearLayout) popupWindow_view.findViewById(R.id.pay_way_zhifubao);
        LinearLayout weixin = (LinearLayout) popupWindow_view.findViewById(R.id.pay_way_weixin);
        zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PAYWAY = "ALIPAY";
                popupWindow.dismiss();
                judgeTradeCode();
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PAYWAY = "WECHAT";
                popupWindow.dismiss();
                judgeTradeCode();
            }
        });
        // 动画效果
        popupWindow.setAnimationStyle(R.style.popwin_takephoto_style);
        //这里弹出的位置
        popupWindow.showAsDropDown(payRealTv);
        // Any touch on the popup's root view dismisses it and clears the field; returning false
        // leaves the touch unconsumed.
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // Dismissal by any route hides the overlay that was shown when the popup opened.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                temp.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Password dialog held as a field so that the nested button and network callbacks can dismiss
     * it.
     */
    Dialog tradeDialog;

    /**
     * Asks the server whether a pay password exists. "true" opens a non-cancelable dialog to enter
     * it, "false" sends the user to PWPaySettingsActivity to set one, and any other result does
     * nothing; a non-200 code shows the server message.
     */
    private void judgeTradeCode() {
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/profile/paypassword/has", new HomeCallBack() {
            @Override
            public void setJudgeCode(JudgeTradeCodeInfo judgeTradeCodeInfo) {
                super.setJudgeCode(judgeTradeCodeInfo);
                if (judgeTradeCodeInfo.getCode() == 200) {
                    String result = JudgeCodeInnerData.dataTool(judgeTradeCodeInfo.getData());
                    if (result.equals("true")) {
                        View view = getLayoutInflater().inflate(R.layout.dialog_pickgoods_pay, null);
                        final Button tradeDialogSureBtn = (Button) view.findViewById(R.id.pickgood_pay_dialog_sure_btn);
                        final Button tradeDialogCancelBtn = (Button) view.findViewById(R.id.pickgood_pay_dialog_cancel_btn);
                        final EditText tradeDialogWordEt = (EditText) view.findViewById(R.id.pickgoods_pay_dialog_et);
                        final AlertDialog.Builder tradeBuilder = new AlertDialog.Builder(OrderDetailsActivity.this);
                        tradeBuilder.setView(view).setCancelable(false);
                        tradeDialog = tradeBuilder.create();
                        tradeDialog.show();
                        tradeDialogSureBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String word = tradeDialogWordEt.getText().toString();
                                // An empty password only shows a hint toast; no request is sent
                                // and the dialog stays open.
                                if (word == null || word.equals("")) {
                                    showToast("请输入交易密码");
                                } else {
                                    // The typed password is never sent as typed: a fresh random
                                    // string is fetched, appended to the text read again from the
                                    // field, and the MD5 of the joined string is sent. For
                                    // example, "123456" and "abc" send md5("123456abc").
                                    LoginAndRegisterHttpNet.get("http://203.0.113.10:8080/api/string/random", new LoginAndRegisterCallBack() {
                                        @Override
                                        public void onGetcomebackdata(String message, JSONObject jsonObject) {
                                            super.onGetcomebackdata(message, jsonObject);
                                            String randomString = JSON.parseObject(jsonObject.getString("data")).get("string").toString();
                                            String randomStAndPw = tradeDialogWordEt.getText().toString() + randomString;
                                            String stSendToServers = MD5Util.md5(randomStAndPw);
                                            Map<String, String> map = new HashMap<>();
                                            map.put("paypassword", stSendToServers);
                                            PersonHttpNet.get("http://203.0.113.10:8080/api/profile/paypassword/check", map, new PersonCallBack() {
                                                @Override
                                                public void onPayPwCheck(String msg, Integer code, JSONObject data) {
                                                    super.onPayPwCheck(msg, code, data);
                                                    // A failed check marks the input field with the
                                                    // server message and keeps the dialog open, so the
                                                    // user can retry, and each retry fetches a new
                                                    // random string.
                                                    if (code != 200) {
                                                        tradeDialogWordEt.setError(msg);
                                                    } else {
                                                        tradeDialog.dismiss();
                                                        // Payment starts only after the password check
                                                        // passes, using the channel stored earlier in PAYWAY
                                                        // and the order id from the intent.
                                                        switch (PAYWAY) {
                                                            case "ALIPAY":
                                                                //支付宝支付
                                                                CashPay cashPay = new CashPay(new ResultCallBack() {
                                                                    @Override
                                                                    public void onShowResult(String resultcode) {
                                                                        // A result code equal to "9000" opens
                                                                        // PaySuccessActivity; any other code opens
                                                                        // PayFailedActivity.
                                                                        if (resultcode.equals("9000")) {
                                                                            startActivity(new Intent().setClass(getApplicationContext(), PaySuccessActivity.class));

                                                                        } else {

                                                                            startActivity(new Intent().setClass(getApplicationContext(), PayFailedActivity.class));
                                                                        }
                                                                    }
                                                                });
                                                                cashPay.alipay(OrderDetailsActivity.this, id);
                                                                break;
                                                            case "WECHAT":
                                                                //微信支付
                                                                CashPay cashPay1 = new CashPay(new ResultCallBack() {
                                                                    @Override
                                                                    public void onShowResult(String resultcode) {
                                                                        // The WeChat result is only shown as a toast of its
                                                                        // code; no success or failure page is opened here.
                                                                        showToast(resultcode);
                                                                    }
                                                                });
                                                                cashPay1.wechatpay(OrderDetailsActivity.this, id, api);
                                                                break;
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        });
                        tradeDialogCancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling closes the dialog without paying; the popup was
                                // already dismissed when the channel was chosen.
                                tradeDialog.dismiss();
                            }
                        });
                    } else if (result.equals("false")) {
                        startActivity(new Intent(getApplicationContext(), PWPaySettingsActivity.class));
                    }
                } else {
                    showToast(judgeTradeCodeInfo.getMsg());
                }
            }
        });
    }
}
