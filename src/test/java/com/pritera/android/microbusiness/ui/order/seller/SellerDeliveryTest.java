/*
 * Walks a seller through delivering an order against a seeded backend. The order screen's form
 * needs a carrier and a starting waybill before it opens the delivery screen. That screen shows
 * one row per piece, and each row takes an anti-counterfeit code typed in a dialog or read by the
 * scanner screen. Confirming stores the order with status 4 and the form's values. The setup seeds
 * two buyers' orders, signs in as the seller and grants the camera. Each scanner or delivery
 * screen is built by hand from the intent its parent recorded as started. Further tests cover the
 * header's delivery-type toggle, the form's checks, the scanner's refusals and the
 * camera-permission path.
 */
package com.pritera.android.microbusiness.ui.order.seller;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractSixPayOrderDetailBinding;
import com.pritera.android.microbusiness.binding.SellerConfirmDeliverBinding;
import com.pritera.android.microbusiness.data.model.ScanProducts;
import com.pritera.android.microbusiness.ui.order.ScanCodeListActivity;
import com.pritera.android.microbusiness.ui.order.SellerConfirmDeliverActivity;
import com.pritera.android.microbusiness.ui.order.SellerOrderStatus3;
import com.pritera.android.microbusiness.ui.sell.Members;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.settle;
import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Delivering an order: the express form, then one anti-counterfeit code per piece, typed in or scanned, then
 * the delivery is confirmed.
 */
@RunWith(BackendTestRunner.class)
public class SellerDeliveryTest {

    private final BackendServer server = BackendTestRunner.server();
    private SellerOrders orders;
    /**
     * The id of Bob's order, the one every test opens; Cat's order only exists alongside it.
     */
    private String id;

    @Before
    public void seed() throws Exception {
        orders = new SellerOrders(server);
        id = orders.order(orders.bobId, SellerOrders.BOB, "Bob", 3, "SO301");
        orders.order(orders.catId, SellerOrders.CAT, "Cat", 3, "SO302");
        Members.signIn(SellerOrders.SAM);
        // Granting the camera up front lets a scan tap go straight to the scanner; the permission
        // test revokes it to force a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanCodeTest.addBackCamera();
    }

    private SellerOrderStatus3 openOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellerOrderStatus3.class);
        intent.putExtra("EXTRA_KEY_ORDER_ID", id);
        SellerOrderStatus3 screen = Robolectric.buildActivity(SellerOrderStatus3.class, intent).setup().get();
        AbstractSixPayOrderDetailBinding form = SellerOrders.field(screen, "binding3");
        // Waiting for the commit button lets the test continue only once the order screen has
        // loaded and shown its form.
        waitFor(() -> form.orderCommitButton.getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void theSellerDeliversWithTypedAndScannedCodes() throws Exception {
        SellerOrderStatus3 order = openOrder();
        AbstractSixPayOrderDetailBinding form = SellerOrders.field(order, "binding3");
        assertEquals("下一步", form.orderCommitButton.getText().toString());
        form.expressEdt.setText("顺丰");
        form.remarkEdt.setText("SF0001");
        tap(form.orderCommitButton);

        // Robolectric only records the started intent, so the delivery screen is built from it by
        // hand with the same extras.
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(SellerConfirmDeliverActivity.class.getName(), next.getComponent().getClassName());
        SellerConfirmDeliverActivity deliver = Robolectric.buildActivity(SellerConfirmDeliverActivity.class, next)
                .setup().get();
        RecyclerView rows = deliver.findViewById(R.id.recyclerView);
        // Lets the delivery screen's pending work run before the adapter's rows are counted.
        settle(100);
        // the product's header, its "loose items" title and one row per piece
        assertEquals(5, rows.getAdapter().getItemCount());

        // the first two codes are typed in
        for (int i = 0; i < 2; i++) {
            // Children 0 and 1 are the header and title, so piece rows start at child 2; the
            // second child of a row opens the input dialog.
            ViewGroup row = (ViewGroup) rows.getChildAt(2 + i);
            tap(row.getChildAt(1));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.dialog_input_code_editText)).setText("http://kd315.net?b=A" + i);
            tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        // the third one is scanned
        tap(rows.getChildAt(4).findViewById(R.id.scanCode));
        Intent scan = shadowOf(deliver).getNextStartedActivity();
        assertEquals(ScanCodeListActivity.class.getName(), scan.getComponent().getClassName());
        ScanCodeListActivity scanner = Robolectric.buildActivity(ScanCodeListActivity.class, scan).setup().get();
        ScanCodeTest.showToCamera(scanner, "http://kd315.net?b=A2");
        // The scanner finished after this code, which filled the last row still without one.
        assertTrue(scanner.isFinishing());
        settle(100);

        SellerConfirmDeliverBinding screen = SellerOrders.field(deliver, "binding");
        tap(screen.confirmView);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // orders.stored reads the order back from the backend; status 4 is reached only after the
        // confirm dialog's positive button.
        waitFor(() -> orders.stored(id).get("statusCode").getAsInt() == 4);
        JsonObject stored = orders.stored(id);
        assertEquals("顺丰", stored.get("express").getAsString());
        // The value typed in remarkEdt is stored as expressStart, the starting waybill that the
        // form's second toast asks for.
        assertEquals("SF0001", stored.get("expressStart").getAsString());
        waitFor(deliver::isFinishing);
    }

    @Test
    public void theHeaderToggleChoosesBetweenTheCourierAndTheCloudWarehouse() throws Exception {
        // Offering two delivery types lets the header show both the courier and the
        // cloud-warehouse choice that this test toggles.
        server.seed("napi/order", null, "{\"id\":\"" + id + "\",\"deliveryTypeOptionalList\":[0,1]}");
        SellerOrderStatus3 order = openOrder();
        AbstractSixPayOrderDetailBinding form = SellerOrders.field(order, "binding3");
        tap(order.headerBinding.cloudLayout);
        // The button text follows the chosen delivery type: one label submits to the cloud
        // warehouse, the other leads to the code screen.
        assertEquals("提交云仓发货", form.orderCommitButton.getText().toString());
        tap(order.headerBinding.expressLayout);
        assertEquals("下一步", form.orderCommitButton.getText().toString());
    }

    @Test
    public void theFormAsksForTheExpressBeforeTheCodes() throws Exception {
        SellerOrderStatus3 order = openOrder();
        AbstractSixPayOrderDetailBinding form = SellerOrders.field(order, "binding3");
        tap(form.orderCommitButton);

        // Without a carrier the form stops at a toast and starts no screen.
        assertEquals("请输入货运方式", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(order).getNextStartedActivity());
        form.expressEdt.setText("顺丰");
        tap(form.orderCommitButton);
        // The waybill check runs only after a carrier is present, so the toast changes once the
        // carrier is filled in.
        assertEquals("请输入起始货运单号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDuplicateOrForeignCodeIsRefusedByTheScanner() throws Exception {
        SellerConfirmDeliverActivity deliver = openDelivery();
        RecyclerView rows = deliver.findViewById(R.id.recyclerView);
        // Child 2 is the first piece row, leaving two more rows still without a code.
        tap(rows.getChildAt(2).findViewById(R.id.scanCode));
        ScanCodeListActivity scanner = Robolectric.buildActivity(ScanCodeListActivity.class,
                shadowOf(deliver).getNextStartedActivity()).setup().get();

        // each code is shown to the camera in the same visit, once the previous code's popup has closed
        ScanCodeTest.showToCamera(scanner, "http://kd315.net?b=B1");
        // An accepted code leaves the scanner open here, while the first test's scanner finished
        // after filling the last row.
        assertFalse(scanner.isFinishing());
        afterThePopup();
        ScanCodeTest.showToCamera(scanner, "http://kd315.net?b=B1");
        // The same code shown again in the same visit is refused with a popup.
        assertEquals("您扫的二维码重复", tipOfLatestPopup());
        afterThePopup();
        // A code from another address is refused as not being an anti-counterfeit code.
        ScanCodeTest.showToCamera(scanner, "https://example.org/x");
        assertEquals("您扫的不是防伪标二维码", tipOfLatestPopup());
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void theScannerAskedForTheCameraOpensAtTheTappedRow() throws Exception {
        // guards the scanner opened at the row before the tapped one once the camera is granted
        SellerConfirmDeliverActivity deliver = openDelivery();
        RecyclerView rows = deliver.findViewById(R.id.recyclerView);
        // the camera was taken back (in the settings) while the screen was open
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        tap(rows.getChildAt(4).findViewById(R.id.scanCode));
        // With the camera denied, tapping scan requests it with request code 1 instead of opening
        // the scanner.
        assertEquals(1, shadowOf(deliver).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission result is delivered by hand with the same request code, as the system
        // would after the user granted it.
        deliver.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});

        Intent scan = shadowOf(deliver).getNextStartedActivity();
        assertEquals(ScanCodeListActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's data must point at row 4, the one tapped, rather than a neighbour.
        assertEquals(4, ((ScanProducts) scan.getSerializableExtra("EXTRA_KEY_DATA")).position);
    }

    /** The delivery screen the order's form opens once its carrier and first waybill are filled in. */
    private SellerConfirmDeliverActivity openDelivery() throws Exception {
        SellerOrderStatus3 order = openOrder();
        AbstractSixPayOrderDetailBinding form = SellerOrders.field(order, "binding3");
        // Fills the same carrier and waybill as the delivery test so the form passes both of its
        // checks.
        form.expressEdt.setText("顺丰");
        form.remarkEdt.setText("SF0001");
        tap(form.orderCommitButton);
        SellerConfirmDeliverActivity deliver = Robolectric.buildActivity(SellerConfirmDeliverActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        // Lets the rows be laid out before callers fetch them by child index.
        settle(100);
        return deliver;
    }

    private static void afterThePopup() {
        // the screen subscribes to the bus on another thread: give it real time before the popup closes
        settle(100);
        // Moves the main looper's clock two seconds ahead, so delayed work queued there, such as
        // the popup closing, runs before the next scan.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000));
    }

    private static String tipOfLatestPopup() {
        // Reads the tip text from the most recent popup that the application has shown, which is
        // the scanner's refusal message.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return ((android.widget.TextView) popup.getContentView().findViewById(R.id.tip)).getText().toString();
    }
}
