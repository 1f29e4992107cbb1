/*
 * Reads code and msg from a bind response into a BindCodeInfo and passes it to
 * HomeCallBack.setBindCode; the response's data field is not read.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.BindCodeInfo;

public class BindCodeData {

    public static void dataTool(String jsonString, HomeCallBack homeCallBack) {
        BindCodeInfo bindCodeInfo = new BindCodeInfo();
        JSONObject jsonObject = JSON.parseObject(jsonString);
        bindCodeInfo.setCode(jsonObject.getInteger("code"));
        bindCodeInfo.setMsg(jsonObject.getString("msg"));

        homeCallBack.setBindCode(bindCodeInfo);

    }
}
