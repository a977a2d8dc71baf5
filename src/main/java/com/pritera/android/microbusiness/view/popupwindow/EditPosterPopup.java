/*
 * Shows a poster template's preview picture at full width, with an edit button. loadPoster sizes
 * the image to the poster's proportions and then loads the picture. A tap on the button is passed
 * to the edit listener, if one is set.
 */
package com.pritera.android.microbusiness.view.popupwindow;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.EditPosterBaseBinding;
import com.pritera.android.microbusiness.data.model.PosterList;
import com.pritera.android.microbusiness.util.WeChatHelper;

/**
 * A poster template's preview over the list, with the button that opens it for editing.
 */
public class EditPosterPopup extends BasePopupWindow {

    private EditPosterBaseBinding binding;
    private EditClickListener listener;
    private PosterList poster;

    public EditPosterPopup(Context context, PosterList poster) {
        // The template is kept so that loadPoster can read its width and height.
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.poster = poster;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_edit_poster;
    }

    @Override
    public void initViews(View contentView) {
        // Binds the inflated content view rather than inflating a new one.
        binding = DataBindingUtil.bind(contentView);
        binding.editPosterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, the tap does nothing and the popup stays open.
                if (listener != null) {
                    listener.onEditClick();
                }
            }
        });
    }

    public void setOnEditClickListener(EditClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the preview picture in the poster's proportions.
     */
    public void loadPoster(String url) {
        // The ratio is only set when both sides are positive, which avoids dividing by zero;
        // otherwise the view keeps its own ratio. Example: 600 by 300 gives 2.
        if (poster.width > 0 && poster.height > 0) {
            binding.posterImageView.setAspectRatio((float) (poster.width / poster.height));
        }
        WeChatHelper.getInstance().loadWithDefaultPlaceholder(binding.posterImageView, url);
    }

    public interface EditClickListener {
        void onEditClick();
    }
}
