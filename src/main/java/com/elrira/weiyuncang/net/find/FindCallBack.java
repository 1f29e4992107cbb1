/*
 * Base callback with two empty hooks that FindData calls: one receives a parsed score-goods list,
 * the other receives any other response.
 */
package com.elrira.weiyuncang.net.find;

import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.entity.ScoreGoodsInfo;

import java.util.List;

public class FindCallBack {

    public void onGetComeBackListData(String msg, String code, List<ScoreGoodsInfo> scoreGoodsInfos){

    }

    public void onGetComeBackData(String msg, String code, JSONObject scoreGoodsInfo){

    }
}
