/*
 * Screen that lists score goods fetched from a fixed HTTP endpoint, with pull-to-refresh and the
 * user's score shown at the top. Tapping an item opens a detail screen, and tapping the score
 * texts opens the score screen. onActivityCreated finds the views, wires refresh, loads data and
 * attaches listeners, and each later step relies on the views initView found. initdata shows the
 * user's score and requests the list. The callback posts the list to the handler, which stores it
 * in goodslist and rebuilds the adapter. onResume reloads whenever the fragment returns to view.
 */
package com.elrira.weiyuncang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.findactivitys.FindActionDetailActivity;
import com.elrira.weiyuncang.activity.mineactivitys.IntegralActivity;
import com.elrira.weiyuncang.adapter.FindFragmentAdapter;
import com.elrira.weiyuncang.entity.ScoreGoodsInfo;
import com.elrira.weiyuncang.entity.User;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.find.FindCallBack;
import com.elrira.weiyuncang.net.find.FindHttpNet;

import java.io.Serializable;
import java.util.List;

public class FindFragment extends BaseFragment implements View.OnClickListener {

    private ListView lvFindFragment;
    private View view;
    private TextView tvToMyScore;
    private FindFragmentAdapter adapter;
    private List<ScoreGoodsInfo> goodslist;
    private SwipeRefreshLayout refreshLayout;
    private TextView tvMyScore;
    private User user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and cached in a field, so it can be returned again when the
        // fragment is shown later. If it still sits in an old parent, that parent is emptied
        // first, because a view cannot be added to a second parent while it has one.
        if (view==null){
            view = View.inflate(getActivity(), R.layout.fragment_find,null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent !=null){
            parent.removeAllViews();
        }
        return view;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 is handled. It carries the goods list under the key "list", and that
            // list replaces goodslist before the adapter is rebuilt, so the shown rows and item
            // clicks use the same list.
            if (msg.what == 0) {
                goodslist = (List<ScoreGoodsInfo>) msg.getData().getSerializable("list");
                displaydata();
            }
        }
    };

    private void refresh() {
        // Only registers the swipe listener; each swipe reruns initdata, which reloads both the
        // score and the list.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initdata();
            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        refresh();
        initdata();
        setlistener();
    }

    private void initView() {
        lvFindFragment = (ListView) view.findViewById(R.id.findfragment_lv);

        tvToMyScore = (TextView) view.findViewById(R.id.findfragment_to_my_score_tv);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.find_srl);

        tvMyScore = (TextView) view.findViewById(R.id.findfragment_my_score_tv);
    }

    private void initdata() {
        // setLoginUserInfo runs right before the user is read, so the score line uses the user as
        // just set.
        MyApplication.setLoginUserInfo();
        user = MyApplication.getLoginUserInfo();
        tvMyScore.setText("我的积分："+user.getScore());
        FindHttpNet.get("http://203.0.113.10:8080/api/scoregoods/list", new FindCallBack() {

            @Override
            public void onGetComeBackListData(String message, String code, List<ScoreGoodsInfo> data) {
                super.onGetComeBackListData(message, code, data);
                Message msg = new Message();
                Bundle bundle = new Bundle();
                // The list is cast to Serializable to fit in a Bundle; this holds only when the
                // list implementation is serializable, as ArrayList is.
                bundle.putSerializable("list", (Serializable) data);
                msg.setData(bundle);
                msg.what = 0;
                handler.sendMessage(msg);
                // Stops the spinner once the response has arrived.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onGetComeBackData(String message, String code, JSONObject data) {
                // Single-object responses get only the base handling here.
                super.onGetComeBackData(message, code, data);
            }
        });

        // The spinner is also stopped right after the request is issued, so it clears without
        // waiting for the response.
        refreshLayout.setRefreshing(false);
    }

    private void displaydata() {
        // A new adapter over the current goodslist is built and set on every load.
        adapter = new FindFragmentAdapter(getActivity(), goodslist);
        lvFindFragment.setAdapter(adapter);
    }

    private void setlistener() {
        lvFindFragment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes goodslist, the same list the adapter was built from, so the
                // goods sent on matches the tapped row.
                ScoreGoodsInfo goods = goodslist.get(position);
                Intent intent = new Intent(getActivity(), FindActionDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen receives the goods as a Serializable under the key "goods".
                bundle.putSerializable("goods", goods);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tvToMyScore.setOnClickListener(this);
        tvMyScore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both score texts open the same score screen; any other id does nothing.
        switch (v.getId()) {
            case R.id.findfragment_to_my_score_tv: {
                Intent intent = new Intent(getActivity(), IntegralActivity.class);
                startActivity(intent);

                break;
            }
            case R.id.findfragment_my_score_tv: {
                Intent intent = new Intent(getActivity(), IntegralActivity.class);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume keeps the score and list current after coming back from another
        // screen, such as the score screen.
        initdata();
    }

}
