/*
 * Builds the RecyclerView rows of a storage (入库) order: one header row, one row per
 * StorageInnerInfo and one footer row showing the carrage value. getItemViewType assigns position
 * 0 to the header, the last position to the footer and every other position to an item.
 * onCreateViewHolder then picks a layout from that type and from flag, and onBindViewHolder fills
 * each row according to its holder class. When flag is 1, the header fetches the default address
 * over HTTP, shows name, masked phone and full address, and posts an AddressEvent carrying the
 * address id. Tapping either header opens AddressManagerActivity.
 */
package com.elrira.weiyuncang.adapter;

import android.content.Context;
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
import com.elrira.weiyuncang.bean.StorageInnerInfo;
import com.elrira.weiyuncang.net.home.DefaultAddressInnerData;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.util.PhoneMiddleHideUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 入库订单
 */

public class StorageOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder: header 0,
     * item 1, footer 2.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 2;
    private Context context;
    /**
     * Selects the header layout: 1 inflates the address header, 0 inflates the no-fill header.
     */
    private int flag;
    /**
     * Shown in the footer with a ¥ prefix.
     */
    private String carrage;
    /**
     * Item rows; adapter positions are one ahead of list indexes because the header takes position
     * 0.
     */
    private List<StorageInnerInfo> list;
    private LayoutInflater inflater;

    public StorageOrderAdapter(Context context, int flag, String carrage, List<StorageInnerInfo> list) {
        this.context = context;
        this.flag = flag;
        this.carrage = carrage;
        this.list = list;

        // The inflater is created once here and reused for every row in onCreateViewHolder.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // The item and footer layouts ignore flag; only the header layout depends on it.
        if (viewType == TYPE_ITEM) {
            view = inflater.inflate(R.layout.item_storageorder, parent, false);
            holder = new StorageOrderViewHolder(view);
        } else if (viewType == TYPE_HEADER && flag == 1) {
            view = inflater.inflate(R.layout.item_storageorder_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == TYPE_HEADER && flag == 0) {
            view = inflater.inflate(R.layout.item_storageorder_header_nofill, parent, false);
            holder = new NoFillHeaderViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            view = inflater.inflate(R.layout.item_storageorder_footer, parent, false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Each header bind starts a new request, and the callback writes into the holder captured
        // at bind time once the response arrives.
        if (holder instanceof HeaderViewHolder) {
            String url = "http://203.0.113.10:8080/api/address/default/get";
            HomeHttpNet.get(context, url, new HomeCallBack() {
                @Override
                public void setDefaultAddress(DefaultAddressInfo defaultAddressInfo) {
                    super.setDefaultAddress(defaultAddressInfo);
                    // The response's data object may lack "address"; in that case the header keeps
                    // its layout defaults and no event is posted.
                    JSONObject addressObject = defaultAddressInfo.getData().getJSONObject("address");
                    if (addressObject != null) {
                        // Converts the JSON into a bean, then shows the name, the phone passed
                        // through hideTool, and province, city, area and address joined with no
                        // separator.
                        DefaultAddressInnerInfo defaultAddressInnerInfo = DefaultAddressInnerData.dataTool(addressObject);
                        ((HeaderViewHolder) holder).nameTv.setText(defaultAddressInnerInfo.getName());
                        ((HeaderViewHolder) holder).phoneTv.setText(PhoneMiddleHideUtil.hideTool(defaultAddressInnerInfo.getPhone()));
                        ((HeaderViewHolder) holder).addressTv.setText(defaultAddressInnerInfo.getProvince() + defaultAddressInnerInfo.getCity() + defaultAddressInnerInfo.getArea() + defaultAddressInnerInfo.getAddress());
                        // Lets subscribers on the default EventBus receive the id of the default
                        // address that was just shown.
                        EventBus.getDefault().post(new AddressEvent(defaultAddressInnerInfo.getId()));
                    }
                }
            });

            ((HeaderViewHolder) holder).relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FLAG_ACTIVITY_NEW_TASK is required when the stored context is not an
                    // Activity, since Android rejects startActivity from a non-Activity context
                    // without it.
                    context.startActivity(new Intent(context, AddressManagerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
        } else if (holder instanceof NoFillHeaderViewHolder) {
            ((NoFillHeaderViewHolder) holder).fillLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, AddressManagerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
        } else if (holder instanceof StorageOrderViewHolder) {
            // Shifts by one for the header: with 3 items, positions 1 to 3 read list indexes 0 to
            // 2.
            StorageInnerInfo storageInnerInfo = list.get(position - 1);
            ((StorageOrderViewHolder) holder).numcaseTv.setText(storageInnerInfo.getNumber() + "件");
            JSONObject goodsObject = storageInnerInfo.getGoods();

            // The cover path from the goods JSON is appended to the server base URL, and Glide
            // loads it asynchronously into the row's image view.
            Glide.with(context).load("http://203.0.113.10:8080/" + goodsObject.getString("cover")).into(((StorageOrderViewHolder) holder).imageView);
            ((StorageOrderViewHolder) holder).titleTv.setText(goodsObject.getString("title"));
            ((StorageOrderViewHolder) holder).priceTv.setText(goodsObject.getDouble("price") + "");
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).carrageTv.setText("¥" + carrage);
        }
    }

    @Override
    public int getItemCount() {
        // Adds the header and footer, so an empty list still yields 2 rows, a header directly
        // followed by the footer.
        return list.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {

        // Example: with 3 items the count is 5, so position 0 is the header, position 4 the
        // footer, and positions 1 to 3 are items.
        if (position == 0)
            return TYPE_HEADER;
        else if (position + 1 == getItemCount())
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    /**
     * Holds the image, count, title and price views of one goods row, looked up once when the row
     * is created.
     */
    class StorageOrderViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final TextView numcaseTv;
        private final TextView titleTv;
        private final TextView priceTv;

        public StorageOrderViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_storageorder_iv);
            titleTv = (TextView) itemView.findViewById(R.id.item_storageorder_title_tv);
            numcaseTv = (TextView) itemView.findViewById(R.id.item_storageorder_numcase_tv);
            priceTv = (TextView) itemView.findViewById(R.id.item_storageorder_price_tv);
        }
    }

    /**
     * Holds the address text views and the clickable top layout of the header used when flag is 1.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameTv;
        private final TextView phoneTv;
        private final TextView addressTv;
        private final ImageView gotoIv;
        private final RelativeLayout relativeLayout;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.item_storageorder_top_layout);
            nameTv = (TextView) itemView.findViewById(R.id.item_storageorder_address_name_tv);
            phoneTv = (TextView) itemView.findViewById(R.id.item_storageorder_address_phone_tv);
            addressTv = (TextView) itemView.findViewById(R.id.item_storageorder_address_detail_tv);
            gotoIv = (ImageView) itemView.findViewById(R.id.item_storageorder_address_goto_iv);
        }
    }

    /**
     * Header used when flag is 0; binding sets a click listener only on fillLayout.
     */
    class NoFillHeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameTv;
        private final ImageView gotoIv;
        private final RelativeLayout fillLayout;

        public NoFillHeaderViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.item_storageorder_fill_address_name_tv);
            gotoIv = (ImageView) itemView.findViewById(R.id.item_storageorder_fill_address_goto_iv);
            fillLayout = (RelativeLayout) itemView.findViewById(R.id.item_storageorder_fill_top_layout);
        }
    }

    /**
     * Holds the single text view that shows the carrage amount.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        private final TextView carrageTv;

        public FooterViewHolder(View itemView) {
            super(itemView);
            carrageTv = (TextView) itemView.findViewById(R.id.item_storage_carrage_tv);
        }
    }
}
