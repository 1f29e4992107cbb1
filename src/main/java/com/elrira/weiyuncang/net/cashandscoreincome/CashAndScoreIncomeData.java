/*
 * Parses income responses with fastjson and reports them to a CashAndScoreIncomeCallBack. The
 * generic method forwards msg, code and the whole object; the cash and score methods deliver a
 * typed object from data.income only when code is "200", and otherwise fall back to the generic
 * callback.
 */
package com.elrira.weiyuncang.net.cashandscoreincome;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.entity.CashIncome;
import com.elrira.weiyuncang.entity.ScoreInCome;

public class CashAndScoreIncomeData {
    /**
     * 数据返回 fastjson
     *
     * @param data
     * @param cashAndScoreIncomeCallBack
     */
    public static void getcomebackdata(String data, CashAndScoreIncomeCallBack cashAndScoreIncomeCallBack) {
        JSONObject json = JSON.parseObject(data);
        cashAndScoreIncomeCallBack.onGetcomebackdata(json.getString("msg"), json.getString("code"), json);
    }

    public static void getCashIncomeOfUser(String data, CashAndScoreIncomeCallBack cashAndScoreIncomeCallBack) {
        JSONObject json = JSON.parseObject(data);
        String msg = json.getString("msg");
        String code = json.getString("code");
        // With the literal on the left, a missing code takes the failure path instead of throwing.
        if ("200".equals(code)) {
            JSONObject data_json = json.getJSONObject("data");
            // The income object is bound to CashIncome; if data has no income key the callback
            // receives null rather than falling back.
            CashIncome cashIncome = data_json.getObject("income", CashIncome.class);
            cashAndScoreIncomeCallBack.onGetCashIncomeOfUser(msg, code, cashIncome);
        } else {
            cashAndScoreIncomeCallBack.onGetcomebackdata(msg, code, json);
        }
    }

    public static void getScoreIncomeOfUser(String data, CashAndScoreIncomeCallBack cashAndScoreIncomeCallBack) {
        JSONObject json = JSON.parseObject(data);
        String msg = json.getString("msg");
        String code = json.getString("code");
        if ("200".equals(code)) {
            JSONObject data_json = json.getJSONObject("data");
            // Same income key as the cash path, bound here to ScoreInCome instead.
            ScoreInCome scoreInCome = data_json.getObject("income", ScoreInCome.class);
            cashAndScoreIncomeCallBack.onGetScoreIncomeOfUser(msg, code, scoreInCome);
        } else {
            cashAndScoreIncomeCallBack.onGetcomebackdata(msg, code, json);
        }
    }
}
