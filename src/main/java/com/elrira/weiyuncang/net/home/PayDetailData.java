/*
 * Parses the transaction-detail response into a PayDetailInfo and delivers it through setPayDetail
 * on the HomeCallBack.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.PayDetailInfo;

/**
 * Description: 交易明细
 */
public class PayDetailData {
    public static void dataTool(String s, HomeCallBack homeCallBack){
        PayDetailInfo payDetailInfo = new PayDetailInfo();
        JSONObject payDetailJsonObject = JSON.parseObject(s);
        // getInteger yields null rather than failing when the code key is absent.
        payDetailInfo.setCode(payDetailJsonObject.getInteger("code"));
        payDetailInfo.setMsg(payDetailJsonObject.getString("msg"));
        payDetailInfo.setData(payDetailJsonObject.getJSONObject("data"));
        homeCallBack.setPayDetail(payDetailInfo);
    }
}
