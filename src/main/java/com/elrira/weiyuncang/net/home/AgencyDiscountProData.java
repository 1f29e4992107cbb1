/*
 * Copies code, msg and the unparsed data object of a response into an AgencyDiscountProInfo and
 * delivers it through HomeCallBack.setAgencyDiscountPro.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.AgencyDiscountProInfo;

public class AgencyDiscountProData {

    public static void dataTool(String jsonString, HomeCallBack homeCallBack) {
        AgencyDiscountProInfo info = new AgencyDiscountProInfo();
        JSONObject jsonObject = JSON.parseObject(jsonString);
        info.setCode(jsonObject.getInteger("code"));
        info.setMsg(jsonObject.getString("msg"));
        info.setData(jsonObject.getJSONObject("data"));
        homeCallBack.setAgencyDiscountPro(info);
    }

}
