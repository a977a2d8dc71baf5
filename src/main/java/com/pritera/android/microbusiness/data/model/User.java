/*
 * Serializable user profile with two nested stat holders, one of monthly float amounts and one of
 * integer V and credit totals. Identity rests on id: equals accepts the same object or another
 * User whose non-null id matches, and hashCode uses the same id, so users work as keys in hash
 * collections. getActivateStatusString maps activateStatus to a fixed Chinese prompt.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class User implements Serializable {
    public static class OrderStat implements Serializable {
        public float monthlyOrderMoney;//月采购额
        public float monthlyRetailMoney;//月零售额
        public float monthlySaleMoney;//月销售额
        public float monthlyHasShipOrderMoney;//月已发货额
    }
    public static class CreditStat implements Serializable{
        public int totalVMoney;//总V
        public int usedVMoney;//已用V
        public int availableVMoney;//V余额
        public int freezeVMoney;//冻结V

        public int totalCredit;//总经验
    }

    public String token;
    public String id;
    public String nickName;
    public float quota; //可提现金额
    public String head;
    public String creditScaleText;
    public int male;// 0是女1是男
    public String phone;
    public String qq;
    public String wechat;
    public String idCard;
    public String email;
    public int sortIndex;
    public int rank;//排名
    public String upgradeLevelText; // 距离下个等级所需多少经验
    public String levelId;
    public String levelName;//当前等级
    public String nextLevelName;//下个等级
    public OrderStat orderStat;
    public CreditStat creditStat;//v分 和 经验分
    public int activateStatus;
    public String notDealerLevelName;
    public int credit;
    public int nextCredit;
    public int levelIndex;
    public int updateReal;
    public String unionId;
    public String topMemberId;
    public String topMemberName;
    public String topMemberIcon;
    public String trueName = "";

    public String getActivateStatusString() {
        // Codes 0 to 3 each give a prompt; any other value falls through to an empty string, never
        // null.
        switch (activateStatus) {
            case 0:
                return "马上激活会员，享受全场优惠";
            case 1:
                return "正在审核会员，请耐心等待";
            case 2:
                return "马上激活经销商，赚钱";
            case 3:
                return "正在审核经销商，请耐心等待";

        }
        return "";
    }

    @Override
    public boolean equals(Object obj) {
        // Object.equals is identity, so the same instance is equal to itself even when its id is
        // null.
        boolean result = super.equals(obj);
        if(result) return true;
        if(obj instanceof User) {
            User other = (User) obj;
            // The null check never fails after instanceof; a null id on the other User gives false.
            // hashCode is derived from id, so equal Users hash the same.
            return other != null && other.id != null && other.id.equals(id);
        } else return false;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0; two users with null ids hash alike but are unequal unless they
        // are the same object.
        return id == null ? 0 : id.hashCode();
    }
}
