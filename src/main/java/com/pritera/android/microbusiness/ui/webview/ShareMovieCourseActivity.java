/*
 * Shows a course page, passed as an HTML fragment in the URL extra, in a WebView wrapped in a
 * styled page, and shares it through ShareHelper on request. The boolean play extra chooses
 * between two wrappers and two load calls. One caps images at the page width and passes true to
 * WebViewPresenter.load; the other stretches images to full width and uses the two-argument load.
 * Back navigation walks the WebView history before closing, and the WebView is paused, resumed and
 * destroyed with the activity.
 */
package com.pritera.android.microbusiness.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.ShareMovieCourseBinding;
import com.pritera.android.microbusiness.presenter.WebViewPresenter;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.view.WebViewListener;
import com.pritera.android.microbusiness.wxapi.ShareHelper;

public class ShareMovieCourseActivity extends BaseActivity implements WebViewListener {

    public static String EXTRA_URL_KEY = "EXTRA_URL";
    public static String EXTRA_ID_KEY = "EXTRA_ID";
    public static String EXTRA_IMAGE_URL_KEY = "EXTRA_IMAGE_URL";
    public static String EXTRA_TITLE_KEY = "EXTRA_TITLE";
    public static String EXTRA_PLAY_VIDEO_KEY = "EXTRA_PLAY_VIDEO";

    private String shareId;
    /**
     * HTML fragment from EXTRA_URL_KEY, placed as it is inside the body of whichever wrapper
     * onCreate picks.
     */
    private String content;
    private String title;
    private ShareMovieCourseBinding binding;
    private WebView webView;
    private String imageUrl;

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    /**
     * needPlay is stored under EXTRA_PLAY_VIDEO_KEY and read back in onCreate with false as the
     * default.
     */
    public static void start(Context context, String title, String id, String imageUrl, String url, boolean needPlay) {
        Intent starter = new Intent(context, ShareMovieCourseActivity.class);
        starter.putExtra(EXTRA_ID_KEY, id);
        starter.putExtra(EXTRA_URL_KEY, url);
        starter.putExtra(EXTRA_IMAGE_URL_KEY, imageUrl);
        starter.putExtra(EXTRA_TITLE_KEY, title);
        starter.putExtra(EXTRA_PLAY_VIDEO_KEY, needPlay);
        context.startActivity(starter);
    }

    @Override
    public void goBack() {
        // Steps back through the page history when there is any; otherwise closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ShareMovieCourseBinding) DataBindingUtil.setContentView(this, R.layout.activity_share_movie_course);
        shareId = getIntent().getStringExtra(EXTRA_ID_KEY);
        content = getIntent().getStringExtra(EXTRA_URL_KEY);
        title = getIntent().getStringExtra(EXTRA_TITLE_KEY);
        imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL_KEY);
        binding.setTitle(title);
        binding.setActivity(this);
        webView = binding.webView;
        boolean needPlay  = getIntent().getBooleanExtra(EXTRA_PLAY_VIDEO_KEY, false);
        // Both wrappers set a 26px body font. With needPlay, images are only capped at max-width
        // 100%, so small ones keep their size, and the load call gets true as a third argument.
        if (needPlay) {
            String formatUrl = "<html>\n" +
                    "<head>\n" +
                    "    <style>\n" +
                    "        img{\n" +
                    "            max-width: 100%;\n" +
                    "        \tmax-width: 100%;\n" +
                    "        }\n" +
                    "    </style>\n" +
                    "    <style>\n" +
                    "        body {\n" +
                    "            font-size: 26px;\n" +
                    "        }\n" +
                    "    </style></head>\n" +
                    "<body>" +
                    content +
                    "</body>\n" +
                    "</html>";
            new WebViewPresenter(this, this).load(webView, formatUrl, true);
        } else {
            // Here img also gets width 100%, so each image is stretched to the page width, and the
            // two-argument load is used.
            new WebViewPresenter(this, this).load(webView, "<html>\n" +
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
                    content +
                    "</body>\n" +
                    "</html>");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any loading and releases the WebView after the activity's own teardown.
        webView.stopLoading();
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and handed to goBack, which leaves the web history before finishing.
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

    public void shareWeb(View view) {
        // A null title or id becomes an empty string before reaching ShareHelper. The image URL
        // extra only decides the constructor: the image passed is SiBuApplication.SHARE_IMAGE,
        // with no extra flag.
        if (title == null) {
            title = "";
        }
        if (shareId == null) {
            shareId = "";
        }
        if (imageUrl == null){
            ShareHelper shareHelper = new ShareHelper(this, title, title, shareId, null);
        } else {
            ShareHelper shareHelper = new ShareHelper(this, title, title, shareId, SiBuApplication.SHARE_IMAGE);
        }
    }
}
