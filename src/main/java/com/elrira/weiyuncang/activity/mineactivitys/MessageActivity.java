/*
 * Lists notices from the server in a RecyclerView, with pull-to-refresh that reloads the whole
 * list. Each successful load builds a new adapter from the "notice.list" array. It also saves the
 * first notice's id to SharedPreferences. Tapping a row opens a dialog with its title and text. A
 * scroll listener turns pull-to-refresh on only while the list is at its top.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.adapter.MessageAdapter;
import com.elrira.weiyuncang.net.person.PersonCallBack;
import com.elrira.weiyuncang.net.person.PersonHttpNet;
import com.elrira.weiyuncang.util.MySwipeRefreshLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener{

    private RecyclerView mContentRv;
    private TextView mTtitle;
    private RelativeLayout mBack;
    private MessageAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Sent as pageSize, so one request asks for up to 999 notices.
     */
    private int PAGE_SIZE=999;
    /**
     * Sent as pageId; set only to 0 here, at start and on each refresh.
     */
    private int PAGE_ID=0;
    private MySwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_message);

        initView();
        initData();
        // refresh wires listeners onto refreshLayout and mContentRv, so it must come after
        // initView has found them.
        refresh();
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override

            public void onRefresh() {
                // A pull resets to the first page and reloads everything through initData, which
                // replaces the adapter.
                PAGE_ID=0;
                initData();
            }
        });

        // 滑动距离的监听
        mContentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //获取第一个view的top值
                int top = (recyclerView==null||recyclerView.getChildCount()==0)? 0:recyclerView.getChildAt(0).getTop();
                //top值不小于0时才允许下拉刷新
                refreshLayout.setEnabled(top >= 0);

            }
        });
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageId", String.valueOf(PAGE_ID));
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        PersonHttpNet.get("http://203.0.113.10:8080/api/notice/list",map, new PersonCallBack() {
            @Override
            public void onNoticeList(String message, Integer code, JSONObject data) {
                super.onNoticeList(message, code, data);
                // Every path through this callback clears the refresh spinner, so a pull never
                // leaves it spinning.
                if (code!=200){
                    showToast(message);
                    refreshLayout.setRefreshing(false);
                }else {
                    // An empty array keeps whatever adapter was set before, so the last loaded
                    // list stays on screen.
                    if (data.getJSONArray("notice.list").size() == 0) {
                        refreshLayout.setRefreshing(false);
                    }else {
                        // Saves the id of element 0, the first notice in the reply, before showing
                        // the list.
                        saveData(getApplicationContext(),data.getJSONArray("notice.list").getJSONObject(0).getIntValue("id"));
                        mContentRv.setHasFixedSize(true);//RecyclerView大小不随内容变化
                        // A new adapter is built on every load and bound to the array as returned.
                        mAdapter=new MessageAdapter(getApplicationContext(),data.getJSONArray("notice.list"));
                        mContentRv.setAdapter(mAdapter);
                        mAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, String title, String msg) {
                                // Both buttons close the dialog, since AlertDialog dismisses
                                // itself after any button click; the positive button also calls
                                // dismiss.
                                Dialog dialog=new AlertDialog.Builder(MessageActivity.this)
                                        .setTitle(title)
                                        .setMessage(msg)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        })
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).create();
                                dialog.show();
                            }
                        });

                        refreshLayout.setRefreshing(false);

                        mAdapter.notifyDataSetChanged();
                    }
                }

            }


        });


    }

    private void initView() {
        mTtitle=(TextView)findViewById(R.id.activity_title_tv);
        mBack=(RelativeLayout)findViewById(R.id.activity_back);
        mContentRv=(RecyclerView)findViewById(R.id.mine_message_content_rv);
        refreshLayout=(MySwipeRefreshLayout)findViewById(R.id.message_srl);

        mBack.setOnClickListener(this);
        mTtitle.setText("消息");

        mLayoutManager=new LinearLayoutManager(getApplicationContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mContentRv.setLayoutManager(mLayoutManager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_back:
                finish();
                break;

            default:
                break;
        }
    }
    private void saveData(Context context, int item) {
        // Mode 0 is MODE_PRIVATE. The file and the key share the same name, and each save
        // overwrites the last stored id.
        SharedPreferences sp = context.getSharedPreferences("tishi", 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("tishi", item);
        // apply writes to disk in the background and does not report failure, unlike commit.
        editor.apply();
    }
}
