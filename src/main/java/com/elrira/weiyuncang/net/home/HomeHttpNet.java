package com.elrira.weiyuncang.net.home;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.activity.LoginActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.kymjs.kjframe.ui.KJActivityStack;

/**
 * 获取首页等数据
 */
public class HomeHttpNet {


    /**
     * Sends map as form parameters. Toast on transport failure; a parsed result goes to
     * homeCallBack through the parser chosen by url.
     */
    public static void post(final Context context, final String url, Map map, final HomeCallBack homeCallBack) {
        OkHttpUtils
                .post()//
                .url(url)//
                .params(map)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback is not invoked on error, so a caller waiting on a hook gets
                        // nothing and must rely on this toast.
                        Toast.makeText(context, "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The body is parsed here only to read msg; the chosen parser parses the
                        // same string again.
                        JSONObject jsonObject = JSON.parseObject(response);//未登录时退出并跳转到登录页
                        if (jsonObject.getString("msg").equals("没有登录")) {
                            // The app's exit routine runs first, then the login screen is started
                            // from whatever activity KJActivityStack reports as top.
                            MyApplication.getInstance().exit();
                            KJActivityStack.create().topActivity().startActivity(new Intent().setClass(KJActivityStack.create().topActivity(), LoginActivity.class));
                            // Returning here skips dispatch, so no hook on homeCallBack fires for
                            // this response.
                            return;
                        }
                        // Routing compares the exact url string the caller passed, including host
                        // and port; a url not listed here gets no callback at all.
                        switch (url){
                            case "http://203.0.113.10:8080/api/shopcart/add"://加入购物车
                                AddShopData.dataTool(response, homeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/profile/bind"://绑定贸易码
                                BindCodeData.dataTool(response,homeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/order/add/goods":
                                CreatePickCodeData.dataTool(response,homeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/pickupcode/use":
                                UsePickCodeData.dataTool(response,homeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/cloud/send":
                                CloudSendData.dataTool(response,homeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/order/add/proxy":
                                OpenAgencyData.dataTool(response,homeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/cloud/gen/pickupcode":
                                CloudCreatePickupData.dataTool(response,homeCallBack);
                                break;
                        }
                    }
                });
    }


    /**
     * Posts with no parameters. On a transport failure it shows the same toast as the other
     * methods, and it does no login check.
     */
    public static void postNoParam(final Context context,final String url,final HomeCallBack homeCallBack){

        OkHttpUtils
                .post()//
                .url(url)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        switch (url){
                        }
                    }
                });
    }



    /**
     * Sends a parameterless GET. The login check and the exact-url dispatch work as in post, but
     * the set of handled addresses differs.
     */
    public static void get(final Context context, final String url, final HomeCallBack homeCallBack) {
        OkHttpUtils
                .get()//
                .url(url)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = JSON.parseObject(response);//未登录时退出并跳转到登录页
                        if (jsonObject.getString("msg").equals("没有登录")) {
                            MyApplication.getInstance().exit();
                            KJActivityStack.create().topActivity().startActivity(new Intent().setClass(KJActivityStack.create().topActivity(), LoginActivity.class));
                            return;
                        }
                        // Each case hands the raw response string to one parser, which parses it
                        // again and calls a single HomeCallBack hook.
                        switch (url) {
                            case "http://203.0.113.10:8080/api/banner/list"://轮播图
                                BannerData.dataTool(response, homeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/goods/list"://商品列表
                                GoodsData.dataTool(response, homeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/proxy/info":
                                AgencyDiscountProData.dataTool(response, homeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/profile/get":
                                UserInfoData.dataTool(response, homeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/profile/paypassword/has":
                                JudgeTradeCodeData.dataTool(response, homeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/address/list":
                                AddressListData.dataTool(response, homeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/string/random":
                                RandomData.dataTool(response, homeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/cloud/list":
                                StorageData.dataTool(response, homeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/address/default/get":
                                DefaultAddressData.dataTool(response, homeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/cash/proxy/rankinglist":
                                MineInviteData.dataTool(response,homeCallBack);
                                break;
                        }
                    }
                });
    }




    /**
     * Sends map as query parameters. The switch still compares against the base url argument, so
     * the parameters never affect routing.
     */
    public static void getNeedParam(final Context context, final String url, Map map, final HomeCallBack homeCallBack){
        OkHttpUtils
                .get()//
                .url(url)//
                .params(map)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = JSON.parseObject(response);//未登录时退出并跳转到登录页
                        if (jsonObject.getString("msg").equals("没有登录")) {
                            MyApplication.getInstance().exit();
                            KJActivityStack.create().topActivity().startActivity(new Intent().setClass(KJActivityStack.create().topActivity(), LoginActivity.class));
                            return;
                        }
                        // The goods list address appears here and in get, so either request path
                        // reaches GoodsData and setGoods.
                        switch (url){
                            case "http://203.0.113.10:8080/api/goods/list"://商品列表
                                GoodsData.dataTool(response, homeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/pickupcode/get/code":
                                PickCodeData.dataTool(response,homeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/profile/paypassword/check":
                                CheckPayCodeData.dataTool(response,homeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/order/carriage/get":
                                CarriageData.dataTool(response,homeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/cash/detaillsit":
                                PayDetailData.dataTool(response,homeCallBack);
                                break;
                        }
                    }
                });
    }

}
