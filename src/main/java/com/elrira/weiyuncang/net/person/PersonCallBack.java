/*
 * Holds empty default hooks, each receiving the msg, code and data object of one reply parsed by
 * PersonData. Because it is a class and not an interface, an anonymous subclass can override only
 * the hooks it needs, and hooks left alone do nothing.
 */
package com.elrira.weiyuncang.net.person;

import com.alibaba.fastjson.JSONObject;

public class PersonCallBack {
    /**
     * code is a boxed Integer, so a reply lacking code reaches every hook here as null; data is
     * likewise null when the reply has no data object.
     */
    public void onNoticeEdit(String msg, Integer code, JSONObject data) {
    }

    public void onNoticeList(String msg, Integer code, JSONObject data) {
    }

    public void onProxyIncomeCoin(String msg, Integer code, JSONObject data) {
    }

    public void onBankAdd(String msg, Integer code, JSONObject data) {
    }

    public void onProxyIncomeMoney(String msg, Integer code, JSONObject data) {
    }

    /**
     * PersonData.bankList calls this exact name, oBankList, so a subclass must override it under
     * this spelling to receive what bankList passes on.
     */
    public void oBankList(String msg, Integer code, JSONObject data) {
    }

    public void onPwChange(String msg, Integer code, JSONObject data) {
    }

    public void onPwPayChange(String msg, Integer code, JSONObject data) {
    }

    public void onForgetPayPwSmsSend(String msg, Integer code, JSONObject data) {
    }

    public void onForgetPayPwSmsCheck(String msg, Integer code, JSONObject data) {
    }

    public void onForgetPayPwPwCheck(String msg, Integer code, JSONObject data) {
    }
    public void onCheckPhonePwCheck(String msg, Integer code, JSONObject data) {
    }

    public void onForgetPayPwSet(String msg, Integer code, JSONObject data) {
    }

    public void onSmsNewPhoneCheck(String msg, Integer code, JSONObject data) {
    }

    public void onSmsNewPhone(String msg, Integer code, JSONObject data) {
    }

    public void onSmsOldPhoneCheck(String msg, Integer code, JSONObject data) {
    }

    public void onSmsOldPhone(String msg, Integer code, JSONObject data) {
    }

    public void onPayPwCheck(String msg, Integer code, JSONObject data) {
    }

    public void onOrderList(String msg, Integer code, JSONObject data) {
    }

    public void onOrderGet(String msg, Integer code, JSONObject data) {
    }

    public void onScoreOrderList(String msg, Integer code, JSONObject data) {
    }
    public void onPickCodeGet(String msg, Integer code, JSONObject data) {
    }

    public void onPickCodeList(String msg, Integer code, JSONObject data) {
    }

    public void onPayPwHas(String msg, Integer code, JSONObject data) {
    }

    public void onPayPwSet(String msg, Integer code, JSONObject data) {
    }

    public void onOrderAddCoin(String msg, Integer code, JSONObject data) {
    }

    public void onCommentAdd(String msg, Integer code, JSONObject data) {
    }

    public void onOrderReceive(String msg, Integer code, JSONObject data) {
    }
}
