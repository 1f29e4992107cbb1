/*
 * Data holder for a user's score income record, grouping values by three numbered sub levels plus
 * the user's own figures. The fields are scoreSub, calcedMoneySup, subNum and tradeSub for levels
 * 1 to 3, then scoreSelf, tradeSelf and calcedMoneySelf, an update time and an overall score.
 * Every value except the two int ids is a string that this class stores without parsing or
 * checking. Unlike ProxyInfo it does not implement Serializable, and toString prints all nineteen
 * fields.
 */
package com.elrira.weiyuncang.entity;

public class ScoreInCome {

    /**
     * Both int ids default to 0 when the no-arg constructor is used.
     */
    private int id;
    private int userId;
    /**
     * The suffix numbers 1 to 3 line up across the scoreSub, calcedMoneySup, subNum and tradeSub
     * groups, so index 2 in each group belongs to the same level.
     */
    private String scoreSub1;
    private String scoreSub2;
    private String scoreSub3;
    /**
     * These keep the spelling Sup while the other groups use Sub; getters and setters follow the
     * same spelling, so renaming would break their callers.
     */
    private String calcedMoneySup1;
    private String calcedMoneySup2;
    private String calcedMoneySup3;
    /**
     * In this class the subNum fields are declared and passed in the order 1, 2, 3, unlike
     * CashIncome where the constructor takes 1, 3, 2.
     */
    private String subNum1;
    private String subNum2;
    private String subNum3;
    private String tradeSub1;
    private String tradeSub2;
    private String tradeSub3;
    /**
     * The Self fields hold the user's own score, trade and calculated money, alongside the three
     * levels.
     */
    private String scoreSelf;
    private String tradeSelf;
    private String calcedMoneySelf;
    /**
     * Kept as the raw string supplied; no time parsing happens here.
     */
    private String updateTime;
    /**
     * A standalone total; nothing here checks it against scoreSelf or the scoreSub values.
     */
    private String score;


    /**
     * Leaves every string null and both ints 0, for code that fills the object through setters.
     */
    public ScoreInCome() {
    }

    /**
     * Nineteen positional parameters in field declaration order, so a swapped pair of strings
     * compiles silently and lands in the wrong fields.
     */
    public ScoreInCome(int id, int userId, String scoreSub1, String scoreSub2, String scoreSub3, String calcedMoneySup1, String calcedMoneySup2, String calcedMoneySup3, String subNum1, String subNum2, String subNum3, String tradeSub1, String tradeSub2, String tradeSub3, String scoreSelf, String tradeSelf, String calcedMoneySelf, String updateTime, String score) {
        this.id = id;
        this.userId = userId;
        this.scoreSub1 = scoreSub1;
        this.scoreSub2 = scoreSub2;
        this.scoreSub3 = scoreSub3;
        this.calcedMoneySup1 = calcedMoneySup1;
        this.calcedMoneySup2 = calcedMoneySup2;
        this.calcedMoneySup3 = calcedMoneySup3;
        this.subNum1 = subNum1;
        this.subNum2 = subNum2;
        this.subNum3 = subNum3;
        this.tradeSub1 = tradeSub1;
        this.tradeSub2 = tradeSub2;
        this.tradeSub3 = tradeSub3;
        this.scoreSelf = scoreSelf;
        this.tradeSelf = tradeSelf;
        this.calcedMoneySelf = calcedMoneySelf;
        this.updateTime = updateTime;
        this.score = score;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getScoreSub1() {
        return scoreSub1;
    }

    public void setScoreSub1(String scoreSub1) {
        this.scoreSub1 = scoreSub1;
    }

    public String getScoreSub2() {
        return scoreSub2;
    }

    public void setScoreSub2(String scoreSub2) {
        this.scoreSub2 = scoreSub2;
    }

    public String getScoreSub3() {
        return scoreSub3;
    }

    public void setScoreSub3(String scoreSub3) {
        this.scoreSub3 = scoreSub3;
    }

    public String getCalcedMoneySup1() {
        return calcedMoneySup1;
    }

    public void setCalcedMoneySup1(String calcedMoneySup1) {
        this.calcedMoneySup1 = calcedMoneySup1;
    }

    public String getCalcedMoneySup2() {
        return calcedMoneySup2;
    }

    public void setCalcedMoneySup2(String calcedMoneySup2) {
        this.calcedMoneySup2 = calcedMoneySup2;
    }

    public String getCalcedMoneySup3() {
        return calcedMoneySup3;
    }

    public void setCalcedMoneySup3(String calcedMoneySup3) {
        this.calcedMoneySup3 = calcedMoneySup3;
    }

    public String getSubNum1() {
        return subNum1;
    }

    public void setSubNum1(String subNum1) {
        this.subNum1 = subNum1;
    }

    public String getSubNum2() {
        return subNum2;
    }

    public void setSubNum2(String subNum2) {
        this.subNum2 = subNum2;
    }

    public String getSubNum3() {
        return subNum3;
    }

    public void setSubNum3(String subNum3) {
        this.subNum3 = subNum3;
    }

    public String getTradeSub1() {
        return tradeSub1;
    }

    public void setTradeSub1(String tradeSub1) {
        this.tradeSub1 = tradeSub1;
    }

    public String getTradeSub2() {
        return tradeSub2;
    }

    public void setTradeSub2(String tradeSub2) {
        this.tradeSub2 = tradeSub2;
    }

    public String getTradeSub3() {
        return tradeSub3;
    }

    public void setTradeSub3(String tradeSub3) {
        this.tradeSub3 = tradeSub3;
    }

    public String getScoreSelf() {
        return scoreSelf;
    }

    public void setScoreSelf(String scoreSelf) {
        this.scoreSelf = scoreSelf;
    }

    public String getTradeSelf() {
        return tradeSelf;
    }

    public void setTradeSelf(String tradeSelf) {
        this.tradeSelf = tradeSelf;
    }

    public String getCalcedMoneySelf() {
        return calcedMoneySelf;
    }

    public void setCalcedMoneySelf(String calcedMoneySelf) {
        this.calcedMoneySelf = calcedMoneySelf;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Prints fields in declaration order, quoting strings. An unset scoreSelf, for example, shows
     * as scoreSelf='null'.
     */
    @Override
    public String toString() {
        return "ScoreInCome{" +
                "id=" + id +
                ", userId=" + userId +
                ", scoreSub1='" + scoreSub1 + '\'' +
                ", scoreSub2='" + scoreSub2 + '\'' +
                ", scoreSub3='" + scoreSub3 + '\'' +
                ", calcedMoneySup1='" + calcedMoneySup1 + '\'' +
                ", calcedMoneySup2='" + calcedMoneySup2 + '\'' +
                ", calcedMoneySup3='" + calcedMoneySup3 + '\'' +
                ", subNum1='" + subNum1 + '\'' +
                ", subNum2='" + subNum2 + '\'' +
                ", subNum3='" + subNum3 + '\'' +
                ", tradeSub1='" + tradeSub1 + '\'' +
                ", tradeSub2='" + tradeSub2 + '\'' +
                ", tradeSub3='" + tradeSub3 + '\'' +
                ", scoreSelf='" + scoreSelf + '\'' +
                ", tradeSelf='" + tradeSelf + '\'' +
                ", calcedMoneySelf='" + calcedMoneySelf + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", score='" + score + '\'' +
                '}';
    }
}
