/*
 * Copies code and msg from an add-to-cart response into an AddShopInfo and passes it to
 * HomeCallBack.setAddShop, without reading any data field.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.AddShopInfo;

public class AddShopData {

    public static void dataTool(String jsonString, HomeCallBack homeCallBack) {
        AddShopInfo addShopInfo = new AddShopInfo();
        JSONObject jsonObject = JSON.parseObject(jsonString);
        addShopInfo.setCode(jsonObject.getInteger("code"));
        addShopInfo.setMsg(jsonObject.getString("msg"));
        homeCallBack.setAddShop(addShopInfo);
    }

}
