/*
 * Copies the title, description, detail, brand, specification, price and cover strings of one
 * goods JSON object into a new PickCodeInnerInfo and returns it.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.PickCodeInnerInfo;

/**
 * Description: 提货码商品信息json数据解析
 */
public class PickCodeInnerData {
    public static PickCodeInnerInfo dataTool(JSONObject object){
        PickCodeInnerInfo pickCodeInnerInfo = new PickCodeInnerInfo();
        pickCodeInnerInfo.setTitle(object.getString("title"));
        pickCodeInnerInfo.setDescription(object.getString("description"));
        pickCodeInnerInfo.setDetail(object.getString("detail"));
        pickCodeInnerInfo.setBrand(object.getString("brand"));
        pickCodeInnerInfo.setSpecification(object.getString("specification"));
        // Price stays text: getString renders a numeric value as a string and gives null for an
        // absent key.
        pickCodeInnerInfo.setPrice(object.getString("price"));
        pickCodeInnerInfo.setCover(object.getString("cover"));
        return pickCodeInnerInfo;
    }
}
