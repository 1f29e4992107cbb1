/*
 * Response holder with only a numeric code and a message, no data payload.
 */
package com.elrira.weiyuncang.bean;

public class AddShopInfo {
    /**
     * Integer, so it stays null when the reply has no code; comparing it to an int unboxes it and
     * throws NullPointerException then.
     */
    private Integer code;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
