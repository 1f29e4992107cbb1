/*
 * Holds an address list as a raw fastjson JSONArray behind a plain getter and setter.
 */
package com.elrira.weiyuncang.bean;

import com.alibaba.fastjson.JSONArray;

public class AddressListInInfo {
    private JSONArray addressListArray;

    public JSONArray getAddressListArray() {
        return addressListArray;
    }

    public void setAddressListArray(JSONArray addressListArray) {
        this.addressListArray = addressListArray;
    }

}
