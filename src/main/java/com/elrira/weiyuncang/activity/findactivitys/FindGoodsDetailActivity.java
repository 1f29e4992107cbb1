/*
 * Shows one detail image for an item, loaded from the server path passed in under the extra
 * "detail", with a back button that closes the screen. onCreate binds the views, reads the path,
 * starts the Glide load and attaches the click handler, in that order.
 */
package com.elrira.weiyuncang.activity.findactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;

public class FindGoodsDetailActivity extends BaseActivity implements View.OnClickListener {
    //基本控件变量声明区
    private ImageButton btnBack;
    private ImageView ivGoodsDetail;
    //数据存储对象
    private String detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_product_detail);
        initView();
        initData();
        displaydata();
        setlistener();
    }

    // 初始化布局文件
    private void initView() {
        //获取视图对象
        btnBack = (ImageButton) findViewById(R.id.find_product_detail_back);
        ivGoodsDetail = (ImageView) findViewById(R.id.find_score_goods_detail_iv);
    }

    // 初始化数据
    private void initData() {
        Intent intent = getIntent();
        // Requires extras on the intent. FindActionDetailActivity stores the path with
        // putSerializable, and it is read back here as a String.
        detail = intent.getExtras().getString("detail");
    }

    // 加载数据显示
    private void displaydata() {
        // The relative path is appended to the server base address. DiskCacheStrategy.SOURCE keeps
        // the original download in Glide's disk cache.
        Glide.with(this)
                .load("http://203.0.113.10:8080/" + detail)
                .centerCrop()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivGoodsDetail);
    }

    private void setlistener() {
        //添加页面控件监听
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_product_detail_back:
                // Back only finishes this screen, which returns to the item screen that started
                // it.
                finish();
                break;
            default:
                break;
        }
    }
}
