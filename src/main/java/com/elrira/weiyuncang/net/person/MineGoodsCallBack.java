/*
 * Empty default onGoodsGet hook that a caller overrides to get the parsed reply.
 */
package com.elrira.weiyuncang.net.person;

import com.alibaba.fastjson.JSONObject;

public class MineGoodsCallBack {
    public void onGoodsGet(String msg, Integer code, JSONObject data) {
    }
}
