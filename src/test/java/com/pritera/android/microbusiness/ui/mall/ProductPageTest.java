/*
 * Tests the product screen against a seeded catalogue. Before each test a member signs in, and the
 * server gets two products plus recommendations, comments, a question, courses, posters and videos
 * for product 7. The course player service is made bindable, and a bare activity is built to start
 * screens from. The first test checks the detail page's text, the cart amount buttons and the
 * three other pages; the second checks that a product without comments offers to write one.
 */
package com.pritera.android.microbusiness.ui.mall;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.ui.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.next;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The product screen: its detail page (price, stock, cart amount, comments, questions, recommendations) and its
 * courses, posters and videos pages.
 */
@RunWith(BackendTestRunner.class)
public class ProductPageTest {

    private final BackendServer server = BackendTestRunner.server();
    private Activity from;

    @Before
    public void seed() {
        // The empty extra leaves the member with only the default fields.
        Catalogue.signIn(server, "");
        server.seed("napi/product", null, "[{\"id\":\"7\",\"name\":\"玫瑰精油\",\"price\":99,\"marketPrice\":129,\"stock\":10,"
                + "\"brand\":\"花园\",\"size\":\"30ml\",\"detail\":\"<p>detail</p>\",\"bannelImgs\":[\"http://img/7a.png\",\"http://img/7b.png\"]},"
                + "{\"id\":\"8\",\"name\":\"薰衣草精油\",\"price\":88,\"stock\":0}]");
        server.seed("napi/productRecommend", null, "[{\"productId\":\"7\",\"recommendProductId\":\"8\",\"recommendProductName\":\"薰衣草精油\",\"recommendProductMoney\":88},"
                + "{\"productId\":\"7\",\"recommendProductId\":\"9\",\"recommendProductName\":\"茶树精油\",\"recommendProductMoney\":66}]");
        server.seed("cms/comment", null, "[{\"tid\":\"7\",\"uid\":\"900\",\"userName\":\"Bob\",\"content\":\"味道很好闻\"},"
                + "{\"tid\":\"7\",\"uid\":\"901\",\"userName\":\"Cat\",\"content\":\"包装精美\"}]");
        server.seed("cms/productQuestion", null, "[{\"id\":\"31\",\"productId\":\"7\",\"content\":\"适合敏感肌吗\"}]");
        server.seed("cms/productCourse", null, "[{\"productId\":\"7\",\"articleId\":51,\"title\":\"精油的用法\",\"resourceTime\":120},"
                + "{\"productId\":\"7\",\"articleId\":52,\"title\":\"精油的保存\",\"resourceTime\":60}]");
        server.seed("cms/productPoster", null, "[{\"productId\":\"7\",\"articleId\":61,\"title\":\"玫瑰海报\"},"
                + "{\"productId\":\"7\",\"articleId\":62,\"title\":\"节日海报\"}]");
        server.seed("cms/productVideo", null, "[{\"productId\":\"7\",\"articleId\":71,\"title\":\"开箱视频\"},"
                + "{\"productId\":\"7\",\"articleId\":72,\"title\":\"使用视频\"}]");
        // Registered before any product screen starts, so a bind to the player service gets this
        // instance.
        Catalogue.playService();
        // A plain activity to call ProductActivity.start from; next then takes the intent it
        // started.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void productPageShowsTheProductAndItsPages() {
        ProductActivity.start(from, "玫瑰精油", "7");
        ProductActivity product = next(from, ProductActivity.class);
        shown(product, "¥99");
        shown(product, "库存：10");
        shown(product, "品牌 : 花园");
        // The count matches the two comments seeded for product 7.
        shown(product, "商品评价(2）");
        shown(product, "包装精美");
        shown(product, "适合敏感肌吗");
        shown(product, "茶树精油");

        // Two taps put two units in the local cart, so the total shows 2 × 99 = ¥198. Two
        // decreases then remove the cart entry, and getCartProduct answers null.
        tap(product.findViewById(R.id.imgIncreaseNum));
        tap(product.findViewById(R.id.imgIncreaseNum));
        assertEquals(2, (int) DataManager.getInstance().getLocalData().getCartProduct("7").realmGet$amount());
        shown(product, "¥198");
        tap(product.findViewById(R.id.imgDecreaseNum));
        tap(product.findViewById(R.id.imgDecreaseNum));
        assertNull(DataManager.getInstance().getLocalData().getCartProduct("7"));

        // Pages 1, 2 and 3 hold courses, posters and videos; each is checked by the second title
        // seeded for it.
        ViewPager pages = product.findViewById(R.id.viewPager);
        pages.setCurrentItem(1);
        shown(product, "精油的保存");
        pages.setCurrentItem(2);
        shown(product, "节日海报");
        pages.setCurrentItem(3);
        shown(product, "使用视频");
    }

    @Test
    public void aProductWithoutCommentsOffersToWriteOne() {
        // Product 8 has no seeded comments, so the count reads 0 and the write-a-comment link
        // shows.
        ProductActivity.start(from, "薰衣草精油", "8");
        ProductActivity product = next(from, ProductActivity.class);
        shown(product, "商品评价(0）");
        tap(shown(product, "发表评价"));
        next(product, CommentProductActivity.class);
        // settle lets the comment screen finish starting before the test ends.
        Screens.settle(50);
    }
}
