/*
 * Static helpers that data-bound layouts call to set text, selection, click listeners and images.
 * The Picasso path, loadImage, picks a default drawable and a target size from the view's tag and
 * measured width, then loads a remote URL or a local file path into the view. The showImage and
 * showCircleViewUrl family instead hands SimpleDraweeViews to FrescoLoader with a placeholder.
 */
package com.pritera.android.microbusiness;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.FrescoLoader;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Static binding helpers for data-bound views.
 */
public final class SiBuBindingAdapter {

    /**
     * The static fields read resources through SiBuApplication.getInstance when the class loads,
     * so the class must not be touched before the application's onCreate.
     */
    public static String img_circle_avatar = SiBuApplication.getInstance().getResources().getString(R.string.img_circle_avator);
    public static String ic_default_detail = SiBuApplication.getInstance().getResources().getString(R.string.ic_default_detail);

    public static void bindEditText(EditText v, CharSequence o, CharSequence text) {
        v.setText(text);
        if (text != null) {
            // Moves the cursor to the end of the new text. A null text sets no selection.
            v.setSelection(text.length());
        }
    }

    public static void loadImage(final ImageView view, final String url, final Drawable defaultImage) {
        final String tag = (String) view.getTag();
        final Context ctx = view.getContext();
        // The measured width is 0 before the first layout pass, which triggers the fallback sizes
        // below.
        final int size = view.getMeasuredWidth();

        int defaultResId = 0;
        int isize = size;
        // With the avatar tag and no measured width, the size falls back to 80 dp; at density 2.0
        // that is 160 px.
        if (img_circle_avatar.equals(tag)) {
            defaultResId = R.drawable.img_default_avatar;
            if (isize <= 0) {
                float density = ctx.getResources().getDisplayMetrics().density;
                isize = (int) (80 * density);
                defaultResId = R.drawable.img_default_avatar;
            }
        }

        else if (ic_default_detail.equals(tag)) {
            // The detail tag sets no fallback size here; an unmeasured view gets the 375 dp
            // fallback below.
            defaultResId = R.drawable.ic_default_detail;
        }

        else {
            defaultResId = R.drawable.img_default_product;
            if (isize <= 0) {
                float density = ctx.getResources().getDisplayMetrics().density;
                isize = (int) (80 * density);
                defaultResId = R.drawable.img_default_product;
            }
        }

        // An empty or null URL shows the tag's default resource directly and makes no Picasso
        // request.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(defaultResId);
        } else {
            if (isize <= 0) {
                // 375 dp is converted to pixels; at density 3.0 that gives 1125 px.
                isize = (int) CommonUtil.dipToPixels(ctx, SiBuApplication.px750);
            }

            RequestCreator request = Picasso.with(ctx)
                    .load(url.startsWith("/") ? "file://"+url : url);
            // A caller-supplied drawable wins over the tag's default resource, and it is used both
            // while loading and on error.
            Drawable drawable = defaultImage;
            if (drawable == null) {
                drawable = ctx.getResources().getDrawable(defaultResId);
            }

            if (drawable != null) {
                request.placeholder(drawable);
                request.error(drawable);
            }

            // The image is resized to a square of isize pixels and tagged with the context, so
            // pauseTag and resumeTag act on every request from that context.
            request.resize(isize, isize).tag(ctx).into(view);
            Picasso.with(ctx).pauseTag(ctx);
            Picasso.with(ctx).resumeTag(ctx);
        }

    }

    public static void showloadImage(ImageView imageView, String imageUrl) {
        loadImage(imageView, imageUrl, null);
    }

    public static void setSelected(View view, boolean isLogin) {
        view.setSelected(isLogin);
    }

    /**
     * Shows a remote image with the default product placeholder.
     */
    public static void showImage(SimpleDraweeView view, String url) {
        new FrescoLoader().loadWithDefaultPlaceholder(view, url);
    }

    /**
     * Shows a remote image with the given placeholder.
     */
    public static void showImage(SimpleDraweeView view, String url, Drawable placeholder) {
        new FrescoLoader().loadWithDrawable(view, url, placeholder);
    }

    /**
     * Shows an avatar cut to a circle, with the default avatar while it loads.
     */
    public static void showCircleViewUrl(SimpleDraweeView view, String url) {
        new FrescoLoader().loadWithDrawable(view, url, view.getResources().getDrawable(R.drawable.img_default_avatar));
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        // The circle rounding is set on the hierarchy after the load request has been made.
        hierarchy.setRoundingParams(RoundingParams.asCircle());
    }

    /**
     * Shows an avatar uncut, with the default avatar while it loads.
     */
    public static void showSquareImage(SimpleDraweeView view, String url) {
        new FrescoLoader().loadWithDrawable(view, url, view.getResources().getDrawable(R.drawable.img_default_avatar));
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

}
