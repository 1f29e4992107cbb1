/*
 * Parses a JSON string that holds a province array into AreaJSONProInfo beans. Each bean keeps the
 * province name and the raw city array, which this step leaves unconverted.
 */
package com.elrira.weiyuncang.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AreaJSONProInfoTool {
        public static List<AreaJSONProInfo> getProData(String jsonString){
            List<AreaJSONProInfo> list = new ArrayList<>();
            // The string must hold a JSON array at its top level, because each element is then
            // read as an object.
            JSONArray array = JSON.parseArray(jsonString);
            for (int i = 0; i < array.size(); i++) {
                JSONObject proObject = array.getJSONObject(i);
                AreaJSONProInfo info = new AreaJSONProInfo();
                info.setName(proObject.getString("name"));
                info.setCity(proObject.getJSONArray("city"));

                list.add(info);
            }

            return list;
        }
}
