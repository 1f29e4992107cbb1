/*
 * Shows a list of orders, one row per JSON object in the caller's array, each with a nested list
 * of its goods entries. onBindViewHolder fills the time, total quantity, amount paid and goods
 * list, and wires row and "buy again" clicks. It then calls status, which sets the status label
 * and the action button from the order's status, targetType and buyType. Because status runs last,
 * a COIN purchase can overwrite the quantity and price text and the "buy again" click set just
 * before. Every click is passed out through one of five listener interfaces, which the host
 * registers with the setters.
 */
package com.elrira.weiyuncang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.util.PreciseCompute;

/**
 * Listener fields start null and are only filled by the setters below; clicks call them directly,
 * so each must be set before its row or button can be tapped.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private JSONArray jsonArray;
    private OnItemClickListener onItemClickListener;
    private OnBuyListener onBuyListener;
    private onReFoundistener onReFoundistener;
    private onFuKuanistener onFuKuanistener;
    private onGetGoodsistener onGetGoodsistener;
    private Context context;


    /**
     * The adapter keeps the caller's array itself, not a copy, so items the caller adds show up
     * after a notify call without building a new adapter.
     */
    public OrderAdapter(Context context, JSONArray jsonArray) {
        mInflater = LayoutInflater.from(context);
        this.jsonArray = new JSONArray();
        this.jsonArray = jsonArray;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new row is inflated for each holder RecyclerView asks for; rows are then reused across
        // positions by onBindViewHolder.
        View view = mInflater.inflate(R.layout.adapter_order, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Orders with no "goods.list" array get a blank row: texts, goods and listeners are
        // cleared.
        JSONArray detail = jsonArray.getJSONObject(position).getJSONArray("goods.list");
        if (detail != null) {
            final JSONObject object = jsonArray.getJSONObject(position);
            // Any double-quote characters in the stored time string are stripped before display.
            holder.orderTiemTv.setText(object.getString("createTime").replace("\"", ""));
            // j sums the "number" field of every goods entry, so entries with numbers 2 and 3 show
            // "共计5件商品"; a missing number reads as 0.
            int j = 0;
            for (int i = 0; i < detail.size(); i++) {
                j += detail.getJSONObject(i).getIntValue("number");
            }

            holder.goodsNumTv.setText("共计" + j + "件商品");

            // Amount paid = balance + coin + money
            Double aDouble = Double.valueOf(object.getString("payBalance"));

            // All three parts are read as strings and parsed, so each field must hold a numeric
            // string.
            Double bDouble = Double.valueOf(object.getString("payCoin"));

            Double cDouble = Double.valueOf(object.getString("payMoney"));
            // Coin and money are added first, then balance is added to that sum; the result is
            // printed through Double's string form.
            bDouble = PreciseCompute.add(bDouble, cDouble);
            Double dDouble = PreciseCompute.add(aDouble.doubleValue(), bDouble);

            holder.goodsPriceTv.setText("实付款：￥" + dDouble);
            // A fresh nested adapter is built on every bind, so the inner list always reflects
            // this order's detail array.
            holder.lv.setAdapter(new lsitAdapter(detail));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row click reports the order's id, not its position.
                    onItemClickListener.onItemClick(holder.itemView, object.getString("id"));
                }
            });
            // Tapping a goods line inside the nested list reports the same order id as tapping the
            // row, so both open the same order.
            holder.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onItemClickListener.onItemClick(holder.itemView, object.getString("id"));

                }
            });

            holder.goodsBuyAgainTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "Buy again" passes the goodsId of the first goods entry only, whatever the
                    // number of entries.
                    onBuyListener.onBuyClick(holder.itemView, detail.getJSONObject(0).getString("goodsId"));
                }
            });
            // Runs after the fields above are set so that status-specific text and listeners
            // replace the defaults.
            status(holder, object, position);
        } else {
            // Holders are recycled, so every field and listener set in the other branch must be
            // reset here or the previous order's data and clicks would remain.
            holder.orderTiemTv.setText("");
            holder.goodsNumTv.setText("");
            holder.goodsPriceTv.setText("");
            holder.goodsStatusTv.setText("");
            holder.goodsCommitTv.setVisibility(View.GONE);
            holder.lv.setAdapter(null);
            holder.itemView.setOnClickListener(null);
            holder.lv.setOnItemClickListener(null);
            holder.goodsBuyAgainTv.setOnClickListener(null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, so all rows share one view type and one layout.
        return super.getItemViewType(position);
    }

    /**
     * Maps the order status to a label and the commit button. A null or unlisted status leaves the
     * label as it was and hides the button. Within DONE, buyType is checked after targetType, so a COIN
     * purchase's label overrides the target label.
     */
    private void status(final ViewHolder holder, final JSONObject object, final int position) {
        // Any of these four fields may be absent, giving null; each switch below is guarded so a
        // null skips it.
        String targetType = object.getString("targetType");
        String sourceType = object.getString("sourceType");
        String buyType = object.getString("buyType");
        String status = object.getString("status");

       // Hiding the button first means a status that matches no case leaves it hidden.
       holder.goodsCommitTv.setVisibility(View.GONE);
       if(status!=null) {
           switch (status) {
               case "UNPAID":
                   // The button shows only when getTag(position) returns a value; the lines after
                   // this check can still change its visibility.
                   if (holder.goodsCommitTv.getTag(position) != null) {
                       holder.goodsCommitTv.setVisibility(View.VISIBLE);
                   } else {
                       holder.goodsCommitTv.setVisibility(View.GONE);
                   }
                   holder.goodsStatusTv.setText("未支付");
                   if (buyType!=null) {
                       switch (buyType) {
                           case "COIN":
                               holder.goodsStatusTv.setText("充值云币");
                               // For an unpaid coin top-up, the quantity text shows the raw
                               // payMoney string, and the price text is cleared.
                               holder.goodsNumTv.setText("充值云币" + object.getString("payMoney") + "元");
                               holder.goodsPriceTv.setText("");
                               // Replaces the "buy again" click from onBindViewHolder so the buy
                               // listener receives "COIN" instead of a goodsId.
                               holder.goodsBuyAgainTv.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       onBuyListener.onBuyClick(holder.itemView, "COIN");
                                   }
                               });
                               break;

                       }
                   }
                   // An unpaid order always ends with the pay button visible, whatever the tag
                   // check above found.
                   holder.goodsCommitTv.setVisibility(View.VISIBLE);
                   holder.goodsCommitTv.setTag(position);
                   holder.goodsCommitTv.setText("去付款");

                   holder.goodsCommitTv.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           // The pay listener receives the order id.
                           onFuKuanistener.onFuKuanClick(holder.itemView, object.getString("id"));
                       }
                   });
                   break;
               case "PICKUP":
                   if (holder.goodsCommitTv.getTag(position) != null) {
                       holder.goodsCommitTv.setVisibility(View.VISIBLE);
                   } else {
                       holder.goodsCommitTv.setVisibility(View.GONE);
                   }


                   // PICKUP, PAYFAILED, UNDELIVER, CLOUD and CANCELING only set a label; their
                   // button keeps the state the tag check gave it.
                   holder.goodsStatusTv.setText("生成提货码");

                   break;
               case "PAYFAILED":
                   if (holder.goodsCommitTv.getTag(position) != null) {
                       holder.goodsCommitTv.setVisibility(View.VISIBLE);
                   } else {
                       holder.goodsCommitTv.setVisibility(View.GONE);
                   }
                   holder.goodsStatusTv.setText("支付失败");
                   break;
               case "UNDELIVER":
                   if (holder.goodsCommitTv.getTag(position) != null) {
                       holder.goodsCommitTv.setVisibility(View.VISIBLE);
                   } else {
                       holder.goodsCommitTv.setVisibility(View.GONE);
                   }
                   holder.goodsStatusTv.setText("已付款");
                   break;
               case "SHIPPING":
                   if (holder.goodsCommitTv.getTag(position) != null) {
                       holder.goodsCommitTv.setVisibility(View.VISIBLE);
                   } else {
                       holder.goodsCommitTv.setVisibility(View.GONE);
                   }
                   holder.goodsStatusTv.setText("已发货");
                   // A shipping order always ends with the confirm-receipt button visible, which
                   // reports the order id to the get-goods listener.
                   holder.goodsCommitTv.setVisibility(View.VISIBLE);
                   holder.goodsCommitTv.setTag(position);
                   holder.goodsCommitTv.setText("确认收货");
                   holder.goodsCommitTv.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           onGetGoodsistener.onGetGoodsClick(holder.itemView, object.getString("id"));
                       }
                   });
                   break;
               case "CLOUD":
                   if (holder.goodsCommitTv.getTag(position) != null) {
                       holder.goodsCommitTv.setVisibility(View.VISIBLE);
                   } else {
                       holder.goodsCommitTv.setVisibility(View.GONE);
                   }
                   holder.goodsStatusTv.setText("进入云仓");
                   break;
               case "CANCELING":
                   if (holder.goodsCommitTv.getTag(position) != null) {
                       holder.goodsCommitTv.setVisibility(View.VISIBLE);
                   } else {
                       holder.goodsCommitTv.setVisibility(View.GONE);
                   }
                   holder.goodsStatusTv.setText("换货中");
                   break;
               case "DONE":
                   if (holder.goodsCommitTv.getTag(position) != null) {
                       holder.goodsCommitTv.setVisibility(View.VISIBLE);
                   } else {
                       holder.goodsCommitTv.setVisibility(View.GONE);
                   }
                   holder.goodsStatusTv.setText("已收货");
                   // Each targetType overrides the default "已收货" label set above; an unlisted
                   // targetType keeps it.
                   if (targetType!=null) {
                       switch (targetType) {
                           case "PICKUP":
                               holder.goodsStatusTv.setText("生成提货码");
                               break;
                           case "ADDRESS":
                               holder.goodsStatusTv.setText("已收货");
                               // Only delivered-to-address orders get the exchange button, which
                               // reports the order id to the refund listener.
                               holder.goodsCommitTv.setVisibility(View.VISIBLE);
                               holder.goodsCommitTv.setTag(position);
                               holder.goodsCommitTv.setText("换货");
                               holder.goodsCommitTv.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       onReFoundistener.onReFoundClick(holder.itemView, object.getString("id"));
                                   }
                               });
                               break;
                           case "CLOUD":
                               holder.goodsStatusTv.setText("进入云仓");
                               break;
                       }

                   }
                   if (buyType!=null) {
                       switch (buyType) {
                           case "COIN":
                               holder.goodsStatusTv.setText("充值云币");
                               // Unlike the unpaid case, payMoney and payBalance are summed. For
                               // example, 50 and 20.5 give "充值云币70.5元".
                               holder.goodsNumTv.setText("充值云币" + object.getBigDecimal("payMoney").add(object.getBigDecimal("payBalance")).stripTrailingZeros().toPlainString() + "元");
                               holder.goodsPriceTv.setText("");
                               // As in the unpaid case, "buy again" reports "COIN" instead of a
                               // goodsId.
                               holder.goodsBuyAgainTv.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       onBuyListener.onBuyClick(holder.itemView, "COIN");
                                   }
                               });
                               break;

                       }
                   }
                   break;
           }
       }

    }


    @Override
    public int getItemCount() {
        // The row count is the current size of the caller's array, read on every call.
        return jsonArray.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding only sets text and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView orderTiemTv;
        private TextView goodsNumTv, goodsPriceTv, goodsStatusTv, goodsCommitTv, goodsBuyAgainTv;
        private ListView lv;

        public ViewHolder(View itemView) {
            super(itemView);
            orderTiemTv = (TextView) itemView.findViewById(R.id.item_order_time_tv);
            goodsNumTv = (TextView) itemView.findViewById(R.id.item_order_goods_num_tv);
            goodsPriceTv = (TextView) itemView.findViewById(R.id.item_order_goods_price_tv);
            goodsStatusTv = (TextView) itemView.findViewById(R.id.item_order_status_tv);
            goodsCommitTv = (TextView) itemView.findViewById(R.id.item_order_commit_tv);
            goodsBuyAgainTv = (TextView) itemView.findViewById(R.id.item_order_buyagain_tv);
            lv = (ListView) itemView.findViewById(R.id.item_order_content_lv);
        }

    }

    /**
     * Adapts one order's goods array for the ListView inside an order row, one line per goods
     * entry.
     */
    private class lsitAdapter extends BaseAdapter {
        private JSONArray jsonArray;

        public lsitAdapter(JSONArray jsonArray) {
            this.jsonArray = jsonArray;
        }

        @Override
        public int getCount() {
            return jsonArray.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns the position itself, not the JSON entry; callers needing data must
            // index the array.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled line keeps its view holder in the view tag, so the view lookups run only
            // when a line is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order_details_in, null);
                viewHolder = new ViewHolder();
                viewHolder.contentTv = (TextView) convertView.findViewById(R.id.item_order_details_content_tv);
                viewHolder.priceTv = (TextView) convertView.findViewById(R.id.item_order_details_price_tv);
                viewHolder.iconIv = (ImageView) convertView.findViewById(R.id.item_order_details_icon_iv);
                viewHolder.numTv = (TextView) convertView.findViewById(R.id.item_order_details_num_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Title and cover come from the nested "goods" object, while price and number come
            // from the entry itself.
            JSONObject object = jsonArray.getJSONObject(position).getJSONObject("goods");
            viewHolder.contentTv.setText(object.getString("title"));
            viewHolder.priceTv.setText("￥" + jsonArray.getJSONObject(position).getString("price"));
            viewHolder.numTv.setText("数量:" + jsonArray.getJSONObject(position).getString("number"));
            // The cover value is appended to a fixed server base path; the image is
            // center-cropped, and the source data is cached on disk.
            Glide.with(context).load("http://203.0.113.10:8080/" + object.getString("cover")).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.iconIv);

            return convertView;
        }

        /**
         * Caches the four views of one goods line between reuses.
         */
        class ViewHolder {
            private ImageView iconIv;
            private TextView contentTv, priceTv, numTv;
        }
    }

    /**
     * Receives the order id when a row or one of its goods lines is tapped.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives a goodsId for ordinary orders, or the string "COIN" for coin top-ups.
     */
    public void setOnBuyListener(OnBuyListener onBuyListener) {
        this.onBuyListener = onBuyListener;
    }

    /**
     * Called only from the exchange button of delivered-to-address orders.
     */
    public void setonReFoundistener(OrderAdapter.onReFoundistener onReFoundistener) {
        this.onReFoundistener = onReFoundistener;
    }

    /**
     * Called only from the pay button of unpaid orders.
     */
    public void setOnFuKuanistener(OrderAdapter.onFuKuanistener onFuKuanistener) {
        this.onFuKuanistener = onFuKuanistener;
    }

    /**
     * Called only from the confirm-receipt button of shipping orders.
     */
    public void setOnGetGoodsistener(OrderAdapter.onGetGoodsistener onGetGoodsistener) {
        this.onGetGoodsistener = onGetGoodsistener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String id);
    }

    public interface OnBuyListener {
        void onBuyClick(View view, String id);
    }

    public interface onReFoundistener {
        void onReFoundClick(View view, String id);
    }

    public interface onFuKuanistener {
        void onFuKuanClick(View view, String id);
    }

    public interface onGetGoodsistener {
        void onGetGoodsClick(View view, String id);
    }
}
