/*
 * Wraps a response's code, msg and unparsed data object in an AddressListInfo and passes it to
 * HomeCallBack.setAddressList; the data object is stored as-is.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.AddressListInfo;

public class AddressListData {

    public static void dataTool(String jsonString, HomeCallBack homeCallBack) {
        AddressListInfo addressListInfo = new AddressListInfo();
        JSONObject jsonObject = JSON.parseObject(jsonString);
        addressListInfo.setCode(jsonObject.getInteger("code"));
        addressListInfo.setMsg(jsonObject.getString("msg"));
        addressListInfo.setData(jsonObject.getJSONObject("data"));
        homeCallBack.setAddressList(addressListInfo);
    }
}
