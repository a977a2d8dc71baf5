package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.crm.ReturnVisit;
import com.pritera.android.microbusiness.view.SquareImageView;

/**
 * What the data-binding compiler would generate (written from its binding and callers). Base
 * binding for one return-visit row (item_list_customer_return_visit): its delete and edit buttons,
 * up to three images and the visit's content. The row binding of the visit list itself is
 * ReturnVisitItemBinding, a binding of AbstractReturnVisitBinding.
 */
public abstract class ReturnVisitItemBaseBinding extends ViewDataBinding {
    /**
     * The first two are plain ImageViews and the last three are SquareImageViews, so the slots
     * differ in type.
     */
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final SquareImageView thirdImage;
    public final SquareImageView fourthImage;
    public final SquareImageView fifthImage;
    /**
     * Holds the image views.
     */
    public final LinearLayout imageContainer;
    public final TextView contentText;

    /**
     * Set only through setReturnVisit.
     */
    protected ReturnVisit returnVisit;

    /**
     * Arguments are positional. The image arguments run first to fifth, and their types must match
     * the layout.
     */
    protected ReturnVisitItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         ImageView firstImage, ImageView secondImage, SquareImageView thirdImage,
                                         SquareImageView fourthImage, SquareImageView fifthImage,
                                         LinearLayout imageContainer, TextView contentText) {
        super(bindingComponent, root, localFieldCount);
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
