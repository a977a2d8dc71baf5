/*
 * Shows one poster article: the title as toolbar text, the subtitle, a centre-cropped preview of
 * the big image, and one inflated poster item for each entry of imageUrlList, added to
 * contentLayout. onCreate reads the share URL and the serialized CMSBase from the intent, builds a
 * reversed list of images to save, then calls populateImages. Tapping a thumbnail opens
 * PosterViewPagerActivity at that image. Saving images goes through EasyPermissions, and its grant
 * callback calls downImage again.
 */
package com.pritera.android.microbusiness.ui.message;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.pritera.android.microbusiness.AppConstants;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.PosterCourserImagesBinding;
import com.pritera.android.microbusiness.data.model.message.CMSBase;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.photoview.PosterViewPagerActivity;
import com.pritera.android.microbusiness.util.FrescoLoader;
import com.pritera.android.microbusiness.util.ImageSaver;
import com.pritera.android.microbusiness.util.ImageUtils;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.pritera.android.microbusiness.wxapi.WXShareDialog;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PosterCourserImagesActivity extends StatusBarActivity implements EasyPermissions.PermissionCallbacks {

    private String shareUrl, shareTitle;
    private PosterCourserImagesBinding binding;
    private CMSBase cmsBase;
    private Drawable placeholder;
    /**
     * Holds the URLs that downImage saves, kept in the reverse of imageUrlList's order.
     */
    private List<String> imageUrls = new ArrayList<>();
    private HashMap<ImageView, Integer> viewIndexes = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareUrl = getIntent().getStringExtra(AppConstants.extraShareUrlKey);
        // Later code reads cmsBase with no null check, so the launching intent must carry it under
        // this key.
        cmsBase = (CMSBase) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster_course_images);
        binding.setActivity(this);
        placeholder = ContextCompat.getDrawable(this, R.drawable.img_placeholder_product);
        if (cmsBase.imageUrlList != null) {
            imageUrls.addAll(cmsBase.imageUrlList);
        }
        // Falls back to the big image when imageUrlList is null or empty, so a null list gives
        // imageUrls = [bigImageUrl].
        if (imageUrls.size() == 0) {
            imageUrls.add(cmsBase.bigImageUrl);
        }
        // Only the save list is reversed, so [a,b,c] is saved as c, b, a, while the thumbnails
        // below keep the order a, b, c.
        Collections.reverse(imageUrls);
        populateImages();
    }

    private void populateImages() {
        binding.setToolbarTitle(cmsBase.title);
        binding.setContentText(cmsBase.subtitle);
        binding.previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.loadImage(binding.previewImage, cmsBase.bigImageUrl);
        // Reads cmsBase.imageUrlList rather than imageUrls, so a null or empty list adds no
        // thumbnails and only the preview image shows.
        for (int i = 0; cmsBase.imageUrlList != null && i < cmsBase.imageUrlList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_poster_image, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.imgPoster);
            String url = cmsBase.imageUrlList.get(i);
            ImageUtils.loadImage(imageView, url);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // indexOf returns the first match, so with duplicate URLs such as [a,b,a],
                    // tapping the third thumbnail opens the pager at index 0.
                    int index = cmsBase.imageUrlList.indexOf(url);
                    Intent intent = new Intent(PosterCourserImagesActivity.this, PosterViewPagerActivity.class);
                    intent.putStringArrayListExtra("EXTRA_KEY_URLS", (ArrayList<String>) cmsBase.imageUrlList);
                    intent.putExtra("EXTRA_KEY_INDEX", index);
                    startActivity(intent);
                }
            });
            binding.contentLayout.addView(view);
        }
    }

    public void shareWeb(View view) {
        share();
    }

    /**
     * Defaults a null title to an empty string and returns silently when there is no share URL.
     * Otherwise the dialog is built only once the small image has loaded as a bitmap, so it
     * appears after that asynchronous load.
     */
    public void share() {
        shareTitle = cmsBase.title;
        if (shareTitle == null) {
            shareTitle = "";
        }
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }

        WeChatHelper.getInstance().loadBitmap(this, cmsBase.smallImageUrl, new FrescoLoader.ImageCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                new WXShareDialog(PosterCourserImagesActivity.this, shareTitle, shareTitle, shareUrl, bitmap);
            }
        });
    }

    public void copyContent(View view) {
        // String concatenation turns a null title or subtitle into the text "null" in the copied
        // content.
        MoneyFormatter.copyToClipboard(this, "内容", cmsBase.title + "\n" + cmsBase.subtitle);
    }

    /**
     * The view argument is unused, so the permission callback can call this with null. Saving
     * starts at index 0 of the reversed list, and request code 4 ties the permission result back
     * to this method.
     */
    public void downImage(View view) {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ImageSaver.saveImagesSequentially(this, 0, imageUrls);
        } else {
            EasyPermissions.requestPermissions(this, "需要以下权限:\n\n1.存储", 4, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 4:
                // Permission is now granted, so hasPermissions passes on this second call and
                // saving starts.
                downImage(null);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 4:
                ToastUtils.showToast(this, "您拒绝了「存储」所需要的相关权限!");
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
