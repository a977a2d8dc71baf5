/*
 * Displays one course, received as a serialized ACSVBean, by wrapping its HTML content in a page
 * with inline styles and loading it into a WebView through WebContentLoader. The EXTRA_IS_CASE
 * flag picks between two style sets and two loading methods. The course thumbnail is fetched in
 * the background so shareWeb can pass it to WeChatShare with the title and the string read from
 * AppCache.EXTRA_URL. The back key walks the WebView history before closing, and pause, resume and
 * destroy are forwarded to the WebView.
 */
package com.pritera.android.microbusiness.ui.webview;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.pritera.android.microbusiness.AppCache;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.ShareVideoCourseBinding;
import com.pritera.android.microbusiness.util.BitmapLoader;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.model.ACSVBean;
import com.pritera.android.microbusiness.presenter.WebContentLoader;
import com.pritera.android.microbusiness.presenter.WebPageListener;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.wxapi.WeChatShare;

public class ShareVideoCourseActivity extends BaseActivity implements WebPageListener {
    private ShareVideoCourseBinding binding;
    private String shareId;
    /**
     * Null when the intent carries no "EXTRA_KEY_OBJECT"; then the page shows nothing and shareWeb
     * does nothing.
     */
    private ACSVBean course;
    private WebView webView;
    /**
     * Stays null until the loader callback fires, so a share tapped before then passes null.
     */
    private Bitmap thumbnail;

    @Override
    public void onPageLoaded(WebView webView, String url) {

    }

    @Override
    public void handleBack() {
        // Steps back through pages visited inside the WebView first; the activity closes only when
        // no history is left.
        if(webView != null && webView.canGoBack()){
            webView.goBack();
        }else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_video_course);
        shareId = getIntent().getStringExtra(AppCache.EXTRA_URL);
        course = (ACSVBean) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        // Without a course object nothing is bound and webView stays null, which the lifecycle
        // methods below check for.
        if(course != null){
            binding.setTitle(course.title);
            binding.setActivity(this);
            webView = binding.webView;
            //是案例
            if (getIntent().getBooleanExtra(AppCache.EXTRA_IS_CASE, false)) {
                // The case layout uses larger 36px body text, shows images at their natural width
                // capped to the screen, and forces embedded frames to 700px height. course.content
                // is inserted into the body as it is.
                String htmlString = "<html>\n" +
                        "<head>\n" +
                        "    <style>\n" +
                        "        body{\n" +
                        "            line-height: 36px;\n" +
                        "            font-size:36px!important;\n" +
                        "        }" +
                        "        img{\n" +
                        "           width: auto;\n" +
                        "        \tmax-width: 100%;\n" +
                        "        }\n" +
                        "        span{\n" +
                        "            display: inline-block;\n" +
                        "            font-size:28px!important;\n" +
                        "            line-height:36px;\n" +
                        "        }\n" +
                        "        p{\n" +
                        "            font-size:28px!important;\n" +
                        "            line-height:36px;\n" +
                        "        }" +
                        "        iframe{\n" +
                        "            height:700px!important;\n" +
                        "        }" +
                        "    </style></head>\n" +
                        "<body>" + course.content + "</body>\n" +
                        "</html>";
                // Case pages go through loadCaseHtml with true as the third argument, while the
                // other branch uses loadHtml.
                new WebContentLoader(this, this).loadCaseHtml(webView, htmlString, true);
            }//不是案例
            else {
                // The non-case layout uses 28px body text and stretches images and frames to full
                // width.
                String htmlString = "<html>\n" +
                        "<head>\n" +
                        "    <style>\n" +
                        "        body{\n" +
                        "            line-height: 36px;\n" +
                        "            font-size:28px!important;\n" +
                        "        }" +
                        "        img{\n" +
                        "           width: 100%;\n" +
                        "        \tmax-width: 100%;\n" +
                        "        }\n" +
                        "        span{\n" +
                        "            display: inline-block;\n" +
                        "            font-size:28px!important;\n" +
                        "        }\n" +
                        "        p{\n" +
                        "            font-size:28px!important;\n" +
                        "            line-height:36px;\n" +
                        "        }" +
                        "        iframe{\n" +
                        "            width:100%;\n" +
                        "        }" +
                        "    </style></head>\n" +
                        "<body>" + course.content + "</body>\n" +
                        "</html>";
                new WebContentLoader(this, this).loadHtml(webView, htmlString);
            }
            //下载缩略图备用
            ImageLoader.getInstance().loadBitmap(course.thumbImg, new BitmapLoader.BitmapCallback() {
                @Override
                public void onBitmapLoaded(Bitmap result) {
                    thumbnail = result;
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopLoading runs before destroy so any pending load ends first; the null check covers an
        // intent with no course.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The back key is consumed here, so handleBack chooses between history navigation and
        // finish; every other key returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            result = true;
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            // Pauses and resumes the WebView's own processing along with the activity.
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    public void shareWeb(View view) {
        if (course != null) {
            // Creating the WeChatShare object is the whole action; no reference to it is kept.
            new WeChatShare(this, course.title, course.title, shareId, thumbnail);
        }
    }
}
