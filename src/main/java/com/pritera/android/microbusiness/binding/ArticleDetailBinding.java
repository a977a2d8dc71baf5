/*
 * Declares the binding for an article detail layout: it exposes five views as public fields and
 * holds the GoodArticleDetail that a subclass renders into them. The constructor only stores the
 * views it is given and passes the root and local field count to ViewDataBinding. The subclass
 * implements setArticleDetail and decides when the values reach the views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.message.GoodArticleDetail;

public abstract class ArticleDetailBinding extends ViewDataBinding {
    public final TextView subtitleText;
    public final TextView publishDateText;
    public final SimpleDraweeView coverImage;
    public final TextView titleText;
    public final TextView viewCountText;
    /**
     * Protected so the subclass's executeBindings can read it. It is null until a detail is set.
     */
    protected GoodArticleDetail articleDetail;

    protected ArticleDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView subtitleText
        , TextView publishDateText
        , SimpleDraweeView coverImage
        , TextView titleText
        , TextView viewCountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.publishDateText = publishDateText;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.viewCountText = viewCountText;
    }

    public abstract void setArticleDetail(GoodArticleDetail articleDetail);
}
