/*
 * Parses JSON response strings from payment endpoints and routes each to a ShopCartPayCallBack
 * hook. getcomebackdata always forwards msg, code and the whole object. The two sign methods pass
 * on only the extracted sign when code is "200". Any other code falls back to onGetcomebackdata
 * with the full parsed object.
 */
package com.elrira.weiyuncang.net.shopcartpay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ShopCartPayData {

    public static void getcomebackdata(String result,ShopCartPayCallBack dataCallBack){
        JSONObject jsonObject = JSON.parseObject(result);
        String codeString = jsonObject.getString("code");
        String msgString = jsonObject.getString("msg");
        dataCallBack.onGetcomebackdata(msgString,codeString,jsonObject);
    }

    public static void getComeBackSignForAli(String result,ShopCartPayCallBack dataCallBack){
        JSONObject jsonObject = JSON.parseObject(result);
        String codeString = jsonObject.getString("code");
        String msgString = jsonObject.getString("msg");
        // Code is compared as a string with the literal first, so an absent code fails this check
        // and takes the fallback branch.
        if ("200".equals(codeString)){
            JSONObject JSONObj = jsonObject.getJSONObject("data");
            // The Alipay sign arrives as a plain string under data.sign.
            String signString = JSONObj.getString("sign");
            dataCallBack.onComeBackSignForAli(msgString,codeString,signString);
        }else{
            dataCallBack.onGetcomebackdata(msgString,codeString,jsonObject);
        }
    }

    public static void getComeBackSignForWechat(String result,ShopCartPayCallBack dataCallBack){
        JSONObject jsonObject = JSON.parseObject(result);
        String codeString = jsonObject.getString("code");
        String msgString = jsonObject.getString("msg");
        if ("200".equals(codeString)){
            JSONObject JSONObj1 = jsonObject.getJSONObject("data");
            // The WeChat sign is a nested JSON object under data.sign, which is passed on whole
            // rather than as a string.
            JSONObject JSONObj2 = JSONObj1.getJSONObject("sign");
            dataCallBack.onComeBackSignForWechat(msgString,codeString,JSONObj2);
        }else{
            dataCallBack.onGetcomebackdata(msgString,codeString,jsonObject);
        }
    }
}
