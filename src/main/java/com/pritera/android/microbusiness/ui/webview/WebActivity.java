/*
 * Shows either a web address or an HTML fragment, passed in the URL extra, in a WebView under the
 * title from the title extra. onCreate treats any value starting with http, which covers https
 * too, as an address and loads it directly. Anything else is wrapped in a page that stretches
 * images to full width and sets the body font size. Back navigation steps through the WebView
 * history before finishing.
 */
package com.pritera.android.microbusiness.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.WebBinding;
import com.pritera.android.microbusiness.presenter.WebViewJSPresenter;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.view.WebViewListener;

public class WebActivity extends BaseActivity implements WebViewListener {

    public static String EXTRA_URL_KEY = "EXTRA_URL";
    public static String EXTRA_TITLE_KEY = "EXTRA_TITLE";
    public static String EXTRA_PLAY_VIDEO_KEY = "EXTRA_PLAY_VIDEO";

    WebBinding binding;
    WebView webView;

    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra(EXTRA_URL_KEY, url);
        starter.putExtra(EXTRA_TITLE_KEY, title);
        context.startActivity(starter);
    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    /**
     * The title comes from the intent, so the page's own title is not shown.
     */
    @Override
    public void onTitleReceived(WebView view, String title) {

    }

    @Override
    public void goBack() {
        // Leaves the page history first and finishes only when there is nothing to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        String url = getIntent().getStringExtra(EXTRA_URL_KEY);
        String title = getIntent().getStringExtra(EXTRA_TITLE_KEY);
        binding.setTitle(title);
        webView = binding.webView;

        // A prefix test only: https addresses pass, and a fragment that happens to begin with http
        // would also be loaded as an address.
        if(url.startsWith("http")){
            new WebViewJSPresenter(this, this).load(webView, url);
        } else {
            // Fragments get img width 100% with max-width 100%, and a 26px body font.
            new WebViewJSPresenter(this, this).load(webView, "<html>\n" +
                    "<head>\n" +
                    "    <style>\n" +
                    "        img{\n" +
                    "           width: 100%;\n" +
                    "        \tmax-width: 100%;\n" +
                    "        }\n" +
                    "    </style>\n" +
                    "    <style>\n" +
                    "        body {\n" +
                    "            font-size: 26px;\n" +
                    "        }\n" +
                    "    </style></head>\n" +
                    "<body>" +
                    url +
                    "</body>\n" +
                    "</html>");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops loading and destroys the WebView once the activity's own teardown has run.
        webView.stopLoading();
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so that goBack can move through history first; other keys are reported
        // as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }
}
