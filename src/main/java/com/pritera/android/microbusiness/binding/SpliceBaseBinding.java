/*
 * Holds the views of a poster splicing screen: a free-form view, the root relative layout used as
 * the container, a template layout and a splice view. It also holds four included bindings, for
 * the toolbar, the bottom layout and two list layouts. The constructor stores each reference and
 * registers every included binding as a contained child, which links each child to this binding as
 * its parent.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.view.TemplateLayout;
import com.pritera.android.microbusiness.view.poster.PosterSpliceView;
import com.xinlan.imageeditlibrary.editimage.view.FreeDomView;

public abstract class SpliceBaseBinding extends ViewDataBinding {
    public final FreeDomView freeView;

    public final RelativeLayout container;
    public final TemplateLayout templateLayout;
    public final PosterSpliceView spliceView;

    /**
     * These fields are included bindings rather than plain views; each is final and linked to this
     * binding through setContainedBinding in the constructor.
     */
    public final PosterSpliceBinding2 oneListLayout;
    public final ToolListBindingBase toolbar;
    public final PosterSpliceBindingBase bottomLayout;
    public final PosterSpliceButtonsBinding twoListLayout;

    protected SpliceBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FreeDomView freeView
        , RelativeLayout container
        , ToolListBindingBase toolbar
        , PosterSpliceBindingBase bottomLayout
        , PosterSpliceView spliceView
        , TemplateLayout templateLayout
        , PosterSpliceButtonsBinding twoListLayout
        , PosterSpliceBinding2 oneListLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.freeView = freeView;
        this.container = container;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.bottomLayout = bottomLayout;
        setContainedBinding(this.bottomLayout);
        this.spliceView = spliceView;
        this.templateLayout = templateLayout;
        this.twoListLayout = twoListLayout;
        setContainedBinding(this.twoListLayout);
        this.oneListLayout = oneListLayout;
        setContainedBinding(this.oneListLayout);
    }

}
