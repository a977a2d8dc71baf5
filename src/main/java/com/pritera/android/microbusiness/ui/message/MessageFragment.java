package com.pritera.android.microbusiness.ui.message;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.MessageFragmentBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.RemindDot;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.message.ListNotRead;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.home.LaoWuChannelActivity;
import com.pritera.android.microbusiness.ui.home.SiBuChannelActivity;
import com.pritera.android.microbusiness.ui.me.MessageNotiyActivity;
import com.pritera.android.microbusiness.ui.me.PosterDayDayActivity;
import com.pritera.android.microbusiness.util.PreferenceUtils;
import com.pritera.android.microbusiness.util.WeChatHelper;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The message tab (third page of MainActivity): notices, the content channels (friend circle, posters, courses,
 * videos, short videos), the partner's circle and the newcomers' guide. An entry with something new carries a dot:
 * the notices while one waits to be handled (listNotDo), a channel while its newest article is newer than the one
 * seen when the entry was last opened (listNotRead).
 */
public class MessageFragment extends BaseFragment {

    /**
     * The entries' dots: dots2 the channels with an unseen article, dots the notices waiting to be handled.
     */
    public static class MessageViewModel extends BaseObservable {
        public Hashtable<MessageType, ListNotRead> dots2 = new Hashtable<>();
        public Hashtable<MessageType, RemindDot> dots = new Hashtable<>();
    }

    /**
     * Preference prefix of the publish time last seen per channel.
     */
    private static final String KEY_SEEN = "message_seen_";

    private MessageFragmentBinding binding;
    private MessageViewModel viewModel = new MessageViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        showTopMember();
        loadDots();
        return binding.getRoot();
    }

    @Override
    public void reLoadData() {
        if (binding == null) {
            return;
        }
        showTopMember();
        loadDots();
    }

    /**
     * The partner's circle shows only for a member who has a partner above.
     */
    private void showTopMember() {
        User user = DataManager.getInstance().getLocalData().getUser();
        boolean hasTopMember = user != null && !TextUtils.isEmpty(user.topMemberId);
        binding.setDirty(hasTopMember);
        if (hasTopMember) {
            binding.mPartnerText.setText(user.topMemberName);
            WeChatHelper.getInstance().loadWithDefaultPlaceholder(binding.mAvatarView, user.topMemberIcon);
        }
    }

    private void loadDots() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getChannelService().listNotRead(),
                new NextCallback<Response<ArrayList<ListNotRead>>>() {
                    @Override
                    public void onNext(Response<ArrayList<ListNotRead>> response) {
                        viewModel.dots2.clear();
                        if (response.result != null) {
                            for (ListNotRead newest : response.result) {
                                MessageType type = channelOf(newest.type);
                                if (type != null && isUnseen(type, newest.publishDt)) {
                                    viewModel.dots2.put(type, newest);
                                }
                            }
                        }
                        viewModel.notifyChange();
                    }
                }));
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService().listNotDo(1, 20),
                new NextCallback<Response<ArrayList<RemindDot>>>() {
                    @Override
                    public void onNext(Response<ArrayList<RemindDot>> response) {
                        viewModel.dots.clear();
                        if (response.result != null) {
                            // Every notice list opens from the system notice entry (SearchMessageActivity's tabs).
                            for (RemindDot dot : response.result) {
                                if (dot.count > 0) {
                                    viewModel.dots.put(MessageType.SystemNotice, dot);
                                }
                            }
                        }
                        viewModel.notifyChange();
                    }
                }));
    }

    /**
     * The channel of a CMS column id (ListNotRead.type): 1 notices, 2 courses, 3 videos, 4 posters, 5 friend circle,
     * 6 short videos.
     */
    private static MessageType channelOf(int column) {
        switch (column) {
            case 1:
                return MessageType.PublicNotice;
            case 2:
                return MessageType.Course;
            case 3:
                return MessageType.Video;
            case 4:
                return MessageType.Poster;
            case 5:
                return MessageType.FriendCircle;
            case 6:
                return MessageType.ShortVideo;
            default:
                return null;
        }
    }

    private boolean isUnseen(MessageType type, String publishDt) {
        String seen = PreferenceUtils.getString(getContext(), KEY_SEEN + type.name());
        return !TextUtils.isEmpty(publishDt) && (seen == null || publishDt.compareTo(seen) > 0);
    }

    /**
     * An entry tagged with its MessageType: opening it clears its dot.
     */
    public void onMessageItemClick(View view) {
        MessageType type = (MessageType) view.getTag();
        ListNotRead newest = viewModel.dots2.remove(type);
        if (newest != null) {
            PreferenceUtils.putString(getContext(), KEY_SEEN + type.name(), newest.publishDt);
            viewModel.notifyChange();
        }
        Intent intent = new Intent();
        switch (type) {
            case FriendCircle:
                intent.setClass(getContext(), LaoWuChannelActivity.class);
                intent.putExtra("EXTRA_KEY_INDEX", 0);
                break;
            case Course:
                intent.setClass(getContext(), LaoWuChannelActivity.class);
                intent.putExtra("EXTRA_KEY_INDEX", 1);
                break;
            case Poster:
                intent.setClass(getContext(), SiBuChannelActivity.class);
                intent.putExtra("EXTRA_KEY_INDEX", 0);
                break;
            case Video:
                intent.setClass(getContext(), SiBuChannelActivity.class);
                intent.putExtra("EXTRA_KEY_INDEX", 1);
                break;
            case ShortVideo:
                intent.setClass(getContext(), ShortVideoActivity.class);
                break;
            case PublicNotice:
                intent.setClass(getContext(), MessageNotiyActivity.class);
                break;
            default:
                intent.setClass(getContext(), SearchMessageActivity.class);
                intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", MessageType.SystemNotice);
                break;
        }
        startActivity(intent);
    }

    public void onDayPosterClick(View view) {
        startActivity(PosterDayDayActivity.class);
    }

    public void onMaterialClick(View view) {
        startActivity(SiBuChannelActivity.class);
    }

    public void onPartnerCircleClick(View view) {
        Intent intent = new Intent(getContext(), FriendCircleActivity.class);
        intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", MessageType.PartnerFriendCircle);
        startActivity(intent);
    }

    public void onNewUserClick(View view) {
        startActivity(NewPeopleMustSeeActivity.class);
    }
}
