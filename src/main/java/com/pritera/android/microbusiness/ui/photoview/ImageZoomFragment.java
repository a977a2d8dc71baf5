/*
 * Shows one zoomable image in a PhotoDraweeView: newInstance stores the URL in the fragment's
 * arguments, onAttach reads it back into imageUrl, and onCreateView loads it through WeChatHelper.
 */
package com.pritera.android.microbusiness.ui.photoview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.WeChatHelper;

import me.relex.photodraweeview.PhotoDraweeView;

public class ImageZoomFragment extends BaseFragment {

    private PhotoDraweeView photoView;
    private String imageUrl;

    public static ImageZoomFragment newInstance(String imageUrl) {
        final ImageZoomFragment fragment = new ImageZoomFragment();
        // The key EXTRA_KEY_IMAGE must match the one onAttach reads.
        fragment.getArguments().putSerializable("EXTRA_KEY_IMAGE", imageUrl);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        imageUrl = (String) getArguments().get("EXTRA_KEY_IMAGE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle saved) {
        final View v = inflater.inflate(R.layout.fragment_image_zoom, container, false);
        photoView = (PhotoDraweeView) v.findViewById(R.id.photoDraweeView);
        // A missing URL shows an error toast and returns the layout with nothing loaded.
        if (imageUrl == null) {
            ToastUtils.showToast(getContext(), "图片资源错误!");
            return v;
        }
        // Only URLs beginning with "htt" are loaded; any other value leaves the view blank without
        // a message.
        if (imageUrl.startsWith("htt")) {
            WeChatHelper.getInstance().loadPhoto(photoView, imageUrl);
        }
        return v;
    }

}
