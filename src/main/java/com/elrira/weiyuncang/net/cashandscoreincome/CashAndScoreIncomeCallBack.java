/*
 * Receives parsed cash and score income results; the three methods are empty defaults that a
 * caller overrides, with onGetcomebackdata carrying raw or failed replies.
 */
package com.elrira.weiyuncang.net.cashandscoreincome;

import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.entity.CashIncome;
import com.elrira.weiyuncang.entity.ScoreInCome;

public class CashAndScoreIncomeCallBack {
    public void onGetcomebackdata(String msg, String code, JSONObject jsonObject){

    }
    public void onGetCashIncomeOfUser(String msg, String code,CashIncome cashIncome){

    }
    public void onGetScoreIncomeOfUser(String msg,String code,ScoreInCome scoreInCome){}
}
