/*
 * Drives WXPayEntryActivity with PayResp codes under the plain Robolectric runner, with no
 * backend. Each call builds a fresh entry activity, asserts it finishes, and returns the next
 * started intent or null.
 */
package com.pritera.android.microbusiness.wxapi;

import android.content.Intent;

import com.pritera.android.microbusiness.ui.cloudwarehouse.RechargeActivity;
import com.pritera.android.microbusiness.ui.cloudwarehouse.RechargeResultActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat pay's answer (what WeChat hands WXPayEntryActivity) while a wallet recharge waits for it.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    private Intent payAnswered(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void theRechargeScreenLearnsWhetherItWasPaid() {
        // Creates the recharge screen first, so that a recharge is waiting for the pay answer.
        Robolectric.buildActivity(RechargeActivity.class).setup();

        Intent paid = payAnswered(BaseResp.ErrCode.ERR_OK);
        assertEquals(RechargeResultActivity.class.getName(), paid.getComponent().getClassName());
        // The default is false, so a missing extra fails the check.
        assertTrue(paid.getBooleanExtra("EXTRA_KEY_BOOLEAN", false));

        Intent failed = payAnswered(BaseResp.ErrCode.ERR_COMM);
        // The default here is true, so only an explicit false passes.
        assertEquals(false, failed.getBooleanExtra("EXTRA_KEY_BOOLEAN", true));

        // A cancelled payment starts no screen.
        assertNull(payAnswered(BaseResp.ErrCode.ERR_USER_CANCEL));
    }
}
