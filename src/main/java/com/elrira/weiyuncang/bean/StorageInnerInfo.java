/*
 * Describes one stored goods entry: an id, a quantity, the goods details as a raw JSONObject and a
 * selection flag. Serializable, so instances can go through Java serialization.
 */
package com.elrira.weiyuncang.bean;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class StorageInnerInfo implements Serializable {
    private int goodsId;
    private int number;
    /**
     * Kept unparsed, so callers read goods fields by key.
     */
    private JSONObject goods;
    private boolean selected;//是否选中（界面用，不是服务器数据）

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public JSONObject getGoods() {
        return goods;
    }

    public void setGoods(JSONObject goods) {
        this.goods = goods;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only the screen code sets this. A newly built entry starts unselected, because a boolean
     * field defaults to false.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
