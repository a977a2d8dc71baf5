package com.pritera.android.microbusiness.ui.message;

import android.databinding.DataBindingUtil;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractFriendCircleVideoDetailsBinding;
import com.pritera.android.microbusiness.binding.FriendCircleItemBaseBinding;
import com.pritera.android.microbusiness.util.WeChatHelper;

/**
 * A video article of a friend circle: FriendCircleDetailsActivity with the video's player in the
 * header instead of the pictures.
 */
public class FriendCircleVideoDetailsActivity extends FriendCircleDetailsActivity {

    private FriendCircleItemBaseBinding header;

    @Override
    protected void setupContent() {
        AbstractFriendCircleVideoDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_circle_video_details);
        header = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_header_friend_circle_video, null, false);
        setupComments(binding.inputComment, header.includeListHeaderPraise, header.getRoot(), binding.friendCircleRefreshLayout, binding.recyclerView);
        binding.setActivity(this);
        binding.setTitle(getCircleTitle());
        header.setViewModel(viewModel);
        SimpleDraweeView thumb = new SimpleDraweeView(this);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        WeChatHelper.getInstance().loadWithDefaultPlaceholder(thumb, detail.bigImageUrl);
        header.videoPlayer.setThumbImageView(thumb);
        header.videoPlayer.setUp(detail.resourceUrl, true, null, detail.title);
    }

    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        header.videoPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        header.videoPlayer.release();
    }
}
