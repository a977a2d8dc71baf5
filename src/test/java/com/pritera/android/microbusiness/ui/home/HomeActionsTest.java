/*
 * Checks HomeActionPresenter.handleHomeAction by building a HomeBean with a type and params,
 * handing it to a BaseLoadingActivity host and reading the intent the host's shadow recorded. A
 * null intent means the action started nothing. The activateStatus field given at sign-in decides
 * whether the distributor-only types open: 4 is accepted and 1 refused.
 */
package com.pritera.android.microbusiness.ui.home;

import android.content.Intent;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.data.model.HomeBean;
import com.pritera.android.microbusiness.presenter.HomeActionPresenter;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.ui.mall.Catalogue;
import com.pritera.android.microbusiness.ui.mall.ProductActivity;
import com.pritera.android.microbusiness.ui.me.FeedbackComplainActivity;
import com.pritera.android.microbusiness.ui.me.MessageNotiyActivity;
import com.pritera.android.microbusiness.ui.message.NewPeopleMustSeeActivity;
import com.pritera.android.microbusiness.ui.message.SearchMessageActivity;
import com.pritera.android.microbusiness.ui.webview.VBWebActivity;
import com.pritera.android.microbusiness.data.net.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home actions (HomeActionPresenter): which screen each action type opens, and the ones kept for distributors.
 */
@RunWith(BackendTestRunner.class)
public class HomeActionsTest {

    /**
     * Set by each test before act is called; act fails with a null host.
     */
    private BaseLoadingActivity host;

    /**
     * Returns the next intent taken off the host's shadow queue, or null when the action started
     * no activity.
     */
    private Intent act(int type, String params) {
        HomeBean bean = new HomeBean();
        bean.actionType = type;
        bean.actionParams = params;
        new HomeActionPresenter(host).handleHomeAction(bean);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void eachActionTypeOpensItsScreen() {
        Catalogue.signIn(BackendTestRunner.server(), ",\"activateStatus\":4");
        host = Robolectric.buildActivity(BaseLoadingActivity.class).setup().get();
        // Type 6 opens the category screen with its params.
        assertEquals(ProductCategoryActivity.class.getName(), act(6, "3").getComponent().getClassName());
        // Type 9 passes its params on as EXTRA_KEY_ID.
        Intent product = act(9, "7");
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("7", product.getStringExtra("EXTRA_KEY_ID"));
        assertEquals(SearchMessageActivity.class.getName(), act(7, null).getComponent().getClassName());
        assertEquals(FeedbackComplainActivity.class.getName(), act(8, null).getComponent().getClassName());
        assertEquals(SiBuChannelActivity.class.getName(), act(13, null).getComponent().getClassName());
        Intent videos = act(14, null);
        assertEquals(SiBuChannelActivity.class.getName(), videos.getComponent().getClassName());
        // Type 14 opens the same channel screen as type 13 but with EXTRA_KEY_INDEX 1; the default
        // 0 stands for a missing extra.
        assertEquals(1, videos.getIntExtra("EXTRA_KEY_INDEX", 0));
        assertEquals(LaoWuChannelActivity.class.getName(), act(16, null).getComponent().getClassName());
        assertEquals(MessageNotiyActivity.class.getName(), act(15, null).getComponent().getClassName());
        assertEquals(NewPeopleMustSeeActivity.class.getName(), act(19, null).getComponent().getClassName());
        // the VB mall only opens once its address is known
        ApiUrls.shopUrl = "";
        assertNull(act(10, null));
        ApiUrls.shopUrl = "http://vb.example";
        assertEquals(VBWebActivity.class.getName(), act(10, null).getComponent().getClassName());
        ApiUrls.shopUrl = "";
    }

    @Test
    public void distributorActionsAreRefusedToOthers() {
        // activateStatus 1 is a member the distributor-only actions refuse.
        Catalogue.signIn(BackendTestRunner.server(), ",\"activateStatus\":1");
        host = Robolectric.buildActivity(BaseLoadingActivity.class).setup().get();
        // Type 8 starts nothing and shows the refusal toast; types 15 and 5 also start nothing.
        assertNull(act(8, null));
        assertEquals("此功能只对经销商开放", ShadowToast.getTextOfLatestToast());
        assertNull(act(15, null));
        assertNull(act(5, "41"));
    }
}
