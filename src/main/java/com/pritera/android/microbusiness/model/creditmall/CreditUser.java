/*
 * Member profile and points account that extends BaseModel: identity and contact fields, level and
 * rank data, and credit and V-value balances. Every field is public and also has a plain getter
 * and setter, so both ways of access reach the same state. Balances are ints, while credit, level,
 * rank and sort values are Strings, so callers must parse those before any arithmetic.
 */
package com.pritera.android.microbusiness.model.creditmall;

import com.pritera.android.microbusiness.model.BaseModel;

public class CreditUser extends BaseModel {
    public String head;
    public String trueName;
    public String nickName;
    /**
     * Holds gender as a String, while UpdateBaseInfo holds male as an int, so the value has to be
     * converted when passed between the two.
     */
    public String male;
    public String phone;
    public String idCard;
    public String email;
    public String qq;
    public String wechat;
    public int totalCredit; //总积分
    public int usedVMoney;  //已使用V值
    public int freezeVMoney;    //冻结V值
    /**
     * Each V-value field is written on its own; nothing here keeps available, used, frozen and
     * total consistent with one another.
     */
    public int availableVMoney; //可用V值
    public int totalVMoney; //累计获得V值
    /**
     * A String kept apart from the int totalCredit; nothing here keeps the two in step.
     */
    public String credit;
    /**
     * The level fields and nextCredit and nextLevelName are Strings, so comparing credit with
     * nextCredit needs parsing first.
     */
    public String levelIndex;
    public String levelName;
    public String levelId;
    public String nextCredit;
    public String nextLevelName;
    public String orderStat;
    public String rank;
    public String sortIndex;

    /**
     * The getters and setters from here on only read or write the matching public field, with no
     * check or conversion.
     */
    public int getAvailableVMoney() {
        return availableVMoney;
    }

    public String getCredit() {
        return credit;
    }

    public String getEmail() {
        return email;
    }

    public int getFreezeVMoney() {
        return freezeVMoney;
    }

    public String getHead() {
        return head;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLevelIndex() {
        return levelIndex;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getMale() {
        return male;
    }

    public String getNextCredit() {
        return nextCredit;
    }

    public String getNextLevelName() {
        return nextLevelName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrderStat() {
        return orderStat;
    }

    public String getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }

    public String getRank() {
        return rank;
    }

    public String getSortIndex() {
        return sortIndex;
    }

    public int getTotalCredit() {
        return totalCredit;
    }

    public int getTotalVMoney() {
        return totalVMoney;
    }

    public String getTrueName() {
        return trueName;
    }

    public int getUsedVMoney() {
        return usedVMoney;
    }

    public String getWechat() {
        return wechat;
    }

    /**
     * Setters store any value unchanged, including null Strings and negative amounts.
     */
    public void setAvailableVMoney(int availableVMoney) {
        this.availableVMoney = availableVMoney;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFreezeVMoney(int freezeVMoney) {
        this.freezeVMoney = freezeVMoney;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setLevelIndex(String levelIndex) {
        this.levelIndex = levelIndex;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMale(String male) {
        this.male = male;
    }

    public void setNextCredit(String nextCredit) {
        this.nextCredit = nextCredit;
    }

    public void setNextLevelName(String nextLevelName) {
        this.nextLevelName = nextLevelName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderStat(String orderStat) {
        this.orderStat = orderStat;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setTotalCredit(int totalCredit) {
        this.totalCredit = totalCredit;
    }

    public void setTotalVMoney(int totalVMoney) {
        this.totalVMoney = totalVMoney;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setUsedVMoney(int usedVMoney) {
        this.usedVMoney = usedVMoney;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
