/*
 * Holds a user's profile as strings, including the money, coin and score balances. MyApplication
 * keeps the logged-in user in a static field and replaces it after a successful profile fetch.
 */
package com.elrira.weiyuncang.entity;

public class User {
    private String phone;
    private String nickName;
    private String avatar;
    private String levelName;
    private String inviteCode;
    private String upInviteCode;
    /**
     * The balance as text from the server. Parse it before comparing or doing arithmetic.
     */
    private String money;
    private String coin;
    /**
     * Text like money and coin, so it needs the same parsing before numeric use.
     */
    private String score;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getUpInviteCode() {
        return upInviteCode;
    }

    public void setUpInviteCode(String upInviteCode) {
        this.upInviteCode = upInviteCode;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
