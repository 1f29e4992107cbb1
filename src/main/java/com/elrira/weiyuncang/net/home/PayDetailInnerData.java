/*
 * Turns a JSON object into a list of PayDetailInnerInfo, one per element of the array under the
 * key detail.list. Type, moneyType, money and createTime are copied as strings.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 账单明细列表Json数据解析
 */
public class PayDetailInnerData {
    public static List<PayDetailInnerInfo> dataTool(JSONObject jsonObject) {

        List<PayDetailInnerInfo> listData = new ArrayList<>();
        // fastjson reads this key literally, dot included, from this object's top level.
        JSONArray listArray = jsonObject.getJSONArray("detail.list");

        for (int i = 0; i < listArray.size(); i++) {
            JSONObject object = listArray.getJSONObject(i);
            PayDetailInnerInfo payDetailInnerInfo = new PayDetailInnerInfo();
            payDetailInnerInfo.setType(object.getString("type"));
            payDetailInnerInfo.setMoneyType(object.getString("moneyType"));
            payDetailInnerInfo.setMoney(object.getString("money"));
            payDetailInnerInfo.setCreateTime(object.getString("createTime"));
            // Elements are appended in array order, so the list keeps the server's ordering.
            listData.add(payDetailInnerInfo);
        }

        return listData;
    }
}
