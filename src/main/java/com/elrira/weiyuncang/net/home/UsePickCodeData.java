/*
 * Parses the use-pickup-code response into a UsePickCodeInfo holding code, msg and the raw data
 * object, and delivers it through setUsePickCode.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.UsePickCodeInfo;

/**
 * Description: 使用提货码
 */
public class UsePickCodeData {
    public static void dataTool(String s, HomeCallBack homeCallBack){
        UsePickCodeInfo usePickCodeInfo = new UsePickCodeInfo();
        JSONObject usePickCodeJsonObject = JSON.parseObject(s);
        usePickCodeInfo.setCode(usePickCodeJsonObject.getInteger("code"));
        usePickCodeInfo.setMsg(usePickCodeJsonObject.getString("msg"));
        usePickCodeInfo.setData(usePickCodeJsonObject.getJSONObject("data"));
        // Parse failures throw before this line, so the callback sees only fully built objects.
        homeCallBack.setUsePickCode(usePickCodeInfo);
    }
}
