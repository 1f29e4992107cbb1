/*
 * Mutable data holder for one order record: the owning user id, a payment split across money,
 * balance and coin amounts, a trade number and extra trade text, a status, two timestamps, and
 * address and express details. It is filled either all at once through the full constructor or
 * field by field through setters after the no-arg constructor. Nothing is validated or converted.
 * Amounts and times stay as raw strings, so any arithmetic or date handling is up to callers.
 */
package com.elrira.weiyuncang.entity;

public class ShoppingCartOrderInfo {
    private int id;
    private int userId;
    private String payMethod;
    /**
     * Amounts are stored exactly as the text supplied, with no parsing or rounding, so "12.50"
     * stays that string and a malformed value is accepted just the same.
     */
    private String payMoney;
    private String payBalance;
    private String payCoin;
    private String tradeNo;
    private String tradeExt;
    /**
     * Status is free text, and this class enforces no set of allowed values.
     */
    private String status;
    /**
     * Both timestamps are plain strings with no format check, and neither is filled in
     * automatically when the object is built or changed.
     */
    private String createTime;
    private String updateTime;
    /**
     * The int ids default to 0 when the no-arg constructor is used and no setter is called, so an
     * unset id reads the same as one set to 0.
     */
    private int addressOldId;
    private int expressId;
    private String expressFee;
    private String expressNumber;

    /**
     * Leaves every String field null and every int field 0, to be filled through the setters.
     */
    public ShoppingCartOrderInfo() {
    }

    /**
     * Arguments are assigned in declaration order with no checks. Swapping two adjacent String
     * arguments, such as payMoney and payBalance, compiles and silently stores them in each
     * other's fields.
     */
    public ShoppingCartOrderInfo(int id, int userId, String payMethod, String payMoney, String payBalance, String payCoin, String tradeNo, String tradeExt, String status, String createTime, String updateTime, int addressOldId, int expressId, String expressFee, String expressNumber) {
        this.id = id;
        this.userId = userId;
        this.payMethod = payMethod;
        this.payMoney = payMoney;
        this.payBalance = payBalance;
        this.payCoin = payCoin;
        this.tradeNo = tradeNo;
        this.tradeExt = tradeExt;
        this.status = status;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.addressOldId = addressOldId;
        this.expressId = expressId;
        this.expressFee = expressFee;
        this.expressNumber = expressNumber;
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

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayBalance() {
        return payBalance;
    }

    public void setPayBalance(String payBalance) {
        this.payBalance = payBalance;
    }

    public String getPayCoin() {
        return payCoin;
    }

    public void setPayCoin(String payCoin) {
        this.payCoin = payCoin;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTradeExt() {
        return tradeExt;
    }

    public void setTradeExt(String tradeExt) {
        this.tradeExt = tradeExt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getAddressOldId() {
        return addressOldId;
    }

    public void setAddressOldId(int addressOldId) {
        this.addressOldId = addressOldId;
    }

    public int getExpressId() {
        return expressId;
    }

    public void setExpressId(int expressId) {
        this.expressId = expressId;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields are not, so a null String
        // prints as 'null' and an unset int prints as 0.
        return "ShoppingCartOrderInfo{" +
                "id=" + id +
                ", userId=" + userId +
                ", payMethod='" + payMethod + '\'' +
                ", payMoney='" + payMoney + '\'' +
                ", payBalance='" + payBalance + '\'' +
                ", payCoin='" + payCoin + '\'' +
                ", tradeNo='" + tradeNo + '\'' +
                ", tradeExt='" + tradeExt + '\'' +
                ", status='" + status + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", addressOldId=" + addressOldId +
                ", expressId=" + expressId +
                ", expressFee='" + expressFee + '\'' +
                ", expressNumber='" + expressNumber + '\'' +
                '}';
    }
}
