/*
 * Shows the categories of one message type as a refreshable list, and each row shows as many
 * thumbnails as its layout has frames. onCreate reads the message type from the intent, then
 * setupPresenter sets the title and builds a ListPresenter2, which calls back into loadData,
 * onCreateViewHolder and onBindViewHolder through ListViewCallback. loadData fetches the
 * categories for the type and hands them to the presenter, or tells it to show its error state.
 * The open button launches ACSVListActivity for that category, a thumbnail opens its item through
 * ACSVListActivity.openDetail, and searchCVS launches ACSVListActivity in search mode.
 */
package com.pritera.android.microbusiness.ui.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestListResult;
import com.pritera.android.microbusiness.databinding.ActivityACSVCategoryBinding;
import com.pritera.android.microbusiness.databinding.ViewItemCSVCategoryBinding;
import com.pritera.android.microbusiness.callback.ApiSubscriber;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.model.ACSVCategory;
import com.pritera.android.microbusiness.presenter.ListPresenter2;
import com.pritera.android.microbusiness.presenter.ListViewCallback;
import com.pritera.android.microbusiness.ui.BaseActivity;

public class ACSVCategoryActivity extends BaseActivity
        implements ListViewCallback<ACSVCategory> {

    ActivityACSVCategoryBinding binding;

    ListPresenter2 presenter;

    /**
     * Set from the intent in onCreate; it chooses the title, the filter sent to listACSVCategory
     * and the detail screen that openDetail picks.
     */
    MessageType messageType;

    /**
     * Sends the id, title and message type, the extras that ACSVListActivity reads in getListTitle
     * to load one category's items.
     */
    private void openCategory(ACSVCategory category) {
        Intent intent = new Intent(this, ACSVListActivity.class);
        intent.putExtra("EXTRA_KEY_ID", category.id);
        intent.putExtra("EXTRA_KEY_TITLE", category.title);
        intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", messageType);
        startActivity(intent);
    }


    /**
     * Needs binding and messageType set, so onCreate calls it last. A type that matches none of
     * the four branches, including null, leaves the title unset.
     */
    private void setupPresenter() {
        if (messageType == MessageType.Course) {
            binding.setTitle(getString(R.string.micro_business_course));
        } else if (messageType == MessageType.Story) {
            binding.setTitle(getString(R.string.micro_business_story));
        } else if (messageType == MessageType.Video) {
            binding.setTitle(getString(R.string.micro_business_video));
        } else if (messageType == MessageType.Advert) {
            binding.setTitle(getString(R.string.micro_business_advert));
        }
        presenter = ListPresenter2.builder(this, this)
                .recyclerView(binding.recyclerView)
                .enableRefresh(true, false)
                .build();
        presenter.start();

    }

    @Override
    public int getItemViewType(int position) {
        // There is one row layout, so every position reports view type 0.
        return 0;
    }

    @Override
    public ViewDataBinding onCreateViewHolder(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_c_s_v_category, parent, false);
    }

    @Override
    public void loadData() {
        // The request goes into subscriptions along with the activity's other work. On success the
        // whole result list goes to the presenter in one setData call.
        subscriptions.add(ApiClient.request(this,
                ApiClient.getService()
                        .listACSVCategory(MessageType.getType(messageType)),
                new ApiSubscriber<RequestListResult<ACSVCategory>>() {
                    @Override
                    public void onSuccess(RequestListResult<ACSVCategory> result) {
                        presenter.setData(result.data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        presenter.showError();
                    }
                }));
    }

    @Override
    public void onBindViewHolder(final ACSVCategory category, ViewDataBinding holder, int position) {
        ViewItemCSVCategoryBinding itemBinding =
                (ViewItemCSVCategoryBinding) holder;
        itemBinding.setCategory(category);
        itemBinding.openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(category);
            }
        });
        // Binds only as many thumbnails as there are both child frames and data items; extra
        // frames are cleared below.
        for (int i = 0;
             i < itemBinding.container.getChildCount() && i < category.data.size(); i++) {
            FrameLayout frameLayout = (FrameLayout) itemBinding.container.getChildAt(i);
            // The frame index is stored as the tag and read back in onClick, so the click picks
            // its item from category.data when the tap happens.
            frameLayout.setTag(i);
            ImageView view = (ImageView) frameLayout.findViewById(R.id.SquareImageView);
            ImageLoader.getInstance().display(view, category.data.get(i).thumbImg);
            itemBinding.container.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    subscriptions.add(ACSVListActivity.openDetail(ACSVCategoryActivity.this,
                            messageType,
                            category.data.get(index).id));
                }
            });
        }
        // Example: with 5 frames and 2 items, frames 2 to 4 lose their image and click listener,
        // so a reused row keeps no thumbnails from an earlier category. When there are at least as
        // many items as frames, this loop does nothing.
        for (int i = category.data.size(); i < itemBinding.container.getChildCount(); i++) {
            FrameLayout frameLayout = (FrameLayout) itemBinding.container.getChildAt(i);
            ((ImageView) frameLayout.findViewById(R.id.SquareImageView)).setImageDrawable(null);
            frameLayout.setOnClickListener(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_a_c_s_v_category);
        // A missing extra leaves messageType null, so setupPresenter sets no title.
        messageType = (MessageType) getIntent().getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE");
        // Gives the layout a reference to this activity, so layout bindings can call its public
        // methods such as searchCVS.
        binding.setHandler(this);
        setupPresenter();
    }

    /**
     * Sends no category id and sets EXTRA_KEY_TAG to true, which ACSVListActivity reads as search
     * mode. It forwards the current title, which the search screen's empty message then uses.
     */
    public void searchCVS(View view) {
        Intent intent = new Intent(this, ACSVListActivity.class);
        intent.putExtra("EXTRA_KEY_TITLE", binding.getTitle());
        intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", messageType);
        intent.putExtra("EXTRA_KEY_TAG", true);
        startActivity(intent);
    }
}
