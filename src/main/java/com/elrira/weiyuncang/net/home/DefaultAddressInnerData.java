/*
 * Copies seven fields of one address object (id, name, phone, province, city, area and address)
 * into a DefaultAddressInnerInfo and returns it. For an absent key, fastjson's getters return
 * null, so any of these fields can arrive as null.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.DefaultAddressInnerInfo;

public class DefaultAddressInnerData {

    public static DefaultAddressInnerInfo dataTool(JSONObject jsonObject) {
        DefaultAddressInnerInfo defaultAddressInnerInfo = new DefaultAddressInnerInfo();
        defaultAddressInnerInfo.setId(jsonObject.getInteger("id"));
        defaultAddressInnerInfo.setName(jsonObject.getString("name"));
        defaultAddressInnerInfo.setPhone(jsonObject.getString("phone"));
        defaultAddressInnerInfo.setProvince(jsonObject.getString("province"));
        defaultAddressInnerInfo.setCity(jsonObject.getString("city"));
        defaultAddressInnerInfo.setArea(jsonObject.getString("area"));
        defaultAddressInnerInfo.setAddress(jsonObject.getString("address"));

        return defaultAddressInnerInfo;
    }
}
