/*
 * Copies code, msg and the unparsed data object of a default-address response into a
 * DefaultAddressInfo and delivers it through HomeCallBack.setDefaultAddress.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.DefaultAddressInfo;

public class DefaultAddressData {

    public static void dataTool(String jsonString, HomeCallBack homeCallBack) {
        DefaultAddressInfo defaultAddressInfo = new DefaultAddressInfo();
        JSONObject jsonObject = JSON.parseObject(jsonString);
        defaultAddressInfo.setCode(jsonObject.getInteger("code"));
        defaultAddressInfo.setMsg(jsonObject.getString("msg"));
        defaultAddressInfo.setData(jsonObject.getJSONObject("data"));
        homeCallBack.setDefaultAddress(defaultAddressInfo);
    }
}
