/*
 * Declares the binding for one article card, holding a nullable GoodArticleListBean. It exposes no
 * views, so all of them live in the concrete class as private fields. NewPeopleBindingImpl holds
 * three of these cards and fills them through setGoodArticle.
 */
package com.pritera.android.microbusiness.binding;

import android.support.annotation.Nullable;

public abstract class NewPeopleArticleBinding extends android.databinding.ViewDataBinding {

    protected NewPeopleArticleBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    @Nullable
    protected com.pritera.android.microbusiness.data.model.message.NewPeopleMustSee.GoodArticleListBean goodArticle;

    public abstract void setGoodArticle(@Nullable com.pritera.android.microbusiness.data.model.message.NewPeopleMustSee.GoodArticleListBean goodArticle);
}
