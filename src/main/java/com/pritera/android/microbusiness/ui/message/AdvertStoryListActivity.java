/*
 * Shows one advert or story item: a header with its summary and preview, its content images as a
 * list, and actions to share, copy and save. onCreate inflates the layout and a separate header,
 * then loadArticle reads the share URL and the item from the intent and builds a ListPresenter2
 * whose layout depends on the item type. loadData gives the content image URLs to the presenter
 * and keeps a reversed copy for saving, and tapping an image opens AdvertStoryViewPagerActivity.
 * downImage shows a loading state, which the RxBus subscription clears when
 * "DOWNLOAD_IMAGEVIEW_SUCCESSS" or "DOWNLOAD_IMAGEVIEW_FAIL" arrives.
 */
package com.pritera.android.microbusiness.ui.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.AppCache;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.ActivityAdvertStoryListBinding;
import com.pritera.android.microbusiness.databinding.ViewAdvertStoryListHeaderBinding;
import com.pritera.android.microbusiness.databinding.ViewItemCutBitmapBinding;
import com.pritera.android.microbusiness.util.BitmapLoader;
import com.pritera.android.microbusiness.util.ImageDisplayer;
import com.pritera.android.microbusiness.util.ImageFileSaver;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.util.PriceFormatter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.model.ACSVBean;
import com.pritera.android.microbusiness.presenter.ListPresenter2;
import com.pritera.android.microbusiness.presenter.ListViewCallback;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.ui.photoview.AdvertStoryViewPagerActivity;
import com.pritera.android.microbusiness.wxapi.WeChatShare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class AdvertStoryListActivity extends BaseActivity
        implements ListViewCallback<String> {
    ActivityAdvertStoryListBinding binding;

    ViewAdvertStoryListHeaderBinding headerBinding;

    ListPresenter2 presenter;

    /**
     * title is set only in shareToWeChat and is read inside its bitmap callback; shareUrl comes
     * from the intent in loadArticle.
     */
    private String title, shareUrl;
    private ACSVBean article;
    /**
     * Holds the content image URLs in reverse order; downImage passes this list to ImageFileSaver.
     */
    private List<String> imageUrls = new ArrayList<>();

    /**
     * Needs binding and headerBinding to exist, so onCreate calls it after inflating both. The
     * item from EXTRA_KEY_OBJECT is used without a null check, so callers must always send it, as
     * openDetail and startAdvertStoryList do.
     */
    private void loadArticle() {
        shareUrl = getIntent().getStringExtra(AppCache.KEY_URL);
        article = (ACSVBean) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        binding.setTitle(article.title);
        headerBinding.setSummary(article.summary);
        // Type 1 is shown as still images in a three-column grid, type 2 and any other type as
        // animated views in the default layout.
        if (article.type == 1) {
            headerBinding.animatedView.setVisibility(View.GONE);
            headerBinding.imageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().display(headerBinding.imageView, article.previewImg);
            presenter = ListPresenter2.builder(this, this)
                    .recyclerView(binding.recyclerView, 3)
                    .header(headerBinding.getRoot())
                    .enableRefresh(false, false)
                    .build();
        } else {
            headerBinding.animatedView.setVisibility(View.VISIBLE);
            headerBinding.imageView.setVisibility(View.GONE);
            ImageDisplayer.show(this, headerBinding.animatedView, article.previewImg);
            presenter = ListPresenter2.builder(this, this)
                    .recyclerView(binding.recyclerView)
                    .header(headerBinding.getRoot())
                    .enableRefresh(false, false)
                    .build();
        }
        // Started only after the type-dependent builder has run, so there is always exactly one
        // presenter.
        presenter.start();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding onCreateViewHolder(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_cut_bitmap, parent, false);
    }

    @Override
    public void loadData() {
        // With no content images the presenter gets no data at all. Example: images [a, b, c] are
        // shown in that order, while imageUrls becomes [c, b, a].
        if(article.contentImgs != null) {
            presenter.setData(article.contentImgs);
            imageUrls.addAll(article.contentImgs);
            Collections.reverse(imageUrls);
        }
    }

    @Override
    public void onBindViewHolder(final String url, ViewDataBinding holder, int position) {
        ViewItemCutBitmapBinding itemBinding = (ViewItemCutBitmapBinding) holder;
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdvertStoryListActivity.this,
                        AdvertStoryViewPagerActivity.class);
                intent.putStringArrayListExtra("EXTRA_KEY_URLS",
                        (ArrayList<String>) article.contentImgs);
                intent.putExtra("EXTRA_KEY_TITLE",
                        article.title + "\n"
                                + article.summary);
                // Sends the tapped image's URL alongside the whole list, the title and summary
                // text, and the item id.
                intent.putExtra("EXTRA_KEY_TAG", url);
                intent.putExtra("EXTRA_KEY_ID", article.id);
                startActivity(intent);
            }
        });
        // Every type other than 1 uses the animated view, as the header does.
        if (article.type == 1) {
            itemBinding.animatedView.setVisibility(View.GONE);
            itemBinding.photoView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().display(itemBinding.photoView, url);
        } else {
            itemBinding.photoView.setVisibility(View.GONE);
            itemBinding.animatedView.setVisibility(View.VISIBLE);
            ImageDisplayer.show(this, itemBinding.animatedView, url);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil
                .setContentView(this, R.layout.activity_advert_story_list);
        headerBinding = DataBindingUtil
                .inflate(getLayoutInflater(), R.layout.view_advert_story_list_header, null, false);
        binding.setHandler(this);
        headerBinding.setHandler(this);
        loadArticle();
        // Every string on the bus reaches this subscriber. Only the two download events end the
        // loading state, and success also shows a toast with the path of the save folder.
        subscriptions.add(
                RxBus.getInstance()
                        .toObservable(String.class)
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String event) {
                                switch (event) {
                                    case "DOWNLOAD_IMAGEVIEW_SUCCESSS":
                                        hideLoading();
                                        ToastUtils.showToast(AdvertStoryListActivity.this,
                                                getString(R.string.mq_save_img_success_folder,
                                                ImageFileSaver.getSaveDir(AdvertStoryListActivity.this)
                                                        .getAbsolutePath()));
                                        break;
                                    case "DOWNLOAD_IMAGEVIEW_FAIL":
                                        hideLoading();
                                        break;
                                }
                            }
                        }));
    }

    public void shareWeb(View view) {
        shareToWeChat();
    }

    /**
     * A null title is replaced before use, so the share always gets a non-null title and
     * description. Without a thumbnail the share starts with no bitmap; otherwise it starts inside
     * the loader's callback after the bitmap arrives.
     */
    public void shareToWeChat() {
        title = article.title;
        if (title == null) {
            title = "";
        }
        if (article.thumbImg == null) {
            new WeChatShare(this, title, title, shareUrl, null);
        } else {
            ImageLoader.getInstance().loadBitmap(article.thumbImg, new BitmapLoader.BitmapCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    new WeChatShare(AdvertStoryListActivity.this, title, title, shareUrl, bitmap);
                }
            });
        }
    }

    public void copyContent(View view) {
        // Copies the title and summary joined by a newline, the same text that the image pager
        // receives as its title.
        PriceFormatter.copy(this, "内容", article.title + "\n" + article.summary);
    }

    /**
     * The loading state stays until a download event arrives on the bus. The images are saved in
     * the reversed order held in imageUrls.
     */
    public void downImage(View view) {
        showLoading();
        ImageFileSaver.saveImages(this, 0, article.id, imageUrls);
    }
}
