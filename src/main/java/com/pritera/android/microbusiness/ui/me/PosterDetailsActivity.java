/*
 * Shows a poster template full screen and lets the user edit and share it. The template arrives as
 * a serialized PosterDetails extra. After the first layout pass it is scaled to the display width
 * and turned into image views (split into two layers by zindex) and text views over a background
 * image. Tapping an editable image animates it, stores it as the current image and opens a guide
 * popup. The popup actions, RxBus events, the photo picker, the picture editor and QR code
 * callbacks then write into the current image's imgUrl.value. Text taps open a TextEditor whose
 * listener writes edits back into the bound text bean, and the save button captures the layout and
 * hands it to PosterShareActivity.
 */
package com.pritera.android.microbusiness.ui.me;

import uk.co.senab.photoview.PhotoViewAttacher;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.FiveButtonBaseBinding;
import com.pritera.android.microbusiness.binding.PosterImageBindingBase;
import com.pritera.android.microbusiness.binding.PosterLayoutBinding;
import com.pritera.android.microbusiness.binding.TextOnlyBindingBase;
import com.pritera.android.microbusiness.binding.ThreeButtonBaseBinding;
import com.pritera.android.microbusiness.data.model.PosterDetails;
import com.pritera.android.microbusiness.data.model.ToggleState;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.QrCodePresenter;
import com.pritera.android.microbusiness.presenter.QrCodeView;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.MotionEventCarrier;
import com.pritera.android.microbusiness.rx.event.MotionEventHolder;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.JsonUtils;
import com.pritera.android.microbusiness.util.PopupPositionCalculator;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.view.guideview.GuideBuilder;
import com.pritera.android.microbusiness.view.guideview.GuideComponent;
import com.pritera.android.microbusiness.view.guideview.GuideView;
import com.pritera.android.microbusiness.view.poster.PosterImageView;
import com.pritera.android.microbusiness.view.richtext.TextSizeUtils;
import com.eltania.demo2.model.TextInfo;
import com.eltania.demo2.util.EditorUtils;
import com.eltania.demo2.widget.TextEditor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import pub.devrel.easypermissions.EasyPermissions;

public class PosterDetailsActivity extends BaseLoadingActivity implements
        QrCodeView,
        EasyPermissions.PermissionCallbacks {

    /**
     * Static, so the toggle state outlives this activity instance; it tracks whether the bottom
     * bar is shown and is flipped by taps on the background.
     */
    public static boolean infoVisible = true;

    private PosterLayoutBinding binding;

    private PosterDetails posterDetails;
    /**
     * Pixel size of the rendered poster: width is the display width, height follows the template's
     * height-to-width ratio.
     */
    private int posterWidth;
    private int posterHeight;

    /**
     * Display pixels per template unit. It multiplies every template coordinate and size, so it
     * must be set before any container or child view is laid out.
     */
    private double scale;

    private QrCodePresenter presenter;

    /**
     * Image selected by the last completed tap animation, together with its views. Popup buttons,
     * RxBus links, QR callbacks and activity results all write to this pair, and they read it
     * without a null check.
     */
    private PosterDetails.PosterTplImgListBean currentImage;
    private PosterImageBindingBase currentImageBinding;
    private ToggleState guideConfig;
    private FiveButtonBaseBinding popupBinding;
    private ThreeButtonBaseBinding popupBinding2;

    /**
     * Kept in the same order as posterDetails.posterTplImgList, so an index into this list is also
     * an index into the template list.
     */
    private List<PosterImageView> imageViews;
    /**
     * Image views under the touch reported by the two drag events. If several views contain the
     * point, the last one in list order wins.
     */
    private PosterImageView firstSelectedView;
    private PosterImageView secondSelectedView;

    private List<TextOnlyBindingBase> textViews;

    private TextEditListener textEditListener;

    private TextEditor textEditor;

    private GuideView guideView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and fullscreen flags are set before super.onCreate and setContentView,
        // while the window has not yet been decorated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster_details);

        // The presenter gets this activity as both context and QrCodeView, so its results come
        // back through onQrCodeCreated and onQrContentReady.
        presenter = new QrCodePresenter(this, this, getLayoutInflater());

        // May be null if the extra is missing; setupLayoutListener then shows a toast and builds
        // nothing, while recordUse skips the network call.
        posterDetails = (PosterDetails) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");

        registerEventListeners();

        setupLayoutListener();

        recordUse();

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storage permission is needed before capturing and sharing. Request code 4 ties
                // this request to onPermissionsGranted and onPermissionsDenied, which repeat the
                // same hide-and-share steps or show a toast.
                if (EasyPermissions.hasPermissions(PosterDetailsActivity.this,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    binding.bottomLayout.setVisibility(View.GONE);
                    sharePoster();
                } else {
                    EasyPermissions.requestPermissions(PosterDetailsActivity.this,
                            "需要以下权限:\n\n" +
                                    "1.存储",
                            4,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });

        binding.bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each background tap flips the bottom bar between visible and gone and mirrors
                // the new state in the static flag.
                if (!infoVisible) {
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    infoVisible = true;
                } else {
                    binding.bottomLayout.setVisibility(View.GONE);
                    infoVisible = false;
                }
            }
        });
    }

    /**
     * Builds the five-button popup for ordinary images: picker, 90-degree rotate, edit in
     * EditPictureActivity, and zoom in or out. Every action targets
     * currentImage/currentImageBinding. popupBinding is replaced on each call, and showGuide later
     * hands this binding's root to the guide.
     */
    private View createPopupView(ImageView anchor) {
        LayoutInflater inflater = getLayoutInflater();
        popupBinding = DataBindingUtil.inflate(inflater, R.layout.pop_poster_details, null, false);

        popupBinding.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openPhotoPicker();
            }
        });

        popupBinding.rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentImageBinding.image.setRotationBy(90);
            }
        });

        popupBinding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a local path starting with "/" or a value starting with "htt" opens the
                // editor; any other value, or a null one, does nothing. The result comes back in
                // onActivityResult with request code 11.
                if (currentImage.imgUrl.value != null) {
                    Intent intent;
                    if (currentImage.imgUrl.value.startsWith("/")) {
                        intent = new Intent(PosterDetailsActivity.this, EditPictureActivity.class);
                    } else if (currentImage.imgUrl.value.startsWith("htt")) {
                        intent = new Intent(PosterDetailsActivity.this, EditPictureActivity.class);
                    } else {
                        return;
                    }

                    intent.putExtra("uri_path",
                            currentImage.imgUrl.value);
                    startActivityForResult(intent, 11);
                }
            }
        });

        popupBinding.enlargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zoom grows in steps of 0.1 until the scale reaches 2.9. Example: 2.85 becomes
                // 2.95, and the next tap returns early, so the scale can end slightly above 2.9.
                if (currentImageBinding.image.getScale() >= 2.9) {
                    return;
                }
                currentImageBinding.image.setScale(
                        currentImageBinding.image.getScale() + 0.1f);
            }
        });

        popupBinding.narrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zoom shrinks by 0.1 per tap and stops once the scale is at or below 1. Starting
                // from 1.05 a tap gives 0.95, after which further taps are ignored.
                if (currentImageBinding.image.getScale() <= 1) {
                    return;
                }
                currentImageBinding.image.setScale(
                        currentImageBinding.image.getScale() - 0.1f);
            }
        });

        return popupBinding.getRoot();
    }

    /**
     * Bubble sort by ascending zindex that swaps elements in place. It returns the same list
     * object it was given, so callers see the input reordered. Equal zindex values are never
     * swapped, so their relative order is kept.
     */
    private List<PosterDetails.PosterTplImgListBean> sortByZindex(List<PosterDetails.PosterTplImgListBean> originList){
        PosterDetails.PosterTplImgListBean tempData;
        int count = originList.size();
        for (int i = 0; i < count - 1; i++) {
            // After pass i the largest i+1 values sit at the end, so the inner bound shrinks by
            // one each pass. Example: zindex [2,0,1] becomes [0,1,2] after the first pass.
            for (int j = 1; j < originList.size() - i; j++) {
                if (originList.get(j - 1).zindex > originList.get(j).zindex) {
                    tempData = originList.get(j - 1);
                    originList.set(j - 1, originList.get(j));
                    originList.set(j, tempData);
                }
            }
        }
        return originList;
    }

    /**
     * Fire-and-forget use counter for this template. The response is ignored, and the subscription
     * is added to mCompositeDisposable with the other subscriptions.
     */
    private void recordUse() {
        if (posterDetails != null) {
            mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getChannelService()
                    .increaseUseCount(posterDetails.id), new NextCallback<Response<Object>>() {
                @Override
                public void onNext(Response<Object> response) {}
            }));
        }
    }

    private void registerEventListeners() {
        // A String posted on RxBus either closes the screen ("finish") or is a new image link for
        // the current image. Links are dropped while no image has been selected.
        mCompositeDisposable.add(RxBus.getInstance()
                .subscribe(String.class, new Consumer<String>() {
                    @Override
                    public void accept(String link) throws Exception {
                        if (link.equals("finish")) {
                            finish();
                        } else if (currentImage != null) {
                            if (currentImage.imgUrl == null) return;
                            currentImage.imgUrl.value = link;
                            // The border is set again whenever the image source changes, mirroring
                            // what onQrCodeCreated, onQrContentReady and the picker result do.
                            if (currentImage.borderWidth > 0) {
                                currentImageBinding.imgLayout.setBorderWidth(
                                        currentImage.borderWidth);
                                currentImageBinding.imgLayout.setBorderColor(
                                        toColorInt(currentImage.borderColor));
                            }
                            showImage(currentImageBinding.image, link);
                        }
                    }
                }));

        mCompositeDisposable.add(RxBus.getInstance()
                .subscribe(MotionEventHolder.class, new Consumer<MotionEventHolder>() {
                    @Override
                    public void accept(MotionEventHolder event) throws Exception {
                        firstSelectedView = null;
                        for (PosterImageView v : imageViews) {
                            if (v.isTouchInside(event.motionEvent)) {
                                firstSelectedView = v;
                            }
                        }
                    }
                }));

        mCompositeDisposable.add(RxBus.getInstance()
                .subscribe(MotionEventCarrier.class, new Consumer<MotionEventCarrier>() {
                    @Override
                    public void accept(MotionEventCarrier event) throws Exception {
                        // The second view is reset on every end event, so a drop outside every
                        // image cancels the swap even when a start view was found.
                        secondSelectedView = null;
                        for (PosterImageView v : imageViews) {
                            if (v.isTouchInside(event.motionEvent)) {
                                secondSelectedView = v;
                            }
                        }

                        if (firstSelectedView == null || secondSelectedView == null) return;

                        int firstIndex = imageViews.indexOf(firstSelectedView);
                        int secondIndex = imageViews.indexOf(secondSelectedView);

                        // A drop on the same view, or on a view no longer in imageViews, leaves
                        // both images unchanged.
                        if (firstIndex == -1 || secondIndex == -1 || firstIndex == secondIndex) return;

                        // These lookups depend on imageViews and posterTplImgList sharing order,
                        // which holds because addPosterImages adds one view per bean while walking
                        // the already sorted list.
                        PosterDetails.PosterTplImgListBean first =
                                posterDetails.posterTplImgList.get(firstIndex);
                        PosterDetails.PosterTplImgListBean second =
                                posterDetails.posterTplImgList.get(secondIndex);

                        // Both slots must be editable (canEdit == 1). The imgUrl objects are
                        // non-null here because addPosterImages replaces null ones before this
                        // listener can find any view.
                        if (first.imgUrl.canEdit != 1 || second.imgUrl.canEdit != 1) return;

                        String temp = first.imgUrl.value;
                        first.imgUrl.value = second.imgUrl.value;
                        second.imgUrl.value = temp;

                        showImage(firstSelectedView, first.imgUrl.value);
                        showImage(secondSelectedView, second.imgUrl.value);
                    }
                }));
    }

    /**
     * Defers building the poster until the background layout has been laid out once, then computes
     * sizes and builds the views in a fixed order.
     */
    private void setupLayoutListener() {
        if (posterDetails == null) {
            Toast.makeText(PosterDetailsActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        binding.bgLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so later layout passes (keyboard, popups) do not
                // rebuild and duplicate the poster views.
                binding.bgLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // A zero width would also make scale infinite, so both zero cases stop here with a
                // toast.
                if (posterDetails.width == 0 || posterDetails.height == 0) {
                    Toast.makeText(PosterDetailsActivity.this, "图片数据有误", Toast.LENGTH_SHORT).show();
                    return;
                }

                double ratio = posterDetails.height / posterDetails.width;
                posterWidth = CommonUtil.getDisplayWidth(PosterDetailsActivity.this);
                posterHeight = (int) (posterWidth * ratio + 0.5);
                // Example: display width 1080 and template width 540 give scale 2.0, so a template
                // point at x = 100 is placed at 200 px.
                scale = (double) posterWidth / posterDetails.width;

                layoutContainers();
                // Sorting must come before addPosterImages, so views are added in ascending zindex
                // and the index match used by the drag swap holds.
                sortTemplateImages();
                addPosterImages();
                addTextViews();
            }
        });
    }

    /**
     * Gives the background image and the three overlay layers the same centered posterWidth x
     * posterHeight box, so template coordinates scaled by scale line up across them.
     */
    private void layoutContainers() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                binding.bgImage.getLayoutParams());
        layoutParams.width = posterWidth;
        layoutParams.height = posterHeight;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        binding.bgImage.setLayoutParams(layoutParams);
        binding.imgUpLayout.setLayoutParams(layoutParams);
        binding.imgDownLayout.setLayoutParams(layoutParams);
        binding.textLayout.setLayoutParams(layoutParams);

        showImage(binding.bgImage, posterDetails.bgImgUrl);
    }


    /**
     * Builds one bordered image view per template image. Each view is placed at its scaled offset
     * and size, made tappable if editable, recorded in imageViews and added to a layer.
     */
    private void addPosterImages() {
        // Both layers are emptied first, so repeated calls replace the image views instead of
        // stacking new ones on old ones.
        binding.imgDownLayout.removeAllViews();
        binding.imgUpLayout.removeAllViews();
        imageViews = new ArrayList<>();
        imageViews.clear();

        if (posterDetails.posterTplImgList != null && posterDetails.posterTplImgList.size() > 0) {
            for (final PosterDetails.PosterTplImgListBean imgBean : posterDetails.posterTplImgList) {
                final PosterImageBindingBase imageBinding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.poster_view_image, null, false);
                // Adding 0.5 before the int cast rounds to the nearest pixel. Example: 100.4 * 2.0
                // = 200.8 becomes 201.
                int left = (int) (imgBean.topLeftPoint.x * scale + 0.5);
                int top = (int) (imgBean.topLeftPoint.y * scale + 0.5);

                boolean useCircle = imgBean.circularBead == 1;

                imageBinding.imgLayout.setLayoutShape(!useCircle);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        imageBinding.imgLayout.getLayoutParams());
                layoutParams.setMargins(left, top, 0, 0);
                // A circular slot uses its height for both sides, so the frame is square; for
                // example 80 wide by 60 high becomes 60 x 60 template units.
                double width = useCircle ? imgBean.height : imgBean.width;
                layoutParams.width = (int) (width * scale + 0.5);
                layoutParams.height = (int) (imgBean.height * scale + 0.5);
                imageBinding.imgLayout.setLayoutParams(layoutParams);
                if (imgBean.borderWidth > 0) {
                    float borderWidth = imgBean.borderWidth;
                    imageBinding.imgLayout.setBorderWidth(borderWidth);
                    imageBinding.imgLayout.setBorderColor(toColorInt(imgBean.borderColor));
                }

                // A missing imgUrl gets an empty bean, so later code can write a link into it
                // without a null check. Slots with no image only show their border.
                if (imgBean.imgUrl == null) {
                    imgBean.imgUrl = new PosterDetails.PosterTplImgListBean.ImgUrlBean();
                } else {
                    showImage(imageBinding.image, imgBean.imgUrl.value);
                }

                // Once the image has its real size after layout, updateBounds is called a single
                // time and the listener removes itself.
                imageBinding.image.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        imageBinding.image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        imageBinding.image.updateBounds();
                    }
                });

                imageBinding.imgLayout.refresh();

                // Only slots with canEdit == 1 respond to taps; other slots show their image but
                // cannot be selected.
                if (imgBean.imgUrl.canEdit == 1) {
                    imageBinding.image.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                        @Override
                        public void onPhotoTap(View view, float x, float y) {
                            // tap feedback: shrink the image with a spring, then open the guide
                            SpringSystem.create().createSpring().setCurrentValue(.8d).setEndValue(0d).addListener(new SimpleSpringListener() {
                                @Override
                                public void onSpringUpdate(Spring spring) {
                                    // The spring runs from 0.8 to 0, and scale = 1 - value * 0.3.
                                    // So the image starts at 0.76 of its size and springs back to
                                    // 1.0.
                                    double value = spring.getCurrentValue();
                                    float xy = 1f - (float) value * .3f;
                                    imageBinding.image.setScaleX(xy);
                                    imageBinding.image.setScaleY(xy);
                                }

                                @Override
                                public void onSpringAtRest(Spring spring) {
                                    // Selection happens only when the spring comes to rest. A
                                    // popup action before then still targets the previously
                                    // selected image.
                                    currentImage = imgBean;
                                    currentImageBinding = imageBinding;
                                    // A nonzero isUploadQRCodeImg selects the three-button QR
                                    // popup instead of the five-button one.
                                    showGuide(imageBinding.image, imgBean.isUploadQRCodeImg != 0);
                                }
                            });
                        }
                    });
                }

                imageViews.add(imageBinding.image);

                (imgBean.zindex > 0 ? binding.imgUpLayout : binding.imgDownLayout).addView(imageBinding.getRoot());
            }
        }
    }

    /**
     * Builds one styled text view per template text at its scaled position. Each view gets a click
     * handler that opens a TextEditor bound to that view and its bean.
     */
    private void addTextViews() {
        textViews = new ArrayList<>();

        if (posterDetails.posterTplText != null && posterDetails.posterTplText.size() > 0) {
            for (final PosterDetails.PosterTplTextBean textBean : posterDetails.posterTplText) {
                final TextOnlyBindingBase textOnlyBinding =
                        DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_text, null, false);
                int left = (int) (textBean.topLeftPoint.x * scale + 0.5);
                int top = (int) (textBean.topLeftPoint.y * scale + 0.5);
                int width = (int) (textBean.width * scale + 0.5);
                int height = (int) (textBean.height * scale + 0.5);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.setMargins(left, top, 0, 0);
                textOnlyBinding.textView.setLayoutParams(layoutParams);

                textOnlyBinding.textView.setText(textBean.textContent.value);
                // The font comes from assets/fonts/<name>.otf. Any failure, such as a missing
                // asset, is swallowed and the default typeface stays.
                try { // font
                    if (!TextUtils.isEmpty(textBean.font.value)) {
                        Typeface typeface = Typeface.createFromAsset(getAssets(),
                                "fonts/" + textBean.font.value + ".otf");
                        textOnlyBinding.textView.setTypeface(typeface);
                    }
                } catch (Exception e) {
                }
                // The template font size is scaled to pixels and then converted to sp, because
                // setTextSize expects sp. Example: "24" at scale 2.0 gives 48 px before
                // conversion.
                textOnlyBinding.textView.setTextSize(TextSizeUtils.pxToSp(this,
                        (float) (new Double(textBean.fontSize.value) * scale)));
                textOnlyBinding.textView.setTextColor(toColorInt(textBean.fontColour.value));
                textOnlyBinding.textView.setCursorVisible(false);
                textOnlyBinding.textView.setIncludeFontPadding(false);
                // lineHeight is used as a line spacing multiplier with no extra spacing, and font
                // padding is off so the text fills the scaled box tightly.
                textOnlyBinding.textView.setLineSpacing(0f, textBean.lineHeight);
                textOnlyBinding.textView.setGravity(textBean.getTextAlign() | textBean.getVerticalAlign());
                presenter.animateDashBorder(textOnlyBinding.textView);

                textViews.add(textOnlyBinding);
                binding.textLayout.addView(textOnlyBinding.getRoot());

                textOnlyBinding.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new editor and listener are made on every tap. bind must run before
                        // show so the edit callbacks already point at this view and bean.
                        textEditor = new TextEditor(PosterDetailsActivity.this);
                        textEditListener = new TextEditListener();
                        textEditor.setEditListener(textEditListener);
                        textEditor.setStateListener(textEditListener);
                        String font = textBean.font.value.trim();
                        String textSize = textBean.fontSize.value.trim();
                        TextInfo info = new TextInfo(
                                font,
                                normalizeColor(textBean.fontColour.value),
                                EditorUtils.fromFontSize(new Float(textSize)),
                                textBean.textContent.value
                        );
                        textEditListener.bind(textOnlyBinding, textBean);
                        textEditor.setTextInfo(info);
                        textEditor.show(binding.layout);

                        // watch the soft keyboard height once the editor is shown
                        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The keyboard height is the root view height minus the bottom of
                                // the visible window frame. Zero means the keyboard is hidden. The
                                // check runs on one layout pass only, because the listener removes
                                // itself.
                                Rect r = new Rect();
                                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                                int screenHeight = getWindow().getDecorView().getRootView()
                                        .getHeight();
                                int heightDifference = screenHeight - r.bottom;
                                if (textEditor != null) {
                                    textEditor.onKeyboardStateChanged(heightDifference != 0, heightDifference);
                                }
                                binding.getRoot().getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Builds the three-button popup for QR code slots: picker, rotate, and a create dialog from
     * the presenter. The create dialog reports back through onQrCodeCreated or onQrContentReady.
     */
    private View createSecondPopupView() {
        LayoutInflater inflater = getLayoutInflater();
        popupBinding2 = DataBindingUtil.inflate(inflater, R.layout.pop_poster_details2, null, false);

        popupBinding2.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openPhotoPicker();
            }
        });

        popupBinding2.rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentImageBinding.image.setRotationBy(90);
            }
        });

        popupBinding2.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.showCreateDialog();
            }
        });

        return popupBinding2.getRoot();
    }

    /**
     * Serializes a shot of the whole poster layout to a string and passes it to
     * PosterShareActivity under the same extra key this screen reads its template from.
     */
    private void sharePoster() {
        String json = JsonUtils.saveViewShot(binding.layout);
        Intent intent = new Intent(this, PosterShareActivity.class);
        intent.putExtra("EXTRA_KEY_OBJECT", json);
        startActivity(intent);
    }

    /**
     * Replaces the list contents with a sorted copy, so the list object held by posterDetails
     * stays the same while its order follows zindex.
     */
    public void sortTemplateImages() {
        if (posterDetails.posterTplImgList != null
                && posterDetails.posterTplImgList.size() > 0) {
            List<PosterDetails.PosterTplImgListBean> sorted = new ArrayList<>(
                    sortByZindex(posterDetails.posterTplImgList));
            posterDetails.posterTplImgList.clear();
            posterDetails.posterTplImgList.addAll(sorted);
        }
    }

    @Override
    public void onQrCodeCreated(Bitmap bmp) {
        // A QR bitmap is shown directly and imgUrl.value is left unchanged, unlike the link-based
        // paths.
        if (currentImage.borderWidth > 0) {
            currentImageBinding.imgLayout.setBorderWidth(currentImage.borderWidth);
            currentImageBinding.imgLayout.setBorderColor(toColorInt(currentImage.borderColor));
        }
        currentImageBinding.image.setImageBitmap(bmp);
    }

    /**
     * Empty links are ignored, leaving whatever the view already shows. Images are center-cropped
     * to fill the fixed slot.
     */
    public void showImage(ImageView imageView, String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) return;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loadImageWithGlide(imageView, imgUrl);
    }

    /**
     * Dims the screen around the tapped image and attaches the matching popup as the guide's only
     * component. The popup is created before the component, whose getView returns that binding's
     * root.
     */
    public void showGuide(PosterImageView imageView, final boolean isQrCodePoster) {
        GuideBuilder builder = new GuideBuilder();
        builder
                .setTargetView(imageView)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setGuideListener(new GuideBuilder.GuideListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {

            }
        });
        View popup = isQrCodePoster ? createSecondPopupView() : createPopupView(imageView);
        // calculatePopupPosition decides the popup side and horizontal offset. Its enabled flag
        // picks the anchor below, and its count value is used as the x offset.
        guideConfig = PopupPositionCalculator.calculatePopupPosition(imageView, popup, 0);
        builder.addComponent(new GuideComponent() {
            @Override
            public View getView(LayoutInflater inflater) {
                return isQrCodePoster ? popupBinding2.getRoot() : popupBinding.getRoot();
            }

            @Override
            public int getAnchor() {
                return guideConfig.enabled ? GuideComponent.ANCHOR_TOP : GuideComponent.ANCHOR_BOTTOM;
            }

            @Override
            public int getFitPosition() {
                return GuideComponent.FIT_CENTER;
            }

            @Override
            public int getXOffset() {
                return guideConfig.count;
            }

            @Override
            public int getYOffset() {
                return CommonUtil.dpToPx(PosterDetailsActivity.this, 1);
            }
        });

        guideView = builder.createGuide();
        guideView.setShouldCheckLocInWindow(true);
        guideView.show(this); //开始显示导航页面
    }

    @Override
    public void onQrContentReady(String name) {
        currentImage.imgUrl.value = name;
        if (currentImage.borderWidth > 0) {
            currentImageBinding.imgLayout.setBorderWidth(currentImage.borderWidth);
            currentImageBinding.imgLayout.setBorderColor(toColorInt(currentImage.borderColor));
        }
        showImage(currentImageBinding.image, name);
    }

    /**
     * Parses a template color after normalizing it. Unparseable input such as "#GGGGGG" is logged
     * and falls back to #333333.
     */
    public int toColorInt(String s) {
        try {
            return Color.parseColor(normalizeColor(s));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Color.parseColor("#333333");
    }

    public void loadImageWithGlide(ImageView imageView, String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) return;
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(imgUrl)
                .into(imageView);
    }

    /**
     * Accepts 6 or 8 hex digits with or without a leading "#". Example: "FF0000" becomes
     * "#FF0000", "80FF0000" becomes "#80FF0000", and "#FF0000" is kept. Empty input or any other
     * length gives "#333333". The characters themselves are not checked here.
     */
    public String normalizeColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return "#333333";
        }

        if (color.length() == 6 && !color.startsWith("#")) {
            return "#" + color;
        } else if (color.length() == 7 && color.startsWith("#")) {
            return color;
        } else if (color.length() == 8 && !color.startsWith("#")) {
            return "#" + color;
        } else if (color.length() == 9 && color.startsWith("#")) {
            return color;
        } else {
            return "#333333";
        }
    }

    /**
     * Receives TextEditor callbacks for the text bound by bind and writes each change to both the
     * view and its template bean, so the share capture and the data agree.
     */
    public class TextEditListener implements TextEditor.StateListener, TextEditor.EditListener {

        private TextOnlyBindingBase textBinding;
        private PosterDetails.PosterTplTextBean textData;

        /**
         * Restores the layout shifted in onEditStart and clears the edit highlight background.
         */
        @Override
        public void onEditEnd() {
            textEditor.restoreLayout(binding.layout);
            textBinding.textView.setBackgroundColor(
                    getResources().getColor(R.color.transparent));
        }

        @Override
        public void onTextSizeChanged(float fontSize) {
            textBinding.textView.setTextSize(fontSize);
            // The bean keeps the editor value converted back to the template scale with
            // toFontSize, while the view gets the editor size directly.
            textData.fontSize.value = "" + EditorUtils.toFontSize(fontSize);
        }

        @Override
        public void onEditStart(int alignType) {
            textEditor.adjustLayout(binding.layout, textBinding.textView, alignType);
            textBinding.textView.setBackgroundResource(R.drawable.shape_poster_text);
        }

        public void bind(TextOnlyBindingBase binding, PosterDetails.PosterTplTextBean data) {
            textBinding = binding;
            textData = data;
        }

        @Override
        public void onTextChanged(CharSequence text) {
            textBinding.textView.setText(text);
            textData.textContent.value = text.toString();
        }

        /**
         * The typeface is loaded off the UI thread and applied on it. The binding and bean are
         * captured first, so a rebind during loading cannot redirect the update.
         */
        @Override
        public void onFontChanged(final String fontFile) {
            final TextOnlyBindingBase binding = textBinding;
            final PosterDetails.PosterTplTextBean bean = textData;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Typeface typeface = Typeface.createFromAsset(getAssets(),
                            "fonts/" + fontFile);

                    EditorUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.textView.setTypeface(typeface);
                            // Only the part before the first dot is stored, e.g. "abc.otf" becomes
                            // "abc", which matches addTextViews adding ".otf" back when it loads
                            // the font.
                            bean.font.value = fontFile.split("\\.")[0];
                        }
                    });

                }
            }).start();
        }

        @Override
        public void onTextColorChanged(String color) {
            // Color.parseColor is applied without normalizing, so the editor must supply a full
            // "#" color.
            textBinding.textView.setTextColor(Color.parseColor(color));
            textData.fontColour.value = color;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code. Each branch below
        // assumes a current image was selected beforehand.
        if (resultCode != RESULT_OK) return;

        // The "extra_output" path becomes the current image source. A media scan broadcast is sent
        // for that file so other apps can see it.
        if (requestCode == 95) {
            String previewUrl = data.getStringExtra("extra_output");
            if (!TextUtils.isEmpty(previewUrl)) {
                currentImage.imgUrl.value = previewUrl;
                showImage(currentImageBinding.image, previewUrl);
                SiBuApplication.getInstance().sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(new File(previewUrl))));
            }
        }

        // Result of the picture editor launched with request code 11: the returned URI is shown
        // and stored as the current image source.
        if (requestCode == 11) {
            Uri uri = data.getData();
            if (uri != null) {
                currentImageBinding.image.setImageURI(uri);
                currentImage.imgUrl.value = uri.toString();
            }
        }

        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is used, even when several are returned.
            currentImage.imgUrl.value = selectList.get(0).getPath();
            if (currentImage.borderWidth > 0) {
                currentImageBinding.imgLayout.setBorderWidth(currentImage.borderWidth);
                currentImageBinding.imgLayout.setBorderColor(
                        toColorInt(currentImage.borderColor));
            }
            showImage(currentImageBinding.image, selectList.get(0).getPath());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 4)
            ToastUtils.showToast(this, "您拒绝了「存储」所需要的相关权限!");
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Repeats the save button's granted branch once the user allows storage access.
        if (requestCode == 4) {
            binding.bottomLayout.setVisibility(View.GONE);
            sharePoster();
        }
    }

}
