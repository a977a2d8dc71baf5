package com.pritera.android.microbusiness.ui.shopcart;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.ui.sell.Members;

import server.BackendServer;

/**
 * The shop of part P3's tests: a seller (Bob) and its buyer (Ann, signed in), the catalogue, and the screens' texts.
 */
public final class Shop {

    public static final String BUYER = "13800000001";
    public static final String SELLER = "13800000002";

    private Shop() {
    }

    /** Bob sells to Ann; three products (p3 earns gifts, see {@link #giftRule}); Ann is signed in. */
    public static void open(BackendServer server) throws Exception {
        Members.add(server, SELLER, "Bob", null);
        Members.add(server, BUYER, "Ann", SELLER);
        server.seed("napi/product", null, "["
                + "{\"id\":\"p1\",\"name\":\"面膜\",\"price\":10},"
                + "{\"id\":\"p2\",\"name\":\"精华\",\"price\":25.5,\"premium\":2},"
                + "{\"id\":\"p3\",\"name\":\"乳液\",\"price\":30},"
                + "{\"id\":\"g1\",\"name\":\"小样A\",\"price\":0},"
                + "{\"id\":\"g2\",\"name\":\"小样B\",\"price\":0}]");
        Members.signIn(BUYER);
    }

    /** Every 2 pieces of p3 earn one gift, g1 or g2 (group 7). */
    public static void giftRule(BackendServer server) {
        server.seed("napi/gift", null, "[{\"id\":\"7\",\"desc\":\"买2送1\",\"productIds\":[\"p3\"],"
                + "\"buyNum\":2,\"giftNum\":1,\"giftIds\":[\"g1\",\"g2\"]}]");
    }

    /** Puts a product into the local cart the way the product screens do (once per piece). */
    public static void addToCart(String id, String name, double price, int pieces) {
        Product product = new Product(id);
        product.name = name;
        product.price = price;
        for (int i = 0; i < pieces; i++) {
            DataManager.getInstance().getLocalData().addToCart(product);
        }
    }

    /** The first TextView under the view whose text starts with prefix, or null. */
    public static TextView text(View view, String prefix) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView text(Activity screen, String prefix) {
        return text(screen.getWindow().getDecorView(), prefix);
    }

    /** Lays the screen out as a phone would, so lists create their rows. */
    public static void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }
}
