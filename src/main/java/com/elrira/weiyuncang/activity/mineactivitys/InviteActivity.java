/*
 * Shows the invite screen: an invite ranking list, a local help page, and one invite button whose
 * action depends on whether the user has bound an upline invite code. At creation the profile is
 * fetched, and its upline code is passed through the handler into mCode. A tap on the button opens
 * the share popup when mCode is non-empty. Otherwise it opens a join dialog where a code can be
 * typed or scanned with the camera, and then bound. A successful bind stores the code in mCode and
 * opens the share popup, so later taps go straight to sharing. The share icons in the popup reuse
 * this activity's onClick, so one switch handles the back button, the invite button and every
 * share target.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.adapter.MineInviteAdapter;
import com.elrira.weiyuncang.bean.BindCodeInfo;
import com.elrira.weiyuncang.bean.MineInviteInInfo;
import com.elrira.weiyuncang.bean.MineInviteInfo;
import com.elrira.weiyuncang.bean.UserInfo;
import com.elrira.weiyuncang.entity.ShareInfo;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.net.home.MineInviteInData;
import com.elrira.weiyuncang.permission.PermissionHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout mBack;
    private TextView mTtitle;
    /**
     * Taken from MyApplication in initView; each share case reads its title, text and link.
     */
    private ShareInfo shareInfo;
    /**
     * Upline invite code; non-empty means bound. Set by the handler from the profile reply and by
     * a successful bind.
     */
    private String mCode;
    /**
     * Replaced by a new window on every showPopupWindow call; the share cases dismiss whichever
     * one was made last.
     */
    private PopupWindow mPopWindow;
    private TextView inviteTv;
    private RecyclerView recyclerView;
    private WebView webView;

    /**
     * The join-dialog fields below are reassigned each time the dialog is built in onClick, and
     * the listeners and onActivityResult use the latest set.
     */
    private Dialog joinDialog;// 加入团队的弹框
    private AlertDialog.Builder joinBuilder;// dialog的构造器对象
    private ImageView dialogForkIv;// X号的点击关闭
    private EditText dialogCodeEt;// 邀约码
    private TextView dialogMsgTv;// 邀请码提示文字
    private Button dialogSureBtn;// 确认
    private Button dialogCancelBtn;// 取消
    /**
     * Text last read from dialogCodeEt when confirm was pressed; copied into mCode once the bind
     * succeeds.
     */
    private String invitCode;// 邀请码

    /**
     * Created only when the scan tap has to ask for camera permission, so it stays null until
     * then.
     */
    PermissionHelper mHelper;

    /**
     * Passes permission results to mHelper so it can call doAfterGrand or doAfterDenied; if no
     * request was made through it, the result is dropped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (mHelper != null) {
            mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 接收上级邀请码的消息
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // judgeCode sends what 1 with the upline code as obj; that is the only message this
            // handler gets here. Until it arrives mCode is null, so a tap on the invite button
            // before then opens the join dialog.
            if (msg.what == 1) {
                mCode = (String) msg.obj;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // judgeCode runs first so the code lookup starts early. gainInvite follows initView
        // because its callback sets the adapter on recyclerView, which initView assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_invite);
        judgeCode();
        initView();
        gainInvite();
    }


    private void initView() {
        shareInfo = MyApplication.getShareInfo();
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        inviteTv = (TextView) findViewById(R.id.mine_invite_tv);
        recyclerView = (RecyclerView) findViewById(R.id.mine_invite_recyclerview);
        webView = (WebView) findViewById(R.id.mine_invite_webview);

        mTtitle.setText("邀约");
        mBack.setOnClickListener(this);
        inviteTv.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The help text is a bundled asset loaded from the APK, not fetched from the server.
        webView.loadUrl("file:///android_asset/invite.html");
    }

    /**
     * 我的邀约
     */
    private void gainInvite() {

        // Fetches the invite ranking; the overridden setMineInvite is the callback HomeCallBack
        // uses for this reply.
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/cash/proxy/rankinglist", new HomeCallBack() {
            @Override
            public void setMineInvite(MineInviteInfo mineInviteInfo) {
                super.setMineInvite(mineInviteInfo);
                    // Only code 200 fills the list. Any other code leaves the RecyclerView without
                    // an adapter and shows the server's message.
                    if(mineInviteInfo.getCode() == 200){
                        // MineInviteInData.dataTool turns the reply data into the row list the
                        // adapter takes.
                        List<MineInviteInInfo> detailInList = MineInviteInData.dataTool(mineInviteInfo.getData());
                        MineInviteAdapter adapter = new MineInviteAdapter(getApplicationContext(),detailInList);
                        recyclerView.setAdapter(adapter);
                    }else{
                        showToast(mineInviteInfo.getMsg());
                    }

            }
        });
    }

    /**
     * 判断是否已绑定上级邀请码
     */
    private void judgeCode() {
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/profile/get", new HomeCallBack() {
            @Override
            public void setUserInfo(UserInfo userInfo) {
                super.setUserInfo(userInfo);
                // The code goes into the handler message as it is, so an absent code leaves mCode
                // null or empty and the button takes the join branch.
                String code = userInfo.getUpInviteCode();
                Message message = new Message();
                message.what = 1;
                message.obj = code;
                handler.sendMessage(message);

            }
        });
    }

    @Override
    public void onClick(View v) {
        UMImage image;
        switch (v.getId()) {
            case R.id.mine_invite_tv:
                // Both null and "" count as not bound.
                if (mCode!=null&&!mCode.equals("")){
                    showPopupWindow();
                }else {
                    // 加入团队
                    View view = LayoutInflater.from(this).inflate(R.layout.dialog_join, null);
                    dialogForkIv = (ImageView) view.findViewById(R.id.join_dialog_fork_iv);
                    dialogCodeEt = (EditText) view.findViewById(R.id.join_dialog_invitcode_et);
                    ImageView dialogScanIv = (ImageView) view.findViewById(R.id.join_dialog_invitecode_scan_iv);
                    dialogMsgTv = (TextView) view.findViewById(R.id.join_dialog_msg_tv);
                    dialogSureBtn = (Button) view.findViewById(R.id.join_dialog_sure_btn);
                    dialogCancelBtn = (Button) view.findViewById(R.id.join_dialog_cancel_btn);
                    // 创建一个AlertDialog对象
                    joinBuilder = new AlertDialog.Builder(this);
                    // setCancelable(false) keeps back presses and outside taps from closing the
                    // dialog; only the X, cancel, or a successful bind close it.
                    joinBuilder.setView(view).setCancelable(false);
                    joinDialog = joinBuilder.create();
                    joinDialog.show();

                    // X号的点击事件
                    dialogForkIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            joinDialog.cancel();
                        }
                    });

                    // 扫一扫的点击事件
                    dialogScanIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Below API 23 the camera permission is granted at install time, so
                            // the scanner opens directly; from 23 on it must be checked at
                            // runtime.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                //判断是否有相应的权限
                                if (PermissionHelper.hasPermissions(InviteActivity.this.getApplication(), Manifest.permission.CAMERA)) {
                                    Intent intent = new Intent(InviteActivity.this, CaptureActivity.class);
                                    // Request code 0. onActivityResult does not check it and puts
                                    // the scanner's "result" extra into the code field.
                                    startActivityForResult(intent, 0);
                                } else {
                                    // Stored in a field so onRequestPermissionsResult can forward
                                    // the system's answer to this helper.
                                    mHelper = new PermissionHelper(InviteActivity.this);
                                    mHelper.requestPermissions("艾尚云仓需要访问你的相机，请允许。", new PermissionHelper.PermissionListener() {
                                        @Override
                                        public void doAfterGrand(String... permission) {
                                            Intent intent = new Intent(InviteActivity.this, CaptureActivity.class);
                                            startActivityForResult(intent, 0);
                                        }

                                        @Override
                                        public void doAfterDenied(String... permission) {
                                            Toast.makeText(InviteActivity.this, "无法使用摄像头,请检查艾尚云仓是否有访问摄像头的权限", Toast.LENGTH_SHORT).show();
                                        }
                                    }, Manifest.permission.CAMERA);


                                }
                            } else {
                                Intent intent = new Intent(InviteActivity.this, CaptureActivity.class);
                                startActivityForResult(intent, 0);
                            }

                        }
                    });

                    // 确定按钮的点击事件
                    dialogSureBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            invitCode = dialogCodeEt.getText().toString();
                            // An empty field shows a toast and sends nothing.
                            if (invitCode == null || invitCode.equals("")) {
                                showToast("请输入邀约码");
                            } else {
                                Map<String, String> map = new HashMap<>();
                                // The bind request sends the code under the key "inviteCode".
                                map.put("inviteCode", invitCode);
                                HomeHttpNet.post(InviteActivity.this, "http://203.0.113.10:8080/api/profile/bind", map, new HomeCallBack() {
                                    @Override
                                    public void setBindCode(BindCodeInfo bindCodeInfo) {
                                        super.setBindCode(bindCodeInfo);
                                        // On 200 the code becomes mCode, the join dialog closes,
                                        // and sharing opens right away. Any other code keeps the
                                        // dialog open and shows the server message inside it under
                                        // the field.
                                        if (bindCodeInfo.getCode() == 200) {
                                            mCode = invitCode;
                                            joinDialog.cancel();
                                            showPopupWindow();
                                        } else {
                                            dialogMsgTv.setVisibility(View.VISIBLE);
                                            dialogMsgTv.setText(bindCodeInfo.getMsg());
                                        }
                                    }
                                });
                            }

                        }
                    });

                    // 取消按钮的点击事件
                    dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            joinDialog.cancel();
                        }
                    });
                }
                break;
            case R.id.activity_back:
                finish();
                break;
            // 朋友圈
            case R.id.share_poppuwindow_pengyouquan_iv:
                // The four share cases differ only in the SHARE_MEDIA target. Each uses the
                // bundled share image, the title, text and link from shareInfo, and
                // umShareListener as callback, then closes the popup.
                image = new UMImage(this, R.mipmap.share);
                new ShareAction(InviteActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withTitle(shareInfo.getTitle())
                        .withText(shareInfo.getContent())
                        .withMedia(image)
                        .withTargetUrl(shareInfo.getLink())
                        .setCallback(umShareListener)
                        .share();
                // mPopWindow is set here, because these share views get this listener only in
                // showPopupWindow, which creates the window first.
                mPopWindow.dismiss();
                break;
            // 微信
            case R.id.share_poppuwindow_weixin_iv:
                image = new UMImage(this, R.mipmap.share);
                new ShareAction(InviteActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withTitle(shareInfo.getTitle())
                        .withText(shareInfo.getContent())
                        .withMedia(image)
                        .withTargetUrl(shareInfo.getLink())
                        .setCallback(umShareListener)
                        .share();
                mPopWindow.dismiss();
                break;
            // QQ
            case R.id.share_poppuwindow_qq_iv:
                image = new UMImage(this, R.mipmap.share);
                new ShareAction(InviteActivity.this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withTitle(shareInfo.getTitle())
                        .withText(shareInfo.getContent())
                        .withMedia(image)
                        .withTargetUrl(shareInfo.getLink())
                        .setCallback(umShareListener)
                        .share();
                mPopWindow.dismiss();
                break;
            // 微博
            case R.id.share_poppuwindow_weibo_iv:
                image = new UMImage(this, R.mipmap.share);
                new ShareAction(InviteActivity.this)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withTitle(shareInfo.getTitle())
                        .withText(shareInfo.getContent())
                        .withMedia(image)
                        .withTargetUrl(shareInfo.getLink())
                        .setCallback(umShareListener)
                        .share();
                mPopWindow.dismiss();
                break;
            // 取消
            case R.id.share_poppuwindow_share_cancel:
                mPopWindow.dismiss();
                break;
        }
    }

    // 友盟的回调接口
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
     * 展示分享的窗口
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.sharepopupwindow, null);
        // MATCH_PARENT in both directions with focusable true makes the popup cover the whole
        // screen and take touches and the back key until it is dismissed.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentView);
        // 控件的初始化
        ImageView ivqq = (ImageView) contentView.findViewById(R.id.share_poppuwindow_qq_iv);
        ImageView ivweixin = (ImageView) contentView.findViewById(R.id.share_poppuwindow_weixin_iv);
        ImageView ivweibo = (ImageView) contentView.findViewById(R.id.share_poppuwindow_weibo_iv);
        ImageView ivpengyouquan = (ImageView) contentView.findViewById(R.id.share_poppuwindow_pengyouquan_iv);
        TextView tvcancel = (TextView) contentView.findViewById(R.id.share_poppuwindow_share_cancel);

        // 注册点击事件
        ivqq.setOnClickListener(this);
        ivweixin.setOnClickListener(this);
        ivweibo.setOnClickListener(this);
        ivpengyouquan.setOnClickListener(this);
        tvcancel.setOnClickListener(this);

        View rootview = getWindow().getDecorView();
        mPopWindow.setAnimationStyle(R.style.popupwindow_share_anim_style);
        // Anchored on the decor view and centered with zero offset, with the window's enter and
        // exit animation style.
        mPopWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled scan leaves the field unchanged.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            // 显示到EditText上
            dialogCodeEt.setText(result);
        }
    }
}
