/*
 * Parses the open-agency response text into an OpenAgencyInfo of code, msg and the raw data
 * object, then delivers it through setOpenAgency.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.OpenAgencyInfo;

/**
 * Description: 开通代理json数据解析
 */
public class OpenAgencyData {
    public static void dataTool(String s, HomeCallBack homeCallBack){
        OpenAgencyInfo openAgencyInfo = new OpenAgencyInfo();
        JSONObject openAgencyJsonObject = JSON.parseObject(s);
        openAgencyInfo.setCode(openAgencyJsonObject.getInteger("code"));
        openAgencyInfo.setMsg(openAgencyJsonObject.getString("msg"));
        // The data object is stored without reading any of its fields.
        openAgencyInfo.setData(openAgencyJsonObject.getJSONObject("data"));
        homeCallBack.setOpenAgency(openAgencyInfo);
    }
}
