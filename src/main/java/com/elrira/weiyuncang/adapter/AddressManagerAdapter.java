/*
 * Renders each AddressInfo in the adapter's list as a row showing name, phone, full address and a
 * default marker. Taps on the row's three action areas become EventBus posts instead of being
 * handled here. getView recycles rows through a ViewHolder kept in the view tag, rebinds every
 * field on each call, and reattaches listeners so they capture the current position. Subscribers
 * receive the position as a string plus one of the three action constants and decide what to do.
 */
package com.elrira.weiyuncang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.events.SetDefaultAddressEvent;
import com.elrira.weiyuncang.activity.events.ShopcartEvent;
import com.elrira.weiyuncang.entity.AddressInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public
class AddressManagerAdapter extends CustomBaseAdapter<AddressInfo>
{

  public AddressManagerAdapter(Context context, List<AddressInfo> data)
  {
    super(context, data);
  }

  /**
   * Action codes carried in ShopcartEvent; subscribers compare against these values, so changing a
   * value changes what those listeners match.
   */
  public static final String SETDEFAULT = "Default";
  public static final String EDITADDRESS = "EditAddress";
  public static final String DELETEITEM = "DeleteItem";

  @Override
  public View getView(final int i, View convertView, ViewGroup viewGroup)
  {

    final AddressInfo addressInfo = getData().get(i);

    ViewHolder holder;

    // Child views are inflated and looked up only for a new row; a recycled row gets its holder
    // back from the tag set below, which avoids repeated findViewById calls.
    if (convertView == null)
    {

      holder = new ViewHolder();
      convertView = getLayoutInflater().inflate(R.layout.item_shopcart_address_manager_new, null);
      holder.tvAddress = (TextView) convertView.findViewById(R.id.shopcart_address_new_item_address_tv);
      holder.tvIsDefault = (TextView) convertView.findViewById(R.id.shopcart_address_new_item_isdefault_tv);
      holder.tvName = (TextView) convertView.findViewById(R.id.shopcart_address_new_item_name_tv);
      holder.tvTel = (TextView) convertView.findViewById(R.id.shopcart_address_new_item_tel_tv);
      holder.ivSetAsDefaultAddress = (ImageView) convertView.findViewById(R.id.set_as_default_address_iv);
      holder.layoutSetAsDefaultAddress = (LinearLayout) convertView.findViewById(R.id.set_as_default_address_layout);
      holder.layoutEditAddress = (LinearLayout) convertView.findViewById(R.id.edit_address_layout);
      holder.layoutDeleteItem = (LinearLayout) convertView.findViewById(R.id.delete_item_layout);

      convertView.setTag(holder);
    } else
    {

      holder = (ViewHolder) convertView.getTag();

    }

    // When a province is present, the shown address is province, city, area and street joined with
    // no separator; otherwise only the street field is shown.
    if (addressInfo.getProvince() != null)
    {
      holder.tvAddress.setText(addressInfo.getProvince() + addressInfo.getCity() + addressInfo.getArea() + addressInfo.getAddress());
    } else
    {
      holder.tvAddress.setText(addressInfo.getAddress());
    }
    // The literal "YES" is compared, and calling equals on the constant keeps a null isDefault
    // from throwing; any other value counts as not default. The same test picks the icon below.
    if ("YES".equals(addressInfo.getIsDefault()))
    {
      holder.tvIsDefault.setText("默认地址");

    } else
    {
      holder.tvIsDefault.setText("设为默认地址");
    }

    holder.tvName.setText(addressInfo.getName());
    holder.tvTel.setText(addressInfo.getPhone());
    if ("YES".equals(addressInfo.getIsDefault()))
    {
      holder.ivSetAsDefaultAddress.setImageResource(R.mipmap.gouxuan);

    } else
    {
      holder.ivSetAsDefaultAddress.setImageResource(R.mipmap.danxuan);
    }


    // Listeners are set on every bind because a recycled row would otherwise keep listeners that
    // hold an earlier row's position i.
    holder.layoutSetAsDefaultAddress.setOnClickListener(new View.OnClickListener()
    {

      @Override
      public void onClick(View v)
      {

        // Two events go out in this order: first the position-tagged action, then the AddressInfo
        // itself, read again from the list at i.
        EventBus.getDefault().post(new ShopcartEvent(i + "", SETDEFAULT));

        EventBus.getDefault().post(new SetDefaultAddressEvent(getData().get(i)));

      }
    });

    /*
    编辑当前地址
     */

    holder.layoutEditAddress.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {

        // Edit and delete post only the position and action code, so subscribers resolve the index
        // against the list they hold.
        EventBus.getDefault().post(new ShopcartEvent(i + "", EDITADDRESS));
      }
    });

    /*
    删除当前地址

     */
    holder.layoutDeleteItem.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {

        EventBus.getDefault().post(new ShopcartEvent(i + "", DELETEITEM));
      }
    });


    return convertView;
  }

  /**
   * Caches a row's child views; one instance lives in the tag of each inflated row.
   */
  class ViewHolder
  {

    TextView tvName;
    TextView tvTel;
    TextView tvAddress;
    /*
    地址管理按钮
     */
    TextView tvIsDefault;
    LinearLayout layoutSetAsDefaultAddress;
    LinearLayout layoutEditAddress;
    LinearLayout layoutDeleteItem;
    /*
    地址管理图标
     */
    ImageView ivSetAsDefaultAddress;

  }

}
