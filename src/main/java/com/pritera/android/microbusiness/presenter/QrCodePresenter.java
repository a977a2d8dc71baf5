/*
 * Builds QR code bitmaps from text the user types in a chooser dialog, or opens an image picker
 * instead. showCreateDialog switches the dialog between album, official-account and web-link
 * modes. Its finish action does one of three things: it hands a composed link to the view, stores
 * a web link in content and calls generateFromContent, or opens the picker. generateFromContent
 * fills in fixed rendering settings and calls generateQrCode, which shows a blocking progress
 * dialog and renders through QrCodeRenderer. The renderer callbacks return to the UI thread to
 * deliver the bitmap, dismiss the dialog and clear the generating flag. animateDashBorder is a
 * separate helper that pulses a text view's dashed background.
 */
package com.pritera.android.microbusiness.presenter;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import com.liang.scancode.zxing.utils.QrCodeRenderer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.QrCodeDialogBindingBase;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;

public class QrCodePresenter {
    /**
     * Zero means no colour has been chosen yet; generateFromContent replaces it with opaque black
     * and writes that back here.
     */
    private int foregroundColor = 0; // 二维码前景色
    /**
     * Set while a render is in flight. Further generateQrCode calls return at once until a
     * renderer callback clears it on the UI thread.
     */
    private boolean generating = false;
    /**
     * Kept in a field so the renderer callbacks, which run later, can dismiss the dialog shown for
     * the current render.
     */
    private AlertDialog progressDialog;

    private BaseLoadingActivity activity;
    private LayoutInflater inflater;
    private QrCodeView view;
    /**
     * Link text the finish handler stores before calling generateFromContent, which takes no
     * argument and reads it back from here.
     */
    private String content;

    public QrCodePresenter(BaseLoadingActivity activity, QrCodeView view, LayoutInflater inflater) {
        this.activity = activity;
        this.inflater = inflater;
        this.view = view;
    }

    /**
     * Starts one render with the given settings; the bitmap comes back through the Callback, not a
     * return value. A call made while generating is true is dropped without feedback, so the first
     * request wins. The progress dialog is not cancelable, so the user waits until onSuccess or
     * onError dismisses it.
     */
    private void generateQrCode(String content, int qrCodeSize, int margin,
                                float logoRatio, int foregroundColor, int backgroundColor,
                                Bitmap logoBitmap, boolean hasLogoBorder, boolean enableLogoEffects, boolean smallBorders,
                                int finderColor, boolean finderCircular, Bitmap finderImage, int finderImageSize, int finderMargin, float logoBorderWidth) {
        if (generating) {
            return;
        }
        generating = true;
        progressDialog = new AlertDialog.Builder(activity).setMessage("正在生成...").setCancelable(false).create();
        progressDialog.show();
        // Each setter maps one argument straight onto the renderer builder; render reports the
        // outcome to the Callback below.
        new QrCodeRenderer.Builder()
                .content(content)
                .size(qrCodeSize) // 二维码大小
                .margin(margin)
                .logoRatio(logoRatio)
                .foregroundColor(foregroundColor)
                .backgroundColor(backgroundColor)
                .logoBitmap(logoBitmap)
                .hasLogoBorder(hasLogoBorder)
                .enableLogoEffects(enableLogoEffects)
                .finderCircular(finderCircular)
                .smallBorders(smallBorders)
                .finderColor(finderColor)
                .finderImage(finderImage)
                .finderImageSize(finderImageSize)
                .finderMargin(finderMargin)
                .logoBorderWidth(logoBorderWidth)
                .render(new QrCodeRenderer.Callback() {
                    @Override
                    public void onSuccess(QrCodeRenderer.Builder barcodeBuilder, final Bitmap qrCodeBitmap) {
                        // Posted to the UI thread so the view and the dialog are touched on the
                        // main thread, whichever thread the renderer reports from.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.onQrCodeCreated(qrCodeBitmap);
                                if (progressDialog != null)
                                    progressDialog.dismiss();
                                generating = false;
                            }
                        });
                    }

                    @Override
                    public void onError(QrCodeRenderer.Builder barcodeBuilder, Exception e) {
                        // A failure is only logged: the view gets no callback, and the flag is
                        // cleared so the user can try again.
                        e.printStackTrace();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog != null)
                                    progressDialog.dismiss();
                                generating = false;
                            }
                        });
                    }
                });
    }
    /**
     * 创建二维码方式选择对话框
     */
    public void showCreateDialog() {
        // Inflates the chooser layout with a null parent; the dialog then takes ownership of the
        // root view through setContentView.
        final QrCodeDialogBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.dialog_qr_code_create, null, false);
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        // Tapping the outer container closes the dialog without taking any action.
        binding.dialogQrCodeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Album mode sets the finish label to select_image, which the finish handler below reads
        // as "open the picker". The text input is hidden because this mode needs none.
        binding.albumUploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.albumUploadButton.isChecked()) {
                    binding.selectImageText.setVisibility(View.VISIBLE);
                    binding.uploadQrCodeImageText.setVisibility(View.VISIBLE);
                    binding.createQrCodeInputLayout.setVisibility(View.GONE);
                    binding.selectImageText.setText(R.string.select_image);
                }
            }
        });

        // Official-account mode shows the input, clears old text and relabels the action as
        // complete. The inputText label set here is what the finish handler later checks to tell
        // this mode from web links.
        binding.weChatPublicNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.weChatPublicNumberButton.isChecked()) {
                    binding.uploadQrCodeImageText.setVisibility(View.GONE);
                    binding.createQrCodeInputLayout.setVisibility(View.VISIBLE);
                    binding.inputEdit.setText(R.string.empty);
                    binding.selectImageText.setText(R.string.complete);
                    binding.inputEdit.setHint(R.string.input_we_chat_public_number);
                    binding.inputText.setText(R.string.input_qr_code_we_chat_public_number);
                }
            }
        });

        // Web-link mode mirrors the account mode with its own hint and label. The finish handler
        // treats it as the default branch for text input.
        binding.webLinksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.webLinksButton.isChecked()) {
                    binding.uploadQrCodeImageText.setVisibility(View.GONE);
                    binding.createQrCodeInputLayout.setVisibility(View.VISIBLE);
                    binding.inputEdit.setText(R.string.empty);
                    binding.selectImageText.setText(R.string.complete);
                    binding.inputEdit.setHint(R.string.input_web_links);
                    binding.inputText.setText(R.string.input_qr_code_web_links);
                }
            }
        });
        // The mode is read back from the labels, not from the checked buttons. Any finish label
        // other than select_image means text input, and the inputText label then picks account
        // versus link.
        binding.selectImageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String enteredText = binding.inputEdit.getText().toString();
                if (!binding.selectImageText.getText().equals(activity.getResources().getString(R.string.select_image))) {
                    if (binding.inputText.getText().equals(activity.getResources().getString(R.string.input_qr_code_we_chat_public_number))) {
                        // Empty input shows a toast and returns before dismiss, so the dialog
                        // stays open for correction.
                        if (TextUtils.isEmpty(enteredText)) {
                            Toast.makeText(activity, "公众号不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // Account mode does not render here. It hands the view a fixed link
                            // prefix with the entered name appended, and leaves rendering to the
                            // view.
                            view.onQrContentReady("http://open.weixin.qq.com/qr/code/?username="+enteredText);
                        }
                    } else {
                        if (TextUtils.isEmpty(enteredText)) {
                            Toast.makeText(activity, "链接不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // Stored in the field first because generateFromContent reads content
                            // rather than taking a parameter.
                            content = enteredText;
                            generateFromContent();//生成二维码图片
                        }
                    }
                } else { //选择图片
                    openPhotoPicker();
                }
                // Reached after the picker is launched or the content is handed on; the early
                // returns for empty input skip it.
                dialog.dismiss();
            }
        });
    }
    /**
     * 设置文字闪烁边框动画
     */
    public void animateDashBorder(final TextView tv) {
        // One run goes from 0 to 255 in 1000 ms. A repeat count of 3 with REVERSE adds three more
        // runs, giving 0→255→0→255→0 over about four seconds, so the border ends fully
        // transparent.
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatCount(3);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        PropertyValuesHolder alphaValues = PropertyValuesHolder.ofInt("color_a", 0, 255);
        valueAnimator.setValues(alphaValues);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // On each frame the dashed drawable is loaded again from resources, given that
                // frame's alpha and set as the text view's background.
                int alpha = (int) animation.getAnimatedValue("color_a");
                Drawable background = activity.getResources().getDrawable(R.drawable.shape_poster_dash);
                background.setAlpha(alpha);
                tv.setBackground(background);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }
    /**
     * 相机/相册图片选择
     */
    public void openPhotoPicker() {
        // Opens a single-image gallery with the camera, cropping and compression turned on. The
        // picked file goes back to the activity's result handler under
        // PictureConfig.CHOOSE_REQUEST, not to this presenter.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/ws")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(200, 200)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .openClickSound(true)// 是否开启点击声音
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(200)// 小于多少kb的图片不压缩
                .cropWH(400, 400)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    /**
     * Renders the stored content with fixed settings: an 800 px image, margin 10, no logo bitmap
     * and square finder patterns. An exception thrown while preparing or starting the render shows
     * a long toast. Failures reported later go through generateQrCode's onError instead.
     */
    public void generateFromContent() {
        try {
            int foreground = foregroundColor;
            // Colour int 0 stands for unset and is replaced with opaque black, so a fully
            // transparent foreground is never passed on.
            if(foreground == 0){
                foreground = Color.parseColor("#000000");
            }
            foregroundColor = foreground;
            // This local copy shadows the field. An empty or null value stops the method at the
            // toast below, before any progress dialog is shown.
            String content = this.content;
            int background = Color.parseColor("#ffffff");

            // 输入内容不能为空
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(activity, "二维码内容不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            int qrCodeSize = 800;
            int margin = 10;
            float logoRatio = (float) 1.0;
            Bitmap logoBitmap = null;
            boolean hasLogoBorder = true;
            boolean enableLogoEffects = false;
            boolean smallBorders = false;
            boolean finderCircular = false;
            Bitmap finderImage = null;
            int finderImageSize = 10;
            int finderMargin = 8;
            float logoBorderWidth = 0.3f;
            // The foreground is passed as the finder color, an int color value, not an alpha.
            generateQrCode(content, qrCodeSize, margin, logoRatio, foreground, background, logoBitmap, hasLogoBorder, enableLogoEffects, smallBorders, foreground,
                    finderCircular, finderImage, finderImageSize, finderMargin, logoBorderWidth);
        } catch (Exception e) {
            // 创建失败
            Toast.makeText(activity, "创建失败", Toast.LENGTH_LONG).show();
        }
    }
}
