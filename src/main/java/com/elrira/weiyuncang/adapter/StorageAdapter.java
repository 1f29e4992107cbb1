/*
 * Shows stored goods as RecyclerView rows where the user picks items and how many of each to take.
 * Each StorageInnerInfo's count can move between 1 and the count it had when first bound, which
 * mostNumbers remembers per object. Every count change or checkbox toggle posts a StorageEvent
 * with the selected items through postChosenGoods. Counts and selection flags are written onto the
 * list's own objects, so the posted items carry the chosen counts.
 */
package com.elrira.weiyuncang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.events.StorageEvent;
import com.elrira.weiyuncang.bean.StorageInnerInfo;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 仓储(订单)的adapter
 */
public class StorageAdapter extends RecyclerView.Adapter<StorageAdapter.MyStorageViewHolder> {
    private final LayoutInflater inflater;
    private Context context;
    private List<StorageInnerInfo> list;
    /**
     * Scratch value shared by all rows' button listeners; each click reloads it from its item
     * first, so it keeps nothing between clicks.
     */
    private int num;
    /** Original count of each item, recorded on its first bind and used as its limit. */
    private final Map<StorageInnerInfo, Integer> mostNumbers = new IdentityHashMap<StorageInnerInfo, Integer>();

    public StorageAdapter(Context context, List<StorageInnerInfo> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public MyStorageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_storage_recycler, parent, false);
        MyStorageViewHolder viewHolder = new MyStorageViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyStorageViewHolder holder, final int position) {
        final StorageInnerInfo storageInnerInfo = list.get(position);
        //总商品数量
        if (!mostNumbers.containsKey(storageInnerInfo)) {
            mostNumbers.put(storageInnerInfo, storageInnerInfo.getNumber());
        }
        final int mostNum = mostNumbers.get(storageInnerInfo);
        // numcaseTv shows the limit, while numberTv below shows the current count.
        holder.numcaseTv.setText(mostNum + "");
        JSONObject goodsObject = storageInnerInfo.getGoods();
        //加载图片
        Glide.with(context).load("http://203.0.113.10:8080/" + goodsObject.getString("cover")).into(holder.imageView);
        holder.titleTv.setText(goodsObject.getString("title"));
        holder.descriptionTv.setText(goodsObject.getString("description"));
        holder.specificationTv.setText(goodsObject.getString("specification"));
        holder.priceTv.setText(goodsObject.getDouble("price") + "");
        holder.numberTv.setText(storageInnerInfo.getNumber() + "");
        //加数量按钮
        holder.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = storageInnerInfo.getNumber();
                // At the limit only a toast appears; a count above the limit matches neither
                // branch, so nothing changes.
                if (num == mostNum) {
                    Toast.makeText(context, "已经加到最大数量", Toast.LENGTH_SHORT).show();
                } else if (num < mostNum) {
                    num++;
                    storageInnerInfo.setNumber(num);
                    holder.numberTv.setText(num + "");
                    postChosenGoods();
                }
            }
        });
        //减数量按钮
        holder.subIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = storageInnerInfo.getNumber();
                // The count's floor is 1; at 1 only a toast appears and nothing is posted.
                if (num == 1) {
                    Toast.makeText(context, "商品数至少为一件", Toast.LENGTH_SHORT).show();
                } else if (num > 1) {
                    num--;
                    storageInnerInfo.setNumber(num);
                    holder.numberTv.setText(num + "");
                    postChosenGoods();
                }
            }
        });
        //复选框选中
        holder.checkBox.setChecked(list.get(position).isSelected());

        // Flips the item's stored flag, mirrors it on the checkbox and posts the new selection,
        // using the position captured at bind time.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).isSelected()) {
                    list.get(position).setSelected(false);
                    holder.checkBox.setChecked(false);
                } else {
                    list.get(position).setSelected(true);
                    holder.checkBox.setChecked(true);
                }
                postChosenGoods();
            }
        });

    }

    /** Posts every selected item in list order, an empty list when none are selected. */
    private void postChosenGoods() {
        //把选中的物品添加到新集合里
        List<StorageInnerInfo> chooseGoodList = new ArrayList<StorageInnerInfo>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                chooseGoodList.add(list.get(i));
            }
        }
        //使用eventBus传值
        EventBus.getDefault().post(new StorageEvent(chooseGoodList));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each row view is looked up once when the holder is created; onBindViewHolder only sets
     * content and listeners.
     */
    class MyStorageViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final TextView titleTv;
        private final TextView descriptionTv;
        private final TextView priceTv;
        private final TextView specificationTv;
        private final TextView numcaseTv;
        private final CheckBox checkBox;
        private final TextView numberTv;
        private final ImageView addIv;
        private final ImageView subIv;

        public MyStorageViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.item_storage_iv);
            this.titleTv = (TextView) itemView.findViewById(R.id.item_storage_title_tv);
            this.descriptionTv = (TextView) itemView.findViewById(R.id.item_storage_description_tv);
            this.priceTv = (TextView) itemView.findViewById(R.id.item_storage_price_tv);
            this.specificationTv = (TextView) itemView.findViewById(R.id.item_storage_specification_tv);
            this.numcaseTv = (TextView) itemView.findViewById(R.id.item_storage_numcase_tv);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.item_storage_checkbox);
            this.numberTv = (TextView) itemView.findViewById(R.id.item_storage_number_tv);
            this.addIv = (ImageView) itemView.findViewById(R.id.item_storage_add_iv);
            this.subIv = (ImageView) itemView.findViewById(R.id.item_storage_sub_iv);
        }
    }
}
