/*
 * Parses a response body and passes its msg string together with the whole parsed object to the
 * callback.
 */
package com.elrira.weiyuncang.net.loginandregister;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Description: 将网络请求返回的数据进行解析
 */
public class LoginAndRegisterData {
    public static void getcomebackdata(String s,LoginAndRegisterCallBack registerCallBack){
        JSONObject jsonObject = JSON.parseObject(s);
        registerCallBack.onGetcomebackdata(jsonObject.getString("msg"),jsonObject);
    }
}
