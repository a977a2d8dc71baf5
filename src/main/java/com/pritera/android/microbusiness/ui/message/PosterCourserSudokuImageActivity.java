/*
 * Shows a poster article as a three-column image grid under a header that holds the subtitle and a
 * square big image. onCreate reads the share URL and CMSBase from the intent, binds the activity
 * layout and a separately inflated header, builds a reversed save list, then calls setupList to
 * build the grid and refresh it. The activity is passed to RefreshListBuilder.create as both
 * arguments and acts as item binder and load-more listener: onLoadMore is the only shown path that
 * hands imageUrlList to the grid, and bindItem loads each cell and opens PosterViewPagerActivity
 * on tap. Sharing, copying and permission-gated saving work as in PosterCourserImagesActivity.
 */
package com.pritera.android.microbusiness.ui.message;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.AppConstants;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractSquareImageBinding;
import com.pritera.android.microbusiness.binding.AbstractSudokuImageBinding;
import com.pritera.android.microbusiness.binding.SudokuImageBinding;
import com.pritera.android.microbusiness.data.model.message.CMSBase;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.photoview.PosterViewPagerActivity;
import com.pritera.android.microbusiness.util.FrescoLoader;
import com.pritera.android.microbusiness.util.ImageSaver;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.pritera.android.microbusiness.wxapi.WXShareDialog;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PosterCourserSudokuImageActivity extends StatusBarActivity implements ListContract.ItemBinder<String>, ListContract.LoadMoreListener, EasyPermissions.PermissionCallbacks {

    private String shareUrl, shareTitle;
    private SudokuImageBinding sudokuBinding;
    private AbstractSudokuImageBinding headerBinding;
    private RefreshListBuilder listBuilder;
    private CMSBase cmsBase;
    /**
     * Holds the URLs that downImage saves. onCreate fills it and onLoadMore appends to it again.
     */
    private List<String> imageUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareUrl = getIntent().getStringExtra(AppConstants.extraShareUrlKey);
        cmsBase = (CMSBase) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        sudokuBinding = DataBindingUtil.setContentView(this, R.layout.activity_poster_course_sudoku);
        // The header is inflated without a parent and attached only as the grid's header view in
        // setupList.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_header_advert_story, null, false);
        sudokuBinding.setActivity(this);
        // Both bindings get the activity, so the toolbar layout and the header layout can each
        // reach its public handlers.
        headerBinding.setActivity(this);
        if (cmsBase.imageUrlList != null) {
            imageUrls.addAll(cmsBase.imageUrlList);
        }
        // A null or empty imageUrlList leaves only the big image to save, e.g. imageUrls =
        // [bigImageUrl].
        if (imageUrls.size() == 0) {
            imageUrls.add(cmsBase.bigImageUrl);
        }
        Collections.reverse(imageUrls);
        setupList();
    }

    public void shareWeb(View view) {
        share();
    }

    private void setupList() {
        sudokuBinding.setToolbarTitle(cmsBase.title);
        headerBinding.setImageUrl(cmsBase.subtitle);
        // The square header image and the grid builder are set up only when showType is 1.
        if (cmsBase.showType == 1) {
            headerBinding.squareImage.setVisibility(View.VISIBLE);
            WeChatHelper.getInstance().loadWithDefaultPlaceholder(headerBinding.squareImage, cmsBase.bigImageUrl);
            // A three-column grid with the header on top and both pull-to-refresh and load-more
            // turned off.
            listBuilder = RefreshListBuilder.create(this, this)
                    .setupGrid(sudokuBinding.refreshLayout, sudokuBinding.recyclerView, 3)
                    .setHeaderView(headerBinding.getRoot())
                    .setRefreshLoadEnabled(false, false)
                    .build();
        }
        listBuilder.refresh();
    }

    @Override
    public int getItemType(int position) {
        // There is one cell type, so every position uses the layout from createBinding.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // Every cell uses item_cut_bitmap, whose binding bindItem casts to
        // AbstractSquareImageBinding.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_cut_bitmap, parent, false);
    }

    public void share() {
        shareTitle = cmsBase.title;
        if (shareTitle == null) {
            shareTitle = "";
        }
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }

        // The share dialog opens only after the small image has loaded as a bitmap.
        WeChatHelper.getInstance().loadBitmap(this, cmsBase.smallImageUrl, new FrescoLoader.ImageCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                new WXShareDialog(PosterCourserSudokuImageActivity.this, shareTitle, shareTitle, shareUrl, bitmap);
            }
        });
    }

    @Override
    public void bindItem(final String item, ViewDataBinding binding, int position) {
        // The cast depends on createBinding always inflating item_cut_bitmap.
        AbstractSquareImageBinding imageBinding = (AbstractSquareImageBinding) binding;
        imageBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PosterCourserSudokuImageActivity.this, PosterViewPagerActivity.class);
                intent.putStringArrayListExtra("EXTRA_KEY_URLS", (ArrayList<String>) cmsBase.imageUrlList);
                // indexOf returns the first match, so a repeated URL always opens the pager at its
                // first position.
                intent.putExtra("EXTRA_KEY_INDEX", cmsBase.imageUrlList.indexOf(item));
                startActivity(intent);
            }
        });
        // Each cell loads its own URL with the helper's default placeholder.
        WeChatHelper.getInstance().loadWithDefaultPlaceholder(imageBinding.image, item);
    }

    public void copyContent(View view) {
        MoneyFormatter.copyToClipboard(this, "内容", cmsBase.title + "\n" + cmsBase.subtitle);
    }

    public void downImage(View view) {
        // Saving starts at index 0 of imageUrls. Without storage permission it asks with request
        // code 4, which onPermissionsGranted and onPermissionsDenied match.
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
                // Calls downImage again once permission is granted, with a null view, which
                // downImage does not use.
                downImage(null);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Gives the grid imageUrlList in its original order, then appends that list to imageUrls
        // and reverses everything. For example, [a,b] leaves onCreate as [b,a] and becomes
        // [b,a,a,b] after one call.
        if (cmsBase.imageUrlList != null) {
            listBuilder.setData(cmsBase.imageUrlList);
            imageUrls.addAll(cmsBase.imageUrlList);
            Collections.reverse(imageUrls);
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
        // EasyPermissions turns the raw result into the granted or denied callbacks above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
