/*
 * Empty callback hooks that ShoppingCartData calls. Subclasses override the list hook for a
 * successful response and onGetcomebackdata for other results.
 */
package com.elrira.weiyuncang.net.shoppingcart;

import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.entity.ShoppingCartGoodsInfo;

import java.util.List;

public class ShoppingCartCallBack {

    /**
     * 接口回调中，传出的是服务器返回JSON数据解析出的实体Bean
     */
    public void onGetShopcartGoodsListData(String msg, List<ShoppingCartGoodsInfo> list) {

    }

    public void onGetcomebackdata(String msg, String code, JSONObject jsonObject){

    }

}
