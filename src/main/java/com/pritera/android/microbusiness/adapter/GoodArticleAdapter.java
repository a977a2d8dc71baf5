/*
 * Binds good-article rows for a refreshable list. The whole article goes into the row's data
 * binding, and the row's root view gets a click that opens the article through MessageNavigator,
 * using the activity given at construction.
 */
package com.pritera.android.microbusiness.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvario.recyclerrefresh.ListContract;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ArticleDetailBinding;
import com.pritera.android.microbusiness.data.model.message.GoodArticleDetail;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.util.MessageNavigator;

/**
 * Rows of the good-article list (cover, title, subtitle, date, view count, pinned marker); a tap
 * opens the article.
 */
public class GoodArticleAdapter implements ListContract.ItemBinder<GoodArticleDetail> {

    private final BaseLoadingActivity activity;

    public GoodArticleAdapter(BaseLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        // Every row uses the same layout, so the type is always 0.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_good_article, parent, false);
    }

    @Override
    public void bindItem(final GoodArticleDetail article, ViewDataBinding binding, int position) {
        ((ArticleDetailBinding) binding).setArticleDetail(article);
        // Set on each bind, so a recycled root view opens the article it now shows; the numeric
        // articleId is passed as a string.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageNavigator.openGoodArticle(activity, String.valueOf(article.articleId), null, null);
            }
        });
    }
}
