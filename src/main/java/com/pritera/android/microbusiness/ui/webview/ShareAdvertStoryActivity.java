/*
 * Shows an advert story, passed as an HTML fragment in the URL extra, in a WebView and gets it
 * ready for sharing. At creation the fragment is wrapped in a styled page whose script hooks each
 * image's click, and the image addresses found in the fragment are collected in reverse order.
 * Share requests arrive as strings on RxBus. One opens the crop screen with those addresses. The
 * other downloads each image in turn to a file, chaining one AsyncTask after another through
 * index, then copies the share text to the clipboard and offers to launch the messaging app. The
 * active flag, cleared in onDestroy, makes downloads that start afterwards report failure.
 */
package com.pritera.android.microbusiness.ui.webview;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.databinding.ShareAdvertStoryBinding;
import com.pritera.android.microbusiness.utils.AsyncTaskRunner;
import com.pritera.android.microbusiness.utils.ContentUtils;
import com.pritera.android.microbusiness.utils.FileUtils;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.presenter.ConfirmDialog;
import com.pritera.android.microbusiness.presenter.WebViewJSPresenter;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.view.WebViewListener;
import com.pritera.android.microbusiness.wxapi.ShareHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class ShareAdvertStoryActivity extends BaseActivity implements WebViewListener {

    /**
     * Intent extra keys that start writes and onCreate reads back.
     */
    public static String EXTRA_URL_KEY = "EXTRA_URL";
    public static String EXTRA_ID_KEY = "EXTRA_ID";
    public static String EXTRA_IMAGE_URL_KEY = "EXTRA_IMAGE_URL";
    public static String EXTRA_TITLE_KEY = "EXTRA_TITLE";

    private String shareId;
    /**
     * Despite its name, this holds the HTML fragment that is placed inside the page body and
     * scanned for image addresses.
     */
    private String url;
    private String title;
    private ShareAdvertStoryBinding binding;
    private WebView webView;
    private String imageUrl;
    String TAG = "ShareAdvertStoryActivity";

    /**
     * Image addresses in reverse document order, filled once in onCreate; openCropActivity passes
     * it on as an ArrayList, and its cast relies on extractImageUrls building an ArrayList.
     */
    List<String> imageUrls;
    /**
     * Position in imageUrls of the next image to download. It only moves forward after a
     * successful download, so after a failure the next share request resumes at the same image. It
     * equals imageUrls.size() once every image is saved.
     */
    int index = 0;

    private List<String> extractImgTags(String str) {
        // Without DOTALL, . stops at line breaks, and the greedy .* runs to the last src= on the
        // line, so several img tags on one line come back as one match ending at the first > after
        // that last src=; extractImageUrls then scans that whole match.
        String regex = "<img.*src=(.*?)[^>]*?>";
        Matcher matcher = Pattern.compile(regex).matcher(str);
        List<String> tags = new ArrayList<String>();
        while (matcher.find()) {
            tags.add(matcher.group());
        }
        return tags;
    }

    private List<String> extractImageUrls(List<String> tagList) {
        String regexHttp = "https?:\"?(.*?)(\"|>|\\s+)";
        List<String> httpImageList = new ArrayList<String>();
        Pattern pattern = Pattern.compile(regexHttp);
        for (String tag : tagList){
            Matcher matcher = pattern.matcher(tag);
            while (matcher.find()) {
                String imgUrl = matcher.group();
                // Drops the delimiter character the match ended on.
                imgUrl = imgUrl.substring(0, imgUrl.length() - 1);
                httpImageList.add(imgUrl);
            }
        }
        return httpImageList;
    }

    /**
     * url here is the HTML fragment to show, not an address to load.
     */
    public static void start(Context context, String title, String id, String imageUrl, String url) {
        Intent starter = new Intent(context, ShareAdvertStoryActivity.class);
        starter.putExtra(EXTRA_ID_KEY, id);
        starter.putExtra(EXTRA_IMAGE_URL_KEY, imageUrl);
        starter.putExtra(EXTRA_URL_KEY, url);
        starter.putExtra(EXTRA_TITLE_KEY, title);
        context.startActivity(starter);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onLoad() {
        super.onLoad();
    }

    @Override
    public void goBack() {
        // Walks back through the WebView history first and closes the screen only when there is
        // none; onKeyDown routes the back key here.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public void shareToWeChat(){
        // A null title or id becomes an empty string before reaching ShareHelper.
        if (title == null) {
            title = "";
        }
        if (shareId == null) {
            shareId = "";
        }
        // The image URL extra only selects the constructor; when it is present, the image handed
        // over is SiBuApplication.SHARE_IMAGE together with the extra true flag.
        if (imageUrl == null){
            ShareHelper shareHelper = new ShareHelper(this, title, title, shareId, null);
        } else {
            ShareHelper shareHelper = new ShareHelper(this, title, title, shareId, SiBuApplication.SHARE_IMAGE, true);
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ShareAdvertStoryBinding) DataBindingUtil.setContentView(this, R.layout.activity_share_advert_story);
        shareId = getIntent().getStringExtra(EXTRA_ID_KEY);
        url = getIntent().getStringExtra(EXTRA_URL_KEY);
        title = getIntent().getStringExtra(EXTRA_TITLE_KEY);
        imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL_KEY);
        binding.setTitle(title);
        binding.setActivity(this);
        webView = binding.webView;

        // The styles cap images at the page width and set the body font size. The trailing script
        // runs after the fragment has been parsed, so it sees each img in it and wires its click
        // to openImage on the object the page sees as window.demo, passing the image's src.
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
                url +
                "<script>\n" +
                "    var objs=document.getElementsByTagName(\"img\");\n" +
                "    for(var i=0;i<objs.length;i++)\n" +
                "    {\n" +
                "        objs[i].onclick=function()\n" +
                "        {\n" +
                "            window.demo.openImage(this.src);" +
                "        }\n" +
                "    }\n" +
                "\n" +
                "</script></body>\n" +
                "</html>";


        new WebViewJSPresenter(this, this).load(webView, formatUrl);
        // Reads only the url field, so it does not wait for the page to finish loading.
        loadImageUrls();

        // Share actions arrive as strings on the bus; any other string is ignored.
        subscriptions.add(RxBus.getInstance().toObservable(String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String str) {
                if (str.equals("SHARE_ADVERT_STORY")) {
                    shareStory();
                } else if (str.equals("SHARE_ADVERT_STORY_CROP")) {
                    openCropActivity();
                }
            }
        }));

    }

    private void openCropActivity() {
        // Does nothing when no image address was found.
        if (imageUrls != null && imageUrls.size() >0){
            Intent intent = new Intent(this, CutBitmapActivity.class);
            intent.putStringArrayListExtra("EXTRA_KEY_IMAGE", (ArrayList<String>) imageUrls);
            intent.putExtra("EXTRA_KEY_TITLE", title);
            startActivity(intent);
        }
    }


    private void shareStory() {
        // index != 0 keeps an empty list from counting as finished. When an earlier request has
        // already saved every image, downloading is skipped and only the copy and prompt are
        // repeated.
        if (imageUrls != null && index != 0 && index ==imageUrls.size()){
            copyAndOpenWeChat();
        } else {
            showLoading();
            if (imageUrls != null && imageUrls.size() > 0){
                // Resumes from index, so images saved before a failure are not fetched again.
                downloadNextImage();
            }else {
                hideLoading();
            }
        }

    }

    private void loadImageUrls(){
        imageUrls = extractImageUrls(extractImgTags(url));
        if (imageUrls != null && imageUrls.size() > 0){
            // Reversed so that index 0 is the last image in the fragment; downloadNextImage
            // numbers files from the other end to undo this.
            Collections.reverse(imageUrls);
        }
    }

    // Downloads the images one after another; once all are saved, copies the text and offers to open WeChat.
    private void downloadNextImage(){
        // The loading indicator stays up across the whole chain and is hidden here or on the first
        // failure.
        if (index >= imageUrls.size()){
            hideLoading();
            copyAndOpenWeChat();
            return;
        }
        if (title == null){
            // A fixed default used as the file-name prefix when no title was passed.
            title = "海报";
        }
        final String nextImageUrl = imageUrls.get(index);
        // Numbers files by their original document position. With 3 images, index 0, 1 and 2 give
        // suffixes 3, 2 and 1; index 2 holds the first image in the fragment, so it is saved as
        // title + 1.
        int chatIndex = imageUrls.size() - index;
        final File imagePath = FileUtils.getImageFile(this, title + chatIndex);
        AsyncTask<Object, ?, Boolean> asyncTask = new AsyncTask<Object, Object, Boolean>() {
            @Override
            protected Boolean doInBackground(Object... params) {
                // active is read on this background thread while onDestroy clears it on the main
                // thread, hence volatile. Once it is cleared, a download that starts here returns
                // false without opening a connection.
                if (active){
                    InputStream inputStream = null;
                    FileOutputStream fileOutputStream = null;
                    HttpURLConnection connection = null;
                    Boolean isDownloadOk = false;
                    try {
                        connection = (HttpURLConnection) new URL(nextImageUrl).openConnection();
                        connection.connect();
                        final int response = connection.getResponseCode();
                        if (response == HttpURLConnection.HTTP_OK) {
                            inputStream = connection.getInputStream();
                            fileOutputStream = new FileOutputStream(imagePath);
                            byte[] buf = new byte[4096];
                            int size = 0;
                            // Copies in 4096-byte chunks until read signals end of stream.
                            while ((size = inputStream.read(buf)) > 0) {
                                fileOutputStream.write(buf, 0, size);
                            }
                            // Asks the media scanner to index the new file so it appears in the
                            // device's media store.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imagePath.getAbsolutePath())));
                            isDownloadOk = true;
                        } else {
                            ToastUtils.showToast(SiBuApplication.getInstance(), "网络连接失败");
                            isDownloadOk = false;
                        }
                    } catch (Exception e) {
                        // An exception leaves isDownloadOk false, so the chain ends through the
                        // failure path.
                        e.printStackTrace();
                    } finally {
                        // Streams are closed and the connection is released whether or not the
                        // copy succeeded; errors while closing are ignored.
                        try {
                            if (fileOutputStream != null) {
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            }
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (IOException e) {
                        }
                        if (connection != null)
                            connection.disconnect();
                    }
                    return isDownloadOk;
                }
                return false;

            }
            @Override
            protected void onPostExecute(Boolean isDownloadOk) {
                super.onPostExecute(isDownloadOk);
                // onPostExecute runs on the main thread, so index and the next download are only
                // advanced there.
                onDownloadResult(isDownloadOk);
            }
            protected void onDownloadResult(Boolean isDownloadOk){
                if (isDownloadOk){
                    // Advancing index and then calling downloadNextImage starts the next task only
                    // after this one has finished, which keeps downloads one at a time.
                    index++;
                    downloadNextImage();
                }else {
                    ToastUtils.showToast(ShareAdvertStoryActivity.this, "图片下载失败");
                    // Removes a partly written file; index is left unchanged, so a retry starts
                    // with this image.
                    imagePath.delete();
                    hideLoading();
                }
            }

        };
        AsyncTaskRunner.execute(asyncTask);
    }


    private volatile boolean active = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.stopLoading();
        webView.destroy();
        // Tasks that start after this point return false at once.
        active = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so that goBack decides between history and finish; other keys are
        // reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the WebView together with the activity.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    private void copyAndOpenWeChat() {
        // With no fragment nothing is copied, but the prompt is still shown.
        if(url != null){
            String orighinalUrl = ContentUtils.toShareText(url);
            ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText("simple text", orighinalUrl));
        }
        new ConfirmDialog(this).show("内容已经复制到粘贴板,是否打开微信", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // Targets the launcher activity of the package named here; FLAG_ACTIVITY_NEW_TASK
                // starts it in its own task.
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivityForResult(intent, 0);
            }
        }, null);
    }

    /**
     * Takes a View so it can act as a click handler; the argument is not used.
     */
    public void shareWeb(View view) {
        shareToWeChat();
    }
}
