/*
 * Copies code, msg and the unparsed data object of an order response into a CreatePickCodeInfo and
 * delivers it through HomeCallBack.setCreatePickCode.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.CreatePickCodeInfo;

public class CreatePickCodeData {

    public static void dataTool(String jsonString, HomeCallBack homeCallBack) {
        CreatePickCodeInfo createPickCodeInfo = new CreatePickCodeInfo();
        JSONObject jsonObject = JSON.parseObject(jsonString);
        createPickCodeInfo.setCode(jsonObject.getInteger("code"));
        createPickCodeInfo.setMsg(jsonObject.getString("msg"));
        createPickCodeInfo.setData(jsonObject.getJSONObject("data"));
        homeCallBack.setCreatePickCode(createPickCodeInfo);
    }
}
