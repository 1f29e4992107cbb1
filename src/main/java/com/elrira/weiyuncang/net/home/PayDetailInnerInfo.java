/*
 * One bill detail record kept as four strings: type, money type, amount and creation time.
 * PayDetailInnerData fills them from the JSON fields of the same names.
 */
package com.elrira.weiyuncang.net.home;

/**
 * Description: 账单明细的一条记录
 */
public class PayDetailInnerInfo {
    private String type;
    private String moneyType;
    private String money;
    /**
     * Kept in whatever text form the server sent, so parse it before sorting or comparing by time.
     */
    private String createTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
