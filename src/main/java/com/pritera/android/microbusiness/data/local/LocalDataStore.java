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

import io.realm.l;
import io.realm.o;
import io.realm.w;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类有两个子模块，一个是全局属性 , 一个是用户持久化数据
 * 1，该类不需要Bind Activity/Fragment即可使用
 * 2，不允许保存实体类在全局属性中
 * 3，内存删除、系统重启后全局属性都消失
 */
public class LocalDataStore {

    private static LocalDataStore instance;

    private static o realmConfig;
    /**
     * 全局属性，不属于实体属性
     */
    public String token = "";
    public String memberId = "";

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
        for (byte i = 0; i < 64; i++) {
            keyBuffer[i] = i;
        }
        realmConfig = new o.a()
                .a("sibu.realm")
                .a(9L)
                .a(keyBuffer)
                .a(new NoOpRealmMigration())
                .a()
                .c();
    }

    public static o getRealmConfig() {
        return realmConfig;
    }

    public l openRealm() {
        return l.b(realmConfig);
    }

    public void loadTokenAsync(l.a.b successCallback, l.a.a errorCallback) {
        openRealm().a(new l.a() {
            @Override
            public void a(l realm) {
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

    public String getMemberId() {
        return this.memberId;
    }

    /**
     * ----------------Realm面向用户的实体类操作------------------
     */
    public Member findMember(l realm) {
        return realm.b(Member.class).a("lastestMember", Boolean.valueOf(true)).b();
    }

    public void saveBuyerStatics(BuyerOrderStatics statics) {
        l realm = openRealm();
        Member member = findMember(realm);
        realm.b();
        member.realmSet$monthlyOrderMoney(statics.monthlyOrderMoney);
        member.realmSet$buyerWaitingOrderCount(statics.buyerWaitCheckOrderCnt);
        member.realmSet$buyerWaitingPayOrderCount(statics.buyerWaitPayOrderCnt);
        member.realmSet$buyerShopOrderCount(statics.buyerWaitShipOrderCnt);
        member.realmSet$buyerShipOrderCount(statics.buyerHasShipOrderCnt);
        member.realmSet$buyerClosedOrderCount(statics.buyerHasReceivedOrderCnt);
        realm.c(member);
        realm.c();
        realm.close();
    }

    public void saveSellerStatics(SellerOrderStatics statics) {
        l realm = openRealm();
        Member member = findMember(realm);
        realm.b();
        member.realmSet$monthlyOrderMoney(statics.monthlySaleMoney);
        member.realmSet$sellerWaitingOrderCount(statics.sellerWaitCheckOrderCnt);
        member.realmSet$sellerWaitingPayOrderCount(statics.sellerWaitPayOrderCnt);
        member.realmSet$sellerShopOrderCount(statics.sellerWaitShipOrderCnt);
        member.realmSet$sellerShipOrderCount(statics.sellerHasShipOrderCnt);
        member.realmSet$sellerClosedOrderCount(statics.sellerHasReceivedOrderCnt);
        realm.c(member);
        realm.c();
        realm.close();
    }

    public void updateTopMember(TopMember topMember) {
        l realm = openRealm();
        Member member = findMember(realm);
        if (null != member) {
            realm.b();
            member.realmSet$topMemberId(topMember.memberId);
            member.realmSet$topMemberIcon(topMember.icon);
            member.realmSet$topMemberName(topMember.iconName);
            realm.c();
        }
        realm.close();
    }

    public void updateBaseInfo(UpdateBaseInfo baseInfo) {
        l realm = openRealm();
        Member member = findMember(realm);
        if (null != member) {
            realm.b();
            member.realmSet$nickName(baseInfo.getNickName());
            member.realmSet$qq(baseInfo.getQq());
            member.realmSet$male(baseInfo.getGender());
            realm.c();
        }
        realm.close();
    }

    public void updateRealInfo(RealInfo realInfo) {
        l realm = openRealm();
        Member member = findMember(realm);
        if (null != member) {
            realm.b();
            member.realmSet$updateReal(0);
            member.realmSet$trueName(realInfo.getTrueName());
            member.realmSet$idCard(realInfo.getIdCard());
            member.realmSet$wechat(realInfo.getWechat());
            realm.c();
        }
        realm.close();
    }

    public void saveUser(User user) {
        l realm = openRealm();
        Member _member = findMember(realm);
        realm.b();
        if (_member != null) {
            _member.realmSet$lastestMember(false);
        }
        Member member = realm.b(Member.class).a("id", user.id).b();
        if (member == null) {
            member = new Member();
            member.realmSet$id(user.id);
        }
        member.realmSet$lastestMember(true);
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

        if (user.creditStat != null) {
            member.realmSet$totalCredit(user.creditStat.totalCredit);
            member.realmSet$totalVMoney(user.creditStat.totalVMoney);
            member.realmSet$availableVMoney(user.creditStat.availableVMoney);
            member.realmSet$freezeVMoney(user.creditStat.freezeVMoney);
            member.realmSet$usedVMoney(user.creditStat.usedVMoney);
        }
        realm.c(member);
        realm.c();
        realm.close();
    }

    public void clearUnionId() {
        l realm = openRealm();
        Member member = findMember(realm);
        if (null != member) {
            realm.b();
            member.realmSet$unionId("");
            realm.c();
        }
        realm.close();
    }

    public void clearSession() {
        l realm = openRealm();
        Member member = findMember(realm);
        if (null != member) {
            realm.b();
            member.realmSet$token("");
            this.token = "";
            this.memberId = "";
            realm.c();
        }
        realm.close();
    }

    public BuyerOrderStatics getBuyerStatics() {
        l realm = openRealm();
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

    public SellerOrderStatics getSellerStatics() {
        l realm = openRealm();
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

    public User getUser() {
        l realm = openRealm();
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
    private ShopCartProduct findCartProduct(l realm, String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        return realm.b(ShopCartProduct.class).a("id", id).a("memberId", getMemberId()).b();
    }

    private ShopCartFree findCartFree(l realm, String productId) {
        if (TextUtils.isEmpty(productId)) {
            return null;
        }

        return realm.b(ShopCartFree.class).a("id", productId).a("memberId", getMemberId()).b();
    }

    public List<Product> getMBProductsByCategory(String categoryId) {
        List<Product> products = new ArrayList<>();

        w<MBProduct> productList = queryMBProducts(categoryId);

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

        return products;
    }

    public void replaceCategories(List<Category> categories) {
        l realm = openRealm();
        w<Category> dbCategories = getCategories();

        realm.b();

        if (null != dbCategories && dbCategories.size() > 0) {
            dbCategories.a();
        }

        if (null != categories && categories.size() > 0) {
            for (Category category : categories) {
                realm.a(category);
            }
        }

        realm.c();
        realm.close();
    }

    public void replaceMBProducts(String categoryId, List<Product> products) {
        l realm = openRealm();
        w<MBProduct> dbProducts = queryMBProducts(categoryId);

        realm.b();

        if (null != dbProducts && dbProducts.size() > 0) {
            dbProducts.a();
        }

        if (null != products && products.size() > 0) {
            for (Product product : products) {
                MBProduct entity = realm.a(MBProduct.class);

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

                realm.b(entity);
            }
        }

        realm.c();
        realm.close();
    }

    private w<MBProduct> queryMBProducts(String categoryId) {
        l realm = openRealm();

        w<MBProduct> productList = realm.b(MBProduct.class)
                .a("memberId", getMemberId())
                .a("categoryId", categoryId)
                .a();
        realm.close();

        return productList;
    }

    public w<Category> getCategories() {
        l realm = openRealm();
        w<Category> categoryList = realm.b(Category.class)
                .a();
        realm.close();

        return categoryList;
    }

    public void setCategoryChecked(Category category, boolean checked) {
        l realm = openRealm();
        realm.b();
        category.realmSet$isChecked(checked);
        realm.c();
        realm.close();
    }

    public ShopCartProduct getCartProduct(String productId) {
        l realm = openRealm();
        ShopCartProduct shopCartProduct = findCartProduct(realm, productId);
        realm.close();
        return shopCartProduct;
    }

    public ShopCartProduct addToCart(Product product) {
        l realm = openRealm();
        ShopCartProduct shopCartProduct = findCartProduct(realm, product.id);
        realm.b();
        if (shopCartProduct == null) {
            shopCartProduct = realm.a(ShopCartProduct.class, product.id + getMemberId());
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
            realm.a(shopCartProduct);
        } else {
            int value = shopCartProduct.realmGet$amount() + 1;
            if (value <= 9999) {
                shopCartProduct.realmSet$amount(value);
            }
        }
        realm.c();
        realm.close();
        return shopCartProduct;
    }

    public ShopCartFree addOrUpdateFree(RespFreeInfo.FreeBean free) {
        l realm = openRealm();
        ShopCartFree shopCartFree = findCartFree(realm, free.productId);
        realm.b();
        if (shopCartFree == null) {
            shopCartFree = realm.a(ShopCartFree.class, free.productId + getMemberId());
            shopCartFree.realmSet$checked(free.checked);
            shopCartFree.realmSet$memberId(getMemberId());
            shopCartFree.realmSet$id(free.productId);
            shopCartFree.realmSet$name(free.productName);
            shopCartFree.realmSet$thumbImg(free.thumbImg);
            shopCartFree.realmSet$price(free.price);
            shopCartFree.realmSet$amount(1);
            shopCartFree.realmSet$groupId(free.groupId);
            realm.a(shopCartFree);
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
        realm.c();
        realm.close();

        return shopCartFree;
    }

    public ShopCartProduct decrementCartProduct(Product product) {
        l realm = openRealm();
        ShopCartProduct dbProduct = findCartProduct(realm, product.id);
        if (dbProduct != null) {
            int amount = dbProduct.realmGet$amount();
            int value = amount - 1;
            if (value > 0) {
                realm.b();
                dbProduct.realmSet$amount(value);
                realm.c();
            }
        }
        realm.close();
        return dbProduct;
    }

    public void removeCartProduct(ShopCartProduct product) {
        l realm = openRealm();
        ShopCartProduct dbProduct = findCartProduct(realm, product.realmGet$id());
        if (dbProduct != null) {
            realm.b();
            dbProduct.deleteFromRealm();
            realm.c();
        }
        realm.close();
    }

    public void removeFreeFromCart(ShopCartFree free) {
        l realm = openRealm();
        if (TextUtils.isEmpty(free.realmGet$id())) {
            return;
        }

        ShopCartFree shopCartFree = realm.b(ShopCartFree.class)
                .a("id", free.realmGet$id())
                .a("memberId", getMemberId())
                .b();
        if (shopCartFree != null) {
            realm.b();
            shopCartFree.deleteFromRealm();
            realm.c();
        }

        realm.close();
    }

    public void updateCheckedState(ShopCartProduct product) {
        l realm = openRealm();
        ShopCartProduct shopCartProduct = findCartProduct(realm, product.realmGet$id());
        if (shopCartProduct.realmGet$checked() == product.realmGet$checked()) return;
        realm.b();
        shopCartProduct.realmSet$checked(product.realmGet$checked());
        realm.c();
        realm.close();
    }

    public void updatePrice(ShopCartProduct product, double newPrice) {
        l realm = openRealm();
        ShopCartProduct shopCartProduct = findCartProduct(realm, product.realmGet$id());

        realm.b();

        shopCartProduct.realmSet$price(newPrice <= 0 ? 0 : newPrice);

        realm.c();
        realm.close();
    }

    public void updateAmount(ShopCartProduct product, int value) {
        l realm = openRealm();
        ShopCartProduct shopCartProduct = findCartProduct(realm, product.realmGet$id());

        realm.b();

        if (value <= 0) {
            shopCartProduct.deleteFromRealm();
        } else {
            shopCartProduct.realmSet$amount(value);
        }

        realm.c();
        realm.close();
    }

    public void updateFreeAmount(RespFreeInfo.FreeBean free, int value) {
        l realm = openRealm();
        ShopCartFree shopCartFree = findCartFree(realm, free.productId);

        realm.b();

        if (value <= 0) {
            shopCartFree.deleteFromRealm();
        } else {
            shopCartFree.realmSet$amount(value);
        }

        realm.c();
        realm.close();
    }

    /**
     * 计算购物车商品数量总和
     */
    public int getCartAmountTotal() {
        l realm = openRealm();
        Number sum = realm.b(ShopCartProduct.class).a("memberId", getMemberId()).a().a("amount");
        realm.close();
        return sum.intValue();
    }

    public List<ShopCartProduct> getCartProducts() {
        List<ShopCartProduct> list;
        l realm = openRealm();
        list = realm.a(realm.b(ShopCartProduct.class).a("memberId", getMemberId()).a());
        if (list != null) {
            return list;
        }
        realm.close();
        return new ArrayList<>();
    }

    public void clearFreeCart() {
        l realm = openRealm();
        w<ShopCartFree> shopCartFrees = realm.b(ShopCartFree.class).a("memberId", getMemberId()).a();
        if (shopCartFrees != null && shopCartFrees.size() > 0) {
            realm.b();
            for (ShopCartFree free : shopCartFrees) {
                free.deleteFromRealm();
            }
            realm.c();
            realm.close();
        }
    }

    public void clearFreeGroup(int groupId) {
        l realm = openRealm();
        w<ShopCartFree> shopCartFrees = realm.b(ShopCartFree.class).a("memberId", getMemberId()).a("groupId", Integer.valueOf(groupId)).a();
        if (shopCartFrees != null && shopCartFrees.size() > 0) {
            realm.b();
            for (ShopCartFree free : shopCartFrees) {
                free.deleteFromRealm();
            }
            realm.c();
            realm.close();
        }
    }

    public int getFreeAmountByGroup(int groupId) {
        l realm = openRealm();
        Number number = realm.b(ShopCartFree.class).a("memberId", getMemberId()).a("groupId", Integer.valueOf(groupId)).a().a("amount");
        realm.close();
        return number.intValue();
    }

    public List<ShopCartFree> getFreeCartByGroup(int groupId) {
        l realm = openRealm();
        List<ShopCartFree> res =
                realm.a(realm.b(ShopCartFree.class).a("memberId", getMemberId()).a("groupId", Integer.valueOf(groupId)).a());
        if (res != null && res.size() > 0) {
            return res;
        }
        realm.close();
        return new ArrayList<>();
    }

    public List<ShopCartFree> getFreeCartItems() {
        l realm = openRealm();
        List<ShopCartFree> shopCarts = realm.a(realm.b(ShopCartFree.class).a("memberId", getMemberId()).a());
        if (shopCarts != null) {
            return shopCarts;
        }
        realm.close();

        return new ArrayList<>();
    }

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

    public ShopCartFree getFreeByProductId(String productId) {
        l realm = openRealm();
        ShopCartFree shopCartFree = findCartFree(realm, productId);
        realm.close();

        return shopCartFree;
    }

}
