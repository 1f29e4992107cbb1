/*
 * Holds empty default hooks for user-related replies; a subclass overrides only the ones it needs,
 * and the rest do nothing when called.
 */
package com.elrira.weiyuncang.net.person;

import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.entity.User;

public class UserCallBack {

    public void onProfileEdit(String message, Integer code, JSONObject jsonObject) {

    }


    public void onGetuserloginstate(String message, String code, JSONObject jsonObject) {
    }

    public void onGetcomebackdata(String message, String code, User loginUserInfo) {
    }
}
