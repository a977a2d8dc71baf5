/*
 * A pass-through screen: it requests the detail of one item right away, and openDetail closes it
 * once the matching share screen has started. onCreate reads the message type and item id, then
 * setupView sets the title, calls ACSVListActivity.openDetail and subscribes to string events on
 * RxBus. openDetail posts "NET_ERROR" when its request fails, and that event shows the error view
 * with a retry button that sends the same request again.
 */
package com.pritera.android.microbusiness.ui.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.ActivityACSVHubBinding;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.ui.BaseActivity;

import rx.functions.Action1;

public class ACSVHubActivity extends BaseActivity {

    /**
     * Read from EXTRA_KEY_ID and passed to openDetail as the id of the item to open.
     */
    String categoryId;
    ActivityACSVHubBinding binding;

    MessageType messageType;

    private void setupView() {
        if (messageType == MessageType.Course) {
            binding.setTitle(getString(R.string.micro_business_course));
        } else if (messageType == MessageType.Story) {
            binding.setTitle(getString(R.string.micro_business_story));
        } else if (messageType == MessageType.Video) {
            binding.setTitle(getString(R.string.micro_business_video));
        } else if (messageType == MessageType.Advert) {
            binding.setTitle(getString(R.string.micro_business_advert));
        }
        // If categoryId is null, openDetail returns an inert subscription and starts nothing, so
        // this screen stays open showing only its title.
        ACSVListActivity.openDetail(this, messageType, categoryId);

        // Every string posted on the bus reaches this subscriber, including events from other
        // screens, but only "NET_ERROR" has an effect here. The subscription is kept in
        // subscriptions.
        subscriptions.add(RxBus.getInstance().toObservable(String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String event) {
                        switch (event) {
                            case "NET_ERROR":
                                binding.errorView.getRoot().setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().display(binding.errorView.errorImage, R.drawable.ic_net_error);
                                binding.errorView.setMessage(getString(R.string.network_error));
                                binding.errorView.retryButton.setVisibility(View.VISIBLE);
                                binding.errorView.retryButton.setText("刷新");
                                binding.errorView.retryButton
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Retry sends the original request again. On
                                                // success, openDetail finishes this activity because
                                                // its context is an ACSVHubActivity.
                                                ACSVListActivity.openDetail(ACSVHubActivity.this, messageType, categoryId);
                                            }
                                        });

                                break;
                        }
                    }
                }));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_a_c_s_v_hub);
        messageType = (MessageType) getIntent().getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE");
        categoryId = getIntent().getStringExtra("EXTRA_KEY_ID");
        setupView();
    }
}
