/*
 * Turns raw JSON response bodies from the address endpoints into calls on an
 * AddressManagerCallBack. Each method parses the string with fastjson, reads the top-level msg and
 * code fields, and either extracts typed AddressInfo data or hands the whole object back through
 * onGetcomebackdata.
 */
package com.elrira.weiyuncang.net.addressmanager;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.entity.AddressInfo;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerData {
    /**
     * Generic path with no check on code, so success and failure both arrive at onGetcomebackdata
     * with the full parsed object.
     */
    public static  void getcomebackdata(String data, AddressManagerCallBack addressManagerCallBack) {
        JSONObject json = JSON.parseObject(data);
        addressManagerCallBack.onGetcomebackdata(json.getString("msg"),json.getString("code"),json);
    }

    public static void  getDefaultAddressData(String data, AddressManagerCallBack addressManagerCallBack){
        JSONObject json = JSON.parseObject(data);
        AddressInfo addressInfo;
        String code=json.getString("code");
        // Only code "200" looks for an address; any other code, and a "200" reply whose data has
        // no address, both fall back to onGetcomebackdata.
        if(code.equals("200")){
            JSONObject data_json=json.getJSONObject("data");
            addressInfo=data_json.getObject("address",AddressInfo.class);
            if(addressInfo!=null){
                addressManagerCallBack.onGetDefaultAddressData(json.getString("msg"),addressInfo);
                Log.d("已经获取到默认地址",addressInfo.toString());
            }else{
                addressManagerCallBack.onGetcomebackdata(json.getString("msg"),json.getString("code"),json);
                Log.d("没有获取到默认地址",json.toString());
            }
        }else{
            addressManagerCallBack.onGetcomebackdata(json.getString("msg"),code,json);
        }
    }
    public static void getUserAddressListData(String data,AddressManagerCallBack addressManagerCallBack){
        List<AddressInfo> address_list= new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(data);
        // The data field is turned into a string and parsed again, then the array is read under
        // the literal key "address.list"; unlike the default-address path, code is not checked
        // first.
        String data_json_string=jsonObject.get("data").toString();
        JSONObject data_json=JSON.parseObject(data_json_string);
        JSONArray jsonArray =data_json.getJSONArray("address.list");
        Log.i("123",jsonArray.toJSONString());
        for(int i=0;i<jsonArray.size();i++){
           address_list.add(jsonArray.getObject(i,AddressInfo.class));
        }
        addressManagerCallBack.onGetUserAddressListData(jsonObject.getString("msg"),address_list);
    }

}
