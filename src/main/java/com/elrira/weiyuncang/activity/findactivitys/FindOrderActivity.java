/*
 * Shows a points-exchange order page for one item and submits the order once the user confirms a
 * transaction code. onCreate reads the item from the launching Intent, asks the server for the
 * default shipping address, fills the item and score views, and wires the click handlers. Pressing
 * the commit button checks that a transaction code has been set and then opens a code dialog. That
 * dialog fetches a random string, sends the MD5 of code plus string for checking, and on success
 * posts the order. The address field is shared by the server callback, the EventBus handler and
 * the order request; onRestart reloads address and scores.
 */
package com.elrira.weiyuncang.activity.findactivitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.events.SetDefaultAddressEvent;
import com.elrira.weiyuncang.activity.mineactivitys.PWPaySettingsActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.AddressManagerActivity;
import com.elrira.weiyuncang.bean.JudgeTradeCodeInfo;
import com.elrira.weiyuncang.entity.AddressInfo;
import com.elrira.weiyuncang.entity.ScoreGoodsInfo;
import com.elrira.weiyuncang.entity.User;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.addressmanager.AddressManagerCallBack;
import com.elrira.weiyuncang.net.addressmanager.AddressManagerHttpNet;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.net.home.JudgeCodeInnerData;
import com.elrira.weiyuncang.net.loginandregister.LoginAndRegisterCallBack;
import com.elrira.weiyuncang.net.loginandregister.LoginAndRegisterHttpNet;
import com.elrira.weiyuncang.net.person.PersonCallBack;
import com.elrira.weiyuncang.net.person.PersonHttpNet;
import com.elrira.weiyuncang.net.scoreorder.ScoreOrderCallBack;
import com.elrira.weiyuncang.net.scoreorder.ScoreOrderHttpNet;
import com.elrira.weiyuncang.util.MD5Util;
import com.elrira.weiyuncang.util.PreciseCompute;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 兑换下单界面
 */
public class FindOrderActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton imbBack;
    /**
     * The code-entry dialog; a new one is built on each showDialog call and the nested callbacks
     * close it through this field.
     */
    private Dialog dialog;
    private Button dialogSureBtn;
    private Button dialogCancelBtn;
    private EditText dialogWordEt;
    /**
     * Bottom popup variant of the code entry, built by showPopwindow with the same request chain
     * as the dialog.
     */
    private PopupWindow mPopWindow;
    private Button popupwindowSureBtn;
    private Button popupwindowCancelBtn;
    private EditText popupwindowWordEt;
    private Button btnCommitExchange;
    private LinearLayout layoutToAddressManager;
    private LinearLayout layoutToAddressManagerNewFirstAddress;
    private LinearLayout layoutBottom;
    /**
     * Item read from the launching Intent's "goods" extra; its id and score go into the order
     * request.
     */
    private ScoreGoodsInfo scoreGoodsInfo;
    /**
     * Logged-in user, re-read from MyApplication in displaydata and onStop; only its score is used
     * here.
     */
    private User user;
    private ImageView ivOrderProductPic;
    private TextView tvOrderProductBrand;
    private TextView tvOrderProductPitle;
    private TextView tvOrderProductDescription;
    private TextView tvOrderProductPrice;
    private TextView tvOrderProductSpecification;
    private TextView tvOrderProductScore;
    private TextView tvOrderProductMyScore;
    private TextView tvOrderProductMySurplusScore;
    private TextView tvOrderProductNeedAcoreA;
    private TextView tvOrderProductNeedAcoreB;
    private TextView tvAddressName;
    private TextView tvAddressNumber;
    private TextView tvAddressAddress;
    /**
     * Starts as an empty AddressInfo so the id check in onClick has an object to read before the
     * default-address request answers; a zero id is treated as "no address yet".
     */
    private AddressInfo address = new AddressInfo();
    private TextView tvDisplayWhithPopupwindowStart;
    /**
     * Code typed in the dialog or popup, kept in a field so the nested network callbacks can read
     * it when they run.
     */
    private String dealpassWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration with EventBus comes before any address event can be posted from the address
        // manager; onDestroy undoes it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_order);
        //注册EventBus
        EventBus.getDefault().register(this);
        MyApplication.getInstance().addActivity(this);
        // initView must run first because the network callback from initData and displaydata both
        // write into these views.
        initView();
        // initData sets scoreGoodsInfo synchronously before starting its request, so displaydata
        // can read the item straight away.
        initData();
        displaydata();
        setlistener();
    }

    private void initView() {
        //下单按钮
        btnCommitExchange = (Button) findViewById(R.id.find_order_commit_exchange_btn);
        //返回按钮
        imbBack = (ImageButton) findViewById(R.id.find_order_back_btn);
        //地址管理按钮layout
        layoutToAddressManager = (LinearLayout) findViewById(R.id.find_order_to_address_manager_layout);
        //新用户的地址管理布局
        layoutToAddressManagerNewFirstAddress = (LinearLayout) findViewById(R.id.find_order_to_address_manager_new_first_address_layout);

        // Bottom bar layout; it is looked up but not used again in this class.
        layoutBottom = (LinearLayout) findViewById(R.id.bottom_layout);
        //积分商品图片
        ivOrderProductPic = (ImageView) findViewById(R.id.find_order_product_pic_iv);
        //品牌
        tvOrderProductBrand = (TextView) findViewById(R.id.find_order_product_brand_iv);
        //商品名称
        tvOrderProductPitle = (TextView) findViewById(R.id.find_order_product_title_tv);
        //词条描述
        tvOrderProductDescription = (TextView) findViewById(R.id.find_order_product_description_tv);
        //原价
        tvOrderProductPrice = (TextView) findViewById(R.id.find_order_product_price_tv);
        //规格
        tvOrderProductSpecification = (TextView) findViewById(R.id.find_order_product_specification_tv);
        //所需积分
        tvOrderProductScore = (TextView) findViewById(R.id.find_order_product_score_tv);
        //我的积分
        tvOrderProductMyScore = (TextView) findViewById(R.id.find_order_product_my_score_tv);
        //使用后积分
        tvOrderProductMySurplusScore = (TextView) findViewById(R.id.find_order_product_my_surplus_score_tv);
        //所需积分A
        tvOrderProductNeedAcoreA = (TextView) findViewById(R.id.find_order_product_need_score_a_tv);
        //所需积分B
        tvOrderProductNeedAcoreB = (TextView) findViewById(R.id.find_order_product_need_score_b_tv);

        //默认地址的姓名
        tvAddressName = (TextView) findViewById(R.id.find_order_address_manager_default_name_tv);
        //默认地址的电话
        tvAddressNumber = (TextView) findViewById(R.id.find_order_address_manager_default_phone_tv);
        //默认地址
        tvAddressAddress = (TextView) findViewById(R.id.find_order_address_manager_default_address_tv);
        //弹窗显示时的背景遮罩
        tvDisplayWhithPopupwindowStart = (TextView) findViewById(R.id.display_whith_popupwindow_start_tv);
    }

    /**
     * 初始化数据
     * 1.获得传递过来的POJO类
     * 2.获得默认地址，并显示
     */
    private void initData() {
        Intent intent = getIntent();
        // Requires the Intent to carry extras with a Serializable "goods" entry; without extras
        // getExtras() returns null and this line throws.
        scoreGoodsInfo = (ScoreGoodsInfo) intent.getExtras().getSerializable("goods");
        // Asynchronous: the views keep their layout defaults until one of the two callbacks below
        // runs.
        AddressManagerHttpNet.get("http://203.0.113.10:8080/api/address/default/get", new AddressManagerCallBack() {
            @Override
            public void onGetDefaultAddressData(String message, AddressInfo defaultAddress) {
                super.onGetDefaultAddressData(message, defaultAddress);
                // Replaces the shared address, so a later order uses this id; when this arrives
                // after an address event it overwrites the address that event set.
                address = defaultAddress;
                tvAddressName.setText(address.getName());
                tvAddressNumber.setText(address.getPhone());
                // With a province the full line is province+city+area+street, e.g. four parts
                // joined with no separator; without one only the street part is shown.
                if(address.getProvince()!=null) {
                    tvAddressAddress.setText(address.getProvince() + address.getCity() + address.getArea() + address.getAddress());
                } else {
                    tvAddressAddress.setText( address.getAddress());
                }
                // Having a default address hides the "add your first address" prompt.
                layoutToAddressManagerNewFirstAddress.setVisibility(View.GONE);
            }

            @Override
            public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {
                super.onGetcomebackdata(message, code, jsonObject);
                // This path shows the first-address prompt, letting a user with no default address
                // reach the address manager.
                layoutToAddressManagerNewFirstAddress.setVisibility(View.VISIBLE);
            }
        });


    }

    /**
     * 展示数据
     */
    private void displaydata() {
        // Refreshes the cached login user first so the score shown is the latest stored value.
        MyApplication.setLoginUserInfo();
        user = MyApplication.getLoginUserInfo();

        // The image path from the item is appended to the server base; the SOURCE strategy makes
        // Glide cache the original download on disk.
        Glide.with(this).load( "http://203.0.113.10:8080/"+ scoreGoodsInfo.getCover()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivOrderProductPic);
        tvOrderProductPitle.setText(scoreGoodsInfo.getTitle());
        tvOrderProductDescription.setText(scoreGoodsInfo.getDescription());
        tvOrderProductPrice.setText("￥" + scoreGoodsInfo.getPrice());
        tvOrderProductScore.setText(scoreGoodsInfo.getScore() + "积分");
        tvOrderProductBrand.setText(scoreGoodsInfo.getBrand());
        tvOrderProductSpecification.setText(scoreGoodsInfo.getSpecification());
        // Both scores are strings parsed with Double.parseDouble, so a non-numeric value throws; a
        // user score of "500" and item score "120" show a remaining balance of 500 minus 120,
        // which is 380.
        tvOrderProductMyScore.setText(user.getScore() + "");
        //使用后积分 = 当前积分 - 商品所需积分
        tvOrderProductMySurplusScore.setText(PreciseCompute.sub(Double.parseDouble(user.getScore()), Double.parseDouble(scoreGoodsInfo.getScore())) + "");
        // Shown with a leading minus as the amount deducted from the balance.
        tvOrderProductNeedAcoreA.setText("-" + scoreGoodsInfo.getScore());
        tvOrderProductNeedAcoreB.setText(scoreGoodsInfo.getScore() + "");
    }

    private void setlistener() {
        // The activity is the single listener; onClick tells the four views apart by id.
        btnCommitExchange.setOnClickListener(this);
        imbBack.setOnClickListener(this);
        layoutToAddressManager.setOnClickListener(this);
        layoutToAddressManagerNewFirstAddress.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Both address layouts open the same address manager; a changed default comes back through
        // the EventBus handler and onRestart.
        switch (v.getId()) {
            case R.id.find_order_back_btn:
                finish();
                break;
            case R.id.find_order_to_address_manager_layout:
                Intent intent2 = new Intent(this, AddressManagerActivity.class);
                startActivity(intent2);
                break;
            case R.id.find_order_to_address_manager_new_first_address_layout:
                Intent intent3 = new Intent(this, AddressManagerActivity.class);
                startActivity(intent3);
                break;
            case R.id.find_order_commit_exchange_btn:
                // Before asking for the code, the server is asked whether this account has a
                // transaction code at all.
                HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/profile/paypassword/has", new HomeCallBack() {
                    @Override
                    public void setJudgeCode(JudgeTradeCodeInfo judgeTradeCodeInfo) {
                        super.setJudgeCode(judgeTradeCodeInfo);
                        // A non-200 reply shows the server message and nothing else happens.
                        if (judgeTradeCodeInfo.getCode() == 200) {
                            // The data payload is turned into text by JudgeCodeInnerData and
                            // compared with "true"; any other text sends the user to set up a code
                            // instead.
                            if (JudgeCodeInnerData.dataTool(judgeTradeCodeInfo.getData()).equals("true")) {
                                //弹出输入交易码的界面
                                if(address.getId()!=0) {
                                    // The dialog opens only when a nonzero address id is held;
                                    // otherwise a toast asks for an address.
                                    showDialog();
                                }else {
                                    showToast("请添加收货地址！");
                                }
                            } else {
                                //跳转到设置交易码界面
                                startActivity(new Intent(getApplicationContext(), PWPaySettingsActivity.class));
                            }
                        } else {
                            // Server message for a failed code-existence check.
                            showToast(judgeTradeCodeInfo.getMsg());
                        }
                    }
                });
                break;
        }
    }

    private void showDialog() {
        // Inflated without a parent because AlertDialog attaches the view itself.
        View view = getLayoutInflater().inflate(R.layout.dialog_pickgoods_pay, null);
        dialogSureBtn = (Button) view.findViewById(R.id.pickgood_pay_dialog_sure_btn);
        dialogCancelBtn = (Button) view.findViewById(R.id.pickgood_pay_dialog_cancel_btn);
        dialogWordEt = (EditText) view.findViewById(R.id.pickgoods_pay_dialog_et);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so back or an outside tap cannot close it; only the two buttons below
        // do.
        builder.setView(view).setCancelable(false);
        dialog = builder.create();
        dialog.show();
        // The confirm path is three chained requests, each started from the previous callback:
        // random string, code check, then order creation.
        dialogSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealpassWord = dialogWordEt.getText().toString();
                // An empty entry keeps the dialog open and sends nothing.
                if (dealpassWord == null || dealpassWord.equals("")) {
                    showToast("请输入交易码");
                } else {
                    // Fetches a server-issued random string so the hash sent depends on it as well
                    // as on the typed code.
                    LoginAndRegisterHttpNet.get("http://203.0.113.10:8080/api/string/random", new LoginAndRegisterCallBack() {
                        @Override
                        public void onGetcomebackdata(String message, JSONObject jsonObject) {
                            super.onGetcomebackdata(message, jsonObject);
                            // The "data" field is itself parsed as JSON and its "string" key
                            // taken; a missing key makes toString() throw.
                            String randomString = JSON.parseObject(jsonObject.getString("data")).get("string").toString();
                            String randomStAndPw = dealpassWord + randomString;
                            // Code and random string are joined in that order before hashing, e.g.
                            // "1234" and "ab" hash "1234ab".
                            String stSendToServers = MD5Util.md5(randomStAndPw);
                            Map<String, String> map = new HashMap<>();
                            map.put("paypassword", stSendToServers);
                            // Only the digest goes to the check endpoint under "paypassword"; the
                            // plain code is not sent.
                            PersonHttpNet.get("http://203.0.113.10:8080/api/profile/paypassword/check", map, new PersonCallBack() {
                                @Override
                                public void onPayPwCheck(String msg, Integer code, JSONObject data) {
                                    super.onPayPwCheck(msg, code, data);
                                    // 400 shows the server message; a code other than 400 or 200
                                    // leaves the screen as it is.
                                    if (code == 400) {
                                        showToast(msg);
                                    } else if (code == 200) {
                                        Map<String, Object> map = new HashMap<>();
                                        // Values are sent as strings, one item per order with the
                                        // item id, the held address id and the item's full score.
                                        map.put("goodsIds", scoreGoodsInfo.getId() + "");
                                        map.put("goodsNumbers", "1");
                                        map.put("addressId", address.getId() + "");
                                        map.put("payScore", scoreGoodsInfo.getScore() + "");
                                        ScoreOrderHttpNet.post("http://203.0.113.10:8080/api/scoreorder/add", map, new ScoreOrderCallBack() {
                                            @Override
                                            public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {
                                                super.onGetcomebackdata(message, code, jsonObject);
                                                // The order reply code is compared as a string here,
                                                // unlike the Integer check above.
                                                if ("200".equals(code)) {
                                                    Intent intent = new Intent(FindOrderActivity.this, ExchangeSuccessActivity.class);
                                                    startActivity(intent);
                                                } else {
                                                    // Failure branch closes the dialog and reports that
                                                    // order creation failed.
                                                    dialog.dismiss();
                                                    showToast("创建订单失败");
                                                }
                                            }
                                        });
                                    }
                                }

                            });

                        }
                    });
                    // Runs as soon as the first request is started, so the dialog closes without
                    // waiting for any reply.
                    dialog.dismiss();

                }
            }
        });
        // Cancelling only closes the dialog; no request has been made at this point.
        dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    private void showPopwindow() {
        // The overlay view is made visible and faded in behind the popup; onDismiss fades it out
        // again.
        tvDisplayWhithPopupwindowStart.setVisibility(View.VISIBLE);
        //加载渐显动画
        Animation animationShow = AnimationUtils.loadAnimation(this, R.anim.popupwindow_alphaanimation_show);
        // FillAfter keeps the overlay at the animation's end state instead of snapping back when
        // it finishes.
        animationShow.setFillAfter(true);
        tvDisplayWhithPopupwindowStart.startAnimation(animationShow);

        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_deal_pw_input, null);
        popupwindowSureBtn = (Button) contentView.findViewById(R.id.pickgood_pay_dialog_sure_btn);
        popupwindowCancelBtn = (Button) contentView.findViewById(R.id.pickgood_pay_dialog_cancel_btn);
        popupwindowWordEt = (EditText) contentView.findViewById(R.id.pickgoods_pay_dialog_et);
        // The last argument makes the popup focusable, which lets its EditText take keyboard
        // input.
        mPopWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        mPopWindow.setContentView(contentView);
        //显示的布局
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_find_order, null);
        mPopWindow.setAnimationStyle(R.style.popwindow_deal_password_anim_style);
        // Anchored at the bottom edge with zero offset, so the popup sits along the bottom of the
        // window.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        //确定按钮
        popupwindowSureBtn.setOnClickListener(new View.OnClickListener() {
            // Same flow as the dialog's confirm button: empty check, random string, hashed code
            // check, then order creation.
            @Override
            public void onClick(View v) {
                dealpassWord = popupwindowWordEt.getText().toString();
                if (dealpassWord == null || dealpassWord.equals("")) {
                    showToast("请输入交易码");
                } else {
                    LoginAndRegisterHttpNet.get("http://203.0.113.10:8080/api/string/random", new LoginAndRegisterCallBack() {
                        @Override
                        public void onGetcomebackdata(String message, JSONObject jsonObject) {
                            super.onGetcomebackdata(message, jsonObject);
                            String randomString = JSON.parseObject(jsonObject.getString("data")).get("string").toString();
                            String randomStAndPw = dealpassWord + randomString;
                            String stSendToServers = MD5Util.md5(randomStAndPw);
                            Map<String, String> map = new HashMap<>();
                            map.put("paypassword", stSendToServers);
                            PersonHttpNet.get("http://203.0.113.10:8080/api/profile/paypassword/check", map, new PersonCallBack() {
                                @Override
                                public void onPayPwCheck(String msg, Integer code, JSONObject data) {
                                    super.onPayPwCheck(msg, code, data);
                                    if (code == 400) {
                                        showToast(msg);
                                    } else if (code == 200) {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("goodsIds", scoreGoodsInfo.getId() + "");
                                        map.put("goodsNumbers", "1");
                                        map.put("addressId", address.getId() + "");
                                        map.put("payScore", scoreGoodsInfo.getScore() + "");
                                        ScoreOrderHttpNet.post("http://203.0.113.10:8080/api/scoreorder/add", map, new ScoreOrderCallBack() {
                                            @Override
                                            public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {
                                                super.onGetcomebackdata(message, code, jsonObject);
                                                if ("200".equals(code)) {
                                                    Intent intent = new Intent(FindOrderActivity.this, ExchangeSuccessActivity.class);
                                                    startActivity(intent);
                                                } else {
                                                    mPopWindow.dismiss();
                                                    showToast("创建订单失败");
                                                }
                                            }
                                        });
                                    }
                                }

                            });

                        }
                    });
                    // As in the dialog, the popup closes as soon as the first request starts,
                    // which also triggers the dismiss listener below.
                    mPopWindow.dismiss();

                }

            }
        });
        popupwindowCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        // Runs on every close path, whether cancel, confirm or order failure, so the overlay is
        // hidden in each case.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //加载渐隐动画
                Animation animationHind = AnimationUtils.loadAnimation(FindOrderActivity.this, R.anim.popupwindow_alphaanimation_hind);
                animationHind.setFillAfter(true);

                tvDisplayWhithPopupwindowStart.startAnimation(animationHind);
                // Set right after the fade-out starts; the overlay ends invisible whatever state
                // the animation leaves.
                tvDisplayWhithPopupwindowStart.setVisibility(View.INVISIBLE);
            }
        });
    }


    @Subscribe
    public void onEventMainThread(SetDefaultAddressEvent event) {
        // Sent by the address manager when a default is chosen; only the field changes here, while
        // the address text views are refreshed by onRestart.
        AddressInfo addressinfo = event.getmAddressInfo();
        // The next order and the nonzero-id check use this address until a later default-address
        // response replaces it.
        address = addressinfo;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Re-reads the stored login user when the page leaves the screen.
        MyApplication.setLoginUserInfo();
        user = MyApplication.getLoginUserInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from the address manager or code settings re-fetches the default address and
        // redraws the item and scores.
        initData();
        displaydata();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy balances the register in onCreate so EventBus holds
        // no reference to the finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
