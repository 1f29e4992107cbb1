/*
 * Response holder with a code, a message and a JSONObject payload kept unparsed.
 */
package com.elrira.weiyuncang.bean;

import com.alibaba.fastjson.JSONObject;

public class JudgeTradeCodeInfo {
    /**
     * Integer, so a missing code stays null; compare with equals rather than an int, which would
     * unbox it and throw NullPointerException.
     */
    private Integer code;
    private String msg;
    private JSONObject data;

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

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
