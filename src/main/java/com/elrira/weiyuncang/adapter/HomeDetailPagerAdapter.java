/*
 * Pager adapter over a prepared list of ImageViews: each page adds the view at its position to the
 * container and removes it when the pager drops that page.
 */
package com.elrira.weiyuncang.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 图片轮播适配器，每页一个ImageView
 */
public class HomeDetailPagerAdapter extends PagerAdapter {

    private List<ImageView> list;

    public HomeDetailPagerAdapter(List<ImageView> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so comparing identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same ImageView objects are reused, so a view must be removed, as destroyItem does,
        // before it can be added again.
        ImageView imageView = list.get(position);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
