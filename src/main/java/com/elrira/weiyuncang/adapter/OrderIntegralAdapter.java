/*
 * Shows a list of orders from a JSON array, reusing the order row layout but filling only the
 * creation time and the goods entry count. A row tap reports the row's position, not an order id,
 * to the listener the host registers.
 */
package com.elrira.weiyuncang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.elrira.weiyuncang.R;

public class OrderIntegralAdapter extends RecyclerView.Adapter<OrderIntegralAdapter.ViewHolder> {
    /**
     * Tag under which getItemCount logs the array size.
     */
    String TAG="bb";
    private LayoutInflater mInflater;
    private JSONArray jsonArray;
    private OnItemClickListener onItemClickListener;
    /**
     * The caller's array is held directly, not copied.
     */
    public OrderIntegralAdapter(Context context , JSONArray jsonArray ) {
        mInflater = LayoutInflater.from(context);
        this.jsonArray = new JSONArray();
        this.jsonArray = jsonArray;
    }

    /**
     * Holds only the most recently created holder; binding works on the holder passed in.
     */
    ViewHolder viewHolder;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_order, null, false);
        viewHolder = new ViewHolder(view);
        return  viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.orderTiemTv.setText(jsonArray.getJSONObject(position).getString("createTime").replace("\"",""));
        // Shows how many entries the "goods" array has, not the sum of their quantities; two
        // entries of any quantity show "2".
        holder.goodsNumTv.setText(""+jsonArray.getJSONObject(position).getJSONArray("goods").size());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so it reflects any moves since the
                // row was bound.
                int pos = holder.getLayoutPosition();
                onItemClickListener.onItemClick(holder.itemView,pos);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Logs the size on every call.
        Log.d(TAG, "getItemCount: "+jsonArray.size());
        return jsonArray.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView orderTiemTv ;
        private TextView goodsNumTv ,goodsPriceTv;
        public ViewHolder(View itemView) {
            super(itemView);
            orderTiemTv=(TextView)itemView.findViewById(R.id.item_order_time_tv);
            goodsNumTv=(TextView)itemView.findViewById(R.id.item_order_goods_num_tv);
            goodsPriceTv=(TextView)itemView.findViewById(R.id.item_order_goods_price_tv);
        }
    }

    /**
     * The listener must be set before any row is tapped, because the click calls it directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }


    public interface OnItemClickListener {
        /**
         * position is the row's layout position at the time of the tap.
         */
        void onItemClick(View view, int position);
    }
}
