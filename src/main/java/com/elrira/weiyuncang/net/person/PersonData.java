/*
 * Converts reply strings into calls on PersonCallBack. Every method parses the whole string with
 * fastjson, reads msg as a String, code as an Integer and data as a JSONObject, and passes the
 * three to one hook. The methods keep no state and do not depend on each other, so they can be
 * called in any order and any number of times. Malformed JSON throws from parseObject before the
 * hook runs, and a missing msg, code or data key reaches the hook as null.
 */
package com.elrira.weiyuncang.net.person;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class PersonData {


    /**
     * noticeEdit feeds onNoticeEdit; like every method here, it ignores any top-level keys other
     * than msg, code and data.
     */
    public static void noticeEdit(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onNoticeEdit(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    public static void noticeList(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onNoticeList(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    /**
     * proxyIncomeCoin and proxyIncomeMoney go to separate hooks, onProxyIncomeCoin and
     * onProxyIncomeMoney, although their bodies differ only in the hook they call.
     */
    public static void proxyIncomeCoin(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onProxyIncomeCoin(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    public static void bankAdd(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onBankAdd(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    public static void proxyIncomeMoney(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onProxyIncomeMoney(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    /**
     * Calls oBankList; a subclass that overrides a method named onBankList instead would never
     * receive these replies, because the base oBankList does nothing.
     */
    public static void bankList(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.oBankList(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    public static void pwChange(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onPwChange(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    public static void pwPayChange(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onPwPayChange(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    /**
     * forgetPayPwSmsSend, forgetPayPwSmsCheck, forgetPayPwPwCheck and forgetPayPwSet each forward
     * to their own hook; nothing here enforces an order between them, so any sequence has to be
     * kept by the caller.
     */
    public static void forgetPayPwSmsSend(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onForgetPayPwSmsSend(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    public static void forgetPayPwSmsCheck(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onForgetPayPwSmsCheck(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    public static void forgetPayPwPwCheck(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onForgetPayPwPwCheck(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    public static void forgetPayPwSet(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onForgetPayPwSet(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }public static void checkPhonePwCheck(String response, PersonCallBack callBack) {
        // checkPhonePwCheck starts on the same line as the end of forgetPayPwSet but is a separate
        // method that feeds onCheckPhonePwCheck.
        JSONObject object = JSON.parseObject(response);
        callBack.onCheckPhonePwCheck(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    /**
     * The four sms phone methods differ only in the hook they call: smsNewPhoneCheck, smsNewPhone,
     * smsOldPhoneCheck and smsOldPhone each map to the on-prefixed hook of the same name.
     */
    public static void smsNewPhoneCheck(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onSmsNewPhoneCheck(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    public static void smsNewPhone(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onSmsNewPhone(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    public static void smsOldPhoneCheck(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onSmsOldPhoneCheck(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    public static void smsOldPhone(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onSmsOldPhone(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    /**
     * payPwCheck feeds onPayPwCheck; payPwHas and payPwSet further down feed their own hooks with
     * the same three values.
     */
    public static void payPwCheck(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onPayPwCheck(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    /**
     * orderList, orderGet and scoreOrderList read data with getJSONObject, so the hook receives
     * data as a JSONObject and reads any list from inside it.
     */
    public static void orderList(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onOrderList(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    public static void orderGet(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onOrderGet(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    public static void scoreOrderList(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onScoreOrderList(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }
    /**
     * pickCodeList and pickCodeGet appear here in the reverse order of their hooks in
     * PersonCallBack; the order does not matter because each method is independent.
     */
    public static void pickCodeList(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onPickCodeList(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    public static void pickCodeGet(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onPickCodeGet(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    public static void payPwHas(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onPayPwHas(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    public static void payPwSet(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onPayPwSet(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    /**
     * orderAddCoin feeds onOrderAddCoin with the same msg, code and data values as the other order
     * methods.
     */
    public static void orderAddCoin(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onOrderAddCoin(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    /**
     * commentAdd passes data through unchanged; when the reply has no data key, the hook receives
     * null there.
     */
    public static void commentAdd(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onCommentAdd(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

    /**
     * orderReceive is the last mapping; adding an endpoint means adding a new hook in
     * PersonCallBack plus a method here built the same way.
     */
    public static void orderReceive(String response, PersonCallBack callBack) {
        JSONObject object = JSON.parseObject(response);
        callBack.onOrderReceive(object.getString("msg"), object.getInteger("code"), object.getJSONObject("data"));
    }

}
