/*
 * Robolectric tests of the brand story list and a brand's page against a seeded backend. The first
 * test seeds two stories with their products and the catalogue. It opens the list, taps a product
 * row to start BrandInfoActivity, and checks the page and the local cart. The second test seeds no
 * stories and expects the empty-list text.
 */
package com.pritera.android.microbusiness.ui.home;

import android.view.View;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.mall.Catalogue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.next;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.shown;
import static org.junit.Assert.assertEquals;

/**
 * Brand stories: the list of brands with their products, and a brand's page with its products to put in the cart.
 */
@RunWith(BackendTestRunner.class)
public class BrandTest {

    private final BackendServer server = BackendTestRunner.server();

    @Test
    public void aBrandStoryLeadsToTheBrandsProducts() {
        // Signs in with no extra user fields.
        Catalogue.signIn(server, "");
        // The two stories each list their own products: 花园 lists 7 and 8, 海洋 lists 9; the brand
        // page must show only 花园's products.
        server.seed("napi/brandStory", null, "[{\"name\":\"花园\",\"summary\":\"来自山谷的花园\",\"actionParams\":\"3\",\"actionParams2\":\"30\","
                + "\"productList\":[{\"productId\":\"7\",\"name\":\"玫瑰精油\",\"brand\":\"花园\"},{\"productId\":\"8\",\"name\":\"薰衣草精油\",\"brand\":\"花园\"}]},"
                + "{\"name\":\"海洋\",\"actionParams\":\"4\",\"productList\":[{\"productId\":\"9\",\"name\":\"海藻面膜\",\"brand\":\"海洋\"}]}]");
        // Catalogue entries with price and stock for the same three product ids.
        server.seed("napi/product", null, "[{\"id\":\"7\",\"categoryId\":\"3\",\"name\":\"玫瑰精油\",\"price\":99,\"stock\":10},"
                + "{\"id\":\"8\",\"categoryId\":\"3\",\"name\":\"薰衣草精油\",\"price\":88,\"stock\":3},"
                + "{\"id\":\"9\",\"categoryId\":\"4\",\"name\":\"海藻面膜\",\"price\":59,\"stock\":3}]");
        BrandStoryListActivity stories = Robolectric.buildActivity(BrandStoryListActivity.class,
                BrandStoryListActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        shown(stories, "薰衣草精油");
        // Three levels up from the name text is the tappable story item, so this depends on the
        // item layout's nesting.
        tap((View) shown(stories, "薰衣草精油").getParent().getParent().getParent());

        BrandInfoActivity brand = next(stories, BrandInfoActivity.class);
        shown(brand, "来自山谷的花园");
        shown(brand, "玫瑰精油");
        // Lets pending loading finish before checking absence; otherwise the null check could pass
        // only because the list was not drawn yet.
        Screens.settle(100);
        assertEquals(null, Catalogue.withText(brand.getWindow().getDecorView(), "海藻面膜"));
        // The increase button is searched for within the product's row, the direct parent of its
        // name.
        tap(((View) shown(brand, "薰衣草精油").getParent()).findViewById(R.id.btnIncrease));
        // The local cart is keyed by product id: one tap gives product 8 an amount of 1.
        assertEquals(1, (int) DataManager.getInstance().getLocalData().getCartProduct("8").realmGet$amount());
    }

    @Test
    public void noBrandStoriesSaysSo() {
        Catalogue.signIn(server, "");
        BrandStoryListActivity stories = Robolectric.buildActivity(BrandStoryListActivity.class,
                BrandStoryListActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        shown(stories, "什么也没有哦！");
    }
}
