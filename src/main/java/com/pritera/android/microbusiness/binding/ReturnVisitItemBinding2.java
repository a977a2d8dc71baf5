/*
 * Exposes the views of a return visit item as public fields: two ImageViews, three
 * SquareImageViews, the LinearLayout holding the images and a content TextView. It also holds the
 * ReturnVisit that a subclass renders. The subclass implements setReturnVisit and decides how the
 * record fills these views. The constructor only stores the references.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.crm.ReturnVisit;
import com.pritera.android.microbusiness.view.SquareImageView;

public abstract class ReturnVisitItemBinding2 extends ViewDataBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final SquareImageView thirdImage;
    public final SquareImageView fourthImage;
    public final SquareImageView fifthImage;
    public final LinearLayout imageContainer;
    public final TextView contentText;
    /**
     * Protected so a subclass can read it while binding. It is null until assigned.
     */
    protected ReturnVisit returnVisit;

    protected ReturnVisitItemBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView firstImage
        , ImageView secondImage
        , SquareImageView thirdImage
        , SquareImageView fourthImage
        , SquareImageView fifthImage
        , LinearLayout imageContainer
        , TextView contentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.imageContainer = imageContainer;
        this.contentText = contentText;
    }

    public abstract void setReturnVisit(ReturnVisit returnVisit);
}
