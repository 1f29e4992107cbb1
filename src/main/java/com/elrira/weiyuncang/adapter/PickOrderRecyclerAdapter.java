/*
 * Lays out a pick-up order confirmation list as one header row, one row per goods entry and one
 * footer row, so adapter position p maps to list index p - 1. The int flag given at construction
 * picks the header: 1 binds a header that fetches the default address over HTTP, shows it and
 * posts its id on EventBus, while 0 binds a header whose tap opens address management. Goods rows
 * fill the same fields as the pick goods list, and the footer row is created but given no data
 * when bound.
 */
package com.elrira.weiyuncang.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.events.AddressEvent;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.AddressManagerActivity;
import com.elrira.weiyuncang.bean.DefaultAddressInfo;
import com.elrira.weiyuncang.bean.DefaultAddressInnerInfo;
import com.elrira.weiyuncang.bean.PickCodeInInfo;
import com.elrira.weiyuncang.bean.PickCodeInnerInfo;
import com.elrira.weiyuncang.net.home.DefaultAddressInnerData;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.net.home.PickCodeInnerData;
import com.elrira.weiyuncang.util.PhoneMiddleHideUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PickOrderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final static int TYPE_ITEM = 0;                  // 中间部分
    public final static int TYPE_FOOTER = 1;                // 底部部分
    public final static int TYPE_HEADER = 2;                // 头部部分
    /**
     * Refers to the most recently created footer holder; each footer creation replaces it.
     */
    private FooterViewHolder footerViewHolder;
    private OnItemClickListener onItemClickListener;
    private Activity context;
    /**
     * Chooses the header layout in onCreateViewHolder: 1 gives the filled-address header, 0 the
     * header without an address.
     */
    private int flag;
    private List<PickCodeInInfo> list;
    private LayoutInflater inflater;
    private AlertDialog dialog;

    public PickOrderRecyclerAdapter(Activity context, int flag, List<PickCodeInInfo> list) {
        this.context = context;
        this.flag = flag;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 对应ViewType创建对应的ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For the header type with a flag other than 0 or 1 no branch matches and null is
        // returned.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            // 中间
            View view = inflater.inflate(R.layout.item_pickgoods_recyclerview, parent, false);
            holder = new PickOrderViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            // 尾部
            View view = inflater.inflate(R.layout.item_pickgoods_order_recycler_footer, parent, false);
            footerViewHolder = new FooterViewHolder(view);
            holder = footerViewHolder;
        } else if (viewType == TYPE_HEADER && this.flag == 1) {
            // 头部
            View view = inflater.inflate(R.layout.item_pickgoods_order_recycler_header, parent, false);
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(view);
            holder = headerViewHolder;
        } else if (viewType == TYPE_HEADER && this.flag == 0) {
            // 头部
            View view = inflater.inflate(R.layout.item_pickgoods_order_recycler_header_nofill, parent, false);
            NoFillHeaderViewHolder noFillHeaderViewHolder = new NoFillHeaderViewHolder(view);
            holder = noFillHeaderViewHolder;
        }
        return holder;
    }

    /**
     * 对应ViewHolder绑定对应的数据
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PickOrderViewHolder) {
            // 中间
            PickCodeInnerInfo pickCodeInnerInfo = PickCodeInnerData.dataTool(this.list.get(position - 1).getGoods());
            ((PickOrderViewHolder) holder).titleTv.setText(pickCodeInnerInfo.getBrand());
            Glide.with(context).load("http://203.0.113.10:8080/" + pickCodeInnerInfo.getCover()).into(((PickOrderViewHolder) holder).iconIv);
            ((PickOrderViewHolder) holder).nameTv.setText(pickCodeInnerInfo.getTitle());
            ((PickOrderViewHolder) holder).firstTv.setText(pickCodeInnerInfo.getDescription());
            ((PickOrderViewHolder) holder).secondTv.setText(pickCodeInnerInfo.getSpecification());
            ((PickOrderViewHolder) holder).moneyNumTv.setText("¥" + pickCodeInnerInfo.getPrice());
            ((PickOrderViewHolder) holder).goodsNumTv.setText(this.list.get(position - 1).getNum());
        } else if (holder instanceof FooterViewHolder) {
        } else if (holder instanceof HeaderViewHolder) {
            // 选择地址部分的赋值操作
            HomeHttpNet.get(context, "http://203.0.113.10:8080/api/address/default/get", new HomeCallBack() {
                @Override
                public void setDefaultAddress(DefaultAddressInfo defaultAddressInfo) {
                    super.setDefaultAddress(defaultAddressInfo);
                    JSONObject addressObject = defaultAddressInfo.getData().getJSONObject("address");
                    // When the response has no address object the views keep their previous text
                    // and no event is posted.
                    if (addressObject != null) {
                        DefaultAddressInnerInfo defaultAddressInnerInfo = DefaultAddressInnerData.dataTool(addressObject);
                        ((HeaderViewHolder) holder).nameTv.setText(defaultAddressInnerInfo.getName());
                        ((HeaderViewHolder) holder).phoneTv.setText(PhoneMiddleHideUtil.hideTool(defaultAddressInnerInfo.getPhone()));
                        ((HeaderViewHolder) holder).addressTv.setText(defaultAddressInnerInfo.getProvince() + defaultAddressInnerInfo.getCity() + defaultAddressInnerInfo.getArea() + defaultAddressInnerInfo.getAddress());
                        // 通过EventBus发送默认地址的ID
                        EventBus.getDefault().post(new AddressEvent(defaultAddressInnerInfo.getId()));
                    }
                }
            });
            ((HeaderViewHolder) holder).relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This header starts address management from the application context with
                    // FLAG_ACTIVITY_NEW_TASK, while the no-fill header below starts it from the
                    // activity itself.
                    context.startActivity(new Intent(context.getApplicationContext(), AddressManagerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
        } else if (holder instanceof NoFillHeaderViewHolder) {
            ((NoFillHeaderViewHolder) holder).fillLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, AddressManagerActivity.class));
                }
            });
        }
    }

    /**
     * @return 返回recyclerView的长度
     */
    @Override
    public int getItemCount() {
        // Two extra rows for header and footer, so an empty list still shows both.
        return this.list.size() + 2;
    }

    /**
     * @return 返回对应位置的ViewType
     */
    @Override
    public int getItemViewType(int position) {
        // The footer test comes first: with three entries the count is 5, position 4 is the
        // footer, 0 the header and 1 to 3 items; with none, 0 is the header and 1 the footer.
        return position + 1 == getItemCount() ? TYPE_FOOTER : position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * header 头部不需要填充地址
     */
    class NoFillHeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Backs the flag-0 header; the adapter gives behaviour only to fillLayout, a tap that
         * opens address management.
         */
        private final RelativeLayout fillLayout;
        private final TextView nameTv;
        private final ImageView gotoIv;

        public NoFillHeaderViewHolder(View itemView) {
            super(itemView);
            this.nameTv = itemView.findViewById(R.id.pickorderfill_address_name_tv);
            gotoIv = itemView.findViewById(R.id.pickorderfill_address_goto_iv);
            fillLayout = itemView.findViewById(R.id.pickorderfill_top_layout);
        }
    }

    /**
     * 头部添加地址的部分
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * relativeLayout is the tap target for changing address; the three text views receive the
         * default address from the HTTP callback.
         */
        private final RelativeLayout relativeLayout;
        private final TextView nameTv;
        private final TextView phoneTv;
        private final TextView addressTv;
        private final ImageView gotoIv;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.relativeLayout = itemView.findViewById(R.id.pickorder_top_layout);
            this.nameTv = itemView.findViewById(R.id.pickorder_address_name_tv);
            this.phoneTv = itemView.findViewById(R.id.pickorder_address_phone_tv);
            this.addressTv = itemView.findViewById(R.id.pickorder_address_detail_tv);
            this.gotoIv = itemView.findViewById(R.id.pickorder_address_goto_iv);
        }
    }

    /**
     * RecyclerView的尾部填充
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView paySpinnerTv;

        public FooterViewHolder(View itemView) {
            super(itemView);
            paySpinnerTv = itemView.findViewById(R.id.item_pickgoods_footer_spinner);
        }
    }

    /**
     * RecyclerView的item填充
     */
    class PickOrderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same row views as the pick goods list holder, found by the same item layout ids.
         */
        private final TextView titleTv;         // 品牌
        private final ImageView iconIv;         // 图片
        private final TextView nameTv;          // 商品标题
        private final TextView firstTv;         // 第1段介绍
        private final TextView secondTv;        // 第2段介绍
        private final TextView moneyNumTv;      // 钱数
        private final TextView goodsNumTv;      // 数量

        public PickOrderViewHolder(View itemView) {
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

    //define interface
    public interface OnItemClickListener {
        /**
         * Row click and long-click callbacks, each given the clicked view and its adapter
         * position.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
    // 　setter
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
