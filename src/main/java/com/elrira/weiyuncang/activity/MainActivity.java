/*
 * Hosts four tabs (home, cart, find, mine) in one container, creating each fragment on its first
 * display and afterwards only hiding or showing it, so each keeps its state while another is in
 * front. showTab is the single path for switching: clicks, onNewIntent, restored state and
 * EventBus events all go through it, and it also recolors the labels and records currentIndex. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy; a MyEvent whose
 * message is "logout" clears the cached user and returns to LoginActivity.
 */
package com.elrira.weiyuncang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.events.HomeDetailsToShopEvent;
import com.elrira.weiyuncang.activity.events.MyEvent;
import com.elrira.weiyuncang.activity.events.PersonToFindEvent;
import com.elrira.weiyuncang.fragment.FindFragment;
import com.elrira.weiyuncang.fragment.HomeFragment;
import com.elrira.weiyuncang.fragment.MineFragment;
import com.elrira.weiyuncang.fragment.ShopFragment;
import com.elrira.weiyuncang.myapplication.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主页面：首页、购物车、发现、我的 四个标签，每个Fragment只创建一次，切换时显示或隐藏
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag i names fragment i in the FragmentManager; this order must match tabTvs, newFragment and
     * the indices used in onClick.
     */
    private static final String[] FRAGMENT_TAGS = {"home", "shop", "find", "mine"};

    private TextView[] tabTvs = new TextView[4];
    private Fragment[] fragments = new Fragment[4];
    /**
     * Stays -1 until the first showTab; saved in onSaveInstanceState so a recreated activity
     * reopens the same tab.
     */
    private int currentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        EventBus.getDefault().register(this);

        int index = 0;
        if (savedInstanceState != null) {
            //页面重建时取回系统恢复的Fragment，避免重复创建
            FragmentManager fragmentManager = getSupportFragmentManager();
            for (int i = 0; i < fragments.length; i++) {
                // A tag with no restored fragment yields null, and showTab then creates that tab
                // fresh instead of adding a second copy.
                fragments[i] = fragmentManager.findFragmentByTag(FRAGMENT_TAGS[i]);
            }
            // Falls back to tab 0 when no index was saved.
            index = savedInstanceState.getInt("currentIndex", 0);
        }
        showTab(index);
    }

    private void initView() {
        tabTvs[0] = (TextView) findViewById(R.id.main_home_tab_tv);
        tabTvs[1] = (TextView) findViewById(R.id.main_shop_tab_tv);
        tabTvs[2] = (TextView) findViewById(R.id.main_find_tab_tv);
        tabTvs[3] = (TextView) findViewById(R.id.main_mine_tab_tv);
        for (TextView tabTv : tabTvs) {
            tabTv.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_home_tab_tv:
                showTab(0);
                break;
            case R.id.main_shop_tab_tv:
                showTab(1);
                break;
            case R.id.main_find_tab_tv:
                showTab(2);
                break;
            case R.id.main_mine_tab_tv:
                showTab(3);
                break;
        }
    }

    /**
     * 显示第index个标签：第一次显示时创建Fragment，其余的隐藏
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every other tab that already exists is hidden, so only the chosen fragment is visible
        // after the commit.
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        // Example: the first tap on find (index 2) adds a new FindFragment tagged "find"; later
        // taps only show that same instance.
        if (fragments[index] == null) {
            fragments[index] = newFragment(index);
            transaction.add(R.id.main_content_layout, fragments[index], FRAGMENT_TAGS[index]);
        } else {
            transaction.show(fragments[index]);
        }
        //事件可能在本页面处于后台时到达
        transaction.commitAllowingStateLoss();

        for (int i = 0; i < tabTvs.length; i++) {
            // The selected label turns red and all others gray.
            tabTvs[i].setTextColor(i == index ? Color.parseColor("#E53935") : Color.parseColor("#666666"));
        }
        currentIndex = index;
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 1:
                return new ShopFragment();
            case 2:
                return new FindFragment();
            case 3:
                return new MineFragment();
            // Index 0 and any index outside 1 to 3 give HomeFragment.
            default:
                return new HomeFragment();
        }
    }

    /**
     * 结果页的“去首页”等再次启动本页面（singleTask）时回到首页
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent rather than the one that first
        // created the activity.
        setIntent(intent);
        showTab(0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentIndex", currentIndex);
    }

    /**
     * 首页的PermissionHelper以本页面请求相机权限，结果转给首页
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        fragments[0].onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * HomeDetailsToShopEvent和PersonToFindEvent都是MyEvent的子类，只在这一个方法里处理，每个事件只处理一次
     */
    @Subscribe
    public void onEventMainThread(MyEvent event) {
        if (event instanceof HomeDetailsToShopEvent) {
            // Messages other than these two are ignored for this event type.
            switch (event.getMsg()) {
                case "fromHomeDetail"://商品详情的购物车图标
                    showTab(1);
                    break;
                case "fromAgencyOpen"://去首页
                    showTab(0);
                    break;
            }
        } else if (event instanceof PersonToFindEvent) {
            // Any PersonToFindEvent opens the find tab, whatever its message.
            showTab(2);
        } else if ("logout".equals(event.getMsg())) {
            //退出登录
            MyApplication.loginUserInfo = null;
            MyApplication.getInstance().exit();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
