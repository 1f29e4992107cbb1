/*
 * Converts each element of the info array in a parsed object into an AgencyDiscountInfo, keeping
 * array order, and returns the list. An empty array gives an empty list.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.AgencyDiscountInfo;

import java.util.ArrayList;
import java.util.List;

public class AgencyDiscountData {

    public static List<AgencyDiscountInfo> dataTool(JSONObject jsonObject) {
        List<AgencyDiscountInfo> agencyDiscountInfoList = new ArrayList<>();
        JSONArray infoArray = jsonObject.getJSONArray("info");
        for (int i = 0; i < infoArray.size(); i++) {
            AgencyDiscountInfo info = infoArray.getObject(i, AgencyDiscountInfo.class);
            agencyDiscountInfoList.add(info);
        }

        return agencyDiscountInfoList;
    }
}
