/*
 * Serializable data holder for one proxy tier's settings: an int id, a name, an entry fee, three
 * proxy-level percentages, three repeat-level percentages, four score levels numbered 0 to 3, and
 * a discount percent. Every value except id is a string that this class stores and returns without
 * parsing or range checks. Instances are built through either constructor, and toString prints all
 * fourteen fields.
 */
package com.elrira.weiyuncang.entity;

import java.io.Serializable;

public class ProxyInfo implements Serializable{
    /**
     * Stays 0 when the no-arg constructor is used and setId is never called.
     */
    private int id;

    private String name;

    /**
     * Stored as text, so any amount format, such as decimals, is whatever the producer supplied.
     */
    private String entryFee;

    /**
     * The three proxyLevel fields are numbered 1 to 3. Whether a value reads like "10" or "0.1" is
     * not fixed here, so readers must agree with whoever fills it.
     */
    private String proxyLevel1Percent;

    private String proxyLevel2Percent;

    private String proxyLevel3Percent;

    /**
     * The repeat percentages form a second group, numbered 1 to 3 like the proxyLevel fields, and
     * are kept apart from them.
     */
    private String  repeatLevel1Percent;

    private String repeatLevel2Percent;

    private String repeatLevel3Percent;

    //几级代理拥有多少积分

    private String scoreLevel0;

    /**
     * The score levels start at 0, so there are four of them, one more than each percentage group.
     */
    private String  scoreLevel1;

    private String scoreLevel2;

    private String scoreLevel3;

    /**
     * Kept as a string with the same unspecified percent format as the other percentage fields.
     */
    private String  discountPercent;


    /**
     * Leaves all strings null and id at 0, for callers that fill the object through setters.
     */
    public ProxyInfo(){

    }
    /**
     * Parameters follow field declaration order exactly, so arguments map one-to-one onto the
     * fields.
     */
    public ProxyInfo(int id, String name, String entryFee, String proxyLevel1Percent, String proxyLevel2Percent, String proxyLevel3Percent, String repeatLevel1Percent, String repeatLevel2Percent, String repeatLevel3Percent, String scoreLevel0, String scoreLevel1, String scoreLevel2, String scoreLevel3, String discountPercent) {
        this.id = id;
        this.name = name;
        this.entryFee = entryFee;
        this.proxyLevel1Percent = proxyLevel1Percent;
        this.proxyLevel2Percent = proxyLevel2Percent;
        this.proxyLevel3Percent = proxyLevel3Percent;
        this.repeatLevel1Percent = repeatLevel1Percent;
        this.repeatLevel2Percent = repeatLevel2Percent;
        this.repeatLevel3Percent = repeatLevel3Percent;
        this.scoreLevel0 = scoreLevel0;
        this.scoreLevel1 = scoreLevel1;
        this.scoreLevel2 = scoreLevel2;
        this.scoreLevel3 = scoreLevel3;
        this.discountPercent = discountPercent;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEntryFee() {
        return entryFee;
    }

    public void setEntryFee(String entryFee) {
        this.entryFee = entryFee;
    }

    public String getProxyLevel1Percent() {
        return proxyLevel1Percent;
    }

    public void setProxyLevel1Percent(String proxyLevel1Percent) {
        this.proxyLevel1Percent = proxyLevel1Percent;
    }

    public String getProxyLevel2Percent() {
        return proxyLevel2Percent;
    }

    public void setProxyLevel2Percent(String proxyLevel2Percent) {
        this.proxyLevel2Percent = proxyLevel2Percent;
    }

    public String getProxyLevel3Percent() {
        return proxyLevel3Percent;
    }

    public void setProxyLevel3Percent(String proxyLevel3Percent) {
        this.proxyLevel3Percent = proxyLevel3Percent;
    }

    public String getRepeatLevel1Percent() {
        return repeatLevel1Percent;
    }

    public void setRepeatLevel1Percent(String repeatLevel1Percent) {
        this.repeatLevel1Percent = repeatLevel1Percent;
    }

    public String getRepeatLevel2Percent() {
        return repeatLevel2Percent;
    }

    public void setRepeatLevel2Percent(String repeatLevel2Percent) {
        this.repeatLevel2Percent = repeatLevel2Percent;
    }

    public String getRepeatLevel3Percent() {
        return repeatLevel3Percent;
    }

    public void setRepeatLevel3Percent(String repeatLevel3Percent) {
        this.repeatLevel3Percent = repeatLevel3Percent;
    }

    public String getScoreLevel0() {
        return scoreLevel0;
    }

    public void setScoreLevel0(String scoreLevel0) {
        this.scoreLevel0 = scoreLevel0;
    }

    public String getScoreLevel1() {
        return scoreLevel1;
    }

    public void setScoreLevel1(String scoreLevel1) {
        this.scoreLevel1 = scoreLevel1;
    }

    public String getScoreLevel2() {
        return scoreLevel2;
    }

    public void setScoreLevel2(String scoreLevel2) {
        this.scoreLevel2 = scoreLevel2;
    }

    public String getScoreLevel3() {
        return scoreLevel3;
    }

    public void setScoreLevel3(String scoreLevel3) {
        this.scoreLevel3 = scoreLevel3;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    /**
     * Prints every field in declaration order, quoting strings. A null name, for example, shows as
     * name='null'.
     */
    @Override
    public String toString() {
        return "ProxyInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", entryFee='" + entryFee + '\'' +
                ", proxyLevel1Percent='" + proxyLevel1Percent + '\'' +
                ", proxyLevel2Percent='" + proxyLevel2Percent + '\'' +
                ", proxyLevel3Percent='" + proxyLevel3Percent + '\'' +
                ", repeatLevel1Percent='" + repeatLevel1Percent + '\'' +
                ", repeatLevel2Percent='" + repeatLevel2Percent + '\'' +
                ", repeatLevel3Percent='" + repeatLevel3Percent + '\'' +
                ", scoreLevel0='" + scoreLevel0 + '\'' +
                ", scoreLevel1='" + scoreLevel1 + '\'' +
                ", scoreLevel2='" + scoreLevel2 + '\'' +
                ", scoreLevel3='" + scoreLevel3 + '\'' +
                ", discountPercent='" + discountPercent + '\'' +
                '}';
    }
}
