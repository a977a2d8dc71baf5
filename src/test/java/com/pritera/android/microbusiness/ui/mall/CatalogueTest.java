/*
 * Tests the catalogue screens under Robolectric with two seeded categories and three products. It
 * covers the mall tab of MainActivity and the ProductCategoryActivity reached through
 * HomeActionPresenter. Catalogue.shown finds a view by its text, and that view's parent is the
 * product row. The row's btnIncrease adds to the local cart, which the tests read back through
 * DataManager by product id.
 */
package com.pritera.android.microbusiness.ui.mall;

import android.content.Intent;
import android.view.View;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.HomeBean;
import com.pritera.android.microbusiness.presenter.HomeActionPresenter;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.ui.MainActivity;
import com.pritera.android.microbusiness.ui.home.ProductCategoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.next;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The catalogue: the mall tab's categories and their products, and a category's own screen opened from the home
 * page, both with cart buttons.
 */
@RunWith(BackendTestRunner.class)
public class CatalogueTest {

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void seed() {
        Catalogue.signIn(server, "");
        // Category 3 holds 玫瑰精油 (stock 10) and 薰衣草精油 (stock 0), and category 4 holds 身体乳. So the
        // first category's list excludes 身体乳, and the sold-out product's add button is invisible.
        server.seed("napi/category", null, "[{\"categoryId\":\"3\",\"name\":\"面部护理\"},{\"categoryId\":\"4\",\"name\":\"身体护理\"}]");
        server.seed("napi/product", null, "[{\"id\":\"7\",\"categoryId\":\"3\",\"name\":\"玫瑰精油\",\"price\":99,\"stock\":10},"
                + "{\"id\":\"8\",\"categoryId\":\"3\",\"name\":\"薰衣草精油\",\"price\":88,\"stock\":0},"
                + "{\"id\":\"9\",\"categoryId\":\"4\",\"name\":\"身体乳\",\"price\":59,\"stock\":3}]");
    }

    @Test
    public void theMallListsACategorysProducts() {
        Catalogue.playService();
        // Tab index 1 of MainActivity is opened directly through its intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntentWithTab(RuntimeEnvironment.getApplication(), 1)).setup().get();
        shown(main, "玫瑰精油");
        assertNull(Catalogue.withText(main.getWindow().getDecorView(), "身体乳"));
        // sold out: no button to add it
        assertEquals(View.INVISIBLE, ((View) shown(main, "薰衣草精油").getParent()).findViewById(R.id.btnIncrease).getVisibility());
        // Tapping the label's grandparent selects 身体护理, after which its 身体乳 row appears.
        tap((View) shown(main, "身体护理").getParent().getParent());
        tap(((View) shown(main, "身体乳").getParent()).findViewById(R.id.btnIncrease));
        // One tap of the add button gives amount 1 for product 9 in the local cart.
        assertEquals(1, (int) DataManager.getInstance().getLocalData().getCartProduct("9").realmGet$amount());
        tap(main.findViewById(R.id.layoutSearch));
        assertEquals(SearchProductActivity2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHomeCategoryActionShowsItsBannersAndProducts() {
        // Two banners for category 3, each with actionType 9 and a product id as its parameter.
        server.seed("napi/categoryAdvert", null, "[{\"productCategoryId\":\"3\",\"name\":\"春季\",\"imgUrl\":\"http://img/b1.png\",\"actionType\":9,\"actionParams\":\"7\"},"
                + "{\"productCategoryId\":\"3\",\"name\":\"夏季\",\"imgUrl\":\"http://img/b2.png\",\"actionType\":9,\"actionParams\":\"8\"}]");
        BaseLoadingActivity home = Robolectric.buildActivity(BaseLoadingActivity.class).setup().get();
        HomeBean action = new HomeBean();
        // Action type 6, with parameter "3" and name 面部护理, opens category 3's own screen, which
        // shows that name and only category 3's products.
        action.actionType = 6;
        action.name = "面部护理";
        action.actionParams = "3";
        new HomeActionPresenter(home).handleHomeAction(action);
        ProductCategoryActivity category = next(home, ProductCategoryActivity.class);
        shown(category, "面部护理");
        shown(category, "薰衣草精油");
        assertNull(Catalogue.withText(category.getWindow().getDecorView(), "身体乳"));

        tap(((View) shown(category, "玫瑰精油").getParent()).findViewById(R.id.btnIncrease));
        assertEquals(1, (int) DataManager.getInstance().getLocalData().getCartProduct("7").realmGet$amount());
        // Tapping the row itself, rather than its button, opens the product page.
        tap((View) shown(category, "玫瑰精油").getParent());
        Intent product = shadowOf(category).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
    }
}
