/*
 * Handles the shopping cart requests: a plain GET for the cart list, a POST with form parameters
 * for editing quantity or deleting, and a GET with query parameters for the carriage fee. All
 * three parse the body, check msg for the not-logged-in text first and then pick a
 * ShoppingCartData parser by exact URL. On that text they finish the registered activities and
 * open LoginActivity. A network error in any of them only shows a toast and never calls back.
 */
package com.elrira.weiyuncang.net.shoppingcart;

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
 * 购物车的网络请求：列表、修改数量、删除、运费
 */
public class ShoppingCartHttpNet {

    /**
     * 获取购物车列表
     */
    public static void get(final String url, final ShoppingCartCallBack callBack) {
        // No parameters are sent, so the cart is selected only by the session cookie the shared
        // client carries.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback is not invoked on error, so a cart screen waiting for data
                        // is not told the request failed.
                        Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject object = JSON.parseObject(response);//未登录时退出并跳转到登录页
                        if (object.getString("msg").equals("没有登录")) {
                            MyApplication.getInstance().exit();
                            // exit finishes the registered activities first, then the topmost
                            // activity known to KJActivityStack starts LoginActivity.
                            KJActivityStack.create().topActivity().startActivity(new Intent().setClass(KJActivityStack.create().topActivity(), LoginActivity.class));
                            return;
                        }
                        // Only the exact shopcart/list URL reaches the list parser. Any other URL
                        // drops the response and leaves callBack uncalled.
                        switch (url) {
                            case "http://203.0.113.10:8080/api/shopcart/list":
                                ShoppingCartData.getShopcartGoodsListData(response, callBack);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 修改购物车商品数量、删除购物车商品
     */
    public static void post(final String url, Map map, final ShoppingCartCallBack callBack) {
        // A POST, so OkHttpUtils sends the map entries as a form body, not in the URL.
        OkHttpUtils.post()
                .url(url)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject object = JSON.parseObject(response);//未登录时退出并跳转到登录页
                        if (object.getString("msg").equals("没有登录")) {
                            MyApplication.getInstance().exit();
                            KJActivityStack.create().topActivity().startActivity(new Intent().setClass(KJActivityStack.create().topActivity(), LoginActivity.class));
                            return;
                        }
                        // Edit and delete share one reply parser, so the callback cannot tell from
                        // the parser which action produced the reply; the caller has to remember
                        // which one it sent.
                        switch (url) {
                            case "http://203.0.113.10:8080/api/shopcart/edit":
                                ShoppingCartData.getcomebackdata(response, callBack);
                                break;
                            case "http://203.0.113.10:8080/api/shopcart/delete":
                                ShoppingCartData.getcomebackdata(response, callBack);
                                break;
                            // Any URL besides edit and delete is ignored after the login check.
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 获取运费，参数拼接在地址后面
     */
    public static void getCarriage(final String url, Map map, final ShoppingCartCallBack callBack) {
        // Same flow as get, but with the map appended to the URL as query parameters.
        OkHttpUtils.get()
                .url(url)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject object = JSON.parseObject(response);//未登录时退出并跳转到登录页
                        if (object.getString("msg").equals("没有登录")) {
                            MyApplication.getInstance().exit();
                            KJActivityStack.create().topActivity().startActivity(new Intent().setClass(KJActivityStack.create().topActivity(), LoginActivity.class));
                            return;
                        }
                        switch (url) {
                            // The carriage reply uses the same generic parser as edit and delete.
                            case "http://203.0.113.10:8080/api/order/carriage/get":
                                ShoppingCartData.getcomebackdata(response, callBack);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }
}
