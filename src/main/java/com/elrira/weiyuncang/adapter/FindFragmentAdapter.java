/*
 * Lists score-exchange goods with their cover, title and score price. When the logged-in user has
 * enough score, the exchange button opens the exchange order screen. The constructor refreshes and
 * caches the login user once, so each tap compares against the score read when the adapter was
 * created. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.elrira.weiyuncang.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.findactivitys.FindOrderActivity;
import com.elrira.weiyuncang.entity.ScoreGoodsInfo;
import com.elrira.weiyuncang.entity.User;
import com.elrira.weiyuncang.myapplication.MyApplication;

import java.util.List;

public
class FindFragmentAdapter extends CustomBaseAdapter<ScoreGoodsInfo>
{

  private User user;

  public FindFragmentAdapter(Context context, List<ScoreGoodsInfo> data)
  {
    super(context, data);
    // setLoginUserInfo is called before getLoginUserInfo so the read sees what that call stores;
    // user is not read again later.
    MyApplication.setLoginUserInfo();
    this.user = MyApplication.getLoginUserInfo();
  }

  @Override
  public View getView(int i, View convertView, ViewGroup viewGroup)
  {

    final ScoreGoodsInfo scoreGoodsInfo = getData().get(i);
    ViewHolder holder;
    if (convertView == null)
    {
      holder = new ViewHolder();

      convertView = getLayoutInflater().inflate(R.layout.findfragment_main_item, null);
      holder.ivActionGoodsCover = (ImageView) convertView.findViewById(R.id.item_shopcart_pic_iv);
      holder.tvActionGoodsTitle = (TextView) convertView.findViewById(R.id.findfragment_action_begin_time_tv);
      holder.tvActionGoodsScore = (TextView) convertView.findViewById(R.id.findfragment_action_end_time_tv);
      holder.btnToExchangeOrder = (Button) convertView.findViewById(R.id.to_exchange_order_item_btn);
      convertView.setTag(holder);
    }else {

      holder = (ViewHolder) convertView.getTag();

    }

    // The item's cover path is appended to a fixed server base URL, and Glide caches the source
    // image on disk; each bind loads the current item's image into the reused ImageView.
    Glide.with(getContext())
        .load("http://203.0.113.10:8080/" +scoreGoodsInfo.getCover())
        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
        .into(holder.ivActionGoodsCover);
    holder.tvActionGoodsTitle.setText(scoreGoodsInfo.getTitle());
    // The score is shown with a fixed label prefix; the tap handler parses the same raw string.
    holder.tvActionGoodsScore.setText("积分:" + scoreGoodsInfo.getScore());
    /*
    点击兑换跳转到兑换订单界面
     */

    holder.btnToExchangeOrder.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both scores are strings parsed as doubles; as on the detail page, a user with 100 may
        // take goods costing 100. Non-numeric text throws NumberFormatException.
        if(Double.parseDouble(user.getScore())>=Double.parseDouble(scoreGoodsInfo.getScore())){
          // The whole ScoreGoodsInfo is passed as a Serializable extra under the key "goods",
          // which the order screen must read with the same key.
          Intent intent = new Intent(getContext(),FindOrderActivity.class);
          Bundle bundle = new Bundle();
          bundle.putSerializable("goods",scoreGoodsInfo);
          intent.putExtras(bundle);
          getContext().startActivity(intent);
        }else{
          // A centered short toast is shown when the user's score is below the price, e.g. 80
          // against 100.
          Toast mToast = Toast.makeText(getContext(), "积分不足",Toast.LENGTH_SHORT);

          //在Toast中设置重心
          mToast.setGravity(Gravity.CENTER, 0, 0);

          mToast.show();
        }

      }
    });


    return convertView;
  }

  class ViewHolder
  {

    ImageView ivActionGoodsCover;
    TextView tvActionGoodsTitle;
    TextView tvActionGoodsScore;
    Button btnToExchangeOrder;
  }


}
