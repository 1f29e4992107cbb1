/*
 * Generic ListView adapter base that keeps the context and the caller's list; count, items and
 * positions all read that same list directly, so changes to it appear after notifyDataSetChanged.
 */
package com.elrira.weiyuncang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：保存Context和数据list，子类只需实现getView
 */
public abstract class CustomBaseAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> data;

    public CustomBaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the item id, so ids do not stay with an item when items move.
        return position;
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    public List<T> getData() {
        return data;
    }
}
