/*
 * Drives the buyer's order detail screens in Robolectric against the local backend server and
 * checks what each action leaves in the server's stored orders. Each test seeds its own order
 * through Shop.order and opens the matching detail screen on that id through open. It then taps an
 * action and answers the alert dialog through confirm. Finally it waits for the screen to finish
 * and reads the order back through stored. openShop also seeds one order before every test, so
 * stored has to pick the order under test out of several by id.
 */
package com.pritera.android.microbusiness.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.crm.LogisticsInquiriesActivity;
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
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.shopcart.Shop.layout;
import static com.pritera.android.microbusiness.ui.shopcart.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An order's detail for the buyer and what can be done in each state: cancel or pay an unpaid order, confirm a
 * delivered one, follow its parcel.
 */
@RunWith(BackendTestRunner.class)
public class OrderDetailTest {

    /**
     * One server, taken from the runner, receives every seed and record read in this class.
     */
    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void openShop() throws Exception {
        // The shop is opened first, then one order is seeded whose id is dropped; the tests never
        // read it back.
        Shop.open(server);
        Shop.order(server, 2, 1, 1, null);
    }

    /** The detail screen of an order, as its list row opens it, once the order shows. */
    private static <T extends Activity> T open(Class<T> screen, String orderId) {
        // The order id goes in as an extra on an intent aimed at the given screen class, so the
        // same helper serves BuyerOrderStatus2 and BuyerOrderStatus4.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("EXTRA_KEY_ORDER_ID", orderId);
        // setup() runs create, start and resume, so the screen has begun loading before the wait
        // below.
        T detail = Robolectric.buildActivity(screen, intent).setup().get();
        // Loading is asynchronous, so this polls: each round lays the views out and looks for the
        // label "精华", and the screen counts as loaded once that text exists.
        waitFor(() -> {
            layout(detail);
            return text(detail, "精华") != null;
        });
        return detail;
    }

    /**
     * Scans every record of the server's "napi/order" collection for the one with this id and
     * answers null when none matches; a caller's get(...) on that null then throws and fails the
     * test.
     */
    private JsonObject stored(String id) {
        for (com.google.gson.JsonElement e : JsonParser.parseString(server.records("napi/order", null))
                .getAsJsonArray()) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void confirm() {
        // The latest dialog is the one the tapped action opened; the cast requires a support
        // AlertDialog, otherwise the test fails with ClassCastException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void cancellingAnUnpaidOrderClosesIt() {
        // Seeds a state-2 order with 0 as Shop.order's fourth argument, where the paying test
        // passes 1.
        String id = Shop.order(server, 2, 2, 0, null);
        BuyerOrderStatus2 detail = open(BuyerOrderStatus2.class, id);
        tap(detail.findViewById(R.id.tvCancelOrder));
        confirm();
        // The stored record is read only after the screen has finished, so the assertion does not
        // run before the cancel request is done.
        waitFor(detail::isFinishing);
        // After cancelling, the stored status code must be 7.
        assertEquals(7, stored(id).get("statusCode").getAsInt());
    }

    @Test
    public void payingSendsTheUploadedVoucherWithTheRemark() throws Exception {
        String id = Shop.order(server, 2, 2, 1, null);
        BuyerOrderStatus2 detail = open(BuyerOrderStatus2.class, id);
        tap(text(detail, "提交付款凭证"));
        // Submitting before any picture is chosen must be refused with this toast.
        assertEquals("请选择付款凭证图片", ShadowToast.getTextOfLatestToast());

        // The picture grid and the remark box are looked up from the root of the submit label's
        // view tree.
        RecyclerView pictures = (RecyclerView) text(detail, "提交付款凭证").getRootView()
                .findViewById(R.id.recyclerView);
        // The grid first holds one child, the tile that opens the picker; a picked picture raises
        // the count to two, which the later wait checks.
        waitFor(() -> {
            layout(detail);
            return pictures.getChildCount() == 1;
        });
        tap(pictures.getChildAt(0));
        // The intent the tile started for a result is kept, so the picked file can be answered to
        // that same request.
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        // A few bytes are written to a real file in the app cache, so the picked path exists on
        // disk when the screen uploads it.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // PictureSelector.putIntentResult packs the one-item media list into a result intent, and
        // receiveResult hands it to the screen with RESULT_OK.
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(media)));
        waitFor(() -> {
            layout(detail);
            return pictures.getChildCount() == 2;
        });

        type((EditText) text(detail, "提交付款凭证").getRootView().findViewById(R.id.paysRemarksEdt), "已转账");
        // A layout pass after typing, before the submit tap.
        layout(detail);
        tap(text(detail, "提交付款凭证"));
        confirm();
        waitFor(detail::isFinishing);
        JsonObject paid = stored(id);
        // The confirmed payment must store isPay 1, the typed remark, and a first image path
        // containing "/files/", which shows the picture went through the server's file store.
        assertEquals(1, paid.get("isPay").getAsInt());
        assertEquals("已转账", paid.get("payRemark").getAsString());
        assertTrue(paid.getAsJsonArray("payimages").get(0).getAsString().contains("/files/"));
    }

    @Test
    public void confirmingADeliveredOrderMovesItToReceived() {
        // The last argument is a JSON fragment handed to Shop.order with the order's other fields;
        // here it sets canReceiveGood to 1.
        String id = Shop.order(server, 4, 1, 1, "\"canReceiveGood\":1");
        BuyerOrderStatus4 detail = open(BuyerOrderStatus4.class, id);
        tap(text(detail, "确认收货"));
        confirm();
        waitFor(detail::isFinishing);
        // Confirming receipt must change the stored status code from 4 to 5.
        assertEquals(5, stored(id).get("statusCode").getAsInt());
    }

    @Test
    public void theParcelOfADeliveredOrderCanBeFollowed() {
        // Seeds two parcel records: the first, code SF1001, has two steps, and the second has
        // none.
        server.seed("napi/express", null, "[{\"expressCode\":\"SF1001\",\"expressName\":\"顺丰\",\"msg\":["
                + "{\"status\":\"已签收\",\"time\":\"2026-12-03 09:00:00\"},"
                + "{\"status\":\"运输中\",\"time\":\"2026-12-02 18:00:00\"}]},"
                + "{\"expressCode\":\"YT2002\",\"expressName\":\"圆通\",\"msg\":[]}]");
        // The order names the first parcel by its express name and waybill code, and that code is
        // the text tapped below.
        String id = Shop.order(server, 4, 1, 1, "\"express\":\"顺丰\",\"expressStart\":\"SF1001\"");
        BuyerOrderStatus4 detail = open(BuyerOrderStatus4.class, id);
        tap(text(detail, "SF1001"));
        // getNextStartedActivity answers the intent the tap started, which must target
        // LogisticsInquiriesActivity.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LogisticsInquiriesActivity.class.getName(), next.getComponent().getClassName());
        // That intent is replayed into a real LogisticsInquiriesActivity so its own loading can be
        // checked.
        LogisticsInquiriesActivity parcel = Robolectric.buildActivity(LogisticsInquiriesActivity.class, next)
                .setup().get();
        // Waits for one of the parcel's steps, then asserts the other is shown too, so both steps
        // of SF1001 reach the screen.
        waitFor(() -> {
            layout(parcel);
            return text(parcel, "运输中") != null;
        });
        assertTrue(text(parcel, "已签收") != null);
    }
}
