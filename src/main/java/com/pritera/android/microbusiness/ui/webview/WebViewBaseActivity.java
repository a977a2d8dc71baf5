/*
 * Base activity for screens that show HTML in a WebView: it supplies the header, image-click
 * script and footer that subclasses wrap content in, and extracts image URLs from that content. A
 * subclass assigns webView and calls parseImages; pause, resume, back-key and destroy handling
 * then act on that view. onLoadUrl opens an image pager over the extracted URLs, starting at the
 * given one.
 */
package com.pritera.android.microbusiness.ui.webview;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.pritera.android.microbusiness.presenter.WebViewCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.photoview.ImageViewPagerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewBaseActivity extends StatusBarActivity implements WebViewCallback {

    public WebView webView;

    /**
     * Greedy ".*" runs to the last "src=" on a line, so several img tags on one line come back as
     * a single match; extractUrls still pulls each URL out of it.
     */
    public final String imgTagRegex = "<img.*src=(.*?)[^>]*?>";// img 标签的匹配正则表达式
    public final String urlRegex = "(http|ftp|https):\"?(.*?)(\"|>|\\s+)";// 过滤网地址的正则表达式

    /**
     * Null until parseImages sees non-empty content; onLoadUrl does nothing while it is null or
     * empty.
     */
    public List<String> imageUrls;

    /**
     * Fixes the viewport scale and stretches every image to the page width.
     */
    public String htmlHeader = "<html>\n" +
            "<head>\n" +
            "   <meta name=\"viewport\" content=\"width=device-width,target-densitydpi=high-dpi,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>" +
            "    <style>\n" +
            "        img{\n" +
            "            width: 100%;\n" +
            "        \tmax-width: 100%;\n" +
            "        }\n" +
            "    </style>" +
            "</head>\n" +
            "<body>";
    /**
     * Attaches a click handler to every img present when the script runs, calling
     * window.demo.openImage with that image's src, so it must come after the content.
     */
    public String imageClickScript = "<script>\n" +
            "    var objs=document.getElementsByTagName(\"img\");\n" +
            "    for(var i=0;i<objs.length;i++)\n" +
            "    {\n" +
            "        objs[i].onclick=function()\n" +
            "        {\n" +
            "            window.demo.openImage(this.src);" +
            "        }\n" +
            "    }\n" +
            "\n" +
            "</script>";
    public String htmlFooter = "</body>\n" +
            "</html>";

    private List<String> extractUrls(List<String> imgTags) {
        List<String> imgUrls = new ArrayList<String>();

        for (String tag : imgTags) {
            Matcher m = Pattern.compile(urlRegex).matcher(tag);
            while (m.find()) {
                imgUrls.add(m.group().substring(0, m.group().length() - 1));// 去除末尾的分隔字符
            }
        }
        return imgUrls;
    }

    /**
     * 取HTML中包含图片的标签
     */

    private List<String> extractImgTags(String html) {
        // Null input or input shorter than 3 characters gives an empty list.
        List<String> imgTags = new ArrayList<String>();
        if (html == null)
            return imgTags;
        if (html.length() < 3)
            return imgTags;
        Matcher m = Pattern.compile(imgTagRegex).matcher(html);
        while (m.find()) {
            imgTags.add(m.group());
        }
        return imgTags;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onLoadUrl(String url) {
        // indexOf gives -1 when the URL is not in the list, and that value is sent as the start
        // index.
        if (imageUrls == null || imageUrls.size() == 0) return;
        Intent intent = new Intent(this, ImageViewPagerActivity.class);
        // The raw cast holds because extractUrls always builds an ArrayList.
        intent.putStringArrayListExtra("EXTRA_KEY_URLS", (ArrayList) imageUrls);
        intent.putExtra("EXTRA_KEY_INDEX", imageUrls.indexOf(url));
        intent.putExtra("EXTRA_KEY_NEED_DOWNLOAD", true);
        startActivity(intent);
    }

    @Override
    public void onPageStarted(WebView view, String url) {

    }

    public void parseImages(String content) {
        // Empty content leaves imageUrls as it was, which is null on a fresh screen.
        if (TextUtils.isEmpty(content)) return;
        imageUrls = extractUrls(extractImgTags(content));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached from its parent before it is stopped and cleared; any Throwable
        // from destroy is swallowed.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and closes the screen only when there is none; the
        // key is consumed either way. Other keys return false without reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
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
}
