/*
 * Order results: empty defaults receiving the new order id on success or the raw reply otherwise.
 */
package com.elrira.weiyuncang.net.cashorder;

import com.alibaba.fastjson.JSONObject;

public class CashOrderCallBack {
    public void onGetcomebackdata(String msg, String code, JSONObject jsonObject){

    }
    public void onGetcomebackorderiddata(String msg, String code, String orderid){

    }
}
