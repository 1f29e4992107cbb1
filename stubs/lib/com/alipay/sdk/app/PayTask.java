// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK), which no registry serves.
// No Alipay exists here: payV2 answers at once that the user cancelled (resultStatus 6001), or, when a
// test has set paid, that the payment succeeded (9000) with a result made from the order info.
package com.alipay.sdk.app;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Test code only: true makes every later Alipay payment succeed. */
    public static volatile boolean paid = false;

    public PayTask(Activity activity) {
    }

    /**
     * orderInfo is the signed order string (key=value pairs joined by '&', values url-encoded).
     * The map holds resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (!paid) {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
            return result;
        }
        Map<String, String> order = new HashMap<>();
        for (String pair : String.valueOf(orderInfo).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (Exception e) {
                    order.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        JSONObject response = new JSONObject();
        response.put("code", "10000");
        response.put("msg", "Success");
        response.put("app_id", order.get("app_id"));
        try {
            JSONObject biz = JSON.parseObject(order.get("biz_content"));
            if (biz != null) {
                response.put("out_trade_no", biz.getString("out_trade_no"));
                response.put("total_amount", biz.getString("total_amount"));
            }
        } catch (Exception e) {
            // no readable biz_content: the answer names no order
        }
        response.put("timestamp", order.get("timestamp"));
        JSONObject body = new JSONObject();
        body.put("alipay_trade_app_pay_response", response);
        body.put("sign_type", order.get("sign_type"));
        result.put("resultStatus", "9000");
        result.put("result", body.toJSONString());
        result.put("memo", "处理成功");
        return result;
    }
}
