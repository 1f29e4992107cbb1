/*
 * Parses a proxy-info reply into a list of ProxyInfo beans and hands that list, with msg and code,
 * to ProxyCallBack.
 */
package com.elrira.weiyuncang.net.proxy;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.entity.ProxyInfo;

import java.util.ArrayList;
import java.util.List;

public class ProxyData {
    public static void getcomebackdata(String msg, ProxyCallBack proxyCallBack) {
        List<ProxyInfo> data_list = new ArrayList<>();

        JSONObject mainObject = JSON.parseObject(msg);

        // data is turned back into text and reparsed so that it can be handled as a JSONObject.
        String path = mainObject.get("data").toString();
        JSONObject data = JSON.parseObject(path);
        JSONArray info = data.getJSONArray("info");
        // Beans are added in array order, and an empty info array gives an empty list that is
        // still delivered to the callback.
        for (int i = 0; i < info.size(); i++) {
            ProxyInfo main_pro_info = info.getObject(i, ProxyInfo.class);
            data_list.add(main_pro_info);
        }

        proxyCallBack.onGetcomebackdata(mainObject.getString("msg"), mainObject.getString("code"), data_list);

    }
}
