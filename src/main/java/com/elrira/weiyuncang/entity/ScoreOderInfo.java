/*
 * Serializable data holder for an order paid with score: the score paid, express company id,
 * number and fee, an address id, creation and update times, a status and the list of ordered
 * goods. Values are stored exactly as given, and the goods list is kept by reference rather than
 * copied. Instances come from either constructor, and toString prints every field, including each
 * GoodsInfo in the list.
 */
package com.elrira.weiyuncang.entity;

import java.io.Serializable;
import java.util.List;

public class ScoreOderInfo implements Serializable{

    /**
     * Held as a string; this class does no arithmetic on the score or the express fee.
     */
    private String payScore;
    private String expressNumber;
    /**
     * An int id that stays 0 when the no-arg constructor is used and the setter is never called.
     */
    private int addressOldId;
    private String createTime;
    /**
     * Serializing an order also serializes this list, so both the list and GoodsInfo must be
     * serializable or writing fails.
     */
    private List<GoodsInfo> goods;
    private String updateTime;
    private int id;
    private String expressFee;
    private int userId;
    private String expressId;
    /**
     * Stored as free text; no set of allowed status values is enforced here.
     */
    private String status;

    /**
     * Leaves the goods list null, so code reading getGoods after this constructor must handle
     * null.
     */
    public ScoreOderInfo(){

    }

    /**
     * The goods list is stored as passed, so later changes by the caller show up in this order.
     */
    public ScoreOderInfo(String payScore, String expressNumber, int addressOldId, String createTime, List<GoodsInfo> goods, String updateTime, int id, String expressFee, int userId, String expressId, String status) {
        this.payScore = payScore;
        this.expressNumber = expressNumber;
        this.addressOldId = addressOldId;
        this.createTime = createTime;
        this.goods = goods;
        this.updateTime = updateTime;
        this.id = id;
        this.expressFee = expressFee;
        this.userId = userId;
        this.expressId = expressId;
        this.status = status;
    }

    public String getPayScore() {
        return payScore;
    }

    public void setPayScore(String payScore) {
        this.payScore = payScore;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public int getAddressOldId() {
        return addressOldId;
    }

    public void setAddressOldId(int addressOldId) {
        this.addressOldId = addressOldId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stored list itself, so callers that add or remove goods change this order's
     * contents.
     */
    public List<GoodsInfo> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsInfo> goods) {
        this.goods = goods;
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

    public String getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The goods part uses the list's own toString, which in turn calls toString on each GoodsInfo.
     */
    @Override
    public String toString() {
        return "ScoreOderInfo{" +
                "payScore='" + payScore + '\'' +
                ", expressNumber='" + expressNumber + '\'' +
                ", addressOldId=" + addressOldId +
                ", createTime='" + createTime + '\'' +
                ", goods=" + goods +
                ", updateTime='" + updateTime + '\'' +
                ", id=" + id +
                ", expressFee='" + expressFee + '\'' +
                ", userId=" + userId +
                ", expressId='" + expressId + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
