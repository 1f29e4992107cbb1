/*
 * Sends form POST or plain GET requests through OkHttpUtils. Each response is first checked for
 * the not-logged-in msg text; on a match the app exits and the login screen is opened from the top
 * activity. Otherwise the request URL itself selects which ShopCartPayData parser handles the
 * body, so the URL passed in must match a case label exactly. Network errors only show a short
 * toast, and the callback is not invoked.
 */
package com.elrira.weiyuncang.net.shopcartpay;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.elrira.weiyuncang.activity.LoginActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.kymjs.kjframe.ui.KJActivityStack;

public class ShopCartPayHttpNet {

    /**
     * The map supplies the form fields. The url is final because the response handler later
     * switches on it to choose the parser.
     */
    public static void  post(final String url, Map map,final ShopCartPayCallBack dataCallBack){

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        postFormBuilder.params(map);
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure no dataCallBack hook runs; the user sees only a toast.
                Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // The response is parsed here only to read msg, and the chosen ShopCartPayData
                // method parses it again.
                String msgString = JSON.parseObject(response).getString("msg");
                // The login check runs before URL dispatch, so a not-logged-in response never
                // reaches dataCallBack.
                if (msgString.equals("没有登录")){
                    MyApplication.getInstance().exit();
                    // After exit() is called, the activity on top of KJActivityStack starts
                    // LoginActivity.
                    KJActivityStack.create().topActivity().startActivity(new Intent().setClass(KJActivityStack.create().topActivity(),  LoginActivity.class));
                    return;
                }
                // Dispatch matches the full URL string, and a URL not listed here gets no
                // callback. The three callback URLs share the generic getcomebackdata parser. The
                // two signorder URLs extract a signature instead.
                switch (url) {
                    case "http://203.0.113.10:8080/api/alipay/signorder":
                        ShopCartPayData.getComeBackSignForAli(response,dataCallBack);
                        break;
                    case "http://203.0.113.10:8080/api/wechatpay/signorder":
                        ShopCartPayData.getComeBackSignForWechat(response,dataCallBack);
                        break;
                    case "http://203.0.113.10:8080/api/alipay/callback":
                        ShopCartPayData.getcomebackdata(response,dataCallBack);
                        break;
                    case "http://203.0.113.10:8080/api/wechatpay/callback":
                        ShopCartPayData.getcomebackdata(response,dataCallBack);
                        break;
                    case "http://203.0.113.10:8080/api/alipay/callback/test":
                        ShopCartPayData.getcomebackdata(response,dataCallBack);
                        break;
                }

            }
        });
    }

    /**
     * This is the GET variant with no query parameters. It repeats the login check and the
     * toast-on-error handling from post.
     */
    public static void  get(final String url,final ShopCartPayCallBack dataCallBack){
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
                        String msgString = JSON.parseObject(response).getString("msg");
                        if (msgString.equals("没有登录")){
                            MyApplication.getInstance().exit();
                            KJActivityStack.create().topActivity().startActivity(new Intent().setClass(KJActivityStack.create().topActivity(),  LoginActivity.class));
                            return;
                        }
                        // For GET, only the two payment callback URLs are handled, both through
                        // getcomebackdata.
                        switch (url) {
                            case "http://203.0.113.10:8080/api/wechatpay/callback":
                                ShopCartPayData.getcomebackdata(response,dataCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/alipay/callback":
                                ShopCartPayData.getcomebackdata(response,dataCallBack);
                                break;
                        }

                    }
                });
    }
}
