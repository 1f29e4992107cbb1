/*
 * Lists the user's invitees as ranked rows, each with a 1-based number, a display name, a
 * sub-count and income. The name comes from the invitee's nested user object; nickName is
 * preferred, with a masked phone number as the fallback. Views are looked up once per holder and
 * set on every bind.
 */
package com.elrira.weiyuncang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.bean.MineInviteInInfo;
import com.elrira.weiyuncang.util.PhoneMiddleHideUtil;

import java.util.List;

public class MineInviteAdapter extends RecyclerView.Adapter<MineInviteAdapter.MineInviteViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<MineInviteInInfo> list;
    public MineInviteAdapter(Context context,List<MineInviteInInfo> list) {
        this.context=context;
        this.list=list;
        inflater= LayoutInflater.from(context);
    }

    @Override
    public MineInviteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


    // Inflated with no parent, so the root's XML layout params are not applied.
    View view=inflater.inflate(R.layout.item_mine_invite_recyclerview,null,false);
        MineInviteViewHolder mineInviteViewHolder=new MineInviteViewHolder(view);

        return mineInviteViewHolder;
    }


    @Override
    public void onBindViewHolder(MineInviteViewHolder holder, final int position) {
        MineInviteInInfo mineInviteInInfo=list.get(position);
        // The rank is position plus one, so the first row shows 1; concatenating with an empty
        // string passes a String to setText, not an int that would be read as a resource id.
        holder.noTv.setText((position+1)+"");
        holder.personNumTv.setText(mineInviteInInfo.getSubNum1());
        holder.moneyTv.setText(mineInviteInInfo.getIncome());

        // A null or empty nickName falls back to the phone value passed through
        // PhoneMiddleHideUtil.hideTool; both values are read by key with getString.
        if(mineInviteInInfo.getUser().getString("nickName")!=null&&!mineInviteInInfo.getUser().getString("nickName").equals("")){
            holder.nameTv.setText(mineInviteInInfo.getUser().getString("nickName"));
        }
        else{

            holder.nameTv.setText(PhoneMiddleHideUtil.hideTool(mineInviteInInfo.getUser().getString("phone")));
        }

    }

    @Override
    public int getItemCount() {
        // One row per invitee.
        return list.size();
    }


    /**
     * Holds the four text views of an invitee row, found once when the holder is created.
     */
    public class MineInviteViewHolder extends RecyclerView.ViewHolder {

        private final TextView noTv;
        private final TextView nameTv;
        private final TextView personNumTv;
        private final TextView moneyTv;

        public MineInviteViewHolder(View itemView) {

            super(itemView);

            noTv= (TextView) itemView.findViewById(R.id.item_mine_invite_no_tv);
            nameTv= (TextView) itemView.findViewById(R.id.item_mine_invite_name_tv);
            personNumTv= (TextView) itemView.findViewById(R.id.item_mine_invite_person_num_tv);
            moneyTv= (TextView) itemView.findViewById(R.id.item_mine_invite_money_tv);
        }
    }
}
