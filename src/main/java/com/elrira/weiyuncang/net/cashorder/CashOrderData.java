/*
 * Parses an order-submission reply: code "200" yields data.orderid through
 * onGetcomebackorderiddata, while any other or missing code passes msg, code and the whole object
 * to onGetcomebackdata.
 */
package com.elrira.weiyuncang.net.cashorder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class CashOrderData {
    /**
     * 数据返回 fastjson
     *
     * @param data
     * @param cashOrderCallBack
     */
    public static void getcomebackdata(String data, CashOrderCallBack cashOrderCallBack){
        JSONObject json = JSON.parseObject(data);
        String code = json.getString("code");
        String msg = json.getString("msg");
        if ("200".equals(code)) {
            // The order id is read as a string, whatever JSON type the server sends.
            String orderid = json.getJSONObject("data").getString("orderid");
            cashOrderCallBack.onGetcomebackorderiddata(msg, code, orderid);
        } else {
            cashOrderCallBack.onGetcomebackdata(msg, code, json);
        }
    }
}
