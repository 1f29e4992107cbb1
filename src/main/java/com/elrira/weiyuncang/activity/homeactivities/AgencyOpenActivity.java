/*
 * Shows the screen where a user picks an agency tier or a membership and pays to open it. On
 * creation it requests the user profile, the tier price list and a server random string; their
 * callbacks either pass results to the handler or write fields directly, and the profile reply
 * builds the four tabs with a listener chosen by the user's current level. The open button either
 * asks for an upline invite code to bind, or, once one is known, reads the label of the selected
 * tab to pick the tier and its price. Payment then runs as a chain: check that a trade password
 * exists, verify it hashed with the random string, choose Alipay or WeChat, create the order, then
 * start the payment SDK.
 */
package com.elrira.weiyuncang.activity.homeactivities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.MainActivity;
import com.elrira.weiyuncang.activity.mineactivitys.PWPaySettingsActivity;
import com.elrira.weiyuncang.bean.AgencyDiscountInfo;
import com.elrira.weiyuncang.bean.AgencyDiscountProInfo;
import com.elrira.weiyuncang.bean.BindCodeInfo;
import com.elrira.weiyuncang.bean.CheckPayCodeInfo;
import com.elrira.weiyuncang.bean.JudgeTradeCodeInfo;
import com.elrira.weiyuncang.bean.OpenAgencyInfo;
import com.elrira.weiyuncang.bean.RandomInfo;
import com.elrira.weiyuncang.bean.UserInfo;
import com.elrira.weiyuncang.cashpay.CashPay;
import com.elrira.weiyuncang.cashpay.ResultCallBack;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.home.AgencyDiscountData;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.net.home.JudgeCodeInnerData;
import com.elrira.weiyuncang.util.MD5Util;
import com.elrira.weiyuncang.util.PhoneMiddleHideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开通代理
 */

public class AgencyOpenActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Views of the activity layout, looked up in initView before any click or network callback can
     * use them.
     */
    private ImageView backIv;
    private TextView helpDocTv;
    private CircleImageView circleImageView;
    private TextView phoneTv;
    private TextView contentTv;
    private TabLayout tabLayout;
    private WebView showWebView;
    private LinearLayout bottomLayout;
    /**
     * Label in the bottom bar; besides showing the target tier, its text is read back in onClick
     * to decide what the open button buys, so the strings set by the tab listeners and the ones
     * compared there must match exactly.
     */
    private TextView tempTv;
    /**
     * Shows the entry fee of the selected tab; it is first filled with the VIP3 price when the
     * price list arrives, since tab 0 starts selected.
     */
    private TextView moneyTv;
    private Button openBtn;
    /* 加入dialog */
    private ImageView dialogForkIv;
    private EditText dialogCodeEt;
    private TextView dialogMsgTv;
    private Button dialogSureBtn;
    private Button dialogCancelBtn;
    private AlertDialog.Builder joinBuilder;
    private Dialog joinDialog;
    /**
     * Text typed into the invite-code dialog, read when its confirm button is pressed.
     */
    private String invitCode;
    /**
     * Upline invite code from the profile; null or empty makes the open button show the bind
     * dialog instead of starting the payment flow.
     */
    private String mCode;
    /**
     * Tab titles by position: 0 is the top tier priced as VIP3, 1 is VIP2, 2 is VIP1 and 3 is
     * membership; every tab listener and the price lookups in onClick follow this order.
     */
    private final String[] tabs = {"精英云商","高级云商","初级云商","会员"};
    /**
     * Entry fees keyed by level name (MEMBER, VIP1, VIP2, VIP3), as built from the price list
     * response.
     */
    private Map<String, String> mMoneyMap;
    private String vip1Money;
    private String vip2Money;
    private String vip3Money;
    private String memberMoney;
    /**
     * Current level name from the profile, compared against NORMAL, MEMBER, VIP1, VIP2 and VIP3 to
     * choose the tab listener.
     */
    private String mLevel;
    /**
     * Random string from the server, appended to the trade password before hashing; it must have
     * arrived before the password check is sent.
     */
    private String mRandomString;
    private Button tradeDialogSureBtn;
    private Button tradeDialogCancelBtn;
    private EditText tradeDialogWordEt;
    private Dialog tradeDialog;
    /**
     * Bottom sheet for choosing the payment channel, built in popChoosePay.
     */
    private AlertDialog payDialog;
    //微信支付api
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_open);
        MyApplication.getInstance().addActivity(this);
        // The WeChat API object is created and registered here, before any click can reach
        // cashpay, which hands it to the WeChat payment.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // Views must exist before the requests below start, because their callbacks write into
        // moneyTv, the tab bar, the avatar and the phone label.
        initView();
        //获取钱
        gainMoney();
        //判断邀约码
        judgeCode();
        //获取随机数
        getRamdomNum();
    }

    /**
     * Only the back, help and open views get click handlers here; the dialogs set their own
     * listeners when they are built.
     */
    private void initView() {
        backIv = (ImageView) findViewById(R.id.agency_open_back_iv);
        helpDocTv = (TextView) findViewById(R.id.agency_open_helpdoc_tv);
        circleImageView = (CircleImageView) findViewById(R.id.agency_open_image_civ);
        phoneTv = (TextView) findViewById(R.id.agency_open_phone_tv);
        contentTv = (TextView) findViewById(R.id.agency_open_content_tv);
        tabLayout = (TabLayout) findViewById(R.id.agency_open_tab);
        showWebView = (WebView) findViewById(R.id.agency_open_show_webview);
        bottomLayout = (LinearLayout) findViewById(R.id.agency_open_bottomtemp_layout);
        tempTv = (TextView) findViewById(R.id.agency_open_temp_tv);
        moneyTv = (TextView) findViewById(R.id.agency_open_money_tv);
        openBtn = (Button) findViewById(R.id.agency_open_open_btn);
        backIv.setOnClickListener(this);
        helpDocTv.setOnClickListener(this);
        openBtn.setOnClickListener(this);
        // These settings make the tier description pages fit the screen width in one column and
        // allow zooming.
        showWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        showWebView.getSettings().setLoadWithOverviewMode(true);
        showWebView.getSettings().setSupportZoom(true);
        showWebView.getSettings().setBuiltInZoomControls(true);
        showWebView.getSettings().setUseWideViewPort(true);
    }

    /**
     * Collects results from network callbacks: what 1 carries the upline invite code, 2 the price
     * map and 3 the random string. It is created while the activity is constructed, so it runs on
     * the main thread and may touch views, as the price case does.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                mCode = (String) msg.obj;
            }else if (msg.what == 2){
                // The cast matches the map that gainMoney sends as message 2; a level key absent
                // from the map leaves that price null.
                mMoneyMap = (Map<String, String>) msg.obj;
                memberMoney = mMoneyMap.get("MEMBER");
                vip1Money = mMoneyMap.get("VIP1");
                vip2Money = mMoneyMap.get("VIP2");
                vip3Money = mMoneyMap.get("VIP3");
                // Tab 0, the VIP3 tier, is selected first, so its price is shown until another tab
                // is picked.
                moneyTv.setText(vip3Money);
            }else if (msg.what == 3){
                mRandomString = (String) msg.obj;
            }
        }
    };

    //判断邀约码
    private void judgeCode() {
        // Loads the profile; besides the invite code it supplies the level that tabAct needs, so
        // the tabs are built only once this reply comes.
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/profile/get", new HomeCallBack() {
            @Override
            public void setUserInfo(UserInfo userInfo) {
                super.setUserInfo(userInfo);
                // The invite code goes through the handler as message 1, while the level is stored
                // directly because tabAct reads it right away.
                String code = userInfo.getUpInviteCode();
                String level = userInfo.getLevelName();
                String avatar = userInfo.getAvatar();
                Message message = new Message();
                message.what = 1;
                message.obj = code;
                handler.sendMessage(message);
                mLevel = level;
                tabAct();

                // A null or empty avatar path falls back to the bundled logo; otherwise the path
                // is appended to the server base address.
                if (avatar != null && !avatar.equals("")){
                    Glide.with(getApplicationContext()).load("http://203.0.113.10:8080/"+userInfo.getAvatar()).into(circleImageView);
                }else {
                    Glide.with(getApplicationContext()).load(R.mipmap.logoicon).into(circleImageView);
                }

                // The phone number is shown through PhoneMiddleHideUtil.hideTool rather than in
                // full.
                phoneTv.setText(PhoneMiddleHideUtil.hideTool(userInfo.getPhone()));

            }
        });
    }

    /**
     * Adds the four tabs with tab 0 selected, then installs a selection listener matching the
     * user's level. Every listener maps position to page, price and labels the same way; they
     * differ only in which positions show the bottom pay bar, which appears for agency tiers above
     * the current level, while the membership tab never shows it. For example, a VIP1 user sees
     * the bar on tabs 0 and 1 but not on 2 or 3. A level equal to none of the five names gets tabs
     * but no listener.
     */
    private void tabAct() {
        //添加标签
        for (int i = 0; i < tabs.length; i++){
            // Tab 0 is added already selected and before any listener exists, so its page and
            // labels are applied here directly; for a VIP3 user the bar is hidden instead.
            if (i == 0){
                if (mLevel.equals("VIP3")){
                    tabLayout.addTab(tabLayout.newTab().setText(tabs[0]), true);
                    showWebView.loadUrl("file:///android_asset/vipagency.html");
                    bottomLayout.setVisibility(View.GONE);
                }else {
                    tabLayout.addTab(tabLayout.newTab().setText(tabs[0]), true);
                    showWebView.loadUrl("file:///android_asset/vipagency.html");
                    openBtn.setText("成为代理");
                    tempTv.setText("成为精英云商");
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }else {
                // Other tabs are added unselected; their page, price and labels are applied only
                // by the listener when picked.
                tabLayout.addTab(tabLayout.newTab().setText(tabs[i]), false);
            }
        }
        //根据角色来点击事件
        if (mLevel.equals("NORMAL")){
            // NORMAL users may buy any of the three agency tiers, so positions 0 to 2 keep the bar
            // visible.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Each branch sets page, price, button text and the tempTv label together,
                    // since onClick later relies on the label alone to know the tier.
                    if (tab.getPosition() == 0){
                        showWebView.loadUrl("file:///android_asset/vipagency.html");
                        moneyTv.setText(vip3Money);
                        openBtn.setText("成为代理");
                        tempTv.setText("成为精英云商");
                        bottomLayout.setVisibility(View.VISIBLE);
                    }else if (tab.getPosition() == 1){
                        showWebView.loadUrl("file:///android_asset/highagency.html");
                        moneyTv.setText(vip2Money);
                        openBtn.setText("成为代理");
                        tempTv.setText("成为高级云商");
                        bottomLayout.setVisibility(View.VISIBLE);
                    }else if (tab.getPosition() == 2){
                        showWebView.loadUrl("file:///android_asset/normalagency.html");
                        moneyTv.setText(vip1Money);
                        openBtn.setText("成为代理");
                        tempTv.setText("成为初级云商");
                        bottomLayout.setVisibility(View.VISIBLE);
                    }else if (tab.getPosition() == 3){
                        // Membership hides the bar in every listener; its label is still set, and
                        // onClick treats that label as the return-to-main case.
                        showWebView.loadUrl("file:///android_asset/memberagency.html");
                        moneyTv.setText(memberMoney);
                        openBtn.setText("开通会员");
                        tempTv.setText("成为会员");
                        bottomLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }else if (mLevel.equals("MEMBER")){
            // MEMBER users get the same layout as NORMAL: all three agency tiers show the bar.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0){
                        showWebView.loadUrl("file:///android_asset/vipagency.html");
                        moneyTv.setText(vip3Money);
                        openBtn.setText("成为代理");
                        tempTv.setText("成为精英云商");
                        bottomLayout.setVisibility(View.VISIBLE);
                    }else if (tab.getPosition() == 1){
                        showWebView.loadUrl("file:///android_asset/highagency.html");
                        moneyTv.setText(vip2Money);
                        openBtn.setText("成为代理");
                        tempTv.setText("成为高级云商");
                        bottomLayout.setVisibility(View.VISIBLE);
                    }else if (tab.getPosition() == 2){
                        showWebView.loadUrl("file:///android_asset/normalagency.html");
                        moneyTv.setText(vip1Money);
                        openBtn.setText("成为代理");
                        tempTv.setText("成为初级云商");
                        bottomLayout.setVisibility(View.VISIBLE);
                    }else if (tab.getPosition() == 3){
                        showWebView.loadUrl("file:///android_asset/memberagency.html");
                        moneyTv.setText(memberMoney);
                        openBtn.setText("开通会员");
                        tempTv.setText("成为会员");
                        bottomLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }else if (mLevel.equals("VIP1")){
            // A VIP1 user can move up only to VIP2 or VIP3, so tabs 2 and 3 hide the bar.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0){
                        showWebView.loadUrl("file:///android_asset/vipagency.html");
                        moneyTv.setText(vip3Money);
                        openBtn.setText("成为代理");
                        tempTv.setText("成为精英云商");
                        bottomLayout.setVisibility(View.VISIBLE);
                    }else if (tab.getPosition() == 1){
                        showWebView.loadUrl("file:///android_asset/highagency.html");
                        moneyTv.setText(vip2Money);
                        openBtn.setText("成为代理");
                        tempTv.setText("成为高级云商");
                        bottomLayout.setVisibility(View.VISIBLE);
                    }else if (tab.getPosition() == 2){
                        showWebView.loadUrl("file:///android_asset/normalagency.html");
                        moneyTv.setText(vip1Money);
                        openBtn.setText("成为代理");
                        tempTv.setText("成为初级云商");
                        bottomLayout.setVisibility(View.GONE);
                    }else if (tab.getPosition() == 3){
                        showWebView.loadUrl("file:///android_asset/memberagency.html");
                        moneyTv.setText(memberMoney);
                        openBtn.setText("开通会员");
                        tempTv.setText("成为会员");
                        bottomLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }else if (mLevel.equals("VIP2")){
            // A VIP2 user can move up only to VIP3, so only tab 0 keeps the bar.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0){
                        showWebView.loadUrl("file:///android_asset/vipagency.html");
                        moneyTv.setText(vip3Money);
                        openBtn.setText("成为代理");
                        tempTv.setText("成为精英云商");
                        bottomLayout.setVisibility(View.VISIBLE);
                    }else if (tab.getPosition() == 1){
                        showWebView.loadUrl("file:///android_asset/highagency.html");
                        moneyTv.setText(vip2Money);
                        openBtn.setText("成为代理");
                        tempTv.setText("成为高级云商");
                        bottomLayout.setVisibility(View.GONE);
                    }else if (tab.getPosition() == 2){
                        showWebView.loadUrl("file:///android_asset/normalagency.html");
                        moneyTv.setText(vip1Money);
                        openBtn.setText("成为代理");
                        tempTv.setText("成为初级云商");
                        bottomLayout.setVisibility(View.GONE);
                    }else if (tab.getPosition() == 3){
                        showWebView.loadUrl("file:///android_asset/memberagency.html");
                        moneyTv.setText(memberMoney);
                        openBtn.setText("开通会员");
                        tempTv.setText("成为会员");
                        bottomLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }else if (mLevel.equals("VIP3")){
            // At VIP3 every tab hides the bar.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0){
                        showWebView.loadUrl("file:///android_asset/vipagency.html");
                        moneyTv.setText(vip3Money);
                        openBtn.setText("成为代理");
                        tempTv.setText("成为精英云商");
                        bottomLayout.setVisibility(View.GONE);
                    }else if (tab.getPosition() == 1){
                        showWebView.loadUrl("file:///android_asset/highagency.html");
                        moneyTv.setText(vip2Money);
                        openBtn.setText("成为代理");
                        tempTv.setText("成为高级云商");
                        bottomLayout.setVisibility(View.GONE);
                    }else if (tab.getPosition() == 2){
                        showWebView.loadUrl("file:///android_asset/normalagency.html");
                        moneyTv.setText(vip1Money);
                        openBtn.setText("成为代理");
                        tempTv.setText("成为初级云商");
                        bottomLayout.setVisibility(View.GONE);
                    }else if (tab.getPosition() == 3){
                        showWebView.loadUrl("file:///android_asset/memberagency.html");
                        moneyTv.setText(memberMoney);
                        openBtn.setText("开通会员");
                        tempTv.setText("成为会员");
                        bottomLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    //获取钱
    private void gainMoney() {

        // Fetches the tier price list; AgencyDiscountData.dataTool turns the payload into entries
        // whose names key their entry fees, and the map goes to the handler as message 2 so the
        // fields and moneyTv are set on the main thread.
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/proxy/info", new HomeCallBack() {
            @Override
            public void setAgencyDiscountPro(AgencyDiscountProInfo agencyDiscountProInfo) {
                super.setAgencyDiscountPro(agencyDiscountProInfo);
                List<AgencyDiscountInfo> moneyList = AgencyDiscountData.dataTool(agencyDiscountProInfo.getData());
                Map<String,String> moneyMap = new HashMap<>();
                for (int i = moneyList.size()-1; i > 0; i--){
                    moneyMap.put(moneyList.get(i).getName(),moneyList.get(i).getEntryFee());
                }
                Message message = new Message();
                message.what = 2;
                message.obj = moneyMap;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back opens MainActivity without finishing this screen; help opens OpenDetailActivity;
        // the open button branches on whether an upline invite code is known.
        switch (v.getId()){
            case R.id.agency_open_back_iv://返回
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                break;
            case R.id.agency_open_helpdoc_tv:
                startActivity(new Intent(getApplication(),OpenDetailActivity.class));
                break;
            case R.id.agency_open_open_btn://开通
                //判断是否无邀约码
                if (mCode == null || mCode.equals(""))
                {
                    //弹出框提示输入邀约码
                    View view = LayoutInflater.from(this).inflate(R.layout.dialog_join,null);
                    // A new invite-code dialog is built on every press and its views replace the
                    // fields; being non-cancelable, it closes only through the cross or the cancel
                    // button.
                    dialogForkIv = (ImageView) view.findViewById(R.id.join_dialog_fork_iv);
                    dialogCodeEt = (EditText) view.findViewById(R.id.join_dialog_invitcode_et);
                    ImageView dialogScanIv = (ImageView) view.findViewById(R.id.join_dialog_invitecode_scan_iv);
                    dialogMsgTv = (TextView) view.findViewById(R.id.join_dialog_msg_tv);
                    dialogSureBtn = (Button) view.findViewById(R.id.join_dialog_sure_btn);
                    dialogCancelBtn = (Button) view.findViewById(R.id.join_dialog_cancel_btn);
                    joinBuilder = new AlertDialog.Builder(this);
                    joinBuilder.setView(view).setCancelable(false);
                    joinDialog = joinBuilder.create();
                    joinDialog.show();

                    dialogForkIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            joinDialog.cancel();
                        }
                    });

                    dialogScanIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts the QR scanner with request code 0; onActivityResult puts the
                            // scanned text into the code field.
                            startActivityForResult(new Intent(getApplicationContext(),CaptureActivity.class), 0);
                        }
                    });

                    //确定绑定经销邀约码
                    dialogSureBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty code keeps the dialog open with a toast; otherwise the code
                            // is posted to the bind endpoint.
                            invitCode = dialogCodeEt.getText().toString();
                            if (invitCode == null || invitCode.equals("")){
                                showToast("请输入邀约码");
                            }else {
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("inviteCode",invitCode);
                                HomeHttpNet.post(getApplicationContext(), "http://203.0.113.10:8080/api/profile/bind", map, new HomeCallBack() {
                                    @Override
                                    public void setBindCode(BindCodeInfo bindCodeInfo) {
                                        super.setBindCode(bindCodeInfo);
                                        // On success the activity starts a fresh copy of itself
                                        // and finishes, so the profile is fetched again and mCode
                                        // holds the bound code; on failure the server message
                                        // appears inside the dialog, which stays open for another
                                        // try.
                                        if (bindCodeInfo.getCode() == 200){
                                            joinDialog.cancel();
                                            startActivity(new Intent(AgencyOpenActivity.this,AgencyOpenActivity.class));
                                            finish();
                                            showToast("绑定经销商邀约码成功");
                                        }else {
                                            dialogMsgTv.setVisibility(View.VISIBLE);
                                            dialogMsgTv.setText(bindCodeInfo.getMsg());
                                        }
                                    }
                                });
                            }
                        }
                    });

                    dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            joinDialog.cancel();
                        }
                    });
                }else {
                    //根据提示来判断
                    //已有邀约码
                    String judge = tempTv.getText().toString();
                    // The selected tier is known only from the label the tab listeners last set.
                    // The membership label leads back to Main and finishes; each agency label
                    // starts the payment flow with its level name and price, e.g. the label set on
                    // tab 1 passes "VIP2" and vip2Money.
                    if (judge.equals("成为会员")) {
                        //跳转回Main
                        startActivity(new Intent(getApplicationContext(),MainActivity.class));
                        finish();
                    } else if (judge.equals("成为初级云商")) {
                        //判断是否有交易密码
                        judgeTradeCode("VIP1",vip1Money);
                    } else if (judge.equals("成为高级云商")) {
                        judgeTradeCode("VIP2",vip2Money);
                    } else if (judge.equals("成为精英云商")) {
                        judgeTradeCode("VIP3",vip3Money);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (resultCode == RESULT_OK) {
            // The scanner is the only activity started for a result here, so any OK result is read
            // as a scan and its "result" extra is written into the invite-code field.
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            dialogCodeEt.setText(scanResult);
        }
    }

    //获取随机数
    private void getRamdomNum() {
        // Fetches the random string that salts the trade password hash; a 200 reply passes its
        // "string" field to the handler as message 3, any other code shows the server message.
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/string/random", new HomeCallBack() {
            @Override
            public void setRandom(RandomInfo randomInfo) {
                super.setRandom(randomInfo);
                if (randomInfo.getCode() == 200){
                    String randomString = randomInfo.getData().getString("string");
                    Message message = new Message();
                    message.what = 3;
                    message.obj = randomString;
                    handler.sendMessage(message);
                }else {
                    showToast(randomInfo.getMsg());
                }
            }
        });
    }

    //判断是否存在交易密码
    private void judgeTradeCode(final String levelName, final String payMoney) {
        // Asks whether a trade password is set. JudgeCodeInnerData.dataTool reduces the payload to
        // a string: "true" opens the password dialog, "false" opens PWPaySettingsActivity, and any
        // other value does nothing; a non-200 reply shows the server message.
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/profile/paypassword/has", new HomeCallBack() {
            @Override
            public void setJudgeCode(JudgeTradeCodeInfo judgeTradeCodeInfo) {
                super.setJudgeCode(judgeTradeCodeInfo);
                if (judgeTradeCodeInfo.getCode() == 200){
                    String result = JudgeCodeInnerData.dataTool(judgeTradeCodeInfo.getData());
                    if (result.equals("true")){
                        //弹出dialog
                        View view = getLayoutInflater().inflate(R.layout.dialog_pickgoods_pay,null);
                        // The password dialog is built afresh on each call and is non-cancelable,
                        // so only its own buttons close it.
                        tradeDialogSureBtn = (Button) view.findViewById(R.id.pickgood_pay_dialog_sure_btn);
                        tradeDialogCancelBtn = (Button) view.findViewById(R.id.pickgood_pay_dialog_cancel_btn);
                        tradeDialogWordEt = (EditText) view.findViewById(R.id.pickgoods_pay_dialog_et);

                        AlertDialog.Builder tradeBuilder = new AlertDialog.Builder(AgencyOpenActivity.this);
                        tradeBuilder.setView(view).setCancelable(false);
                        tradeDialog = tradeBuilder.create();
                        tradeDialog.show();

                        tradeDialogSureBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String word = tradeDialogWordEt.getText().toString();
                                if (word == null || word.equals("")){
                                    showToast("请输入交易密码");
                                }else {
                                    // The password is joined with mRandomString and the MD5 of the
                                    // result is sent, so the value sent depends on the random
                                    // string fetched in onCreate as well as on the password.
                                    String connectString = word+mRandomString;
                                    String paramString = MD5Util.md5(connectString);
                                    //检查交易密码
                                    Map<String, String> map = new HashMap<>();
                                    map.put("paypassword",paramString);
                                    // The hash goes out as the paypassword parameter; only a 200
                                    // reply closes the dialog and moves on to choosing the payment
                                    // channel, otherwise the dialog stays open and the server
                                    // message is shown.
                                    HomeHttpNet.getNeedParam(getApplicationContext(), "http://203.0.113.10:8080/api/profile/paypassword/check", map, new HomeCallBack() {
                                        @Override
                                        public void setCheckPayCode(CheckPayCodeInfo checkPayCodeInfo) {
                                            super.setCheckPayCode(checkPayCodeInfo);
                                            if (checkPayCodeInfo.getCode() == 200){
                                                tradeDialog.dismiss();
                                                //选择支付
                                                popChoosePay(levelName, payMoney);
                                            }else {
                                                showToast(checkPayCodeInfo.getMsg());
                                            }
                                        }
                                    });
                                }
                            }
                        });

                        tradeDialogCancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tradeDialog.dismiss();
                            }
                        });

                    }else if (result.equals("false")){
                        //跳转到设置交易密码
                        startActivity(new Intent(getApplicationContext(), PWPaySettingsActivity.class));
                    }
                }else {
                    showToast(judgeTradeCodeInfo.getMsg());
                }
            }
        });
    }

    //选择支付
    private void popChoosePay(final String levelName, final String payMoney) {
        // Builds a sheet with the dialogstyle theme for choosing between Alipay and WeChat.
        View view = LayoutInflater.from(this).inflate(R.layout.pay_popdialog,null);
        payDialog = new AlertDialog.Builder(this,R.style.dialogstyle).create();
        payDialog.show();
        // The window is adjusted after show(): it is pinned to the bottom, given the mystyle
        // animation, stretched to the display width, and then the inflated view is set as its
        // content.
        Window window = payDialog.getWindow();
        WindowManager.LayoutParams layoutParams;
        (window).setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);
        Display display = getWindowManager().getDefaultDisplay();
        layoutParams = window.getAttributes();
        layoutParams.width = display.getWidth();
        window.setAttributes(layoutParams);
        window.setContentView(view);

        // Each channel button closes the sheet and creates the order with its own method string,
        // ALIPAY or WECHAT, which cashpay checks later.
        LinearLayout aliBtn = (LinearLayout) view.findViewById(R.id.dialog_pay_ali_btn);
        LinearLayout wechatBtn = (LinearLayout) view.findViewById(R.id.dialog_pay_wechat_btn);

        aliBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
                addOpenAgency(levelName,payMoney,"ALIPAY");
            }
        });
        wechatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
                addOpenAgency(levelName,payMoney,"WECHAT");
            }
        });
    }

    //生成订单
    private void addOpenAgency(String levelName, String payMoney, final String payMethod) {
        // Creates the order from level, price and payment method; a 200 reply carries the order id
        // under "orderid", which goes to cashpay with the same method, and any other code shows
        // the server message.
        Map<String, String> openMap = new HashMap<>();
        openMap.put("levelName",levelName);
        openMap.put("payMoney",payMoney);
        openMap.put("payMethod",payMethod);
        HomeHttpNet.post(getApplicationContext(), "http://203.0.113.10:8080/api/order/add/proxy", openMap, new HomeCallBack() {
            @Override
            public void setOpenAgency(OpenAgencyInfo openAgencyInfo) {
                super.setOpenAgency(openAgencyInfo);
                if (openAgencyInfo.getCode() == 200){
                    String orderId = openAgencyInfo.getData().getString("orderid");
                    cashpay(payMethod,orderId);
                }else {
                    showToast(openAgencyInfo.getMsg());
                }
            }
        });
    }

    //支付
    private void cashpay(String payMethod, String orderid) {
        //支付宝
        if ("ALIPAY".equals(payMethod)){
            // Only result code 9000 opens SubmitSuccessActivity; any other code opens
            // SubmitFailActivity, and in both cases this screen finishes first.
            CashPay cashPay = new CashPay(new ResultCallBack() {
                @Override
                public void onShowResult(String resultcode) {
                    if (TextUtils.equals(resultcode, "9000")) {
                        //支付成功
                        finish();
                        startActivity(new Intent(getApplicationContext(),SubmitSuccessActivity.class));
                    } else {
                        //支付失败
                        finish();
                        startActivity(new Intent(getApplicationContext(),SubmitFailActivity.class));
                    }
                }
            });
            cashPay.alipay(AgencyOpenActivity.this, orderid);
        }else {
            //微信支付
            CashPay cashPay = new CashPay(new ResultCallBack() {
                @Override
                public void onShowResult(String resultcode) {

                }
            });
            // Any method other than ALIPAY goes to WeChat pay, using the api object registered in
            // onCreate.
            cashPay.wechatpay(AgencyOpenActivity.this,orderid,api);
        }
    }
}
