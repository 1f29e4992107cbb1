/*
 * Empty default hooks for score-order replies: one receives the whole parsed reply, the other the
 * list of ScoreOderInfo beans.
 */
package com.elrira.weiyuncang.net.scoreorder;

import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.entity.ScoreOderInfo;

import java.util.List;

public class ScoreOrderCallBack {
    public void onGetcomebackdata(String message, String code, JSONObject jsonObject) {

    }

    public void onGetScoreOrderListData(String message, List<ScoreOderInfo> data_list) {
    }
}
