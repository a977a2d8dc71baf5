/*
 * Exercises the member's address book against the test backend, from the list through the add and
 * edit form and the three region choosers. Before each test, the IO scheduler is made synchronous,
 * the region tree is loaded, a member is signed in and two addresses are seeded, the first of them
 * the default. Tests find rows by the contact they show, through the rows' data bindings. Each
 * next screen is built by hand from the intent the previous screen started. Stored JSON records
 * are checked alongside what the screens show, and the scheduler handler is reset after each test.
 */
package com.pritera.android.microbusiness.ui.me.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AddAddrBinding2;
import com.pritera.android.microbusiness.binding.AddressBaseBinding;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.DefaultAddress;
import com.pritera.android.microbusiness.ui.sell.Members;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's addresses: the list, adding one with its province/city/area, editing, the default, and picking one
 * for an order.
 */
@RunWith(BackendTestRunner.class)
public class AddressTest {

    /**
     * The member's phone number, the key under which addresses are seeded and read back.
     */
    private static final String PHONE = "13800000001";

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void signIn() throws Exception {
        // Requests run one after another in the order the screen makes them, so that the default mark fetched after
        // the list's page can't come back after a later change of it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The region tree that the province, city and area choosers list.
        server.add(new String(Files.readAllBytes(new File("stubs/server/data/regions.json").toPath()),
                StandardCharsets.UTF_8));
        Members.add(server, PHONE, "Ann", null);
        Members.signIn(PHONE);
        // Seeds two addresses: the first has isDefault 1 and the second 0, the starting state the
        // tests rely on.
        server.seed("napi/address", PHONE, "["
                + "{\"contact\":\"张三\",\"phone\":\"13900000001\",\"province\":\"北京市\",\"city\":\"北京市\","
                + "\"area\":\"海淀区\",\"detail\":\"中关村大街1号\",\"zipCode\":\"100080\",\"isDefault\":1},"
                + "{\"contact\":\"李四\",\"phone\":\"13900000002\",\"province\":\"上海市\",\"city\":\"上海市\","
                + "\"area\":\"徐汇区\",\"detail\":\"漕溪北路2号\",\"zipCode\":\"200030\",\"isDefault\":0}]");
    }

    private AddrActivity openList(Intent intent) {
        AddrActivity list = Robolectric.buildActivity(AddrActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits for at least three items: the header at row 0 plus the two seeded addresses.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 3);
        rows.measure(0, 0);
        // Lays the list out tall enough that every row is a child, because row only searches the
        // laid-out children.
        rows.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The binding of the address row showing this contact (the list's header is row 0). */
    private static AddressBaseBinding row(AddrActivity list, String contact) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows are told apart by their data binding. The instanceof check below skips the
            // header, whose binding is of another type or absent.
            Object row = android.databinding.DataBindingUtil.getBinding(rows.getChildAt(i));
            if (row instanceof AddressBaseBinding
                    && contact.equals(((AddressBaseBinding) row).contactText.getText().toString())) {
                return (AddressBaseBinding) row;
            }
        }
        // Throws instead of returning null, so a missing row fails with the contact in the
        // message.
        throw new AssertionError("no row for " + contact);
    }

    /**
     * Robolectric does not start activities itself, so the next screen is built from the last
     * intent the previous screen started, after its class is checked.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the row of a province/city/area list whose name is given, once the list shows. */
    /** Taps the edit button of the contact's row and returns the edit screen it opens. */
    private static AddAddrActivity edit(AddrActivity list, String contact) {
        // The row's edit button starts the form filled with that address.
        tap(row(list, contact).editAddressButton);
        return next(list, AddAddrActivity.class);
    }

    private static AddAddrBinding2 form(AddAddrActivity screen) {
        // The form's binding is read from the root view inside the content frame.
        return android.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static void pick(Activity chooser, String name) {
        RecyclerView rows = chooser.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 8000);
        // Each row is searched depth-first, and the first row holding the name anywhere among its
        // views is tapped as a whole.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (findText(rows.getChildAt(i), name) != null) {
                tap(rows.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The form's field with this hint. */
    private static TextView field(Activity screen, String hint) {
        return field(screen.getWindow().getDecorView(), hint);
    }

    private static TextView field(View view, String hint) {
        // Matches only EditText views by hint, so a label showing the same words is never taken
        // for the field. String.valueOf turns a missing hint into a string instead of throwing.
        if (view instanceof android.widget.EditText && hint.equals(String.valueOf(((TextView) view).getHint()))) {
            return (TextView) view;
        }
        // Searches children depth-first and returns the first match in view order.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = field(((android.view.ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        // Unlike field, this matches the whole shown text of any TextView.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private JsonObject stored(String contact) {
        // Parses all of the member's stored addresses on every call, so each check sees the latest
        // saves.
        JsonArray all = JsonParser.parseString(server.records("napi/address", PHONE)).getAsJsonArray();
        for (int i = 0; i < all.size(); i++) {
            if (contact.equals(all.get(i).getAsJsonObject().get("contact").getAsString())) {
                return all.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void addingAnAddressWithItsRegionMakesItTheDefault() {
        AddrActivity list = openList(AddrActivity.createIntent(RuntimeEnvironment.getApplication()));
        // The row's addressText view holds the phone number.
        assertEquals("13900000002", row(list, "李四").addressText.getText().toString());
        // Only the default address shows its label.
        assertEquals(View.VISIBLE, row(list, "张三").defaultLabel.getVisibility());
        assertEquals(View.GONE, row(list, "李四").defaultLabel.getVisibility());

        tap(list.findViewById(R.id.add_addr_btn));
        AddAddrActivity add = next(list, AddAddrActivity.class);
        AddAddrBinding2 form = form(add);
        type(field(add, "收货人"), "王五");
        type(field(add, "手机号码"), "13900000003");
        type(field(add, "邮政编码"), "518000");
        type(field(add, "详细地址"), "科技园1栋");
        // The region label's parent is the row that starts the province chooser.
        tap((View) findText(add.getWindow().getDecorView(), "所在地区").getParent());
        ChooseProvinceActivity provinces = next(add, ChooseProvinceActivity.class);
        pick(provinces, "广东省");
        ChooseCityActivity cities = next(provinces, ChooseCityActivity.class);
        pick(cities, "深圳市");
        ChooseAreaActivity areas = next(cities, ChooseAreaActivity.class);
        pick(areas, "南山区");
        // Picking an area ends the chain, and the area chooser finishes itself.
        assertTrue(areas.isFinishing());
        // The form shows the choice as province, city and area joined by spaces once the result
        // arrives.
        waitFor(() -> "广东省 深圳市 南山区".equals(form.nameText.getText().toString()));

        // The confirm button is expected to be enabled once every field and the region are filled.
        assertTrue(form.confirmButton.isEnabled());
        tap(form.confirmButton);
        waitFor(add::isFinishing);
        JsonObject added = stored("王五");
        assertEquals("南山区", added.get("area").getAsString());
        // A newly added address becomes the default, and the former default loses its mark on the
        // server.
        assertEquals(1, added.get("isDefault").getAsInt());
        assertEquals(0, stored("张三").get("isDefault").getAsInt());

        // Hands the list an OK result for the form it started for a result, which makes it reload.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Four items: the header plus three addresses.
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aShortNameOrAWrongPhoneIsRefusedWithTheCodesMessage() {
        AddrActivity list = openList(AddrActivity.createIntent(RuntimeEnvironment.getApplication()));
        AddAddrActivity edit = edit(list, "李四");
        AddAddrBinding2 form = form(edit);
        // The form fills asynchronously, so the test waits for the contact to load before
        // overwriting it.
        waitFor(() -> "李四".equals(field(edit, "收货人").getText().toString()));

        // One character is under the 2-to-15 limit that the toast names.
        type(field(edit, "收货人"), "李");
        tap(form.confirmButton);
        assertEquals("姓名：2-15个字符限制", ShadowToast.getTextOfLatestToast());
        type(field(edit, "收货人"), "李四四");
        // Four digits is not a valid phone number.
        type(field(edit, "手机号码"), "1234");
        tap(form.confirmButton);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        // Neither refused save changed the stored record.
        assertEquals("李四", stored("李四").get("contact").getAsString());

        type(field(edit, "手机号码"), "13900000009");
        tap(form.confirmButton);
        waitFor(edit::isFinishing);
        // The saved record is now found by the new contact name.
        assertEquals("13900000009", stored("李四四").get("phone").getAsString());
        // Editing an address does not make it the default.
        assertEquals(0, stored("李四四").get("isDefault").getAsInt());
    }

    @Test
    public void anAddressWithASignIsRefusedWithTheCodesMessage() {
        AddrActivity list = openList(AddrActivity.createIntent(RuntimeEnvironment.getApplication()));
        AddAddrActivity edit = edit(list, "李四");
        AddAddrBinding2 form = form(edit);
        waitFor(() -> "漕溪北路2号".equals(field(edit, "详细地址").getText().toString()));

        // The added '#' sign is what gets the address refused.
        type(field(edit, "详细地址"), "漕溪北路2号#3");
        tap(form.confirmButton);
        assertEquals("收货地址不能输入特殊字符", ShadowToast.getTextOfLatestToast());
        // The form stays open after a refusal.
        assertFalse(edit.isFinishing());
        assertEquals("漕溪北路2号", stored("李四").get("detail").getAsString());
    }

    @After
    public void resetSchedulers() {
        // Restores the default schedulers, so the synchronous IO handler set before each test does
        // not carry over to other tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void settingAnotherDefaultMovesTheMark() {
        AddrActivity list = openList(AddrActivity.createIntent(RuntimeEnvironment.getApplication()));
        tap(row(list, "李四").setDefaultButton);
        // Waits for the server's update before checking that the old default was cleared.
        waitFor(() -> stored("李四").get("isDefault").getAsInt() == 1);
        assertEquals(0, stored("张三").get("isDefault").getAsInt());
        // The list redraws its labels after the change, which is why this check waits.
        waitFor(() -> row(list, "李四").defaultLabel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, "张三").defaultLabel.getVisibility());
    }

    @Test
    public void choosingAnAddressForAnOrderReturnsIt() {
        Intent intent = AddrActivity.createIntent(RuntimeEnvironment.getApplication());
        // This extra puts the list into choose mode, where a row tap returns the address.
        intent.putExtra("CHOOSE_ADDRESS", "CHOOSE_ADDRESS");
        AddrActivity list = openList(intent);
        tap(row(list, "李四").getRoot());
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The chosen address comes back serialized under the ADDRESS extra.
        DefaultAddress chosen = (DefaultAddress) shadowOf(list).getResultIntent().getSerializableExtra("ADDRESS");
        assertEquals("漕溪北路2号", chosen.address.detail);
    }

    @Test
    public void longPressWhileChoosingOffersDeleteWithoutChoosing() {
        // guards AddrActivity's long click: in choose mode it also fired the row click, returning the address
        Intent intent = AddrActivity.createIntent(RuntimeEnvironment.getApplication());
        intent.putExtra("CHOOSE_ADDRESS", "CHOOSE_ADDRESS");
        AddrActivity list = openList(intent);
        View row = row(list, "李四").getRoot();
        // a finger holds the row past the long-press time, then lifts
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advances the main looper's clock by one second while the finger is down, past the
        // long-press timeout, so the long-press callback runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        // Runs whatever the lift posted, such as a click, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The long press opens a dialog that offers delete.
        assertTrue(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除") != null);
        assertFalse(list.isFinishing());
        // The list neither finished nor set an OK result, so no address was chosen.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
    }

    @Test
    public void theRegionsComeFromTheKeptCopyWhenTheServerHasNothingNewer() {
        com.pritera.android.microbusiness.data.model.cloudwarehouse.AddressData kept =
                new com.pritera.android.microbusiness.data.model.cloudwarehouse.AddressData();
        // A kept copy of the regions with version 6 and a single province.
        kept.version = "6";
        kept.models = new java.util.ArrayList<>();
        com.pritera.android.microbusiness.data.model.Address.AddressProvince only =
                new com.pritera.android.microbusiness.data.model.Address.AddressProvince();
        only.name = "测试省";
        kept.models.add(only);
        // Saved on the device before the chooser opens, so the chooser can list it.
        com.pritera.android.microbusiness.data.DataManager.getInstance().saveAddress(kept);

        ChooseProvinceActivity provinces = Robolectric.buildActivity(ChooseProvinceActivity.class).setup().get();
        RecyclerView rows = provinces.findViewById(R.id.recyclerView);
        // Exactly one item shows that the list came from the kept copy and not from the fuller
        // region file loaded before each test.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        assertTrue(findText(rows, "测试省") != null);
    }

    @Test
    public void hongKongTakesTheProvinceAsItsCityAndHasNoArea() {
        // Seeds a region tree with one province whose only city has an empty childrens list.
        server.seed("napi/address/region", null, "[{\"code\":810000,\"name\":\"香港特别行政区\",\"childrens\":"
                + "[{\"code\":810100,\"name\":\"香港岛\",\"childrens\":[]}]}]");
        // A null address opens an empty form for a new address.
        AddAddrActivity add = Robolectric.buildActivity(AddAddrActivity.class,
                AddAddrActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        tap((View) findText(add.getWindow().getDecorView(), "所在地区").getParent());
        ChooseProvinceActivity provinces = next(add, ChooseProvinceActivity.class);
        pick(provinces, "香港特别行政区");
        ChooseCityActivity cities = next(provinces, ChooseCityActivity.class);
        pick(cities, "香港岛");
        // With no areas to choose, the city chooser finishes itself instead of opening the area
        // chooser.
        assertTrue(cities.isFinishing());
        // The province name is repeated in the city's place and the area is empty, which leaves
        // the trailing space.
        waitFor(() -> findText(add.getWindow().getDecorView(), "香港特别行政区 香港特别行政区 ") != null);
    }
}
