/*
 * Displays one points-redeemable item passed in under the extra "goods". The screen has a vertical
 * pager of the item's pictures with up to four indicator dots, the user's remaining score, and
 * links to the item's detail image, the score history and the order screen. onCreate runs
 * initView, initData, displaydata and setlistener in that order, and onRestart repeats the data
 * steps so the screen is rebuilt on return. The user, item, picture list, dialog and popup fields
 * are shared between these steps and one click handler, which serves both the page's own views and
 * the share popup's icons. Sharing first requires an upline invite code. Without one, a bind
 * dialog appears, and its scan button may go through a camera permission request and the scanner
 * activity before the scanned text lands in the dialog's input.
 */
package com.elrira.weiyuncang.activity.findactivitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.elrira.weiyuncang.activity.mineactivitys.IntegralActivity;
import com.elrira.weiyuncang.bean.BindCodeInfo;
import com.elrira.weiyuncang.entity.ScoreGoodsInfo;
import com.elrira.weiyuncang.entity.ShareInfo;
import com.elrira.weiyuncang.entity.User;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.permission.PermissionHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现界面具体活动详情界面
 */

public class FindActionDetailActivity extends BaseActivity implements View.OnClickListener {
    //基本界面控件变量声明区
    private Button btnCommit;   //立即兑换按钮
    private LinearLayout layoutMyScore; //我的积分布局
    private ImageButton btnBack;//返回按钮
    private VerticalViewPager vpPicOfDetail;    //积分产品详情页面
    private CircleImageView civLittlePoint1, civLittlePoint2, civLittlePoint3, civLittlePoint4;
    /**
     * Dots are held in page order, so index a is the dot for picture a. initData hides the entries
     * from the picture count upward.
     */
    private List<CircleImageView> circles = new ArrayList<>();
    /**
     * Holds only non-null picture paths, which are relative to the server base address. The list
     * is rebuilt from scratch on every initData call.
     */
    private List<String> data_list;   //详情页面图集
    /**
     * Reloaded from MyApplication in initData, in shareForFrends and after a successful bind. It
     * is read for the displayed score, the exchange check and the invite code test.
     */
    private User user;  //用户信息变量
    /**
     * The same object is forwarded whole to FindOrderActivity. Its detail path goes to
     * FindGoodsDetailActivity.
     */
    private ScoreGoodsInfo scoreGoodsInfo; //积分商品信息变量
    private TextView tvGoToProductdetails, tvMySurplusScore;   //产品详情跳转，剩余积分
    //邀请码打开邀请码和绑定代理框
    private AlertDialog joinDialog;
    /**
     * Assigned when the bind dialog is built. onActivityResult writes scanned text into it, so a
     * bind dialog must have been created before a scan result arrives.
     */
    private EditText dialogCodeEt;
    //分享
    private ShareInfo shareInfo;
    private ImageView ivShare;
    /**
     * Assigned by showPopupWindow. The share-icon branches in onClick dismiss it, and they can
     * only be reached from that popup, so it is set by then.
     */
    private PopupWindow mPopWindow;

    /**
     * Created only on API 23 and above, when the camera permission is missing. Otherwise it stays
     * null, which is why the result callback checks it before use.
     */
    PermissionHelper mHelper;   //运行时权限请求辅助类

    //权限请求结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (mHelper != null) {
            // Hands the system's answer back, so the helper can run doAfterGrand or doAfterDenied
            // on the listener given to requestPermissions.
            mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_action_detail);
        //入栈
        MyApplication.getInstance().addActivity(this);
        // Order matters. initData hides dots that initView found, and displaydata reads the list
        // and user that initData filled.
        initView();
        initData();
        displaydata();
        setlistener();
    }

    // 初始化布局文件
    private void initView() {
        //获取视图对象
        btnCommit = (Button) findViewById(R.id.find_action_detail_commit_btn);
        layoutMyScore = (LinearLayout) findViewById(R.id.find_action_my_score_layout);
        btnBack = (ImageButton) findViewById(R.id.find_action_details_back);
        vpPicOfDetail = (VerticalViewPager) findViewById(R.id.findfragment_action_details_vp);
        civLittlePoint1 = (CircleImageView) findViewById(R.id.find_action_detail_little_point_1_civ);
        civLittlePoint2 = (CircleImageView) findViewById(R.id.find_action_detail_little_point_2_civ);
        civLittlePoint3 = (CircleImageView) findViewById(R.id.find_action_detail_little_point_3_civ);
        civLittlePoint4 = (CircleImageView) findViewById(R.id.find_action_detail_little_point_4_civ);
        circles.add(civLittlePoint1);
        circles.add(civLittlePoint2);
        circles.add(civLittlePoint3);
        circles.add(civLittlePoint4);
        tvGoToProductdetails = (TextView) findViewById(R.id.findfragment_action_goods_details_goto_tv);
        tvMySurplusScore = (TextView) findViewById(R.id.find_action_my_surplus_score_tv);
        ivShare = (ImageView) findViewById(R.id.find_action_share_iv);
    }

    // 初始化数据
    private void initData() {
        //分享信息获取
        shareInfo = MyApplication.getShareInfo();
        //获取用户信息
        MyApplication.setLoginUserInfo();
        // Uses the same set-then-get pair as the success branch of the bind request.
        user = MyApplication.getLoginUserInfo();
        //声明数据存储对象
        data_list = new ArrayList<>();
        //获取商品信息
        Intent intent = getIntent();
        // Requires the starting intent to carry a ScoreGoodsInfo under "goods", because getExtras
        // is dereferenced directly.
        scoreGoodsInfo = (ScoreGoodsInfo) intent.getExtras().getSerializable("goods");
        //获取商品图集片数
        JSONArray jsonArray = JSON.parseArray(scoreGoodsInfo.getPictures());
        // 收集非空的图片地址
        for (int i = 0; i < jsonArray.size(); i++) {
            if (jsonArray.get(i) != null) {
                data_list.add(jsonArray.get(i).toString());
            }
        }
        int data_size = data_list.size();
        //不显示多余的小圆点
        for (int a = data_size; a < 4; a++) {
            // Hides the dots from index data_size up to 3. With 2 pictures, the third and fourth
            // dots are hidden. With 4 or more, none are, and pictures past the fourth have no dot.
            circles.get(a).setVisibility(View.GONE);
        }
    }

    // 加载数据显示
    private void displaydata() {
        //显示商品图片
        vpPicOfDetail.setAdapter(new InnerPagerAdapter());
        //显示积分信息
        tvMySurplusScore.setText("" + user.getScore());
    }

    private void setlistener() {
        //页面空间监听添加
        btnCommit.setOnClickListener(this);
        layoutMyScore.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        // Every view here, and the popup icons later, route to this activity's onClick, where the
        // view id selects the action.
        tvGoToProductdetails.setOnClickListener(this);
        //图片page监听
        vpPicOfDetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 3 blacken dots 1 to 4 and gray the rest. A fifth or later page
                // falls to default and leaves the dots as they were.
                switch (position) {
                    case 0:
                        civLittlePoint1.setImageResource(R.mipmap.point_black);
                        civLittlePoint2.setImageResource(R.mipmap.point_gray);
                        civLittlePoint3.setImageResource(R.mipmap.point_gray);
                        civLittlePoint4.setImageResource(R.mipmap.point_gray);
                        break;
                    case 1:
                        civLittlePoint1.setImageResource(R.mipmap.point_gray);
                        civLittlePoint2.setImageResource(R.mipmap.point_black);
                        civLittlePoint3.setImageResource(R.mipmap.point_gray);
                        civLittlePoint4.setImageResource(R.mipmap.point_gray);
                        break;
                    case 2:
                        civLittlePoint1.setImageResource(R.mipmap.point_gray);
                        civLittlePoint2.setImageResource(R.mipmap.point_gray);
                        civLittlePoint3.setImageResource(R.mipmap.point_black);
                        civLittlePoint4.setImageResource(R.mipmap.point_gray);
                        break;
                    case 3:
                        civLittlePoint1.setImageResource(R.mipmap.point_gray);
                        civLittlePoint2.setImageResource(R.mipmap.point_gray);
                        civLittlePoint3.setImageResource(R.mipmap.point_gray);
                        civLittlePoint4.setImageResource(R.mipmap.point_black);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 控件点击事件回调方法重写
    @Override
    public void onClick(View v) {
        Intent intent;
        // Popup ids are handled in the same switch as the page's views, because showPopupWindow
        // registers this activity as their listener too.
        switch (v.getId()) {
            case R.id.find_action_details_back:
                finish();
                break;
            //顶部分享按钮
            case R.id.find_action_share_iv:
                shareForFrends(this);
                break;
            //产品详情跳转
            case R.id.findfragment_action_goods_details_goto_tv:
                intent = new Intent(this, FindGoodsDetailActivity.class);
                Bundle bundle2 = new Bundle();
                // Passes the item's detail image path under "detail", which
                // FindGoodsDetailActivity reads back with getString.
                bundle2.putSerializable("detail", scoreGoodsInfo.getDetail());
                intent.putExtras(bundle2);
                startActivity(intent);
                break;
            //点击我的积分布局,跳转到积分明细
            case R.id.find_action_my_score_layout:
                intent = new Intent(this, IntegralActivity.class);
                startActivity(intent);
                break;
            //立即兑换
            case R.id.find_action_detail_commit_btn:
                // Both scores are strings parsed as doubles, so both must be numeric. For example,
                // 120 against a price of 100 opens FindOrderActivity, and 80 shows the shortage
                // toast. An equal score is enough to proceed.
                if (Double.parseDouble(user.getScore()) >= Double.parseDouble(scoreGoodsInfo.getScore())) {
                    intent = new Intent(this, FindOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole item goes on under the same "goods" key this screen was started
                    // with.
                    bundle.putSerializable("goods", scoreGoodsInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    showToast("积分不足");
                }
                break;
            //分享
            case R.id.share_poppuwindow_pengyouquan_iv:   //朋友圈
                // Each platform branch builds the same share from shareInfo and the bundled share
                // image, differing only in SHARE_MEDIA, and then closes the popup.
                UMImage umImage4 = new UMImage(FindActionDetailActivity.this, R.mipmap.share);
                new ShareAction(FindActionDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                        .withTitle(shareInfo.getTitle())
                        .withText(shareInfo.getContent())
                        .withMedia(umImage4)
                        .withTargetUrl(shareInfo.getLink())
                        .setCallback(umShareListener)
                        .share();
                // The popup is dismissed as soon as share() is called, without waiting for
                // umShareListener.
                mPopWindow.dismiss();
                break;
            case R.id.share_poppuwindow_weixin_iv:  //微信好友
                UMImage umImage2 = new UMImage(FindActionDetailActivity.this, R.mipmap.share);
                new ShareAction(FindActionDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                        .withTitle(shareInfo.getTitle())
                        .withText(shareInfo.getContent())
                        .withMedia(umImage2)
                        .withTargetUrl(shareInfo.getLink())
                        .setCallback(umShareListener)
                        .share();
                mPopWindow.dismiss();
                break;
            case R.id.share_poppuwindow_qq_iv:  //QQ好友
                UMImage umImage1 = new UMImage(FindActionDetailActivity.this, R.mipmap.share);
                new ShareAction(FindActionDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)//传入平台
                        .withTitle(shareInfo.getTitle())
                        .withText(shareInfo.getContent())
                        .withMedia(umImage1)
                        .withTargetUrl(shareInfo.getLink())
                        .setCallback(umShareListener)
                        .share();
                mPopWindow.dismiss();
                break;
            case R.id.share_poppuwindow_weibo_iv:  //微博
                UMImage umImage3 = new UMImage(FindActionDetailActivity.this, R.mipmap.share);
                new ShareAction(FindActionDetailActivity.this).setPlatform(SHARE_MEDIA.SINA)//传入平台
                        .withTitle(shareInfo.getTitle())
                        .withText(shareInfo.getContent())
                        .withMedia(umImage3)
                        .withTargetUrl(shareInfo.getLink())
                        .setCallback(umShareListener)
                        .share();
                mPopWindow.dismiss();
                break;
            case R.id.share_poppuwindow_share_cancel:   //取消
                // Closes the popup without sharing anything.
                mPopWindow.dismiss();
                break;
            default:
                break;
        }
    }

    //    分享结果回调
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    //    分享弹出窗口
    private void showPopupWindow() {
        //获取弹出窗口视图
        View contentView = LayoutInflater.from(this).inflate(R.layout.sharepopupwindow, null);
        //创建pop
        mPopWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentView);
        //获取popupwindow下的控件变量
        ImageView ivqq = (ImageView) contentView.findViewById(R.id.share_poppuwindow_qq_iv);
        ImageView ivweixin = (ImageView) contentView.findViewById(R.id.share_poppuwindow_weixin_iv);
        ImageView ivweibo = (ImageView) contentView.findViewById(R.id.share_poppuwindow_weibo_iv);
        ImageView ivpengyouquan = (ImageView) contentView.findViewById(R.id.share_poppuwindow_pengyouquan_iv);
        TextView tvcancel = (TextView) contentView.findViewById(R.id.share_poppuwindow_share_cancel);
        //设置控件监听
        ivqq.setOnClickListener(this);
        ivweixin.setOnClickListener(this);
        ivweibo.setOnClickListener(this);
        ivpengyouquan.setOnClickListener(this);
        tvcancel.setOnClickListener(this);
        //获取activity父布局
        View rootview = getWindow().getDecorView();
        // The animation style is set before showAtLocation, because PopupWindow applies a style
        // change only on the next show or update.
        mPopWindow.setAnimationStyle(R.style.popupwindow_share_anim_style);
        // Centered over the activity's decor view with no offset.
        mPopWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    // 重新回到界面时刷新数据
    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads the user and item and rebuilds data_list rather than appending to it, so pages
        // are not duplicated on return.
        initData();
        displaydata();
        // Resets the dots to the first page to match the adapter that displaydata has just set.
        civLittlePoint1.setImageResource(R.mipmap.point_black);
        civLittlePoint2.setImageResource(R.mipmap.point_gray);
        civLittlePoint3.setImageResource(R.mipmap.point_gray);
        civLittlePoint4.setImageResource(R.mipmap.point_gray);
    }

    /**
     * 邀请好友分享，未绑定邀请码时先弹出绑定对话框
     */
    private void shareForFrends(final Context context) {
        // The user is reloaded on each tap, so a code bound since the last load goes straight to
        // the share popup. A null and an empty code both count as unbound.
        user = MyApplication.getLoginUserInfo();
        String mCode = user.getUpInviteCode();
        if (mCode == null || mCode.equals("")) {
            //获取弹出对话框视图
            View view = getLayoutInflater().inflate(R.layout.dialog_join, null);
            ImageView dialogForkIv = (ImageView) view.findViewById(R.id.join_dialog_fork_iv);
            dialogCodeEt = (EditText) view.findViewById(R.id.join_dialog_invitcode_et);
            ImageView dialogScanIv = (ImageView) view.findViewById(R.id.join_dialog_invitecode_scan_iv);
            final TextView dialogMsgTv = (TextView) view.findViewById(R.id.join_dialog_msg_tv);
            Button dialogSureBtn = (Button) view.findViewById(R.id.join_dialog_sure_btn);
            Button dialogCancelBtn = (Button) view.findViewById(R.id.join_dialog_cancel_btn);
            //初始化对话框
            AlertDialog.Builder joinBuilder = new AlertDialog.Builder(context);
            // The dialog is not cancelable by Back or an outside touch, so only the fork icon, the
            // cancel button or a successful bind closes it.
            joinBuilder.setView(view).setCancelable(false);
            joinDialog = joinBuilder.create();
            joinDialog.show();
            //叉叉监听
            dialogForkIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    joinDialog.cancel();
                }
            });
            //二维码扫描按钮监听
            dialogScanIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //运行时权限处理6.0以上(相机权限许可)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (PermissionHelper.hasPermissions(getApplication(), Manifest.permission.CAMERA)) {
                            // Uses request code 0. onActivityResult ignores the code and treats
                            // any OK result as scanned text.
                            startActivityForResult(new Intent(FindActionDetailActivity.this, CaptureActivity.class), 0);
                        } else {
                            // The helper is kept in mHelper so onRequestPermissionsResult can
                            // forward the system's answer to it.
                            mHelper = new PermissionHelper(FindActionDetailActivity.this);
                            mHelper.requestPermissions("艾尚云仓需要访问你的相机，请允许。"
                                    , new PermissionHelper.PermissionListener() {
                                        @Override
                                        public void doAfterGrand(String... permission) {
                                            startActivityForResult(new Intent(FindActionDetailActivity.this, CaptureActivity.class), 0);

                                        }

                                        @Override
                                        public void doAfterDenied(String... permission) {
                                            Toast.makeText(FindActionDetailActivity.this, "无法使用摄像头,请检查艾尚云仓是否有访问摄像头的权限", Toast.LENGTH_SHORT).show();
                                        }
                                    }, Manifest.permission.CAMERA);
                        }
                    } else {    //6.0以下开启二维码扫描
                        startActivityForResult(new Intent(FindActionDetailActivity.this, CaptureActivity.class), 0);
                    }
                }
            });
            //确定按钮监听
            dialogSureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //非空判断
                    String invitCode = dialogCodeEt.getText().toString();
                    // Empty input shows a toast and sends nothing. Otherwise the text is posted as
                    // the single parameter "inviteCode".
                    if (invitCode != null && !invitCode.equals("")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("inviteCode", invitCode);
                        HomeHttpNet.post(context, "http://203.0.113.10:8080/api/profile/bind", map, new HomeCallBack() {
                            @Override
                            public void setBindCode(BindCodeInfo bindCodeInfo) {
                                super.setBindCode(bindCodeInfo);
                                // Code 200 means the code is bound: the user is reloaded so the
                                // new code is seen on the next tap, the dialog closes and the
                                // share popup opens. Any other code shows the server's message
                                // inside the still-open dialog, so the user can retry.
                                if (bindCodeInfo.getCode() == 200) {  //绑定成功
                                    MyApplication.setLoginUserInfo();
                                    user = MyApplication.getLoginUserInfo();
                                    joinDialog.cancel();
                                    showPopupWindow();
                                } else {
                                    dialogMsgTv.setVisibility(View.VISIBLE);    //显示错误信息
                                    dialogMsgTv.setText(bindCodeInfo.getMsg());
                                }
                            }
                        });
                    } else {
                        showToast("请输入邀请码");
                    }
                }
            });
            //取消按钮监听
            dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    joinDialog.cancel();
                }
            });
        } else {    //已经绑定过代理
            showPopupWindow();
        }
    }

    //二维码扫描回调方法
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is used. The scanner returns its text under the extra "result".
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            // Writes into the input of the most recently built bind dialog.
            dialogCodeEt.setText(scanResult);   //将扫描码传递到输入框
        }
    }

    // 底图加载适配器
    class InnerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Gives one page per stored picture path. An empty list gives a pager with no pages.
            return data_list.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView img = new ImageView(getBaseContext());
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            // Always true here, since initData drops null entries. The view is attached only when
            // a path exists.
            if (data_list.get(position) != null) {
                // Each relative path is joined to the server base address.
                // DiskCacheStrategy.SOURCE keeps the original download in Glide's disk cache.
                Glide.with(FindActionDetailActivity.this)
                        .load("http://203.0.113.10:8080/" + data_list.get(position))
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(img);
                container.addView(img);
            }
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object is the view that instantiateItem added, so it can be removed
            // directly.
            container.removeView((View) object);
        }
    }
}
