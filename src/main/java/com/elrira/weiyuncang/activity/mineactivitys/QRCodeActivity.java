/*
 * Shows the logged-in user's invite card: name, avatar, invite code and a QR code made from that
 * code, all read from MyApplication.getLoginUserInfo() in initData after initView has bound the
 * views. The copy icon puts the code on the clipboard, the rules text opens InviteHelpActivity,
 * and the invite button goes through shareForFrends. When the user has no upline invite code, that
 * method first shows a binding dialog whose code can be typed or scanned with CaptureActivity,
 * posts it, and opens the share popup only on success; otherwise the popup opens directly. A
 * single onClick serves both the activity's views and the popup's share icons.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.encoding.EncodingUtils;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.bean.BindCodeInfo;
import com.elrira.weiyuncang.entity.User;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.permission.PermissionHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 邀请码二维码界面
 */
public class QRCodeActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout mBack;//左上角返回图标
    private TextView nameTv;//名字
    private TextView inviteCodeTv;//邀请码
    private ImageView iconIv;//邀请码的二维码
    private CircleImageView avatarIv;//用户头像
    private ImageView fuzhiIv;//复制图标
    private Button inviteBtn;
    private TextView guizhetv;
    /**
     * Rebuilt by showPopupWindow on every call; the share-icon cases in onClick dismiss it.
     */
    private PopupWindow mPopWindow;
    /**
     * Set when the bind dialog is built in shareForFrends; onActivityResult writes the scanned
     * code into it.
     */
    private EditText dialogCodeEt;
    /**
     * Re-read from MyApplication in shareForFrends and again after a successful bind.
     */
    private User user;

    /**
     * Created only when the camera permission is missing, so it stays null until then.
     */
    PermissionHelper mHelper;

    /**
     * Forwards permission results to the helper that asked for them, so its grant or deny listener
     * runs; with no helper yet, results are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (mHelper != null) {
            mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        // initView must run first, because initData writes into the views it looks up.
        initView();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A non-empty nickname is shown as is; otherwise the phone number is shown with part of it
        // masked.
        if (MyApplication.getLoginUserInfo().getNickName() != null && !MyApplication.getLoginUserInfo().getNickName().isEmpty()) {
            nameTv.setText(MyApplication.getLoginUserInfo().getNickName());
        } else {
            StringBuilder sb = new StringBuilder(MyApplication.getLoginUserInfo().getPhone());
            // replace(3, 7) swaps the characters at indexes 3 to 6 for four asterisks, e.g.
            // 12345678901 becomes 123****8901.
            sb.replace(3, 7, "****");
            nameTv.setText(sb.toString());
        }
        // Appending an empty string turns the invite code into text for setText.
        inviteCodeTv.setText(MyApplication.getLoginUserInfo().getInviteCode() + "");
        //设置用户头像
        Glide.with(this)
                .load("http://203.0.113.10:8080/" + MyApplication.getLoginUserInfo().getAvatar())
                .placeholder(R.mipmap.logo)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GlideDrawable>() {
                    // The avatar path from the user info is appended to the server base address,
                    // and the loaded drawable is set on the CircleImageView by hand in this
                    // callback.
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        avatarIv.setImageDrawable(resource);
                    }
                });
        //设置用户的二维码,使用Glide
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //将文本转化为二维码的图片并压缩
        EncodingUtils
                .createQRCode(MyApplication.getLoginUserInfo().getInviteCode(), 200, 200, null)
                .compress(Bitmap.CompressFormat.PNG, 100, baos);
        // The invite code is encoded as a 200×200 QR bitmap and written out as PNG bytes; PNG is
        // lossless, so the quality of 100 has no effect.
        byte[] bytes = baos.toByteArray();
        // Glide is bound to the application context here, so this load is not tied to the
        // activity's lifecycle.
        Glide.with(getApplication()).load(bytes).into(iconIv);
    }

    /**
     * 初始化View
     */
    private void initView() {
        mBack = (RelativeLayout) findViewById(R.id.qrcode_back);
        nameTv = (TextView) findViewById(R.id.qr_name_tv);
        inviteCodeTv = (TextView) findViewById(R.id.qr_invitecode_tv);
        iconIv = (ImageView) findViewById(R.id.qr_icon_iv);
        avatarIv = (CircleImageView) findViewById(R.id.qr_avatar_iv);
        fuzhiIv = (ImageView) findViewById(R.id.qrcode_fuzhi);
        inviteBtn = (Button) findViewById(R.id.qrcode_yaoqing_btn);
        guizhetv = (TextView) findViewById(R.id.qrcode_guizhe_tv);

        // All four views share this activity as their listener, and onClick tells them apart by
        // id.
        guizhetv.setOnClickListener(this);
        inviteBtn.setOnClickListener(this);
        fuzhiIv.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qrcode_back:
                finish();
                break;
            case R.id.qrcode_fuzhi:
                // Above HONEYCOMB the code is stored as a plain-text ClipData labelled ISCC;
                // otherwise the older setText call on the clipboard is used.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager c = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                    c.setPrimaryClip(ClipData.newPlainText("ISCC", inviteCodeTv.getText()));
                } else {
                    ClipboardManager c = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                    c.setText(inviteCodeTv.getText());
                }
                Toast toast = Toast.makeText(getApplication(), "复制成功，可以发给朋友们了。", Toast.LENGTH_SHORT);
                toast.show();
                break;
            case R.id.qrcode_yaoqing_btn:
                // This activity is the Context that later builds the bind dialog and posts the
                // bind request.
                shareForFrends(this);
                break;
            case R.id.qrcode_guizhe_tv:
                startActivity(new Intent().setClass(getApplicationContext(), InviteHelpActivity.class));
                break;
        /*
        分享界面中各个分享图标的点击事件
         */
            case R.id.share_poppuwindow_pengyouquan_iv:
                // The four share cases differ only in platform: each shares the bundled share
                // image with the title, text and link held in MyApplication.shareInfo, reports to
                // umShareListener, and closes the popup. These ids live in the popup's view, so
                // mPopWindow is already set when they fire.
                UMImage umImage4 = new UMImage(this, R.mipmap.share);
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withTitle(MyApplication.shareInfo.getTitle())
                        .withText(MyApplication.shareInfo.getContent())
                        .withMedia(umImage4)
                        .withTargetUrl(MyApplication.shareInfo.getLink())
                        .setCallback(umShareListener).share();
                mPopWindow.dismiss();
                break;
            case R.id.share_poppuwindow_weixin_iv:
                UMImage umImage3 = new UMImage(this, R.mipmap.share);
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withTitle(MyApplication.shareInfo.getTitle())
                        .withText(MyApplication.shareInfo.getContent())
                        .withMedia(umImage3)
                        .withTargetUrl(MyApplication.shareInfo.getLink())
                        .setCallback(umShareListener).share();
                mPopWindow.dismiss();
                break;
            case R.id.share_poppuwindow_qq_iv:
                UMImage umImage1 = new UMImage(this, R.mipmap.share);
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                        .withTitle(MyApplication.shareInfo.getTitle())
                        .withText(MyApplication.shareInfo.getContent())
                        .withMedia(umImage1)
                        .withTargetUrl(MyApplication.shareInfo.getLink())
                        .setCallback(umShareListener).share();
                mPopWindow.dismiss();
                break;
            case R.id.share_poppuwindow_weibo_iv:
                UMImage umImage2 = new UMImage(this, R.mipmap.share);
                new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
                        .withTitle(MyApplication.shareInfo.getTitle())
                        .withText(MyApplication.shareInfo.getContent())
                        .withMedia(umImage2)
                        .withTargetUrl(MyApplication.shareInfo.getLink())
                        .setCallback(umShareListener).share();
                mPopWindow.dismiss();
                break;
            // Cancel only closes the popup, without sharing.
            case R.id.share_poppuwindow_share_cancel:
                mPopWindow.dismiss();
                break;
        }
    }

    /*
    弹窗界面
     */
    private void showPopupWindow() {
        // A fresh content view and PopupWindow are built on each call; the window fills the screen
        // and is focusable (last constructor argument), so it takes touch and back-key input.
        View contentView = LayoutInflater.from(this).inflate(R.layout.sharepopupwindow, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentView);
        ImageView ivqq = (ImageView) contentView.findViewById(R.id.share_poppuwindow_qq_iv);
        ImageView ivweixin = (ImageView) contentView.findViewById(R.id.share_poppuwindow_weixin_iv);
        ImageView ivweibo = (ImageView) contentView.findViewById(R.id.share_poppuwindow_weibo_iv);
        ImageView ivpengyouquan = (ImageView) contentView.findViewById(R.id.share_poppuwindow_pengyouquan_iv);
        TextView tvcancel = (TextView) contentView.findViewById(R.id.share_poppuwindow_share_cancel);

        // The popup's icons route back to this activity's onClick, where their ids pick the share
        // platform.
        ivqq.setOnClickListener(this);
        ivweixin.setOnClickListener(this);
        ivweibo.setOnClickListener(this);
        ivpengyouquan.setOnClickListener(this);
        tvcancel.setOnClickListener(this);

        // The popup is shown centred with the share animation style, using a separately inflated
        // layout as the view passed to showAtLocation.
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_find_action_detail, null);
        mPopWindow.setAnimationStyle(R.style.popupwindow_share_anim_style);
        mPopWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * Callback given to every ShareAction in onClick; its result, error and cancel methods return
     * without doing anything.
     */
    private UMShareListener umShareListener = new UMShareListener() {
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

    /**
     * 分享给朋友
     */
    private void shareForFrends(final Context context) {
        // The user is re-read on each press, so a bind made earlier on this screen is picked up
        // and the dialog is skipped.
        user = MyApplication.getLoginUserInfo();
        String mCode = user.getUpInviteCode();
        // With no upline invite code the user must bind one before the share popup is offered.
        if (mCode == null || mCode.equals("")) {
            View view = getLayoutInflater().inflate(R.layout.dialog_join, null);
            ImageView dialogForkIv = (ImageView) view.findViewById(R.id.join_dialog_fork_iv);
            // Held in a field rather than a local so onActivityResult can fill it with a scanned
            // code.
            dialogCodeEt = (EditText) view.findViewById(R.id.join_dialog_invitcode_et);
            ImageView dialogScanIv = (ImageView) view.findViewById(R.id.join_dialog_invitecode_scan_iv);
            final TextView dialogMsgTv = (TextView) view.findViewById(R.id.join_dialog_msg_tv);
            Button dialogSureBtn = (Button) view.findViewById(R.id.join_dialog_sure_btn);
            Button dialogCancelBtn = (Button) view.findViewById(R.id.join_dialog_cancel_btn);

            AlertDialog.Builder join_builder = new AlertDialog.Builder(context);
            // Not cancelable, so back or an outside touch does not close it; only the close icon,
            // the cancel button or a successful bind do.
            join_builder.setView(view).setCancelable(false);
            final AlertDialog joinDialog = join_builder.create();
            joinDialog.show();
            //关闭
            dialogForkIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    joinDialog.cancel();
                }
            });
            //扫描二维码
            dialogScanIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Android6.0以上版本的权限管理
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (PermissionHelper.hasPermissions(getApplication(),
                                new String[]{Manifest.permission.CAMERA})) {
                            // Request code 0; the scanned text comes back through
                            // onActivityResult.
                            startActivityForResult(new Intent(QRCodeActivity.this, CaptureActivity.class), 0);
                        } else {
                            mHelper = new PermissionHelper(QRCodeActivity.this);
                            mHelper.requestPermissions("艾尚云仓需要访问你的相机，请允许。",
                                    new PermissionHelper.PermissionListener() {
                                        @Override
                                        public void doAfterGrand(String... permissions) {
                                            startActivityForResult(new Intent(QRCodeActivity.this,
                                                    CaptureActivity.class), 0);
                                        }

                                        @Override
                                        public void doAfterDenied(String... permissions) {
                                            Toast.makeText(QRCodeActivity.this, "无法使用摄像头,请检查艾尚云仓是否有访问摄像头的权限", Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    },
                                    Manifest.permission.CAMERA);
                        }
                    } else {
                        startActivityForResult(new Intent(QRCodeActivity.this, CaptureActivity.class), 0);
                    }
                }
            });

            //确认
            dialogSureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String invitCode = dialogCodeEt.getText().toString();
                    // An empty field shows a toast instead of sending a request.
                    if (invitCode != null && !invitCode.equals("")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("inviteCode", invitCode);
                        // The code is sent as the inviteCode form value, and the reply arrives as
                        // a BindCodeInfo in setBindCode.
                        HomeHttpNet.post(context, "http://203.0.113.10:8080/api/profile/bind", map, new HomeCallBack() {
                            @Override
                            public void setBindCode(BindCodeInfo bindCodeInfo) {
                                super.setBindCode(bindCodeInfo);
                                // Code 200 means the bind worked: MyApplication.setLoginUserInfo()
                                // is called before user is re-read, the dialog closes and the
                                // share popup opens. Any other code keeps the dialog open and
                                // shows the reply's msg in the hidden message view.
                                if (bindCodeInfo.getCode() == 200) {
                                    MyApplication.setLoginUserInfo();
                                    user = MyApplication.getLoginUserInfo();
                                    joinDialog.cancel();
                                    showPopupWindow();
                                } else {
                                    dialogMsgTv.setVisibility(View.VISIBLE);
                                    dialogMsgTv.setText(bindCodeInfo.getMsg());
                                }
                            }
                        });
                    } else {
                        showToast("请输入邀约码");
                    }
                }
            });
            //取消
            dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel closes the dialog without binding, so the share popup is not shown.
                    joinDialog.cancel();
                }
            });
        } else {
            showPopupWindow();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理扫描结果（在界面上显示）
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            dialogCodeEt.setText(scanResult);
        }
    }
}
