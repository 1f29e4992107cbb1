/*
 * Sends login, registration and password-reset requests through OkHttpUtils and routes each
 * successful response to LoginAndRegisterData, which parses it and calls the given
 * LoginAndRegisterCallBack. post and get each build a StringCallback whose onResponse compares the
 * request url to a fixed set of endpoints; only an exact string match forwards the body, and every
 * listed endpoint takes the same path. On a network error the user sees a toast and the callback
 * is not called, so callers get no failure signal.
 */
package com.elrira.weiyuncang.net.loginandregister;

import android.widget.Toast;

import com.elrira.weiyuncang.myapplication.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * Description: OKHttp进行网络请求的类，分为post和get请求
 */
public class LoginAndRegisterHttpNet {
    /**
     * 调用OKHttp进行post网络请求
     *
     * @param url      网络请求的地址
     * @param params   网络请求的参数，为Map集合
     * @param callBack 相应调用接口，我们覆盖其中的方法，方便进行处理
     */
    public static void post(final String url, Map params, final LoginAndRegisterCallBack callBack) {
        //OKHttp进行网络请求
        OkHttpUtils.post()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    // Covers transport failures and other request errors reported by OkHttpUtils;
                    // the exception is not logged or rethrown.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }

                    // The switch compares the full url string, so a url with a query string, a
                    // trailing slash or another host matches no case.
                    @Override
                    public void onResponse(String response, int id) {
                        //条件判断
                        switch (url) {
                            // Every case makes the same call; a case exists only to admit that
                            // endpoint.
                            case "http://203.0.113.10:8080/api/login":
                                LoginAndRegisterData.getcomebackdata(response, callBack);
                                break;
                            case "http://203.0.113.10:8080/api/login/test":
                                LoginAndRegisterData.getcomebackdata(response, callBack);
                                break;
                            case "http://203.0.113.10:8080/api/logout":
                                LoginAndRegisterData.getcomebackdata(response, callBack);
                                break;
                            case "http://203.0.113.10:8080/api/signin/sms":
                                LoginAndRegisterData.getcomebackdata(response, callBack);
                                break;
                            case "http://203.0.113.10:8080/api/signin":
                                LoginAndRegisterData.getcomebackdata(response, callBack);
                                break;
                            case "http://203.0.113.10:8080/api/string/random":
                                LoginAndRegisterData.getcomebackdata(response, callBack);
                                break;
                            case "http://203.0.113.10:8080/api/profile/forgetpassword/password/set":
                                LoginAndRegisterData.getcomebackdata(response, callBack);
                                break;
                            case "http://203.0.113.10:8080/api/profile/forgetpassword/sms/check":
                                LoginAndRegisterData.getcomebackdata(response, callBack);
                                break;
                            // An unlisted url lands here, and its response is discarded without
                            // calling callBack.
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * get请求的方法，其余参数如post
     */
    public static void get(final String url, final LoginAndRegisterCallBack callBack) {
        // Requests carry no parameters, so any values must already be in the url, which must still
        // exactly equal a case below to be forwarded.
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
                        switch (url) {
                            // The random-string endpoint is listed in both methods, so it works
                            // with either get or post.
                            case "http://203.0.113.10:8080/api/string/random":
                                LoginAndRegisterData.getcomebackdata(response, callBack);
                                break;
                            case "http://203.0.113.10:8080/api/profile/forgetpassword/sms/send":
                                LoginAndRegisterData.getcomebackdata(response, callBack);
                                break;
                            // Other urls drop their response as in post.
                            default:
                                break;
                        }
                    }
                });
    }
}
