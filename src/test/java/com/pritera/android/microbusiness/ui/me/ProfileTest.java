/*
 * Drives the profile's edit screens against the test backend and checks what the server stores,
 * what the screen shows and what is kept on the device. Before each test, a member with extra QQ
 * and gender fields is created and signed in. The base-info screen is built from an intent whose
 * title extra selects the field being edited. The bank card screen is filled in through a bank
 * dialog and the province, city and area choosers before it saves. Assertions read the server's
 * records as JSON text and match substrings of it.
 */
package com.pritera.android.microbusiness.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.me.address.ChooseAreaActivity;
import com.pritera.android.microbusiness.ui.me.address.ChooseCityActivity;
import com.pritera.android.microbusiness.ui.me.address.ChooseProvinceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.me.Views.next;
import static com.pritera.android.microbusiness.ui.me.Views.shown;
import static com.pritera.android.microbusiness.ui.me.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile's forms: the base information (one field per visit, chosen by the title) and the bank card.
 */
@RunWith(BackendTestRunner.class)
public class ProfileTest {

    /**
     * The member's phone number, which is also the key the bank card test reads the stored card
     * under.
     */
    private static final String PHONE = "13800000001";

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void signIn() {
        // The extra JSON seeds the QQ value that the refusal test expects to still be on the
        // server after a rejected save.
        Views.signIn(server, PHONE, ",\"qq\":\"123456\",\"male\":0");
    }

    private UpdateBaseInfoActivity edit(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateBaseInfoActivity.class);
        // The title alone selects which field the screen edits, so it must match the title text
        // exactly.
        intent.putExtra("EXTRA_KEY_TITLE", title);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the test looks for them.
        return Robolectric.buildActivity(UpdateBaseInfoActivity.class, intent).setup().get();
    }

    @Test
    public void newNicknameIsSavedOnTheServerAndKeptLocally() {
        UpdateBaseInfoActivity screen = edit("修改昵称");
        // The field is found by its current text, the nickname the member was seeded with.
        EditText name = (EditText) shown(screen, "Ann");
        type(name, "Annie");
        tap(shown(screen, "保存"));
        // Waiting for the screen to finish makes sure the save's reply has been handled before the
        // server's records are read.
        waitFor(screen::isFinishing);
        assertTrue(server.records("_users", null).contains("\"nickName\":\"Annie\""));
        // Checks the copy of the user kept on the device as well as the server's copy.
        assertEquals("Annie", com.pritera.android.microbusiness.data.DataManager.getInstance().getLocalData().getUser().nickName);
    }

    @Test
    public void qqOfFourDigitsIsRefused() {
        UpdateBaseInfoActivity screen = edit("修改QQ");
        // Four digits is below the five-to-twelve range that the toast names.
        type((EditText) shown(screen, "123456"), "1234");
        tap(shown(screen, "保存"));
        assertEquals("请输入5到12位的QQ号", ShadowToast.getTextOfLatestToast());
        // The refused value never reached the server: the seeded QQ is still stored.
        assertTrue(server.records("_users", null).contains("\"qq\":\"123456\""));
    }

    /** Taps the row of the province, city or area chooser showing the name. */
    private static void pick(Activity chooser, String name) {
        RecyclerView rows = chooser.findViewById(R.id.recyclerView);
        // The chooser fills its rows asynchronously, so tapping before the adapter has items would
        // find nothing.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        // Robolectric does not lay views out on its own, so the list is measured and laid out tall
        // enough that the wanted row exists as a child and can be found.
        rows.layout(0, 0, 1080, 8000);
        // The tap goes to the text's parent, the row, rather than to the text view itself.
        tap((android.view.View) withText(rows, name).getParent());
    }

    @Test
    public void bankCardIsSavedWithItsBankAndRegionThenShownReadOnly() throws Exception {
        // Loads from disk the region tree that the province, city and area choosers list.
        server.add(new String(Files.readAllBytes(new File("stubs/server/data/regions.json").toPath()), StandardCharsets.UTF_8));
        // Answers the bank list request with two banks. Position 1 is the second bank, which the
        // stored record is checked for.
        server.answer("napi/member/supportBanks", "[\"中国银行\",\"招商银行\"]");
        BankAccountActivity screen = Robolectric.buildActivity(BankAccountActivity.class).setup().get();
        type((EditText) shown(screen, "请输入持卡人姓名"), "王小明");
        // This number differs from the later accepted one only in its last digit and is refused,
        // so the screen checks the number's form before it sends anything.
        type((EditText) shown(screen, "请输入持卡人卡号"), "4111111111111112");
        tap(shown(screen, "保存"));
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());

        type((EditText) shown(screen, "请输入持卡人卡号"), "4111111111111111");
        type((EditText) shown(screen, "请输入持卡人电话"), "13800000001");
        type((EditText) shown(screen, "请输入支行名称(XX支行)"), "海淀支行");
        tap(shown(screen, "请选择银行"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        android.widget.ListView banks = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicking position 1 picks the second bank offered.
        banks.performItemClick(banks.getChildAt(1), 1, 1);
        tap(shown(screen, "请选择网点省市区"));
        // Each chooser is started by the one before it, and next builds it from that intent as the
        // system would.
        ChooseProvinceActivity provinces = next(screen, ChooseProvinceActivity.class);
        pick(provinces, "北京市");
        ChooseCityActivity cities = next(provinces, ChooseCityActivity.class);
        pick(cities, "北京市");
        ChooseAreaActivity areas = next(cities, ChooseAreaActivity.class);
        pick(areas, "海淀区");
        // Gives the choosers' result time to reach the bank screen before it saves.
        Screens.settle(100);
        tap(shown(screen, "保存"));

        // The save is asynchronous, so the test waits until the card number shows up in the
        // member's records.
        waitFor(() -> server.records("napi/bankAccount", PHONE).contains("4111111111111111"));
        String stored = server.records("napi/bankAccount", PHONE);
        // The stored text is the assertion's message, so a failure prints the whole record.
        assertTrue(stored, stored.contains("\"acountClass\":\"招商银行\"") && stored.contains("\"area\":\"海淀区\"")
                && stored.contains("\"name\":\"王小明\""));
        BankAccountActivity again = Robolectric.buildActivity(BankAccountActivity.class).setup().get();
        // A fresh screen loads the saved card and shows its region as province, city and area
        // joined by commas.
        shown(again, "北京市,北京市,海淀区");
        // Once a card is saved, the holder's name field is shown disabled.
        assertTrue(!shown(again, "王小明").isEnabled());
    }
}
