/*
 * Builds a poster-splicing screen from the media list passed in the starting Intent. Each item is
 * decoded to a Bitmap in turn on an IO thread, then given to freeView and spliceView, while
 * templateLayout draws the same media through a template read from asset JSON. ActionHandler
 * switches between these three previews, and each show method leaves one visible; the active
 * preview is recorded only by which of the three twoListLayout buttons is disabled. The border
 * lists, the bottom-bar label and the screenshot step all read that state. Saving checks storage
 * permission, then captures the shown preview and passes its file path to PosterShareActivity.
 */
package com.pritera.android.microbusiness.ui.me;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractColorSelectBinding;
import com.pritera.android.microbusiness.binding.ColorSelectBindingBase;
import com.pritera.android.microbusiness.binding.IconSelectBindingBase;
import com.pritera.android.microbusiness.binding.SpliceBaseBinding;
import com.pritera.android.microbusiness.data.model.SuperTemplate;
import com.pritera.android.microbusiness.data.model.TemplatePath;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.event.IntValueEvent;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.JsonUtils;
import com.pritera.android.microbusiness.util.TemplateLoader;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PosterSpliceActivity extends BaseLoadingActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Media read from the "extra_result_media" Intent extra; passed as-is to templateLayout each
     * time a template is applied.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Border widths in pixels-as-int, kept in the same order as the width icons so an icon's
     * position picks its width.
     */
    private List<Integer> borderWidths = new ArrayList<>();
    /**
     * Parsed border colors, in the same order as the color swatch drawables so a swatch's position
     * picks its color.
     */
    private List<Integer> borderColors = new ArrayList<>();
    /**
     * Decoded media bitmaps, appended in media order by loadMediaBitmaps and handed to the
     * previews once all are present.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();

    private SpliceBaseBinding binding;

    /**
     * Positions of the currently marked item in the width, color and template lists; bindItem
     * compares each row's position to these to show or hide its select mark.
     */
    private int borderWidthIndex;
    private int borderColorIndex;
    private int templateIndex;
    /**
     * Template JSON asset paths for the current image count; shares positions with
     * templateImagePaths.
     */
    private List<String> templatePaths = new ArrayList<>();
    /**
     * the number of the media chosen by user
     */
    public static int mediaCount;
    private ListBuilder<Integer> borderWidthAdapter;
    private ListBuilder<Integer> borderColorAdapter;
    private ListBuilder<String> templateAdapter;

    /**
     * Single handler instance bound into the toolbar, bottom bar and both option-list layouts.
     */
    private ActionHandler handler;
    /**
     * Thumbnail asset paths shown in the template list; position N here is expected to match
     * position N in templatePaths.
     */
    private  List<String> templateImagePaths = new ArrayList<>();

    /**
     * Returns the sorted asset file paths of the directory chosen for the current image count, or
     * an empty list when mediaCount is zero or listing the assets throws.
     */
    private List<String> listTemplateFiles(String assetPath) {
        List<String> files = new ArrayList<>();
        if (mediaCount > 0) {
            // The JSON holds one TemplatePath per image count, so entry mediaCount - 1 is used;
            // for example, three chosen images select entry 2.
            List<TemplatePath> templatePath = TemplateLoader.readTemplatePathList(this, assetPath);
            TemplatePath currentTemplatePath = templatePath.get(mediaCount - 1);
            try {

                // Asset names are sorted by their numeric suffix so that both directories list in
                // the same order and their positions line up.
                String[] fileList = sortByNumber(getAssets().list(currentTemplatePath.getFilePath()));

                // Each name is prefixed with its directory, since getAssets().list returns bare
                // file names.
                for (String path : fileList) {
                    files.add(currentTemplatePath.getFilePath() + File.separator + path);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return files;

    }

    /**
     * switch the currently selected index
     *
     * @param adapter  the list whose items are refreshed
     * @param oldIndex the previously selected position
     * @param newIndex the newly selected position
     * @return false if the selection does not change
     */
    private boolean updateSelection(ListBuilder adapter, int oldIndex, int newIndex) {
        // Returning false on an unchanged index lets callers skip reapplying the same template,
        // width or color.
        if (oldIndex == newIndex) {
            return false;
        }
        // Both the new and the old row are refreshed, so the mark can appear on one and disappear
        // from the other.
        adapter.refreshItemAt(newIndex);
        adapter.refreshItemAt(oldIndex);

        return true;
    }

    /**
     * sort the template image according to the number after "_" in the image name
     *
     * @param fileNames file names
     * @return the sorted file names
     */
    private String[] sortByNumber(String[] fileNames) {
        // Bubble sort in place on the integer between the first "_" and the following ".", so the
        // same array is returned. For example, "a_10.png" and "a_2.png" compare as 10 > 2 and are
        // swapped, giving numeric rather than text order. Every name must contain "_" followed by
        // digits, or split indexing or parseInt throws.
        for (int i = 0; i < fileNames.length - 1; i++) {

            for (int j = 0; j < fileNames.length - i - 1; j++) {
                // token[1] is the text after the first underscore; splitting it on a literal dot
                // (escaped, since split takes a regex) leaves the number in token_1[0].
                String[] token = fileNames[j].split("_");
                String[] token_1 = token[1].split("\\.");
                int temp = Integer.parseInt(token_1[0]);

                String[] next_token = fileNames[j + 1].split("_");
                String[] next_token_1 = next_token[1].split("\\.");
                if (temp > Integer.parseInt(next_token_1[0])) {

                    String t = fileNames[j];
                    fileNames[j] = fileNames[j + 1];
                    fileNames[j + 1] = t;
                }
            }
        }
        return fileNames;
    }

    /**
     * Loads both path lists, then defers applying the selected template until templateLayout has
     * been laid out.
     */
    private void setupPreview() {
        templatePaths = listTemplateFiles("template/template.json");
        templateImagePaths=listTemplateFiles("template_image/template_image.json");
        // Applying the template waits for the first global layout, presumably so the view has its
        // measured size; the listener removes itself so it runs only once.
        binding.templateLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // templateIndex starts at 0, so the first template is used here; an empty
                // templatePaths list makes get throw.
                SuperTemplate super_template = TemplateLoader.readSuperTemplate(PosterSpliceActivity.this, templatePaths.get(templateIndex));

                binding.templateLayout.setTemplatePointInfos(super_template);
                binding.templateLayout.setImagesPath(selectedMedia);
                binding.templateLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void sharePoster() {
        // The screenshot is taken on the main thread, because it reads and draws the views, and
        // the share screen is opened on the main thread.
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                // Stays empty when none of the three previews is shown, and that empty path is
                // still emitted.
                String shotPath = "";
                // Checked in the order spliceView, freeView, templateLayout; the show methods
                // leave one visible, so normally only one branch matches.
                if (binding.spliceView.isShown()) {
                    // For spliceView, only the sub-view it returns from getNeedShotView is
                    // captured, not the whole splice view.
                    View recyclerView = binding.spliceView.getNeedShotView();
                    shotPath = JsonUtils.saveViewShot(recyclerView);
                } else if (binding.freeView.isShown()) {
                    shotPath = JsonUtils.saveViewShot(binding.freeView);
                } else if (binding.templateLayout.isShown()) {
                    binding.templateLayout.clearFocus();
                    shotPath = JsonUtils.saveViewShot(binding.templateLayout);
                }
                // Emits a single path and never calls onComplete; the subscriber below requests
                // exactly one item.
                e.onNext(shotPath);
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // The loading indicator is shown before request(1) starts the capture, and
                        // is hidden in both onNext and onError.
                        showLoading();
                        s.request(1);
                    }

                    @Override
                    public void onNext(String shotPath) {
                        hideLoading();
                        // The screenshot file path travels to PosterShareActivity under the
                        // "EXTRA_KEY_OBJECT" key.
                        Intent intent = new Intent(PosterSpliceActivity.this, PosterShareActivity.class);
                        intent.putExtra("EXTRA_KEY_OBJECT", shotPath);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Listens on RxBus for IntValueEvent values and loads each non-zero value through Glide as the
     * new freeView bitmap.
     */
    public void subscribeBitmapEvents() {
        // The RxBus subscription is added to mCompositeDisposable; the per-event Glide loads below
        // are not.
        mCompositeDisposable.add(RxBus.getInstance().subscribe(IntValueEvent.class, new Consumer<IntValueEvent>() {
            @Override
            public void accept(IntValueEvent event) throws Exception {
                // A zero value or a null event is ignored, so no load is started for it.
                if (event != null && event.value != 0) {
                    Flowable.just(event.value)
                            .map(new Function<Integer, Bitmap>() {
                                @Override
                                public Bitmap apply(Integer integer) throws Exception {
                                    // submit().get() blocks until Glide finishes decoding, which
                                    // is why the chain subscribes on Schedulers.io() and delivers
                                    // on the main thread.
                                    return Glide.with(PosterSpliceActivity.this)
                                            .asBitmap()
                                            .load(integer)
                                            .submit()
                                            .get();
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<Bitmap>() {
                                @Override
                                public void onNext(Bitmap bitmap) {
                                    // Only a non-null bitmap replaces the freeView image; errors
                                    // end the load with no visible effect.
                                    if (bitmap != null) {
                                        binding.freeView.setBitmap(bitmap);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }
        }));

    }

    /**
     * Loads medias one at a time: each successful decode appends to bitmaps and then calls this
     * method with index + 1. For example, with three items the calls run for 0, 1 and 2, then
     * index 3 reaches the end branch with three bitmaps. Loading in sequence keeps bitmaps in the
     * same order as medias.
     */
    public void loadMediaBitmaps(final List<LocalMedia> medias, final int index) {
        if (index >= medias.size()) {
            // The previews are filled only when every item produced a bitmap; if any load fails or
            // returns null, the chain stops before reaching here.
            if (bitmaps.size() == medias.size()) {//图片加载完成
                for (Bitmap bitmap : bitmaps) {
                    binding.freeView.setBackgroundColor(Color.WHITE);
                    binding.freeView.addBitmap(bitmap);
                }
                // spliceView receives the whole list once, while freeView receives the bitmaps one
                // by one.
                binding.spliceView.setBitmaps(bitmaps);
            }
            return;
        }

        // This first load is started from onCreate before binding is assigned; the result is
        // delivered later through the main-thread scheduler, after binding exists.
        Flowable.just(medias.get(index).getPath())
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String path) throws Exception {
                        return Glide.with(PosterSpliceActivity.this)
                                .asBitmap()
                                .load(path)
                                .submit()
                                .get();
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        if (bitmap != null) {
                            bitmaps.add(bitmap);
                            loadMediaBitmaps(medias, index + 1);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the horizontal template thumbnail list in the toolbar and fills it at once with
     * templateImagePaths.
     */
    public void setupTemplateList() {
        templateAdapter = ListBuilder.create(new ListContract.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Filled by the single triggerLoadMore call at the end of this method.
                templateAdapter.setList(templateImagePaths);
            }
        }, new ListContract.ItemBinder<String>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }


            @Override
            public ViewDataBinding createBinding(final ViewGroup parent, int viewType) {
                // Inflated without a parent and with attach set to false; the list adapter
                // attaches the row itself.
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_splice_template, null, false);
            }

            @Override
            public void bindItem(String data, ViewDataBinding itemBinding, final int position) {
                Log.e("updateView", "data=" + getAssets().toString() + data);
                ColorSelectBindingBase binder = (ColorSelectBindingBase) itemBinding;
                WeChatHelper.getInstance().loadAsset(binder.colorImage, data);
                // The mark shows only on the row whose position equals templateIndex.
                binder.selectImage.setVisibility(position == templateIndex ? View.VISIBLE : View.GONE);
                binder.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row click reads the template at the same position in templatePaths, so
                        // the thumbnail and template lists must have matching order and size.
                        if (updateSelection(templateAdapter, templateIndex, position)) {
                            templateIndex = position;
                            SuperTemplate super_template = TemplateLoader.readSuperTemplate(PosterSpliceActivity.this, templatePaths.get(position));
                            binding.templateLayout.setTemplatePointInfos(super_template);
                            // The media paths are reapplied after each template change, as in
                            // setupPreview.
                            binding.templateLayout.setImagesPath(selectedMedia);

                        }
                    }
                });
            }
        }).setHorizontalRecycler(binding.toolbar.toolList)
                .build();
        templateAdapter.triggerLoadMore();
    }

    /**
     * Builds the border width and border color lists. Each list is filled once: its drawable list
     * goes to the adapter, and the matching values are appended to borderWidths or borderColors in
     * the same order. A click applies the value only to the preview whose mode button is disabled.
     */
    public void setupBorderOptions() {
        final List<Integer> borderWidthImages = new ArrayList<>();
        borderWidthAdapter = ListBuilder.create(new ListContract.LoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Four icons matched by position with the four widths added below.
                borderWidthImages.add(R.drawable.ic_nothing);
                borderWidthImages.add(R.drawable.jig_border_minute);
                borderWidthImages.add(R.drawable.jig_border_middle);
                borderWidthImages.add(R.drawable.jig_border_wide);

                borderWidths.add(0);
                borderWidths.add(10);
                borderWidths.add(20);
                borderWidths.add(40);
                // The value lists are filled before setList, so they exist by the time any row can
                // be clicked.
                borderWidthAdapter.setList(borderWidthImages);
            }
        }, new ListContract.ItemBinder<Integer>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_splice_border_width, null, false);
            }

            @Override
            public void bindItem(final Integer data, ViewDataBinding itemBinding, final int position) {
                IconSelectBindingBase binder = (IconSelectBindingBase) itemBinding;
                binder.icon.setImageResource(data);
                binder.selectImage.setVisibility(position == borderWidthIndex ? View.VISIBLE : View.GONE);
                binder.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (updateSelection(borderWidthAdapter, borderWidthIndex, position)) {
                            borderWidthIndex = position;
                            // indexOf finds the clicked drawable's position, which matches
                            // position because each icon appears once; that position selects the
                            // width.
                            int index = borderWidthAdapter.indexOf(data);
                            int borderWidth = borderWidths.get(index);
                            // A disabled secondButton means spliceView is active, a disabled
                            // firstButton means freeView, and a disabled thirdButton means
                            // templateLayout; only the active preview takes the new width.
                            if (!binding.twoListLayout.secondButton.isEnabled()) {
                                binding.spliceView.setImageBorder(borderWidth);
                            }
                            if (!binding.twoListLayout.firstButton.isEnabled()) {
                                binding.freeView.setBorderWidth(borderWidth);
                            }
                            if (!binding.twoListLayout.thirdButton.isEnabled()) {
                                binding.templateLayout.setBorderWidth(borderWidth);
                            }

                        }
                    }
                });
            }
        }).setHorizontalRecycler(binding.oneListLayout.borderWidthList)
                .build();
        // Fills the width list once; a later load-more call would append the icons and widths
        // again.
        borderWidthAdapter.triggerLoadMore();

        final List<Integer> borderColorImages = new ArrayList<>();
        borderColorAdapter = ListBuilder.create(new ListContract.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Six swatch drawables in the same order as the six colors parsed below.
                borderColorImages.add(R.drawable.shape_circle_000000);
                borderColorImages.add(R.drawable.shape_circle_808080);
                borderColorImages.add(R.drawable.shape_circle_ffffff);
                borderColorImages.add(R.drawable.shape_circle_272020);
                borderColorImages.add(R.drawable.shape_circle_17d278);
                borderColorImages.add(R.drawable.shape_circle_fd4689);


                // Parsed with Color.parseColor so they can be compared later with the colors the
                // previews report in refreshBorderSelection.
                borderColors.add(Color.parseColor("#000000"));
                borderColors.add(Color.parseColor("#808080"));
                borderColors.add(Color.parseColor("#ffffff"));
                borderColors.add(Color.parseColor("#272020"));
                borderColors.add(Color.parseColor("#17D278"));
                borderColors.add(Color.parseColor("#FD4689"));
                borderColorAdapter.setList(borderColorImages);
            }
        }, new ListContract.ItemBinder<Integer>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_splice_border_color, null, false);
            }

            @Override
            public void bindItem(final Integer data, ViewDataBinding itemBinding, final int position) {
                AbstractColorSelectBinding binder = (AbstractColorSelectBinding) itemBinding;
                binder.mImageColor.setBackgroundResource(data);
                binder.mImageSelect.setVisibility(position == borderColorIndex ? View.VISIBLE : View.GONE);
                binder.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (updateSelection(borderColorAdapter, borderColorIndex, position)) {
                            borderColorIndex = position;
                            // As with widths, the swatch's position in the adapter picks the color
                            // from borderColors.
                            int index = borderColorAdapter.indexOf(data);
                            int borderColor = borderColors.get(index);
                            // The same disabled-button test as for widths decides which preview
                            // gets the color.
                            if (!binding.twoListLayout.firstButton.isEnabled()) {
                                binding.freeView.setBorderColor(borderColor);
                            }
                            if (!binding.twoListLayout.thirdButton.isEnabled()) {
                                binding.templateLayout.setBorderColor(borderColor);
                            }
                            if (!binding.twoListLayout.secondButton.isEnabled()) {
                                binding.spliceView.setBorderColor(borderColor);
                            }
                        }
                    }
                });
            }
        }).setHorizontalRecycler(binding.oneListLayout.colorList)
                .build();
        // Runs the load-more callback once so the color list and borderColors are filled together.
        borderColorAdapter.triggerLoadMore();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this);
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // The list comes from a Serializable extra; an unchecked cast to List<LocalMedia>.
        selectedMedia = (List<LocalMedia>) getIntent().getSerializableExtra("extra_result_media");
        if (selectedMedia != null && selectedMedia.size() > 0) {
            // mediaCount is static and is set only when media were passed; it selects the template
            // directory in listTemplateFiles.
            mediaCount = selectedMedia.size();
            loadMediaBitmaps(selectedMedia, 0);
        }

        // The binding is created after the bitmap loading starts, and before any of the setup
        // methods below, all of which use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster_splice);
        // The same handler goes to all four layouts, so their click bindings call into one place.
        handler = new ActionHandler();
        binding.twoListLayout.setActivity(handler);
        binding.bottomLayout.setHandler(handler);
        binding.toolbar.setHandler(handler);
        binding.oneListLayout.setActivity(handler);

        // setupPreview must run before setupTemplateList clicks can happen, since both read
        // templatePaths.
        setupPreview();
        setupTemplateList();
        setupBorderOptions();
        subscribeBitmapEvents();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Request code 4 is the one passed in save; other codes are ignored.
        if (requestCode == 4) {
            ToastUtils.showToast(this, "您拒绝了「存储」所需要的相关权限!");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Once storage access is granted for code 4, the poster is captured and shared.
        if (requestCode == 4) {
            sharePoster();
        }
    }


    /**
     * Click handler for the bound layouts. The show methods switch the active preview and record
     * it by disabling one twoListLayout button. They also set the bottom-bar label that
     * toggleLayoutStyle dispatches on, and move the option panels in and out with slide
     * animations.
     */
    public class ActionHandler {
        /**
         * Only a visible view is animated out; it is set to GONE when the animation ends, so it
         * stays clickable until then.
         */
        private void slideOut(final View view) {
            if (view.getVisibility() == View.VISIBLE) {
                Animation animation = AnimationUtils.loadAnimation(PosterSpliceActivity.this, R.anim.slide_out_to_bottom);
                view.setAnimation(animation);
                view.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }

        private void slideIn(View view) {
            // Made visible before starting the animation so the slide-in can be drawn.
            view.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(PosterSpliceActivity.this, R.anim.slide_in_from_bottom);
            view.setAnimation(animation);
            view.startAnimation(animation);
        }

        /**
         * Template mode: thirdButton disabled, only templateLayout visible, and a full-width 100dp
         * bar at the bottom with its own label and icon.
         */
        public void showLayoutPanel(View view) {
            hideOptionPanels(view);
            binding.twoListLayout.thirdButton.setEnabled(false);
            binding.twoListLayout.firstButton.setEnabled(true);
            binding.twoListLayout.secondButton.setEnabled(true);

            // The other previews are INVISIBLE rather than GONE, so they keep their layout space.
            binding.templateLayout.setVisibility(View.VISIBLE);
            binding.freeView.setVisibility(View.INVISIBLE);
            binding.spliceView.setVisibility(View.INVISIBLE);

            binding.bottomLayout.icon2.setBackgroundResource(R.drawable.ic_format);
            binding.bottomLayout.text2.setText("版式");

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    CommonUtil.dpToPx(PosterSpliceActivity.this, 100));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.bottomLayout.topLayout.setBackgroundColor(ContextCompat.getColor(PosterSpliceActivity.this, R.color.color_ee2b2b2b));
            binding.bottomLayout.topLayout.setLayoutParams(params);
        }

        /**
         * Background mode: firstButton disabled, only freeView visible, and the same full-width
         * 100dp bottom bar with the background label that toggleLayoutStyle uses to open
         * PosterFreeDomBgActivity.
         */
        public void showBackgroundPanel(View view) {
            hideOptionPanels(view);
            binding.twoListLayout.thirdButton.setEnabled(true);
            binding.twoListLayout.firstButton.setEnabled(false);
            binding.twoListLayout.secondButton.setEnabled(true);

            binding.templateLayout.setVisibility(View.INVISIBLE);
            binding.freeView.setVisibility(View.VISIBLE);
            binding.spliceView.setVisibility(View.INVISIBLE);

            binding.bottomLayout.icon2.setBackgroundResource(R.drawable.ic_splice_bg);
            binding.bottomLayout.text2.setText("背景");

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    CommonUtil.dpToPx(PosterSpliceActivity.this, 100));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.bottomLayout.topLayout.setBackgroundColor(ContextCompat.getColor(PosterSpliceActivity.this, R.color.color_ee2b2b2b));
            binding.bottomLayout.topLayout.setLayoutParams(params);
        }

        /**
         * Splice mode: secondButton disabled and only spliceView visible. The bottom bar shrinks
         * to a 200x80dp centered box, 20dp above the bottom edge.
         */
        public void showBorderPanel(View view) {
            hideOptionPanels(view);
            binding.twoListLayout.thirdButton.setEnabled(true);
            binding.twoListLayout.firstButton.setEnabled(true);
            binding.twoListLayout.secondButton.setEnabled(false);

            binding.templateLayout.setVisibility(View.INVISIBLE);
            binding.freeView.setVisibility(View.INVISIBLE);
            binding.spliceView.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    CommonUtil.dpToPx(PosterSpliceActivity.this, 200),
                    CommonUtil.dpToPx(PosterSpliceActivity.this, 80));
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.bottomMargin = CommonUtil.dpToPx(PosterSpliceActivity.this, 20);
            binding.bottomLayout.topLayout.setBackgroundResource(R.drawable.bg_font_style_gray);
            binding.bottomLayout.topLayout.setLayoutParams(params);

            // spliceView status 1 pairs with the jig_splice_ver icon and its label, and any other
            // status pairs with the jig_splice_hor icon and its label; toggleLayoutStyle keeps the
            // same pairing.
            if (binding.spliceView.getStatus() == 1) {
                binding.bottomLayout.icon2.setBackgroundResource(R.drawable.jig_splice_ver);
                binding.bottomLayout.text2.setText("垂直");
            } else {
                binding.bottomLayout.icon2.setBackgroundResource(R.drawable.jig_splice_hor);
                binding.bottomLayout.text2.setText("水平");
            }
        }

        /**
         * Moves the marks in the width and color lists to the active preview's current border,
         * then slides the border panel in.
         */
        public void refreshBorderSelection(View view) {
            int colorIndex = 0;
            int widthIndex = 0;
            // The active preview is found through the disabled mode button, in the order template,
            // free, splice.
            if (!binding.twoListLayout.thirdButton.isEnabled()) {
                colorIndex = borderColors.indexOf(binding.templateLayout.getBorderColor());
                // The template and free previews report width as a non-int value, so it is cast to
                // int before searching borderWidths.
                widthIndex = borderWidths.indexOf((int) binding.templateLayout.getBorderWidth());
            } else if (!binding.twoListLayout.firstButton.isEnabled()) {
                colorIndex = borderColors.indexOf(binding.freeView.getBorderColor());
                widthIndex = borderWidths.indexOf((int) binding.freeView.getBorderWidth());
            } else if (!binding.twoListLayout.secondButton.isEnabled()) {
                colorIndex = borderColors.indexOf(binding.spliceView.getBorderColor());
                widthIndex = borderWidths.indexOf(binding.spliceView.getBorderWidth());
            } else {
                // When no mode button is disabled, color selection moves to -1 and width selection
                // to position 0.
                colorIndex = -1;
                widthIndex = 0;
            }
            // Each list's stored index is updated only when the mark actually moved.
            if (updateSelection(borderWidthAdapter, borderWidthIndex, widthIndex)) {
                borderWidthIndex = widthIndex;
            }
            if (updateSelection(borderColorAdapter, borderColorIndex, colorIndex)) {
                borderColorIndex = colorIndex;
            }
            slideIn(binding.oneListLayout.getRoot());
        }

        /**
         * Slides out both the template toolbar and the border option panel; each is animated only
         * if currently visible.
         */
        public void hideOptionPanels(View view) {
            slideOut(binding.toolbar.getRoot());
            slideOut(binding.oneListLayout.getRoot());
        }

        /**
         * Acts on the trimmed bottom-bar label text set by the show methods, testing with contains
         * in a fixed order.
         */
        public void toggleLayoutStyle(View view) {
            String label = binding.bottomLayout.text2.getText().toString().trim();
            if (label.contains("版式")) {
                // The template label slides in the toolbar holding the template list.
                slideIn(binding.toolbar.getRoot());
            } else if (label.contains("背景")) {
                startActivity(PosterFreeDomBgActivity.class);
            } else if (label.contains("水平")) {
                // Switching to status 1 also swaps the icon and label, so the next tap switches
                // back to status 0.
                binding.spliceView.setStatus(1);
                binding.bottomLayout.icon2.setBackgroundResource(R.drawable.jig_splice_ver);
                binding.bottomLayout.text2.setText("垂直");
            } else if (label.contains("垂直")) {
                binding.spliceView.setStatus(0);
                binding.bottomLayout.icon2.setBackgroundResource(R.drawable.jig_splice_hor);
                binding.bottomLayout.text2.setText("水平");
            }
        }

        /**
         * Captures and shares at once if both storage permissions are already held; otherwise it
         * requests them with code 4, and the answer returns through onRequestPermissionsResult.
         */
        public void save(View view) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}; // storage
            if (EasyPermissions.hasPermissions(PosterSpliceActivity.this, perms)) {// Already have permission, do storage thing
                sharePoster();
            } else {// Do not have permissions, request them now
                // The permission array here is the same pair checked above, written out again.
                EasyPermissions.requestPermissions(PosterSpliceActivity.this, "需要以下权限:\n\n1.存储", 4,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        }
    }

    /**
     * The result is passed to EasyPermissions, which calls back onPermissionsGranted or
     * onPermissionsDenied on this activity with the same request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
