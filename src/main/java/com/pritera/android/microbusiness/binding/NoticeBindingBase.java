/*
 * Keeps public final references to the notice text, the content scroll view, the content text, the
 * "get it" button and the details text. They are assigned once in the constructor in parameter
 * order, so a subclass must pass the views in exactly that order.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class NoticeBindingBase extends ViewDataBinding {
    public final TextView noticeText;
    public final ScrollView contentScroll;
    public final TextView contentText;
    public final Button getItButton;
    public final TextView detailsText;

    /**
     * Two of the five parameters are TextViews next to other TextViews, so passing them in the
     * wrong order still compiles but binds the wrong view.
     */
    protected NoticeBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView noticeText
        , ScrollView contentScroll
        , TextView contentText
        , Button getItButton
        , TextView detailsText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noticeText = noticeText;
        this.contentScroll = contentScroll;
        this.contentText = contentText;
        this.getItButton = getItButton;
        this.detailsText = detailsText;
    }
}
