/*
 * Turns raw user-related JSON replies into UserCallBack calls. Each method parses the reply, takes
 * msg and code from the top level, and passes either the whole parsed object or a mapped User to
 * the matching hook.
 */
package com.elrira.weiyuncang.net.person;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.entity.User;

public class UserData {

    public static void getcomebackdata(String msg, UserCallBack userCallBack) {
        JSONObject mainObject = JSON.parseObject(msg);
        JSONObject data =mainObject.getJSONObject("data");
        data.getJSONObject("user");
        // fastjson binds the fields of data.user onto a User bean, which is then delivered along
        // with the top-level msg and code.
        User loginUserInfo = data.getObject("user", User.class);
        userCallBack.onGetcomebackdata(mainObject.getString("msg"), mainObject.getString("code"), loginUserInfo);

    }

    public static void getuserloginstate(String msg, UserCallBack userCallBack) {
        JSONObject mainObject = JSON.parseObject(msg);

        userCallBack.onGetuserloginstate(mainObject.getString("msg"), mainObject.getString("code"), mainObject);

    }

    public static void profileEdit(String msg, UserCallBack userCallBack) {
        JSONObject mainObject = JSON.parseObject(msg);
        // code is read as an Integer here, while the other two methods pass it as a String, so
        // onProfileEdit receives a number.
        userCallBack.onProfileEdit(mainObject.getString("msg"), mainObject.getInteger("code"), mainObject);
    }
}
