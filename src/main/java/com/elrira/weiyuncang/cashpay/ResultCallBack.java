/*
 * Receives the final status code of a payment started by CashPay.
 */
package com.elrira.weiyuncang.cashpay;

public interface ResultCallBack {
    /**
     * 展示结果
     */
    void onShowResult(String resultcode);

}
