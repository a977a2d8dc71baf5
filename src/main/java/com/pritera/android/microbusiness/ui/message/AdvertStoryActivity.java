/*
 * Lists either adverts or stories, chosen by the MessageType in the intent extra, with
 * ListPresenter handling paging and the empty view. onCreate reads the type before setupEmptyView,
 * which sets the titles, builds the presenter and calls refresh; the presenter then calls back
 * into loadData and the GridAdapterCallback methods defined here. Tapping a row stores its current
 * image for sharing, requests that item's detail by id, and opens the share screen with a link
 * built from the returned id. The switches handle only Advert and Story, so any other type gets no
 * title and loads nothing.
 */
package com.pritera.android.microbusiness.ui.message;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestListResult;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.callback.ApiSubscriber;
import com.pritera.android.microbusiness.callback.RequestCallback;
import com.pritera.android.microbusiness.databinding.AdvertStoryBinding;
import com.pritera.android.microbusiness.databinding.AdvertStoryItemBinding;
import com.pritera.android.microbusiness.databinding.ViewEmptyBinding;
import com.pritera.android.microbusiness.model.Advert;
import com.pritera.android.microbusiness.model.MessageModel;
import com.pritera.android.microbusiness.model.Story;
import com.pritera.android.microbusiness.presenter.ListPresenter;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.ui.webview.ShareAdvertStoryActivity;
import com.pritera.android.microbusiness.util.ImageHelper;
import com.pritera.android.microbusiness.view.GridAdapterCallback;
import com.squareup.picasso.Picasso;

public class AdvertStoryActivity extends BaseActivity implements GridAdapterCallback<MessageModel> {
	AdvertStoryBinding binding;
	LayoutInflater inflater;
	/**
	 * Set once in onCreate and read by setupEmptyView, onBindViewHolder, shareMessage and
	 * loadData.
	 */
	MessageType messageType;
	/**
	 * Built in setupEmptyView; loadData takes its page and page size from it.
	 */
	ListPresenter listPresenter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = (AdvertStoryBinding) DataBindingUtil.setContentView(this, R.layout.activity_advert_story);
		inflater = getLayoutInflater();
		// The type must be read before setupEmptyView, because that method and the refresh it
		// starts both branch on this value.
		messageType = (MessageType) this.getIntent().getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE");
		
		setupEmptyView();
	}
	
	/**
	 * Makes the image half as tall as it is wide once its width is known, by waiting for the next
	 * global layout; for example a width of 720 px gives a height of 360 px.
	 */
	private void adjustImageHeight(final ImageView imageView) {
		ViewTreeObserver vto = imageView.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removing the listener first makes this a one-shot change, so the layout pass
				// caused by setLayoutParams does not run it again.
				imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				ViewGroup.LayoutParams params = imageView.getLayoutParams();
				params.height = imageView.getWidth() / 2;
				imageView.setLayoutParams(params);
				imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});
	}
	
	/**
	 * Fetches the detail for the row's id, then opens the share screen with the row's title and
	 * image plus the detail's content; the share link embeds the id from the detail response, not
	 * the row's id.
	 */
	private void shareMessage(final MessageModel message) {
		switch (messageType) {
		case Advert:
			subscriptions.add(ApiClient.request(this, ApiClient.getApi().advertDetail(message.id), new RequestCallback<RequestResult<Advert>>() {
				@Override
				public void onSuccess(RequestResult<Advert> result) {
					String shareUrl = "http://app.example/app/client/index.html#/account/noticedetail/" + result.data.id + "/poster?_wx_share_";
					ShareAdvertStoryActivity.start(AdvertStoryActivity.this, message.getTitle(), shareUrl, message.getImage(), result.data.getContent());
				}
			}));
			break;
			
		case Story:
			subscriptions.add(ApiClient.request(this, ApiClient.getApi().storyDetail(message.id), new RequestCallback<RequestResult<Story>>() {
				@Override
				public void onSuccess(RequestResult<Story> result) {
					String shareUrl = "http://app.example/app/client/index.html#/account/noticedetail/" + result.data.id + "/story?_wx_share_";
					ShareAdvertStoryActivity.start(AdvertStoryActivity.this, message.getTitle(), shareUrl, message.getImage(), result.data.getContent());
				}
			}));
			break;
		}
	}
	
	private void setupEmptyView() {
		// Inflated with no parent so its root can be added to the container below and also handed
		// to the presenter as the empty view.
		ViewEmptyBinding emptyBinding = (ViewEmptyBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty, null, false);
		
		// The empty text and the screen title both use the same string resource for the current
		// type.
		if (messageType == MessageType.Advert) {
			emptyBinding.setEmptyText("暂时没有" + getString(R.string.micro_business_advert) + "噢");
			binding.setTitle(getString(R.string.micro_business_advert));
		}
		else if (messageType == MessageType.Story) {
			emptyBinding.setEmptyText("暂时没有" + getString(R.string.micro_business_story) + "噢");
			binding.setTitle(getString(R.string.micro_business_story));
		}
		
		binding.container.addView(emptyBinding.getRoot());
		
		// The activity is passed twice: once as the context and once as the GridAdapterCallback
		// that supplies row views and loadData.
		listPresenter = ListPresenter.create(this, this)
				.setRecyclerView(binding.recyclerView)
				.setEmptyView(emptyBinding.getRoot())
				.build();
		
		// Refresh starts the first page load, which comes back into loadData.
		listPresenter.refresh();
	}
	
	@Override
	public int getItemType(int position) {
		// All rows share one layout, so onCreateViewHolder ignores viewType.
		return 0;
	}
	
	@Override
	public ViewDataBinding onCreateViewHolder(ViewGroup parent, int viewType) {
		return DataBindingUtil.inflate(inflater, R.layout.view_item_advert_story, parent, false);
	}
	
	@Override
	public void onBindViewHolder(final MessageModel message, ViewDataBinding holder, int position) {
		final AdvertStoryItemBinding itemBinding = (AdvertStoryItemBinding)holder;
		itemBinding.setMessage(message);
		
		// Picasso shows the placeholder drawable until the item's image has loaded into the row's
		// image view.
		Picasso.with(this).load(message.getImage()).placeholder(R.drawable.img_default_activity).into(itemBinding.image);
		itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The currently displayed image is stored in SiBuApplication.shareImage before the detail
				// request, so the share screen can use it.
				SiBuApplication.shareImage = ImageHelper.getImage(itemBinding.image);
				shareMessage(message);
			}
		});
		
		// The label follows the screen's type, not the item's: Advert gets the poster label and
		// every other type gets the story label.
		itemBinding.detailText.setText(messageType == MessageType.Advert ? "海报详情" : "故事详情");
		
		// Runs on every bind, so a recycled row registers a fresh one-shot listener and is resized
		// again.
		adjustImageHeight(itemBinding.image);
	}
	
	@Override
	public void loadData() {
		// Called by ListPresenter for each page; both branches send the presenter's page and page
		// size and report back through onDataLoaded on success or loadFailed on failure.
		switch (messageType) {
		case Advert:
			subscriptions.add(ApiClient.request(this, ApiClient.getApi().listAdvert(listPresenter.getPage(), listPresenter.getPageSize()), new ApiSubscriber<RequestListResult<Advert>>() {
				@Override
				public void onFailure() {
					listPresenter.loadFailed();
				}
				@Override
				public void onSuccess(RequestListResult<Advert> result) {
					listPresenter.onDataLoaded(result.data);
				}
			}));
			break;
			
		case Story:
			subscriptions.add(ApiClient.request(this, ApiClient.getApi().listStory(listPresenter.getPage(), listPresenter.getPageSize()), new ApiSubscriber<RequestListResult<Story>>() {
				@Override
				public void onFailure() {
					listPresenter.loadFailed();
				}
				@Override
				public void onSuccess(RequestListResult<Story> result) {
					listPresenter.onDataLoaded(result.data);
				}
			}));
			break;
		}
	}
}
