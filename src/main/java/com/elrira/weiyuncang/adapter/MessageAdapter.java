/*
 * Binds a fastjson JSONArray of messages to RecyclerView rows, reading time, title, content and
 * type from each element by key. A tap on a row hands that message's title and content to the
 * registered OnItemClickListener. The type picks a built-in icon. The array is read directly on
 * every bind, so its size and contents define the rows.
 */
package com.elrira.weiyuncang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrira.weiyuncang.R;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private LayoutInflater mInflater;
    private JSONArray jsonArray;
    Context context;

    public MessageAdapter(Context context, JSONArray jsonArray) {
        mInflater = LayoutInflater.from(context);
        this.jsonArray = jsonArray;
        this.context=context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the root's XML layout params are not applied.
        View view = mInflater.inflate(R.layout.adapter_message, null, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any double-quote characters in the updateTime string are removed before display.
        holder.timeTv.setText(jsonArray.getJSONObject(position).getString("updateTime").replace("\"", ""));
        holder.tieleTv.setText(jsonArray.getJSONObject(position).getString("title"));
        holder.contentTv.setText(jsonArray.getJSONObject(position).getString("content"));
        // A tap reads title and content from the array again at the bound position;
        // setOnItemClickListener must have been called before any row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.itemView,jsonArray.getJSONObject(position).getString("title"),jsonArray.getJSONObject(position).getString("content"));
            }
        });

        // 消息类型: SYSTEM、ACTIVITY
        switch(jsonArray.getJSONObject(position).getString("type")){

            // Only these two types set an icon; for any other type, a recycled row's ImageView
            // keeps the image it last showed.
            case "SYSTEM":
                Glide.with(context).load(R.mipmap.xitongxiaox).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.iconTv);
                break;
            case "ACTIVITY":
                Glide.with(context).load(R.mipmap.huodongxiaoxi).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.iconTv);
                break;



        }


    }

    @Override
    public int getItemCount() {
        // One row per array element.
        return jsonArray.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tieleTv, timeTv, contentTv;
        private ImageView iconTv;

        public ViewHolder(View view) {
            super(view);
            tieleTv = (TextView) itemView.findViewById(R.id.item_message_title_tv);
            timeTv = (TextView) itemView.findViewById(R.id.item_message_time_tv);
            contentTv = (TextView) itemView.findViewById(R.id.item_message_content_tv);
            iconTv = (ImageView) itemView.findViewById(R.id.item_message_icon_iv);


        }

    }


    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped row view plus that message's title and content strings.
         */
        void onItemClick(View view, String title,String content);

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
