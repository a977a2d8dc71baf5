/*
 * Binds notice rows for a refreshable list. The NoticeDetail goes into the row's data binding, and
 * a tap on the row opens that notice through MessageNavigator with the activity given at
 * construction.
 */
package com.pritera.android.microbusiness.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvario.recyclerrefresh.ListContract;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.NoticeDetailBinding;
import com.pritera.android.microbusiness.data.model.message.NoticeDetail;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.util.MessageNavigator;

/**
 * Rows of the notice list (title and publish date); a tap opens the notice's article.
 */
public class NoticeAdapter implements ListContract.ItemBinder<NoticeDetail> {

    private final BaseLoadingActivity activity;

    public NoticeAdapter(BaseLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        // One layout serves every row, so the type is always 0.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_notice_detail, parent, false);
    }

    @Override
    public void bindItem(final NoticeDetail notice, ViewDataBinding binding, int position) {
        ((NoticeDetailBinding) binding).setNoticeDetail(notice);
        // Replaced on each bind, so a recycled row opens its current notice; the numeric articleId
        // is passed as a string.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageNavigator.openNoticeDetail(activity, String.valueOf(notice.articleId));
            }
        });
    }
}
