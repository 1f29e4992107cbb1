/*
 * Wraps a list of MyShopCartGoodsInfo. The constructor stores the given reference and getList
 * returns that same list, so the sender and receiver share one list.
 */
package com.elrira.weiyuncang.activity.events;

import com.elrira.weiyuncang.entity.MyShopCartGoodsInfo;

import java.util.List;

public class SendSelectedGoodsListEvent {

    private List<MyShopCartGoodsInfo> list;

    public SendSelectedGoodsListEvent(List<MyShopCartGoodsInfo> list) {
        this.list = list;
    }

    public List<MyShopCartGoodsInfo> getList() {
        return list;
    }
}
