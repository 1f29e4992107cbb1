/*
 * One shopping cart line: goods id, quantity, a price string and the nested GoodsInfo with display
 * data. Being Serializable also needs GoodsInfo to be Serializable.
 */
package com.elrira.weiyuncang.entity;

import java.io.Serializable;

public class ShoppingCartGoodsInfo implements Serializable {
    private int goodsId;
    private int number;
    /**
     * Stored apart from goods.getPrice(); nothing here keeps the two values in step.
     */
    private String price;
    private GoodsInfo goods;//商品信息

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public GoodsInfo getGoods() {
        return goods;
    }

    public void setGoods(GoodsInfo goods) {
        this.goods = goods;
    }
}
