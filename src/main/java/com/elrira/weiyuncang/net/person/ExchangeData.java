/*
 * Parses a reply string and passes its msg, code and data object, null when absent, to
 * onRefoundAdd.
 */
package com.elrira.weiyuncang.net.person;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ExchangeData {
    public static void refoundAdd(String response,ExchangCallBack callBack){
        JSONObject object= JSON.parseObject(response);
        callBack.onRefoundAdd(object.getString("msg"),object.getInteger("code"),object.getJSONObject("data"));
    }
}
