/*
 * Parses the version-check response and passes its msg, code and full JSON object to the callback,
 * whatever the code is.
 */
package com.elrira.weiyuncang.net.versioncheck;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class VersionCheckData {

    public static void getcomebackdata(String result, VersionCheckCallBack dataCallBack){
        JSONObject jsonObject = JSON.parseObject(result);
        dataCallBack.onGetcomebackdata(jsonObject.getString("msg"),jsonObject.getString("code"),jsonObject);
    }

}
