/*
 * Binds a fastjson array of pick-up orders to RecyclerView rows, each row nesting a ListView of
 * the order's line items through the inner BaseAdapter. A shared map from position strings to
 * booleans keeps at most one row selected: a click clears every entry, marks the clicked position
 * and rebinds all rows, which then restore their check state from the map. Checking a row reports
 * its payable amount, order code and layout position to the OnItemCheckListener, which must be set
 * before any row can be checked. A copy button puts the order code on the system clipboard.
 */
package com.elrira.weiyuncang.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrira.weiyuncang.R;

import java.util.HashMap;

public class PickAdapter extends RecyclerView.Adapter<PickAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context context;
    private JSONArray jsonArray;
    private OnItemCheckListener onItemCheckListener;

    /**
     * Selection state keyed by String.valueOf(position); binding a row with no entry inserts
     * false, so the map gains an entry for every position bound so far.
     */
    HashMap<String, Boolean> states = new HashMap<String, Boolean>();

    public PickAdapter(Context context, JSONArray jsonArrayLeft) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.jsonArray = new JSONArray();
        this.jsonArray = jsonArrayLeft;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the layout_* attributes of the item layout's root are not applied,
        // and RecyclerView gives the row default layout params.
        View view = mInflater.inflate(R.layout.adapter_pick, null, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows whose object has no "detail.list" array are cleared, and none of their listeners
        // are set.
        JSONArray detail = jsonArray.getJSONObject(position).getJSONArray("detail.list");
        if (detail != null) {
            // A missing createTime makes getString return null and the replace call throw
            // NullPointerException; otherwise any double quotes in the value are removed.
            holder.timeTv.setText("" + jsonArray.getJSONObject(position).getString("createTime").replace("\"", ""));
            // The "" + prefix turns a missing code or price into the text "null", which the amount
            // parsing below then cannot read as a number.
            holder.codeTv.setText("" + jsonArray.getJSONObject(position).getString("code"));
            holder.priceTv.setText("" + jsonArray.getJSONObject(position).getString("price"));
            // Item count is the sum of each detail entry's number; getIntValue gives 0 for a
            // missing field, so entries with numbers 2, 3 and none yield 5.
            int j = 0;
            for (int i = 0; i < detail.size(); i++) {
                j += detail.getJSONObject(i).getIntValue("number");
            }
            holder.payNumTv.setText("" + j);
            // The payable amount is parsed back from the row's own text views: price minus the
            // yunfeiTv text with its ￥ sign removed, e.g. 120.5 and ￥10 give 110.5. This adapter
            // never writes yunfeiTv, so its text is what the item layout supplies; either text
            // failing to parse throws NumberFormatException.
            holder.payMoneyTv.setText("" + (Double.valueOf(holder.priceTv.getText().toString()) - Double.valueOf(holder.yunfeiTv.getText().toString().replace("￥", ""))));
            // A new inner adapter is made on every bind, so a recycled row never shows the
            // previous order's items.
            holder.tempLv.setAdapter(new lsitAdapter(detail, context));

            holder.isCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A RadioButton click never unchecks it, so isChecked() is true here; every
                    // stored entry is cleared first so only the clicked position stays selected,
                    // and the full rebind makes every button follow the map.
                    for (String key : states.keySet()) {
                        states.put(key, false);
                    }
                    // Uses the position captured at bind time, while the check callback below
                    // reads the holder's current layout position.
                    states.put(String.valueOf(position), holder.isCheck.isChecked());
                    notifyDataSetChanged();
                }
            });

            boolean res = false;
            // An absent or false entry leaves the row's layout clickable and records false; a
            // selected row has its layout disabled, so tapping it forwards no further click to the
            // button.
            if (states.get(String.valueOf(position)) == null || states.get(String.valueOf(position)) == false) {
                holder.isCheckLayout.setEnabled(true);
                res = false;
                states.put(String.valueOf(position), false);
            } else {
                holder.isCheckLayout.setEnabled(false);
                res = true;
            }
            // Runs before the check listener is replaced below, so a listener left on a recycled
            // holder by an earlier bind still sees any state change.
            holder.isCheck.setChecked(res);


            holder.isCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a change to checked is reported; amount and code are read from the text
                    // views filled above.
                    int pos = holder.getLayoutPosition();
                    if (isChecked) onItemCheckListener.onItemCheck(holder.payMoneyTv.getText().toString(), holder.codeTv.getText().toString(), pos);
                }
            });

            holder.isCheckLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // performClick toggles the button and runs its click listener, so tapping the
                    // row acts like tapping the button.
                    holder.isCheck.performClick();
                }
            });

            holder.fuzhiIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Levels above 11 use the ClipData-based clipboard; older ones fall back to
                    // the text-only android.text.ClipboardManager.
                    if (Build.VERSION.SDK_INT > 11) {
                        ClipboardManager c = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        c.setPrimaryClip(ClipData.newPlainText("ISCC", holder.codeTv.getText()));
                    } else {
                        android.text.ClipboardManager c = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        c.setText(holder.codeTv.getText());
                    }
                    Toast.makeText(context, "复制成功，可以发给朋友们了。", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Listeners are removed before unchecking so no earlier callback reports this empty
            // row, and texts and the nested list are cleared so nothing from a previous order
            // remains.
            holder.isCheck.setOnCheckedChangeListener(null);
            holder.isCheck.setChecked(false);
            holder.isCheck.setOnClickListener(null);
            holder.isCheckLayout.setOnClickListener(null);
            holder.fuzhiIv.setOnClickListener(null);
            holder.timeTv.setText("");
            holder.codeTv.setText("");
            holder.priceTv.setText("");
            holder.payNumTv.setText("");
            holder.payMoneyTv.setText("");
            holder.tempLv.setAdapter(null);
        }
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    @Override
    public int getItemCount() {
        return jsonArray.size();
    }

    public interface OnItemCheckListener {
        void onItemCheck(String payMoney, String code, int position);
    }

    //自定义ViewHolder，找到每组listview的id
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(view) has set itemView, which is why these lookups
         * can sit here instead of in the constructor.
         */
        private TextView timeTv = itemView.findViewById(R.id.item_pick_time_tv);
        private TextView codeTv = itemView.findViewById(R.id.item_pick_code_tv);
        private TextView yunfeiTv = itemView.findViewById(R.id.item_pick_yunfei_tv);
        private TextView priceTv = itemView.findViewById(R.id.item_pick_price_tv);
        private TextView nameTv = itemView.findViewById(R.id.item_pick_name_tv);
        private TextView addresstv = itemView.findViewById(R.id.item_pick_address_tv);
        private TextView payMoneyTv = itemView.findViewById(R.id.item_pick_paymoney_tv);
        private TextView payNumTv = itemView.findViewById(R.id.item_pick_paynum_tv);
        private ListView tempLv = itemView.findViewById(R.id.item_pick_content_lv);
        private RadioButton isCheck = itemView.findViewById(R.id.item_pick_right_ischeck_iv);
        private RelativeLayout isCheckLayout = itemView.findViewById(R.id.item_pick_right_ischeck_layout);
        private Button fuzhiIv = itemView.findViewById(R.id.item_pick_fuzhi_iv);

        public ViewHolder(View view) {
            super(view);
        }
    }

    //内部的ListView - adapter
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
            // Returns the index, not the entry, so the JSON object cannot be obtained through
            // getItem.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Views are inflated only when ListView offers no recycled convertView; the holder
            // stored as its tag spares repeated findViewById calls on reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pick_item_in, null);
                holder = new ViewHolder();
                holder.goodsNumTv = convertView.findViewById(R.id.item_pick_goods_num_tv);
                holder.goodsPriceTv = convertView.findViewById(R.id.item_pick_goods_price_tv);
                holder.goodsTitleTv = convertView.findViewById(R.id.item_pick_goods_title_tv);
                holder.goodsBrandTv = convertView.findViewById(R.id.item_pick_goods_brand_tv);
                holder.thingPhotoIv = convertView.findViewById(R.id.item_pick_goods_cover_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            JSONObject detail = jsonArray.getJSONObject(position);
            // Each entry must carry a goods object; without one the title lookup below throws
            // NullPointerException.
            JSONObject goods = detail.getJSONObject("goods");

            holder.goodsNumTv.setText(detail.getString("number"));
            holder.goodsPriceTv.setText(detail.getString("price"));

            holder.goodsTitleTv.setText(goods.getString("title"));
            holder.goodsBrandTv.setText(goods.getString("brand"));
            // The cover value is appended to the fixed server base URL; DiskCacheStrategy.SOURCE
            // keeps the downloaded original in Glide's disk cache rather than resized results.
            Glide.with(context).load("http://203.0.113.10:8080/" + goods.getString("cover")).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.thingPhotoIv);
            return convertView;
        }

        class ViewHolder {
            private TextView goodsNumTv;
            private TextView goodsPriceTv;
            private TextView goodsTitleTv;
            private TextView goodsBrandTv;
            private ImageView thingPhotoIv;
        }
    }
}
