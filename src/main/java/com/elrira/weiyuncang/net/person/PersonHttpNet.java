/*
 * Sends personal-account requests through OkHttpUtils, either as a GET with query parameters or as
 * a POST with form fields, and routes each JSON reply to a PersonData parser. The parser is chosen
 * by the endpoint URL, and the caller's PersonCallBack is passed along to it. Both methods follow
 * the same flow: a transport failure only shows a short toast, a reply whose msg is the
 * not-logged-in text sends the user to LoginActivity, and any other reply is matched against a
 * fixed set of endpoints. A URL that matches no case leaves the reply unparsed, and the callback
 * is never reached.
 */
package com.elrira.weiyuncang.net.person;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.elrira.weiyuncang.activity.LoginActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.kymjs.kjframe.ui.KJActivityStack;

public class PersonHttpNet  {

    /**
     * Builds a GET request whose map entries become the query string, while the url argument stays
     * the bare endpoint. The switch below compares that same captured string, so callers must pass
     * the endpoint without a query part of their own.
     */
    public static void get(final String url, Map map, final PersonCallBack personCallBack) {
        ((GetBuilder) OkHttpUtils.get().url(url)).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failures end here: the user sees a generic failure toast, and
                // personCallBack is not told, so a caller waiting on it gets no signal.
                Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply is parsed once here only to read msg, and again inside the chosen
                // PersonData method, so every reply must be a JSON object that carries a msg
                // string.
                if (JSON.parseObject(response).getString("msg").equals("没有登录")) {
                    //跳转到登录页面
                    MyApplication.getInstance().exit();
                    // The top activity on the KJFrame stack is both the Context for the Intent and
                    // the starter, so an activity must be on that stack when the reply arrives.
                    KJActivityStack.create().topActivity().startActivity(new Intent().setClass(KJActivityStack.create().topActivity(), LoginActivity.class));
                    return;
                }

                // The string switch compares the captured url exactly, and each case hands the raw
                // reply plus personCallBack to one PersonData method. For example, the order list
                // endpoint goes to PersonData.orderList and the bank list endpoint to
                // PersonData.bankList.
                switch (url) {
                    case "http://203.0.113.10:8080/api/proxy/income/coin":
                        PersonData.proxyIncomeCoin(response,personCallBack);
                        break;
                    case "http://203.0.113.10:8080/api/proxy/income/money":
                        PersonData.proxyIncomeMoney(response,personCallBack);
                        break;
                    case "http://203.0.113.10:8080/api/order/list":
                        PersonData.orderList(response,personCallBack);
                        break;
                    case "http://203.0.113.10:8080/api/order/get":
                        PersonData.orderGet(response,personCallBack);
                        break;
                    case "http://203.0.113.10:8080/api/bank/list":
                        PersonData.bankList(response,personCallBack);
                        break;
                    case "http://203.0.113.10:8080/api/profile/forgetpaypassword/sms/send":
                        PersonData.forgetPayPwSmsSend(response,personCallBack);
                        break;
                    case "http://203.0.113.10:8080/api/notice/list":
                        PersonData.noticeList(response,personCallBack);
                        break;
                    case "http://203.0.113.10:8080/api/scoreorder/list":
                        PersonData.scoreOrderList(response,personCallBack);
                        break;
                    case "http://203.0.113.10:8080/api/pickupcode/list":
                        PersonData.pickCodeList(response,personCallBack);
                        break;
                    case "http://203.0.113.10:8080/api/pickupcode/get/code":
                        PersonData.pickCodeGet(response,personCallBack);
                        break;
                    case "http://203.0.113.10:8080/api/profile/changephone/sms/oldphone":
                        PersonData.smsOldPhone(response,personCallBack);
                        break;
                    case "http://203.0.113.10:8080/api/profile/changephone/sms/newphone":
                        PersonData.smsNewPhone(response,personCallBack);
                        break;
                    case "http://203.0.113.10:8080/api/profile/paypassword/has":
                        PersonData.payPwHas(response,personCallBack);
                        break;
                    case "http://203.0.113.10:8080/api/profile/paypassword/check":
                        PersonData.payPwCheck(response,personCallBack);
                        break;

                }
            }
        });
    }

    /**
     * Follows the same flow as get, but the map goes into a form-encoded body, and the switch
     * again compares the exact url string the request was built with.
     */
    public static void post(final String url, Map map, final PersonCallBack personCallBack) {
        ((PostFormBuilder) OkHttpUtils.post()
                .url(url))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Unlike get, this branch opens LoginActivity without first calling
                        // MyApplication.getInstance().exit().
                        if (JSON.parseObject(response).getString("msg").equals("没有登录")) {
                            //跳转到登录页面
                            KJActivityStack.create().topActivity().startActivity(new Intent().setClass(KJActivityStack.create().topActivity(), LoginActivity.class));
                            return;
                        }

                        // Write endpoints each map to one PersonData handler: order receive,
                        // comment add, coin order, pay password set and change, phone change
                        // checks, forgotten pay password steps, password change, bank add and
                        // notice edit. Unmatched URLs are dropped silently.
                        switch (url) {
                            case "http://203.0.113.10:8080/api/order/receive":
                                PersonData.orderReceive(response,personCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/comment/add":
                                PersonData.commentAdd(response,personCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/order/add/coin":
                                PersonData.orderAddCoin(response,personCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/profile/paypassword/set":
                                PersonData.payPwSet(response,personCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/profile/changephone/sms/oldphone/check":
                                PersonData.smsOldPhoneCheck(response,personCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/profile/changephone/paypassword/check":
                                PersonData.checkPhonePwCheck(response,personCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/profile/changephone/sms/newphone/check":
                                PersonData.smsNewPhoneCheck(response,personCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/profile/forgetpaypassword/password/check":
                                PersonData.forgetPayPwPwCheck(response,personCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/profile/forgetpaypassword/sms/check":
                                PersonData.forgetPayPwSmsCheck(response,personCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/profile/forgetpaypassword/paypassword/set":
                                PersonData.forgetPayPwSet(response,personCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/profile/password/change":
                                PersonData.pwChange(response,personCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/bank/add":
                                PersonData.bankAdd(response,personCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/notice/edit":
                                PersonData.noticeEdit(response,personCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/profile/paypassword/change":
                                PersonData.pwPayChange(response,personCallBack);
                                break;

                        }
                    }
                });
    }
}
