/*
 * Plain data holder for a user's cash income record: an id, a user id, an update time, a trade
 * total and three numbered groups of values (moneySub, subNum, tradeSub). Every value except the
 * two ids is kept as a string, and this class never parses or adds them. Callers fill it either
 * through the full constructor or through the no-arg constructor and setters, and toString prints
 * all fourteen fields.
 */
package com.elrira.weiyuncang.entity;

public class CashIncome {

    /**
     * Kept as the raw string it was given; no date parsing happens here.
     */
    private String updateTime;

    /**
     * 基本属性
     */
    private int id;
    /**
     * Stays 0 when the no-arg constructor is used and setUserId is never called.
     */
    private int userId;
    /**
     * The suffix numbers 1 to 3 line up across the moneySub, subNum and tradeSub groups, so
     * moneySub2, subNum2 and tradeSub2 describe the same level.
     */
    private String moneySub1;
    private String moneySub2;
    private String moneySub3;
    private String subNum1;
    private String subNum3;
    private String subNum2;
    /**
     * A string like the per-level fields; nothing here checks that it equals the sum of tradeSub1
     * to tradeSub3.
     */
    private String tradeTotal;
    private String tradeSub1;
    private String tradeSub2;
    private String tradeSub3;


    /**
     * Leaves every string null and both ints 0, for code that fills the object through setters.
     */
    public CashIncome() {
    }

    /**
     * Arguments are positional, and the subNum parameters come in the order 1, 3, 2. A caller
     * passing values in numeric order would swap subNum2 and subNum3, and the money argument is
     * not stored in any field.
     */
    public CashIncome(String updateTime, int id, int userId, String moneySub1, String moneySub2, String moneySub3, String subNum1, String subNum3, String subNum2, String money, String tradeTotal, String tradeSub1, String tradeSub2, String tradeSub3) {
        this.updateTime = updateTime;
        this.id = id;
        this.userId = userId;
        this.moneySub1 = moneySub1;
        this.moneySub2 = moneySub2;
        this.moneySub3 = moneySub3;
        this.subNum1 = subNum1;
        this.subNum3 = subNum3;
        this.subNum2 = subNum2;
        this.tradeTotal = tradeTotal;
        this.tradeSub1 = tradeSub1;
        this.tradeSub2 = tradeSub2;
        this.tradeSub3 = tradeSub3;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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

    public String getMoneySub1() {
        return moneySub1;
    }

    public void setMoneySub1(String moneySub1) {
        this.moneySub1 = moneySub1;
    }

    public String getMoneySub2() {
        return moneySub2;
    }

    public void setMoneySub2(String moneySub2) {
        this.moneySub2 = moneySub2;
    }

    public String getMoneySub3() {
        return moneySub3;
    }

    public void setMoneySub3(String moneySub3) {
        this.moneySub3 = moneySub3;
    }

    public String getSubNum1() {
        return subNum1;
    }

    public void setSubNum1(String subNum1) {
        this.subNum1 = subNum1;
    }

    public String getSubNum3() {
        return subNum3;
    }

    public void setSubNum3(String subNum3) {
        this.subNum3 = subNum3;
    }

    public String getSubNum2() {
        return subNum2;
    }

    public void setSubNum2(String subNum2) {
        this.subNum2 = subNum2;
    }

    public String getTradeTotal() {
        return tradeTotal;
    }

    public void setTradeTotal(String tradeTotal) {
        this.tradeTotal = tradeTotal;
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

    /**
     * Fields print in declaration order, with strings in single quotes. A null moneySub1, for
     * example, shows as moneySub1='null'.
     */
    @Override
    public String toString() {
        return "CashIncome{" +
                "updateTime='" + updateTime + '\'' +
                ", id=" + id +
                ", userId=" + userId +
                ", moneySub1='" + moneySub1 + '\'' +
                ", moneySub2='" + moneySub2 + '\'' +
                ", moneySub3='" + moneySub3 + '\'' +
                ", subNum1='" + subNum1 + '\'' +
                ", subNum3='" + subNum3 + '\'' +
                ", subNum2='" + subNum2 + '\'' +
                ", tradeTotal='" + tradeTotal + '\'' +
                ", tradeSub1='" + tradeSub1 + '\'' +
                ", tradeSub2='" + tradeSub2 + '\'' +
                ", tradeSub3='" + tradeSub3 + '\'' +
                '}';
    }
}
