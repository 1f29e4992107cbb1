/*
 * Copies code, msg and the unparsed data object of a carriage response into a CarriageInfo and
 * hands it to HomeCallBack.setCarriage.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.CarriageInfo;

public class CarriageData {

    public static void dataTool(String jsonString, HomeCallBack homeCallBack) {
        CarriageInfo carriageInfo = new CarriageInfo();
        JSONObject jsonObject = JSON.parseObject(jsonString);
        carriageInfo.setCode(jsonObject.getInteger("code"));
        carriageInfo.setMsg(jsonObject.getString("msg"));
        carriageInfo.setData(jsonObject.getJSONObject("data"));
        homeCallBack.setCarriage(carriageInfo);
    }
}
