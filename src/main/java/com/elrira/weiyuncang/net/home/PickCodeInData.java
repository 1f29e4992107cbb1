/*
 * Maps each entry of a pickup-code goods array to a PickCodeInInfo and returns them in array
 * order.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.PickCodeInInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 提货码商品列表Json数据解析
 */
public class PickCodeInData {
    public static List<PickCodeInInfo> dataTool(JSONArray listArray) {

        // A new list is built on each call; an empty array returns it empty, while a null array
        // throws at size().
        List<PickCodeInInfo> listData = new ArrayList<>();

        for (int i = 0; i < listArray.size(); i++) {
            JSONObject object = listArray.getJSONObject(i);
            PickCodeInInfo pickCodeInInfo = new PickCodeInInfo();
            // The JSON key is number, stored through setNum.
            pickCodeInInfo.setNum(object.getString("number"));
            pickCodeInInfo.setPrice(object.getString("price"));
            pickCodeInInfo.setGoods(object.getJSONObject("goods"));
            listData.add(pickCodeInInfo);
        }

        return listData;
    }
}
