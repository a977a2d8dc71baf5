/*
 * Shows the image URLs from the launching intent as swipeable photo pages, starting at the page
 * whose URL equals the "EXTRA_KEY_TAG" extra, and keeps currentIndex and the "n/total" indicator
 * in step with the selected page. The two button handlers act on the image at currentIndex.
 * downImage hands the URL to ImageFileSaver behind a one-permit semaphore. shareImage loads the
 * image as a bitmap and splits it on a background AsyncTask, then writes each piece to a file and
 * asks the media scanner to index it. Finally it sends all the files, with the title, to the
 * WeChat timeline share screen.
 */
package com.pritera.android.microbusiness.ui.photoview;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.adapter.PhotoPagerAdapter;
import com.pritera.android.microbusiness.databinding.AdvertStoryViewPagerBinding;
import com.pritera.android.microbusiness.util.BitmapLoader;
import com.pritera.android.microbusiness.util.ImageDisplayer;
import com.pritera.android.microbusiness.util.ImageFileSaver;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.util.TaskRunner;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.ui.PhotoFragment;
import com.pritera.android.microbusiness.wxapi.WeChatShare;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class AdvertStoryViewPagerActivity extends BaseActivity {

    /**
     * setupViewPager replaces this with the intent's list, so the empty list is only the starting
     * value.
     */
    List<String> imageUrls = new ArrayList<>();
    /**
     * Zero-based index of the selected page, updated by the page listener and read by both button
     * handlers.
     */
    int currentIndex;
    AdvertStoryViewPagerBinding binding;
    Context context;
    String articleId, title;
    /**
     * Set in the image loader callback just before cropAndSaveImages runs, and read by its
     * background task.
     */
    private Bitmap bitmap;
    private Semaphore savingSemaphore;
    private volatile boolean isRunning = true;
    private List<File> savedFiles = new ArrayList<>();

    private void setupViewPager() {
        imageUrls = getIntent().getStringArrayListExtra("EXTRA_KEY_URLS");//获取图片url列表
        title = getIntent().getStringExtra("EXTRA_KEY_TITLE");
        articleId = getIntent().getStringExtra("EXTRA_KEY_ID");
        String tag = getIntent().getStringExtra("EXTRA_KEY_TAG");
        // indexOf compares with equals, so the tag must be one of the URLs itself; when it is
        // absent the result -1 falls back to the first page.
        currentIndex = imageUrls.indexOf(tag);//在数组中定位显示的那个图片Id
        if (currentIndex == -1) {
            currentIndex = 0;
        }
        if (imageUrls != null && imageUrls.size() != 0) {
            ArrayList<PhotoFragment> fragmentList = new ArrayList<>();
            for (String imgUrl : imageUrls) {
                fragmentList.add(PhotoFragmentFactory.create(imgUrl));
            }
            binding.viewPager.setAdapter(new PhotoPagerAdapter(fragmentList, getSupportFragmentManager()));
            // A limit equal to the page count keeps every photo fragment alive, so swiping back
            // does not rebuild pages.
            binding.viewPager.setOffscreenPageLimit(imageUrls.size());
            binding.viewPager.setCurrentItem(currentIndex);
            // The indicator is one-based: currentIndex 0 with five URLs shows "1/5".
            binding.pageIndicator.setText(currentIndex + 1 + "/" + imageUrls.size());
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int arg0) {
                    binding.pageIndicator.setText(arg0 + 1 + "/" + imageUrls.size());
                    currentIndex = arg0;
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean result = false;
        try {
            // This goes to the window directly instead of super.dispatchTouchEvent, so the
            // Activity's onUserInteraction and its onTouchEvent fallback are skipped. An
            // IllegalArgumentException raised while dispatching is printed and the event counts as
            // unhandled.
            result = getWindow().superDispatchTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }

    /*下载图片*/
    public void downImage(View view) {
        try {
            // The semaphore has one permit and is handed to the saver, so a second tap is ignored
            // until the running download gives the permit back.
            if (!savingSemaphore.tryAcquire(0, TimeUnit.MILLISECONDS)) {
                return;
            }
            // currentIndex picks the page that was shown when the button was tapped.
            ImageFileSaver.downloadImage(this, savingSemaphore, imageUrls.get(currentIndex));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /*分享图片*/
    public void shareImage(View view) {
        // The bitmap is loaded only when WeChatShare.cannotShare() returns false; otherwise the
        // tap does nothing.
        if (!WeChatShare.cannotShare()) {
            ImageLoader.getInstance().loadBitmap(imageUrls.get(currentIndex), new BitmapLoader.BitmapCallback() {
                @Override
                public void onBitmapLoaded(Bitmap result) {
                    //转换成bitmap，进行切图加载
                    bitmap = result;
                    // Runs from the loader callback, so the split works on the bitmap just stored.
                    cropAndSaveImages();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViewPager, which uses its pager and indicator.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advert_story_viewpager);
        binding.setActivity(this);
        context = this;
        setupViewPager();
        // Created after setupViewPager; downImage relies on it being non-null, which holds once
        // onCreate has finished.
        savingSemaphore = new Semaphore(1);//下载图片互斥锁
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRunning = false;
    }

    private void cropAndSaveImages() {
        //保存到本地，生成相册对象
        //生成分享对象
        showLoading();
        // showLoading is matched by hideLoading in both branches of onPostExecute, which runs on
        // the main thread after doInBackground returns.
        TaskRunner.execute(new AsyncTask<Object, Object, Boolean>() {
            @Override
            protected Boolean doInBackground(Object... params) {
                // A null or empty result leads to the failure toast instead of a share.
                List<Bitmap> bitmaps = ImageDisplayer.splitBitmap(bitmap, 3);
                if (bitmaps != null && bitmaps.size() != 0) {
                    savedFiles.clear();
                    for (int i = 0; i < bitmaps.size(); i++) {//循环储存
                        Bitmap bitmap = bitmaps.get(i);
                        File savedFile;
                        // The suffix is the one-based piece number with leading zeros: i = 0 gives
                        // articleId + "001", and i = 10 gives articleId + "011".
                        if (i <= 9) {
                            savedFile = ImageFileSaver.createImageFile(AdvertStoryViewPagerActivity.this, articleId + "00" + (i + 1));
                        } else {
                            savedFile = ImageFileSaver.createImageFile(AdvertStoryViewPagerActivity.this, articleId + "0" + (i + 1));
                        }
                        ImageFileSaver.saveBitmap(savedFile, bitmap);
                        // Each saved file is announced to the media scanner so it shows up in the
                        // gallery.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(savedFile)));//相册更新
                        // The list is cleared before each split, and every file in it is
                        // attached to the share.
                        savedFiles.add(savedFile);//储存保存的File便于分享
                    }
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                // Sharing starts only after every piece has been written, because doInBackground
                // fills savedFiles before this callback runs.
                if(aBoolean){//保存成功后
                    hideLoading();
                    //开始分享功能
                    shareToTimeline();
                }else{
                    hideLoading();
                    ToastUtils.showToast(context, "九宫切图失败");
                }
            }
        });
    }

    private void shareToTimeline() {
        //调用分享功能
        Intent intent = new Intent();
        // An explicit component sends the intent straight to WeChat's timeline share screen
        // instead of a chooser.
        ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(componentName);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        // The title goes in the "Kdescription" extra as the caption text.
        intent.putExtra("Kdescription", title);//描述
        ArrayList uriList = new ArrayList<>();
        for(File file : savedFiles){
            uriList.add(Uri.fromFile(file));
        }
        // All saved pieces travel as file URIs in EXTRA_STREAM, matching ACTION_SEND_MULTIPLE.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);//uri
        startActivity(intent);
    }
}
