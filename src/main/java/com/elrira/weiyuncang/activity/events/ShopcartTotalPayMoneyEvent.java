/*
 * Carries one double total, fixed in the constructor and returned by getTotalPayMoney.
 */
package com.elrira.weiyuncang.activity.events;

public class ShopcartTotalPayMoneyEvent {

    private double totalPayMoney;
    public ShopcartTotalPayMoneyEvent(double money) {
        totalPayMoney=money;
    }

    public double getTotalPayMoney() {
        return totalPayMoney;
    }
}
