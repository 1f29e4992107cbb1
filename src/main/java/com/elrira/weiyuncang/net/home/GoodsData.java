/*
 * Builds a GoodsInfo list from the goods.list array inside data, keeping array order, and passes
 * it to HomeCallBack.setGoods.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.GoodsInfo;

import java.util.ArrayList;
import java.util.List;

public class GoodsData {

    public static void dataTool(String jsonString, HomeCallBack homeCallBack) {
        List<GoodsInfo> goodsInfoList = new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(jsonString);
        JSONObject data = jsonObject.getJSONObject("data");
        // The response must carry data with a goods.list array, because neither lookup here is
        // guarded against null.
        JSONArray goodsArray = data.getJSONArray("goods.list");
        for (int i = 0; i < goodsArray.size(); i++) {
            GoodsInfo goodsInfo = goodsArray.getObject(i, GoodsInfo.class);
            goodsInfoList.add(goodsInfo);
        }

        homeCallBack.setGoods(goodsInfoList);
    }
}
