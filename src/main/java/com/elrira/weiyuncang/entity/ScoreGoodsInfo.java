package com.elrira.weiyuncang.entity;

import com.elrira.weiyuncang.bean.GoodsInfo;

/** A score-mall item: goods with the score it costs. */
public class ScoreGoodsInfo extends GoodsInfo {
    private String score;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
