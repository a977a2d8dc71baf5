/*
 * Declares the binding for a category block of up to three article cards. It exposes a
 * LinearLayout and an ImageView as public fields and holds a nullable NewPeopleMustSee, which the
 * concrete class spreads over its category title and the three cards.
 */
package com.pritera.android.microbusiness.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class NewPeopleBinding extends android.databinding.ViewDataBinding {

    protected NewPeopleBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.widget.LinearLayout linearLayout
        , android.widget.ImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.imageView = imageView;
    }
        @NonNull
        public final android.widget.LinearLayout linearLayout;
        @NonNull
        public final android.widget.ImageView imageView;
    @Nullable
    protected com.pritera.android.microbusiness.data.model.message.NewPeopleMustSee newPeople;

    public abstract void setNewPeople(@Nullable com.pritera.android.microbusiness.data.model.message.NewPeopleMustSee newPeople);
}
