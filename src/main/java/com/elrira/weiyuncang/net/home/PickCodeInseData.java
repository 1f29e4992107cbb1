/*
 * Reads the pickupcode object nested in the given JSON and copies its code, price and status
 * strings, plus an array, into a new PickCodeInseInfo.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.PickCodeInseInfo;

/**
 * Description: 提货码json数据解析
 */
public class PickCodeInseData {
    public static PickCodeInseInfo dataTool(JSONObject object){
        PickCodeInseInfo pickCodeInseInfo = new PickCodeInseInfo();
        // Throws if pickupcode is absent, since the following lines call methods on it.
        JSONObject pickupObject = object.getJSONObject("pickupcode");
        JSONArray listArray = pickupObject.getJSONArray("detail.list");
        pickCodeInseInfo.setCode(pickupObject.getString("code"));
        pickCodeInseInfo.setPrice(pickupObject.getString("price"));
        pickCodeInseInfo.setStatus(pickupObject.getString("status"));
        pickCodeInseInfo.setListArray(listArray);
        return pickCodeInseInfo;
    }
}
