/*
 * Renders payment-record rows. Each record's type and moneyType codes are mapped to a category
 * label and a payment-method label, and the row also shows the amount and creation time. The
 * mapping is an if-else chain over nine distinct type and moneyType pairs, so at most one branch
 * sets the labels.
 */
package com.elrira.weiyuncang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.net.home.PayDetailInnerInfo;

import java.util.List;

public class MinePayDetailsAdapter extends RecyclerView.Adapter<MinePayDetailsAdapter.ViewHolder> {

    private List<PayDetailInnerInfo> list;
    private LayoutInflater mInflater ;
    private Context context;

    public MinePayDetailsAdapter(final Context context, List<PayDetailInnerInfo> list) {
        this.context=context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.adapter_mine_pay_details, null, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        PayDetailInnerInfo payDetailInnerInfo=list.get(position);
    // Both labels keep these initial values when no pair below matches.
    String type=new String();
    String moneyType=new String();
        // equals is called on getType() and getMoneyType(), so both must be non-null. For example,
        // type COIN with moneyType BALANCE skips the first three branches and matches the fourth,
        // which gives the cloud-coin category and the balance top-up label.
        if(payDetailInnerInfo.getType().equals("WITHDRAW")&&payDetailInnerInfo.getMoneyType().equals("BALANCE")){
            type="提现";
            moneyType="余额提现";
        } else if(payDetailInnerInfo.getType().equals("PROXY")&&payDetailInnerInfo.getMoneyType().equals("CASH")){
            type="代理";
            moneyType="现金充值";
        }else if(payDetailInnerInfo.getType().equals("COIN")&&payDetailInnerInfo.getMoneyType().equals("CASH")){
            type="云币";
            moneyType="现金充值";
        }else if(payDetailInnerInfo.getType().equals("COIN")&&payDetailInnerInfo.getMoneyType().equals("BALANCE")){
            type="云币";
            moneyType="余额充值";
        }else if(payDetailInnerInfo.getType().equals("GOODS")&&payDetailInnerInfo.getMoneyType().equals("COIN")){
            type="消费";
            moneyType="云币消费";
        }else if(payDetailInnerInfo.getType().equals("GOODS")&&payDetailInnerInfo.getMoneyType().equals("BALANCE")){
            type="消费";
            moneyType="余额消费";
        }else if(payDetailInnerInfo.getType().equals("GOODS")&&payDetailInnerInfo.getMoneyType().equals("CASH")){
            type="消费";
            moneyType="现金消费";
        }else if(payDetailInnerInfo.getType().equals("INCOME")&&payDetailInnerInfo.getMoneyType().equals("REPEAT")){
            type="佣金";
            moneyType="重消奖励";
        }else if(payDetailInnerInfo.getType().equals("INCOME")&&payDetailInnerInfo.getMoneyType().equals("PROXY")){
            type="佣金";
            moneyType="好友奖励";
        }

        holder.titelTv.setText(type);
        holder.moneyTv.setText(payDetailInnerInfo.getMoney());
        holder.moneyNameTv.setText(moneyType);
        String time=payDetailInnerInfo.getCreateTime();

        // Double quotes in createTime are removed before display, as in the message list; a null
        // createTime throws here.
        holder.timeTv.setText(time.replace("\"", ""));



    }

    @Override
    public int getItemCount() {
        // One row per payment record.
        return list.size();
    }


    /**
     * Holds the four text views of a payment row, found once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView titelTv;
        private final TextView moneyTv;
        private final TextView moneyNameTv;
        private final TextView timeTv;

        public ViewHolder(View view) {
            super(view);
            titelTv= (TextView) view.findViewById(R.id.item_mine_pay_detail_title_tv);
            moneyTv=(TextView) view.findViewById(R.id.item_mine_pay_detail_money_tv);
            moneyNameTv=(TextView) view.findViewById(R.id.item_mine_pay_detail_money_name_tv);
            timeTv=(TextView) view.findViewById(R.id.item_mine_pay_detail_time_tv);
        }
    }
}
