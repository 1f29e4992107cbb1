/*
 * Fetches proxy information with a plain GET and hands a logged-in reply to ProxyData, which
 * reports to the supplied ProxyCallBack. A failed request only shows a toast. A not-logged-in
 * reply runs the application's exit step and opens LoginActivity from the top activity. Any URL
 * other than the proxy info endpoint leaves the reply unused.
 */
package com.elrira.weiyuncang.net.proxy;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.elrira.weiyuncang.activity.LoginActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.kymjs.kjframe.ui.KJActivityStack;

public class ProxyHttpNet {

    /**
     * Sends url exactly as given, with no parameters attached, and the switch below compares this
     * same string.
     */
    public static void get(final String url, final ProxyCallBack proxyCallBack) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is parsed here only to read msg, so it must be a JSON object
                        // carrying a msg string.
                        if (JSON.parseObject(response).getString("msg").equals("没有登录")) {
                            //跳转到登录页面
                            MyApplication.getInstance().exit();
                            KJActivityStack.create().topActivity().startActivity(new Intent().setClass(KJActivityStack.create().topActivity(), LoginActivity.class));
                            return;
                        }

                        switch (url) {
                            case "http://203.0.113.10:8080/api/proxy/info":
                                //解析数据

                                ProxyData.getcomebackdata(response,proxyCallBack);
                                break;
                        }

                    }
                });
    }
}
