/*
 * Empty default hooks, one per withdraw endpoint reply; a caller overrides only those it needs,
 * and each receives msg, code and the data object.
 */
package com.elrira.weiyuncang.net.person;

import com.alibaba.fastjson.JSONObject;

public class GetMoneyCallBack {
    public void onWithdrawAdd(String msg, Integer code, JSONObject data) {
    }

    public void onWithdrawSetOk(String msg, Integer code, JSONObject data) {
    }

    public void onWithdrawSetFail(String msg, Integer code, JSONObject data) {
    }

    public void onWithdrawList(String msg, Integer code, JSONObject data) {
    }

    public void onWithdrawCharge(String msg, Integer code, JSONObject data) {
    }
}
