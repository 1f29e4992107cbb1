/*
 * Wraps one shopping-cart goods entry with a flag recording whether the user has it selected, and
 * is Serializable so that an instance can be passed between components.
 */
package com.elrira.weiyuncang.entity;

import java.io.Serializable;

public class MyShopCartGoodsInfo implements Serializable {

    /**
     * Serializing an instance also requires this field's class to be serializable, or writing it
     * fails.
     */
    private ShoppingCartGoodsInfo goodsInfo;//商品信息
    /**
     * Defaults to false with the no-arg constructor.
     */
    private boolean isSelected;//是否选中

    public MyShopCartGoodsInfo() {
    }

    public MyShopCartGoodsInfo(ShoppingCartGoodsInfo goodsInfo, boolean isSelected) {
        this.goodsInfo = goodsInfo;
        this.isSelected = isSelected;
    }

    public ShoppingCartGoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(ShoppingCartGoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "MyShopCartGoodsInfo{" +
                "goodsInfo=" + goodsInfo +
                ", isSelected=" + isSelected +
                '}';
    }
}
