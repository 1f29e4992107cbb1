/*
 * Shows the user's shopping cart from the server, tracks which goods are ticked, shows their
 * original and discounted totals, and starts checkout. initdata requests the list, and its
 * callback passes the list through the handler, which wraps each item as unticked and calls
 * displaydata. EventBus events from the list adapter and other screens update the selection, the
 * pending quantity changes, deletions and the cleanup after payment. settlement chooses the order
 * screen or the top-up screen from the user's level and coin balance. The fragment registers with
 * EventBus in onActivityCreated and unregisters in onDestroyView, and its event handlers share
 * selectedGoodsList, settledGoodsList and myGoodsList.
 */
package com.elrira.weiyuncang.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.events.DeleltGoodsFromWechatPayEvent;
import com.elrira.weiyuncang.activity.events.DeleteGoodsFromShopcartEvent;
import com.elrira.weiyuncang.activity.events.SendSelectedGoodsListEvent;
import com.elrira.weiyuncang.activity.events.ShopcartChangeGoodsNumberEvent;
import com.elrira.weiyuncang.activity.mineactivitys.MinePayActivity;
import com.elrira.weiyuncang.activity.shoppingcartactivitys.ShoppingCartOrderActivity;
import com.elrira.weiyuncang.adapter.ShopCartFragmentAdapter;
import com.elrira.weiyuncang.entity.MyShopCartGoodsInfo;
import com.elrira.weiyuncang.entity.ProxyInfo;
import com.elrira.weiyuncang.entity.ShoppingCartGoodsInfo;
import com.elrira.weiyuncang.entity.User;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.elrira.weiyuncang.net.proxy.ProxyCallBack;
import com.elrira.weiyuncang.net.proxy.ProxyHttpNet;
import com.elrira.weiyuncang.net.shoppingcart.ShoppingCartCallBack;
import com.elrira.weiyuncang.net.shoppingcart.ShoppingCartHttpNet;
import com.elrira.weiyuncang.util.PreciseCompute;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener for both settlement buttons, which are wired in setlistener.
 */
public class ShopFragment extends BaseFragment implements View.OnClickListener{

    private View view;
    private ListView shopMainListView;   //购物车信息展示
    private Button btnSettlement;    //结算按钮
    private TextView tvTotalMoneyOfAllGoods;  //原价
    private TextView tvDiscountPrecent;   //折后价
    private TextView tvShopcartIsEmpty,tvUserIsNormalTotalMoneyOfAllGoods;     //购物车
    private LinearLayout layoutUserIsNormalShow;  //如果用户是注册用户，显示的underbuy布局


    private ShopCartFragmentAdapter adapter;   //购物车列表适配器
    private List<ShoppingCartGoodsInfo> selectedGoodsList;    //将购物车列表的选中商品信息暂存在这里
    private List<ShoppingCartGoodsInfo> settledGoodsList = new ArrayList<>();    //已去结算的商品：离开本页面时选中列表会被清空，微信支付成功后按它删除，回到本页面时清空
    private List<ShoppingCartGoodsInfo> goodslist;
    private List<MyShopCartGoodsInfo> myGoodsList;   //将从服务器查询出来的购物车列表，添加check_state便于适配器显示
    /**
     * Replaced as a whole by each "change_number" event, so it holds only the latest list sent.
     * changShopcartGoodsNumber posts each map in it unchanged as a request body.
     */
    private List<Map<String,String>> changegoodsnumberlist ;

    private User user;
    /**
     * Stays 1.0 until a proxy-info response matches the user's level. For example, with 0.8 and a
     * selected total of "100.00", the discount label shows ￥ followed by PreciseCompute.mul(0.8,
     * 100.00).
     */
    private double discountPrecent = 1.0;   //折扣百分比

    private Button btnUserIsNormalSettlement;   //underbuy 按钮 ,注册用户界面的结算按钮

    /**
     * Lets the cart callback hand its list over, so adapter and view work runs on this handler's
     * looper, which is the thread that built the fragment.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cart-list callback in initdata sends a message with what set to 0, and this
            // handler acts on no other value.
            if(msg.what == 0){
                myGoodsList = new ArrayList<>();
                goodslist = (List<ShoppingCartGoodsInfo>) msg.getData().getSerializable("list");
                for (int i=0; i<goodslist.size(); i++){
                    // Each item starts with its check state false, so every reload shows the whole
                    // cart unticked.
                    MyShopCartGoodsInfo myShopCartGoodsInfo = new MyShopCartGoodsInfo(goodslist.get(i),false);
                    myGoodsList.add(myShopCartGoodsInfo);
                }
                displaydata();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.fragment_shop,null);
        if (view == null){
            view = View.inflate(getActivity(), R.layout.fragment_shop,null);
        }
        // If the inflated view already has a parent, all of that parent's children are removed
        // before the view is returned.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup!= null){
            viewGroup.removeAllViews();
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
        // Fills user before initView and initdata; initdata reads the login user again.
        getUserInfo();
        initView();
        initdata();
        setlistener();

    }

    private void initView(){
        shopMainListView = (ListView) view.findViewById(R.id.shop_main_lv);
        btnSettlement = (Button) view.findViewById(R.id.shop_main_settlement_btn);
        tvTotalMoneyOfAllGoods = (TextView) view.findViewById(R.id.shop_main_total_money_of_all_goods_tv);
        tvTotalMoneyOfAllGoods.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //给原价TextView添加一条横线
        tvDiscountPrecent = (TextView) view.findViewById(R.id.discountPrecent_tv);
        tvDiscountPrecent.setText("￥0.0");
        tvShopcartIsEmpty = (TextView) view.findViewById(R.id.shopcart_is_empty_tv);

        layoutUserIsNormalShow = (LinearLayout) view.findViewById(R.id.user_is_normal_show_layout);
        tvUserIsNormalTotalMoneyOfAllGoods = (TextView) view.findViewById(R.id.user_is_normal_money_tv);
        btnUserIsNormalSettlement = (Button) view.findViewById(R.id.user_is_normal_shop_main_settlement_btn);
    }

    private void initdata(){
        //加载购物车列表
        //初始化数据
        MyApplication.setLoginUserInfo();
        user = MyApplication.getLoginUserInfo();   //获取用户信息

        // Only the NORMAL level shows the underbuy layout. INVISIBLE hides the layout but keeps
        // its space.
        if ("NORMAL".equals(user.getLevelName())){
            layoutUserIsNormalShow.setVisibility(View.VISIBLE);
        }else {
            layoutUserIsNormalShow.setVisibility(View.INVISIBLE);
        }
        // onResume also calls initdata, so the cart is fetched again each time the page returns.
        ShoppingCartHttpNet.get("http://203.0.113.10:8080/api/shopcart/list", new ShoppingCartCallBack() {
            @Override
            public void onGetShopcartGoodsListData(String message, List<ShoppingCartGoodsInfo> list) {
                super.onGetShopcartGoodsListData(message, list);
                Message msg = new Message();
                Bundle bundle = new Bundle();
                // The list must be Serializable for this cast; the handler casts it back under the
                // same "list" key.
                bundle.putSerializable("list", (Serializable) list);
                //笔记：：将list传入bundle时 bundle.putSerializable()  会把list当做一个对象传入，所以我们应该把list定义为只可序列化的类型
                msg.setData(bundle);
                msg.what = 0;
                handler.sendMessage(msg); //发信息并把list值一并传到handler里面的handlerMessage方法中
                Log.d("购物车列表","list: "+list.toString());
            }

            @Override
            public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {
                super.onGetcomebackdata(message, code, jsonObject);
                Log.d("购物车列表","message: "+message+"**code: "+code+"**jsonObject: "+jsonObject.toJSONString()+"**");

            }
        });
    }

    /**
     * 显示购物车列表，并重置价格显示
     */
    private void displaydata(){
        // A new adapter is built over myGoodsList on every load; the delete handler later edits
        // that same list and calls notifyDataSetChanged.
        adapter = new ShopCartFragmentAdapter(getActivity(),myGoodsList);
        shopMainListView.setAdapter(adapter);
        tvTotalMoneyOfAllGoods.setText("￥0.0");
        tvUserIsNormalTotalMoneyOfAllGoods.setText("￥0.0");

    }

    private void setlistener(){
        btnSettlement.setOnClickListener(this);
        btnUserIsNormalSettlement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both settlement buttons run the same checks; which one can be seen depends on the layout
        // visibility set in initdata.
        switch (v.getId()){
            /**
             * 结算  btnSettlement
             * 购物车列表中的商品  --- 跳转商品订单页面
             */
            case R.id.shop_main_settlement_btn:
                settlement();
                break;

            case R.id.user_is_normal_shop_main_settlement_btn:
                settlement();
                break;
        }
    }

    private void settlement(){
        // Checks run in order: empty cart, then nothing ticked, then the user's level decides
        // whether the coin balance matters.
        if (myGoodsList.size() == 0){
            showToast("您的购物车中尚未添加商品！");
        }else {
            if (selectedGoodsList == null || selectedGoodsList.size() == 0){
                showToast("请选择确定购买的商品");
            }else {//跳转订单界面
                /**
                 * 如果用户是普通用户或会员，则直接跳转订单页面
                 */
                if ("NORMAL".equals(user.getLevelName())||"MEMBER".equals(user.getLevelName())){
                    // Quantity edits are posted before the order screen opens, and their responses
                    // are not awaited.
                    changShopcartGoodsNumber();    //在用户点击购买商品时，改变购物车中商品数量
                    // A copy is needed because onStop clears selectedGoodsList when the order
                    // screen covers this page. The WeChat payment event later deletes goods by
                    // this copy.
                    settledGoodsList = new ArrayList<>(selectedGoodsList);

                    Intent intent = new Intent(getActivity(), ShoppingCartOrderActivity.class);

                    //在Intent中传递对象
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goodslist", (Serializable) selectedGoodsList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    Log.d("添加商品列表","selectedGoodsList: "+selectedGoodsList.toString());
                }else {
                    /**
                     * 其他等级的用户，判断用户拥有的云币可否购买用户选择的所有产品，
                     * 如果够买得起，则直接跳转订单页面
                     * 如果够买不起，则显示云币不足，并且跳转到充值界面
                     */
                    if (Double.parseDouble(user.getCoin())>Double.parseDouble(getTotalMoneyOfAllGoods(selectedGoodsList))){
                        changShopcartGoodsNumber();    //在用户点击购买商品时，改变购物车中商品数量

                        Intent intent = new Intent(getActivity(), ShoppingCartOrderActivity.class);

                        //在Intent中传递对象
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("goodslist", (Serializable) selectedGoodsList);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else {
                        showToast("您的云币不足，快去充满吧！");
                        // Waits one second so the toast can be read. The isAdded check skips the
                        // jump if the fragment has been detached in the meantime.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                    if (!isAdded()) {
                                        return;
                                    }
                                    //跳转到充钱界面
                                    Intent intent = new Intent(getActivity(), MinePayActivity.class);
                                    intent.putExtra("shopcart","paycoin");
                                    startActivity(intent);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                }

            }

        }
    }

    /**
     * Reloads the login user in MyApplication and caches it in user.
     */
    private User getUserInfo(){
        MyApplication.setLoginUserInfo();
        user = MyApplication.getLoginUserInfo();
        return user;
    }

    /**
     * 获取折后折扣百分比
     */
    private void getUserDiscountPrecent(final String money){
        // Asynchronous. Every proxy entry whose name equals the user's level sets the rate and the
        // label. If no entry matches or the code is not "200", the previous rate and label stay.
        ProxyHttpNet.get("http://203.0.113.10:8080/api/proxy/info",new ProxyCallBack(){
            @Override
            public void onGetcomebackdata(String message, String code, List<ProxyInfo> list) {
                super.onGetcomebackdata(message, code, list);
                if ("200".equals(code)){
                    for(int i=0;i<list.size();i++){
                        if (list.get(i).getName().equals(user.getLevelName())){
                            // The discount percent arrives as a string and is used directly as a
                            // multiplier on the money total.
                            discountPrecent = (Double.parseDouble(list.get(i).getDiscountPercent()));
                            tvDiscountPrecent.setText("￥"+PreciseCompute.mul(discountPrecent,Double.parseDouble(money)));
                        }
                    }
                }
            }
        });
    }

    /**
     * 微信支付成功后，删除购物车中已经购买的商品记录
     * @param event  DeleltGoodsFromWechatPayEvent
     */
    @Subscribe
    public void onEventMainThread(DeleltGoodsFromWechatPayEvent event){
        String msg = event.getMsg();
        // Only this exact message text triggers the deletes; any other message is ignored.
        if ("微信支付成功".equals(msg)){
            // Sends one delete request per settled item by goodsId. myGoodsList is not touched
            // here; the reload in onResume shows the result.
            for (int i=0; i<settledGoodsList.size(); i++){
                deleteGoods(settledGoodsList.get(i).getGoodsId());
            }
        }

    }

    /**
     * 暂存购物车中商品购买数量的改变，用户点击结算时在后台同步
     * @param event
     */
    @Subscribe
    public void onEventMainThread(ShopcartChangeGoodsNumberEvent event){
        List<Map<String,String>> list = event.getmMsg();
        String mOperation = event.getmOperation();
        // Only the "change_number" operation is stored; any other operation string leaves the
        // pending list as it was.
        switch (mOperation){
            case "change_number":
                changegoodsnumberlist = list;
                break;
        }

    }

    /**
     * 在用户点击去结算时，改变购物车中商品数量
     */
    private void changShopcartGoodsNumber(){
            String url = "http://203.0.113.10:8080/api/shopcart/edit";
            // Fires one POST per stored map without waiting. The maps are sent unchanged, so their
            // keys must match what the edit endpoint expects.
            for (int i=0; i<changegoodsnumberlist.size(); i++){
                new HashMap<String,String>();
                Map<String,String> map = changegoodsnumberlist.get(i);
                ShoppingCartHttpNet.post(url, map, new ShoppingCartCallBack() {
                    @Override
                    public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {
                        super.onGetcomebackdata(message, code, jsonObject);
                    }
                });
            }

    }

    /**
     * 在后台将商品从购物车中删除
     */
    private void deleteGoods(int goodsId){
        String url = "http://203.0.113.10:8080/api/shopcart/delete";
        Map<String,String> map = new HashMap<>();
        // goodsId is sent as its decimal string, for example 42 becomes "42".
        map.put("goodsId",""+goodsId);
        ShoppingCartHttpNet.post(url, map, new ShoppingCartCallBack() {
            @Override
            public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {
                super.onGetcomebackdata(message, code, jsonObject);
            }
        });

    }

    /**
     * 购物车页面显示选中商品的总价
     * @param event
     */
    @Subscribe
    public void onEventMainThread(SendSelectedGoodsListEvent event){
        // The event carries the whole current selection, so the list is rebuilt from it rather
        // than updated. The same total is then computed three times: for the struck-through
        // original price, the underbuy total and the discount request.
        List<MyShopCartGoodsInfo> list = event.getList();
        selectedGoodsList = new ArrayList<>();
        for (int i=0; i<list.size(); i++){
            selectedGoodsList.add(list.get(i).getGoodsInfo());
        }
        //设置原价
        tvTotalMoneyOfAllGoods.setText("￥"+getTotalMoneyOfAllGoods(selectedGoodsList));
        //设置underbuy总价
        tvUserIsNormalTotalMoneyOfAllGoods.setText("￥"+getTotalMoneyOfAllGoods(selectedGoodsList));

        //获取折后折扣百分比
        getUserDiscountPrecent(getTotalMoneyOfAllGoods(selectedGoodsList));

    }

    /**
     * 求一个List中所有商品总价， user.coin和用户选中要购买的商品的总价做比较
     */
    private String getTotalMoneyOfAllGoods(List<ShoppingCartGoodsInfo> list){
        // Returns "0" for a null or empty list, but two decimals otherwise.
        double totalmoney = 0;
        if (list == null || list.size() == 0){
            return "0";
        }else {
            for (int i=0; i<list.size(); i++){
                // Adds number × price for each line. For example, 2 × "12.50" plus 1 × "3.00"
                // gives 28.0, which is formatted as "28.00".
                totalmoney += PreciseCompute.mul(list.get(i).getNumber(), Double.parseDouble(list.get(i).getPrice()));
            }
        }

        // Formatter rounds half up to two places, and settlement parses this string back with
        // Double.parseDouble.
        return String.format("%.2f",totalmoney);
    }

    /**
     * 点击垃圾桶删除购物车记录 EventBus事件
     * @param event
     */
    @Subscribe
    public void onEventMainThread(DeleteGoodsFromShopcartEvent event){
        // index is a position in myGoodsList, as shown by the adapter, and must be in range.
        int index = event.getIndex();   //获得该商品在列表中的postion
        int goodsId = myGoodsList.get(index).getGoodsInfo().getGoodsId();  //根据这个postion获取它对应的goodsId
        /**
         * 如果之前已经选中这个商品，删除这个商品后，要同步更新ShopFragment里面的总价显示
         */
        if (selectedGoodsList != null){
            for(int i=0; i<selectedGoodsList.size(); i++){
                if(selectedGoodsList.get(i).getGoodsId() == goodsId){
                    selectedGoodsList.remove(i);
                }
            }
        }
        //在后台发送删除信息
        deleteGoods(goodsId);
        //重新设置价格显示
        tvTotalMoneyOfAllGoods.setText("￥"+getTotalMoneyOfAllGoods(selectedGoodsList));
        // Both total labels and the discount request are recomputed from the reduced selection; an
        // empty selection gives "￥0".
        tvUserIsNormalTotalMoneyOfAllGoods.setText("￥"+getTotalMoneyOfAllGoods(selectedGoodsList));
        getUserDiscountPrecent(getTotalMoneyOfAllGoods(selectedGoodsList));
        //在本地界面中删除
        myGoodsList.remove(index);
        // The adapter holds myGoodsList, so removing the row from it and notifying redraws the
        // list without a new request.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();
        //重新加载购物车列表
        initdata();
        // Runs each time this page comes back into view; the settled goods are forgotten here,
        // after a payment event has had its chance to delete them.
        settledGoodsList.clear();
        //重置折后价
        tvDiscountPrecent.setText("￥0.0");
    }

    /**
     * 将selectedGoodsList进行清空
     */
    @Override
    public void onStop() {
        super.onStop();
        // Null before the first selection event. The price labels are not reset here, but the
        // reload in onResume resets the totals through displaydata.
        if (selectedGoodsList != null){
            selectedGoodsList.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // Paired with the register call in onActivityCreated, so events stop arriving once the
        // views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
