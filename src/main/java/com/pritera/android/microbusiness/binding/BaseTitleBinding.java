/*
 * Base for a title bar binding: exposes the bar and its back button as final fields and stores a
 * title that subclasses receive through setTitle.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public abstract class BaseTitleBinding extends ViewDataBinding {

    public final RelativeLayout titleBar;

    public final ImageButton backButton;

    /**
     * Filled only through setTitle in a subclass.
     */
    protected String title;

    protected BaseTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout titleBar
            , ImageButton backButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.backButton = backButton;
    }

    public abstract void setTitle(String title);

}
