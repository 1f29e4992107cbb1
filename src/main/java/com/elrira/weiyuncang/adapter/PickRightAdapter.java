/*
 * Displays a RecyclerView of JSON records, one card per element of the array given to the
 * constructor, with each card holding a nested ListView of that record's line items.
 * onBindViewHolder reads the record's "detail.list" array and fills the card's texts from it. It
 * sums the line quantities and hands the same array to the inner lsitAdapter, which inflates one
 * row per line item and loads each cover image with Glide. The outer adapter stores the caller's
 * JSONArray reference, so item count and bound data follow whatever that array holds whenever the
 * RecyclerView asks.
 */
package com.elrira.weiyuncang.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrira.weiyuncang.R;

public class PickRightAdapter extends RecyclerView.Adapter<PickRightAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Same object the caller passed in; getItemCount and onBindViewHolder both read it, so edits
     * to that array appear only once the RecyclerView is told to rebind.
     */
    private JSONArray jsonArray;
    private Context context;

    public PickRightAdapter(Context context, JSONArray jsonArrayLeft) {
        this.mInflater = LayoutInflater.from(context);
        this.context=context;
        jsonArray = new JSONArray();
        jsonArray = jsonArrayLeft;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_pick_right, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The key "detail.list" is looked up as one literal key; when a record has no such array,
        // none of this card's views are set for this position.
        JSONArray detail = jsonArray.getJSONObject(position).getJSONArray("detail.list");
        if (detail != null) {
            // Any double-quote characters in createTime are removed before it is shown.
            holder.timeTv.setText(jsonArray.getJSONObject(position).getString("createTime").replace("\"", ""));
            holder.codeTv.setText(jsonArray.getJSONObject(position).getString("code"));
            holder.priceTv.setText(jsonArray.getJSONObject(position).getString("price"));
            // Total quantity is the sum of each line's "number"; fastjson's getIntValue gives 0
            // for a missing value, so lines with 2, missing and 3 show 5.
            int num = 0;
            for (int j = 0; j < detail.size(); j++) {
                num = num + detail.getJSONObject(j).getIntValue("number");
            }
            holder.payNumTv.setText("" + num);
            // The amount is the price just shown minus yunfeiTv's number with the fullwidth yen
            // sign removed. yunfeiTv is never set in this adapter, so its text comes from the
            // layout. With price 120.5 and yunfeiTv "￥10" the result is 110.5. Both texts must
            // parse as doubles, or Double.valueOf throws NumberFormatException.
            holder.payMoneyTv.setText("" + (Double.valueOf(holder.priceTv.getText().toString()) - Double.valueOf(holder.yunfeiTv.getText().toString().replace("\uffe5", ""))));
            // A new inner adapter is built on every bind, backed by this record's detail array.
            holder.tempLv.setAdapter(new lsitAdapter(detail, context));
            // codeTv is read when the button is clicked, so the code copied is whatever this
            // holder shows at that moment.
            holder.fuzhiIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Above HONEYCOMB the ClipData API is used; HONEYCOMB itself and older
                    // versions take the text-based ClipboardManager, which accepts the text
                    // directly.
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData=ClipData.newPlainText("ISCC",holder.codeTv.getText());
                        clip.setPrimaryClip(clipData);
                    } else {
                        android.text.ClipboardManager clip = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clip.setText(holder.codeTv.getText());
                    }
                    Toast.makeText(context,"复制成功，可以发给朋友们了。",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These field initializers run after super(itemView) has set itemView, so each lookup
         * finds its view in the inflated card.
         */
        private Button fuzhiIv = (Button) itemView.findViewById(R.id.item_pick_right_fuzhi_iv);
        private TextView timeTv = (TextView) itemView.findViewById(R.id.item_pick_right_time_tv);
        private TextView codeTv = (TextView) itemView.findViewById(R.id.item_pick_right_code_tv);
        private TextView yunfeiTv = (TextView) itemView.findViewById(R.id.item_pick_right_yunfei_tv);
        private TextView priceTv = (TextView) itemView.findViewById(R.id.item_pick_right_price_tv);
        private TextView nameTv = (TextView) itemView.findViewById(R.id.item_pick_right_name_tv);
        private TextView addresstv = (TextView) itemView.findViewById(R.id.item_pick_right_address_tv);
        private TextView payMoneyTv = (TextView) itemView.findViewById(R.id.item_pick_right_paymoney_tv);
        private TextView payNumTv = (TextView) itemView.findViewById(R.id.item_pick_right_paynum_tv);
        private ListView tempLv = (ListView) itemView.findViewById(R.id.item_pick_right_content_lv);


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds one record's detail array by reference; each element needs "number", "price" and a
     * "goods" object with "title", "brand" and "cover".
     */
    private class lsitAdapter extends BaseAdapter {
        private JSONArray jsonArray;
        private Context context;

        public lsitAdapter(JSONArray jsonArray, Context context) {
            this.jsonArray = jsonArray;
            this.context = context;
        }

        @Override
        public int getCount() {
            return jsonArray.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled rows reuse the holder kept in the view's tag, so findViewById runs only for
            // newly inflated rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pick_item_in, null);
                holder = new ViewHolder();
                holder.goodsNumTv = (TextView) convertView.findViewById(R.id.item_pick_goods_num_tv);
                holder.goodsPriceTv = (TextView) convertView.findViewById(R.id.item_pick_goods_price_tv);
                holder.goodsTitleTv = (TextView) convertView.findViewById(R.id.item_pick_goods_title_tv);
                holder.goodsBrandTv = (TextView) convertView.findViewById(R.id.item_pick_goods_brand_tv);
                holder.thingPhotoIv = (ImageView) convertView.findViewById(R.id.item_pick_goods_cover_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            JSONObject detail = jsonArray.getJSONObject(position);
            JSONObject goods = detail.getJSONObject("goods");
            holder.goodsNumTv.setText(detail.getString("number"));
            holder.goodsPriceTv.setText(detail.getString("price"));
            holder.goodsTitleTv.setText(goods.getString("title"));
            holder.goodsBrandTv.setText(goods.getString("brand"));
            // The cover path is appended to a fixed server base; DiskCacheStrategy.SOURCE makes
            // Glide keep the downloaded original on disk rather than resized copies.
            Glide.with(context).load("http://203.0.113.10:8080/" + goods.getString("cover")).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.thingPhotoIv);
            return convertView;
        }


        class ViewHolder {
            private TextView goodsNumTv;//商品数量
            private TextView goodsPriceTv;//商品单价
            private TextView goodsTitleTv;//商品标题
            private TextView goodsBrandTv;//商品品牌
            private ImageView thingPhotoIv;//商品图片
        }
    }


    private OnItemCheckListener onItemCheckListener;

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    public interface OnItemCheckListener {
        void onItemCheck(String goodsIds, String goodsNumbers, int position);
    }

    @Override
    public int getItemCount() {
        return jsonArray.size();
    }
}
