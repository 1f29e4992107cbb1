/*
 * Receives parsed address-service results; every method is an empty default, so callers subclass
 * it and override only the results they need.
 */
package com.elrira.weiyuncang.net.addressmanager;

import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.entity.AddressInfo;

import java.util.List;

public class AddressManagerCallBack {
    public void onGetUserAddressListData(String msg, List< AddressInfo > addressInfoList){
    }
    public void onGetDefaultAddressData(String msg, AddressInfo info){
    }
    public void onGetcomebackdata(String msg, String code, JSONObject json) {
    }
}
