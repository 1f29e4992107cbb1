/*
 * Reads code and msg from a cloud-send response into a CloudSendInfo and passes it to
 * HomeCallBack.setCloudSend; no data field is kept.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.CloudSendInfo;

public class CloudSendData {

    public static void dataTool(String jsonString, HomeCallBack homeCallBack) {
        JSONObject jsonObject = JSON.parseObject(jsonString);
        CloudSendInfo cloudSendInfo = new CloudSendInfo();
        cloudSendInfo.setCode(jsonObject.getInteger("code"));
        cloudSendInfo.setMsg(jsonObject.getString("msg"));
        homeCallBack.setCloudSend(cloudSendInfo);
    }

}
