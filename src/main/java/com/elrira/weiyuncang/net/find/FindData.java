/*
 * Parses a score-goods list response and calls exactly one of two FindCallBack hooks, depending on
 * whether the request succeeded with a non-empty list.
 */
package com.elrira.weiyuncang.net.find;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.entity.ScoreGoodsInfo;

import java.util.ArrayList;
import java.util.List;

public class FindData {

    public static void getComeBackListData(String jsonString, FindCallBack finfd_call_back) {
        List<ScoreGoodsInfo> data_list = new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(jsonString);
        JSONObject data = jsonObject.getJSONObject("data");
        // When the data object is missing, the list becomes null, and control goes to the fallback
        // branch instead of failing on this line.
        JSONArray list = data == null ? null : data.getJSONArray("scoregoods.list");

        String back_code = jsonObject.getString("code");
        // Success needs code "200" and at least one element, so an empty list counts as failure
        // and reaches onGetComeBackData with the whole parsed object.
        if (back_code.equals("200") && list != null && list.size() > 0) {
            Log.i("123", list.toJSONString());
            for (int i = 0; i < list.size(); i++) {
                ScoreGoodsInfo thinfo = list.getObject(i, ScoreGoodsInfo.class);
                data_list.add(thinfo);
            }
            finfd_call_back.onGetComeBackListData(jsonObject.getString("msg"), jsonObject.getString("code"), data_list);
        } else {
            finfd_call_back.onGetComeBackData(jsonObject.getString("msg"), jsonObject.getString("code"), jsonObject);
        }

    }

}
