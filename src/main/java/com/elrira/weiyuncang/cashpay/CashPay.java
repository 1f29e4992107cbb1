/*
 * Runs a payment for one order through either Alipay or WeChat Pay and reports the outcome as a
 * status string to the ResultCallBack passed to the constructor. Each path first posts the order
 * id to a server endpoint through ShopCartPayHttpNet to get a signed order. The Alipay path runs
 * the blocking PayTask.payV2 on a new thread and posts its result map to mHandler, which extracts
 * the status and calls showResult. The WeChat path turns the returned JSON into a PayReq and sends
 * it through the caller's IWXAPI, calling showResult only for errors.
 */
package com.elrira.weiyuncang.cashpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.elrira.weiyuncang.cashpay.alipay.PayResult;
import com.elrira.weiyuncang.net.shopcartpay.ShopCartPayCallBack;
import com.elrira.weiyuncang.net.shopcartpay.ShopCartPayHttpNet;

import java.util.HashMap;
import java.util.Map;

public class CashPay {

    /**
     * 支付结果回调
     */
    private ResultCallBack resultCallBack;

    /**
     * Both payment paths report through this callback, so a null callback throws when the first
     * result arrives.
     */
    public CashPay(ResultCallBack resultCallback) {
        this.resultCallBack = resultCallback;
    }

    /**
     * 支付宝支付业务
     */
    private static final int SDK_PAY_FLAG = 1;


    /**
     * Created with no Looper argument, this Handler binds to the thread that constructs CashPay.
     * Results from the Alipay worker thread are delivered back on that thread, and constructing
     * CashPay on a thread without a Looper throws.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2, because the message was built with the
                    // SDK_PAY_FLAG code.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Only the result status is forwarded to the callback, not the rest of the
                    // parsed result.
                    String resultStatus = payResult.getResultStatus();
                    showResult(resultStatus,resultCallBack);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 阿里付费
     * @param activity
     * @param orderid
     */
    public void alipay(final Activity activity, String orderid) {
        String urlali = "http://203.0.113.10:8080/api/alipay/signorder";
        Map<String, String> mapali = new HashMap<>();
        mapali.put("orderId", orderid);
        ShopCartPayHttpNet.post(urlali, mapali, new ShopCartPayCallBack() {
            @Override
            public void onComeBackSignForAli(String message, String code, String sign) {
                super.onComeBackSignForAli(message, code, sign);

                // The signed string from the server is passed unchanged to payV2 as the order
                // info.
                final String orderInfo = sign;
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // The true argument is the Alipay SDK's flag for showing its loading
                        // indicator, and payV2 blocks until the user finishes or cancels.
                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        // The result map goes back through mHandler so that showResult runs on the
                        // Handler's thread, not the worker thread.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {
                super.onGetcomebackdata(message, code, jsonObject);
            }
        });

    }


    /**
     * 微信付费
     * @param activity
     * @param orderid
     * @param api
     */
    public void wechatpay(final Activity activity, String orderid, final IWXAPI api) {
        String urlwechat = "http://203.0.113.10:8080/api/wechatpay/signorder";
        Map<String, String> mapwechat = new HashMap<>();
        mapwechat.put("orderId", orderid);

        ShopCartPayHttpNet.post(urlwechat, mapwechat, new ShopCartPayCallBack() {
            @Override
            public void onComeBackSignForWechat(String message, String code, JSONObject sign) {
                super.onComeBackSignForWechat(message, code, sign);
                // A null JSON body means the request itself failed, so the transport code is
                // reported instead.
                if (sign == null) {//请求错误
                    showResult(code, resultCallBack);
                } else {
                    // A retcode key marks a server-side error; its value is reported and WeChat is
                    // not launched.
                    if (sign.containsKey("retcode")) {//错误
                        showResult(sign.getString("retcode"), resultCallBack);
                    } else {
                        // Each PayReq field comes from the lowercase JSON key of the same meaning.
                        // fastjson's getString yields null for any missing key.
                        PayReq req = new PayReq();
                        req.appId = sign.getString("appid");
                        req.partnerId = sign.getString("partnerid");
                        req.prepayId = sign.getString("prepayid");
                        req.nonceStr = sign.getString("noncestr");
                        req.timeStamp = sign.getString("timestamp");
                        req.packageValue = sign.getString("package");
                        req.sign = sign.getString("sign");
                        req.extData = "app data"; // optional
                        // The WeChat result does not come back through this class; only the error
                        // branches above call showResult.
                        api.sendReq(req);
                    }
                }

            }

            @Override
            public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {
                super.onGetcomebackdata(message, code, jsonObject);
            }
        });
    }

    /**
     * The single point through which both payment paths report a status code.
     */
    private void showResult(String resultcode, ResultCallBack resultCallBack) {
        resultCallBack.onShowResult(resultcode);
    }

}
