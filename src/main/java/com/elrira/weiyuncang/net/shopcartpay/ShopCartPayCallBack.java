/*
 * Callback base with empty hooks that callers override as needed; ShopCartPayData calls them to
 * deliver parsed payment responses.
 */
package com.elrira.weiyuncang.net.shopcartpay;

import com.alibaba.fastjson.JSONObject;

public class ShopCartPayCallBack {

    public void onGetcomebackdata(String msg, String code, JSONObject jsonObject){

    }

    public void onComeBackSignForWechat(String msg, String code, JSONObject sign){

    }

    public void onComeBackSignForAli(String msg, String code, String sign){

    }
}
