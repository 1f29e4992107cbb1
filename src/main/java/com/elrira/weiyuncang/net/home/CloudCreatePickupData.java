/*
 * Copies code, msg and the unparsed data object of a pickup-code generation response into a
 * CloudCreatePickupInfo and delivers it through HomeCallBack.setCloudCreatePickup.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.CloudCreatePickupInfo;

public class CloudCreatePickupData {

    public static void dataTool(String jsonString, HomeCallBack homeCallBack) {
        CloudCreatePickupInfo cloudCreatePickupInfo = new CloudCreatePickupInfo();
        JSONObject jsonObject = JSON.parseObject(jsonString);
        cloudCreatePickupInfo.setCode(jsonObject.getInteger("code"));
        cloudCreatePickupInfo.setMsg(jsonObject.getString("msg"));
        cloudCreatePickupInfo.setData(jsonObject.getJSONObject("data"));
        homeCallBack.setCloudCreatePickup(cloudCreatePickupInfo);
    }
}
