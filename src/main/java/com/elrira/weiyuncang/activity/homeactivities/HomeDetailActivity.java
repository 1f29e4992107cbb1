/*
 * Shows one product's details and lets the user buy, add to cart or share it. onCreate reads the
 * product fields and picture paths from the launching Intent, builds a vertical image pager with
 * one dot per picture, and starts two profile requests and a discount-table request. The profile
 * callbacks post their results to the Handler, which stores the user's level, balance, coin and
 * upper invite code in fields; later clicks read those fields. Clicks add the item to the cart,
 * open the order or detail screens, jump to the cart through EventBus, or open a share popup,
 * first asking the user to bind an invite code when none is on record.
 */
package com.elrira.weiyuncang.activity.homeactivities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.events.HomeDetailsToShopEvent;
import com.elrira.weiyuncang.adapter.HomeDetailPagerAdapter;
import com.elrira.weiyuncang.bean.AddShopInfo;
import com.elrira.weiyuncang.bean.AgencyDiscountInfo;
import com.elrira.weiyuncang.bean.AgencyDiscountProInfo;
import com.elrira.weiyuncang.bean.BindCodeInfo;
import com.elrira.weiyuncang.bean.UserInfo;
import com.elrira.weiyuncang.entity.ShareInfo;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.home.AgencyDiscountData;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情界面
 */

public class HomeDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backIv, topShopIv, bottomShopIv, dialogForkIv;
    private TextView numTv, dialogMsgTv, normalMoney;
    private LinearLayout normalLayout, saleLayout;
    private Button shopBtn, buyBtn, goodsDetailBtn, dialogSureBtn, dialogCancelBtn;
    private PopupWindow mPopWindow;
    private VerticalViewPager goodsVp;
    /**
     * One ImageView per picture path, built in initData; its size also sets the dot count in
     * initDot, so initData must run before initDot.
     */
    private List<ImageView> list;
    /**
     * Dot indicators, index-aligned with list; icon02 marks the selected page and icon01 marks
     * every other page.
     */
    private ImageView[] icons;
    private AlertDialog.Builder joinBuilder;
    private Dialog joinDialog;
    private EditText dialogCodeEt;

    /**
     * Product fields copied from the launching Intent; price is a decimal string used both as
     * display text and as the BigDecimal base of the discounted price.
     */
    private String brand, title, cover, description, specification, price;
    private TextView oldMoney, newMoney;
    /**
     * num counts successful cart adds made from this screen and is shown in numTv; id is 0 when
     * the Intent lacks it.
     */
    private int id, num = 0;
    /**
     * mCode holds the user's bound upper invite code, filled from the profile reply or after a
     * successful bind; while it is null or empty the share button shows the invite dialog.
     */
    private String detail, invitCode,mCode;

    /**
     * 商品详情记录优惠情况需要
     */
    private String mLevelName, mMoney, mCoin;
    /**
     * Created on the main thread during construction, so messages run on the main looper: what 1
     * carries judgeData's level, money and coin map; what 2 carries judgeCode's invite code.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Map<String, String> returnMap = (Map<String, String>) msg.obj;
                mLevelName = returnMap.get("level");
                mMoney = returnMap.get("money");
                mCoin = returnMap.get("coin");
                // Level NORMAL shows only the plain-price layout; any other level shows the sale
                // layout, whose discounted price obtainDiscount fills in. A null level throws
                // here.
                if (mLevelName.equals("NORMAL") || mLevelName == "NORMAL"){
                    normalLayout.setVisibility(View.VISIBLE);
                    saleLayout.setVisibility(View.GONE);
                    normalMoney.setText(price);
                }else{
                    normalLayout.setVisibility(View.GONE);
                    saleLayout.setVisibility(View.VISIBLE);
                }
            }else if (msg.what == 2){
                // Only stored, for the invite-code check in onClick; no view changes.
                mCode = (String) msg.obj;

            }
        }
    };


    /**
     * Discount factors per level, parsed in obtainDiscount from the proxy info reply and
     * multiplied by price.
     */
    private BigDecimal normalDiscount;
    private BigDecimal memberDiscount;
    private BigDecimal vip1Discount;
    private BigDecimal vip2Discount;
    private BigDecimal vip3Discount;
    /**
     * Level name to discount string from the last proxy info reply.
     */
    private Map<String, String> mDiscountMap;


    /**
     * Title, content and link for every share action, read from the application object in
     * initData.
     */
    private ShareInfo shareInfo;//分享信息


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initData must precede initView, because initView writes price into
        // oldMoney. Both must precede the adapter and initDot, which read list. The Handler only
        // runs after onCreate returns, so the layouts it touches exist by then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_detail);
        MyApplication.getInstance().addActivity(this);
        judgeCode();
        initData();
        initView();
        judgeData();
        HomeDetailPagerAdapter adapter = new HomeDetailPagerAdapter(list);
        goodsVp.setAdapter(adapter);
        initDot();
        goodsVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks the selected dot with icon02 and all others with icon01; position stays
                // below icons.length because pager pages and dots both come from list.
                for (int i = 0; i < icons.length; i++) {
                    icons[position].setImageResource(R.mipmap.icon02);
                    if (position != i) {
                        icons[i].setImageResource(R.mipmap.icon01);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Requests the profile and posts its upper invite code to the Handler as message 2, so mCode
     * is filled asynchronously. Until that arrives, mCode stays null and the share button shows
     * the invite dialog.
     */
    private void judgeCode(){
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/profile/get", new HomeCallBack(){
            @Override
            public void setUserInfo(UserInfo userInfo) {
                super.setUserInfo(userInfo);
                String code = userInfo.getUpInviteCode();
                Message message = new Message();
                message.what = 2;
                message.obj = code;
                handler.sendMessage(message);

            }
        });
    }

    /**
     * Copies product fields from the Intent and builds one ImageView per entry of the pictures
     * JSON array.
     */
    private void initData() {
        shareInfo = MyApplication.getShareInfo();
        Intent intent = getIntent();
        brand = intent.getStringExtra("brand");
        title = intent.getStringExtra("title");
        cover = intent.getStringExtra("cover");
        description = intent.getStringExtra("description");
        specification = intent.getStringExtra("specification");
        price = intent.getStringExtra("price");
        detail = intent.getStringExtra("detail");
        id = intent.getIntExtra("id",0);
        String pictures = intent.getStringExtra("pictures");

        /**
         * 设置商品图片轮播图
         */
        JSONArray array = JSON.parseArray(pictures);
        list = new ArrayList<ImageView>();
        // A null entry ends the loop, so pictures after the first null are dropped and list holds
        // only those before it.
        for (int i = 0; i < array.size(); i++) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            if (array.get(i) == null) {
                break;
            }
            // Each entry is a relative path appended to the server base; Glide loads
            // asynchronously into iv, and DiskCacheStrategy.SOURCE caches the downloaded original.
            Glide.with(getApplicationContext()).load("http://203.0.113.10:8080/" + array.get(i).toString()).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().fitCenter().into(iv);
            list.add(iv);
        }
    }

    /**
     * Requests the profile, posts level, money and coin to the Handler as message 1, then fetches
     * the discount table for that level.
     */
    private void judgeData(){
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/profile/get", new HomeCallBack(){
            @Override
            public void setUserInfo(UserInfo userInfo) {
                super.setUserInfo(userInfo);
                String levelName = userInfo.getLevelName();
                String money = userInfo.getMoney();
                String coin = userInfo.getCoin();
                Map<String ,String> map = new HashMap<String, String>();
                map.put("level",levelName);
                map.put("money",money);
                map.put("coin",coin);
                Message message = new Message();
                message.what = 1;
                message.obj = map;
                handler.sendMessage(message);
                // Passes the level straight to the discount request rather than waiting for the
                // Handler to store mLevelName.
                obtainDiscount(levelName);
            }
        });
    }

    /**
     * Builds a name-to-discount map from the proxy info list and parses the five level entries. It
     * then sets newMoney to price times the user's level factor, rounded half-up to two decimals.
     * A level outside the five leaves newMoney unchanged.
     */
    private void obtainDiscount(final String levelName){
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/proxy/info", new HomeCallBack(){
            @Override
            public void setAgencyDiscountPro(AgencyDiscountProInfo agencyDiscountProInfo) {
                super.setAgencyDiscountPro(agencyDiscountProInfo);
                List<AgencyDiscountInfo> list = AgencyDiscountData.dataTool(agencyDiscountProInfo.getData());
                Map<String, String> charge = new HashMap<String, String>();
                for (int i = 0; i < list.size(); i++) {
                    // A repeated name keeps the later entry's value.
                    charge.put(list.get(i).getName(), list.get(i).getDiscountPercent());
                }
                mDiscountMap = charge;
                // All five names must be present with numeric strings, since new BigDecimal throws
                // on null or non-numeric text. That also holds for levels the user does not have.
                normalDiscount = new BigDecimal(mDiscountMap.get("NORMAL"));
                memberDiscount = new BigDecimal(mDiscountMap.get("MEMBER"));
                vip1Discount = new BigDecimal(mDiscountMap.get("VIP1"));
                vip2Discount = new BigDecimal(mDiscountMap.get("VIP2"));
                vip3Discount = new BigDecimal(mDiscountMap.get("VIP3"));
                if (levelName.equals("NORMAL") ){
                    // For example, price 19.99 with factor 0.9 gives 17.991, shown as 17.99; price
                    // 100 with factor 0.88 gives 88.00.
                    newMoney.setText(normalDiscount.multiply(new BigDecimal(price)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                }else if (levelName.equals("MEMBER")){
                    newMoney.setText(memberDiscount.multiply(new BigDecimal(price)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                }else if (levelName.equals("VIP1")){
                    newMoney.setText(vip1Discount.multiply(new BigDecimal(price)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                }else if (levelName.equals("VIP2")){
                    newMoney.setText(vip2Discount.multiply(new BigDecimal(price)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                }else if (levelName.equals("VIP3")){
                    newMoney.setText(vip3Discount.multiply(new BigDecimal(price)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                }
            }
        });
    }

    /**
     * Binds the views, routes six clicks to onClick, and shows the undiscounted price in oldMoney.
     */
    private void initView() {
        backIv = (ImageView) findViewById(R.id.home_details_back_iv);
        topShopIv = (ImageView) findViewById(R.id.home_details_shop_top_iv);
        bottomShopIv = (ImageView) findViewById(R.id.home_details_shop_bottom_iv);
        numTv = (TextView) findViewById(R.id.home_details_shop_bottom_tv);
        shopBtn = (Button) findViewById(R.id.home_details_shop_btn);
        buyBtn = (Button) findViewById(R.id.home_details_buy_btn);
        goodsDetailBtn = (Button) findViewById(R.id.home_details_goods_details_btn);
        goodsVp = (VerticalViewPager) findViewById(R.id.home_details_goods_vp);
        oldMoney = (TextView) findViewById(R.id.home_details_old_money_tv);
        newMoney = (TextView) findViewById(R.id.home_details_new_money_tv);
        normalLayout = (LinearLayout)findViewById(R.id.home_details_normal_sale_layout);
        normalMoney = (TextView)findViewById(R.id.home_details_normal_money_tv);
        saleLayout = (LinearLayout)findViewById(R.id.home_details_sale_layout);

        backIv.setOnClickListener(this);
        topShopIv.setOnClickListener(this);
        bottomShopIv.setOnClickListener(this);
        shopBtn.setOnClickListener(this);
        buyBtn.setOnClickListener(this);
        goodsDetailBtn.setOnClickListener(this);

        oldMoney.setText(price);
        oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

    }

    /**
     * 设置底部的小圆点
     */
    private void initDot() {
        // One 20 by 20 pixel dot per picture, with view id equal to its index; the first starts
        // selected to match the pager's first page.
        LinearLayout layout = (LinearLayout) findViewById(R.id.home_details_dot_layout);
        icons = new ImageView[list.size()];
        //生成dot图标
        for (int i = 0; i < icons.length; i++) {
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
            imageView.setId(i);
            icons[i] = imageView;
            if (i == 0) {
                icons[i].setImageResource(R.mipmap.icon02);
            } else {
                icons[i].setImageResource(R.mipmap.icon01);
            }
            layout.addView(icons[i]);
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves the screen's buttons and, once showPopupWindow has run, the popup's
        // share icons and cancel text, dispatched by view id.
        switch (v.getId()) {
            case R.id.home_details_back_iv:
                finish();
                break;
            case R.id.home_details_shop_top_iv:
                // With no code on record, opens a bind dialog; otherwise the share popup opens at
                // once.
                if (mCode == null || mCode.equals("")){//判断系统中邀约码是否为空
                    /**
                     * 邀约码的弹出框
                     */
                    View view = LayoutInflater.from(this).inflate(R.layout.dialog_join, null);
                    dialogForkIv = (ImageView) view.findViewById(R.id.join_dialog_fork_iv);
                    dialogCodeEt = (EditText) view.findViewById(R.id.join_dialog_invitcode_et);
                    ImageView dialogScanIv = (ImageView) view.findViewById(R.id.join_dialog_invitecode_scan_iv);
                    dialogMsgTv = (TextView) view.findViewById(R.id.join_dialog_msg_tv);
                    dialogSureBtn = (Button) view.findViewById(R.id.join_dialog_sure_btn);
                    dialogCancelBtn = (Button) view.findViewById(R.id.join_dialog_cancel_btn);

                    joinBuilder = new AlertDialog.Builder(this);
                    // setCancelable(false) keeps back presses and outside touches from closing the
                    // dialog, so only the fork and cancel buttons close it.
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
                            // The scan result returns through onActivityResult, which writes it
                            // into dialogCodeEt.
                            startActivityForResult(new Intent(HomeDetailActivity.this, CaptureActivity.class), 0);
                        }
                    });

                    dialogSureBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Posts the typed code to the bind endpoint. On code 200 it becomes
                            // mCode, so later share clicks skip the dialog, and the share popup
                            // opens. Any other code shows the server message inside the dialog and
                            // leaves it open.
                            invitCode = dialogCodeEt.getText().toString();
                            if (invitCode != null && ! invitCode.equals("")){
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("inviteCode",invitCode);
                                HomeHttpNet.post(HomeDetailActivity.this, "http://203.0.113.10:8080/api/profile/bind", map, new HomeCallBack(){
                                    @Override
                                    public void setBindCode(BindCodeInfo bindCodeInfo) {
                                        super.setBindCode(bindCodeInfo);
                                        if (bindCodeInfo.getCode() == 200){
                                            mCode = invitCode;
                                            joinDialog.dismiss();
                                            showPopupWindow();
                                        }else{
                                            dialogMsgTv.setVisibility(View.VISIBLE);
                                            dialogMsgTv.setText(bindCodeInfo.getMsg());
                                        }
                                    }
                                });

                            }else {
                                showToast("请输入邀约码");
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
                    showPopupWindow();
                }

                break;
            case R.id.home_details_shop_btn:
                // Adds one unit of this product to the cart. Each success with code 200 shows the
                // badge and raises num by one; any other code toasts the server message.
                Map<String ,String> addMap = new HashMap<String, String>();
                addMap.put("goodsId",""+id);
                addMap.put("number","1");

                HomeHttpNet.post(getApplicationContext(), "http://203.0.113.10:8080/api/shopcart/add", addMap, new HomeCallBack(){
                    @Override
                    public void setAddShop(AddShopInfo addShopInfo) {
                        super.setAddShop(addShopInfo);
                        if (addShopInfo.getCode() == 200){
                            numTv.setVisibility(View.VISIBLE);
                            num ++;
                            numTv.setText(num+"");
                        }else{
                            showToast(addShopInfo.getMsg());
                        }
                    }
                });
                break;
            case R.id.home_details_buy_btn:
                // Passes the product fields plus the level, money and coin stored by the Handler;
                // those three are null if the profile reply has not arrived yet.
                Intent toGoosdOrderIntent = new Intent(getApplicationContext(), GoodsOrderActivity.class);
                toGoosdOrderIntent.putExtra("id",id);
                toGoosdOrderIntent.putExtra("brand",brand);
                toGoosdOrderIntent.putExtra("title",title);
                toGoosdOrderIntent.putExtra("cover",cover);
                toGoosdOrderIntent.putExtra("description",description);
                toGoosdOrderIntent.putExtra("specification",specification);
                toGoosdOrderIntent.putExtra("price",price);
                toGoosdOrderIntent.putExtra("level",mLevelName);
                toGoosdOrderIntent.putExtra("money",mMoney);
                toGoosdOrderIntent.putExtra("coin",mCoin);
                startActivity(toGoosdOrderIntent);
                break;
            case R.id.home_details_goods_details_btn:
                Intent intentToGoodsDetail = new Intent(getApplicationContext(), GoodsDetailActivity.class);
                intentToGoodsDetail.putExtra("detail",detail);
                startActivity(intentToGoodsDetail);
                break;
            case R.id.home_details_shop_bottom_iv:
                // Posts an event for a subscriber to switch to the cart, then finishes. The badge
                // reset below still runs, because finish only schedules the close.
                EventBus.getDefault().post(new HomeDetailsToShopEvent("fromHomeDetail"));
                finish();
                numTv.setVisibility(View.GONE);
                num = 0;
                break;
            // Each share case builds the same title, content, link and image from shareInfo and
            // differs only in its SHARE_MEDIA platform; results come back through umShareListener.
            case R.id.share_poppuwindow_pengyouquan_iv:
                showToast("分享到朋友圈");
                UMImage umImage4 = new UMImage(this, R.mipmap.share);
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withTitle(shareInfo.
                        getTitle()).withText(shareInfo.getContent()).withMedia(umImage4).withTargetUrl
                        (shareInfo.getLink()).setCallback(umShareListener).share();
                // These icons get this listener only inside showPopupWindow, so mPopWindow is set
                // whenever this runs.
                mPopWindow.dismiss();
                break;
            case R.id.share_poppuwindow_weixin_iv:
                showToast("分享到微信");
                UMImage umImage2 = new UMImage(this, R.mipmap.share);
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withTitle(shareInfo.
                        getTitle()).withText(shareInfo.getContent()).withMedia(umImage2).withTargetUrl
                        (shareInfo.getLink()).setCallback(umShareListener).share();
                mPopWindow.dismiss();
                break;
            case R.id.share_poppuwindow_qq_iv:
                showToast("分享到QQ");
                UMImage umImage1 = new UMImage(this, R.mipmap.share);
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withTitle(shareInfo.
                        getTitle()).withText(shareInfo.getContent()).withMedia(umImage1).withTargetUrl
                        (shareInfo.getLink()).setCallback(umShareListener).share();
                mPopWindow.dismiss();
                break;
            case R.id.share_poppuwindow_weibo_iv:
                showToast("分享到微博");
                UMImage umImage3 = new UMImage(this, R.mipmap.share);
                new ShareAction(this).setPlatform(SHARE_MEDIA.SINA).withTitle(shareInfo.
                        getTitle()).withText(shareInfo.getContent()).withMedia(umImage3).withTargetUrl
                        (shareInfo.getLink()).setCallback(umShareListener).share();
                mPopWindow.dismiss();
                break;
            case R.id.share_poppuwindow_share_cancel:
                mPopWindow.dismiss();
                break;
        }
    }

    /**
     * Each call builds a new full-screen, focusable popup and replaces mPopWindow. It routes the
     * four share icons and the cancel text to onClick and shows the popup centred over the decor
     * view with the share animation.
     */
    private void showPopupWindow() {

        View contentView = LayoutInflater.from(this).inflate(
                R.layout.sharepopupwindow, null);

        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentView);

        ImageView ivqq = (ImageView)contentView.findViewById(R.id.share_poppuwindow_qq_iv);
        ImageView ivweixin = (ImageView)contentView.findViewById(R.id.share_poppuwindow_weixin_iv);
        ImageView ivweibo = (ImageView)contentView.findViewById(R.id.share_poppuwindow_weibo_iv);
        ImageView ivpengyouquan = (ImageView)contentView.findViewById(R.id.share_poppuwindow_pengyouquan_iv);
        TextView tvcancel = (TextView)contentView.findViewById(R.id.share_poppuwindow_share_cancel);
        ivqq.setOnClickListener(this);
        ivweixin.setOnClickListener(this);
        ivweibo.setOnClickListener(this);
        ivpengyouquan.setOnClickListener(this);
        tvcancel.setOnClickListener(this);


        View rootview=getWindow().getDecorView();
        //设置动画
        mPopWindow.setAnimationStyle(R.style.popupwindow_share_anim_style);

        mPopWindow.showAtLocation(rootview, Gravity.CENTER, 0,0);

    }

    //分享后的结果回调
    private UMShareListener umShareListener = new UMShareListener() {
        // Each outcome only shows a short toast naming the platform.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(HomeDetailActivity.this,platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }



        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(HomeDetailActivity.this,platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(HomeDetailActivity.this,platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Any RESULT_OK, whatever the request code, copies the scanner's result extra into
     * dialogCodeEt; the scan is only started from the invite dialog, which creates that field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            dialogCodeEt.setText(scanResult);
        }
    }

}
