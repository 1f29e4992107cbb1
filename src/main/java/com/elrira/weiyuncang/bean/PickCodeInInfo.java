/*
 * One item of a pickup code: a quantity, a price and the goods as raw JSON; the price can be set
 * but has no getter here.
 */
package com.elrira.weiyuncang.bean;

import com.alibaba.fastjson.JSONObject;

public class PickCodeInInfo {
    /**
     * Held as text, so it must be parsed before it can be counted or summed.
     */
    private String num;
    private String price;
    private JSONObject goods;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public JSONObject getGoods() {
        return goods;
    }

    public void setGoods(JSONObject goods) {
        this.goods = goods;
    }
}
