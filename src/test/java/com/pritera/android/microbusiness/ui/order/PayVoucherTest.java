/*
 * Checks that paying from the buyer's unpaid-orders list covers exactly the orders that are
 * checked. Three unpaid orders are seeded, and the test checks the first two on the pager's list.
 * It reads the count and sum on the bottom bar, then follows the upload button into
 * UploadPayImagesActivity. There it answers the picture picker with one file and confirms. Reading
 * isPay back from the server, the two checked orders must be 1 and the third 0, and the list must
 * hide the first row's checkbox once it is paid.
 */
package com.pritera.android.microbusiness.ui.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.ui.shopcart.Shop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.order.BuyerOrdersTest.row;
import static com.pritera.android.microbusiness.ui.shopcart.Shop.layout;
import static com.pritera.android.microbusiness.ui.shopcart.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying several unpaid orders with one set of vouchers, from the bottom bar of the "to pay" list.
 */
@RunWith(BackendTestRunner.class)
public class PayVoucherTest {

    /**
     * One server from the runner holds the seeded orders and the payment results.
     */
    private final BackendServer server = BackendTestRunner.server();
    /**
     * Ids of the three orders seeded before each test; first and second get checked, third stays
     * unchecked.
     */
    private String first;
    private String second;
    private String third;

    @Before
    public void openShop() throws Exception {
        Shop.open(server);
        first = Shop.order(server, 2, 2, 0, null);
        second = Shop.order(server, 2, 0, 1, null);
        third = Shop.order(server, 2, 1, 0, null);
    }

    /**
     * isPay of the stored order with this id, or -1 when the server has none, so a missing order
     * fails the equality checks instead of throwing.
     */
    private int isPay(String id) {
        for (JsonElement e : JsonParser.parseString(server.records("napi/order", null)).getAsJsonArray()) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject().get("isPay").getAsInt();
            }
        }
        return -1;
    }

    @Test
    public void theCheckedOrdersArePaidTogether() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderViewPagerActivity.class);
        // Opens the to-pay list type with the flag false, where the seller's list in
        // SellerOrdersTest passes true.
        intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", Order.OrderType.OrderListTypePay);
        intent.putExtra("EXTRA_KEY_BOOLEAN", false);
        OrderViewPagerActivity pager = Robolectric.buildActivity(OrderViewPagerActivity.class, intent).setup().get();
        // Waits until the third order's row shows before any row is tapped.
        waitFor(() -> {
            layout(pager);
            return text(pager, "订单号：SO" + third) != null;
        });
        // row climbs from the order-number label to its list row, whose checkbox is tapped; the
        // layout pass after each tap lets the bottom bar update.
        tap(row(text(pager, "订单号：SO" + first)).findViewById(R.id.checkBox));
        layout(pager);
        tap(row(text(pager, "订单号：SO" + second)).findViewById(R.id.checkBox));
        layout(pager);
        View bar = (View) text(pager, "上传付款凭证").getParent();
        // Two orders checked, and 45.5 is the bar's sum for the first and second orders alone,
        // without the third.
        assertEquals("2", ((TextView) bar.findViewById(R.id.tvTotalCheckedSize)).getText().toString());
        assertEquals("45.5", ((TextView) bar.findViewById(R.id.tvTotalChecked)).getText().toString());
        // Each getNextStartedActivity call removes one recorded start, and the loop ends when it
        // answers null.
        while (shadowOf(pager).getNextStartedActivity() != null) {
            // only what the bottom bar starts counts
        }
        tap(text(pager, "上传付款凭证"));

        Intent next = shadowOf(pager).getNextStartedActivity();
        assertEquals(UploadPayImagesActivity.class.getName(), next.getComponent().getClassName());
        UploadPayImagesActivity upload = Robolectric.buildActivity(UploadPayImagesActivity.class, next).setup().get();
        // The upload screen shows the same total as the bar, with a currency sign.
        assertEquals("¥45.5", ((TextView) upload.findViewById(R.id.tvTotalMoney)).getText().toString());
        tap(text(upload, "提交付款凭证"));
        // Submitting with no picture chosen is refused with a toast.
        assertEquals("请选择付款凭证图片", ShadowToast.getTextOfLatestToast());

        RecyclerView pictures = upload.findViewById(R.id.recyclerView);
        // A layout pass gives the grid its first child, the picker tile, before it is tapped.
        layout(upload);
        tap(pictures.getChildAt(0));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "paid.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The upload screen's pending picker request is answered with one picked file, as in
        // OrderDetailTest.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(media)));
        waitFor(() -> {
            layout(upload);
            return pictures.getChildCount() == 2;
        });
        tap(text(upload, "提交付款凭证"));
        // Confirms the latest dialog, which must be a support AlertDialog.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(upload::isFinishing);
        assertEquals(1, isPay(first));
        assertEquals(1, isPay(second));
        // The unchecked order must still be unpaid.
        assertEquals(0, isPay(third));
        // the list marks them paid: they can no longer be checked for paying
        waitFor(() -> {
            // Polls the list until the first order's checkbox is GONE, which is how the refreshed
            // list shows that order as paid.
            layout(pager);
            return row(text(pager, "订单号：SO" + first)).findViewById(R.id.checkBox).getVisibility() == View.GONE;
        });
        // The row's action text must read "已传 取消订单" after the refresh.
        assertTrue(text(pager, "已传 取消订单") != null);
    }
}
