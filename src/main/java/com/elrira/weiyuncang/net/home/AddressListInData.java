/*
 * Takes the array stored under the literal key address.list from an already parsed object and
 * wraps it. The dot is part of the key, not a path.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.AddressListInInfo;

public class AddressListInData {

    public static AddressListInInfo dataTool(JSONObject jsonObject) {
        AddressListInInfo addressListInInfo = new AddressListInInfo();
        JSONArray addressList = jsonObject.getJSONArray("address.list");
        addressListInInfo.setAddressListArray(addressList);

        return addressListInInfo;
    }
}
