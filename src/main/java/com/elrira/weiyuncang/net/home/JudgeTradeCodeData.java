/*
 * Copies code, msg and the unparsed data object of a pay-password existence response into a
 * JudgeTradeCodeInfo and delivers it through HomeCallBack.setJudgeCode.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.JudgeTradeCodeInfo;

public class JudgeTradeCodeData {

    public static void dataTool(String jsonString, HomeCallBack homeCallBack) {
        JudgeTradeCodeInfo judgeTradeCodeInfo = new JudgeTradeCodeInfo();
        JSONObject jsonObject = JSON.parseObject(jsonString);
        judgeTradeCodeInfo.setCode(jsonObject.getInteger("code"));
        judgeTradeCodeInfo.setMsg(jsonObject.getString("msg"));
        judgeTradeCodeInfo.setData(jsonObject.getJSONObject("data"));
        homeCallBack.setJudgeCode(judgeTradeCodeInfo);
    }
}
