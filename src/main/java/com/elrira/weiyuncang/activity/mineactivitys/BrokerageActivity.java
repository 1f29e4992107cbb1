/*
 * Shows the user's level and commission income and offers a share popup. On create it maps the
 * stored login level code to a label, then fetches cash income asynchronously; the callback adds
 * three sub-amounts and writes the total into two text views. A single onClick serves both the
 * page's own controls and the share popup's icons, because showPopupWindow registers this activity
 * as their listener. Each share icon sends the same text, logo image and link to one platform
 * through the share SDK and closes the popup; outcomes are reported by umShareListener.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.entity.CashIncome;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.cashandscoreincome.CashAndScoreIncomeCallBack;
import com.elrira.weiyuncang.net.cashandscoreincome.CashAndScoreIncomeHttpNet;
import com.elrira.weiyuncang.util.PreciseCompute;

public class BrokerageActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout mBack;
    private TextView mTtitle, tvIncomeOfUser;//提现收入
    private TextView helpTv;//帮助
    private RelativeLayout xianjinLayout;//现金
    private PopupWindow mPopWindow;
    private TextView brokerageLevelTv;// 用户的身份
    private TextView tvToListOfIncome, tvToMakeMoreMoney;//查看收入列表，赚更多的钱

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_brokerage);
        initView();
        initData();
    }

    private void initData() {
        mTtitle.setText("佣金收入");
        String levelName = MyApplication.getLoginUserInfo().getLevelName();
        // The logged-in user's level code picks the label; a code not listed leaves the text as
        // the layout set it.
        switch (levelName) {
            case "MEMBER":
                brokerageLevelTv.setText("会员");
                break;
            case "NORMAL":
                brokerageLevelTv.setText("普通用户");
                break;
            case "VIP1":
                brokerageLevelTv.setText("一级代理");
                break;
            case "VIP2":
                brokerageLevelTv.setText("二级代理");
                break;
            case "VIP3":
                brokerageLevelTv.setText("三级代理");
                break;
        }
        //获取用户的分享收入
        String url = "http://203.0.113.10:8080/api/cash/income";
        // Only onGetCashIncomeOfUser updates the screen; the onGetcomebackdata override just calls
        // through to the base callback.
        CashAndScoreIncomeHttpNet.get(url, new CashAndScoreIncomeCallBack() {
            @Override
            public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {
                super.onGetcomebackdata(message, code, jsonObject);
            }

            @Override
            public void onGetCashIncomeOfUser(String message, String code, CashIncome cashIncome) {
                super.onGetCashIncomeOfUser(message, code, cashIncome);
                Log.d("用户现金收入", "cashIncome" + cashIncome.toString());
                // The three sub-amounts arrive as strings and are parsed to double, so each must
                // hold a numeric string.
                double moneySub1 = Double.parseDouble(cashIncome.getMoneySub1());
                double moneySub2 =Double.parseDouble(cashIncome.getMoneySub2());
                double moneySub3 = Double.parseDouble(cashIncome.getMoneySub3());
                // Adds in two steps with PreciseCompute.add instead of plain +, and writes the
                // same total to both labels. Concatenating a double prints its decimal form, so a
                // total of 12 shows as 12.0.
                double totalIncome = PreciseCompute.add(PreciseCompute.add(moneySub1,moneySub2),moneySub3);
                tvIncomeOfUser.setText("" + totalIncome);
                tvToListOfIncome.setText("" + totalIncome);
            }
        });
    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title2_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back2);
        helpTv = (TextView) findViewById(R.id.activity_help2_tv);
        xianjinLayout = (RelativeLayout) findViewById(R.id.mine_brokerage_xianjin_layout);
        brokerageLevelTv = (TextView) findViewById(R.id.mine_brokerage_level_tv);
        tvIncomeOfUser = (TextView) findViewById(R.id.income_of_user_tv);
        tvToListOfIncome = (TextView) findViewById(R.id.to_list_of_income_tv);
        tvToMakeMoreMoney = (TextView) findViewById(R.id.to_make_more_money_tv);
        mBack.setOnClickListener(this);
        helpTv.setOnClickListener(this);
        xianjinLayout.setOnClickListener(this);
        tvToMakeMoreMoney.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_make_more_money_tv:
                //赚更多的钱提示分享的popuwindow
                showPopupWindow();
                break;
            case R.id.mine_brokerage_xianjin_layout:
                startActivity(new Intent(getApplicationContext(), XianjinActivity.class));
                break;
            case R.id.activity_help2_tv:
                startActivity(new Intent(getApplicationContext(), BrokerageHelpActivity.class));
                break;
            case R.id.activity_back2:
                finish();
                break;
            //分享的popuwindow
            case R.id.share_poppuwindow_qq_iv:
                // These share cases fire only from views inside the popup. Those views get this
                // listener in showPopupWindow after mPopWindow is assigned, so mPopWindow is set
                // whenever they run. The four cases differ only in their SHARE_MEDIA platform.
                showToast("分享到QQ");
                //图片
                UMImage image1 = new UMImage(this,"http://www.shop.example/images/logoPic.png");
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withText("中国第一云仓服务平台，开创智慧云商1.0时代。")
                        .withMedia(image1)
                        .withTargetUrl("http://www.shop.example/")
                        .setCallback(umShareListener)
                        .share();
                // The popup closes right after the share starts; the outcome arrives later in
                // umShareListener.
                mPopWindow.dismiss();
                break;
            case R.id.share_poppuwindow_weixin_iv:
                //图片
                showToast("分享到微信");
                UMImage image2 = new UMImage(this,"http://www.shop.example/images/logoPic.png");
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withText("中国第一云仓服务平台，开创智慧云商1.0时代。")
                        .withMedia(image2)
                        .withTargetUrl("http://www.shop.example/")
                        .setCallback(umShareListener)
                        .share();
                mPopWindow.dismiss();
                break;
            case R.id.share_poppuwindow_weibo_iv:
                //图片
                showToast("分享到微博");
                UMImage image3 = new UMImage(this,"http://www.shop.example/images/logoPic.png");
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withText("中国第一云仓服务平台，开创智慧云商1.0时代。")
                        .withMedia(image3)
                        .withTargetUrl("http://www.shop.example/")
                        .setCallback(umShareListener)
                        .share();
                mPopWindow.dismiss();
                break;
            case R.id.share_poppuwindow_pengyouquan_iv:
                //图片
                showToast("分享到朋友圈");
                UMImage image4 = new UMImage(this,"http://www.shop.example/images/logoPic.png");
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withText("中国第一云仓服务平台，开创智慧云商1.0时代。")
                        .withMedia(image4)
                        .withTargetUrl("http://www.shop.example/")
                        .setCallback(umShareListener)
                        .share();
                mPopWindow.dismiss();
                break;
            // Cancel only closes the popup, with no share.
            case R.id.share_poppuwindow_share_cancel:
                mPopWindow.dismiss();
                break;
        }
    }

    //分享的popuwindow
    private void showPopupWindow() {
        // A new full-screen popup is built on every tap; the final true makes it focusable. Its
        // icons and cancel text reuse this activity's onClick, keyed by their view ids.
        View contentView = LayoutInflater.from(this).inflate(R.layout.sharepopupwindow, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentView);
        //分享图标
        ImageView ivqq = (ImageView) contentView.findViewById(R.id.share_poppuwindow_qq_iv);
        ImageView ivweixin = (ImageView) contentView.findViewById(R.id.share_poppuwindow_weixin_iv);
        ImageView ivweibo = (ImageView) contentView.findViewById(R.id.share_poppuwindow_weibo_iv);
        ImageView ivpengyouquan = (ImageView) contentView.findViewById(R.id.share_poppuwindow_pengyouquan_iv);
        //取消分享
        TextView tvcancel = (TextView) contentView.findViewById(R.id.share_poppuwindow_share_cancel);
        //分享的点击事件
        ivqq.setOnClickListener(this);
        ivweixin.setOnClickListener(this);
        ivweibo.setOnClickListener(this);
        ivpengyouquan.setOnClickListener(this);
        tvcancel.setOnClickListener(this);

        // The decor view serves only as the anchor that supplies the window token. With
        // MATCH_PARENT on both sides and CENTER gravity, the popup covers the screen.
        View rootview = getWindow().getDecorView();
        mPopWindow.setAnimationStyle(R.style.popupwindow_share_anim_style);
        //弹出窗口铺满整个屏幕并居中显示
        mPopWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    //分享后返回

    private UMShareListener umShareListener = new UMShareListener() {
        // Receives the share SDK's callback for each share started above and toasts success,
        // failure or cancel with the platform name; a failure also logs the throwable's message
        // when one is given.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            Toast.makeText(BrokerageActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(BrokerageActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(BrokerageActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

}
