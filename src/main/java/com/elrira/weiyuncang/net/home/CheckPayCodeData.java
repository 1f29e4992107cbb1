/*
 * Reads only code and msg from a pay-password check response into a CheckPayCodeInfo and hands it
 * to HomeCallBack.setCheckPayCode.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.CheckPayCodeInfo;

public class CheckPayCodeData {

    public static void dataTool(String jsonString, HomeCallBack homeCallBack) {
        CheckPayCodeInfo checkPayCodeInfo = new CheckPayCodeInfo();
        JSONObject jsonObject = JSON.parseObject(jsonString);
        checkPayCodeInfo.setCode(jsonObject.getInteger("code"));
        checkPayCodeInfo.setMsg(jsonObject.getString("msg"));
        homeCallBack.setCheckPayCode(checkPayCodeInfo);
    }
}
