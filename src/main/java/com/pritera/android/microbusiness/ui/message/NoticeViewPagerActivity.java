/*
 * Public-notice variant of BaseViewPagerActivity: it sets the notice title and supplies the
 * request that fetches notice categories. It reports MessageType.PublicNotice as its type to the
 * base class.
 */
package com.pritera.android.microbusiness.ui.message;

import android.os.Bundle;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestListResult;
import com.pritera.android.microbusiness.model.Category;

import rx.Observable;

public class NoticeViewPagerActivity extends BaseViewPagerActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.notice_notification));
	}
	
	@Override
	protected Observable<RequestListResult<Category>> getCategoriesRequest() {
		// Page 1 with a page size of 20, so at most the first twenty notice categories are
		// requested.
		return ApiClient.getApi().listNoticeCategories(1, 20);
	}
	
	@Override
	protected MessageType getMessageType() {
		return MessageType.PublicNotice;
	}
}
