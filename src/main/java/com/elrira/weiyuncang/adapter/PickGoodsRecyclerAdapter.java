/*
 * Shows the goods of a pick-up code as RecyclerView rows, one per PickCodeInInfo, converting each
 * entry's goods data to a PickCodeInnerInfo while binding and filling brand, cover image, title,
 * two description lines, price and quantity.
 */
package com.elrira.weiyuncang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.bean.PickCodeInInfo;
import com.elrira.weiyuncang.bean.PickCodeInnerInfo;
import com.elrira.weiyuncang.net.home.PickCodeInnerData;

import java.util.List;

/**
 * 提货商品的 goodsAdapter
 */

public class PickGoodsRecyclerAdapter extends RecyclerView.Adapter<PickGoodsRecyclerAdapter.PickGoodsViewHolder> {
    private Context context;
    private List<PickCodeInInfo> list;
    private LayoutInflater inflater;

    /**
     * The list is held by reference; rows reflect its contents only when they are bound, so
     * changes need a notify call to appear.
     */
    public PickGoodsRecyclerAdapter(Context context, List<PickCodeInInfo> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public PickGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the item layout root's layout_* attributes.
        View view = inflater.inflate(R.layout.item_pickgoods_recyclerview, null);
        PickGoodsViewHolder viewHolder = new PickGoodsViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PickGoodsViewHolder holder, int position) {
        // The conversion runs on every bind; no converted goods object is kept between binds.
        PickCodeInnerInfo pickCodeInnerInfo = PickCodeInnerData.dataTool(this.list.get(position).getGoods());
        holder.titleTv.setText(pickCodeInnerInfo.getBrand());
        // The cover path is appended to the fixed server base URL and Glide loads it
        // asynchronously into the icon view.
        Glide.with(context).load("http://203.0.113.10:8080/" + pickCodeInnerInfo.getCover()).into(holder.iconIv);
        holder.nameTv.setText(pickCodeInnerInfo.getTitle());
        holder.firstTv.setText(pickCodeInnerInfo.getDescription());
        holder.secondTv.setText(pickCodeInnerInfo.getSpecification());
        // The price is shown after a ¥ prefix.
        holder.moneyNumTv.setText("¥" + pickCodeInnerInfo.getPrice());
        holder.goodsNumTv.setText(this.list.get(position).getNum());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row views once per created holder, so binding only sets their contents.
     */
    class PickGoodsViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleTv;         // 品牌
        private final ImageView iconIv;         // 图片
        private final TextView nameTv;          // 商品标题
        private final TextView firstTv;         // 第1段介绍
        private final TextView secondTv;        // 第2段介绍
        private final TextView moneyNumTv;      // 钱数
        private final TextView goodsNumTv;      // 数量

        public PickGoodsViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.item_pickgoods_title_tv);
            iconIv = itemView.findViewById(R.id.item_pickgoods_icon_iv);
            nameTv = itemView.findViewById(R.id.item_pickgoods_name_tv);
            firstTv = itemView.findViewById(R.id.item_pickgoods_first_tv);
            secondTv = itemView.findViewById(R.id.item_pickgoods_second_tv);
            moneyNumTv = itemView.findViewById(R.id.item_pickgoods_money_num_tv);
            goodsNumTv = itemView.findViewById(R.id.item_pickgoods_goods_num_tv);
        }
    }
}
