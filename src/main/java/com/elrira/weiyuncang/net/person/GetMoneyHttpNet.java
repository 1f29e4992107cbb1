/*
 * Sends withdraw requests through OkHttpUtils and routes each reply to GetMoneyData by its exact
 * URL. post covers the setok, setfail and add endpoints and get covers list and charge, so sending
 * a URL through the other method produces no callback. Both follow the same steps: a transport
 * error shows a toast, and a reply whose msg equals the session text calls exit() and opens
 * LoginActivity. Any other reply is parsed again by the matching GetMoneyData method.
 */
package com.elrira.weiyuncang.net.person;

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

public class GetMoneyHttpNet {
    /**
     * map is sent as form fields; url and callBack are final so the anonymous StringCallback can
     * use them once the reply arrives.
     */
    public static void post(final String url, Map map, final GetMoneyCallBack callBack) {
        OkHttpUtils
                .post()
                .url(url)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are reported only by this toast on the application context; the
                        // callback is not invoked.
                        Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is parsed here only to read msg; the switch below passes the
                        // raw string on, and GetMoneyData parses it a second time.
                        JSONObject object = JSON.parseObject(response);
                        if (object.getString("msg").equals("没有登录")) {
                            MyApplication.getInstance().exit();
                            KJActivityStack.create().topActivity()
                                    .startActivity(new Intent().setClass(KJActivityStack.create().topActivity(), LoginActivity.class));
                            return;
                        }
                        // Example: a url equal to the setfail endpoint calls withdrawSetFail,
                        // which calls onWithdrawSetFail; a URL with extra query text or a
                        // different host matches no case.
                        switch (url) {
                            case "http://203.0.113.10:8080/api/withdraw/setok":
                                GetMoneyData.withdrawSetOk(response,
                                        callBack);
                                break;
                            case "http://203.0.113.10:8080/api/withdraw/setfail":
                                GetMoneyData.withdrawSetFail(response,
                                        callBack);
                                break;
                            case "http://203.0.113.10:8080/api/withdraw/add":
                                GetMoneyData.withdrawAdd(response,
                                        callBack);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * map entries are appended as query parameters for the list and charge endpoints.
     */
    public static void get(final String url, Map map, final GetMoneyCallBack callBack) {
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
                        JSONObject object = JSON.parseObject(response);
                        // Same session check as in post: on a match, handling stops before
                        // dispatch and no GetMoneyCallBack hook is called.
                        if (object.getString("msg").equals("没有登录")) {
                            MyApplication.getInstance().exit();
                            KJActivityStack.create().topActivity()
                                    .startActivity(new Intent().setClass(KJActivityStack.create().topActivity(), LoginActivity.class));
                            return;
                        }
                        switch (url) {
                            case "http://203.0.113.10:8080/api/withdraw/list":
                                GetMoneyData.withdrawList(response,
                                        callBack);
                                break;
                            case "http://203.0.113.10:8080/api/withdraw/charge":
                                GetMoneyData.withdrawCharge(response,
                                        callBack);
                                break;
                            default:
                                break;
                        }

                    }
                });
    }
}
