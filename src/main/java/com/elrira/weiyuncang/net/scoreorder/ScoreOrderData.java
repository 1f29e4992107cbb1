/*
 * Converts score-order replies into ScoreOrderCallBack calls, either passing the whole parsed
 * reply or a list of ScoreOderInfo beans built from it.
 */
package com.elrira.weiyuncang.net.scoreorder;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.entity.ScoreOderInfo;

import java.util.ArrayList;
import java.util.List;

public class ScoreOrderData {
    public static void getcomebackdata(String msg, ScoreOrderCallBack scoreOrderCallBack) {
        JSONObject mainObject = JSON.parseObject(msg);
        scoreOrderCallBack.onGetcomebackdata(mainObject.getString("msg"), mainObject.getString("code"), mainObject);
    }

    public static void getGetScoreOrderListData(String msg, ScoreOrderCallBack scoreOrderCallBack) {
        List<ScoreOderInfo> data_list = new ArrayList<>();
        JSONObject mainObject = JSON.parseObject(msg);

        String path = mainObject.get("data").toString();
        JSONObject data = JSON.parseObject(path);
        // The key is the literal name address.list, looked up as a single key in data rather than
        // as a nested path.
        JSONArray address_list = data.getJSONArray("address.list");
        // Logs the raw array under tag 123 before mapping. Beans keep array order, and only msg,
        // not code, goes to the callback.
        Log.i("123",address_list.toJSONString());
        for (int i = 0; i < address_list.size(); i++) {
            ScoreOderInfo main_address_info = address_list.getObject(i, ScoreOderInfo.class);
            data_list.add(main_address_info);
        }
        scoreOrderCallBack.onGetScoreOrderListData(mainObject.getString("msg"), data_list);
    }
}
