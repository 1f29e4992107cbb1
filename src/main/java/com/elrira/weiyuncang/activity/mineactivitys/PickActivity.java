/*
 * Shows the user's pickup codes in two lists, unused and used, each filled from the same list
 * endpoint and switched between by two toggle buttons. onCreate binds the views, requests both
 * lists, then wires pull-to-refresh, which reloads only the list named by TYPE. Checking an unused
 * code stores it in tempCode and shows its price. The commit view sends that code to a lookup
 * endpoint and, on code 200, opens PickOrderActivity with the returned PickCodeInfo. Both list
 * callbacks share mLayoutManager and stop the same refresh spinner.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.homeactivities.PickOrderActivity;
import com.elrira.weiyuncang.adapter.PickAdapter;
import com.elrira.weiyuncang.adapter.PickRightAdapter;
import com.elrira.weiyuncang.bean.PickCodeInfo;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.net.person.PersonCallBack;
import com.elrira.weiyuncang.net.person.PersonHttpNet;

import java.util.HashMap;
import java.util.Map;

/**
 * 提货码界面
 */
public class PickActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout mBack;
    private TextView mTtitle;
    /**
     * Which list is showing, "UNUSED" or "USED"; onClick writes it and the refresh listener reads
     * it, so a pull before any button press reloads the unused list.
     */
    String TYPE = "UNUSED";
    private RecyclerView mContentLeftRv,mContentRightRv;
    /**
     * Reassigned by each successful fetch, so it only holds the manager built last; each
     * RecyclerView keeps the one it was given.
     */
    private LinearLayoutManager mLayoutManager;
    private Button leftBtn, rightBtn;
    private PickAdapter leftAdapter;
    private PickRightAdapter rightAdapter;
    private TextView commitTv;
    private RelativeLayout pickTempLayout;
    private TextView priceTv;
    /**
     * Code of the last checked unused item, null until a check arrives; the commit request sends
     * it as pickUpCode.
     */
    private String tempCode;
    private SwipeRefreshLayout refreshLayout;
    private SwipeRefreshLayout.OnRefreshListener listener;//下拉刷新监听器
    //获取页码id
    int pageIdLeftId = 0;//左边是可使用的提货码
    int pageIdRightId = 0;//右边是已使用的提货码

    //获取行数
    String pageSize = "999";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_pick);
        // initView must run first, because initdata and refresh use the view fields it assigns.
        initView();

        //默认是未使用
        initdata();
        MyApplication.getInstance().addActivity(this);
        refresh();
    }

    //下拉刷新
    private void refresh() {
        listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setFocusable(false);
                refreshLayout.setKeepScreenOn(false);
                //下拉刷新时重置页码，根据当前处于的状态重置
                switch (TYPE) {
                    case "UNUSED":
                        pageIdLeftId = 0;
                        left();
                        break;
                    case "USED":
                        pageIdRightId = 0;
                        right();
                        break;
                }
            }
        };
        refreshLayout.setOnRefreshListener(listener);

        //列表滑到顶部时才允许下拉刷新
        mContentRightRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // tp stays 0 for an empty list, so refresh stays enabled; with the first row
                // scrolled up, e.g. top -40, tp < 0 turns refresh off until the list is back at
                // the top.
                int tp = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    tp = recyclerView.getChildAt(0).getTop();
                }
                //true表示可用，false表示不可以用
                refreshLayout.setEnabled(tp >= 0);
            }
        });

        // Same rule for the unused list; both listeners write the one enabled flag, so the list
        // scrolled last decides it.
        mContentLeftRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int tp = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    tp = recyclerView.getChildAt(0).getTop();
                }
                //true表示可用，false表示不可以用
                refreshLayout.setEnabled(tp >= 0);
            }
        });

    }

    private void initdata() {
        mTtitle.setText("提货码");

        // Both lists load at start, so switching tabs shows data with no new request.
        left();
        right();
    }

    //右边已使用的提货码
    private void right() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "USED");
        map.put("pageId", String.valueOf(pageIdRightId));
        map.put("pageSize", pageSize);

        // Asks for the used codes; on code 200 the array under "pickupcode.list" becomes a new
        // adapter, so a refresh replaces the whole list rather than appending.
        PersonHttpNet.get("http://203.0.113.10:8080/api/pickupcode/list", map, new PersonCallBack() {
            @Override
            public void onPickCodeList(String msg, Integer code, JSONObject data) {
                super.onPickCodeList(msg, code, data);
                if (code == 200) {
                    final JSONArray jsonArray = data.getJSONArray("pickupcode.list");
                    mContentRightRv.setHasFixedSize(true);

                    mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    mContentRightRv.setLayoutManager(mLayoutManager);
                    rightAdapter = new PickRightAdapter(getApplicationContext(), jsonArray);

                    mContentRightRv.setAdapter(rightAdapter);
                    // The spinner is stopped on both success and failure, so a failed refresh does
                    // not leave it spinning.
                    refreshLayout.setRefreshing(false);//关闭刷新进度条

                } else {
                    showToast(msg);
                    refreshLayout.setRefreshing(false);//关闭刷新进度条
                }
            }
        });
    }

    //左边可以使用的提货码
    private void left() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "UNUSED");
        map.put("pageId", String.valueOf(pageIdLeftId));
        map.put("pageSize", pageSize);
        //未使用
        PersonHttpNet.get("http://203.0.113.10:8080/api/pickupcode/list", map, new PersonCallBack() {
            @Override
            public void onPickCodeList(String msg, Integer code, JSONObject data) {
                super.onPickCodeList(msg, code, data);
                if (code == 200) {

                    final JSONArray jsonArray = data.getJSONArray("pickupcode.list");
                    mContentLeftRv.setHasFixedSize(true);

                    mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    mContentLeftRv.setLayoutManager(mLayoutManager);
                    // A fresh PickAdapter on every load, so the check listener below must be
                    // attached again each time; tempCode from an earlier load is kept after a
                    // refresh.
                    leftAdapter = new PickAdapter(getApplicationContext(), jsonArray);

                    mContentLeftRv.setAdapter(leftAdapter);

                    leftAdapter.setOnItemCheckListener(new PickAdapter.OnItemCheckListener() {
                        @Override
                        public void onItemCheck(String price, String code, int position) {
                            tempCode = code;
                            // Prefixes the yuan sign to the price from the adapter, e.g. "12.5" is
                            // shown as "￥12.5".
                            priceTv.setText("￥" + price);
                        }
                    });

                    refreshLayout.setRefreshing(false);//关闭刷新进度条
                } else {
                    showToast(msg);
                    refreshLayout.setRefreshing(false);//关闭刷新进度条
                }
            }
        });
    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);

        commitTv = (TextView) findViewById(R.id.mine_pick_commit_tv);

        mContentRightRv = (RecyclerView) findViewById(R.id.mine_pick_right_rv);
        mContentLeftRv = (RecyclerView) findViewById(R.id.mine_pick_left_rv);

        leftBtn = (Button) findViewById(R.id.mine_pick_left_btn);
        rightBtn = (Button) findViewById(R.id.mine_pick_right_btn);

        pickTempLayout= (RelativeLayout) findViewById(R.id.mine_pick_temp_layout);

        priceTv= (TextView) findViewById(R.id.mine_pick_price_tv);

        refreshLayout= (SwipeRefreshLayout) findViewById(R.id.pick_srl);

        // Both tab buttons, the commit view and the back view all route to onClick, which
        // dispatches by view id.
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);

        commitTv.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //未使用
            case R.id.mine_pick_left_btn:
                TYPE = "UNUSED";
                // The selected tab gets the dark background with white text, and the other gets a
                // white background with rgb(29, 25, 24) text.
                leftBtn.setBackgroundResource(R.color.mine_434343);
                leftBtn.setTextColor(Color.rgb(255, 255, 255));
                mContentLeftRv.setVisibility(View.VISIBLE);
                mContentRightRv.setVisibility(View.GONE);

                // This layout shows only on the unused tab, since only unused codes are offered
                // for pickup.
                pickTempLayout.setVisibility(View.VISIBLE);

                rightBtn.setBackgroundResource(R.color.colorWhite);
                rightBtn.setTextColor(Color.rgb(29, 25, 24));
                break;
            //已使用
            case R.id.mine_pick_right_btn:
                TYPE = "USED";
                leftBtn.setBackgroundResource(R.color.colorWhite);
                leftBtn.setTextColor(Color.rgb(29, 25, 24));
                mContentLeftRv.setVisibility(View.GONE);
                mContentRightRv.setVisibility(View.VISIBLE);

                // Hidden on the used tab so the price and commit action are not shown for used
                // codes.
                pickTempLayout.setVisibility(View.GONE);

                rightBtn.setBackgroundResource(R.color.mine_434343);
                rightBtn.setTextColor(Color.rgb(255, 255, 255));
                break;
            //马上提货
            case R.id.mine_pick_commit_tv:
                Map<String, String> map = new HashMap<>();
                map.put("pickUpCode", tempCode);
                // Looks up the stored code; the response arrives as a PickCodeInfo through
                // setPickCode.
                HomeHttpNet.getNeedParam(getApplicationContext(), "http://203.0.113.10:8080/api/pickupcode/get/code", map, new HomeCallBack() {
                    @Override
                    public void setPickCode(PickCodeInfo pickCodeInfo) {
                        super.setPickCode(pickCodeInfo);
                        // Only code 200 opens the order screen; any other code leaves the user
                        // here with no message from this callback.
                        if (pickCodeInfo.getCode()==200) {
                            Intent intent = new Intent(getApplicationContext(), PickOrderActivity.class);
                            // The whole PickCodeInfo is passed under the key "pickcodeinfo", which
                            // PickOrderActivity must read with the same key.
                            intent.putExtra("pickcodeinfo", pickCodeInfo);
                            startActivity(intent);
                        }
                    }
                });


                break;
            case R.id.activity_back:
                // Closes this screen.
                finish();
                break;
        }
    }
}
