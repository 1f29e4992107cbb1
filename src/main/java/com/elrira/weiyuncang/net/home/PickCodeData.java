/*
 * Parses the pickup-code response into a PickCodeInfo holding code, msg and the unread data
 * object, then hands it to setPickCode.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.PickCodeInfo;

/**
 * Description: 提货码
 */
public class PickCodeData {
    public static void dataTool(String s, HomeCallBack homeCallBack){
        PickCodeInfo pickCodeInfo = new PickCodeInfo();
        JSONObject pickCodeJsonObject = JSON.parseObject(s);
        pickCodeInfo.setCode(pickCodeJsonObject.getInteger("code"));
        // A missing msg key gives null here rather than an exception.
        pickCodeInfo.setMsg(pickCodeJsonObject.getString("msg"));
        pickCodeInfo.setData(pickCodeJsonObject.getJSONObject("data"));
        homeCallBack.setPickCode(pickCodeInfo);
    }
}
