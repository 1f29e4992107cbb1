/*
 * Carries a single message string from the constructor, returned by getMsg, with no setter.
 */
package com.elrira.weiyuncang.activity.events;

public class DeleltGoodsFromWechatPayEvent {

    private String msg;

    public DeleltGoodsFromWechatPayEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
