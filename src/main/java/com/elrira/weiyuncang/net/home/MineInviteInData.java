/*
 * Turns a JSON object into a list of MineInviteInInfo, one per element of the array under the key
 * ranking.list. Each element's user object, income and subNum1 are copied.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.MineInviteInInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我的邀约列表Json数据解析
 */
public class MineInviteInData {
    public static List<MineInviteInInfo> dataTool(JSONObject jsonObject) {

        List<MineInviteInInfo> listData = new ArrayList<>();
        // fastjson looks up this key exactly as written, dot included, at this object's top level.
        JSONArray listArray = jsonObject.getJSONArray("ranking.list");

        for (int i = 0; i < listArray.size(); i++) {
            JSONObject object = listArray.getJSONObject(i);
            MineInviteInInfo mineInviteInInfo = new MineInviteInInfo();
            // user stays a raw JSONObject. income and subNum1 are read as strings whatever their
            // JSON type.
            mineInviteInInfo.setUser(object.getJSONObject("user"));
            mineInviteInInfo.setIncome(object.getString("income"));
            mineInviteInInfo.setSubNum1(object.getString("subNum1"));
            listData.add(mineInviteInInfo);
        }

        return listData;
    }
}
