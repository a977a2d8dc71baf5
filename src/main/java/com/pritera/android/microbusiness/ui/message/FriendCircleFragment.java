/*
 * Shows a paged feed of posts, with a profile header above, in one of two modes set by the
 * MessageType argument. The header mode shows a fixed title and the other mode titles the page
 * with the profile nickname. The fragment is handed to the list library as both its item binder
 * and its load-more listener. Each page load first fetches the server date and then requests the
 * feed for the mode. Items are bound to one of several layouts by their showType. A day/month
 * label is shown only on the first post of each publishing day, judged against the post before it.
 */
package com.pritera.android.microbusiness.ui.message;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractDayMonthBinding;
import com.pritera.android.microbusiness.binding.AbstractFriendCircleDetailBinding;
import com.pritera.android.microbusiness.binding.AbstractFriendCircleImageBinding;
import com.pritera.android.microbusiness.binding.FriendCircleDetailFrameBinding;
import com.pritera.android.microbusiness.binding.FriendCircleDetailTextBinding;
import com.pritera.android.microbusiness.binding.FriendCircleProfileBaseBinding;
import com.pritera.android.microbusiness.binding.TitledFrameRecyclerBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.message.FriendCircleDetail;
import com.pritera.android.microbusiness.data.model.message.FriendCircleList;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.data.net.service.ChannelService;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.util.DateUtils;
import com.pritera.android.microbusiness.util.MessageNavigator;
import com.pritera.android.microbusiness.util.PreferenceUtils;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * 微商圈或微圈精选
 */

public class FriendCircleFragment extends BaseFragment implements
        ListContract.ItemBinder<FriendCircleDetail>, ListContract.LoadMoreListener {
    /**
     * Read from the arguments in onAttach, which runs before onCreateView builds the list, so
     * every request and title below can rely on it.
     */
    MessageType messageType;

    /**
     * Overwritten on each date bind; it holds only the labels of the item last bound.
     */
    private List<String> dateLabels = new ArrayList<>();
    /**
     * Snapshot of the list library's items, refreshed in bindDateHeader so that the previous item
     * can be looked up by index.
     */
    private List<FriendCircleDetail> details = new ArrayList<>();
    private FriendCircleProfileBaseBinding profileBinding;
    private TitledFrameRecyclerBinding binding;
    private RefreshListBuilder<FriendCircleDetail> listBuilder;
    /**
     * Set by onLoadMore before each feed request, so date labels are always worked out against the
     * date of the latest page fetch.
     */
    private String serverDate;
    /**
     * Kept from onCreateView because createBinding has no inflater of its own.
     */
    private LayoutInflater inflater;

    /**
     * The type is stored in the arguments under the same key that onAttach reads back.
     */
    public static FriendCircleFragment newInstance(MessageType messageType) {
        FriendCircleFragment fragment = new FriendCircleFragment();
        fragment.getArguments().putSerializable("EXTRA_KEY_MESSAGE_TYPE", messageType);
        return fragment;
    }

    private void setupContent() {
        binding.setTitle(messageType == MessageType.FriendCircle ? getString(R.string.micro_business_friend_circle) : "");
        binding.refreshLayout.setBackgroundColor(Color.WHITE);

        // The profile header must already be inflated here, since it becomes the list's first row
        // and shifts every item position by one.
        listBuilder = RefreshListBuilder
                .create(FriendCircleFragment.this, FriendCircleFragment.this)
                .setupVertical(binding.refreshLayout, binding.recyclerView)
                .setHeaderView(profileBinding.getRoot())
                .build();
        listBuilder.refresh();
    }

    /**
     * With one label, the day view gets it and the month view is hidden. With two or three labels,
     * the first goes to the month view and the second to the day view; a third label is not shown.
     * For any other count, both views stay visible with whatever text they held.
     */
    private void bindDateLabels(TextView itemDayText, TextView itemMonthText, String publicDate) {
        dateLabels = DateUtils.formatDateLabel(serverDate, publicDate);
        itemDayText.setVisibility(View.VISIBLE);
        itemMonthText.setVisibility(View.VISIBLE);
        if (dateLabels.size() == 1) {
            itemDayText.setText(dateLabels.get(0));
            itemMonthText.setVisibility(View.GONE);
        } else if (dateLabels.size() == 2) {
            itemMonthText.setText(dateLabels.get(0));
            itemDayText.setText(dateLabels.get(1));
            itemMonthText.setVisibility(View.VISIBLE);
        } else if (dateLabels.size() == 3) {
            itemMonthText.setText(dateLabels.get(0));
            itemDayText.setText(dateLabels.get(1));
        }
    }

    /**
     * 微商圈,微圈精选
     */
    private void openDetail(FriendCircleDetail detail) {
        // The post id is passed on as a string, and the context is expected to be a
        // BaseLoadingActivity.
        MessageNavigator.openFriendCircleDetail((BaseLoadingActivity) getContext(), messageType, detail.id + "", null, null);
    }

    private void bindProfile(FriendCircleList.ProfileBean profile) {
        // A null profile leaves the title, stored preferences and header as they were.
        if (null != profile) {
            binding.setTitle(messageType == MessageType.FriendCircle ? getString(R.string.micro_business_friend_circle) : profile.nickName);
            PreferenceUtils.putString(getContext(), "extra_avatar_url", profile.headImgUrl);
            // The name saved is the profile's wechatName in the header mode and its nickname
            // otherwise.
            PreferenceUtils.putString(getContext(),"wechatName", messageType == MessageType.FriendCircle ? profile.wechatName : profile.nickName);
            profileBinding.setProfile(profile);
        }
    }

    /**
     * index is the item's place in the data list, not its adapter position. Both labels and the
     * divider are reset first because recycled rows keep the state of the item they showed before.
     */
    private void bindDateHeader(String source, View divider, AbstractDayMonthBinding dateBinding, int index) {
        details = listBuilder.getList();
        dateBinding.itemDayText.setVisibility(View.INVISIBLE);
        dateBinding.itemMonthText.setVisibility(View.INVISIBLE);
        divider.setVisibility(View.GONE);
        // The first item always starts a day group, so it always gets a divider and labels.
        if (index == 0) {
            divider.setVisibility(View.VISIBLE);
            bindDateLabels(dateBinding.itemDayText, dateBinding.itemMonthText, source);
        } else if (index >= 1) {
            dateLabels = DateUtils.formatDateLabel(serverDate, source);
            // The first ten characters of publishDt are compared with the previous item's
            // publishDtShort. For example, if items 0 and 1 share a day and item 2 does not, item
            // 0 shows labels, item 1 shows none, and item 2 shows labels and a divider again.
            String current = source.substring(0, 10);
            String pre = details.get(index - 1).publishDtShort;
            if (!current.equals(pre)) {
                bindDateLabels(dateBinding.itemDayText, dateBinding.itemMonthText, source);
                divider.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadFriendCircles() {
        ChannelService service = ApiServices.getChannelService();
        Flowable observable;
        if (messageType == MessageType.FriendCircle) {
            //微商圈
            observable = service.friendCircleList(listBuilder.nextPage(), listBuilder.getPageSize(), 1);
        } else {
            //微圈精选
            User user = DataManager.getInstance().getLocalData().getUser();
            // The partner feed is requested for the top member id of the locally stored user.
            observable = service.partnerFriendCircleList(listBuilder.nextPage(), listBuilder.getPageSize(), 1, user.topMemberId);
        }
        // onNext casts the raw item and hands it to handleResponse; a failed request only stops
        // the refresh indicator.
        mCompositeDisposable.add(RxUtils.subscribeCallback(observable, new ErrorCallback() {
            public void handleResponse(Response<FriendCircleList> response) {
                // The page's posts are given to the list before the profile is bound, so the
                // header and the new items come from the same response.
                listBuilder.setData(response.result.pageData.data);
                bindProfile(response.result.profile);

                // Only a FriendCircleActivity host is also told the profile, so it can show the
                // nickname.
                if (getActivity() instanceof FriendCircleActivity) {
                    ((FriendCircleActivity) getActivity()).showNickName(response.result.profile);
                }

            }

            @Override
            public void onError(Throwable throwable) {
                listBuilder.stopRefreshing();
            }

            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

        }));
    }

    @Override
    public int getItemType(int position) {
        // Adapter position 0 is the header, so a row at position p maps to data item p - 1, and
        // its showType picks the layout. Positions above the list size return -1.
        if (position >= 0 && position <= listBuilder.getList().size()) {
            FriendCircleDetail detail = listBuilder.getList().get(position - 1);
            return detail.showType;
        }
        return -1;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int type) {
        // showType 2 and 3 share the picture layout, 5 uses video and 6 uses link. Every other
        // value, -1 included, falls back to the plain text layout.
        switch (type) {
            case 2:
            case 3:
                return DataBindingUtil.inflate(inflater, R.layout.item_we_chat_picture, parent, false);
            case 5:
                return DataBindingUtil.inflate(inflater, R.layout.item_we_chat_video, parent, false);
            case 6:
                return DataBindingUtil.inflate(inflater, R.layout.item_we_chat_link, parent, false);
            default:
                return DataBindingUtil.inflate(inflater, R.layout.item_we_chat_pure_text, parent, false);
        }
    }

    @Override
    public void bindItem(final FriendCircleDetail detail, ViewDataBinding dataBinding, int position) {

        // Every row opens the detail screen for its own post when tapped.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetail(detail);
            }
        };

        // Converts the adapter position to a data index by removing the header row. bindDateHeader
        // uses this index to find the previous post.
        int index = position - 1;
        // Each branch binds one family of generated binding classes with the same three steps. The
        // families differ only in setter and field names, and a binding of any other type is left
        // unbound.
        if (dataBinding instanceof AbstractFriendCircleImageBinding) {
            AbstractFriendCircleImageBinding binding = (AbstractFriendCircleImageBinding) dataBinding;
            binding.setFriendCircleDetail(detail);
            bindDateHeader(detail.publishDt, binding.dividerLine, binding.dateBinding, index);
            binding.getRoot().setOnClickListener(listener);
        } else if (dataBinding instanceof AbstractFriendCircleDetailBinding) {
            AbstractFriendCircleDetailBinding binding = (AbstractFriendCircleDetailBinding) dataBinding;
            binding.setFriendCircleDetail(detail);
            bindDateHeader(detail.publishDt, binding.dividerLine, binding.dateBinding, index);
            binding.getRoot().setOnClickListener(listener);
        } else if (dataBinding instanceof FriendCircleDetailTextBinding) {
            FriendCircleDetailTextBinding binding = (FriendCircleDetailTextBinding) dataBinding;
            binding.setDetail(detail);
            bindDateHeader(detail.publishDt, binding.divider, binding.dateItem, index);
            binding.getRoot().setOnClickListener(listener);
        } else if (dataBinding instanceof FriendCircleDetailFrameBinding) {
            FriendCircleDetailFrameBinding binding = (FriendCircleDetailFrameBinding) dataBinding;
            binding.setDetail(detail);
            bindDateHeader(detail.publishDt, binding.divider, binding.dateItem, index);
            binding.getRoot().setOnClickListener(listener);
        }
    }

    /**
     * Each page starts with a server date request, and only a successful date answer goes on to
     * loadFriendCircles. If the date request fails, the refresh indicator stops and no feed
     * request is made.
     */
    @Override
    public void onLoadMore() {
        ChannelService service = ApiServices.getChannelService();
        mCompositeDisposable.add(RxUtils.subscribeCallback(service.serverDate(), new SuccessCallback() {
            public void handleServerDate(Response<String> response) {
                serverDate = response.result;
                loadFriendCircles();
            }

            public void onDateFailed(Response<String> response) {
                listBuilder.stopRefreshing();
            }

            @Override
            public void onSuccess(Object o) {
                onDateFailed((Response) o);
            }

            @Override
            public void onError(Throwable throwable) {
                listBuilder.stopRefreshing();
            }

            @Override
            public void onNext(Object o) {
                handleServerDate((Response) o);
            }
        }));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        messageType = (MessageType) getArguments().getSerializable("EXTRA_KEY_MESSAGE_TYPE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The item inflater is saved before setupContent builds the list, so createBinding has it
        // when the first rows are made.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, parent, false);
        this.inflater = inflater;
        // Inflated with no parent, because the list library attaches it as the header row.
        profileBinding = DataBindingUtil.inflate(inflater, R.layout.list_header_friends_circle, null, false);
        setupContent();
        return binding.getRoot();
    }


}
