/*
 * Holds the view references and the poster variable for a layout made of a list, two linear
 * layouts and an image. A subclass implements setPoster to turn the poster into view state.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pritera.android.microbusiness.data.model.message.HotPosterThreeTop;

public abstract class AbstractHotPosterThreeTopBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final android.widget.LinearLayout hotPosterLayout;
    public final android.widget.LinearLayout linearLayout;
    public final android.widget.ImageView moreCvsImage;

    /**
     * Written by setPoster and read by the subclass when it binds.
     */
    protected HotPosterThreeTop poster;

    protected AbstractHotPosterThreeTopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , android.widget.LinearLayout hotPosterLayout
        , android.widget.LinearLayout linearLayout
        , android.widget.ImageView moreCvsImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.hotPosterLayout = hotPosterLayout;
        this.linearLayout = linearLayout;
        this.moreCvsImage = moreCvsImage;
    }
    /**
     * Implementations store the poster, raise a dirty bit and request a rebind, as
     * HotPosterThreeTopBindingImpl does.
     */
    public abstract void setPoster(HotPosterThreeTop poster);

}
