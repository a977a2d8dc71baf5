/*
 * A sheet of actions for one short video. Every button closes the sheet first. Praise is handled
 * here: it sends a praise request for the video, unless the video is already liked. The share,
 * copy and download buttons call the listener, and Cancel only closes the sheet.
 */
package com.pritera.android.microbusiness.view.popupwindow;

import android.content.Context;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.ShortVideo;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.message.Parise;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.util.ToastUtils;

/**
 * Sheet of actions on a short video of a list: share to a WeChat friend or the moments, copy the
 * link, save the video, or praise it. Praising is sent here; the rest goes to the listener.
 */
public class ShortVideoSharePopup extends BasePopupWindow {

    public interface ShortVideoShareListener {
        void onPraiseSuccess();

        void onDownload(ShortVideo shortVideo);

        void onCopy();

        void onWxCircle();

        void onWxFriend();
    }

    /**
     * The request subscription is added to this fragment's mCompositeDisposable, which ties the
     * request to the fragment.
     */
    private final BaseFragment host;
    private final ShortVideo video;
    private ShortVideoShareListener listener;

    public ShortVideoSharePopup(Context context, BaseFragment host, ShortVideo video) {
        super(context);
        this.host = host;
        this.video = video;
    }

    /**
     * Returns this so the listener can be chained onto the constructor.
     */
    public ShortVideoSharePopup setShareListener(ShortVideoShareListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_short_video_share;
    }

    @Override
    public void initViews(View contentView) {
        // One shared handler serves all six buttons; cancel matches no branch, so it only closes
        // the sheet.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                int id = v.getId();
                // Praise is checked before the listener, so praising still works when no listener
                // is set.
                if (id == R.id.praise) {
                    praise();
                } else if (listener == null) {
                    return;
                } else if (id == R.id.wxFriend) {
                    listener.onWxFriend();
                } else if (id == R.id.wxCircle) {
                    listener.onWxCircle();
                } else if (id == R.id.copyLink) {
                    listener.onCopy();
                } else if (id == R.id.download) {
                    // Download is the only callback that receives the video itself.
                    listener.onDownload(video);
                }
            }
        };
        contentView.findViewById(R.id.wxFriend).setOnClickListener(onClick);
        contentView.findViewById(R.id.wxCircle).setOnClickListener(onClick);
        contentView.findViewById(R.id.copyLink).setOnClickListener(onClick);
        contentView.findViewById(R.id.download).setOnClickListener(onClick);
        contentView.findViewById(R.id.praise).setOnClickListener(onClick);
        contentView.findViewById(R.id.cancel).setOnClickListener(onClick);
    }

    /**
     * A video is praised once; the listener hears of it after the server took it.
     */
    private void praise() {
        // An already liked video shows the success text again and sends no request; video.like is
        // not changed here.
        if (video.like) {
            ToastUtils.showToastResId(context, R.string.praise_comment_success);
            return;
        }
        // The current user's nickname and avatar go along with the request.
        User user = DataManager.getInstance().getLocalData().getUser();
        host.mCompositeDisposable.add(RxUtils.subscribeWithContext(context, ApiServices.getChannelService()
                .praise(video.articleId + "", user.nickName, user.head), new NextCallback<Response<Parise>>() {
            @Override
            public void onNext(Response<Parise> response) {
                // The toast and onPraiseSuccess only happen once a response arrives through
                // onNext.
                ToastUtils.showToastResId(context, R.string.praise_success);
                if (listener != null) {
                    listener.onPraiseSuccess();
                }
            }
        }));
    }
}
