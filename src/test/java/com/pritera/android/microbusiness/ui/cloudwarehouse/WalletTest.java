/*
 * Drives the wallet screens of the cloud warehouse against the backend test server. Before each
 * test a member is added and signed in, and four wallet movements are seeded: three in the current
 * month and one in an earlier year. The recharge test walks the wallet, recharge and result
 * screens in turn, paying the stored flow through the server's debug endpoint between them. The
 * details test counts the month's rows and filters them. text and find search the view tree for a
 * TextView whose text starts with a prefix.
 */
package com.pritera.android.microbusiness.ui.cloudwarehouse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.sell.Members;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet of the cloud warehouse: balance, recharge through WeChat pay (paid only when the test pays it),
 * the recharge result and the month's movements.
 */
@RunWith(BackendTestRunner.class)
public class WalletTest {

    private static final String PHONE = "13800000001";

    private final BackendServer server = BackendTestRunner.server();
    /**
     * Year and month of today, so three of the seeded movements always fall in the month the
     * details screen lists.
     */
    private final String month = new SimpleDateFormat("yyyy-MM").format(new Date());

    @Before
    public void signIn() throws Exception {
        Members.add(server, PHONE, "Ann", null);
        Members.signIn(PHONE);
        server.seed("napi/memberWallet/detail", PHONE, "["
                + movement(1, "微信充值", "+100.00", month + "-02 10:00:00") + ","
                + movement(3, "云仓发货扣除", "-20.00", month + "-03 11:00:00") + ","
                + movement(7, "余额退款", "-5.50", month + "-04 12:00:00") + ","
                + movement(1, "微信充值", "+30.00", "2017-01-05 09:00:00") + "]");
    }

    /**
     * Builds one movement's JSON. flowSn joins F, the type and the first four characters of the
     * date (its year), so two movements of one type in the same year share a flowSn.
     */
    private static String movement(int type, String title, String money, String date) {
        return "{\"type\":" + type + ",\"title\":\"" + title + "\",\"actionMoney\":\"" + money
                + "\",\"createDt\":\"" + date + "\",\"flowSn\":\"F" + type + date.substring(0, 4) + "\"}";
    }

    private WalletActivity openWallet() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // the balance shows ¥0 until the wallet arrives (every wallet here holds money)
        waitFor(() -> text(wallet, "¥").length() > 1 && !"¥0".equals(text(wallet, "¥")));
        return wallet;
    }

    /** The text of the first TextView under the screen whose text starts with prefix ("" if none). */
    static String text(android.app.Activity screen, String prefix) {
        TextView found = find(screen.getWindow().getDecorView(), prefix);
        return found == null ? "" : found.getText().toString();
    }

    /**
     * Searches depth first, a view before its children and children in index order. It returns the
     * first match and null when the subtree holds none.
     */
    static TextView find(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void rechargeIsPaidOnlyThroughWeChatPayAndThenRaisesTheBalance() throws Exception {
        WalletActivity wallet = openWallet();
        // 104.5 is the sum of all four seeded movements, including the earlier-year one: 100 - 20
        // - 5.5 + 30.
        assertEquals("¥104.5", text(wallet, "¥"));

        // The recharge button is found by the start of its string resource text. The tap only
        // queues the RechargeActivity intent, which the test then builds itself.
        tap(find(wallet.getWindow().getDecorView(), wallet.getString(R.string.wallet_recharge_button)));
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());

        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, next).setup().get();
        // The 200 amount option is found by its view tag.
        tap(recharge.getWindow().getDecorView().findViewWithTag("200"));
        tap(find(recharge.getWindow().getDecorView(), recharge.getString(R.string.recharge_now)));
        // records returns the stored flows as JSON text, so a substring check can wait for the
        // recharge flow before the text is parsed. Exactly one flow, of 200, must then be stored.
        waitFor(() -> server.records("napi/memberWallet/flow", PHONE).contains("CZ"));
        JsonArray flows = JsonParser.parseString(server.records("napi/memberWallet/flow", PHONE)).getAsJsonArray();
        assertEquals(1, flows.size());
        assertEquals(200, flows.get(0).getAsJsonObject().get("money").getAsInt());
        // WeChat pay answers unpaid: the balance stays as it was
        assertEquals("¥104.5", text(openWallet(), "¥"));

        // Marks the stored flow paid through the server's debug endpoint, then opens the result
        // screen directly with the success extra set to true.
        pay(flows.get(0).getAsJsonObject().get("flowSn").getAsString());
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), RechargeResultActivity.class);
        paid.putExtra("EXTRA_KEY_BOOLEAN", true);
        RechargeResultActivity result = Robolectric.buildActivity(RechargeResultActivity.class, paid).setup().get();
        waitFor(() -> text(result, "您已成功充值").length() > 0);
        // The 200 in the message is the amount of the recharge just paid, read once the screen has
        // loaded.
        assertEquals("您已成功充值200元", text(result, "您已成功充值"));
        // The balance now includes the paid recharge: 104.5 + 200 = 304.5.
        assertEquals("¥304.5", text(openWallet(), "¥"));
    }

    @Test
    public void anUnpaidRechargeShowsTheFailure() {
        // Only the result screen is needed here: with the extra set to false it shows the failure
        // string.
        Intent failed = new Intent(RuntimeEnvironment.getApplication(), RechargeResultActivity.class);
        failed.putExtra("EXTRA_KEY_BOOLEAN", false);
        RechargeResultActivity result = Robolectric.buildActivity(RechargeResultActivity.class, failed).setup().get();
        waitFor(() -> text(result, "充值失败").length() > 0);
        assertEquals(result.getString(R.string.cloud_warehouse_recharge_fail_1),
                text(result, result.getString(R.string.cloud_warehouse_recharge_fail_1)));
    }

    @Test
    public void detailsListTheMonthsMovementsAndFilterThemByType() {
        WalletDetailsActivity details = Robolectric.buildActivity(WalletDetailsActivity.class).setup().get();
        RecyclerView list = details.findViewById(R.id.recyclerView);
        // Three rows, the current month's movements; the earlier-year movement is left out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The summary line begins with the month's recharge total, 100, and also holds the
        // deduction total, 20.
        waitFor(() -> text(details, "充值").startsWith("充值100 "));
        assertTrue(text(details, "充值").contains("扣除20"));

        View filter = find(details.getWindow().getDecorView(), details.getString(R.string.filter));
        tap(filter);
        // the popup's 充值 type, then confirm
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(R.id.tv0));
        tap(popup.findViewById(R.id.btnConfirm));
        // Only one of the month's three movements is a recharge, so the filtered list holds one
        // row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    private void pay(String flowSn) throws Exception {
        // POSTs an empty body to the debug payment path of the flow. Opening the output stream
        // sends the request, and the reply must carry errorCode 0.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "_debug/wxpay/" + flowSn).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new byte[0]);
        }
        assertTrue(new String(readAll(c)).contains("\"errorCode\":0"));
    }

    private static byte[] readAll(HttpURLConnection c) throws Exception {
        try (java.io.InputStream in = c.getInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads until read returns -1 at the end of the stream; with a 4096-byte buffer it
            // does not return 0 before then.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
