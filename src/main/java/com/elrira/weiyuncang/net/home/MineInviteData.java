/*
 * Parses the my-invite response text into a MineInviteInfo and passes it to the HomeCallBack.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.MineInviteInfo;

/**
 * Description: 我的邀请界面json数据解析
 */
public class MineInviteData {
    public static void dataTool(String s, HomeCallBack homeCallBack){
        MineInviteInfo mineInviteInfo = new MineInviteInfo();
        JSONObject mineInviteJsonObject = JSON.parseObject(s);
        mineInviteInfo.setCode(mineInviteJsonObject.getInteger("code"));
        mineInviteInfo.setMsg(mineInviteJsonObject.getString("msg"));
        mineInviteInfo.setData(mineInviteJsonObject.getJSONObject("data"));
        // Reached only if parsing succeeds; a body that is not a JSON object throws first and the
        // callback never fires.
        homeCallBack.setMineInvite(mineInviteInfo);
    }
}
