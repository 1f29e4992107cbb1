/*
 * Shows the signed-in user's profile screen: avatar, display name, score, coin and money balances,
 * a level badge, and a dot on the message icon when a newer notice exists. Creating the view binds
 * widgets, requests the profile, registers with EventBus and wires pull-to-refresh. Each profile
 * request comes from creation, resume, a pull-down or a "refteshData" event; it stores the
 * returned user in MyApplication.loginUserInfo, fills the widgets, stops the spinner, and on
 * success chains into the notice request. Taps on rows and icons open matching activities, with
 * coin purchase gated on the stored user's level.
 */
package com.elrira.weiyuncang.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.events.MyEvent;
import com.elrira.weiyuncang.activity.mineactivitys.GetMoneyActivity;
import com.elrira.weiyuncang.activity.mineactivitys.IntegralActivity;
import com.elrira.weiyuncang.activity.mineactivitys.InviteActivity;
import com.elrira.weiyuncang.activity.mineactivitys.MessageActivity;
import com.elrira.weiyuncang.activity.mineactivitys.MinePayActivity;
import com.elrira.weiyuncang.activity.mineactivitys.MinePayDetailsActivity;
import com.elrira.weiyuncang.activity.mineactivitys.OrderActivity;
import com.elrira.weiyuncang.activity.mineactivitys.PickActivity;
import com.elrira.weiyuncang.activity.mineactivitys.QRCodeActivity;
import com.elrira.weiyuncang.activity.mineactivitys.SettingActivity;
import com.elrira.weiyuncang.activity.mineactivitys.UserActivity;
import com.elrira.weiyuncang.activity.mineactivitys.XianjinActivity;
import com.elrira.weiyuncang.entity.User;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.person.PersonCallBack;
import com.elrira.weiyuncang.net.person.PersonHttpNet;
import com.elrira.weiyuncang.net.person.UserCallBack;
import com.elrira.weiyuncang.net.person.UserHttpNet;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人信息
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout integralLayout, brokerageLayout, orderLayout, payLayout,payDetailsLayout;// 积分 佣金 订单 云币交易
    private LinearLayout opickLayout;// 我的拣货
    /**
     * tishiIv is the badge over the message icon, and agentTv shows the level badge image chosen
     * in initdata.
     */
    private ImageView settingIv, messageIv, qrCodeIv, iconIv, agentTv,tishiIv;// 设置 消息 二维码 头像
    private TextView getMoneyTv, phoneTv, scoreTv, coinTv, moneyTv;// 提现 电话号码 佣金 云币
    private SwipeRefreshLayout refreshLayout;// 刷新
    private ScrollView scrollView;// 滑动
    private SwipeRefreshLayout.OnRefreshListener listener;// 刷新监听
    private RelativeLayout inviteLayout;// 我的邀请

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Widgets are bound before initdata and refresh run, because both use the fields set by
        // initview.
        View view = View.inflate(getActivity(), R.layout.fragment_mine, null);
        initview(view);
        initdata();
        // Each registration here is matched by the unregister in onDestroyView; EventBus rejects
        // registering an already registered subscriber, so the two must stay paired.
        EventBus.getDefault().register(this);
        refresh();


        return view;
    }


    /**
     * 下拉刷新
     */
    private void refresh() {
        // The listener is kept in a field so onEventMainThread can trigger the same reload without
        // a user gesture.
        listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initdata();
            }
        };
        refreshLayout.setOnRefreshListener(listener);
        if (scrollView != null) {
            // Pull-to-refresh is enabled only while the scroll view sits at its top (scrollY 0),
            // so dragging down inside scrolled content scrolls back instead of starting a reload.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (refreshLayout != null)
                        refreshLayout.setEnabled(scrollView.getScrollY() == 0);
                }
            });
        }
    }
    private void loadData() {
        // The "tishi" preference holds the id of the newest notice already seen; this method only
        // reads it.
        final SharedPreferences sp = getActivity().getSharedPreferences("tishi",getActivity().MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("pageId", "0");
        map.put("pageSize", "10");
        // Only the first page of up to ten notices is fetched, because only its first entry is
        // compared.
        PersonHttpNet.get("http://203.0.113.10:8080/api/notice/list", map, new PersonCallBack() {
            @Override
            public void onNoticeList(String message, Integer code, JSONObject jsonObject) {
                super.onNoticeList(message, code, jsonObject);
                final JSONObject jsonObject1 = jsonObject;
                // The badge is updated only for code 200 and a non-empty list; otherwise its
                // visibility is left unchanged.
                if (code.intValue() == 200&&jsonObject1.getJSONArray("notice.list").size()!=0)//消息里面有数据时候显示消息
                        if(jsonObject1.getJSONArray("notice.list").getJSONObject(0).getIntValue("id")>sp.getInt("tishi",-1)){
                            tishiIv.setVisibility(View.VISIBLE);
                        }else{
                              tishiIv.setVisibility(View.GONE);
                        }

                }
        });
    }





    /**
     * 获取当前用户信息
     */

    private void initdata() {
        // No parameters are sent, so the server identifies the user by whatever session
        // UserHttpNet attaches.
        UserHttpNet.get("http://203.0.113.10:8080/api/profile/get",null,new UserCallBack(){

            @Override
            public void onGetcomebackdata(String message, String code, User loginUserInfo) {
                super.onGetcomebackdata(message, code, loginUserInfo);
                // The response can arrive after the fragment has left its activity; returning
                // early avoids using a null context for Glide and toasts.
                if (getActivity() == null) {
                    return;
                }
                if (code.equals("200")) {
                    // The fresh user is stored globally before any widget is filled, and the
                    // following reads go through MyApplication.getLoginUserInfo.
                    MyApplication.loginUserInfo = loginUserInfo;
                    // The avatar path is appended to the server base; the logo shows until loading
                    // finishes, SOURCE caches the original downloaded data, and the SimpleTarget
                    // sets the drawable on iconIv by hand.
                    Glide.with(getActivity()).load("http://203.0.113.10:8080/" + MyApplication.getLoginUserInfo().getAvatar()).placeholder(R.mipmap.logo).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            iconIv.setImageDrawable(resource);
                        }
                    });
                    // Without a nickname the phone number is shown masked, which requires at least
                    // seven characters.
                    if (MyApplication.getLoginUserInfo().getNickName() == null || MyApplication.getLoginUserInfo().getNickName().isEmpty()) {
                        StringBuilder stringBuilder = new StringBuilder(MyApplication.getLoginUserInfo().getPhone());
                        // Characters at indexes 3 to 6 become four asterisks, so an 11-digit
                        // number keeps its first three and last four digits.
                        stringBuilder.replace(3, 7, "****");
                        phoneTv.setText(stringBuilder.toString());
                    } else {
                        phoneTv.setText(MyApplication.getLoginUserInfo().getNickName());
                    }
                    // A null value shows as "0", and the empty-string prefix turns the value into
                    // text so setText does not take a number as a resource id.
                    scoreTv.setText("" + (MyApplication.getLoginUserInfo().getScore()==null?"0":MyApplication.getLoginUserInfo().getScore()));
                    coinTv.setText("" + (MyApplication.getLoginUserInfo().getCoin()==null?"0":MyApplication.getLoginUserInfo().getCoin()));
                    moneyTv.setText("" + (MyApplication.getLoginUserInfo().getMoney()==null?"0":MyApplication.getLoginUserInfo().getMoney()));
                    // A level name matching none of these cases leaves the current badge image in
                    // place.
                    switch (MyApplication.getLoginUserInfo().getLevelName()) {
                        case "NORMAL":
                            agentTv.setImageResource(R.mipmap.ordinary_icon);
                            break;
                        case "MEMBER":
                            agentTv.setImageResource(R.mipmap.vip_icon);
                            break;
                        case "VIP1":
                            agentTv.setImageResource(R.mipmap.primary_icon);
                            break;
                        case "VIP2":
                            agentTv.setImageResource(R.mipmap.senior_icon);
                            break;
                        case "VIP3":
                            agentTv.setImageResource(R.mipmap.elite_icon);
                            break;
                    }
                    // The spinner is stopped on both branches so a pull-down never stays spinning
                    // after a reply.
                    refreshLayout.setRefreshing(false);
                    // The notice check runs only after a successful profile load.
                    loadData();

                } else {
                    // On a non-200 code the server message is shown and the stored user is left as
                    // it was.
                    refreshLayout.setRefreshing(false);
                    showToast(message);
                }
            }
        });

    }



    /**
     * 初始化视图，控件
     * @param view
     */
    private void initview(View view) {
        integralLayout = (RelativeLayout) view.findViewById(R.id.mine_integral_layout);
        brokerageLayout = (RelativeLayout) view.findViewById(R.id.mine_brokerage_layout);
        orderLayout = (RelativeLayout) view.findViewById(R.id.mine_order_layout);
        opickLayout = (LinearLayout) view.findViewById(R.id.mine_pick_layout);
        getMoneyTv = (TextView) view.findViewById(R.id.person_getmoney_tv);
        agentTv = (ImageView) view.findViewById(R.id.person_agent_tv);
        settingIv = (ImageView) view.findViewById(R.id.mine_setting_iv);
        messageIv = (ImageView) view.findViewById(R.id.mine_message_iv);
        qrCodeIv = (ImageView) view.findViewById(R.id.mine_qrcode_iv);
        iconIv = (ImageView) view.findViewById(R.id.person_icon_civ);
        inviteLayout = (RelativeLayout) view.findViewById(R.id.mine_invite_layout);
        phoneTv = (TextView) view.findViewById(R.id.person_phone_tv);
        scoreTv = (TextView) view.findViewById(R.id.person_score_tv);
        coinTv = (TextView) view.findViewById(R.id.person_coin_tv);
        moneyTv = (TextView) view.findViewById(R.id.person_money_tv);
        payLayout = (RelativeLayout) view.findViewById(R.id.mine_pay_layout);
        payDetailsLayout = (RelativeLayout) view.findViewById(R.id.mine_paydetail_layout);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.mine_srl);
        scrollView = (ScrollView) view.findViewById(R.id.mine_sv);
        tishiIv = (ImageView) view.findViewById(R.id.mine_message_tishi_iv);

        //  OnClick

        tishiIv.setOnClickListener(this);
        payDetailsLayout.setOnClickListener(this);
        payLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        iconIv.setOnClickListener(this);
        settingIv.setOnClickListener(this);
        messageIv.setOnClickListener(this);
        qrCodeIv.setOnClickListener(this);
        getMoneyTv.setOnClickListener(this);
        opickLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        brokerageLayout.setOnClickListener(this);
        integralLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_setting_iv:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.mine_message_iv:
                // Opening messages hides the badge at once, without waiting for the next notice
                // check.
                tishiIv.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.mine_qrcode_iv:
                startActivity(new Intent(getActivity(), QRCodeActivity.class));
                break;
            case R.id.person_icon_civ:
                startActivity(new Intent(getActivity(), UserActivity.class));
                break;
            case R.id.person_getmoney_tv:
                startActivity(new Intent(getActivity(), GetMoneyActivity.class));
                break;
            case R.id.mine_pick_layout:
                startActivity(new Intent(getActivity(), PickActivity.class));
                break;
            case R.id.mine_brokerage_layout:
                startActivity(new Intent(getActivity(), XianjinActivity.class));
                break;
            case R.id.mine_integral_layout:
                startActivity(new Intent(getActivity(), IntegralActivity.class));
                break;
            case R.id.mine_invite_layout:
                startActivity(new Intent(getActivity(), InviteActivity.class));
                break;
            case R.id.mine_order_layout:
                startActivity(new Intent(getActivity(), OrderActivity.class));
                break;
            case R.id.mine_paydetail_layout:
                startActivity(new Intent(getActivity(), MinePayDetailsActivity.class));
                break;
            case R.id.mine_pay_layout:
                // NORMAL and MEMBER users get a toast instead of the purchase screen; any other
                // level name, including ones not listed in initdata, opens MinePayActivity.
                switch (MyApplication.getLoginUserInfo().getLevelName()) {//判断用户等级
                    case "NORMAL":
                    case "MEMBER":
                        showToast("只有代理能购买云币");
                        break;
                    default:
                        startActivity(new Intent(getActivity(), MinePayActivity.class));
                        break;
                }
        }
    }

    @Subscribe
    public void onEventMainThread(MyEvent event) {
        Log.d("bb", "run: 喵喵喵？"+event.getMsg());
        // Only the exact message "refteshData" triggers a reload; other messages are logged and
        // ignored.
        switch (event.getMsg()) {
            case "refteshData":
                // The work is posted to the refresh layout's queue so the spinner is shown and the
                // reload started on the UI thread, matching what a manual pull-down does.
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("bb", "run: 喵喵喵？");
                        refreshLayout.setRefreshing(true);
                        // Calling the listener directly reuses initdata, which stops the spinner
                        // when the reply arrives.
                        listener.onRefresh();
                    }
                });
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored user is reset from MyApplication before the reload, so the screen is refilled
        // each time the fragment returns to the foreground, including just after onCreateView has
        // sent its own request.
        MyApplication.setLoginUserInfo();
        initdata();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops events from reaching widgets that no
        // longer exist.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
