/*
 * Plain holder for a user's profile fields, all stored as strings. That includes the money and
 * coin balances, so any comparison or arithmetic on them must parse the text first. Gender,
 * nickName, inviteCode and status can be set but not read back here.
 */
package com.elrira.weiyuncang.bean;

public class UserInfo {
    private String upInviteCode;
    private String gender;
    private String levelName;
    private String avatar;
    private String nickName;
    private String phone;
    private String inviteCode;
    private String status;
    /**
     * The balance as the server's text, not a number. Parse it before adding or comparing, and
     * expect whatever format the server sent.
     */
    private String money;
    /**
     * Text as well, so it is handled the same way as money.
     */
    private String coin;

    public String getUpInviteCode() {
        return upInviteCode;
    }

    public void setUpInviteCode(String upInviteCode) {
        this.upInviteCode = upInviteCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setStatus(String status) {
        this.status = status;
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
}
