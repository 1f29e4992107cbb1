/*
 * Parses shopping cart responses. The list method maps the data array into ShoppingCartGoodsInfo
 * beans when code is "200" and otherwise reports through onGetcomebackdata. getcomebackdata
 * forwards msg, code and the raw object unchecked.
 */
package com.elrira.weiyuncang.net.shoppingcart;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.entity.ShoppingCartGoodsInfo;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartData {

    public static void getShopcartGoodsListData(String result, ShoppingCartCallBack dataCallBack){
        List<ShoppingCartGoodsInfo> data_list = new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(result);
        // The list hook fires only when code equals "200"; every other code goes to
        // onGetcomebackdata.
        if (jsonObject.getString("code").equals("200")){
            JSONObject JSONObj1 = jsonObject.getJSONObject("data");
            // The key is the literal string "shopcart.list", a single key containing a dot rather
            // than a nested path.
            JSONArray JSONArr = JSONObj1.getJSONArray("shopcart.list");
            for (int i = 0; i < JSONArr.size(); i++)
            {
                // fastjson converts each element to a bean and the list keeps server order. An
                // empty array yields an empty list, which is still passed to the hook.
                data_list.add(JSONArr.getObject(i, ShoppingCartGoodsInfo.class));
            }

            dataCallBack.onGetShopcartGoodsListData(jsonObject.getString("msg"),data_list);
        }else{
            dataCallBack.onGetcomebackdata(jsonObject.getString("msg"),jsonObject.getString("code"),jsonObject);
        }

    }

    public static void getcomebackdata(String result,ShoppingCartCallBack dataCallBack){
        JSONObject jsonObject = JSON.parseObject(result);
        dataCallBack.onGetcomebackdata(jsonObject.getString("msg"),jsonObject.getString("code"),jsonObject);
    }
}
