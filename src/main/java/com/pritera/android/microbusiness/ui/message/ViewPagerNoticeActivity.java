/*
 * Fills in the notice screen on top of CategoryPagerActivity by supplying the request for its
 * categories and the notice title.
 */
package com.pritera.android.microbusiness.ui.message;

import android.os.Bundle;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestListResult;
import com.pritera.android.microbusiness.model.Category;

import rx.b_2;

public class ViewPagerNoticeActivity extends CategoryPagerActivity {
    @Override
    protected b_2<RequestListResult<Category>> createCategoriesRequest() {
        // Asks for notice categories with the fixed arguments 1 and 20 on every call.
        return ApiClient.getService().listNoticeCategories(1, 20);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.notice_notification));
    }
}
