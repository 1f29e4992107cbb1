/*
 * Binds shopping-cart entries to list rows and turns row taps into EventBus events rather than
 * changing the list structure itself. Each row changes the count on its entry's goods info in
 * place. After every count change it posts the whole cart's goodsId/goodsNumber pairs tagged
 * CHANGE_NUMBER, then the currently selected entries. Checkbox taps flip the entry's selected flag
 * and post the selection again. The delete button only asks for confirmation and posts the row
 * position, so removal happens in whatever handles that event.
 */
package com.elrira.weiyuncang.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.events.DeleteGoodsFromShopcartEvent;
import com.elrira.weiyuncang.activity.events.SendSelectedGoodsListEvent;
import com.elrira.weiyuncang.activity.events.ShopcartChangeGoodsNumberEvent;
import com.elrira.weiyuncang.entity.MyShopCartGoodsInfo;
import com.elrira.weiyuncang.entity.ShoppingCartGoodsInfo;
import com.elrira.weiyuncang.util.PreciseCompute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShopCartFragmentAdapter extends CustomBaseAdapter<MyShopCartGoodsInfo> {
    /**
     * Dialog buttons, dialog and builder are reassigned on every showdialog call, so they refer to
     * the most recently opened delete dialog.
     */
    private Button btndialogCancel;
    private Button btndialogStay;
    private Dialog dialog;
    private static final String DELETE_ITEM = "DELETE_ITEM";
    /**
     * Tag passed in every ShopcartChangeGoodsNumberEvent this adapter posts.
     */
    private static final String CHANGE_NUMBER = "change_number";
    private static final String CHANGE_TOTAL_PRICE = "change_total_price";
    /**
     * The caller's list, held by reference; getView, the listeners and both event builders read
     * it, and delete events carry indexes into it.
     */
    private List<MyShopCartGoodsInfo> data;
    private android.app.AlertDialog.Builder builder;

    public ShopCartFragmentAdapter(Context context, List<MyShopCartGoodsInfo> datalist) {
        super(context, datalist);

        this.data = datalist;
        // The initial count snapshot is posted as soon as the adapter is built, before any row is
        // drawn.
        EventBus.getDefault().post(new ShopcartChangeGoodsNumberEvent(changGoodsNumber(datalist), CHANGE_NUMBER));

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder itemHolder;
        // Entry is looked up by position on every call, so data must still hold that index when
        // the row is drawn.
        final ShoppingCartGoodsInfo shoppingCartGoodsInfo = data.get(position).getGoodsInfo();
        // Views are found once per inflated row and kept in the tag; recycled rows skip the
        // lookups.
        if (convertView == null) {
            itemHolder = new ViewHolder();
            convertView = getLayoutInflater().inflate(R.layout.item_shopcart_main, null);

            itemHolder.btnGoodsDelete = (ImageButton) convertView.findViewById(R.id.item_shopcart_goods_delete_btn);
            itemHolder.ivGoodsCover = (ImageView) convertView.findViewById(R.id.item_shopcart_goods_cover_pic_iv);
            itemHolder.tvGoodsTitle = (TextView) convertView.findViewById(R.id.item_shopcart_goods_title_tv);
            itemHolder.tvGoodsPrice = (TextView) convertView.findViewById(R.id.item_shopcart_goods_price_tv);
            itemHolder.tvGoodsSpec = (TextView) convertView.findViewById(R.id.item_shopcart_goods_specification_tv);
            itemHolder.tvGoodsNumber = (TextView) convertView.findViewById(R.id.item_shopcart_goods_number_tv);
            itemHolder.ivGoodsNumberReduce = (ImageView) convertView.findViewById(R.id.item_shopcart_goods_number_reduce_iv);
            itemHolder.ivGoodsNumberIncrease = (ImageView) convertView.findViewById(R.id.item_shopcart_goods_number_increase_iv);
            itemHolder.tvLittleTotalOfMoney = (TextView) convertView.findViewById(R.id.item_shopcart_little_total_of_money_tv);
            itemHolder.tvLittleTotalOfNumber = (TextView) convertView.findViewById(R.id.item_shopcart_little_total_of_number_tv);
            itemHolder.cbGoodsSelect = (CheckBox) convertView.findViewById(R.id.item_shopcart_goods_check_cb);


            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ViewHolder) convertView.getTag();
        }
        //绑定数据
        Glide.with(getContext()).load("http://203.0.113.10:8080/" + shoppingCartGoodsInfo.getGoods().getCover()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(itemHolder.ivGoodsCover);
        itemHolder.tvGoodsTitle.setText(shoppingCartGoodsInfo.getGoods().getTitle());
        itemHolder.tvGoodsPrice.setText("\uffe5" + shoppingCartGoodsInfo.getPrice());
        itemHolder.tvGoodsSpec.setText(shoppingCartGoodsInfo.getGoods().getSpecification());
        itemHolder.tvGoodsNumber.setText("" + shoppingCartGoodsInfo.getNumber());
        // Subtotal is PreciseCompute.mul of the parsed unit price and the count; getPrice must be
        // a decimal string, or Double.parseDouble throws.
        itemHolder.tvLittleTotalOfMoney.setText("\uffe5" + PreciseCompute.mul(Double.parseDouble(shoppingCartGoodsInfo.getPrice()), shoppingCartGoodsInfo.getNumber()));
        // For a count of 3 this label reads 小计(3件).
        itemHolder.tvLittleTotalOfNumber.setText("小计(" + shoppingCartGoodsInfo.getNumber() + "件)");

        // Final copy lets the anonymous listeners update this row's views.
        final ViewHolder finalItemHolder = itemHolder;
        itemHolder.ivGoodsNumberIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //增加数量
                int number = shoppingCartGoodsInfo.getNumber();
                // There is no upper bound: each tap adds one, then repeats the same three row
                // updates done at bind time.
                number++;
                shoppingCartGoodsInfo.setNumber(number);
                finalItemHolder.tvGoodsNumber.setText("" + shoppingCartGoodsInfo.getNumber());
                finalItemHolder.tvLittleTotalOfMoney.setText("\uffe5" + PreciseCompute.mul(Double.parseDouble(shoppingCartGoodsInfo.getPrice()), shoppingCartGoodsInfo.getNumber()));
                finalItemHolder.tvLittleTotalOfNumber.setText("小计(" + shoppingCartGoodsInfo.getNumber() + "件)");
                // Posts counts for every entry in the cart, not just this one, then the selection,
                // whose entries are the same objects and so carry the new count.
                EventBus.getDefault().post(new ShopcartChangeGoodsNumberEvent(changGoodsNumber(data), CHANGE_NUMBER));
                sendSelectedGoodsList();
            }
        });
        itemHolder.ivGoodsNumberReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //减少数量
                int number = shoppingCartGoodsInfo.getNumber();
                // The count stops at 1; a tap at 1 changes nothing and posts nothing.
                if (number > 1) {
                    number--;
                    shoppingCartGoodsInfo.setNumber(number);
                    finalItemHolder.tvGoodsNumber.setText("" + shoppingCartGoodsInfo.getNumber());
                    finalItemHolder.tvLittleTotalOfMoney.setText("\uffe5" + PreciseCompute.mul(Double.parseDouble(shoppingCartGoodsInfo.getPrice()), shoppingCartGoodsInfo.getNumber()));
                    finalItemHolder.tvLittleTotalOfNumber.setText("小计(" + shoppingCartGoodsInfo.getNumber() + "件)");
                    EventBus.getDefault().post(new ShopcartChangeGoodsNumberEvent(changGoodsNumber(data), CHANGE_NUMBER));
                    sendSelectedGoodsList();
                }

            }
        });
        itemHolder.btnGoodsDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only opens the confirmation dialog; nothing is removed here.
                showdialog(position);


            }
        });


        // Set from the entry's flag on every bind, so a recycled view shows this entry's state
        // rather than the previous row's.
        itemHolder.cbGoodsSelect.setChecked(data.get(position).isSelected());
        itemHolder.cbGoodsSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the stored flag, not the checkbox, so the entry decides the state;
                // the checkbox is then made to match.
                if (data.get(position).isSelected()) {
                    data.get(position).setSelected(false);
                    finalItemHolder.cbGoodsSelect.setChecked(false);
                } else {
                    data.get(position).setSelected(true);
                    finalItemHolder.cbGoodsSelect.setChecked(true);

                }
                sendSelectedGoodsList();
            }
        });


        return convertView;
    }

    /**
     * Collects the selected entries in list order into a new list; with none selected the event
     * carries an empty list.
     */
    private void sendSelectedGoodsList() {
        List<MyShopCartGoodsInfo> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                list.add(data.get(i));
            }
        }
        EventBus.getDefault().post(new SendSelectedGoodsListEvent(list));
    }

    //商品数量改变
    private List<Map<String, String>> changGoodsNumber(List<MyShopCartGoodsInfo> datelist) {
        // One map per entry in list order, with both values as strings; an empty cart gives an
        // empty list. For example goods 7 with count 2 becomes {goodsId="7", goodsNumber="2"}.
        List<Map<String, String>> changegoodsnumberlist = new ArrayList<>();
        for (int i = 0; i < datelist.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("goodsId", "" + datelist.get(i).getGoodsInfo().getGoodsId());
            map.put("goodsNumber", "" + datelist.get(i).getGoodsInfo().getNumber());
            changegoodsnumberlist.add(map);
        }
        return changegoodsnumberlist;
    }

    private void showdialog(final int position) {
        View view = getLayoutInflater().inflate(R.layout.dialog_shopcart_delete_product, null);
        btndialogStay = (Button) view.findViewById(R.id.dialog_shopcart_delete_product_stay);
        btndialogCancel = (Button) view.findViewById(R.id.dialog_shopcart_delete_product_Cancel);
        builder = new android.app.AlertDialog.Builder(getContext());
        // Not cancelable, so back presses and outside taps do not close it; only its two buttons
        // do.
        builder.setView(view).setCancelable(false);
        dialog = builder.create();
        dialog.show();

        btndialogStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击留在购物车 dialog 消失
                Toast.makeText(getContext(), "留在购物车", Toast.LENGTH_SHORT).show();
                // The entry is kept; the dialog is only closed.
                dialog.dismiss();
            }
        });
        btndialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击删除 删除item项 消失dialog
                Toast.makeText(getContext(), "狠心删除", Toast.LENGTH_SHORT).show();
                // Carries the position captured when this row was bound, as an index into data at
                // that time.
                EventBus.getDefault().post(new DeleteGoodsFromShopcartEvent(position));
                dialog.dismiss();
            }
        });
    }

    class ViewHolder {
        ImageButton btnGoodsDelete;// 商品删除按钮
        ImageView ivGoodsCover;// 商品图片
        TextView tvGoodsTitle;// 商品标题
        TextView tvGoodsSpec;// 商品规格
        TextView tvGoodsPrice;// 商品价格
        TextView tvGoodsNumber;// 商品数量
        ImageView ivGoodsNumberReduce;// 减少
        ImageView ivGoodsNumberIncrease;// 增加
        TextView tvLittleTotalOfMoney;// 该条目的小计总价
        TextView tvLittleTotalOfNumber;// 该条目的小计数量
        CheckBox cbGoodsSelect;// 商品选择
    }
}
