/*
 * Parses a logout reply and passes its msg, its code unboxed to int, and the whole parsed object
 * to onLogut.
 */
package com.elrira.weiyuncang.net.person;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class AccountData {

    public static void logut(String response, AccountCallBack callBack) {
        JSONObject object=JSON.parseObject(response);
        callBack.onLogut(object.getString("msg"),object.getInteger("code"),object);
    }
}
