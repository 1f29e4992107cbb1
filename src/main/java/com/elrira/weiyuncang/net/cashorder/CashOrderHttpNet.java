/*
 * Posts order form data through OkHttpUtils and hands the reply to CashOrderData when the URL is
 * the goods-order endpoint. Network errors only toast, and a not-logged-in msg exits to
 * LoginActivity before any parsing.
 */
package com.elrira.weiyuncang.net.cashorder;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.elrira.weiyuncang.activity.LoginActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.kymjs.kjframe.ui.KJActivityStack;

public class CashOrderHttpNet {
    /**
     * 提交表单（POST请求）
     *
     * @param url
     * @param params
     * @param cashOrderCallBack
     */
    public static void post(final String url, Map params, final CashOrderCallBack cashOrderCallBack) {

        // params is passed through as a raw Map, so its entries become the form fields sent with
        // the POST.
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call e, Exception e1, int i) {
                        Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(final String String, int i) {

                        // This check runs before the switch, so an expired login never reaches
                        // CashOrderCallBack; the user is redirected instead.
                        if (JSON.parseObject(String).getString("msg").equals("没有登录")) {
                            MyApplication.getInstance().exit();
                            KJActivityStack.create().topActivity().startActivity(new Intent().setClass(KJActivityStack.create().topActivity(), LoginActivity.class));
                            return;
                        }
                        // Only one URL is recognised; a POST to any other URL is still sent but
                        // never calls the callback.
                        switch (url) {
                            case "http://203.0.113.10:8080/api/order/add/goods":
                                CashOrderData.getcomebackdata(String, cashOrderCallBack);
                                break;
                        }
                    }
                });

    }
}
