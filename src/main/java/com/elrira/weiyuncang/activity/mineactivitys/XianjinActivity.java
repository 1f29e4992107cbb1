/*
 * Shows the logged-in user's cash commission split into three groups, and lets the user share an
 * invite. onCreate binds the views in initView, then initData shows the cached balance and
 * requests the income breakdown. The reply fills the text views and passes the three amounts to
 * calculatePercent, which turns them into percents for displayPieChart and setData. The share icon
 * runs shareForFrends: a user with a non-empty getUpInviteCode value gets the share popup at once,
 * while others must first bind a code typed in or scanned with the camera, and the scan comes back
 * through onActivityResult into dialogCodeEt.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.bean.BindCodeInfo;
import com.elrira.weiyuncang.entity.CashIncome;
import com.elrira.weiyuncang.entity.ShareInfo;
import com.elrira.weiyuncang.entity.User;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.cashandscoreincome.CashAndScoreIncomeCallBack;
import com.elrira.weiyuncang.net.cashandscoreincome.CashAndScoreIncomeHttpNet;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.permission.PermissionHelper;
import com.elrira.weiyuncang.util.PreciseCompute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One onClick serves the title bar's back and share views and every icon in the share popup, all
 * dispatched by view id.
 */
public class XianjinActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTtitle;
    private RelativeLayout mBack;
    private ImageView shareIv;
    /**
     * The top and lower brokerage views are filled with the same three amounts; the total view
     * gets the sum computed in calculatePercent.
     */
    private TextView tvCurrentMyMoney,brokerageTop1Tv, brokerageTop2Tv, brokerageTop3Tv, brokerageTopTotalTv, brokerage1Tv, brokerage2Tv, brokerage3Tv, deal1Tv, deal2Tv, deal3Tv, number1Tv, number2Tv, number3Tv;
    /**
     * Rebuilt on each showPopupWindow call; the popup cases in onClick dismiss whichever instance
     * was shown last.
     */
    private PopupWindow mPopWindow;
    private User user;
    private ShareInfo shareInfo;
    /**
     * Created only when the camera permission has to be requested, so it stays null until the user
     * taps scan without that permission.
     */
    PermissionHelper mHelper;
    /**
     * Kept as a field so onActivityResult can write the scanned code into the join dialog that
     * shareForFrends built.
     */
    private EditText dialogCodeEt;

    /**
     * Passes the permission result to the helper that started the request, which then calls
     * doAfterGrand or doAfterDenied; the null check covers results that arrive before any helper
     * exists.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 将结果转发给PermissionHelper处理
        if (mHelper != null) {
            mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private PieChart mChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_brokerage_xianjin);
        initView();
        initData();
    }


    private void initData() {
        mTtitle.setText("佣金");
        // Both values come from the application-wide cache: shareInfo supplies the title, text and
        // link for every share, and user supplies the balance shown before any network reply.
        shareInfo= MyApplication.getShareInfo();
        user=MyApplication.getLoginUserInfo();
        tvCurrentMyMoney.setText("￥"+user.getMoney());
        final String url = "http://203.0.113.10:8080/api/cash/income";
        // The page waits on this request for its breakdown; until a callback runs, the group views
        // and the chart hold whatever the layout sets.
        CashAndScoreIncomeHttpNet.get(url, new CashAndScoreIncomeCallBack() {
            @Override
            public void onGetCashIncomeOfUser(String message, String code, CashIncome cashIncome) {
                super.onGetCashIncomeOfUser(message, code, cashIncome);
                brokerageTop1Tv.setText(cashIncome.getMoneySub1());
                brokerageTop2Tv.setText(cashIncome.getMoneySub2());
                brokerageTop3Tv.setText(cashIncome.getMoneySub3());
                brokerage1Tv.setText(cashIncome.getMoneySub1());
                brokerage2Tv.setText(cashIncome.getMoneySub2());
                brokerage3Tv.setText(cashIncome.getMoneySub3());
                number1Tv.setText(cashIncome.getSubNum1());
                number2Tv.setText(cashIncome.getSubNum2());
                number3Tv.setText(cashIncome.getSubNum3());
                deal1Tv.setText(cashIncome.getTradeSub1());
                deal2Tv.setText(cashIncome.getTradeSub2());
                deal3Tv.setText(cashIncome.getTradeSub3());
                // The amount strings must parse as numbers. Passing them as doubles redraws the
                // chart with their shares of the total.
                calculatePercent(Double.parseDouble(cashIncome.getMoneySub1()),Double.parseDouble(cashIncome.getMoneySub2()),Double.parseDouble(cashIncome.getMoneySub3()));
            }

            @Override
            public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {
                // On this reply the chart is drawn from zeros, which takes the total == 0 path in
                // setData and shows one full slice.
                super.onGetcomebackdata(message, code, jsonObject);
                calculatePercent(0, 0, 0);
            }
        });
    }

    /**
     * 计算 a b c在 a+b+c中的百分比
     */

    public void calculatePercent(double a,double b,double c){
        // The slices stay at 0 unless the total is positive, so a zero total draws no divide and
        // shows no share.
        float a1=0,b1=0,c1=0;
        //计算饼状图
        double total=PreciseCompute.add(PreciseCompute.add(a,b),c);
        if(total>0){
            // Each share is the quotient from PreciseCompute.div times 100. For a = 30, b = 10, c
            // = 0 the total is 40, giving 0.75 → 75, 0.25 → 25 and 0 → 0.
            double aPercent= PreciseCompute.div(a,total,2)*100;
            double bPercent= PreciseCompute.div(b,total,2)*100;
            double cPercent= PreciseCompute.div(c,total,2)*100;
            a1= (float) aPercent;
            b1=(float) bPercent;
            c1=(float) cPercent;
        }
        // The raw total goes along with the percents because it is printed under the chart and in
        // its centre.
        displayPieChart(a1,b1,c1,total);
    }

    //设置饼状图
    private void displayPieChart(float a1, float b1, float c1, double total) {
        // 设置 饼状图下面的总金额
        brokerageTopTotalTv.setText(""+total);

        // With percent values on, the chart sizes each slice by its share of the entries' sum, so
        // the slices scale correctly even when the rounded percents do not add up to exactly 100.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 10, 5, 5);

        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setCenterText(generateCenterSpannableText(total));
        mChart.setCenterTextColor(0xFFFFFFFF);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(0xFF4C8CF5);
        mChart.setTransparentCircleColor(0xFFFFFFFF);
        mChart.setTransparentCircleAlpha(110);

        // With the hole and its transparent ring set to radius 0, the pie is drawn as a full disc;
        // the hole and ring colours above only apply if these radii grow.
        mChart.setHoleRadius(0f);
        mChart.setTransparentCircleRadius(0f);

        mChart.setTransparentCircleColor(0xFFFFFFFF);
        mChart.setDrawCenterText(true);

        // 270 degrees makes the first slice start at the top of the circle.
        mChart.setRotationAngle(270);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        // 设置 饼状图禁止点击
        mChart.setTouchEnabled(false);
        // The data is applied before the legend and label settings that follow; setData ends with
        // invalidate, which draws the chart.
        setData(a1, b1, c1, total);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setEnabled(false);
        mChart.setEntryLabelColor(0xFFFFFFFF);  // 设置百分比的字体颜色
        mChart.setEntryLabelTextSize(12f);
    }

    /**
     * Zero slices are dropped, so the pie has one to three entries in the order a, b, c. When the
     * total is 0 a single 100 entry stands in for an empty chart.
     */
    private void setData(float a1, float b1, float c1, double total) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (a1 > 0)
            entries.add(new PieEntry(a1));
        if (b1 > 0)
            entries.add(new PieEntry(b1));
        if (c1 > 0)
            entries.add(new PieEntry(c1));
        if (total == 0)
            entries.add(new PieEntry(100));
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        // Colours are added under the same conditions as the entries, so the nth colour always
        // matches the nth remaining slice. For a1 = 0, b1 = 60 and c1 = 40 the list is blue for b,
        // then pink for c.
        if (a1 > 0){
            colors.add(0xFF3FBF63);
        }
        if (b1 > 0){
            colors.add(0XFF019DB4);
        }
        if (c1 > 0){
            colors.add(0XFFBF3F7E);
        }
        if (total == 0){
            colors.add(0xFF3FBF63);
        }
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        // A text size of 0 keeps the slice values from being drawn on the chart.
        data.setValueTextSize(0f);
        data.setValueTextColor(0xFF000000);
        mChart.setData(data);
        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * The centre text is a label line followed by the total on a second line, printed in the
     * default Double form, so 40 shows as 40.0.
     */
    private SpannableString generateCenterSpannableText(double total) {
        SpannableString s = new SpannableString("我的佣金收入"+"\n"+total);
        s.setSpan(new RelativeSizeSpan(1f), 0, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), s.length(), s.length(), 0);
        s.setSpan(new ForegroundColorSpan(0xFF000000), s.length(), s.length(), 0);
        return s;
    }
    /**
     * Must run before initData, whose callbacks write into these views and the chart.
     */
    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title3_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back3);
        shareIv = (ImageView) findViewById(R.id.activity_share3_tv);
        tvCurrentMyMoney= (TextView) findViewById(R.id.current_my_money_tv);
        brokerageTop1Tv = (TextView) findViewById(R.id.xianjin_brokerage1_top_tv);
        brokerageTop2Tv = (TextView) findViewById(R.id.xianjin_brokerage2_top_tv);
        brokerageTop3Tv = (TextView) findViewById(R.id.xianjin_brokerage3_top_tv);
        brokerageTopTotalTv = (TextView) findViewById(R.id.xianjin_brokerage_top_total_tv);
        brokerage1Tv = (TextView) findViewById(R.id.xianjin_brokerage1_tv);
        brokerage2Tv = (TextView) findViewById(R.id.xianjin_brokerage2_tv);
        brokerage3Tv = (TextView) findViewById(R.id.xianjin_brokerage3_tv);
        deal1Tv = (TextView) findViewById(R.id.xianjin_deal1_tv);
        deal2Tv = (TextView) findViewById(R.id.xianjin_deal2_tv);
        deal3Tv = (TextView) findViewById(R.id.xianjin_deal3_tv);
        number1Tv = (TextView) findViewById(R.id.xianjin_vip1_number_tv);
        number2Tv = (TextView) findViewById(R.id.xianjin_vip2_number_tv);
        number3Tv = (TextView) findViewById(R.id.xianjin_vip3_number_tv);
        mChart = (PieChart) findViewById(R.id.chart_piechart);
        // The share popup icons are wired later in showPopupWindow, because they live in a
        // separately inflated layout.
        mBack.setOnClickListener(this);
        shareIv.setOnClickListener(this);
    }

    //邀请好友对话框 显示
    private void showPopupWindow() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.sharepopupwindow, null);
        // Created full screen and focusable, so the popup takes input until one of its own views
        // dismisses it.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentView);
        ImageView ivqq = (ImageView) contentView.findViewById(R.id.share_poppuwindow_qq_iv);
        ImageView ivweixin = (ImageView) contentView.findViewById(R.id.share_poppuwindow_weixin_iv);
        ImageView ivweibo = (ImageView) contentView.findViewById(R.id.share_poppuwindow_weibo_iv);
        ImageView ivpengyouquan = (ImageView) contentView.findViewById(R.id.share_poppuwindow_pengyouquan_iv);
        TextView tvcancel = (TextView) contentView.findViewById(R.id.share_poppuwindow_share_cancel);
        // The icons report to this activity, and onClick picks the share platform by view id.
        ivqq.setOnClickListener(this);
        ivweixin.setOnClickListener(this);
        ivweibo.setOnClickListener(this);
        ivpengyouquan.setOnClickListener(this);
        tvcancel.setOnClickListener(this);

        // A separately inflated layout serves as the anchor; with Gravity.CENTER and zero offsets
        // the popup is centred.
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_find_action_detail, null);
        mPopWindow.setAnimationStyle(R.style.popupwindow_share_anim_style);
        mPopWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    //分享
    private UMShareListener umShareListener = new UMShareListener() {
        // None of the share outcomes (success, error or cancel) triggers any action on this page.
        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_share3_tv:
                // Passing this activity as the context lets the join dialog attach to the current
                // window.
                shareForFrends(this);
                break;
            case R.id.activity_back3:
                finish();
                break;
            case R.id.share_poppuwindow_pengyouquan_iv:
                // Every platform case builds the same share from shareInfo with the bundled share
                // image, changing only SHARE_MEDIA, then closes the popup whatever the share
                // result.
                UMImage umImage4 = new UMImage(this, R.mipmap.share);
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withTitle(shareInfo.getTitle()).
                        withText(shareInfo.getContent()).withMedia(umImage4).withTargetUrl(shareInfo.getLink()).
                        setCallback(umShareListener).share();
                mPopWindow.dismiss();
                break;
            case R.id.share_poppuwindow_weixin_iv:
                UMImage umImage2 = new UMImage(this, R.mipmap.share);
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withTitle(shareInfo.getTitle()).
                        withText(shareInfo.getContent()).withMedia(umImage2).withTargetUrl(shareInfo.getLink()).
                        setCallback(umShareListener).share();
                mPopWindow.dismiss();
                break;
            case R.id.share_poppuwindow_qq_iv:
                UMImage umImage1 = new UMImage(this, R.mipmap.share);
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withTitle(shareInfo.getTitle()).
                        withText(shareInfo.getContent()).withMedia(umImage1).withTargetUrl(shareInfo.getLink()).
                        setCallback(umShareListener).share();
                mPopWindow.dismiss();
                break;
            case R.id.share_poppuwindow_weibo_iv:
                UMImage umImage3 = new UMImage(this, R.mipmap.share);
                new ShareAction(this).setPlatform(SHARE_MEDIA.SINA).withTitle(shareInfo.getTitle()).
                        withText(shareInfo.getContent()).withMedia(umImage3).withTargetUrl(shareInfo.getLink()).
                        setCallback(umShareListener).share();
                mPopWindow.dismiss();
                break;
            case R.id.share_poppuwindow_share_cancel:
                // Cancel only dismisses the popup; nothing is shared.
                mPopWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 邀请好友
     */
    private void shareForFrends(Context context) {
        // The user is read again rather than taken from the field, so a code bound since the page
        // opened is taken into account.
        user= MyApplication.getLoginUserInfo();
        final String mCode = user.getUpInviteCode();
        // Only an empty or null code leads to the join dialog; any non-empty code goes straight to
        // sharing.
        if (mCode != null && !mCode.equals("")) {
            showPopupWindow();
        } else {
            View view = getLayoutInflater().inflate(R.layout.dialog_join, null);
            ImageView dialogForkIv = (ImageView) view.findViewById(R.id.join_dialog_fork_iv);
            dialogCodeEt = (EditText) view.findViewById(R.id.join_dialog_invitcode_et);
            ImageView dialogScanIv = (ImageView) view.findViewById(R.id.join_dialog_invitecode_scan_iv);
            final TextView dialogMsgTv= (TextView) view.findViewById(R.id.join_dialog_msg_tv);
            Button dialogSureBtn = (Button) view.findViewById(R.id.join_dialog_sure_btn);
            Button dialogCancelBtn= (Button) view.findViewById(R.id.join_dialog_cancel_btn);
            AlertDialog.Builder joinBuilder = new AlertDialog.Builder(context);
            // With cancelable off, the back key cannot close the dialog, so it closes only through
            // the fork icon, the cancel button or a successful bind.
            joinBuilder.setView(view).setCancelable(false);
            final AlertDialog joinDialog = joinBuilder.create();
            joinDialog.show();
            dialogForkIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    joinDialog.cancel();
                }
            });
            dialogScanIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Below Android 6.0 the camera permission is granted at install time, so the
                    // scanner starts at once; from 6.0 on it is checked at runtime first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //6.0之上
                        if (PermissionHelper.hasPermissions(getApplication(), Manifest.permission.CAMERA)) {
                            //有摄像头的权限
                            //请求启动CaptureActivity对相机进行扫码，然后封装好进行回调，查看onActivityResult
                            startActivityForResult(new Intent(XianjinActivity.this, CaptureActivity.class), 0);
                        } else {
                            //请求摄像头权限
                            mHelper = new PermissionHelper(XianjinActivity.this);
                            // This helper is the one onRequestPermissionsResult forwards to; its
                            // listener either starts the scanner or shows a toast, so a denial
                            // leaves the dialog open for typing.
                            mHelper.requestPermissions("艾尚云仓需要访问你的相机，请允许。", new PermissionHelper.PermissionListener() {
                                @Override
                                public void doAfterGrand(String... permission) {
                                    //启动CaptureActivity对相机进行扫码，然后封装好进行回调，查看onActivityResult
                                    startActivityForResult(new Intent(XianjinActivity.this, CaptureActivity.class), 0);
                                }

                                @Override
                                public void doAfterDenied(String... permission) {
                                    Toast.makeText(XianjinActivity.this, "无法使用摄像头,请检查艾尚云仓是否有访问摄像头的权限", Toast.LENGTH_SHORT).show();
                                }
                            }, Manifest.permission.CAMERA);
                        }
                    } else {
                        //6.0之下
                        //启动CaptureActivity对相机进行扫码，然后封装好进行回调，查看onActivityResult
                        startActivityForResult(new Intent(XianjinActivity.this, CaptureActivity.class), 0);
                    }
                }
            });
            dialogSureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code may have been typed in or filled in by the scanner; both end up in
                    // this field.
                    String invitCode = dialogCodeEt.getText().toString();
                    if (invitCode != null && !invitCode.equals("")) {
                        //不为空的话就先进行绑定
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("inviteCode", invitCode);
                        // Posts the code under the inviteCode key; the outcome comes back to
                        // setBindCode.
                        HomeHttpNet.post(context, "http://203.0.113.10:8080/api/profile/bind", map, new HomeCallBack() {
                            @Override
                            public void setBindCode(BindCodeInfo bindCodeInfo) {
                                super.setBindCode(bindCodeInfo);
                                // Only code 200 counts as bound. The cached user is refreshed
                                // before the dialog closes and the share popup opens, so the next
                                // tap on share sees the new code and skips the dialog.
                                if (bindCodeInfo.getCode() == 200) {
                                    //绑定成功，先取消对话框，再显示myPopupWindow
                                    //先请求回数据存入bean中
                                    MyApplication.setLoginUserInfo();
                                    user=MyApplication.getLoginUserInfo();
                                    joinDialog.cancel();
                                    showPopupWindow();
                                } else {
                                    //绑定失败
                                    dialogMsgTv.setVisibility(View.VISIBLE);
                                    // The server's message is shown inside the dialog, which stays
                                    // open so the user can correct the code and try again.
                                    dialogMsgTv.setText(bindCodeInfo.getMsg());
                                }
                            }
                        });
                    } else {
                        // An empty field sends nothing and leaves the dialog open.
                        showToast("请输入邀约码");
                        return;
                    }
                }
            });
            dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //取消绑定，所以要取消对话框
                    joinDialog.cancel();
                }
            });
        }
    }

    /**
     * 接收返还的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result is read as a scan. The scanner puts its text under the "result" extra, and
        // it is written into the join dialog's input for the user to confirm with the sure button.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String scanResult = data.getExtras().getString("result");
            dialogCodeEt.setText(scanResult);
        }
    }
}
