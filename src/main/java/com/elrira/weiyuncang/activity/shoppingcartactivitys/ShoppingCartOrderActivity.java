/*
 * Confirms a shopping-cart order by listing the default delivery address followed by the chosen
 * goods, then placing the order once the user's trade password is checked. onCreate loads the user
 * before initView reads the user's level, and initData builds the list only after the
 * default-address request answers. The latest PayMethodEvent is kept in fields, and getRequestMap
 * later turns those fields into the order parameters. After the order is created, ALIPAY and
 * WECHAT hand off to CashPay. Any other method deletes the ordered goods from the cart and opens
 * PaySuccessActivity directly.
 */
package com.elrira.weiyuncang.activity.shoppingcartactivitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.events.CoverLayerAnimEvent;
import com.elrira.weiyuncang.activity.events.PayMethodEvent;
import com.elrira.weiyuncang.activity.events.ShopcartTotalPayMoneyEvent;
import com.elrira.weiyuncang.activity.mineactivitys.PWPaySettingsActivity;
import com.elrira.weiyuncang.adapter.ShopCartOrderAdapter;
import com.elrira.weiyuncang.bean.JudgeTradeCodeInfo;
import com.elrira.weiyuncang.cashpay.CashPay;
import com.elrira.weiyuncang.cashpay.ResultCallBack;
import com.elrira.weiyuncang.entity.AddressInfo;
import com.elrira.weiyuncang.entity.ProxyInfo;
import com.elrira.weiyuncang.entity.ShoppingCartGoodsInfo;
import com.elrira.weiyuncang.entity.TargetType;
import com.elrira.weiyuncang.entity.User;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.addressmanager.AddressManagerCallBack;
import com.elrira.weiyuncang.net.addressmanager.AddressManagerHttpNet;
import com.elrira.weiyuncang.net.cashorder.CashOrderCallBack;
import com.elrira.weiyuncang.net.cashorder.CashOrderHttpNet;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.net.home.JudgeCodeInnerData;
import com.elrira.weiyuncang.net.loginandregister.LoginAndRegisterCallBack;
import com.elrira.weiyuncang.net.loginandregister.LoginAndRegisterHttpNet;
import com.elrira.weiyuncang.net.person.PersonCallBack;
import com.elrira.weiyuncang.net.person.PersonHttpNet;
import com.elrira.weiyuncang.net.proxy.ProxyCallBack;
import com.elrira.weiyuncang.net.proxy.ProxyHttpNet;
import com.elrira.weiyuncang.net.shoppingcart.ShoppingCartCallBack;
import com.elrira.weiyuncang.net.shoppingcart.ShoppingCartHttpNet;
import com.elrira.weiyuncang.util.MD5Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description：确认订单的页面
 */
public class ShoppingCartOrderActivity extends BaseActivity implements View.OnClickListener{
    private ShopCartOrderAdapter adapter;
    /**
     * Mixed list handed to the adapter. Index 0 holds the AddressInfo, or the string
     * "failToGetDefaultAddress" when that lookup fails. Each ordered goods item follows, and
     * displaydata appends one blank ShoppingCartGoodsInfo at the end.
     */
    private List<Object> objectlist;
    /**
     * Read from the intent extra "goodslist". getRequestMap builds the order parameters from it,
     * and each entry is deleted from the cart after a successful payment.
     */
    private List<ShoppingCartGoodsInfo> goodslist;
    private ImageButton btnBacke;
    private Button dialogSureBtn;
    private Button dialogCancelBtn;
    private Button btnPay;
    private Button btnCreatePickupcode;
    private ListView lvOrder;
    private TextView tvTotalPayMoneyNumberTv;
    private TextView tvDisplayWhithPopupwindowStart;
    private Dialog dialog;
    private EditText dialogWordEt;
    /**
     * Kept in a field because the random-string callback reads it later, after the dialog or popup
     * has already been dismissed.
     */
    private String dealPassWord;
    private Button btnPopupwindowSure;
    private Button btnPopupwindowCancel;
    private EditText etPopupwindow;
    private PopupWindow mPopWindow;
    private String payMethod;
    private boolean useBalanceOfAccount;
    /**
     * Cash amount from the latest PayMethodEvent. It is sent as payMoney for NORMAL and MEMBER
     * users.
     */
    private double totalPayMoney;
    private double balanceExpendMoney;
    /**
     * Coin amount from the latest PayMethodEvent. For levels other than NORMAL and MEMBER, the
     * pickup button subtracts carriage from it before it is sent as payCoin.
     */
    private double yunbiExpendMoney;
    private double carriage;
    private IWXAPI api;
    /**
     * The server's default address, or an empty AddressInfo when that lookup fails. The pay button
     * only continues when its id is non-zero.
     */
    private AddressInfo address;
    /**
     * Starts at 1.0 and is replaced by the discountPercent of the proxy entry whose name matches
     * the user's level.
     */
    private double discountPrecent = 1.0;
    private LinearLayout layoutBottom;
    private User user;
    /**
     * One of "ADDRESS", "PICKUP" or "CLOUD", set by the click handler before the password check.
     * It is sent with the order and passed to PaySuccessActivity.
     */
    private String targetType;
    /**
     * Null until the first PayMethodEvent arrives. While it is null, the click handlers leave the
     * payment fields as they are.
     */
    private PayMethodEvent payMethodEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart_order);
        MyApplication.getInstance().addActivity(this);
        // The registered IWXAPI instance is passed to CashPay.wechatpay later in cashpay.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Must run before initView, which reads user.getLevelName() to decide the label of the
        // pickup button.
        getUserInfo();
        initView();
        initData();
        setlistener();
    }


    private void initView() {
        btnBacke = (ImageButton) findViewById(R.id.shopping_cart_order_back_btn);
        btnPay = (Button) findViewById(R.id.shop_main_pay_btn);
        btnCreatePickupcode  = (Button) findViewById(R.id.shop_create_pickupcode_pay_btn);
        lvOrder = (ListView) findViewById(R.id.shopping_cart_order_lv);
        tvTotalPayMoneyNumberTv = (TextView) findViewById(R.id.shop_main_pay_money_number_tv);
        tvDisplayWhithPopupwindowStart = (TextView)findViewById(R.id.display_whith_popupwindow_start_tv);
        layoutBottom = (LinearLayout) findViewById(R.id.bottom_layout);
        //如果用户不能存入提货点,提货点按钮换成存入云仓
        if(!"NORMAL".equals(user.getLevelName()) && !"MEMBER".equals(user.getLevelName())) {
            btnCreatePickupcode.setText("存入云仓");
        }
    }


    private void initData() {
        getUserInfo();
        getUserDiscountPrecent();
        // Both callbacks build objectlist, so the ListView gets its adapter only after this
        // request answers.
        AddressManagerHttpNet.get("http://203.0.113.10:8080/api/address/default/get", new AddressManagerCallBack() {
            @Override
            public void onGetDefaultAddressData(String message, AddressInfo defaultAddress) {
                super.onGetDefaultAddressData(message, defaultAddress);
                address = defaultAddress;
                objectlist = new ArrayList<Object>();
                objectlist.add(defaultAddress);
                Intent intent=getIntent();
                Bundle bundle=intent.getExtras();
                // The activity must be started with a Serializable "goodslist" extra holding
                // ShoppingCartGoodsInfo items.
                goodslist = (List<ShoppingCartGoodsInfo>)bundle.getSerializable("goodslist");
                for (int i = 0;i<goodslist.size();i++){
                    objectlist.add(goodslist.get(i));
                }
                displaydata();
            }
            @Override
            public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {
                super.onGetcomebackdata(message, code, jsonObject);
                address = new AddressInfo();
                objectlist = new ArrayList<Object>();
                objectlist.add("failToGetDefaultAddress");
                Intent intent=getIntent();
                Bundle bundle=intent.getExtras();
                goodslist = (List<ShoppingCartGoodsInfo>)bundle.getSerializable("goodslist");
                for (int i = 0;i<goodslist.size();i++){
                    objectlist.add(goodslist.get(i));
                }
                displaydata();
            }
        });
    }


    /**
     * 显示数据
     */
    private void displaydata() {
        ShoppingCartGoodsInfo shoppingCartGoodsInfoLast = new ShoppingCartGoodsInfo();
        // Adding at index size() appends a blank item after the goods. For example, with 2 goods
        // the list holds 4 entries: address, goods, goods, blank.
        objectlist.add(objectlist.size(), shoppingCartGoodsInfoLast);
        adapter = new ShopCartOrderAdapter(this, objectlist);
        lvOrder.setAdapter(adapter);
        // The total reads ￥0.0 until a PayMethodEvent arrives and sets the real amount.
        tvTotalPayMoneyNumberTv.setText("￥0.0");
    }


    /**
     * 设置事件监听
     */
    private void setlistener() {
        btnBacke.setOnClickListener(this);
        btnPay.setOnClickListener(this);
        btnCreatePickupcode.setOnClickListener(this);
    }


    /**
     * 获取支付方式及金额,并显示出金额
     *
     * @param event
     */
    @Subscribe
    public void onEventMainThread(PayMethodEvent event) {
        // Cached so that each click can restore the payment fields through getPayParams.
        payMethodEvent = event;

        payMethod = event.getPayMethod();
        useBalanceOfAccount = event.isUseUseBalanceOfAccount();
        totalPayMoney = event.getPayMoney();
        balanceExpendMoney = event.getPayBalance();
        yunbiExpendMoney = event.getPayCoin();
        carriage = event.getCarriage();
        // A non-zero coin amount takes precedence on screen. With coin 30 and money 100 the label
        // reads ￥30.0; with coin 0 it reads ￥100.0.
        if (yunbiExpendMoney != 0) {
            tvTotalPayMoneyNumberTv.setText("￥" + yunbiExpendMoney);
        } else {
            tvTotalPayMoneyNumberTv.setText("￥" + totalPayMoney);
        }
    }


    /**
     * Copies the same six values as the event handler without touching the label. Calling it on
     * each click resets yunbiExpendMoney, so an earlier carriage subtraction is not applied twice.
     */
    private void getPayParams(PayMethodEvent event){
        payMethod = event.getPayMethod();
        useBalanceOfAccount = event.isUseUseBalanceOfAccount();
        totalPayMoney = event.getPayMoney();
        balanceExpendMoney = event.getPayBalance();
        yunbiExpendMoney = event.getPayCoin();
        carriage = event.getCarriage();
    }


    @Subscribe
    public void onEventMainThread(ShopcartTotalPayMoneyEvent event) {

    }


    /**
     * 点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.shopping_cart_order_back_btn:
                finish();
                break;

            // The pickup button targets CLOUD or PICKUP depending on the user's level.
            case R.id.shop_create_pickupcode_pay_btn:
                //如果用户不能存入提货点,存入云仓并扣除运费
                if(!"NORMAL".equals(user.getLevelName()) && !"MEMBER".equals(user.getLevelName())){
                    targetType = "CLOUD";
                    if (payMethodEvent != null) {
                        getPayParams(payMethodEvent);
                    }
                    // The carriage is taken off the coin amount sent with the order. For example,
                    // coin 50 with carriage 8 sends payCoin 42.
                    yunbiExpendMoney = yunbiExpendMoney - carriage;
                }else{
                    targetType = "PICKUP";
                    if (payMethodEvent != null) {
                        getPayParams(payMethodEvent);
                    }
                }
                //判断是否有交易码
                HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/profile/paypassword/has", new HomeCallBack(){
                    @Override
                    public void setJudgeCode(JudgeTradeCodeInfo judgeTradeCodeInfo) {
                        super.setJudgeCode(judgeTradeCodeInfo);
                        if(judgeTradeCodeInfo.getCode() == 200){
                            if(JudgeCodeInnerData.dataTool(judgeTradeCodeInfo.getData()).equals("true")){
                                showDialog();
                            }else{
                                startActivity(new Intent(getApplicationContext(), PWPaySettingsActivity.class));
                            }
                        }else{
                            showToast(judgeTradeCodeInfo.getMsg());
                        }
                    }
                });
                break;

            // The main pay button always delivers to an address.
            case R.id.shop_main_pay_btn:
                targetType = "ADDRESS";
                if (payMethodEvent != null) {
                    getPayParams(payMethodEvent);
                }
                //判断是否有交易码
                HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/profile/paypassword/has", new HomeCallBack(){
                    @Override
                    public void setJudgeCode(JudgeTradeCodeInfo judgeTradeCodeInfo) {
                        super.setJudgeCode(judgeTradeCodeInfo);
                        if(judgeTradeCodeInfo.getCode() == 200){
                            if(JudgeCodeInnerData.dataTool(judgeTradeCodeInfo.getData()).equals("true")){
                                // A default address with a non-zero id is required before the
                                // password dialog opens.
                                if(address.getId() != 0){
                                    showDialog();
                                }else{
                                    showToast("请添加收货地址！");
                                }
                            }else{
                                startActivity(new Intent(getApplicationContext(), PWPaySettingsActivity.class));
                            }
                        }else{
                            showToast(judgeTradeCodeInfo.getMsg());
                        }
                    }
                });
                break;
        }
    }


    /**
     * 加覆盖层,加不透明背景
     */
    private void coverLayerAnimShow() {
        // The overlay is made visible first so the show animation can run on it. fillAfter keeps
        // the final alpha after the animation ends.
        tvDisplayWhithPopupwindowStart.setVisibility(View.VISIBLE);
        Animation animationShow = AnimationUtils.loadAnimation(this, R.anim.popupwindow_alphaanimation_show);
        animationShow.setFillAfter(true);
        tvDisplayWhithPopupwindowStart.startAnimation(animationShow);
    }


    /**
     * 去除覆盖层,取消不透明背景
     */
    private void coverLayerAnimHind() {
        Animation animationHind = AnimationUtils.loadAnimation(this, R.anim.popupwindow_alphaanimation_hind);
        animationHind.setFillAfter(true);
        tvDisplayWhithPopupwindowStart.startAnimation(animationHind);
        // The view becomes INVISIBLE right after the hide animation starts.
        tvDisplayWhithPopupwindowStart.setVisibility(View.INVISIBLE);
    }


    @Subscribe
    public void onEventMainThread(CoverLayerAnimEvent event){
        String msg = event.getMsg();
        // Only "show" and "hind" are acted on; any other message is ignored.
        switch (msg){
            case "show":
                coverLayerAnimShow();
                break;

            case "hind":
                coverLayerAnimHind();
                break;
        }
    }


    /**
     * AlertDialog获取交易码
     */
    private void showDialog(){
        // A new dialog and new views are built on each call. Because setCancelable(false) is used,
        // only the two buttons close it.
        View view = getLayoutInflater().inflate(R.layout.dialog_pickgoods_pay, null);
        dialogSureBtn = (Button) view.findViewById(R.id.pickgood_pay_dialog_sure_btn);
        dialogCancelBtn = (Button) view.findViewById(R.id.pickgood_pay_dialog_cancel_btn);
        dialogWordEt = (EditText) view.findViewById(R.id.pickgoods_pay_dialog_et);
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setView(view).setCancelable(false);
        dialog = builder.create();
        dialog.show();
        dialogSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealPassWord = dialogWordEt.getText().toString();
                // An empty entry shows a toast and leaves the dialog open.
                if(dealPassWord != null && !dealPassWord.equals("")){
                    LoginAndRegisterHttpNet.get("http://203.0.113.10:8080/api/string/random", new LoginAndRegisterCallBack(){
                        @Override
                        public void onGetcomebackdata(String message, JSONObject jsonObject) {
                            super.onGetcomebackdata(message, jsonObject);
                            //随机码
                            String randomString = JSON.parseObject(jsonObject.getString("data")).get("string").toString();
                            //加密随机码与交易码
                            String randomStAndPw = dealPassWord + randomString;
                            // The password is hashed together with the random string, so for
                            // password p and random string r the value sent is md5 of "pr". The
                            // plain password is not put in the request map.
                            String stSendToServers = MD5Util.md5(randomStAndPw);

                            //验证交易码
                            Map<String,String> map = new HashMap<String,String>();
                            map.put("paypassword",stSendToServers);
                            PersonHttpNet.get("http://203.0.113.10:8080/api/profile/paypassword/check", map, new PersonCallBack() {
                                @Override
                                public void onPayPwCheck(String msg, Integer code, JSONObject data) {
                                    super.onPayPwCheck(msg, code, data);
                                    // Code 400 shows the server's message. Codes other than 200
                                    // and 400 are ignored.
                                    if(code == 400){
                                        showToast(msg);
                                    }
                                    if(code == 200){
                                        // getRequestMap reads the payment fields and targetType as
                                        // they stand when this check succeeds.
                                        Map<String, String> map = getRequestMap();
                                        CashOrderHttpNet.post("http://203.0.113.10:8080/api/order/add/goods", map, new CashOrderCallBack() {
                                            @Override
                                            public void onGetcomebackorderiddata(String message, String code, String orderid) {
                                                super.onGetcomebackorderiddata(message, code, orderid);
                                                if ("CLOUD".equals(targetType)) {
                                                    showToast("存入云仓不产生运费");
                                                }
                                                if ("ALIPAY".equals(payMethod)) {
                                                    //调用支付宝支付
                                                    cashpay(payMethod,orderid);
                                                }else if("WECHAT".equals(payMethod)) {
                                                    //调用微信支付
                                                    cashpay(payMethod,orderid);
                                                }else{
                                                    // Methods other than ALIPAY and WECHAT need no
                                                    // outside payment step. Each goods item is deleted
                                                    // from the cart by a separate request, then the
                                                    // success page opens with targetType.
                                                    for (int i =0;i<goodslist.size();i++){
                                                        deleteGoods(goodslist.get(i).getGoodsId());
                                                    }
                                                    Intent intent = new Intent(ShoppingCartOrderActivity.this, PaySuccessActivity.class);
                                                    intent.putExtra("targetType",targetType);
                                                    startActivity(intent);
                                                }
                                            }

                                            @Override
                                            public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {
                                                super.onGetcomebackdata(message, code, jsonObject);
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    });
                    // The dialog closes as soon as the random-string request starts, without
                    // waiting for any of the chained responses.
                    dialog.dismiss();
                }else{
                    showToast("请输入交易码");
                }
            }
        });
        dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 获取交易码PopWindow
     */
    private void showPopwindow() {
        // TargetType.target is a static field that is set before the password is entered. The
        // overlay is shown now and hidden by the dismiss listener.
        TargetType.target = targetType;
        coverLayerAnimShow();
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popupwindow_deal_pw_input, null);
        btnPopupwindowSure = (Button) contentView.findViewById(
                R.id.pickgood_pay_dialog_sure_btn);
        btnPopupwindowCancel = (Button) contentView.findViewById(
                R.id.pickgood_pay_dialog_cancel_btn);
        etPopupwindow = (EditText) contentView.findViewById(
                R.id.pickgoods_pay_dialog_et);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);

        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_find_order, null);
        mPopWindow.setAnimationStyle(R.style.popwindow_deal_password_anim_style);
        // The window sits at the bottom of the screen with zero offsets and uses the custom
        // animation style.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

        btnPopupwindowSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealPassWord = etPopupwindow.getText().toString();
                // The same chain as showDialog: random string, hash, password check, then order
                // creation.
                if(dealPassWord != null && !dealPassWord.equals("")){
                    LoginAndRegisterHttpNet.get("http://203.0.113.10:8080/api/string/random", new LoginAndRegisterCallBack(){
                        @Override
                        public void onGetcomebackdata(String message, JSONObject jsonObject) {
                            super.onGetcomebackdata(message, jsonObject);
                            //随机码
                            String randomString = JSON.parseObject(jsonObject.getString("data")).get("string").toString();
                            //加密随机码与交易码
                            String randomStAndPw = dealPassWord + randomString;
                            String stSendToServers = MD5Util.md5(randomStAndPw);

                            //验证交易码
                            Map<String,String> map = new HashMap<String,String>();
                            map.put("paypassword",stSendToServers);
                            PersonHttpNet.get("http://203.0.113.10:8080/api/profile/paypassword/check", map, new PersonCallBack() {
                                @Override
                                public void onPayPwCheck(String msg, Integer code, JSONObject data) {
                                    super.onPayPwCheck(msg, code, data);
                                    if(code == 400){
                                        showToast(msg);
                                    }
                                    if(code == 200){
                                        Map<String, String> map = getRequestMap();
                                        CashOrderHttpNet.post("http://203.0.113.10:8080/api/order/add/goods", map, new CashOrderCallBack() {
                                            @Override
                                            public void onGetcomebackorderiddata(String message, String code, String orderid) {
                                                super.onGetcomebackorderiddata(message, code, orderid);
                                                if ("ALIPAY".equals(payMethod)) {
                                                    //调用支付宝支付
                                                    cashpay(payMethod, orderid);
                                                } else if ("WECHAT".equals(payMethod)) {
                                                    //调用微信支付
                                                    cashpay(payMethod, orderid);
                                                } else {
                                                    for (int i = 0; i < goodslist.size(); i++) {
                                                        deleteGoods(goodslist.get(i).getGoodsId());
                                                    }
                                                    Intent intent = new Intent(ShoppingCartOrderActivity.this, PaySuccessActivity.class);
                                                    intent.putExtra("targetType", targetType);
                                                    startActivity(intent);
                                                }
                                            }

                                            @Override
                                            public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {
                                                super.onGetcomebackdata(message, code, jsonObject);
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    });
                    // Dismissing here triggers the dismiss listener, which also hides the overlay.
                    mPopWindow.dismiss();
                }else{
                    showToast("请输入交易码");
                }
            }
        });
        btnPopupwindowCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        // 设置消失监听的作用
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                coverLayerAnimHind();
            }
        });
    }


    /**
     * 调用第三方支付接口
     * @param payMethod
     * @param orderid
     */
    private void cashpay(String payMethod, String orderid) {
        // The static field is written before control passes to the payment SDK.
        TargetType.target = targetType;//微信支付结果页按它显示
        if("ALIPAY".equals(payMethod)) {
            CashPay cashPay = new CashPay(new ResultCallBack() {
                @Override
                public void onShowResult(String resultcode) {
                    // Only the result code "9000" leads to cart cleanup and the success page. Any
                    // other code opens PayFailedActivity and leaves the cart untouched.
                    if (TextUtils.equals(resultcode, "9000")) {
                        //跳转成功页
                        for (int i = 0; i < goodslist.size(); i++) {
                            deleteGoods(goodslist.get(i).getGoodsId());
                        }
                        Intent intentToPaySuccessActivity = new Intent(ShoppingCartOrderActivity.this, PaySuccessActivity.class);
                        intentToPaySuccessActivity.putExtra("targetType",targetType);
                        startActivity(intentToPaySuccessActivity);
                    } else {
                        //跳转失败页
                        Intent intentToPayFailedActivity = new Intent(ShoppingCartOrderActivity.this, PayFailedActivity.class);
                        startActivity(intentToPayFailedActivity);
                    }
                }
            });
            cashPay.alipay(this, orderid);
        }else{
            // Every payMethod other than ALIPAY reaches this branch. It uses the IWXAPI from
            // onCreate, and its result callback does nothing.
            CashPay cashPay = new CashPay(new ResultCallBack() {
                @Override
                public void onShowResult(String resultcode) {
                }
            });
            cashPay.wechatpay(this, orderid,api);
        }
    }


    /**
     * delete goods from shopping cart
     * @param goodsId
     */
    private void deleteGoods(int goodsId) {
        String url = "http://203.0.113.10:8080/api/shopcart/delete";
        Map<String, String> map = new HashMap<String, String>();
        map.put("goodsId", ""+goodsId);
        // One request is sent per goods id, and the response body is not used.
        ShoppingCartHttpNet.post(url, map, new ShoppingCartCallBack() {
            @Override
            public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {
                super.onGetcomebackdata(message, code, jsonObject);

            }
        });
    }


    /**
     * get user info
     * @return
     */
    private User getUserInfo(){
        // setLoginUserInfo runs before getLoginUserInfo. The result is stored in the user field
        // and also returned.
        MyApplication.setLoginUserInfo();
        user = MyApplication.getLoginUserInfo();
        return user;
    }


    /**
     * get request params of post method
     * @return
     */
    private Map<String, String> getRequestMap(){
        // Builds parallel comma-separated lists. For example, ids 3 and 7 with quantities 2 and 1
        // give goodsIds "3,7" and goodsNumbers "2,1".
        StringBuffer goodsIds = new StringBuffer();
        StringBuffer goodsNumbers = new StringBuffer();
        for (int i = 0; i < goodslist.size(); i++) {
            // Every item except the last gets a trailing comma, so the strings neither end with a
            // separator nor contain empty entries.
            if (i != goodslist.size() - 1) {
                goodsIds.append(goodslist.get(i).getGoodsId() + ",");
                goodsNumbers.append(goodslist.get(i).getNumber() + ",");
            } else {
                goodsIds.append("" + goodslist.get(i).getGoodsId());
                goodsNumbers.append("" + goodslist.get(i).getNumber());
            }
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("goodsIds", goodsIds.toString());
        map.put("goodsNumbers", goodsNumbers.toString());
        //普通用户和会员按支付方式付款,其他用户用云币存入云仓
        if("NORMAL".equals(user.getLevelName()) || "MEMBER".equals(user.getLevelName())){
            map.put("payMethod", payMethod);
            // With NONE and balance selected, the whole amount comes from the balance. For
            // example, a balance use of 80 sends payMoney 0 and payBalance 80.
            if("NONE".equals(payMethod) && useBalanceOfAccount){
                map.put("payMoney", "0");
                map.put("payBalance", ""+balanceExpendMoney);
            }else if(useBalanceOfAccount && "ALIPAY".equals(payMethod)){
                map.put("payMoney", ""+totalPayMoney);
                map.put("payBalance", ""+balanceExpendMoney);
            } else if(useBalanceOfAccount && "WECHAT".equals(payMethod)){
                map.put("payMoney", ""+totalPayMoney);
                map.put("payBalance", ""+balanceExpendMoney);
            }else{
                map.put("payMoney", ""+totalPayMoney);
                map.put("payBalance", "0");
            }
            map.put("payCoin", "0");
        }else{
            // Other levels pay only in coin, with payMethod NONE. For example, coin 42 sends
            // payCoin 42 and zero for the other amounts.
            map.put("payMethod", "NONE");
            map.put("payMoney", "0");
            map.put("payBalance", "0");
            map.put("payCoin", ""+yunbiExpendMoney);
        }
        map.put("targetType",targetType);
        // An addressId is added only when targetType is ADDRESS; PICKUP and CLOUD orders carry no
        // address.
        if("ADDRESS".equals(targetType)){
            map.put("addressId",""+address.getId());
        }
        return map;
    }


    /**
     * get user discount precent by user levelname
     */
    private void getUserDiscountPrecent(){
        ProxyHttpNet.get("http://203.0.113.10:8080/api/proxy/info", new ProxyCallBack(){
            @Override
            public void onGetcomebackdata(String message, String code, List<ProxyInfo> list) {
                super.onGetcomebackdata(message, code, list);
                // If several entries match the level, the last one wins. A code other than "200"
                // leaves discountPrecent at its default of 1.0.
                if("200".equals(code)){
                    for(int i = 0;i<list.size();i++){
                        if(list.get(i).getName().equals(user.getLevelName())){
                            discountPrecent = Double.parseDouble(list.get(i).getDiscountPercent());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return from a stopped state fetches the default address again and rebuilds the list
        // from the intent extras.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
