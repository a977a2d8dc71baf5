/*
 * Abstract base for the material download screen binding. It holds final references to the pager,
 * its arrow buttons, the index and name texts, the tip and the download button. The activity field
 * is assigned by the subclass's setActivity.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.me.MaterialDownloadActivity;

public abstract class MaterialDownloadBaseBinding extends ViewDataBinding {

    protected MaterialDownloadBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView downloadButton, TextView imageTip, TextView imageName, ImageView left, ImageView right, TextView pagerIndex, ViewPager viewPager) {
        // The parameters are renamed on storage: left becomes leftButton, right becomes
        // rightButton, pagerIndex becomes pageIndexText and viewPager becomes imagePager.
        super(bindingComponent, root, localFieldCount);
        this.downloadButton = downloadButton;
        this.imageTip = imageTip;
        this.imageName = imageName;
        this.leftButton = left;
        this.rightButton = right;
        this.pageIndexText = pagerIndex;
        this.imagePager = viewPager;
    }
    
    public final TextView downloadButton;
    public final TextView pageIndexText;
    public final TextView imageName;
    public final TextView imageTip;
    public final ViewPager imagePager;
    public final ImageView leftButton;

    /**
     * Written only by the subclass's setActivity implementation and read by executeBindings to
     * build the click handler.
     */
    protected MaterialDownloadActivity activity;

    public final ImageView rightButton;

    public abstract void setActivity(MaterialDownloadActivity MaterialDownloadActivity);
}
