/*
 * Lists the items of one category, or search results, for a message type, and holds the static
 * openDetail that the screens in this package use to open an item. getListTitle reads the message
 * type, category id, search flag and title from the intent, and these fields drive loadData,
 * createPresenter and getEmptyMessage. loadData loads a page of twelve items at a time through
 * loadList, from either the search endpoint or the category endpoint. Tapping a row calls
 * openDetail, which fetches the item, builds a share URL from its id and the type, and starts a
 * share screen or AdvertStoryListActivity. On failure, openDetail posts "NET_ERROR" on RxBus.
 */
package com.pritera.android.microbusiness.ui.message;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.AppCache;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.databinding.ViewItemCSVBinding;
import com.pritera.android.microbusiness.callback.ApiSubscriber;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.model.ACSVBean;
import com.pritera.android.microbusiness.presenter.ListPresenter2;
import com.pritera.android.microbusiness.ui.BaseListActivity;
import com.pritera.android.microbusiness.ui.webview.ShareAdvertStoryActivity;
import com.pritera.android.microbusiness.ui.webview.ShareVideoCourseActivity;

import rx.Subscription;

public class ACSVListActivity extends BaseListActivity<ACSVBean> {

    String categoryId;

    MessageType messageType;

    /**
     * True when the intent carries EXTRA_KEY_TAG set to true, as both searchCVS methods send it.
     * It sends loadData to searchACSV and makes createPresenter pass false as the first
     * enableRefresh flag.
     */
    boolean isSearch;

    /**
     * Returns the subscription so callers can keep it with their own. The type decides which share
     * screen opens, and the context receives startActivity.
     */
    public static Subscription openDetail(final Context context,
                               final MessageType messageType, String id) {
        if (id == null) {
            // Nothing to load: hand back an inert subscription
            return new Subscription() {
                @Override
                public boolean isUnsubscribed() {
                    return false;
                }

                @Override
                public void unsubscribe() {

                }
            };
        }
        return ApiClient.request(context,
                ApiClient.getService()
                        .getACSVDetail(id),
                new ApiSubscriber<RequestResult<ACSVBean>>() {
                    @Override
                    public void onSuccess(RequestResult<ACSVBean> result) {
                        // A response without data opens nothing and does not finish a hub screen,
                        // so the hub stays open.
                        if (result.data == null) {
                            return;
                        }
                        ACSVBean item = result.data;
                        switch (messageType) {
                            case Advert:
                                String advertUrl = "http://share.example/app/client/index.html#/account/noticedetail/"
                                        + (result.data).id + "/poster?_wx_share_";
                                // Types 3 and 0 open the item directly in
                                // ShareAdvertStoryActivity, and every other type goes through
                                // startAdvertStoryList. For example, an advert of type 1 opens
                                // AdvertStoryListActivity with the poster URL.
                                if (item.type == 3 || item.type == 0) {
                                    Intent intent = new Intent(context, ShareAdvertStoryActivity.class);
                                    intent.putExtra(AppCache.KEY_URL, advertUrl);
                                    intent.putExtra("EXTRA_KEY_OBJECT", item);
                                    context.startActivity(intent);
                                } else {
                                    startAdvertStoryList(context, item, advertUrl);
                                }
                                break;
                            case Course:
                                // Course items go to ShareVideoCourseActivity whatever their type.
                                // The Video case uses the same screen and also sets KEY_IS_VIDEO.
                                String courseUrl = "http://share.example/app/client/index.html#/account/noticedetail/"
                                        + (result.data).id + "/course?_wx_share_";
                                Intent courseIntent = new Intent(context, ShareVideoCourseActivity.class);
                                courseIntent.putExtra(AppCache.KEY_URL, courseUrl);
                                courseIntent.putExtra("EXTRA_KEY_OBJECT", item);
                                context.startActivity(courseIntent);
                                break;
                            case Story:
                                String url = "http://share.example/app/client/index.html#/account/noticedetail/"
                                        + (result.data).id + "/story?_wx_share_";
                                if (item.type == 3 || item.type == 0) {
                                    Intent intent2 = new Intent(context, ShareAdvertStoryActivity.class);
                                    intent2.putExtra(AppCache.KEY_URL, url);
                                    intent2.putExtra("EXTRA_KEY_OBJECT", item);
                                    context.startActivity(intent2);
                                } else {
                                    startAdvertStoryList(context, item, url);
                                }
                                break;
                            case Video:
                                String videoUrl = "http://share.example/app/client/index.html#/account/noticedetail/"
                                        + (result.data).id + "/video?_wx_share_";
                                Intent videoIntent = new Intent(context, ShareVideoCourseActivity.class);
                                videoIntent.putExtra(AppCache.KEY_URL, videoUrl);
                                videoIntent.putExtra("EXTRA_KEY_OBJECT", item);
                                videoIntent.putExtra(AppCache.KEY_IS_VIDEO, true);
                                context.startActivity(videoIntent);
                                break;
                        }
                        // Runs after the switch whichever case ran, so a hub screen closes once
                        // its detail has started. List screens stay open, so Back returns to them.
                        if (context instanceof ACSVHubActivity) {
                            ((ACSVHubActivity) context).finish();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only an event is posted. ACSVHubActivity listens for it to show its
                        // retry view, and the list screens here show nothing for it.
                        RxBus.getInstance().post("NET_ERROR");
                    }
                });

    }


    /**
     * The URL parameter holds whichever share URL the caller built, for either an advert or a
     * story.
     */
    private static void startAdvertStoryList(Context context, ACSVBean item, String advertUrl) {
        Intent intent = new Intent(context, AdvertStoryListActivity.class);
        intent.putExtra(AppCache.KEY_URL, advertUrl);
        intent.putExtra("EXTRA_KEY_OBJECT", item);
        context.startActivity(intent);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding onCreateViewHolder(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_c_s_v, parent, false);
    }

    @Override
    public void loadData() {
        // Search takes priority. With search mode off and no category id, no request is made. Both
        // requests ask for page presenter.getPage() with 12 items, and search sends the
        // searchKeyword field, which is not declared in this class.
        if (isSearch) {
            loadList(ApiClient.getService()
                    .searchACSV(MessageType.getType(messageType),
                            presenter.getPage(),
                            12, searchKeyword));
        } else if (categoryId!=null) {
            loadList(ApiClient.getService()
                    .listACSV(MessageType.getType(messageType),
                            presenter.getPage(), 12, categoryId));
        }
    }

    @Override
    public void onBindViewHolder(final ACSVBean item, ViewDataBinding holder, int position) {
        ViewItemCSVBinding itemBinding = (ViewItemCSVBinding) holder;
        itemBinding.setItem(item);
        ImageLoader.getInstance().display(itemBinding.thumbnail, item.thumbImg);
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscriptions.add(openDetail(ACSVListActivity.this, messageType, item.id));
            }
        });
    }

    @Override
    public boolean isSearchMode() {
        return isSearch;
    }

    @Override
    public ListPresenter2 createPresenter() {
        // Search mode turns off the first enableRefresh flag; the second flag is always true here.
        boolean enableRefresh = !isSearch;

        return ListPresenter2.builder(this, this)
                .recyclerView(binding.recyclerView
                        , 3)
                .layoutManager(layoutHelper.defaultLayoutManager())
                .enableRefresh(enableRefresh, true)
                .build();
    }

    @Override
    public String getListTitle() {
        // Also fills the fields from the intent. It reads the extras again on every call,
        // including the call made from getEmptyMessage.
        messageType = (MessageType) getIntent().getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE");
        categoryId = getIntent().getStringExtra("EXTRA_KEY_ID");
        isSearch = getIntent().getBooleanExtra("EXTRA_KEY_TAG", false);
        return getIntent().getStringExtra("EXTRA_KEY_TITLE");
    }

    @Override
    public String getSearchTips() {
        return getString(R.string.search_msg_tips);
    }

    @Override
    protected String getEmptyMessage() {
        // In search mode the message names the keyword and the screen title; otherwise it names
        // the list title.
        return isSearch ? "暂时没有找到[" + searchKeyword + "]" + binding.getTitle() :
                "暂时没有" + getListTitle() + "噢";
    }
}
