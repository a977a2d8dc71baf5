/*
 * Declares the complaint-detail screen's exposed views and its bindable inputs. contentView and
 * sixPayVouchers are public for callers. The activity, title and complaint record sit in protected
 * fields that a subclass fills through the three abstract setters and reads when it binds.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.feedback.ComplainProduct;
import com.pritera.android.microbusiness.ui.me.ComplainProductDetailActivity;
import com.pritera.android.microbusiness.view.SixPayVouchers2;

public abstract class ComplainProductDetailBinding extends ViewDataBinding {
    public final TextView contentView;
    public final SixPayVouchers2 sixPayVouchers;
    protected ComplainProductDetailActivity activity;
    protected String title;
    protected ComplainProduct complainProduct;

    /**
     * localFieldCount is the number of observable slots the subclass registers. The two views come
     * from the subclass's binding array.
     */
    protected ComplainProductDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView contentView
            , SixPayVouchers2 sixPayVouchers
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.sixPayVouchers = sixPayVouchers;
    }

    public abstract void setComplainProduct(ComplainProduct complainProduct);

    public abstract void setActivity(ComplainProductDetailActivity complainProductDetailActivity);

    public abstract void setTitle(String title);
}
