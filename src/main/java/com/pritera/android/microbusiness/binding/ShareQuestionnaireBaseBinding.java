/*
 * Base binding for the share-questionnaire screen. It exposes the copy, link and hint text views,
 * the toolbar layout and the back button as public final fields. The subclass fills these from its
 * mapped view array.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ShareQuestionnaireBaseBinding extends ViewDataBinding {

    public final TextView copyView;
    public final TextView linkView;
    public final TextView hintView;
    public final RelativeLayout toolbarLayout;
    public final ImageButton backButton;

    protected ShareQuestionnaireBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                            TextView copyView, TextView linkView, TextView hintView,
                                            RelativeLayout toolbarLayout, ImageButton backButton) {
        // The local field count is passed on unchanged. The subclass gives 0 because it observes
        // nothing.
        super(bindingComponent, root, localFieldCount);
        this.copyView = copyView;
        this.linkView = linkView;
        this.hintView = hintView;
        this.toolbarLayout = toolbarLayout;
        this.backButton = backButton;
    }

}
