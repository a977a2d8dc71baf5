/*
 * Stand-in for the MemberRealmProxyInterface that Realm's annotation processor (io.realm, not
 * usable here: it needs Realm's Gradle transformer and native library) generates for the model
 * com.pritera.android.microbusiness.data.local.db.Member: its stored fields' accessors.
 */
package io.realm;

public interface MemberRealmProxyInterface {

    Integer realmGet$activateStatus();

    void realmSet$activateStatus(Integer activateStatus);

    Integer realmGet$availableVMoney();

    void realmSet$availableVMoney(Integer availableVMoney);

    Integer realmGet$buyerClosedOrderCount();

    void realmSet$buyerClosedOrderCount(Integer buyerClosedOrderCount);

    Integer realmGet$buyerShipOrderCount();

    void realmSet$buyerShipOrderCount(Integer buyerShipOrderCount);

    Integer realmGet$buyerShopOrderCount();

    void realmSet$buyerShopOrderCount(Integer buyerShopOrderCount);

    Integer realmGet$buyerWaitingOrderCount();

    void realmSet$buyerWaitingOrderCount(Integer buyerWaitingOrderCount);

    Integer realmGet$buyerWaitingPayOrderCount();

    void realmSet$buyerWaitingPayOrderCount(Integer buyerWaitingPayOrderCount);

    Integer realmGet$credit();

    void realmSet$credit(Integer credit);

    Integer realmGet$dealer();

    void realmSet$dealer(Integer dealer);

    String realmGet$email();

    void realmSet$email(String email);

    Integer realmGet$freezeVMoney();

    void realmSet$freezeVMoney(Integer freezeVMoney);

    String realmGet$head();

    void realmSet$head(String head);

    String realmGet$id();

    void realmSet$id(String id);

    String realmGet$idCard();

    void realmSet$idCard(String idCard);

    Boolean realmGet$lastestMember();

    void realmSet$lastestMember(Boolean lastestMember);

    String realmGet$levelId();

    void realmSet$levelId(String levelId);

    Integer realmGet$levelIndex();

    void realmSet$levelIndex(Integer levelIndex);

    String realmGet$levelName();

    void realmSet$levelName(String levelName);

    Integer realmGet$male();

    void realmSet$male(Integer male);

    Float realmGet$monthlyOrderMoney();

    void realmSet$monthlyOrderMoney(Float monthlyOrderMoney);

    Float realmGet$monthlyRetailMoney();

    void realmSet$monthlyRetailMoney(Float monthlyRetailMoney);

    Float realmGet$monthlySaleMoney();

    void realmSet$monthlySaleMoney(Float monthlySaleMoney);

    Integer realmGet$nextCredit();

    void realmSet$nextCredit(Integer nextCredit);

    String realmGet$nextLevelName();

    void realmSet$nextLevelName(String nextLevelName);

    String realmGet$nickName();

    void realmSet$nickName(String nickName);

    String realmGet$notDealerLevelName();

    void realmSet$notDealerLevelName(String notDealerLevelName);

    String realmGet$phone();

    void realmSet$phone(String phone);

    String realmGet$qq();

    void realmSet$qq(String qq);

    Float realmGet$quota();

    void realmSet$quota(Float quota);

    Integer realmGet$rank();

    void realmSet$rank(Integer rank);

    Integer realmGet$sellerClosedOrderCount();

    void realmSet$sellerClosedOrderCount(Integer sellerClosedOrderCount);

    Integer realmGet$sellerShipOrderCount();

    void realmSet$sellerShipOrderCount(Integer sellerShipOrderCount);

    Integer realmGet$sellerShopOrderCount();

    void realmSet$sellerShopOrderCount(Integer sellerShopOrderCount);

    Integer realmGet$sellerWaitingOrderCount();

    void realmSet$sellerWaitingOrderCount(Integer sellerWaitingOrderCount);

    Integer realmGet$sellerWaitingPayOrderCount();

    void realmSet$sellerWaitingPayOrderCount(Integer sellerWaitingPayOrderCount);

    Integer realmGet$sortIndex();

    void realmSet$sortIndex(Integer sortIndex);

    String realmGet$token();

    void realmSet$token(String token);

    String realmGet$topMemberIcon();

    void realmSet$topMemberIcon(String topMemberIcon);

    String realmGet$topMemberId();

    void realmSet$topMemberId(String topMemberId);

    String realmGet$topMemberName();

    void realmSet$topMemberName(String topMemberName);

    Integer realmGet$totalCredit();

    void realmSet$totalCredit(Integer totalCredit);

    Integer realmGet$totalVMoney();

    void realmSet$totalVMoney(Integer totalVMoney);

    String realmGet$trueName();

    void realmSet$trueName(String trueName);

    String realmGet$unionId();

    void realmSet$unionId(String unionId);

    Integer realmGet$updateReal();

    void realmSet$updateReal(Integer updateReal);

    String realmGet$upgradeLevelText();

    void realmSet$upgradeLevelText(String upgradeLevelText);

    Integer realmGet$usedVMoney();

    void realmSet$usedVMoney(Integer usedVMoney);

    String realmGet$wechat();

    void realmSet$wechat(String wechat);
}
