/*
 * Keeps the signed-in member's session and a per-member shopping cart in an encrypted Realm file,
 * reached through one lazily created shared instance. The member row whose lastestMember flag is
 * true counts as the current user. saveUser moves that flag and fills the row, and the profile,
 * statistics and session methods all reach the row through findMember. The token and memberId
 * fields hold the session in memory and are filled by saveUser or loadTokenAsync; every product
 * and cart query filters on memberId, so a session should be loaded before cart calls. Most
 * methods open their own Realm, run at most one write transaction, and close it before returning.
 */
package com.pritera.android.microbusiness.data.local;

import android.text.TextUtils;

import com.pritera.android.microbusiness.data.local.db.Category;
import com.pritera.android.microbusiness.data.local.db.MBProduct;
import com.pritera.android.microbusiness.data.local.db.Member;
import com.pritera.android.microbusiness.data.local.db.NoOpRealmMigration;
import com.pritera.android.microbusiness.data.local.db.ShopCartFree;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.data.model.BuyerOrderStatics;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.data.model.RespFreeInfo;
import com.pritera.android.microbusiness.data.model.SellerOrderStatics;
import com.pritera.android.microbusiness.data.model.UpdateBaseInfo;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.message.TopMember;
import com.pritera.android.microbusiness.next.net.model.RealInfo;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类有两个子模块，一个是全局属性 , 一个是用户持久化数据
 * 1，该类不需要Bind Activity/Fragment即可使用
 * 2，不允许保存实体类在全局属性中
 * 3，内存删除、系统重启后全局属性都消失
 */
public class LocalDataStore {

    /**
     * The single shared store, created on the first getInstance call.
     */
    private static LocalDataStore instance;

    /**
     * Built once in the static initializer and used by every Realm this class opens, so all
     * methods read and write the same encrypted file.
     */
    private static RealmConfiguration realmConfig;
    /**
     * 全局属性，不属于实体属性
     */
    public String token = "";
    /**
     * Set by saveUser when the user carries a token and by loadTokenAsync from the stored member,
     * and blanked by clearSession. memberId is the filter that scopes every cart and product query
     * below.
     */
    public String memberId = "";

    /**
     * Locks only while the instance is still null. The second null check inside the lock stops two
     * threads that both passed the outer check from creating two objects.
     */
    public static LocalDataStore getInstance() {
        if (instance == null) {
            synchronized (LocalDataStore.class) {
                if (null == instance) {
                    instance = new LocalDataStore();
                }
            }
        }
        return instance;
    }

    private LocalDataStore() {
    }

    static {
        // 数据库加密密钥
        byte[] keyBuffer = new byte[64];
        // Realm needs a 64-byte encryption key, and the loop fills each slot with its own index.
        // The byte counter stops at 63, so it stays inside the byte range.
        for (byte i = 0; i < 64; i++) {
            keyBuffer[i] = i;
        }
        // Uses schema version 9 with a NoOpRealmMigration as the migration object. compactOnLaunch
        // with no argument applies Realm's default compaction rule when the file is first opened
        // in a process.
        realmConfig = new RealmConfiguration.Builder()
                .name("sibu.realm")
                .schemaVersion(9L)
                .encryptionKey(keyBuffer)
                .migration(new NoOpRealmMigration())
                .compactOnLaunch()
                .build();
    }

    /**
     * Lets other code open Realm on the same encrypted file with the same schema settings.
     */
    public static RealmConfiguration getRealmConfig() {
        return realmConfig;
    }

    /**
     * Each call returns a Realm reference that the caller owns and must close; the methods below
     * pair their opens with close calls.
     */
    public Realm openRealm() {
        return Realm.getInstance(realmConfig);
    }

    /**
     * Runs the lookup inside an asynchronous Realm transaction, so execute runs on a background
     * thread and token and memberId change only there. The in-memory session is updated only when
     * the stored member has a non-empty token. Code that reads getToken afterwards should wait for
     * successCallback; errorCallback receives any failure of the transaction.
     */
    public void loadTokenAsync(Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        openRealm().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Uses the Realm handed to execute, which is the background instance, not the one
                // opened to start the transaction.
                Member member = findMember(realm);
                if (null != member && !TextUtils.isEmpty(member.realmGet$token())) {
                    token = member.realmGet$token();
                    memberId = member.realmGet$id();
                }
            }
        }, successCallback, errorCallback);
    }

    public String getToken() {
        return this.token;
    }

    /**
     * Returns the in-memory value and does not read the database, so it reflects the last
     * saveUser, loadTokenAsync or clearSession call.
     */
    public String getMemberId() {
        return this.memberId;
    }

    /**
     * ----------------Realm面向用户的实体类操作------------------
     */
    public Member findMember(Realm realm) {
        // The current member is the row with lastestMember set to true. findFirst returns null
        // when no row has the flag, and the callers that check for null skip their writes in that
        // case.
        return realm.where(Member.class).equalTo("lastestMember", Boolean.valueOf(true)).findFirst();
    }

    /**
     * Copies the buyer counters into the current member in one transaction. The wait-check count
     * goes to buyerWaitingOrderCount, wait-ship to buyerShopOrderCount, has-ship to
     * buyerShipOrderCount and received to buyerClosedOrderCount, and getBuyerStatics reads those
     * same fields back.
     */
    public void saveBuyerStatics(BuyerOrderStatics statics) {
        Realm realm = openRealm();
        Member member = findMember(realm);
        realm.beginTransaction();
        member.realmSet$monthlyOrderMoney(statics.monthlyOrderMoney);
        member.realmSet$buyerWaitingOrderCount(statics.buyerWaitCheckOrderCnt);
        member.realmSet$buyerWaitingPayOrderCount(statics.buyerWaitPayOrderCnt);
        member.realmSet$buyerShopOrderCount(statics.buyerWaitShipOrderCnt);
        member.realmSet$buyerShipOrderCount(statics.buyerHasShipOrderCnt);
        member.realmSet$buyerClosedOrderCount(statics.buyerHasReceivedOrderCnt);
        realm.insert(member);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Seller version of saveBuyerStatics, writing the monthly amount and the five seller counters
     * with the same field pattern.
     */
    public void saveSellerStatics(SellerOrderStatics statics) {
        Realm realm = openRealm();
        Member member = findMember(realm);
        realm.beginTransaction();
        member.realmSet$monthlyOrderMoney(statics.monthlySaleMoney);
        member.realmSet$sellerWaitingOrderCount(statics.sellerWaitCheckOrderCnt);
        member.realmSet$sellerWaitingPayOrderCount(statics.sellerWaitPayOrderCnt);
        member.realmSet$sellerShopOrderCount(statics.sellerWaitShipOrderCnt);
        member.realmSet$sellerShipOrderCount(statics.sellerHasShipOrderCnt);
        member.realmSet$sellerClosedOrderCount(statics.sellerHasReceivedOrderCnt);
        realm.insert(member);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Stores the parent member's id, icon and name on the current member. Does nothing to the data
     * when no member is flagged as current.
     */
    public void updateTopMember(TopMember topMember) {
        Realm realm = openRealm();
        Member member = findMember(realm);
        if (null != member) {
            realm.beginTransaction();
            member.realmSet$topMemberId(topMember.memberId);
            member.realmSet$topMemberIcon(topMember.icon);
            member.realmSet$topMemberName(topMember.iconName);
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Overwrites only nickname, QQ and gender, so every other profile field keeps its stored
     * value.
     */
    public void updateBaseInfo(UpdateBaseInfo baseInfo) {
        Realm realm = openRealm();
        Member member = findMember(realm);
        if (null != member) {
            realm.beginTransaction();
            member.realmSet$nickName(baseInfo.getNickName());
            member.realmSet$qq(baseInfo.getQq());
            member.realmSet$male(baseInfo.getGender());
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Sets updateReal to 0 together with the real-name fields. getUser reports 1 only when the
     * field is null, so after this call it returns 0.
     */
    public void updateRealInfo(RealInfo realInfo) {
        Realm realm = openRealm();
        Member member = findMember(realm);
        if (null != member) {
            realm.beginTransaction();
            member.realmSet$updateReal(0);
            member.realmSet$trueName(realInfo.getTrueName());
            member.realmSet$idCard(realInfo.getIdCard());
            member.realmSet$wechat(realInfo.getWechat());
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Makes user the current member in a single transaction. For example, with member A current,
     * saving B clears A's flag and sets B's flag, so findMember then returns B.
     */
    public void saveUser(User user) {
        Realm realm = openRealm();
        Member _member = findMember(realm);
        realm.beginTransaction();
        // The old flag is cleared before the new one is set, so once the commit completes only one
        // row carries lastestMember.
        if (_member != null) {
            _member.realmSet$lastestMember(false);
        }
        // Reuses the row with the same id, so logging in again updates that member instead of
        // adding a second row. Otherwise a new unmanaged Member starts with just the id.
        Member member = realm.where(Member.class).equalTo("id", user.id).findFirst();
        if (member == null) {
            member = new Member();
            member.realmSet$id(user.id);
        }
        member.realmSet$lastestMember(true);
        // An empty token leaves both the stored token and the in-memory session as they were, so a
        // profile refresh without a token keeps the user signed in.
        if (!TextUtils.isEmpty(user.token)) {
            member.realmSet$token(user.token);
            this.token = user.token;
            this.memberId = user.id;
        }
        member.realmSet$sortIndex(user.sortIndex);
        member.realmSet$nickName(user.nickName);
        member.realmSet$trueName(user.trueName);
        member.realmSet$idCard(user.idCard);
        member.realmSet$male(user.male);
        member.realmSet$head(user.head);
        member.realmSet$wechat(user.wechat);
        member.realmSet$qq(user.qq);
        member.realmSet$phone(user.phone);
        member.realmSet$email(user.email);
        member.realmSet$credit(user.credit);
        member.realmSet$levelIndex(user.levelIndex);
        member.realmSet$levelId(user.levelId);
        member.realmSet$levelName(user.levelName);
        member.realmSet$nextCredit(user.nextCredit);
        member.realmSet$nextLevelName(user.nextLevelName);
        member.realmSet$unionId(user.unionId);
        member.realmSet$rank(user.rank);
        member.realmSet$updateReal(user.updateReal);
        member.realmSet$quota(user.quota);
        member.realmSet$upgradeLevelText(user.upgradeLevelText);

        member.realmSet$topMemberId(user.topMemberId);
        member.realmSet$activateStatus(user.activateStatus);
        member.realmSet$notDealerLevelName(user.notDealerLevelName);

        // Credit and balance totals are written only when creditStat is present; without it the
        // earlier stored totals remain.
        if (user.creditStat != null) {
            member.realmSet$totalCredit(user.creditStat.totalCredit);
            member.realmSet$totalVMoney(user.creditStat.totalVMoney);
            member.realmSet$availableVMoney(user.creditStat.availableVMoney);
            member.realmSet$freezeVMoney(user.creditStat.freezeVMoney);
            member.realmSet$usedVMoney(user.creditStat.usedVMoney);
        }
        // insert writes the member in the same transaction that cleared the previous flag, so the
        // switch of current user commits as one unit.
        realm.insert(member);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Blanks only the stored unionId and leaves the session untouched.
     */
    public void clearUnionId() {
        Realm realm = openRealm();
        Member member = findMember(realm);
        if (null != member) {
            realm.beginTransaction();
            member.realmSet$unionId("");
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Blanks the stored token and both in-memory fields. The member row stays flagged as current,
     * so getUser still returns its profile, with an empty token. When no current member exists,
     * the in-memory fields are left as they are.
     */
    public void clearSession() {
        Realm realm = openRealm();
        Member member = findMember(realm);
        if (null != member) {
            realm.beginTransaction();
            member.realmSet$token("");
            this.token = "";
            this.memberId = "";
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Returns null when there is no current member; otherwise each null counter comes back as 0.
     */
    public BuyerOrderStatics getBuyerStatics() {
        Realm realm = openRealm();
        Member member = findMember(realm);
        BuyerOrderStatics ret = null;
        if (null != member) {
            ret = new BuyerOrderStatics();
            ret.monthlyOrderMoney = member.realmGet$monthlyOrderMoney() == null ? 0 : member.realmGet$monthlyOrderMoney();
            ret.buyerWaitCheckOrderCnt = member.realmGet$buyerWaitingOrderCount() == null ? 0 : member.realmGet$buyerWaitingOrderCount();
            ret.buyerWaitPayOrderCnt = member.realmGet$buyerWaitingPayOrderCount() == null ? 0 : member.realmGet$buyerWaitingPayOrderCount();
            ret.buyerWaitShipOrderCnt = member.realmGet$buyerShopOrderCount() == null ? 0 : member.realmGet$buyerShopOrderCount();
            ret.buyerHasShipOrderCnt = member.realmGet$buyerShipOrderCount() == null ? 0 : member.realmGet$buyerShipOrderCount();
            ret.buyerHasReceivedOrderCnt = member.realmGet$buyerClosedOrderCount() == null ? 0 : member.realmGet$buyerClosedOrderCount();
        }

        realm.close();

        return ret;
    }

    /**
     * Returns null when there is no current member; null counters read as 0, as in
     * getBuyerStatics.
     */
    public SellerOrderStatics getSellerStatics() {
        Realm realm = openRealm();
        Member member = findMember(realm);
        SellerOrderStatics ret = null;
        if (null != member) {
            ret = new SellerOrderStatics();
            ret.monthlySaleMoney = member.realmGet$monthlySaleMoney() == null ? 0 : member.realmGet$monthlySaleMoney();
            ret.sellerWaitCheckOrderCnt = member.realmGet$sellerWaitingOrderCount() == null ? 0 : member.realmGet$sellerWaitingOrderCount();
            ret.sellerWaitPayOrderCnt = member.realmGet$sellerWaitingPayOrderCount() == null ? 0 : member.realmGet$sellerWaitingPayOrderCount();
            ret.sellerWaitShipOrderCnt = member.realmGet$sellerShopOrderCount() == null ? 0 : member.realmGet$sellerShopOrderCount();
            ret.sellerHasShipOrderCnt = member.realmGet$sellerShipOrderCount() == null ? 0 : member.realmGet$sellerShipOrderCount();
            ret.sellerHasReceivedOrderCnt = member.realmGet$sellerClosedOrderCount() == null ? 0 : member.realmGet$sellerClosedOrderCount();
        }

        realm.close();

        return ret;
    }

    /**
     * Flattens the current member into a User, turning null strings into "" and null numbers into
     * 0. creditStat is always filled when a member exists, even if no totals were ever saved.
     */
    public User getUser() {
        Realm realm = openRealm();
        Member member = findMember(realm);
        User ret = null;
        if (null != member) {
            ret = new User();
            ret.token = member.realmGet$token() == null ? "" : member.realmGet$token();
            ret.sortIndex = member.realmGet$sortIndex() == null ? 0 : member.realmGet$sortIndex();
            ret.id = member.realmGet$id() == null ? "" : member.realmGet$id();
            ret.topMemberId = member.realmGet$topMemberId() == null ? "" : member.realmGet$topMemberId();
            ret.topMemberIcon = member.realmGet$topMemberIcon() == null ? "" : member.realmGet$topMemberIcon();
            ret.topMemberName = member.realmGet$topMemberName() == null ? "" : member.realmGet$topMemberName();
            ret.nickName = member.realmGet$nickName() == null ? "" : member.realmGet$nickName();
            ret.trueName = member.realmGet$trueName() == null ? "" : member.realmGet$trueName();
            ret.idCard = member.realmGet$idCard() == null ? "" : member.realmGet$idCard();
            ret.male = member.realmGet$male() == null ? 0 : member.realmGet$male();
            ret.head = member.realmGet$head() == null ? "" : member.realmGet$head();
            ret.wechat = member.realmGet$wechat() == null ? "" : member.realmGet$wechat();
            ret.qq = member.realmGet$qq() == null ? "" : member.realmGet$qq();
            ret.phone = member.realmGet$phone() == null ? "" : member.realmGet$phone();
            ret.email = member.realmGet$email() == null ? "" : member.realmGet$email();
            ret.credit = member.realmGet$credit() == null ? 0 : member.realmGet$credit();
            ret.quota = member.realmGet$quota() == null ? 0 : member.realmGet$quota();
            ret.levelIndex = member.realmGet$levelIndex() == null ? 0 : member.realmGet$levelIndex();
            ret.levelId = member.realmGet$levelId() == null ? "" : member.realmGet$levelId();
            ret.levelName = member.realmGet$levelName() == null ? "" : member.realmGet$levelName();
            ret.notDealerLevelName = member.realmGet$notDealerLevelName() == null ? "" : member.realmGet$notDealerLevelName();
            ret.nextCredit = member.realmGet$nextCredit() == null ? 0 : member.realmGet$nextCredit();
            ret.nextLevelName = member.realmGet$nextLevelName() == null ? "" : member.realmGet$nextLevelName();
            ret.unionId = member.realmGet$unionId() == null ? "" : member.realmGet$unionId();
            ret.rank = member.realmGet$rank() == null ? 0 : member.realmGet$rank();
            // This is the only field whose null default is 1 instead of 0; updateRealInfo is what
            // writes 0.
            ret.updateReal = member.realmGet$updateReal() == null ? 1 : member.realmGet$updateReal();
            ret.activateStatus = member.realmGet$activateStatus() == null ? 0 : member.realmGet$activateStatus();
            ret.upgradeLevelText = member.realmGet$upgradeLevelText() == null ? "" : member.realmGet$upgradeLevelText();

            ret.creditStat = new User.CreditStat();
            ret.creditStat.totalCredit = member.realmGet$totalCredit() == null ? 0 : member.realmGet$totalCredit();
            ret.creditStat.totalVMoney = member.realmGet$totalVMoney() == null ? 0 : member.realmGet$totalVMoney();
            ret.creditStat.availableVMoney = member.realmGet$availableVMoney() == null ? 0 : member.realmGet$availableVMoney();
            ret.creditStat.freezeVMoney = member.realmGet$freezeVMoney() == null ? 0 : member.realmGet$freezeVMoney();
            ret.creditStat.usedVMoney = member.realmGet$usedVMoney() == null ? 0 : member.realmGet$usedVMoney();
        }
        realm.close();

        return ret;
    }

    /**
     * ----------------Realm面向商城实体类操作------------------
     */
    private ShopCartProduct findCartProduct(Realm realm, String id) {
        // An empty or null id returns null without querying. Matching also on the current memberId
        // hides cart rows that belong to other members stored in the same file.
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        return realm.where(ShopCartProduct.class).equalTo("id", id).equalTo("memberId", getMemberId()).findFirst();
    }

    /**
     * Looks up a gift row the same way findCartProduct looks up a product row: an empty id gives
     * null, and matches are limited to the current member.
     */
    private ShopCartFree findCartFree(Realm realm, String productId) {
        if (TextUtils.isEmpty(productId)) {
            return null;
        }

        return realm.where(ShopCartFree.class).equalTo("id", productId).equalTo("memberId", getMemberId()).findFirst();
    }

    /**
     * Converts the current member's stored rows for categoryId into plain Product objects. Returns
     * an empty list when nothing matches.
     */
    public List<Product> getMBProductsByCategory(String categoryId) {
        List<Product> products = new ArrayList<>();
        Realm realm = openRealm();

        RealmResults<MBProduct> productList = queryMBProducts(categoryId);

        if (null != productList && productList.size() > 0) {
            for (MBProduct entity : productList) {
                Product product = new Product();

                product.id = entity.realmGet$id();
                product.categoryId = entity.realmGet$categoryId();
                product.name = entity.realmGet$name();
                product.thumbImg = entity.realmGet$thumbImg();
                product.preShip = entity.realmGet$preShip();
                product.brand = entity.realmGet$brand();
                product.size = entity.realmGet$size();
                product.price = entity.realmGet$price();
                product.marketPrice = entity.realmGet$marketPrice();
                product.stock = entity.realmGet$stock();
                product.detail = entity.realmGet$detail();

                products.add(product);
            }
        }

        realm.close();
        return products;
    }

    /**
     * Deleting the old categories and copying the new ones share one transaction, so the swap
     * commits together. A null or empty list leaves the table empty.
     */
    public void replaceCategories(List<Category> categories) {
        Realm realm = openRealm();
        RealmResults<Category> dbCategories = getCategories();

        realm.beginTransaction();

        if (null != dbCategories && dbCategories.size() > 0) {
            dbCategories.deleteAllFromRealm();
        }

        if (null != categories && categories.size() > 0) {
            for (Category category : categories) {
                realm.copyToRealm(category);
            }
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Replaces only the rows for the current member and categoryId, leaving other categories
     * alone. Each new row is stamped with getMemberId(), which is the value queryMBProducts
     * filters on later.
     */
    public void replaceMBProducts(String categoryId, List<Product> products) {
        Realm realm = openRealm();
        RealmResults<MBProduct> dbProducts = queryMBProducts(categoryId);

        realm.beginTransaction();

        if (null != dbProducts && dbProducts.size() > 0) {
            dbProducts.deleteAllFromRealm();
        }

        if (null != products && products.size() > 0) {
            for (Product product : products) {
                MBProduct entity = realm.createObject(MBProduct.class);

                entity.realmSet$id(product.id);
                entity.realmSet$memberId(getMemberId());
                entity.realmSet$categoryId(product.categoryId);
                entity.realmSet$name(product.name);
                entity.realmSet$thumbImg(product.thumbImg);
                entity.realmSet$preShip(product.preShip);
                entity.realmSet$brand(product.brand);
                entity.realmSet$size(product.size);
                entity.realmSet$price(product.price);
                entity.realmSet$marketPrice(product.marketPrice);
                entity.realmSet$stock(product.stock);
                entity.realmSet$detail(product.detail);
                entity.realmSet$specValue(product.specValue);

                realm.copyToRealmOrUpdate(entity);
            }
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Matches both the current memberId and categoryId, so the same category can hold different
     * product lists for different members.
     */
    private RealmResults<MBProduct> queryMBProducts(String categoryId) {
        Realm realm = openRealm();

        RealmResults<MBProduct> productList = realm.where(MBProduct.class)
                .equalTo("memberId", getMemberId())
                .equalTo("categoryId", categoryId)
                .findAll();
        realm.close();

        return productList;
    }

    /**
     * Returns every stored category, because categories are not scoped to a member.
     */
    public RealmResults<Category> getCategories() {
        Realm realm = openRealm();
        RealmResults<Category> categoryList = realm.where(Category.class)
                .findAll();
        realm.close();

        return categoryList;
    }

    /**
     * The setter runs inside a write transaction because Realm rejects changes to managed objects
     * made outside one.
     */
    public void setCategoryChecked(Category category, boolean checked) {
        Realm realm = openRealm();
        realm.beginTransaction();
        category.realmSet$isChecked(checked);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Returns null when productId is empty or the current member has no such cart row.
     */
    public ShopCartProduct getCartProduct(String productId) {
        Realm realm = openRealm();
        ShopCartProduct shopCartProduct = findCartProduct(realm, productId);
        realm.close();
        return shopCartProduct;
    }

    /**
     * A product new to the cart enters checked with amount 1. Adding it again raises the amount by
     * one, up to 9999.
     */
    public ShopCartProduct addToCart(Product product) {
        Realm realm = openRealm();
        ShopCartProduct shopCartProduct = findCartProduct(realm, product.id);
        realm.beginTransaction();
        if (shopCartProduct == null) {
            // The primary-key value joins the product id and the member id, so each member can
            // hold its own row for the same product, while the id field stores the bare product id
            // used by findCartProduct.
            shopCartProduct = realm.createObject(ShopCartProduct.class, product.id + getMemberId());
            shopCartProduct.realmSet$checked(true);
            shopCartProduct.realmSet$memberId(getMemberId());
            shopCartProduct.realmSet$id(product.id);
            shopCartProduct.realmSet$name(product.name);
            shopCartProduct.realmSet$brand(product.brand);
            shopCartProduct.realmSet$thumbImg(product.thumbImg);
            shopCartProduct.realmSet$price(product.price);
            shopCartProduct.realmSet$size(product.size);
            shopCartProduct.realmSet$preShip(product.preShip);
            shopCartProduct.realmSet$detail(product.detail);
            shopCartProduct.realmSet$stock(product.stock);
            shopCartProduct.realmSet$marketPrice(product.marketPrice);
            shopCartProduct.realmSet$specValue(product.specValue);
            shopCartProduct.realmSet$amount(1);
            realm.copyToRealm(shopCartProduct);
        } else {
            // Worked example: an amount of 9998 becomes 9999. At 9999 the sum 10000 fails the
            // check and the amount stays at 9999.
            int value = shopCartProduct.realmGet$amount() + 1;
            if (value <= 9999) {
                shopCartProduct.realmSet$amount(value);
            }
        }
        realm.commitTransaction();
        realm.close();
        return shopCartProduct;
    }

    /**
     * Inserts or overwrites the gift row for free.productId. A new row always starts at amount 1
     * whatever free.amount holds; an existing row takes free.amount and the other incoming fields.
     */
    public ShopCartFree addOrUpdateFree(RespFreeInfo.FreeBean free) {
        Realm realm = openRealm();
        ShopCartFree shopCartFree = findCartFree(realm, free.productId);
        realm.beginTransaction();
        if (shopCartFree == null) {
            shopCartFree = realm.createObject(ShopCartFree.class, free.productId + getMemberId());
            shopCartFree.realmSet$checked(free.checked);
            shopCartFree.realmSet$memberId(getMemberId());
            shopCartFree.realmSet$id(free.productId);
            shopCartFree.realmSet$name(free.productName);
            shopCartFree.realmSet$thumbImg(free.thumbImg);
            shopCartFree.realmSet$price(free.price);
            shopCartFree.realmSet$amount(1);
            shopCartFree.realmSet$groupId(free.groupId);
            realm.copyToRealm(shopCartFree);
        } else {
            shopCartFree.realmSet$checked(free.checked);
            shopCartFree.realmSet$memberId(getMemberId());
            shopCartFree.realmSet$id(free.productId);
            shopCartFree.realmSet$name(free.productName);
            shopCartFree.realmSet$thumbImg(free.thumbImg);
            shopCartFree.realmSet$price(free.price);
            shopCartFree.realmSet$amount(free.amount);
            shopCartFree.realmSet$groupId(free.groupId);
        }
        realm.commitTransaction();
        realm.close();

        return shopCartFree;
    }

    /**
     * Lowers the amount by one but never below 1. At amount 1 the new value is 0, so no write
     * happens, and removing the row is left to removeCartProduct or updateAmount. Returns null
     * when the product is not in the cart.
     */
    public ShopCartProduct decrementCartProduct(Product product) {
        Realm realm = openRealm();
        ShopCartProduct dbProduct = findCartProduct(realm, product.id);
        if (dbProduct != null) {
            int amount = dbProduct.realmGet$amount();
            int value = amount - 1;
            if (value > 0) {
                realm.beginTransaction();
                dbProduct.realmSet$amount(value);
                realm.commitTransaction();
            }
        }
        realm.close();
        return dbProduct;
    }

    /**
     * Looks up the row again by its stored product id for the current member, and does nothing
     * when no row matches.
     */
    public void removeCartProduct(ShopCartProduct product) {
        Realm realm = openRealm();
        ShopCartProduct dbProduct = findCartProduct(realm, product.realmGet$id());
        if (dbProduct != null) {
            realm.beginTransaction();
            dbProduct.deleteFromRealm();
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * An empty id returns before any Realm is opened.
     */
    public void removeFreeFromCart(ShopCartFree free) {
        if (TextUtils.isEmpty(free.realmGet$id())) {
            return;
        }
        Realm realm = openRealm();

        ShopCartFree shopCartFree = realm.where(ShopCartFree.class)
                .equalTo("id", free.realmGet$id())
                .equalTo("memberId", getMemberId())
                .findFirst();
        if (shopCartFree != null) {
            realm.beginTransaction();
            shopCartFree.deleteFromRealm();
            realm.commitTransaction();
        }

        realm.close();
    }

    /**
     * Skips the write when the stored checked state already equals the incoming one.
     */
    public void updateCheckedState(ShopCartProduct product) {
        Realm realm = openRealm();
        ShopCartProduct shopCartProduct = findCartProduct(realm, product.realmGet$id());
        if (shopCartProduct.realmGet$checked() == product.realmGet$checked()) {
            realm.close();
            return;
        }
        realm.beginTransaction();
        shopCartProduct.realmSet$checked(product.realmGet$checked());
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Stores zero and negative prices as 0; for example, -5 is saved as 0 and 12.5 is saved
     * unchanged.
     */
    public void updatePrice(ShopCartProduct product, double newPrice) {
        Realm realm = openRealm();
        ShopCartProduct shopCartProduct = findCartProduct(realm, product.realmGet$id());

        realm.beginTransaction();

        shopCartProduct.realmSet$price(newPrice <= 0 ? 0 : newPrice);

        realm.commitTransaction();
        realm.close();
    }

    /**
     * A value of zero or below deletes the row, and a positive value replaces the amount. For
     * example, 0 removes the product and 3 sets the amount to 3.
     */
    public void updateAmount(ShopCartProduct product, int value) {
        Realm realm = openRealm();
        ShopCartProduct shopCartProduct = findCartProduct(realm, product.realmGet$id());

        realm.beginTransaction();

        if (value <= 0) {
            shopCartProduct.deleteFromRealm();
        } else {
            shopCartProduct.realmSet$amount(value);
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Applies the same rule to gift rows found by free.productId: zero or below deletes the row,
     * and a positive value replaces the amount.
     */
    public void updateFreeAmount(RespFreeInfo.FreeBean free, int value) {
        Realm realm = openRealm();
        ShopCartFree shopCartFree = findCartFree(realm, free.productId);

        realm.beginTransaction();

        if (value <= 0) {
            shopCartFree.deleteFromRealm();
        } else {
            shopCartFree.realmSet$amount(value);
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * 计算购物车商品数量总和
     */
    public int getCartAmountTotal() {
        // Realm's sum over the member's cart rows gives 0 when there are none. For example, rows
        // with amounts 2 and 3 give 5.
        Realm realm = openRealm();
        Number sum = realm.where(ShopCartProduct.class).equalTo("memberId", getMemberId()).findAll().sum("amount");
        realm.close();
        return sum.intValue();
    }

    public List<ShopCartProduct> getCartProducts() {
        List<ShopCartProduct> list;
        Realm realm = openRealm();
        // copyFromRealm returns detached copies, so the list can still be read after the Realm is
        // closed.
        list = realm.copyFromRealm(realm.where(ShopCartProduct.class).equalTo("memberId", getMemberId()).findAll());
        realm.close();
        if (list != null) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Deletes all of the current member's gift rows in one transaction.
     */
    public void clearFreeCart() {
        Realm realm = openRealm();
        RealmResults<ShopCartFree> shopCartFrees = realm.where(ShopCartFree.class).equalTo("memberId", getMemberId()).findAll();
        if (shopCartFrees != null && shopCartFrees.size() > 0) {
            realm.beginTransaction();
            for (ShopCartFree free : shopCartFrees) {
                free.deleteFromRealm();
            }
            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * Deletes only the current member's gift rows in groupId, leaving other groups in place.
     */
    public void clearFreeGroup(int groupId) {
        Realm realm = openRealm();
        RealmResults<ShopCartFree> shopCartFrees = realm.where(ShopCartFree.class).equalTo("memberId", getMemberId()).equalTo("groupId", Integer.valueOf(groupId)).findAll();
        if (shopCartFrees != null && shopCartFrees.size() > 0) {
            realm.beginTransaction();
            for (ShopCartFree free : shopCartFrees) {
                free.deleteFromRealm();
            }
            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * Adds up the gift amounts in one group of the current member; an empty group gives 0.
     */
    public int getFreeAmountByGroup(int groupId) {
        Realm realm = openRealm();
        Number number = realm.where(ShopCartFree.class).equalTo("memberId", getMemberId()).equalTo("groupId", Integer.valueOf(groupId)).findAll().sum("amount");
        realm.close();
        return number.intValue();
    }

    /**
     * Returns detached copies of the group's gift rows, or a new empty list when there are none.
     */
    public List<ShopCartFree> getFreeCartByGroup(int groupId) {
        Realm realm = openRealm();
        List<ShopCartFree> res =
                realm.copyFromRealm(realm.where(ShopCartFree.class).equalTo("memberId", getMemberId()).equalTo("groupId", Integer.valueOf(groupId)).findAll());
        realm.close();
        if (res != null && res.size() > 0) {
            return res;
        }
        return new ArrayList<>();
    }

    /**
     * Returns detached copies of all of the current member's gift rows.
     */
    public List<ShopCartFree> getFreeCartItems() {
        Realm realm = openRealm();
        List<ShopCartFree> shopCarts = realm.copyFromRealm(realm.where(ShopCartFree.class).equalTo("memberId", getMemberId()).findAll());
        realm.close();
        if (shopCarts != null) {
            return shopCarts;
        }

        return new ArrayList<>();
    }

    /**
     * Collects distinct group ids in the order they first appear; rows in groups 3, 1, 3 give [3,
     * 1]. contains compares boxed values with equals, so repeated ids are caught.
     */
    public List<Integer> getFreeGroupIds() {
        List<Integer> res = new ArrayList<>();
        List<ShopCartFree> data = getFreeCartItems();
        for (ShopCartFree free : data) {
            if (!res.contains(free.realmGet$groupId())) {
                res.add(free.realmGet$groupId());
            }
        }
        return res;
    }

    /**
     * Returns null for an empty productId or when the current member has no matching gift row.
     */
    public ShopCartFree getFreeByProductId(String productId) {
        Realm realm = openRealm();
        ShopCartFree shopCartFree = findCartFree(realm, productId);
        realm.close();

        return shopCartFree;
    }

}
