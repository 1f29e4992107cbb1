/*
 * Fills a read-only profile screen from the user cached by MyApplication.getLoginUserInfo; no
 * request is made for the text fields. With no cached user, every view keeps what the layout gives
 * it. The avatar path is joined to the server base address and loaded with Glide, with the logo as
 * fallback, and the level code is turned into a display name.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.entity.User;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.util.PhoneMiddleHideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人信息：显示缓存的登录用户的头像、昵称、手机号、等级和邀请码
 */
public class UserActivity extends BaseActivity implements View.OnClickListener {

    private TextView backTv;
    private CircleImageView avatarCiv;
    private TextView nicknameTv;
    private TextView phoneTv;
    private TextView levelTv;
    private TextView inviteCodeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        initView();
        initData();
    }

    private void initView() {
        backTv = (TextView) findViewById(R.id.user_back_tv);
        avatarCiv = (CircleImageView) findViewById(R.id.user_avatar_civ);
        nicknameTv = (TextView) findViewById(R.id.user_nickname_tv);
        phoneTv = (TextView) findViewById(R.id.user_phone_tv);
        levelTv = (TextView) findViewById(R.id.user_level_tv);
        inviteCodeTv = (TextView) findViewById(R.id.user_invite_code_tv);

        backTv.setOnClickListener(this);
    }

    private void initData() {
        User user = MyApplication.getLoginUserInfo();
        if (user == null) {
            return;
        }
        // A null or empty avatar shows the logo directly with no load; otherwise the logo is the
        // placeholder while Glide fetches the image.
        if (user.getAvatar() != null && !user.getAvatar().isEmpty()) {
            // DiskCacheStrategy.SOURCE keeps the downloaded original on disk, and dontAnimate sets
            // the image without a fade-in.
            Glide.with(this).load("http://203.0.113.10:8080/" + user.getAvatar()).placeholder(R.mipmap.logo).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(avatarCiv);
        } else {
            avatarCiv.setImageResource(R.mipmap.logo);
        }
        // A null nickname or invite code shows as empty text instead of the word null.
        nicknameTv.setText("昵称：" + (user.getNickName() == null ? "" : user.getNickName()));
        phoneTv.setText("手机号：" + PhoneMiddleHideUtil.hideTool(user.getPhone()));
        levelTv.setText("等级：" + levelName(user.getLevelName()));
        inviteCodeTv.setText("邀请码：" + (user.getInviteCode() == null ? "" : user.getInviteCode()));
    }

    /**
     * 等级的中文名称
     */
    private String levelName(String level) {
        // A missing level shows as an empty label.
        if (level == null) {
            return "";
        }
        switch (level) {
            case "NORMAL":
                return "普通用户";
            case "MEMBER":
                return "会员";
            case "VIP1":
                return "初级云商";
            case "VIP2":
                return "高级云商";
            case "VIP3":
                return "精英云商";
            default:
                // Example: "VIP2" shows 高级云商, while an unlisted code such as "VIP4" is shown as it
                // is.
                return level;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_back_tv:
                finish();
                break;
            default:
                break;
        }
    }
}
