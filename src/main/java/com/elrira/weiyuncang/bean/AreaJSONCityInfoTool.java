/*
 * Converts a JSONArray of city objects into AreaJSONCityInfo beans, keeping each city's name and
 * leaving its nested area array unparsed.
 */
package com.elrira.weiyuncang.bean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AreaJSONCityInfoTool {
    /**
     * Input order is kept, and an empty array gives an empty list; a null array fails at
     * array.size().
     */
    public static List<AreaJSONCityInfo> getCityData(JSONArray array){
        List<AreaJSONCityInfo> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject cityObject = array.getJSONObject(i);
            AreaJSONCityInfo info = new AreaJSONCityInfo();
            info.setName(cityObject.getString("name"));
            info.setArea(cityObject.getJSONArray("area"));

            list.add(info);
        }

        return list;
    }

}
