/*
 * Member holds one user profile for Realm: identity and contact strings, level and credit data,
 * VMoney balances, monthly totals, and buyer and seller order counts by state. Every field is a
 * boxed type or a String, so any of them can be null. Each field has a realmGet$/realmSet$ pair
 * that a Realm-generated proxy overrides to reach the stored object, while a plain instance uses
 * the field itself. No primary key, equals or hashCode is declared, and the setters store values
 * without checks, so any consistency between related fields is left to the code that fills them.
 */
package com.pritera.android.microbusiness.data.local.db;

import io.realm.MemberRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

import java.io.Serializable;

public class Member extends RealmObject implements MemberRealmProxyInterface, Serializable{

    /**
     * activateStatus is a nullable Integer. Comparing it with == against an int unboxes it and
     * throws NullPointerException when it is null.
     */
    public Integer activateStatus;
    /**
     * The VMoney fields (available, freeze, total, used) are separate Integers. Nothing here
     * derives one from another, so each must be set on its own.
     */
    public Integer availableVMoney;
    /**
     * The buyer order counts cover five states, each its own nullable Integer. A missing count is
     * null, not 0, so callers that show or add them need a default.
     */
    public Integer buyerClosedOrderCount;
    public Integer buyerShipOrderCount;
    public Integer buyerShopOrderCount;
    public Integer buyerWaitingOrderCount;
    public Integer buyerWaitingPayOrderCount;
    /**
     * credit, nextCredit and totalCredit are independent Integers; no code here relates them.
     */
    public Integer credit;
    public Integer dealer;
    /**
     * Contact strings such as email, phone, qq and wechat are stored as given, with no format
     * check.
     */
    public String email;
    public Integer freezeVMoney;
    public String head;
    public String id;
    public String idCard;
    /**
     * lastestMember is a boxed Boolean, so it has three states: true, false and null. Using it
     * directly in an if unboxes it and throws when it is null.
     */
    public Boolean lastestMember;
    /**
     * Level data is split across levelId, levelIndex and levelName, and each is set independently
     * of the others.
     */
    public String levelId;
    public Integer levelIndex;
    public String levelName;
    public Integer male;
    /**
     * The monthly totals use Float, which keeps about seven significant digits. For example,
     * 123456.78f is stored as 123456.78125.
     */
    public Float monthlyOrderMoney;
    public Float monthlyRetailMoney;
    public Float monthlySaleMoney;
    public Integer nextCredit;
    public String nextLevelName;
    public String nickName;
    public String notDealerLevelName;
    public String phone;
    public String qq;
    /**
     * quota is also a Float and has the same precision as the monthly totals.
     */
    public Float quota;
    public Integer rank;
    /**
     * The seller order counts mirror the buyer ones: five nullable Integers, with no total kept
     * alongside them.
     */
    public Integer sellerClosedOrderCount;
    public Integer sellerShipOrderCount;
    public Integer sellerShopOrderCount;
    public Integer sellerWaitingOrderCount;
    public Integer sellerWaitingPayOrderCount;
    /**
     * sortIndex and rank are nullable Integers. A comparator over them must place nulls itself,
     * since unboxing null throws.
     */
    public Integer sortIndex;
    /**
     * token is an ordinary String column, stored and returned exactly as set.
     */
    public String token;
    public String topMemberIcon;
    /**
     * The topMember fields hold an id, a name and an icon as three separate strings, not a link to
     * another Member object.
     */
    public String topMemberId;
    public String topMemberName;
    public Integer totalCredit;
    public Integer totalVMoney;
    public String trueName;
    public String unionId;
    /**
     * updateReal is a nullable Integer, and no range is checked here.
     */
    public Integer updateReal;
    public String upgradeLevelText;
    public Integer usedVMoney;
    public String wechat;

    public Member() {
        // Realm proxy subclasses need their object context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Accessor pairs follow field order. Each getter returns its field and each setter replaces
     * it, and null is accepted everywhere.
     */
    @Override
    public Integer realmGet$activateStatus() {
        return this.activateStatus;
    }

    @Override
    public void realmSet$activateStatus(Integer activateStatus) {
        this.activateStatus = activateStatus;
    }

    @Override
    public Integer realmGet$availableVMoney() {
        return this.availableVMoney;
    }

    @Override
    public void realmSet$availableVMoney(Integer availableVMoney) {
        this.availableVMoney = availableVMoney;
    }

    @Override
    public Integer realmGet$buyerClosedOrderCount() {
        return this.buyerClosedOrderCount;
    }

    @Override
    public void realmSet$buyerClosedOrderCount(Integer buyerClosedOrderCount) {
        this.buyerClosedOrderCount = buyerClosedOrderCount;
    }

    @Override
    public Integer realmGet$buyerShipOrderCount() {
        return this.buyerShipOrderCount;
    }

    @Override
    public void realmSet$buyerShipOrderCount(Integer buyerShipOrderCount) {
        this.buyerShipOrderCount = buyerShipOrderCount;
    }

    @Override
    public Integer realmGet$buyerShopOrderCount() {
        return this.buyerShopOrderCount;
    }

    @Override
    public void realmSet$buyerShopOrderCount(Integer buyerShopOrderCount) {
        this.buyerShopOrderCount = buyerShopOrderCount;
    }

    @Override
    public Integer realmGet$buyerWaitingOrderCount() {
        return this.buyerWaitingOrderCount;
    }

    @Override
    public void realmSet$buyerWaitingOrderCount(Integer buyerWaitingOrderCount) {
        this.buyerWaitingOrderCount = buyerWaitingOrderCount;
    }

    @Override
    public Integer realmGet$buyerWaitingPayOrderCount() {
        return this.buyerWaitingPayOrderCount;
    }

    @Override
    public void realmSet$buyerWaitingPayOrderCount(Integer buyerWaitingPayOrderCount) {
        this.buyerWaitingPayOrderCount = buyerWaitingPayOrderCount;
    }

    @Override
    public Integer realmGet$credit() {
        return this.credit;
    }

    @Override
    public void realmSet$credit(Integer credit) {
        this.credit = credit;
    }

    /**
     * dealer is an Integer, not a Boolean, so any int value can be stored; no range is enforced
     * here.
     */
    @Override
    public Integer realmGet$dealer() {
        return this.dealer;
    }

    @Override
    public void realmSet$dealer(Integer dealer) {
        this.dealer = dealer;
    }

    @Override
    public String realmGet$email() {
        return this.email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public Integer realmGet$freezeVMoney() {
        return this.freezeVMoney;
    }

    @Override
    public void realmSet$freezeVMoney(Integer freezeVMoney) {
        this.freezeVMoney = freezeVMoney;
    }

    @Override
    public String realmGet$head() {
        return this.head;
    }

    @Override
    public void realmSet$head(String head) {
        this.head = head;
    }

    /**
     * realmGet$id returns whatever was last set, including null, since nothing here requires an
     * id.
     */
    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$idCard() {
        return this.idCard;
    }

    @Override
    public void realmSet$idCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * This getter can return null. Callers that need a plain true or false must handle that, for
     * example with Boolean.TRUE.equals(value).
     */
    @Override
    public Boolean realmGet$lastestMember() {
        return this.lastestMember;
    }

    @Override
    public void realmSet$lastestMember(Boolean lastestMember) {
        this.lastestMember = lastestMember;
    }

    @Override
    public String realmGet$levelId() {
        return this.levelId;
    }

    @Override
    public void realmSet$levelId(String levelId) {
        this.levelId = levelId;
    }

    @Override
    public Integer realmGet$levelIndex() {
        return this.levelIndex;
    }

    @Override
    public void realmSet$levelIndex(Integer levelIndex) {
        this.levelIndex = levelIndex;
    }

    @Override
    public String realmGet$levelName() {
        return this.levelName;
    }

    @Override
    public void realmSet$levelName(String levelName) {
        this.levelName = levelName;
    }

    @Override
    public Integer realmGet$male() {
        return this.male;
    }

    @Override
    public void realmSet$male(Integer male) {
        this.male = male;
    }

    /**
     * The Float getters return the boxed value, so a null stays null rather than becoming 0.0f.
     */
    @Override
    public Float realmGet$monthlyOrderMoney() {
        return this.monthlyOrderMoney;
    }

    @Override
    public void realmSet$monthlyOrderMoney(Float monthlyOrderMoney) {
        this.monthlyOrderMoney = monthlyOrderMoney;
    }

    @Override
    public Float realmGet$monthlyRetailMoney() {
        return this.monthlyRetailMoney;
    }

    @Override
    public void realmSet$monthlyRetailMoney(Float monthlyRetailMoney) {
        this.monthlyRetailMoney = monthlyRetailMoney;
    }

    @Override
    public Float realmGet$monthlySaleMoney() {
        return this.monthlySaleMoney;
    }

    @Override
    public void realmSet$monthlySaleMoney(Float monthlySaleMoney) {
        this.monthlySaleMoney = monthlySaleMoney;
    }

    @Override
    public Integer realmGet$nextCredit() {
        return this.nextCredit;
    }

    @Override
    public void realmSet$nextCredit(Integer nextCredit) {
        this.nextCredit = nextCredit;
    }

    @Override
    public String realmGet$nextLevelName() {
        return this.nextLevelName;
    }

    @Override
    public void realmSet$nextLevelName(String nextLevelName) {
        this.nextLevelName = nextLevelName;
    }

    @Override
    public String realmGet$nickName() {
        return this.nickName;
    }

    @Override
    public void realmSet$nickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String realmGet$notDealerLevelName() {
        return this.notDealerLevelName;
    }

    @Override
    public void realmSet$notDealerLevelName(String notDealerLevelName) {
        this.notDealerLevelName = notDealerLevelName;
    }

    @Override
    public String realmGet$phone() {
        return this.phone;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public String realmGet$qq() {
        return this.qq;
    }

    @Override
    public void realmSet$qq(String qq) {
        this.qq = qq;
    }

    @Override
    public Float realmGet$quota() {
        return this.quota;
    }

    @Override
    public void realmSet$quota(Float quota) {
        this.quota = quota;
    }

    @Override
    public Integer realmGet$rank() {
        return this.rank;
    }

    @Override
    public void realmSet$rank(Integer rank) {
        this.rank = rank;
    }

    @Override
    public Integer realmGet$sellerClosedOrderCount() {
        return this.sellerClosedOrderCount;
    }

    @Override
    public void realmSet$sellerClosedOrderCount(Integer sellerClosedOrderCount) {
        this.sellerClosedOrderCount = sellerClosedOrderCount;
    }

    @Override
    public Integer realmGet$sellerShipOrderCount() {
        return this.sellerShipOrderCount;
    }

    @Override
    public void realmSet$sellerShipOrderCount(Integer sellerShipOrderCount) {
        this.sellerShipOrderCount = sellerShipOrderCount;
    }

    @Override
    public Integer realmGet$sellerShopOrderCount() {
        return this.sellerShopOrderCount;
    }

    @Override
    public void realmSet$sellerShopOrderCount(Integer sellerShopOrderCount) {
        this.sellerShopOrderCount = sellerShopOrderCount;
    }

    @Override
    public Integer realmGet$sellerWaitingOrderCount() {
        return this.sellerWaitingOrderCount;
    }

    @Override
    public void realmSet$sellerWaitingOrderCount(Integer sellerWaitingOrderCount) {
        this.sellerWaitingOrderCount = sellerWaitingOrderCount;
    }

    @Override
    public Integer realmGet$sellerWaitingPayOrderCount() {
        return this.sellerWaitingPayOrderCount;
    }

    @Override
    public void realmSet$sellerWaitingPayOrderCount(Integer sellerWaitingPayOrderCount) {
        this.sellerWaitingPayOrderCount = sellerWaitingPayOrderCount;
    }

    @Override
    public Integer realmGet$sortIndex() {
        return this.sortIndex;
    }

    @Override
    public void realmSet$sortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * realmSet$token overwrites the stored token without any check, so setting null clears it.
     */
    @Override
    public String realmGet$token() {
        return this.token;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public String realmGet$topMemberIcon() {
        return this.topMemberIcon;
    }

    @Override
    public void realmSet$topMemberIcon(String topMemberIcon) {
        this.topMemberIcon = topMemberIcon;
    }

    @Override
    public String realmGet$topMemberId() {
        return this.topMemberId;
    }

    @Override
    public void realmSet$topMemberId(String topMemberId) {
        this.topMemberId = topMemberId;
    }

    @Override
    public String realmGet$topMemberName() {
        return this.topMemberName;
    }

    @Override
    public void realmSet$topMemberName(String topMemberName) {
        this.topMemberName = topMemberName;
    }

    @Override
    public Integer realmGet$totalCredit() {
        return this.totalCredit;
    }

    @Override
    public void realmSet$totalCredit(Integer totalCredit) {
        this.totalCredit = totalCredit;
    }

    /**
     * totalVMoney is set on its own; setting it does not change availableVMoney, freezeVMoney or
     * usedVMoney.
     */
    @Override
    public Integer realmGet$totalVMoney() {
        return this.totalVMoney;
    }

    @Override
    public void realmSet$totalVMoney(Integer totalVMoney) {
        this.totalVMoney = totalVMoney;
    }

    @Override
    public String realmGet$trueName() {
        return this.trueName;
    }

    @Override
    public void realmSet$trueName(String trueName) {
        this.trueName = trueName;
    }

    @Override
    public String realmGet$unionId() {
        return this.unionId;
    }

    @Override
    public void realmSet$unionId(String unionId) {
        this.unionId = unionId;
    }

    @Override
    public Integer realmGet$updateReal() {
        return this.updateReal;
    }

    @Override
    public void realmSet$updateReal(Integer updateReal) {
        this.updateReal = updateReal;
    }

    @Override
    public String realmGet$upgradeLevelText() {
        return this.upgradeLevelText;
    }

    @Override
    public void realmSet$upgradeLevelText(String upgradeLevelText) {
        this.upgradeLevelText = upgradeLevelText;
    }

    @Override
    public Integer realmGet$usedVMoney() {
        return this.usedVMoney;
    }

    @Override
    public void realmSet$usedVMoney(Integer usedVMoney) {
        this.usedVMoney = usedVMoney;
    }

    /**
     * The last pair, for wechat, stores the string as given, like the other contact fields.
     */
    @Override
    public String realmGet$wechat() {
        return this.wechat;
    }

    @Override
    public void realmSet$wechat(String wechat) {
        this.wechat = wechat;
    }

}
