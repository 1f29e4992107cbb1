/*
 * Parses a reply string and passes its msg, code and data object, each null if absent, to
 * onGoodsGet.
 */
package com.elrira.weiyuncang.net.person;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class MineGoodsData {
    public static void goodsGet(String response, MineGoodsCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onGoodsGet(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }
}
