/*
 * Shows a questionnaire's answer form in a WebView and lets the page pick files. The page URL is
 * built from fields of the questionnaire passed in the intent extra, and after each page finishes,
 * a script sizes its images to the view width. When the page asks for a file,
 * FileChooserChromeClient stores the callback and gets storage permission if needed.
 * openFileChooser then starts a system chooser under request code 1, and the result or a denial
 * answers the stored callback once and clears it. The share button opens
 * ShareQuestionnaireActivity with the same questionnaire.
 */
package com.pritera.android.microbusiness.ui.que;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.WebViewBaseBinding;
import com.pritera.android.microbusiness.data.model.que.Questionnaire;
import com.pritera.android.microbusiness.data.net.ApiUrls;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.ToastUtils;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.List;

public class PreviewWebActivity extends StatusBarActivity implements EasyPermissions.PermissionCallbacks {
    public ValueCallback<Uri> filePathCallback;
    /**
     * Holds the page's pending multi-file request from onShowFileChooser until a result or a
     * denial answers it; null when nothing is pending.
     */
    public ValueCallback<Uri[]> filePathsCallback;
    private FileChooserChromeClient chromeClient;
    private Questionnaire questionnaire;
    private WebViewBaseBinding binding;

    private void setupShareButton() {
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PreviewWebActivity.this, ShareQuestionnaireActivity.class);
                intent.putExtra("EXTRA_KEY_OBJECT", questionnaire);
                startActivity(intent);
            }
        });
    }

    /**
     * Answers only a request-code-1 result with a pending callback. ClipData URIs are collected
     * for multiple selections, but a non-null data string then replaces them with one URI. A
     * cancel or missing intent sends null, which WebView treats as a cancelled pick. The callback
     * is cleared so it is answered only once.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 1 || filePathsCallback == null) return;
        Uri[] results = null;
        if (resultCode == RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        filePathsCallback.onReceiveValue(results);
        filePathsCallback = null;
    }

    private void initWebView() {
        questionnaire = (Questionnaire) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        // The query parameters anId, uId, st and vs carry ancestorId, userId, status and version,
        // so the page depends on these having been set, for example by a save.
        String url = ApiUrls.crmUrl + "app/questionnaire/answerForm.jsp?anId=" + questionnaire.ancestorId + "&uId=" +
                questionnaire.userId + "&st=" + questionnaire.status + "&vs=" + questionnaire.version;
        Log.e("===", "url=" + url);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network instead of reusing a cached copy of the
        // form.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);//设置是否开启DOM缓存
        webSettings.setAppCacheEnabled(true);//设置是否开启应用缓存
        webSettings.setDatabaseEnabled(true);//设置是否开启数据库缓存
        chromeClient = new FileChooserChromeClient();
        binding.webView.setWebChromeClient(chromeClient);
        binding.webView.loadUrl(url);
        binding.webView.setWebViewClient(new PageWebViewClient());
    }

    /**
     * Runs as a javascript: URL in the current page, giving every img a max width of 100% and auto
     * height so images fit the view width without distortion.
     */
    private void injectImageScaling() {
        String loadJsScript = "javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()";

        binding.webView.loadUrl(loadJsScript);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden at start and resizes the window when it opens, so form fields
        // are not covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_web);
        binding.setUrl("预览");
        initWebView();
        setupShareButton();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1 with a pending multi-file callback is handled, and the work is
        // delegated to handleFileChooserResult.
        if (requestCode == 1) {
            if (filePathsCallback != null) {
                if (filePathCallback == null && filePathsCallback == null) {
                    return;
                }

                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();

                if (filePathsCallback != null) {
                    handleFileChooserResult(requestCode, resultCode, intent);
                } else if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy so the WebView releases its resources with the
        // activity.
        if (binding.webView != null) {
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Code 11 comes from onShowFileChooser, so a grant continues straight into the chooser.
        if (requestCode == 11) {
            openFileChooser();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        if (requestCode == 11) {
            ToastUtils.showToast(this, "您拒绝了「读取文件」所需要的相关权限!");
            // Answering with null releases the page's file input, which would otherwise wait for a
            // reply that never comes.
            if (filePathsCallback != null) {
                filePathsCallback.onReceiveValue(null);
                filePathsCallback = null;
            }
        }
    }

    class FileChooserChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            filePathsCallback = filePathCallback;
            if (EasyPermissions.hasPermissions(PreviewWebActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Have permission, do the thing!
                PreviewWebActivity.this.openFileChooser();
            } else {
                // Ask for one permission
                EasyPermissions.requestPermissions(PreviewWebActivity.this,
                        "需要以下权限:\n\n1.读取文件", 11,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // Returning true tells WebView this client handles the chooser and will call the
            // callback itself.
            return true;
        }
    }

    class PageWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded inside this same WebView rather than handed to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            injectImageScaling();
        }
    }

    private void openFileChooser() {
        // Accepts any MIME type but only openable content, and request code 1 matches the check in
        // onActivityResult.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
    }
}
