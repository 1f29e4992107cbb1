/*
 * Runs the checkout screen for one goods item. It reads the item, the user's level, account
 * balance and cloud coins from the launching Intent, then asks the server for the shipping fee,
 * per-level discount rates, saved addresses and a random salt string. Network callbacks pass
 * results to a Handler that recomputes the discounted total; changing the quantity re-runs the fee
 * and discount requests. Click handling picks a destination (pickup, cloud warehouse or delivery
 * address) and splits the total into cash, balance and coin parts. After a salted-hash
 * pay-password check, the order is posted and cashpay hands off to Alipay, WeChat or a success
 * screen.
 */
package com.elrira.weiyuncang.activity.homeactivities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.mineactivitys.PWPaySettingsActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.AddressManagerActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.PayFailedActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.PaySuccessActivity;
import com.elrira.weiyuncang.bean.AddressListInInfo;
import com.elrira.weiyuncang.bean.AddressListInfo;
import com.elrira.weiyuncang.bean.AgencyDiscountInfo;
import com.elrira.weiyuncang.bean.AgencyDiscountProInfo;
import com.elrira.weiyuncang.bean.CarriageInfo;
import com.elrira.weiyuncang.bean.CheckPayCodeInfo;
import com.elrira.weiyuncang.bean.CreatePickCodeInfo;
import com.elrira.weiyuncang.bean.DefaultAddressInfo;
import com.elrira.weiyuncang.bean.DefaultAddressInnerInfo;
import com.elrira.weiyuncang.bean.JudgeTradeCodeInfo;
import com.elrira.weiyuncang.bean.RandomInfo;
import com.elrira.weiyuncang.entity.TargetType;
import com.elrira.weiyuncang.cashpay.CashPay;
import com.elrira.weiyuncang.cashpay.ResultCallBack;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.home.AddressListInData;
import com.elrira.weiyuncang.net.home.AgencyDiscountData;
import com.elrira.weiyuncang.net.home.DefaultAddressInnerData;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.net.home.JudgeCodeInnerData;
import com.elrira.weiyuncang.util.MD5Util;
import com.elrira.weiyuncang.util.PhoneMiddleHideUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Goods id from the Intent (0 if absent); it is sent as goodsIds in both the shipping-fee and
     * order requests.
     */
    private int id;
    private String brand;
    private String specification;
    private String description;
    /**
     * User level from the Intent. Compared against NORMAL, MEMBER, VIP1, VIP2 and VIP3, it decides
     * which payment rows are shown, which discount applies and which payment branch a click takes.
     * Any other value falls into the else branches.
     */
    private String level;
    private String cover;
    private String title;
    /**
     * Unit price as text; initData parses it into univalence, and loadData shows it unchanged.
     */
    private String price;
    /**
     * Account balance as text, shown on the balance row and parsed with Double.valueOf in the
     * MEMBER payment branches.
     */
    private String money;
    /**
     * Cloud-coin balance as text, shown on the coin row and compared with the amount due in the
     * VIP branches.
     */
    private String coin;

    private TextView titleTv, nameTv, descriptionTv, specificationTv, univalenceTv, addressNameTv, phoneTv, addressTv;
    private TextView costTv, chooseTv, numTv, yuMoneyTv, yunMoneyTv, totalMoneyTv, activityTitleTv;
    private RelativeLayout addressLayout, yunLayout, yuLayout, noFillAddressLayout;
    private Button produceCodeBtn, buyBtn;
    private ImageView addNumIv, subNumIv, backIv, imageView;

    private Switch yuSwitch, yunSwich;

    /**
     * Quantity. It starts at 1, and the minus button never takes it below 1.
     */
    private int num = 1;
    /**
     * univalence is the parsed unit price, firstMoney the undiscounted subtotal (price times num),
     * and secondMoney that subtotal times the level's discount rate.
     */
    private BigDecimal univalence, firstMoney, secondMoney;
    private AlertDialog payDialog;
    private IWXAPI api;/*微信 API*/
    private Dialog dialog;
    private Button dialogSureBtn, dialogCancelBtn;
    private EditText dialogWordEt;
    /**
     * Last shipping fee returned by the server, as text. The cloud-warehouse branch subtracts it
     * from the shown total, because that order pays no shipping.
     */
    private String carriage;

    private String targetType;//购买商品的去处，存入云仓为CLOUD，寄到地址给ADDRESS，自取为PICKUP

    private BigDecimal normalDiscount, memberDiscount, vip1Discount, vip2Discount, vip3Discount;

    /**
     * type is the target value sent to the server with the order. payType is ALIPAY, WECHAT or
     * NONE, where NONE means nothing is paid through an external provider.
     */
    private String type, payType;
    /**
     * How the amount due is split: cash goes to Alipay or WeChat, balance comes from the account
     * and cloud from cloud coins. A click sets all three just before calling judgeCreatePickCode
     * or judgeBuyGoods, whose order request reads them.
     */
    private double cash, balance, cloud;
    /**
     * flag stays 0 until the address list comes back non-empty and is then 1; the buy button uses
     * it to demand an address. addressId is the default address sent with delivery orders.
     */
    private int flag, addressId;

    /**
     * Server-issued salt, appended to the typed pay password before MD5 hashing. It stays null
     * until the random-string request answers.
     */
    private String mRandomString;
    private Map<String, String> mDiscountMap;

    /**
     * Created without an explicit Looper, so it runs on the thread that builds the activity. The
     * field writes and view updates below happen there, whichever thread the network callbacks
     * use.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 carries the salt string from getRamdomNum.
            if (msg.what == 1) {
                mRandomString = (String) msg.obj;
            } else if (msg.what == 2) {
                // what 2 carries the level-to-rate map from obtainDiscount. All five keys are
                // parsed each time, so every level needs a numeric rate in the response.
                mDiscountMap = (Map<String, String>) msg.obj;
                normalDiscount = new BigDecimal(mDiscountMap.get("NORMAL"));
                memberDiscount = new BigDecimal(mDiscountMap.get("MEMBER"));
                vip1Discount = new BigDecimal(mDiscountMap.get("VIP1"));
                vip2Discount = new BigDecimal(mDiscountMap.get("VIP2"));
                vip3Discount = new BigDecimal(mDiscountMap.get("VIP3"));

                // Recomputes firstMoney and secondMoney for the current num and level.
                afterDiscount();

                // The total is the discounted subtotal plus the fee already shown in costTv.
                // Example: price 10.00, num 3, rate 0.9 gives 27.000; with fee "5" that is 32.000,
                // shown as "32.0" after doubleValue.
                totalMoneyTv.setText(secondMoney.add(new BigDecimal(costTv.getText().toString())).doubleValue() + "");
            } else if (msg.what == 3) {
                // what 3 carries the shipping fee. gainCarriage sends it before it starts
                // obtainDiscount, so costTv is set before the what 2 total reads it.
                carriage = (String) msg.obj;
                costTv.setText(carriage);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initView, because initView reads level, money and coin. The
        // four requests that follow are asynchronous, so their responses can arrive in any order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsorder);
        MyApplication.getInstance().addActivity(this);
        // The WeChat API object is kept for cashpay, which passes it to CashPay.wechatpay.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        initData();
        initView();
        gainCarriage();
        loadData();
        judgeAddress();
        getRamdomNum();
    }

    private void initData() {
        Intent fromHomeDetailIntent = getIntent();
        // All goods fields come from Intent extras set by the screen that opens this one.
        id = fromHomeDetailIntent.getIntExtra("id", 0);
        brand = fromHomeDetailIntent.getStringExtra("brand");
        title = fromHomeDetailIntent.getStringExtra("title");
        cover = fromHomeDetailIntent.getStringExtra("cover");
        description = fromHomeDetailIntent.getStringExtra("description");
        specification = fromHomeDetailIntent.getStringExtra("specification");
        price = fromHomeDetailIntent.getStringExtra("price");
        level = fromHomeDetailIntent.getStringExtra("level");
        money = fromHomeDetailIntent.getStringExtra("money");
        coin = fromHomeDetailIntent.getStringExtra("coin");
        // The price extra must be a decimal string: new BigDecimal rejects null or non-numeric
        // text.
        univalence = new BigDecimal(price);
    }

    private void initView() {
        activityTitleTv = (TextView) findViewById(R.id.common_top_title_tv);
        backIv = (ImageView) findViewById(R.id.common_top_back_iv);

        addressLayout = (RelativeLayout) findViewById(R.id.goodsorder_address_layout);
        addressNameTv = (TextView) findViewById(R.id.goodsorder_address_name_tv);
        phoneTv = (TextView) findViewById(R.id.goodsorder_address_phone_tv);
        addressTv = (TextView) findViewById(R.id.goodsorder_address_detail_tv);
        noFillAddressLayout = (RelativeLayout) findViewById(R.id.goodsorder_nofill_layout);
        titleTv = (TextView) findViewById(R.id.goodsorder_title_tv);
        nameTv = (TextView) findViewById(R.id.goodsorder_name_tv);
        descriptionTv = (TextView) findViewById(R.id.goodsorder_first_tv);
        specificationTv = (TextView) findViewById(R.id.goodsorder_second_tv);
        univalenceTv = (TextView) findViewById(R.id.goodsorder_money_num_tv);
        imageView = (ImageView) findViewById(R.id.goodsorder_icon_iv);
        numTv = (TextView) findViewById(R.id.goodsorder_num_show_tv);
        addNumIv = (ImageView) findViewById(R.id.goodsorder_num_add_iv);
        subNumIv = (ImageView) findViewById(R.id.goodsorder_num_sub_iv);
        costTv = (TextView) findViewById(R.id.goodsorder_cost_tv);
        chooseTv = (TextView) findViewById(R.id.goodsorder_choosepay_tv);

        yunLayout = (RelativeLayout) findViewById(R.id.goodsorder_yun_layout);
        yunMoneyTv = (TextView) findViewById(R.id.goodsorder_yunmoney_tv);
        yunSwich = (Switch) findViewById(R.id.goodsorder_yun_switch);

        yuLayout = (RelativeLayout) findViewById(R.id.goodsorder_yu_layout);
        yuMoneyTv = (TextView) findViewById(R.id.goodsorder_accountmoney_tv);
        yuSwitch = (Switch) findViewById(R.id.goodsorder_account_switch);

        totalMoneyTv = (TextView) findViewById(R.id.goodsorder_totalmoney_tv);
        produceCodeBtn = (Button) findViewById(R.id.goodsorder_produce_code_btn);
        buyBtn = (Button) findViewById(R.id.goodsorder_buy_btn);

        activityTitleTv.setText("订单页面");
        backIv.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        numTv.setText(num + "");
        addNumIv.setOnClickListener(this);
        subNumIv.setOnClickListener(this);
        chooseTv.setOnClickListener(this);
        produceCodeBtn.setOnClickListener(this);
        buyBtn.setOnClickListener(this);

        // NORMAL hides both the balance and coin rows and pays only through Alipay or WeChat.
        // MEMBER shows the balance row and labels the action button for a pickup code. Every other
        // level shows the coin row, fixes the payment label to cloud-coin payment with the chooser
        // disabled, and labels the button for cloud-warehouse storage.
        if (level.equals("NORMAL")) {
            yunLayout.setVisibility(View.GONE);
            yuLayout.setVisibility(View.GONE);
        } else if (level.equals("MEMBER")) {
            yunLayout.setVisibility(View.GONE);
            yuLayout.setVisibility(View.VISIBLE);
            produceCodeBtn.setText("生成提货码");
            yuMoneyTv.setText("¥" + money);
        } else {
            yuLayout.setVisibility(View.GONE);
            yunLayout.setVisibility(View.VISIBLE);
            chooseTv.setText("云币支付");
            chooseTv.setEnabled(false);
            produceCodeBtn.setText("存入云仓");
            yunMoneyTv.setText("¥" + coin);
        }
    }

    /**
     * Computes firstMoney as univalence times num, then multiplies it by the rate matching level.
     * The discount fields must already be set by the what 2 message. For a level outside the five
     * names, both results keep their previous values.
     */
    private void afterDiscount() {
        if (level.equals("NORMAL")) {
            firstMoney = univalence.multiply(new BigDecimal(num));
            secondMoney = firstMoney.multiply(normalDiscount);
        } else if (level.equals("MEMBER")) {
            firstMoney = univalence.multiply(new BigDecimal(num));
            secondMoney = firstMoney.multiply(memberDiscount);
        } else if (level.equals("VIP1")) {
            firstMoney = univalence.multiply(new BigDecimal(num));
            secondMoney = firstMoney.multiply(vip1Discount);
        } else if (level.equals("VIP2")) {
            firstMoney = univalence.multiply(new BigDecimal(num));
            secondMoney = firstMoney.multiply(vip2Discount);
        } else if (level.equals("VIP3")) {
            firstMoney = univalence.multiply(new BigDecimal(num));
            secondMoney = firstMoney.multiply(vip3Discount);
        }
    }

    private void loadData() {
        // Fills the static goods details; the cover image path is appended to the server base URL
        // and loaded with Glide.
        titleTv.setText(brand);
        nameTv.setText(title);
        descriptionTv.setText(description);
        specificationTv.setText(specification);
        univalenceTv.setText("¥" + price);
        Glide.with(getApplicationContext()).load("http://203.0.113.10:8080/" + cover).into(imageView);
    }

    /*初次加载和重新回到订单页面时获取地址*/
    private void judgeAddress() {
        // Called from onCreate and again from onRestart, so the address area refreshes after the
        // user comes back from the address manager. An empty list sets flag 0 and shows the "fill
        // in address" row. Otherwise flag becomes 1 and the default address is fetched.
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/address/list", new HomeCallBack() {
            @Override
            public void setAddressList(AddressListInfo addressListInfo) {
                super.setAddressList(addressListInfo);
                if (addressListInfo.getCode() == 200) {
                    AddressListInInfo listInInfo = AddressListInData.dataTool(addressListInfo.getData());
                    // Both rows are wired to open AddressManagerActivity, so either state lets the
                    // user add or change an address.
                    if (listInInfo.getAddressListArray().size() == 0) {
                        flag = 0;
                        addressLayout.setVisibility(View.GONE);
                        noFillAddressLayout.setVisibility(View.VISIBLE);
                        noFillAddressLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(getApplicationContext(), AddressManagerActivity.class));
                            }
                        });
                    } else {
                        flag = 1;
                        noFillAddressLayout.setVisibility(View.GONE);
                        addressLayout.setVisibility(View.VISIBLE);
                        addressLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(getApplicationContext(), AddressManagerActivity.class));
                            }
                        });

                        // This second request runs only once the list is non-empty. A missing
                        // "address" object leaves the previous text and addressId as they were.
                        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/address/default/get", new HomeCallBack() {
                            @Override
                            public void setDefaultAddress(DefaultAddressInfo defaultAddressInfo) {
                                super.setDefaultAddress(defaultAddressInfo);
                                if (defaultAddressInfo.getCode() == 200) {
                                    JSONObject addressObject = defaultAddressInfo.getData().getJSONObject("address");
                                    if (addressObject != null) {
                                        DefaultAddressInnerInfo addressInfo = DefaultAddressInnerData.dataTool(addressObject);
                                        addressNameTv.setText(addressInfo.getName());
                                        // The phone number is shown through PhoneMiddleHideUtil
                                        // rather than raw.
                                        phoneTv.setText(PhoneMiddleHideUtil.hideTool(addressInfo.getPhone()));
                                        // Province, city, area and street are joined with no
                                        // separator.
                                        addressTv.setText(addressInfo.getProvince() + addressInfo.getCity() + addressInfo.getArea() + addressInfo.getAddress());
                                        addressId = addressInfo.getId();
                                    }
                                } else {
                                    showToast(defaultAddressInfo.getMsg());
                                }
                            }
                        });
                    }
                } else {
                    showToast("获取网络数据失败，请检查网络");
                }
            }
        });
    }

    /**
     * Fetches the salt once at creation. Every pay-password hash in this screen reuses the same
     * mRandomString.
     */
    private void getRamdomNum() {
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/string/random", new HomeCallBack() {
            @Override
            public void setRandom(RandomInfo randomInfo) {
                super.setRandom(randomInfo);
                if (randomInfo.getCode() == 200) {
                    String randomString = randomInfo.getData().getString("string");
                    Message message = new Message();
                    message.what = 1;
                    message.obj = randomString;
                    handler.sendMessage(message);
                } else {
                    showToast(randomInfo.getMsg());
                }
            }
        });
    }

    //获取折扣
    private void obtainDiscount() {
        // Builds a map from each discount entry's name to its percent string and posts it as what
        // 2. This callback does not check the response code first.
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/proxy/info", new HomeCallBack() {
            @Override
            public void setAgencyDiscountPro(AgencyDiscountProInfo agencyDiscountProInfo) {
                super.setAgencyDiscountPro(agencyDiscountProInfo);
                List<AgencyDiscountInfo> agencyDiscountInfoList = AgencyDiscountData.dataTool(agencyDiscountProInfo.getData());

                Map<String, String> map = new HashMap<>();
                for (int i = 0; i < agencyDiscountInfoList.size(); i++) {
                    // If two entries share a name, the later one overwrites the earlier in the
                    // map.
                    map.put(agencyDiscountInfoList.get(i).getName(), agencyDiscountInfoList.get(i).getDiscountPercent());
                }
                Message message = new Message();
                message.what = 2;
                message.obj = map;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        judgeAddress();/*重新获取网络更新地址*/
    }

    /*获取运费*/
    private void gainCarriage() {
        // Sends the current goods id and quantity, so the fee follows the quantity. On success,
        // the fee is posted first and then the discount request starts, so each quantity change
        // ends with a fresh total.
        Map<String, String> map = new HashMap<>();
        map.put("goodsIds", id + "");
        map.put("goodsNumbers", num + "");

        HomeHttpNet.getNeedParam(getApplicationContext(), "http://203.0.113.10:8080/api/order/carriage/get", map, new HomeCallBack() {
            @Override
            public void setCarriage(CarriageInfo carriageInfo) {
                super.setCarriage(carriageInfo);
                if (carriageInfo.getCode() == 200) {
                    String moneyNum = carriageInfo.getData().getString("carriage");
                    Message message = new Message();
                    message.what = 3;
                    message.obj = moneyNum;
                    handler.sendMessage(message);
                    obtainDiscount();
                } else {
                    showToast(carriageInfo.getMsg());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_top_back_iv:
                finish();
                break;
            case R.id.goodsorder_num_add_iv:
                // Each quantity change re-fetches the fee, which in turn re-fetches discounts and
                // rewrites the total. Until that chain finishes, totalMoneyTv still shows the old
                // total.
                num++;
                numTv.setText(num + "");
                gainCarriage();
                break;
            case R.id.goodsorder_num_sub_iv:
                if (num > 1) {
                    num--;
                    numTv.setText(num + "");
                    gainCarriage();
                }
                break;
            case R.id.goodsorder_produce_code_btn:
                // The action button's label chooses the flow. The pickup-code label sets the
                // target to PICKUP, and the cloud-warehouse label sets it to CLOUD.
                if (produceCodeBtn.getText().toString().equals("生成提货码")) {
                    targetType = "PICKUP";
                    type = "PICKUP";
                    if (level.equals("NORMAL")) {
                        // The payment choice is read back from the chooser's label text, so these
                        // comparisons must match the labels set by the payment dialog exactly.
                        if (chooseTv.getText().toString().equals("请选择支付方式")) {
                            showToast("请选择支付宝或者微信支付");
                            return;
                        } else if (chooseTv.getText().toString().equals("支付宝支付")) {
                            payType = "ALIPAY";
                            cash = Double.valueOf(totalMoneyTv.getText().toString());
                            balance = 0;
                            cloud = 0;
                            judgeCreatePickCode();
                        } else if (chooseTv.getText().toString().equals("微信支付")) {
                            payType = "WECHAT";
                            cash = Double.valueOf(totalMoneyTv.getText().toString());
                            balance = 0;
                            cloud = 0;
                            judgeCreatePickCode();
                        }
                    } else if (level.equals("MEMBER")) {
                        // An earlier full-balance attempt locks the chooser on "balance payment".
                        // Resetting it to the prompt first lets this click be re-evaluated against
                        // the current total.
                        if (chooseTv.getText().toString().equals("余额支付")) {
                            chooseTv.setEnabled(true);
                            chooseTv.setText("请选择支付方式");
                        }
                        Double needPayMoney = Double.valueOf(totalMoneyTv.getText().toString());
                        Double mineMoney = Double.valueOf(money);
                        if (yuSwitch.isChecked()) {
                            // When the balance does not cover the total, all of it is used and the
                            // rest is charged externally. BigDecimal.valueOf avoids binary
                            // rounding: 32.0 minus 20.5 gives cash 11.5 and balance 20.5.
                            if (mineMoney < needPayMoney) {
                                if (chooseTv.getText().toString().equals("请选择支付方式")) {
                                    showToast("请选择支付宝或者微信支付");
                                    return;
                                } else if (chooseTv.getText().toString().equals("支付宝支付")) {
                                    payType = "ALIPAY";
                                    cash = BigDecimal.valueOf(needPayMoney).subtract(BigDecimal.valueOf(mineMoney)).doubleValue();
                                    balance = mineMoney;
                                    cloud = 0;
                                    judgeCreatePickCode();
                                } else if (chooseTv.getText().toString().equals("微信支付")) {
                                    payType = "WECHAT";
                                    cash = BigDecimal.valueOf(needPayMoney).subtract(BigDecimal.valueOf(mineMoney)).doubleValue();
                                    balance = mineMoney;
                                    cloud = 0;
                                    judgeCreatePickCode();
                                }
                            } else {
                                // The balance covers everything: payType NONE, the chooser is
                                // locked to the balance label, and cash is 0.
                                chooseTv.setEnabled(false);
                                chooseTv.setText("余额支付");
                                cash = 0;
                                balance = needPayMoney;
                                cloud = 0;
                                payType = "NONE";
                                judgeCreatePickCode();
                            }
                        } else {
                            // With the balance switch off, the whole total is charged through the
                            // chosen provider.
                            if (chooseTv.getText().toString().equals("请选择支付方式")) {
                                showToast("请选择支付方式");
                                return;
                            } else if (chooseTv.getText().toString().equals("支付宝支付")) {
                                payType = "ALIPAY";
                                cash = needPayMoney;
                                balance = 0;
                                cloud = 0;
                                judgeCreatePickCode();
                            } else if (chooseTv.getText().toString().equals("微信支付")) {
                                payType = "WECHAT";
                                cash = needPayMoney;
                                balance = 0;
                                cloud = 0;
                                judgeCreatePickCode();
                            }
                        }
                    }
                } else if (produceCodeBtn.getText().toString().equals("存入云仓")) {
                    type = "CLOUD";
                    targetType = "CLOUD";
                    // Coin payment is required here. The amount due drops the shipping fee: total
                    // "32.0" with fee "5" needs 27.0 coins. If the coin balance is lower, no order
                    // is made.
                    if (yunSwich.isChecked()) {
                        double oldNeedPayMoney = Double.valueOf(totalMoneyTv.getText().toString());
                        // Going through String.valueOf keeps the subtraction in decimal, so the
                        // displayed total is not carried over with binary noise.
                        double needPayMoney = new BigDecimal(String.valueOf(oldNeedPayMoney)).subtract(new BigDecimal(carriage)).doubleValue();
                        double mineMoney = Double.valueOf(coin);

                        if (mineMoney < needPayMoney) {
                            showToast("云币不足，请充值");
                            return;
                        }
                        cash = 0;
                        balance = 0;
                        cloud = needPayMoney;
                        payType = "NONE";
                        judgeCreatePickCode();
                    } else {
                        showToast("请使用云币支付");
                    }
                }
                break;
            case R.id.goodsorder_buy_btn:
                // Delivery orders set targetType before the address check. While flag is 0 (also
                // before the address list has answered), only a hint dialog appears.
                targetType = "ADDRESS";
                if (flag == 0) {
                    View view = getLayoutInflater().inflate(R.layout.dialog_hint, null);
                    TextView hintTv = (TextView) view.findViewById(R.id.hint_tv);
                    TextView hintSureTv = (TextView) view.findViewById(R.id.hint_sure_tv);
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                    builder.setView(view).setCancelable(true);
                    Dialog dialog = builder.create();
                    dialog.show();
                    hintTv.setText("请选择您的收货地址");
                    hintSureTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                } else if (flag == 1) {
                    // The delivery flow repeats the pickup branches but calls judgeBuyGoods, which
                    // also sends addressId.
                    type = "ADDRESS";
                    if (level.equals("NORMAL")) {
                        if (chooseTv.getText().toString().equals("请选择支付方式")) {
                            showToast("请选择支付宝或者微信支付");
                            return;
                        } else if (chooseTv.getText().toString().equals("支付宝支付")) {
                            payType = "ALIPAY";
                            cash = Double.valueOf(totalMoneyTv.getText().toString());
                            balance = 0;
                            cloud = 0;
                            judgeBuyGoods();
                        } else if (chooseTv.getText().toString().equals("微信支付")) {
                            payType = "WECHAT";
                            cash = Double.valueOf(totalMoneyTv.getText().toString());
                            balance = 0;
                            cloud = 0;
                            judgeBuyGoods();
                        }
                    } else if (level.equals("MEMBER")) {
                        if (chooseTv.getText().toString().equals("余额支付")) {
                            chooseTv.setEnabled(true);
                            chooseTv.setText("请选择支付方式");
                        }
                        Double needPayMoney = Double.valueOf(totalMoneyTv.getText().toString());
                        Double mineMoney = Double.valueOf(money);
                        if (yuSwitch.isChecked()) {
                            if (mineMoney < needPayMoney) {
                                if (chooseTv.getText().toString().equals("请选择支付方式")) {
                                    showToast("请选择支付宝或者微信支付");
                                    return;
                                } else if (chooseTv.getText().toString().equals("支付宝支付")) {
                                    payType = "ALIPAY";
                                    cash = BigDecimal.valueOf(needPayMoney).subtract(BigDecimal.valueOf(mineMoney)).doubleValue();
                                    balance = mineMoney;
                                    cloud = 0;
                                    judgeBuyGoods();
                                } else if (chooseTv.getText().toString().equals("微信支付")) {
                                    payType = "WECHAT";
                                    cash = BigDecimal.valueOf(needPayMoney).subtract(BigDecimal.valueOf(mineMoney)).doubleValue();
                                    balance = mineMoney;
                                    cloud = 0;
                                    judgeBuyGoods();
                                }
                            } else {
                                chooseTv.setEnabled(false);
                                chooseTv.setText("余额支付");
                                payType = "NONE";
                                cash = 0;
                                balance = needPayMoney;
                                cloud = 0;
                                judgeBuyGoods();
                            }
                        } else {
                            if (chooseTv.getText().toString().equals("请选择支付方式")) {
                                showToast("请选择支付方式");
                                return;
                            } else if (chooseTv.getText().toString().equals("支付宝支付")) {
                                payType = "ALIPAY";
                                cash = needPayMoney;
                                balance = 0;
                                cloud = 0;
                                judgeBuyGoods();
                            } else if (chooseTv.getText().toString().equals("微信支付")) {
                                payType = "WECHAT";
                                cash = needPayMoney;
                                balance = 0;
                                cloud = 0;
                                judgeBuyGoods();
                            }
                        }
                    } else {
                        // Unlike cloud storage, delivery by coins charges the full total, shipping
                        // fee included.
                        if (yunSwich.isChecked()) {
                            double needPayMoney = Double.valueOf(totalMoneyTv.getText().toString());
                            double mineMoney = Double.valueOf(coin);

                            if (mineMoney < needPayMoney) {
                                showToast("云币不足，请充值");
                                return;
                            }
                            payType = "NONE";
                            cash = 0;
                            balance = 0;
                            cloud = needPayMoney;
                            judgeBuyGoods();
                        } else {
                            showToast("请使用云币支付");
                        }
                    }
                }
                break;
            case R.id.goodsorder_choosepay_tv:
                // Opens a bottom-anchored payment sheet stretched to the display width. Each
                // option writes its label into chooseTv, and the click branches later read that
                // label back.
                View view = LayoutInflater.from(this).inflate(R.layout.pay_popdialog, null);
                payDialog = new AlertDialog.Builder(this, R.style.dialogstyle).create();
                payDialog.show();
                Window window = payDialog.getWindow();
                //设置窗口出现的位置
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.mystyle);
                //动态获取屏幕的宽度
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams Params = window.getAttributes();
                Params.width = display.getWidth();
                window.setAttributes(Params);
                window.setContentView(view);
                LinearLayout aliBtn = (LinearLayout) view.findViewById(R.id.dialog_pay_ali_btn);
                LinearLayout wechatBtn = (LinearLayout) view.findViewById(R.id.dialog_pay_wechat_btn);
                aliBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chooseTv.setText("支付宝支付");
                        payDialog.dismiss();
                    }
                });
                wechatBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chooseTv.setText("微信支付");
                        payDialog.dismiss();
                    }
                });
                break;
        }
    }

    //判断自取生成提货码或存入云仓
    private void judgeCreatePickCode() {
        // Asks whether the user has a pay password. "true" opens the password dialog, "false"
        // sends the user to PWPaySettingsActivity, and any other result does nothing.
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/profile/paypassword/has", new HomeCallBack() {
            @Override
            public void setJudgeCode(JudgeTradeCodeInfo judgeTradeCodeInfo) {
                super.setJudgeCode(judgeTradeCodeInfo);
                if (judgeTradeCodeInfo.getCode() == 200) {
                    String judgeResult = JudgeCodeInnerData.dataTool(judgeTradeCodeInfo.getData());
                    if (judgeResult.equals("true")) {
                        //设置弹窗
                        View view1 = GoodsOrderActivity.this.getLayoutInflater().inflate(R.layout.dialog_pickgoods_pay, null);
                        dialogSureBtn = (Button) view1.findViewById(R.id.pickgood_pay_dialog_sure_btn);
                        dialogCancelBtn = (Button) view1.findViewById(R.id.pickgood_pay_dialog_cancel_btn);
                        dialogWordEt = (EditText) view1.findViewById(R.id.pickgoods_pay_dialog_et);
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(GoodsOrderActivity.this);
                        builder.setView(view1).setCancelable(true);
                        dialog = builder.create();
                        dialog.show();
                        //确认按钮
                        dialogSureBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The typed password is concatenated with the salt and MD5-hashed.
                                // Only the hash is sent to the check request.
                                String word = dialogWordEt.getText().toString();
                                if (word != null && !word.equals("")) {
                                    //校验交易密码后生成订单
                                    String connectString = word + mRandomString;

                                    String paramString = MD5Util.md5(connectString);
                                    Map<String, String> map = new HashMap<>();
                                    map.put("paypassword", paramString);

                                    HomeHttpNet.getNeedParam(getApplicationContext(), "http://203.0.113.10:8080/api/profile/paypassword/check", map, new HomeCallBack() {
                                        @Override
                                        public void setCheckPayCode(CheckPayCodeInfo checkPayCodeInfo) {
                                            super.setCheckPayCode(checkPayCodeInfo);
                                            // Only a passing password check creates the order,
                                            // using the goods, quantity and the cash, balance and
                                            // coin split fixed by the click that led here.
                                            if (checkPayCodeInfo.getCode() == 200) {
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("goodsIds", id + "");
                                                map.put("goodsNumbers", num + "");
                                                map.put("payMethod", payType);
                                                map.put("payMoney", cash + "");
                                                map.put("payBalance", balance + "");
                                                map.put("payCoin", cloud + "");
                                                map.put("targetType", type);

                                                HomeHttpNet.post(getApplicationContext(), "http://203.0.113.10:8080/api/order/add/goods", map, new HomeCallBack() {
                                                    @Override
                                                    public void setCreatePickCode(CreatePickCodeInfo createPickCodeInfo) {
                                                        super.setCreatePickCode(createPickCodeInfo);
                                                        if (createPickCodeInfo.getCode() == 200) {
                                                            // NORMAL and MEMBER orders go on to payment with the
                                                            // returned orderid. Any other level has paid in
                                                            // coins already, so the screen closes and
                                                            // SubmitSuccessActivity opens.
                                                            if (level.equals("NORMAL") || level.equals("MEMBER")) {
                                                                dialog.dismiss();
                                                                String orderId = createPickCodeInfo.getData().getString("orderid");
                                                                showToast("创建成功");
                                                                cashpay(payType, orderId);
                                                            }else {
                                                                dialog.dismiss();
                                                                finish();
                                                                showToast("存入云仓，不产生运费！");
                                                                startActivity(new Intent(getApplicationContext(),SubmitSuccessActivity.class));
                                                            }
                                                        } else {
                                                            showToast(createPickCodeInfo.getMsg());
                                                        }
                                                    }
                                                });
                                            } else {
                                                showToast("交易密码错误");
                                            }
                                        }
                                    });
                                } else {
                                    showToast("请输入交易密码");
                                }
                            }
                        });
                        //取消按钮
                        dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    } else if (judgeResult.equals("false")) {
                        startActivity(new Intent(getApplicationContext(), PWPaySettingsActivity.class));
                    }
                } else {
                    showToast(judgeTradeCodeInfo.getMsg());
                }
            }
        });
    }

    //判断寄到地址下单
    private void judgeBuyGoods() {
        // Same sequence as judgeCreatePickCode but for delivery: the order also carries addressId,
        // and the password dialog cannot be dismissed by tapping outside it.
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/profile/paypassword/has", new HomeCallBack() {
            @Override
            public void setJudgeCode(JudgeTradeCodeInfo judgeTradeCodeInfo) {
                super.setJudgeCode(judgeTradeCodeInfo);
                if (judgeTradeCodeInfo.getCode() == 200) {
                    String judgeResult = JudgeCodeInnerData.dataTool(judgeTradeCodeInfo.getData());
                    if (judgeResult.equals("true")) {
                        //设置弹窗
                        View view1 = GoodsOrderActivity.this.getLayoutInflater().inflate(R.layout.dialog_pickgoods_pay, null);
                        dialogSureBtn = (Button) view1.findViewById(R.id.pickgood_pay_dialog_sure_btn);
                        dialogCancelBtn = (Button) view1.findViewById(R.id.pickgood_pay_dialog_cancel_btn);
                        dialogWordEt = (EditText) view1.findViewById(R.id.pickgoods_pay_dialog_et);
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(GoodsOrderActivity.this);
                        builder.setView(view1).setCancelable(false);
                        dialog = builder.create();
                        dialog.show();
                        //确认按钮
                        dialogSureBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String word = dialogWordEt.getText().toString();
                                if (word != null && !word.equals("")) {
                                    //校验交易密码后生成订单
                                    String connectString = word + mRandomString;
                                    String paramString = MD5Util.md5(connectString);
                                    Map<String, String> map = new HashMap<>();
                                    map.put("paypassword", paramString);
                                    // The password hash is checked first; the order request below
                                    // is sent only on a 200 reply.
                                    HomeHttpNet.getNeedParam(getApplicationContext(), "http://203.0.113.10:8080/api/profile/paypassword/check", map, new HomeCallBack() {
                                        @Override
                                        public void setCheckPayCode(CheckPayCodeInfo checkPayCodeInfo) {
                                            super.setCheckPayCode(checkPayCodeInfo);
                                            if (checkPayCodeInfo.getCode() == 200) {
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("goodsIds", id + "");
                                                map.put("goodsNumbers", num + "");
                                                map.put("payMethod", payType);
                                                map.put("payMoney", cash + "");
                                                map.put("payBalance", balance + "");
                                                map.put("payCoin", cloud + "");
                                                map.put("targetType", type);
                                                // addressId is the default address loaded by
                                                // judgeAddress; it is 0 if none was loaded.
                                                map.put("addressId", addressId + "");

                                                HomeHttpNet.post(getApplicationContext(), "http://203.0.113.10:8080/api/order/add/goods", map, new HomeCallBack() {
                                                    @Override
                                                    public void setCreatePickCode(CreatePickCodeInfo createPickCodeInfo) {
                                                        super.setCreatePickCode(createPickCodeInfo);
                                                        if (createPickCodeInfo.getCode() == 200) {
                                                            // Paid levels continue to cashpay. Coin-paying
                                                            // levels close this screen and open
                                                            // SubmitSuccessActivity.
                                                            if (level.equals("NORMAL") || level.equals("MEMBER")) {
                                                                dialog.dismiss();
                                                                String orderId = createPickCodeInfo.getData().getString("orderid");
                                                                showToast("创建成功");
                                                                cashpay(payType, orderId);
                                                            }else {
                                                                dialog.dismiss();
                                                                finish();
                                                                startActivity(new Intent(getApplicationContext(),SubmitSuccessActivity.class));
                                                            }
                                                        } else {
                                                            showToast(createPickCodeInfo.getMsg());
                                                        }
                                                    }
                                                });
                                            } else {
                                                showToast("交易密码错误");
                                            }
                                        }
                                    });
                                } else {
                                    showToast("请输入交易密码");
                                }
                            }
                        });
                        //取消按钮
                        dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    } else if (judgeResult.equals("false")) {
                        startActivity(new Intent(getApplicationContext(), PWPaySettingsActivity.class));
                    }
                } else {
                    showToast(judgeTradeCodeInfo.getMsg());
                }
            }
        });
    }

    // 支付
    private void cashpay(String orderpaytype, String orderId) {
        TargetType.target = targetType;//微信支付结果页按它显示
        // 全部用余额支付的订单已付清
        if ("NONE".equals(orderpaytype)) {
            startActivity(new Intent(getApplicationContext(), SubmitSuccessActivity.class));
            finish();
            return;
        }
        // 选择现在的支付方式是 支付宝还是微信
        if ("ALIPAY".equals(orderpaytype)) {
            // 实例化支付的工具类，传入一个实现了回调接口的匿名内部类，
            // 在回调时根据返回码处理结果。
            CashPay cashPay = new CashPay(new ResultCallBack() {
                @Override
                public void onShowResult(String resultcode) {
                    // 支付宝支付完成 根据返回码 确定是否支付成功
                    if (TextUtils.equals(resultcode, "9000")) {
                        Intent intent = new Intent(getApplicationContext(), PaySuccessActivity.class);
                        intent.putExtra("targetType", targetType);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(getApplicationContext(), PayFailedActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            cashPay.alipay(GoodsOrderActivity.this, orderId);
        } else {
            // 微信
            CashPay cashPay = new CashPay(new ResultCallBack() {
                @Override
                public void onShowResult(String resultcode) {
                }
            });

            cashPay.wechatpay(GoodsOrderActivity.this, orderId, api);

        }
    }
}
