/*
 * Robolectric test of a web page opened by a type 0 home action and of the page's bridge calls.
 * pageCalls stands in for the page's script by invoking send on the object the WebView registered
 * as WebViewJavascriptBridgeNative. The test checks the loaded URL and the reply to sbGetUserData,
 * and it opens a product through sbClickToProductDetail, dropping a quick second call. It then
 * opens the picture viewer from zoomImg on a page of HTML.
 */
package com.pritera.android.microbusiness.ui.home;

import android.content.Intent;
import android.webkit.WebView;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.HomeBean;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.presenter.HomeActionPresenter;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.mall.Catalogue;
import com.pritera.android.microbusiness.ui.mall.ProductActivity;
import com.pritera.android.microbusiness.ui.photoview.ImageViewPagerActivity;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;

import static com.pritera.android.microbusiness.ui.mall.Catalogue.next;
import static com.pritera.android.microbusiness.ui.mall.Catalogue.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web page opened by a home action, and the page's calls through the JavaScript bridge (the member's data, a
 * product to open, a picture to view).
 */
@RunWith(BackendTestRunner.class)
public class WebPageTest {

    /** The page calling a bridge handler, as its window.WebViewJavascriptBridge.callHandler does. */
    private static void pageCalls(WebView webView, String handler, String data, String callbackId) throws Exception {
        // Fetches the object the WebView registered as WebViewJavascriptBridgeNative; its class is
        // not visible here, so send is found by reflection and made accessible before the call.
        Object nativeSide = shadowOf(webView).getJavascriptInterface("WebViewJavascriptBridgeNative");
        Method send = nativeSide.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(nativeSide, handler, data, callbackId);
        // Lets the work the call posts to the main looper run before the caller checks the result.
        Screens.settle(50);
    }

    @Test
    public void aWebActionOpensThePageWhoseScriptsReachTheApp() throws Exception {
        // The signed-in user is kept to check that its token appears in the reply.
        User user = Catalogue.signIn(BackendTestRunner.server(), "");
        BaseLoadingActivity home = Robolectric.buildActivity(BaseLoadingActivity.class).setup().get();
        HomeBean action = new HomeBean();
        action.actionType = 0;
        action.name = "会员日";
        // The ${phone} placeholder must be replaced by the member's phone in the URL that gets
        // loaded.
        action.actionParams = "http://h5.example/day?phone=${phone}";
        new HomeActionPresenter(home).handleHomeAction(action);

        KTWebViewActivity page = next(home, KTWebViewActivity.class);
        shown(page, "会员日");
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("http://h5.example/day?phone=" + Catalogue.PHONE, shadowOf(webView).getLastLoadedUrl());

        pageCalls(webView, "sbGetUserData", "", "js_1");
        // The reply comes back as the WebView's last loaded URL, which must carry the callback id
        // js_1, the phone and the token.
        String answer = shadowOf(webView).getLastLoadedUrl();
        assertTrue(answer, answer.contains("js_1") && answer.contains(Catalogue.PHONE) && answer.contains(user.token));

        // No callback id is given because this call expects no reply; productId 7 ends up as
        // EXTRA_KEY_ID.
        pageCalls(webView, "sbClickToProductDetail", "{\"productId\":\"7\"}", "");
        Intent product = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("7", product.getStringExtra("EXTRA_KEY_ID"));
        // a second tap right after the first is dropped
        pageCalls(webView, "sbClickToProductDetail", "{\"productId\":\"8\"}", "");
        // A null here means the second call, made right after the first, started no activity.
        assertNull(shadowOf(page).getNextStartedActivity());

        // a page of pictures: tapping the second sends its imgClick's { src } and opens the viewer at it
        KTWebViewActivity pictures = Robolectric.buildActivity(KTWebViewActivity.class, KTWebViewActivity.createIntent(home,
                "图文", "<p><img src=\"http://img.example/1.jpg\"><img src=\"http://img.example/2.jpg\"></p>")).setup().get();
        pageCalls(pictures.findViewById(R.id.webView), "zoomImg", "{\"src\":\"http://img.example/2.jpg\"}", "js_2");
        Intent viewer = shadowOf(pictures).getNextStartedActivity();
        assertEquals(ImageViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer opens at index 1, the zero-based position of the second picture's src in the
        // HTML.
        assertEquals(1, viewer.getIntExtra("EXTRA_KEY_INDEX", -1));
    }
}
