/*
 * Drives SearchProductActivity2 against products seeded on the test backend. A helper builds the
 * screen, types a keyword into the included search box and presses search. One test checks which
 * product names match the keyword and that a row's cart button stores amount 1 in the local cart.
 * The other checks the message shown when nothing matches.
 */
package com.pritera.android.microbusiness.ui.mall;

import android.view.View;
import android.widget.EditText;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.SearchEditBaseBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.ui.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Product search: a keyword finds the matching products, whose cart amount can be set in the list.
 */
@RunWith(BackendTestRunner.class)
public class ProductSearchTest {

    private final BackendServer server = BackendTestRunner.server();

    /**
     * Returns as soon as search has been tapped. Callers use shown to wait for the results.
     */
    private SearchProductActivity2 search(String keyword) {
        SearchProductActivity2 screen = Robolectric.buildActivity(SearchProductActivity2.class,
                SearchProductActivity2.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The keyword box and search button live in an included layout, so they are reached
        // through the screen's binding.
        SearchEditBaseBinding binding = Screens.bindingOf(screen);
        type(binding.searchEditInclude.keywordInput, keyword);
        tap(binding.searchEditInclude.searchButton);
        return screen;
    }

    @Test
    public void aKeywordFindsProductsThatGoIntoTheCart() {
        Catalogue.signIn(server, "");
        // Two names contain 精油 and 洗面奶 does not, so 精油 should find products 7 and 8 only.
        server.seed("napi/product", null, "[{\"id\":\"7\",\"name\":\"玫瑰精油\",\"price\":99,\"stock\":10},"
                + "{\"id\":\"8\",\"name\":\"薰衣草精油\",\"price\":88,\"stock\":3},"
                + "{\"id\":\"9\",\"name\":\"洗面奶\",\"price\":39,\"stock\":3}]");
        SearchProductActivity2 screen = search("精油");
        shown(screen, "玫瑰精油");
        shown(screen, "薰衣草精油");
        assertNull(Catalogue.withText(screen.getWindow().getDecorView(), "洗面奶"));

        // The cart button is looked up inside the row that holds the 薰衣草精油 name, so the tap adds
        // product "8" and not another row's product.
        tap(((View) shown(screen, "薰衣草精油").getParent()).findViewById(R.id.btnShoppingCart));
        // One tap on an item that is not yet in the cart should give a local cart amount of 1 for
        // id "8".
        assertEquals(1, (int) DataManager.getInstance().getLocalData().getCartProduct("8").realmGet$amount());
    }

    @Test
    public void aKeywordThatFindsNothingSaysSo() {
        Catalogue.signIn(server, "");
        // The only seeded product does not contain 口红, so the search returns nothing.
        server.seed("napi/product", null, "[{\"id\":\"7\",\"name\":\"玫瑰精油\",\"price\":99,\"stock\":10}]");
        shown(search("口红"), "小主，您搜索的商品不存在");
    }
}
