/*
 * Sends a GET with query parameters taken from a map. If the msg field reports the not-logged-in
 * text, the app exits and LoginActivity opens. Otherwise the body goes to VersionCheckData, but
 * only when the URL is the version-check endpoint.
 */
package com.elrira.weiyuncang.net.versioncheck;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.elrira.weiyuncang.activity.LoginActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.kymjs.kjframe.ui.KJActivityStack;

public class VersionCheckHttpNet {

    /**
     * The map entries become query parameters. The url is final because the response handler
     * switches on it.
     */
    public static void  get(final String url, Map map,final VersionCheckCallBack dataCallBack){
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        getBuilder.params(map);
        getBuilder.build().execute(new StringCallback() {
            // Network errors are silently ignored: no toast is shown and no callback runs.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                String msgString = JSON.parseObject(response).getString("msg");
                if (msgString.equals("没有登录")){
                    MyApplication.getInstance().exit();
                    KJActivityStack.create().topActivity().startActivity(new Intent().setClass(KJActivityStack.create().topActivity(),  LoginActivity.class));
                    return;
                }
                // Any URL other than the version-check endpoint gets no callback.
                switch (url) {
                    case "http://203.0.113.10:8080/api/version/check":
                        VersionCheckData.getcomebackdata(response,dataCallBack);
                        break;
                }

            }
        });
    }
}
