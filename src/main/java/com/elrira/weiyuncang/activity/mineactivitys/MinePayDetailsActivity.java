/*
 * Shows the user's bill list in a RecyclerView, loaded once in onCreate and again on each
 * pull-to-refresh. gainPayDetail requests page 0 with a page size of 999. Each time a response
 * succeeds, it builds a new adapter from the response and sets it on the list.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.adapter.MinePayDetailsAdapter;
import com.elrira.weiyuncang.bean.PayDetailInfo;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.net.home.PayDetailInnerData;
import com.elrira.weiyuncang.net.home.PayDetailInnerInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账单
 *
 */
public class MinePayDetailsActivity extends BaseActivity implements View.OnClickListener{

    private RelativeLayout mBack;
    private TextView mTtitle;
    private RecyclerView mContentRv;
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<PayDetailInnerInfo> detailList;
    /**
     * Sent as pageId; refresh resets it to 0 and nothing here increments it, so every request asks
     * for the first page.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_pay_details);
        initView();
        gainPayDetail();
        swipeAct();
    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        mContentRv = (RecyclerView) findViewById(R.id.mine_pay_details_rv);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.mine_pay_detail_swiprefresh);
        mTtitle.setText("账单");
        mBack.setOnClickListener(this);
        mContentRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Moves the refresh spinner's resting position from 0 to 24dp, converted to pixels for the
        // screen density.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
    }

    /**
     * 账单详情
     */
    private void gainPayDetail() {
        Map<String,String> gainMap = new HashMap<String, String>();
        gainMap.put("pageId",page+"");
        // A size of 999 fetches the bills in one large page instead of paging through them.
        gainMap.put("pageSize","999");
        HomeHttpNet.getNeedParam(getApplicationContext(), "http://203.0.113.10:8080/api/cash/detaillsit", gainMap, new HomeCallBack() {
            @Override
            public void setPayDetail(PayDetailInfo payDetailInfo) {
                super.setPayDetail(payDetailInfo);
                if (payDetailInfo.getCode() == 200){
                    // A new adapter replaces the old one on each success instead of updating its
                    // data.
                    detailList = PayDetailInnerData.dataTool(payDetailInfo.getData());
                    MinePayDetailsAdapter minePayDetailsAdapter = new MinePayDetailsAdapter(getApplicationContext(),detailList);
                    mContentRv.setAdapter(minePayDetailsAdapter);
                }else {
                    showToast(payDetailInfo.getMsg());
                }
            }
        });
    }

    /**
     * setRefreshing(false) runs right after gainPayDetail returns, not from the response callback.
     */
    private void swipeAct() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                gainPayDetail();
                swipeRefreshLayout.setRefreshing(false);
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_back://返回
                finish();
                break;
        }
    }
}
