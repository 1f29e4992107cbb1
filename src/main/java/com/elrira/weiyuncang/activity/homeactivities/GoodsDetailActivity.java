/*
 * Shows one product's detail as a single image under the shared top bar, which is titled for
 * product details. initData reads the image path from the launching intent's detail extra. It must
 * run before initView, because initView appends that path to a fixed server address and has Glide
 * load the result into the image view.
 */
package com.elrira.weiyuncang.activity.homeactivities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;

/**
 * 商品详情位长图片文字
 *
 */

public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton backIBtn;
    private TextView titleTv;
    private ImageView detailIv;
    private String detail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_goods_detail);

        initData();
        initView();

    }

    private void initData() {
        detail = getIntent().getStringExtra("detail");
    }


    // 初始化控件
    private void initView() {
        backIBtn = (ImageButton) findViewById(R.id.common_top_back_iv);
        titleTv = (TextView) findViewById(R.id.common_top_title_tv);
        detailIv = (ImageView) findViewById(R.id.goods_detail_show_iv);

        backIBtn.setOnClickListener( this );
        titleTv.setText( "商品详情");
        // If the extra is missing, detail is null and the concatenation produces a path ending in
        // the text null. DiskCacheStrategy.SOURCE keeps the original downloaded data on disk.
        Glide.with( getApplicationContext()).load("http://203.0.113.10:8080/" + detail)
                .diskCacheStrategy( DiskCacheStrategy.SOURCE)
                .centerCrop()
                .fitCenter()
                .into( detailIv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_top_back_iv:
                finish();
                break;
        }
    }
}
