/*
 * Drives the order-confirmation list: row 0 shows the default delivery address, or a prompt to add
 * one; the last row shows the payment and price summary; every row between them shows one cart
 * item. The constructor collects the middle items, inflates the summary panel once, and starts an
 * async chain. That chain fetches carriage, then the level discount list, then works out the
 * amount due and the initial pay method for the user's level. The balance switch and the
 * pay-method popup change the shared money fields, and each change is posted to the hosting screen
 * through EventBus as ShopcartTotalPayMoneyEvent and PayMethodEvent. The summary view fields
 * always point at the most recently inflated panel, so async results land on whatever panel
 * getView built last.
 */
package com.elrira.weiyuncang.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.events.CoverLayerAnimEvent;
import com.elrira.weiyuncang.activity.events.PayMethodEvent;
import com.elrira.weiyuncang.activity.events.ShopcartTotalPayMoneyEvent;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.AddressManagerActivity;
import com.elrira.weiyuncang.entity.AddressInfo;
import com.elrira.weiyuncang.entity.ProxyInfo;
import com.elrira.weiyuncang.entity.ShoppingCartGoodsInfo;
import com.elrira.weiyuncang.entity.User;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.proxy.ProxyCallBack;
import com.elrira.weiyuncang.net.proxy.ProxyHttpNet;
import com.elrira.weiyuncang.net.shoppingcart.ShoppingCartCallBack;
import com.elrira.weiyuncang.net.shoppingcart.ShoppingCartHttpNet;
import com.elrira.weiyuncang.util.PreciseCompute;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单填写页面的Listview的适配器
 * 数据源data中第一个 和 最后一个 是两个特别的数据，分别对应结算清单中的地址 和 支付方式
 */
//指定泛型为Object是因为，列表头尾是地址和支付方式 而 中间是商品清单
public class ShopCartOrderAdapter extends CustomBaseAdapter<Object> {
    /**
     * Caches the views of a goods row so a recycled row skips findViewById; only the middle rows
     * use it, because only they are tagged with a holder.
     */
    class ViewHolder {
        //商品品牌
        TextView tvGoodsBrand;
        //商品图片
        ImageView ivGoodsCover;
        //商品描述标题(网卡)
        TextView tvGoodsTitle;
        //商品详细描述
        TextView tvGoodsDescription;
        //商品规格
        TextView tvGoodsSpecification;
        //商品价格
        TextView tvGoodsPrice;
        //商品数量(2件)
        TextView tvGoodsNumber;
    }

    /**
     * 默认收货地址的布局
     */
    private LinearLayout layoutToAddressManager;

    /**
     * 没有默认收货地址的布局
     */
    private LinearLayout layoutNoDefaultAddressToAddressManager;

    /**
     * 该用户是代理用户的布局
     */
    private LinearLayout layoutWhileUserIsAgency;
    /**
     * 该用户是普通用户或者是会员用户的布局
     */
    private LinearLayout layoutWhileUserIsNormalOrMember;

    /**
     * 普通用户或会员用户的支付方式布局
     */
    private LinearLayout layoutUserIsntVipPayMethod;

    /**
     * 代理用户的支付方式布局
     */
    private LinearLayout layoutUserIsVipPayMethod;

    /**
     * 默认收货地址的姓名、电话、地址
     */
    private TextView tvDefaultName,tvDefaultPhone,tvDefaultAddress;

    /**
     * 商品总额，小计，均要算
     */
    private TextView littleTotalOfMoneyTv,tvLittleTotalOfNumber;

    /**
     * 余额支出、云币支出、优惠、运费
     */
    private TextView balanceExpendTv,yunbiExpendTv,discountYouhuiTv,carriageTv;

    /**
     * 支付方式Tv
     */
    private TextView tvPaySelect;

    /**
     * 余额支付选择Switch
     */
    private Switch switchUseBalanceOfAccount;

    /**
     * 云币支付
     */
    private TextView tvCoinPay,tvXibiNumber;

    /**
     * 余额支付
     */
    private TextView tvBalanceNumber;


    /**
     * 支付方式
     */
    public static final String WECHAT = "WECHAT";
    /**
     * payMethod holds one of these three values; NONE is used when balance or coin covers the
     * whole amount, so no third-party payment is needed.
     */
    public static final String ALIPAY = "ALIPAY";
    public static final String NONE = "NONE";

    /**
     * 支付宝
     */
    private Button zhifubao;

    /**
     * 微信
     */
    private Button weixin;

    /**
     * 默认设置
     */
    //余额支付选择
    private boolean useUseBalanceOfAccount = false;
    //实际支付
    private double totalPayMoney;
    //商品总额
    private double totalGoodsPayMoney = 0;
    //余额支出
    private double balanceExpendMoney = 0;
    //云币支出
    private double yunbiExpendMoney = 0;
    //优惠金额
    private double discountYouhuiMoney = 0;
    //折扣率
    private double discountPrecent = 1;
    //运费
    private double carriage = 0;
    //总需付款
    private double totalNeedPayMoney;
    //支付方式
    private String paySelectStr = "支付宝支付";
    /**
     * Stays NONE until the discount callback or a user action assigns a real method.
     */
    private String payMethod = NONE;
    /**
     * Read once when the adapter is built; its level name, money and coin drive visibility, the
     * balance split and the coin display, and getLevelName() must not be null, since equals is
     * called on it.
     */
    private User user = MyApplication.getLoginUserInfo();
    /**
     * Replaced on every showPopupWindow call; the click handlers dismiss whichever popup was
     * created last.
     */
    private PopupWindow mPopWindow;

    //商品集合，用来在运费接口中传值
    private List<ShoppingCartGoodsInfo> goodslist = new ArrayList<ShoppingCartGoodsInfo>();

    //适配器创建时候，所传过来包装类中的第一个地址为默认收货地址
    private AddressInfo firstItemDefaultAddress;

    /**
     * 构造方法数据初始化
     * @param context
     * @param data
     */
    public ShopCartOrderAdapter(Context context, List<Object> data) {
        // The loop assumes entry 0 is the address and the last entry is the pay section. With 4
        // entries, only indices 1 and 2 are copied. A list of two or fewer entries copies nothing,
        // and any middle entry that is not a ShoppingCartGoodsInfo throws ClassCastException.
        super(context, data);
        //将收货地址和支付方式舍弃掉，集合里面只保留商品集合
        for (int i=1;i<getData().size()-1;i++){
            goodslist.add((ShoppingCartGoodsInfo)getData().get(i));
        }
        // Called before Carriage so carriageTv, tvDiscount and the other summary fields are
        // non-null when the async callbacks write to them; the view it returns is discarded here.
        firstdo();
        // Starts the request chain: carriage, then discount, then the amount due and the
        // pay-method events.
        Carriage();
    }

    /**
     * Inflates a new summary panel and rebinds every summary view field to it, replacing the
     * references from any earlier call. Later setText calls, including those from network
     * callbacks, update only this newest panel, which getView returns for the last row.
     */
    private View firstdo() {
        View convertView = getLayoutInflater().inflate(R.layout.item_shopping_cart_order_last, null);

        //代理用户的支付方式
        layoutUserIsVipPayMethod = (LinearLayout) convertView
                .findViewById(R.id.user_is_vip_pay_method_layout);

        //普通用户或会员的支付方式
        layoutUserIsntVipPayMethod = (LinearLayout) convertView
                .findViewById(R.id.user_isnt_vip_pay_method_layout);

        //点击选择支付方式
        tvPaySelect = (TextView) convertView.findViewById(R.id.pay_select_tv);


        //如果该用户是代理用户，则进行云币支付
        layoutWhileUserIsAgency = (LinearLayout) convertView
                .findViewById(R.id.while_user_is_agency_layout);
        //云币支付：展示当前云币数量
        tvXibiNumber = (TextView) convertView.findViewById(R.id.xibi_number_tv);
        tvCoinPay = (TextView) convertView.findViewById(R.id.yunbi_pay_tv);



        //如果该用户是普通用户或者是会员，则显示
        layoutWhileUserIsNormalOrMember = (LinearLayout) convertView
                .findViewById(R.id.while_user_is_normal_or_member_layout);
        //余额：展示当前余额
        tvBalanceNumber = (TextView) convertView.findViewById(R.id.balance_number_tv);
        //余额支付选择
        switchUseBalanceOfAccount = (Switch) convertView
                .findViewById(R.id.pay_use_balance_of_account_switch);



        //商品总额布局
        littleTotalOfMoneyLayout = (LinearLayout) convertView
                .findViewById(R.id.little_total_of_money_layout);
        //总额中的 标注框
        littleTotalOfMoneyTv = (TextView) convertView.findViewById(R.id.little_total_of_money_tv);
        tvLittleTotalOfNumber = (TextView) convertView.findViewById(R.id.little_total_of_number_tv);

        //余额支付 标注框
        balanceExpendLayout = (LinearLayout) convertView.findViewById(R.id.balance_expend_layout);
        //余额支出金额
        balanceExpendTv = (TextView) convertView.findViewById(R.id.balance_expend_tv);

        //云币支出 标注框
        yunbiExpendLayout = (LinearLayout) convertView.findViewById(R.id.yunbi_expend_layout);
        yunbiExpendTv = (TextView) convertView.findViewById(R.id.yunbi_expend_tv);

        //优惠 标注框
        discountYouhuiLayout = (LinearLayout) convertView.findViewById(R.id.discount_youhui_layout);
        discountYouhuiTv = (TextView) convertView.findViewById(R.id.discount_youhui_tv);
        //折扣
        tvDiscount = (TextView) convertView.findViewById(R.id.discount_tv);

        //运费 标注框
        carriageLayout = (LinearLayout) convertView.findViewById(R.id.carriage_layout);
        carriageTv = (TextView) convertView.findViewById(R.id.carriage_tv);
        // The caller decides whether to use this view; the constructor ignores it and getView
        // returns it as the last row.
        return convertView;
    }
    /**
     * 优惠、余额支出、云币支出、运费、商品总额的layout
     */
    private LinearLayout discountYouhuiLayout,balanceExpendLayout,yunbiExpendLayout,carriageLayout,littleTotalOfMoneyLayout;
    /**
     * 折扣率
     */
    private TextView tvDiscount;


    /**
     * Picks the layout by position: 0 is the address, size-1 is the summary, and anything else is
     * a goods row. Only goods rows reuse convertView; the first and last rows are inflated fresh
     * on every call.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Entry 0 is either the marker string "failToGetDefaultAddress" or an AddressInfo; any
        // other type makes the cast in the else branch throw.
        if (position == 0) {//地址栏
            //"failToGetDefaultAddress"是没有默认地址
            if ("failToGetDefaultAddress".equals(getData().get(position))){
                // Prompt layout for a user without a default address; tapping it opens the address
                // manager so they can add one.
                convertView = getLayoutInflater().inflate(R.layout.item_shopping_cart_order_null_first, null);
                layoutNoDefaultAddressToAddressManager = (LinearLayout) convertView.findViewById(R.id.
                        shop_order_to_address_manager_new_first_address_layout);
                layoutNoDefaultAddressToAddressManager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), AddressManagerActivity.class);
                        getContext().startActivity(intent);
                    }
                });
            }
            else {
                //第一项为默认收货地址
                firstItemDefaultAddress = (AddressInfo)getData().get(position);
                convertView = getLayoutInflater().inflate(R.layout.item_shopping_cart_order_first, null);
                layoutToAddressManager = (LinearLayout) convertView.findViewById(R.id.address_manager_layout);
                layoutToAddressManager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), AddressManagerActivity.class);
                        getContext().startActivity(intent);
                    }
                });
                tvDefaultName = (TextView) convertView.findViewById(R.id.address_manager_default_name_tv);
                tvDefaultPhone = (TextView) convertView.findViewById(R.id.address_manager_default_phone_tv);
                tvDefaultAddress = (TextView) convertView.findViewById(R.id.address_manager_default_address_tv);
                tvDefaultName.setText(firstItemDefaultAddress.getName());
                tvDefaultPhone.setText(firstItemDefaultAddress.getPhone());
                // With a province, the four parts are joined with no separator, so "A","B","C","D"
                // display as "ABCD". Without one, only the detailed address is shown.
                if (firstItemDefaultAddress.getProvince() != null)
                    tvDefaultAddress.setText(firstItemDefaultAddress.getProvince() +
                            firstItemDefaultAddress.getCity() + firstItemDefaultAddress.getArea() +
                            firstItemDefaultAddress.getAddress());
                else
                    tvDefaultAddress.setText(firstItemDefaultAddress.getAddress());
            }
        } else if (position == getData().size() - 1) {//支付方式
            // Replaces all summary field references, so the async callbacks and the listeners
            // below act on this new panel.
            convertView = firstdo();
            //用户信息取自登录时保存的数据，不需要再次请求后端接口

                //先展示余额/云币/折扣后的数值
                tvXibiNumber.setText(""+user.getCoin());
                tvCoinPay.setText("云币(剩余:"+user.getCoin()+")");
                tvBalanceNumber.setText(""+user.getMoney());
                //小计刷新
                littleTotalOfMoneyTv.setText(""+getPayMoney());
                tvLittleTotalOfNumber.setText("小计("+getPayNumber()+"件)");
                balanceExpendTv.setText(""+balanceExpendMoney);
                yunbiExpendTv.setText(""+yunbiExpendMoney);
                discountYouhuiTv.setText(""+discountYouhuiMoney);
                // A rate of 0.9 shows as "折扣(9.0折)"; before the discount arrives, the default 1
                // shows "10.0折".
                tvDiscount.setText("折扣("+discountPrecent*10+"折)");
                //0.0表示一位小数
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                //运费保留一位小数
                carriageTv.setText(decimalFormat.format(carriage));


                // NORMAL users see only the Alipay/WeChat choice. MEMBER users also keep the
                // balance switch and balance lines. Any other level sees the coin section and a
                // fixed "云币支付" label.
                if (user.getLevelName().equals("NORMAL")){
                    layoutUserIsVipPayMethod.setVisibility(View.GONE);
                    switchUseBalanceOfAccount.setVisibility(View.GONE);
                    layoutWhileUserIsAgency.setVisibility(View.GONE);
                    yunbiExpendLayout.setVisibility(View.GONE);
                    layoutWhileUserIsNormalOrMember.setVisibility(View.GONE);
                    balanceExpendLayout.setVisibility(View.GONE);
                    tvPaySelect.setText(paySelectStr);
                }
                else if (user.getLevelName().equals("MEMBER")){
                    layoutUserIsVipPayMethod.setVisibility(View.GONE);
                    layoutWhileUserIsAgency.setVisibility(View.GONE);
                    yunbiExpendLayout.setVisibility(View.GONE);
                    //会员可选余额支付：余额够付全款则全部用余额，否则余额抵扣一部分
                    tvPaySelect.setText(paySelectStr);
                }
                else {
                    //其余用户使用云币支付，余额/切换支付关闭
                    layoutUserIsntVipPayMethod.setVisibility(View.GONE);
                    layoutWhileUserIsNormalOrMember.setVisibility(View.GONE);
                    balanceExpendLayout.setVisibility(View.GONE);
                    tvPaySelect.setText("云币支付");
                }


            // Sets the restored state before the listener is attached, so the new switch does not
            // fire the handler when rebuilt; the old listener stays on the previous panel's
            // switch.
            switchUseBalanceOfAccount.setChecked(useUseBalanceOfAccount);
            switchUseBalanceOfAccount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //开启余额支付时，重新计算金额并通过EventBus通知Activity
                    if (isChecked) {
                        useUseBalanceOfAccount = true;
                        //余额足够支付全部款项
                        if ((Double.parseDouble(user.getMoney())>=totalNeedPayMoney))
                        {
                            //余额支出设置
                            balanceExpendMoney = totalNeedPayMoney;
                            balanceExpendTv.setText("-" + balanceExpendMoney);
                            totalPayMoney = 0;
                            EventBus.getDefault().post(new ShopcartTotalPayMoneyEvent(totalPayMoney));
                            //支付宝微信支付设置
                            tvPaySelect.setText("余额支付");
                            //支付方式设置。
                            payMethod = NONE;
                            // Each posting site passes its own first argument ("1", "3", "4", "5",
                            // "7", "8") along with the current method, switch state and amounts.
                            EventBus.getDefault().post(new PayMethodEvent("3",payMethod,useUseBalanceOfAccount,totalPayMoney,
                                    balanceExpendMoney,yunbiExpendMoney,carriage));
                        }
                        else {
                            balanceExpendMoney = Double.parseDouble(user.getMoney());
                            balanceExpendTv.setText("-" + balanceExpendMoney);
                            totalPayMoney = PreciseCompute.sub(totalNeedPayMoney,balanceExpendMoney);
                            EventBus.getDefault().post(new ShopcartTotalPayMoneyEvent(totalPayMoney));
                            // The third-party method follows paySelectStr, which the popup keeps
                            // up to date even while the balance was covering the full amount.
                            if (paySelectStr.equals("支付宝支付"))
                                payMethod = ALIPAY;
                            else
                                payMethod = WECHAT;
                            //支付方式设置。
                            EventBus.getDefault().post(new PayMethodEvent("4",payMethod,useUseBalanceOfAccount,totalPayMoney,
                                    balanceExpendMoney,yunbiExpendMoney,carriage));
                        }
                    }
                    //关闭余额支付时，恢复结算价格并通知Activity
                    else{
                        //余额支出设置
                        useUseBalanceOfAccount = false;
                        // Turning the switch off gives back the whole balance share, so the amount
                        // due returns to totalNeedPayMoney and the label returns to the remembered
                        // choice.
                        balanceExpendMoney = 0;
                        balanceExpendTv.setText("" + balanceExpendMoney);
                        totalPayMoney = totalNeedPayMoney;
                        EventBus.getDefault().post(new ShopcartTotalPayMoneyEvent(totalPayMoney));
                        //支付宝微信支付设置
                        tvPaySelect.setText(paySelectStr);
                        //支付方式设置。
                        if (paySelectStr.equals("支付宝支付"))
                            payMethod = ALIPAY;
                        else
                            payMethod = WECHAT;
                        EventBus.getDefault().post(new PayMethodEvent("5",payMethod,useUseBalanceOfAccount,totalPayMoney,
                                balanceExpendMoney,yunbiExpendMoney,carriage));
                    }
                }
            });

            // Only NORMAL and MEMBER users can open the method popup; for other levels the tap
            // does nothing.
            tvPaySelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //只有会员和普通用户可以选择支付方式，所以只有他们可以开启PopupWindow
                    if ("NORMAL".equals(user.getLevelName())||"MEMBER".equals(user.getLevelName()))
                        showPopupWindow();
                }
            });
        } else {//商品清单
            // Middle positions map straight onto data entries, so position 1 is the first cart
            // item.
            ShoppingCartGoodsInfo shoppingCartGoodsInfo = (ShoppingCartGoodsInfo) getData().get(position);
            ViewHolder holder;

            // A recycled address or summary row has no tag, so the tag check makes such a view be
            // replaced by a freshly inflated goods row instead of being cast.
            if (convertView != null && convertView.getTag() != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_shopping_cart_order, null);

                holder.tvGoodsBrand = (TextView) convertView.findViewById(R.id.item_shopcart_order_goods_brand_tv);
                holder.ivGoodsCover = (ImageView) convertView.findViewById(R.id.item_shopcart_order_goods_pic_iv);
                holder.tvGoodsTitle = (TextView) convertView.findViewById(R.id.item_shopcart_order_goods_title_tv);
                holder.tvGoodsDescription = (TextView) convertView.findViewById(R.id.item_shopcart_order_goods_description_tv);
                holder.tvGoodsPrice = (TextView) convertView.findViewById(R.id.item_shopcart_order_goods_price_tv);
                holder.tvGoodsSpecification = (TextView) convertView.findViewById(R.id.item_shopcart_order_goods_goodsSpec_tv);
                holder.tvGoodsNumber = (TextView) convertView.findViewById(R.id.item_shopcart_order_goods_number_tv);

                convertView.setTag(holder);
            }
            //正常渲染 即可
            holder.tvGoodsBrand.setText(shoppingCartGoodsInfo.getGoods().getBrand());
            // The cover path is appended to the server base, and DiskCacheStrategy.SOURCE keeps
            // the downloaded source image in Glide's disk cache.
            Glide.with(getContext()).load("http://203.0.113.10:8080/" + shoppingCartGoodsInfo.getGoods().getCover()).
                    diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.ivGoodsCover);
            holder.tvGoodsTitle.setText(shoppingCartGoodsInfo.getGoods().getTitle());
            holder.tvGoodsDescription.setText(shoppingCartGoodsInfo.getGoods().getDescription());
            // The row price comes from the cart entry's own price field.
            holder.tvGoodsPrice.setText("￥" + shoppingCartGoodsInfo.getPrice());
            holder.tvGoodsSpecification.setText(shoppingCartGoodsInfo.getGoods().getSpecification());
            // The quantity is shown with the "件" suffix, so 2 becomes "2件".
            holder.tvGoodsNumber.setText(shoppingCartGoodsInfo.getNumber()+ "件");
        }

        return convertView;
    }

    /**
     * Sends the goods ids and quantities as parallel comma-separated strings in goodslist order:
     * ids 5 and 9 with quantities 2 and 1 give "5,9" and "2,1". An empty list sends two empty
     * strings.
     */
    private void Carriage() {
        //提交商品清单
        StringBuffer goodsIds = new StringBuffer();
        //提交商品数量
        StringBuffer goodsNumbers = new StringBuffer();

        for (int i=0;i<goodslist.size();i++)
        {
            // Only the last item is written without a trailing comma, keeping both strings free of
            // a dangling separator.
            if (i != goodslist.size()-1)
            {
                goodsIds.append(goodslist.get(i).getGoodsId()+",");
                goodsNumbers.append(goodslist.get(i).getNumber()+",");
            }
            else
            {
                goodsIds.append(""+goodslist.get(i).getGoodsId());
                goodsNumbers.append(""+goodslist.get(i).getNumber());
            }
        }
        Log.d("提交订单答应StringBuffer",goodsIds.toString()+"*****"+goodsNumbers.toString());

        Map<String,String> map = new HashMap<String, String>();
        map.put("goodsIds",goodsIds.toString());
        map.put("goodsNumbers",goodsNumbers.toString());
        // Only code "200" is handled. On any other code carriage stays 0, the discount is never
        // requested, and no pay events are posted.
        ShoppingCartHttpNet.getCarriage("http://203.0.113.10:8080/api/order/carriage/get",map,new ShoppingCartCallBack(){
            @Override
            public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {
                super.onGetcomebackdata(message, code, jsonObject);
                //只有成功才进行渲染
                if ("200".equals(code)){
                    // Reads data.carriage as a string and parses it; a non-numeric value throws
                    // NumberFormatException inside the callback.
                    String str = jsonObject.getJSONObject("data").getString("carriage");
                    carriage = Double.parseDouble(str);
                    Log.d("str",str);
                    Log.d("carriage",""+carriage);
                    //刷新页面上的值
                    DecimalFormat decimalFormat2 = new DecimalFormat("0.0");
                    carriageTv.setText(decimalFormat2.format(carriage));

                    //刷新页面的值后，再去请求用户折扣
                    getUserDiscountPrecent();
                }
            }
        });
    }


    /**
     * 弹出选择框，进行选择支付方式 只有微信和支付宝的选择框。
     */
    private void showPopupWindow() {

        // Asks the host screen to show its cover layer before the popup appears; the dismiss
        // listener later posts the matching event.
        EventBus.getDefault().post(new CoverLayerAnimEvent("show"));
        View popupwindow = LayoutInflater.from(getContext())
                .inflate(R.layout.popupwindow_pay_method, null);

        //设置宽度为全屏，参数-2表示调整大小为包裹内容WRAP_CONTENT
        mPopWindow = new PopupWindow(popupwindow, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(popupwindow);//对popupwindow设置内容视图，即layoutView
        //初始化layoutView中的组件:支付宝 微信
        LinearLayout zhifubao = (LinearLayout) popupwindow.findViewById(R.id.popupwindow_pay_ali_btn);
        // Both choices are LinearLayouts and are held in locals that shadow the unused Button
        // fields of the same names.
        LinearLayout weixin = (LinearLayout) popupwindow.findViewById(R.id.popupwindow_pay_wechat_btn);
        // When the balance covers the whole amount (switch on, totalPayMoney 0), the label stays
        // "余额支付" and payMethod stays NONE. The choice is still saved in paySelectStr, so turning
        // the switch off later applies it. The event is posted either way.
        zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改支付方式显示并通知Activity，然后dismiss即可
                if (!useUseBalanceOfAccount || totalPayMoney > 0) {
                    tvPaySelect.setText("支付宝支付");
                    payMethod = ALIPAY;
                }
                paySelectStr = "支付宝支付";
                EventBus.getDefault().post(new PayMethodEvent("7",payMethod,useUseBalanceOfAccount,totalPayMoney,
                        balanceExpendMoney,yunbiExpendMoney,carriage));
                // Dismissing triggers the OnDismissListener, which hides the cover layer.
                mPopWindow.dismiss();
            }
        });
        // Mirrors the Alipay handler with WECHAT and "微信支付".
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!useUseBalanceOfAccount || totalPayMoney > 0) {
                    tvPaySelect.setText("微信支付");
                    payMethod = WECHAT;
                }
                paySelectStr = "微信支付";
                EventBus.getDefault().post(new PayMethodEvent("8",payMethod,useUseBalanceOfAccount,totalPayMoney,
                        balanceExpendMoney,yunbiExpendMoney,carriage));
                mPopWindow.dismiss();
            }
        });
        // A freshly inflated layout used only as the parent argument for showAtLocation, which
        // places the popup at the bottom with zero offsets.
        View rootview = LayoutInflater.from(getContext()).inflate(R.layout.activity_shopping_cart_order, null);
        //设置动画
        mPopWindow.setAnimationStyle(R.style.popwindow_deal_password_anim_style);
        //设置popupwindow位置
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        //窗口关闭时隐藏遮罩层
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new CoverLayerAnimEvent("hind"));
            }
        });
    }

    /**
     * 获得支付费用
     */
    private double getPayMoney() {
        // Adds up quantity × goods price through PreciseCompute, parsing the price string on each
        // item: 2 × 19.9 plus 1 × 5 gives 44.8. The local totalPayMoney shadows the field, so the
        // field is not touched here, and an empty cart returns 0.
        List<ShoppingCartGoodsInfo> list = new ArrayList<ShoppingCartGoodsInfo>();
        for (int i=1;i<getData().size()-1;i++){
            list.add((ShoppingCartGoodsInfo)getData().get(i));
        }
        double totalPayMoney = 0;
        for (int i=0;i<list.size();i++){
            totalPayMoney = PreciseCompute.add(totalPayMoney, PreciseCompute.mul(list.get(i).getNumber(), Double.parseDouble(list.get(i).getGoods().getPrice())));
        }
        return totalPayMoney;
    }
    /**
     * 获得数量
     */
    private int getPayNumber() {
        // Adds up the quantities through PreciseCompute as a double and casts the result to int,
        // so quantities 2 and 1 return 3 and an empty cart returns 0.
        List<ShoppingCartGoodsInfo> list = new ArrayList<ShoppingCartGoodsInfo>();
        for (int i=1;i<getData().size()-1;i++){
            list.add((ShoppingCartGoodsInfo)getData().get(i));
        }
        double totalNumber = 0;
        for (int i=0;i<list.size();i++){
            totalNumber = PreciseCompute.add(totalNumber,list.get(i).getNumber());
        }
        return (int)totalNumber;
    }


    /**
     * Fetches the discount list and uses the entry whose name equals the user's level name. If no
     * entry matches, nothing is updated and no events are posted. If several match, the block runs
     * for each one, so the last match wins and events are posted once per match.
     */
    private void getUserDiscountPrecent(){
        ProxyHttpNet.get("http://203.0.113.10:8080/api/proxy/info", new ProxyCallBack(){
            @Override
            public void onGetcomebackdata(String message, String code, List<ProxyInfo> list) {
                super.onGetcomebackdata(message, code, list);
                //得到用户的折扣返回码
                if ("200".equals(code)){
                    //要对这个数据进行处理只用匹配当前用户的身份
                    for (int i=0;i<list.size();i++){
                        if (list.get(i).getName().equals(user.getLevelName()))
                        {
                            // The rate is a multiplier on the goods total: 0.9 means the user pays
                            // 90 percent.
                            discountPrecent = Double.parseDouble(list.get(i).getDiscountPercent());
                            tvDiscount.setText("折扣("+discountPrecent*10+"折)");
                            //优惠 = 商品总额 * 折扣率 - 商品总额
                            totalGoodsPayMoney = getPayMoney();
                            // Discount equals total × rate − total, so it is zero or negative:
                            // total 100 at 0.9 gives 90 − 100 = −10.
                            discountYouhuiMoney = PreciseCompute.sub(PreciseCompute.mul(totalGoodsPayMoney,discountPrecent),totalGoodsPayMoney);
                            discountYouhuiTv.setText(""+discountYouhuiMoney);
                            //总共需要付的款项
                            totalNeedPayMoney = PreciseCompute.add(PreciseCompute.add(totalGoodsPayMoney,carriage),discountYouhuiMoney);

                            Log.d("打印应付款额","totalNeedPayMoney: "+totalNeedPayMoney);

                            //支付方式修改。普通用户不允许用modeNone
                            if ("MEMBER".equals(user.getLevelName())){
                                //应付款额已更新，余额支付开关复位
                                useUseBalanceOfAccount = false;
                                switchUseBalanceOfAccount.setChecked(false);
                                payMethod = ALIPAY;
                                //余额支出设置
                                balanceExpendMoney = 0;
                                balanceExpendTv.setText("" + balanceExpendMoney);
                                totalPayMoney = totalNeedPayMoney;
                                EventBus.getDefault().post(new ShopcartTotalPayMoneyEvent(totalPayMoney));
                            }else if ("NORMAL".equals(user.getLevelName())){
                                payMethod = ALIPAY;
                                totalPayMoney = totalNeedPayMoney;
                                EventBus.getDefault().post(new ShopcartTotalPayMoneyEvent(totalPayMoney));
                            }else{
                                //其余用户使用云币支付
                                payMethod = NONE;
                                yunbiExpendMoney = totalNeedPayMoney;
                                yunbiExpendTv.setText("-"+yunbiExpendMoney);
                                totalPayMoney = 0;
                                EventBus.getDefault().post(new ShopcartTotalPayMoneyEvent(totalPayMoney));
                            }

                            //数据刷新结束，通知Activity支付方式及金额
                            EventBus.getDefault().post(new PayMethodEvent("1",payMethod,useUseBalanceOfAccount,totalPayMoney,
                                    balanceExpendMoney,yunbiExpendMoney,carriage));

                            Log.d("onGetcomebackdata","payMethod: "+payMethod+"****useUseBalanceOfAccount:"+ useUseBalanceOfAccount);
                            Log.d("onGetcomebackdata","totalPayMoney:"+totalPayMoney+"****balanceExpendMoney:"+ balanceExpendMoney+"****yunbiExpendMoney:"+yunbiExpendMoney);
                        }
                    }
                }
            }
        });
    }

}
