/*
 * Shows a list of items in a wrap-sized popup, and each row's text is the item's toString(). The
 * inner adapter reads the list on every getCount and getView call. The caller's item click
 * listener receives the adapter position.
 */
package com.elrira.weiyuncang.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrira.weiyuncang.R;

import java.util.List;

public class SpinnerPopWindow<T> extends PopupWindow {
	private LayoutInflater inflater;
	private ListView listView;
	/**
	 * The list is held by reference, not copied, so the adapter reads the caller's list directly.
	 */
	private List<T> list;

	public SpinnerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener clickListener) {
		super(context);
		this.list = list;
		inflater = LayoutInflater.from(context);
		init(clickListener);
	}

	private void init(AdapterView.OnItemClickListener clickListener){
		View view = inflater.inflate(R.layout.item_spinner_window_openagency, null);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// Color 0 is fully transparent, so only the inflated layout is visible.
		ColorDrawable dw = new ColorDrawable(0);
		this.setBackgroundDrawable(dw);
		listView = (ListView) view.findViewById(R.id.item_spinner_listview);
		listView.setAdapter(new MyAdapter());
		listView.setOnItemClickListener(clickListener);
	}

	private class MyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return list.size();
		}
		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the item id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled. A new row is inflated only when no old view is given, and its
			// TextView is cached in a ViewHolder tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_spinner_openagency, null);
				holder.wayTv = (TextView) convertView.findViewById(R.id.item_spinner_way_tv);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The text comes from toString(), so T needs no particular type.
			holder.wayTv.setText(getItem(position).toString());
			return convertView;
		}
	}

	/**
	 * Caches the row's TextView so that recycled rows skip findViewById.
	 */
	private class ViewHolder {
		private TextView wayTv;
	}
}
