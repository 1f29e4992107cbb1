/*
 * Shows goods in a RecyclerView list with one extra footer row always added after the data.
 * getItemCount adds one to the list size, and getItemViewType marks the last position as the
 * footer. onCreateViewHolder and onBindViewHolder choose the holder and the binding by that type.
 * Item clicks and long clicks go to an optional OnItemClickListener along with the holder's
 * current layout position.
 */
package com.elrira.weiyuncang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.bean.GoodsInfo;

import java.util.List;

public class HomeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<GoodsInfo> list;

    private OnItemClickListener onItemClickListener;
    public static final int PULL_LOAD_MORE=0;

    /**
     * 正在加载
     */
    public static final int LOADING_MORE=1;
    /**
     * 上拉加载更多状态-默认为0
     */
    private int load_more_status=0;

    public HomeRecyclerAdapter(Context context, List<GoodsInfo> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public static final int TYPE_ITEM = 0;//普通Item View
    public static final int TYPE_FOOTER = 1;//底部FootView
    @Override
    public int getItemViewType(int position) {
        // With 3 goods, getItemCount is 4, so position 3 is the footer and positions 0 to 2 are
        // items; an empty list still yields a single footer at position 0.
        if(position + 1 == getItemCount()){
            return TYPE_FOOTER;
        }else{
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        // Inflating with the parent and attachToRoot false lets the layout params from the XML
        // apply without adding the view to the parent here.
        if (viewType == TYPE_ITEM) {
            view = inflater.inflate(R.layout.item_home_recyclerview, parent, false);
            holder = new HomeRecyclerViewHolder(view);

        } else if (viewType == TYPE_FOOTER) {
            view = inflater.inflate(R.layout.item_home_recyclerview_footer, parent, false);
            holder = new FooterViewHolder(view);
        }
        return holder;


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The instanceof check keeps the footer from indexing the list; the footer's position
        // equals list.size(), which is past the last element.
        if(holder instanceof HomeRecyclerViewHolder){

            // The cover URL is the fixed server base plus the item's cover path, cached on disk as
            // the source image.
            Glide.with(context)
                    .load("http://203.0.113.10:8080/"+list.get(position).getCover())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
            .into(((HomeRecyclerViewHolder) holder).home_show_iv);
            ((HomeRecyclerViewHolder) holder).home_show_title_tv.setText(list.get(position).getTitle());
            ((HomeRecyclerViewHolder) holder).home_show_content_tv.setText(list.get(position).getDescription());
            ((HomeRecyclerViewHolder) holder).home_show_money_tv.setText(list.get(position).getPrice());
            // Listeners are attached only if one was registered before this bind; rows bound
            // earlier get a listener only when they are bound again.
            if(onItemClickListener!=null){

                holder.itemView.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        // The position is read from the holder at tap time rather than captured
                        // from the bind argument, so it reflects moves since binding.
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView,pos);
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener(){
                    @Override
                    public boolean onLongClick(View view) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView,pos);
                        // Returning false leaves the long press unconsumed, so the normal click
                        // can still fire when the finger lifts.
                        return false;
                    }
                });
            }


        }else if(holder instanceof FooterViewHolder){

        }
    }

    @Override
    public int getItemCount() {
        // The added one is the footer row.
        return list.size()+1;
    }


   /**
    * Holds the image and three text views of a goods row, looked up once per inflated view.
    */
   class HomeRecyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView home_show_title_tv;
        private TextView home_show_content_tv;
        private TextView home_show_money_tv;
        private ImageView home_show_iv;

        public HomeRecyclerViewHolder(View itemView) {
            super(itemView);
            home_show_iv= (ImageView) itemView.findViewById(R.id.item_home_show_iv);
            home_show_title_tv = (TextView) itemView.findViewById(R.id.item_home_show_title_tv);
            home_show_content_tv = (TextView) itemView.findViewById(R.id.item_home_show_content_tv);
            home_show_money_tv = (TextView) itemView.findViewById(R.id.item_home_show_money_num);


        }
    }
    class FooterViewHolder extends RecyclerView.ViewHolder {


        public FooterViewHolder(View itemView) {
            super(itemView);

        }

    }



    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    /**
     * Must be set before rows are bound for them to get listeners; see the check in
     * onBindViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener=onItemClickListener;
    }


}
