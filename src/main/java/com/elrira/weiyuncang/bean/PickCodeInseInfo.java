package com.elrira.weiyuncang.bean;

import com.alibaba.fastjson.JSONArray;

/**
 * One pickup code with its price, status and a raw JSONArray of items.
 */
public class PickCodeInseInfo {
    /**
     * A String here, unlike the Integer response codes in the other holders, so it is compared as
     * text.
     */
    private String code;//提货码
    private String price;
    private String status;
    /**
     * Left unparsed; each element must still be turned into an item object before use.
     */
    private JSONArray listArray;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public JSONArray getListArray() {
        return listArray;
    }

    public void setListArray(JSONArray listArray) {
        this.listArray = listArray;
    }
}
