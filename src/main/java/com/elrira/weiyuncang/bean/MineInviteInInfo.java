/*
 * Holds invite data: the user as a raw JSONObject, plus income and subNum1, which are both kept as
 * strings without parsing.
 */
package com.elrira.weiyuncang.bean;

import com.alibaba.fastjson.JSONObject;

public class MineInviteInInfo {
    /**
     * Left as unparsed JSON, so readers pick out the fields they need themselves.
     */
    private JSONObject user;
    private String income;
    private String subNum1;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getSubNum1() {
        return subNum1;
    }

    public void setSubNum1(String subNum1) {
        this.subNum1 = subNum1;
    }

    public JSONObject getUser() {
        return user;
    }

    public void setUser(JSONObject user) {
        this.user = user;
    }
}
