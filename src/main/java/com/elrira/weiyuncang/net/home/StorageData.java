/*
 * Parses the storage response text into a StorageInfo of code, msg and the unread data object,
 * then passes it to setStorage.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.StorageInfo;

/**
 * Description: 入仓json数据解析
 */
public class StorageData {
    public static void dataTool(String s, HomeCallBack homeCallBack) {
        StorageInfo storageInfo = new StorageInfo();
        JSONObject storageJsonObject = JSON.parseObject(s);
        storageInfo.setCode(storageJsonObject.getInteger("code"));
        storageInfo.setMsg(storageJsonObject.getString("msg"));
        storageInfo.setData(storageJsonObject.getJSONObject("data"));
        // Invoked synchronously on the caller's thread after all three fields are set.
        homeCallBack.setStorage(storageInfo);
    }
}
