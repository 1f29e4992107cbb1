/*
 * Each method parses a reply string with fastjson and forwards msg, code as a boxed Integer and
 * the data object to the GetMoneyCallBack hook of the same name, so a missing code or data arrives
 * as null instead of failing.
 */
package com.elrira.weiyuncang.net.person;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class GetMoneyData {
    /**
     * Malformed JSON makes parseObject throw before the hook runs; GetMoneyHttpNet calls this only
     * for the add URL.
     */
    public static void withdrawAdd(String response, GetMoneyCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onWithdrawAdd(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    public static void withdrawSetOk(String response, GetMoneyCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onWithdrawSetOk(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    public static void withdrawSetFail(String response, GetMoneyCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onWithdrawSetFail(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    public static void withdrawList(String response, GetMoneyCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onWithdrawList(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    /**
     * withdrawCharge is reached from GetMoneyHttpNet.get, not post, together with withdrawList.
     */
    public static void withdrawCharge(String response, GetMoneyCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onWithdrawCharge(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

}
