/*
 * Parses the random-code response into a RandomInfo of code, msg and the raw data object and
 * delivers it through setRandom on the HomeCallBack.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.bean.RandomInfo;

/**
 * Description: 随机码
 */
public class RandomData {
    public static void dataTool(String s, HomeCallBack homeCallBack){
        RandomInfo randomInfo = new RandomInfo();
        JSONObject randomJsonObject = JSON.parseObject(s);
        randomInfo.setCode(randomJsonObject.getInteger("code"));
        randomInfo.setMsg(randomJsonObject.getString("msg"));
        // data is stored without being read.
        randomInfo.setData(randomJsonObject.getJSONObject("data"));
        homeCallBack.setRandom(randomInfo);
    }
}
