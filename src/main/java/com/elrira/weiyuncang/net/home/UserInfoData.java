/*
 * Walks the response from its root through data to user and copies ten string fields of the user
 * object into a new UserInfo, which is then passed to setUserInfo on the HomeCallBack.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.UserInfo;

/**
 * Description: 用户信息json数据解析
 */
public class UserInfoData {
    public static void dataTool(String s, HomeCallBack homeCallBack){
        UserInfo userInfo = new UserInfo();

        JSONObject object = JSON.parseObject(s);
        JSONObject data = object.getJSONObject("data");
        // A missing data or user key leaves a null that throws on the next read, so setUserInfo is
        // never called.
        JSONObject user = data.getJSONObject("user");

        userInfo.setUpInviteCode(user.getString("upInviteCode"));
        userInfo.setGender(user.getString("gender"));
        userInfo.setLevelName(user.getString("levelName"));
        userInfo.setAvatar(user.getString("avatar"));
        userInfo.setNickName(user.getString("nickName"));
        userInfo.setPhone(user.getString("phone"));
        userInfo.setInviteCode(user.getString("inviteCode"));
        userInfo.setStatus(user.getString("status"));
        userInfo.setMoney(user.getString("money"));
        userInfo.setCoin(user.getString("coin"));

        homeCallBack.setUserInfo(userInfo);
    }
}
