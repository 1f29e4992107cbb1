/*
 * Read-only record of seven payment values passed in a single constructor call. They are an id, a
 * payment method string, a flag for using the account balance, and four doubles for money,
 * balance, coin and carriage. Each getter returns its value unchanged, and toString prints all
 * seven.
 */
package com.elrira.weiyuncang.activity.events;

public class PayMethodEvent {


    private String id;
    private String payMethod;
    private boolean useUseBalanceOfAccount;
    private double payMoney;

    private double payBalance;
    private double payCoin;

    private double carriage;

    /**
     * Callers must pass the four doubles in the order payMoney, payBalance, payCoin, carriage. The
     * compiler cannot catch a swap because all four are double.
     */
    public PayMethodEvent(String id, String payMethod, boolean useUseBalanceOfAccount, double payMoney, double payBalance, double payCoin, double carriage) {
        this.id = id;
        this.payMethod = payMethod;
        this.useUseBalanceOfAccount = useUseBalanceOfAccount;
        this.payMoney = payMoney;

        this.payBalance = payBalance;
        this.payCoin = payCoin;

        this.carriage = carriage;
    }

    public String getId() {
        return id;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public boolean isUseUseBalanceOfAccount() {
        return useUseBalanceOfAccount;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public double getPayBalance() {
        return payBalance;
    }

    public double getPayCoin() {
        return payCoin;
    }

    public double getCarriage() {
        return carriage;
    }

    @Override
    public String toString() {
        return "PayMethodEvent{" +
                "id='" + id + '\'' +
                ", payMethod='" + payMethod + '\'' +
                ", useUseBalanceOfAccount=" + useUseBalanceOfAccount +
                ", payMoney=" + payMoney +
                ", payBalance=" + payBalance +
                ", payCoin=" + payCoin +
                ", carriage=" + carriage +
                '}';
    }
}
