/*
 * Sends a plain GET through OkHttpUtils and hands the body to a parser chosen by the exact URL. A
 * network failure only shows a toast. A reply whose msg is the not-logged-in text finishes the
 * registered activities and opens LoginActivity.
 */
package com.elrira.weiyuncang.net.find;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.elrira.weiyuncang.activity.LoginActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.kymjs.kjframe.ui.KJActivityStack;

/**
 * 获取积分商城数据
 */
public class FindHttpNet {

    public static void get(final String url, final FindCallBack findCallBack) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // findCallBack is not called on failure, so a caller waiting on it gets no
                        // signal.
                        Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The whole body is parsed only to read msg, and the match must be the
                        // exact text.
                        if (JSON.parseObject(response).getString("msg").equals("没有登录")) {
                            //跳转到登录页面
                            MyApplication.getInstance().exit();
                            // exit runs first, then the topmost activity known to KJActivityStack
                            // starts LoginActivity.
                            KJActivityStack.create().topActivity().startActivity(new Intent().setClass(KJActivityStack.create().topActivity(), LoginActivity.class));
                            return;
                        }
                        // A string switch compares with equals. Any URL other than the score-goods
                        // list URL falls through, and findCallBack is never called.
                        switch (url) {
                            case "http://203.0.113.10:8080/api/scoregoods/list":
                                FindData.getComeBackListData(response, findCallBack);
                                break;
                        }
                    }
                });
    }
}
