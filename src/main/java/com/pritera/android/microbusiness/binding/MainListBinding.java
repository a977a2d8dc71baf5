/*
 * Declares the view fields and two bindable variables of a list screen. The views are a radio
 * group with two buttons, an avatar, an image, a RecyclerView inside a SwipeRefreshLayout, and a
 * text label. Subclasses pass the views to the constructor, which stores them in public final
 * fields. They must also implement setName and setData, keeping the values in the protected name
 * and data fields.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.Data2;

public abstract class MainListBinding extends ViewDataBinding {

    public final RadioButton radioButtonOne;
    public final RadioButton radioButtonTwo;
    public final SimpleDraweeView avatar;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final RadioGroup radioGroup;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView textView;

    /**
     * The avatar and imageView parameters share one line but remain separate positional arguments.
     * Callers must pass the views in exactly this order, since two RadioButtons could be swapped
     * silently.
     */
    protected MainListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RadioGroup radioGroup
        , RadioButton radioButtonOne
        , RadioButton radioButtonTwo
        , SimpleDraweeView avatar, ImageView imageView
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
        this.radioButtonOne = radioButtonOne;
        this.radioButtonTwo = radioButtonTwo;
        this.avatar = avatar;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.textView = textView;
    }
    /**
     * Each abstract setter pairs with the protected field declared after it. This class never
     * reads either field itself.
     */
    public abstract void setName(String Name);
	protected String name;
    public abstract void setData(Data2 Data);
	protected Data2 data;

}
