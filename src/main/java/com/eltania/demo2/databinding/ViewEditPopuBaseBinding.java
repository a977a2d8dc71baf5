/*
 * Holds the fifteen views of the text edit popup as public final fields: the root and content
 * layouts, the edit area with its text box, the delete, save and keyboard images, and the font,
 * color and size rows with their icons. The subclass finds each view and passes them in, and each
 * field is assigned exactly once in the constructor. Only the parameter order decides which view
 * lands in which field, so a subclass must pass them in exactly this order.
 */
package com.eltania.demo2.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class ViewEditPopuBaseBinding extends ViewDataBinding {

    public final ImageView colorIcon;
    public final ImageView editDelete;
    public final RelativeLayout editRlt;
    public final EditText editText;
    /**
     * Typed as a FrameLayout; the subclass fills it from the view with id flt.
     */
    public final FrameLayout flowLayout;
    public final ImageView fontIcon;
    public final ImageView keyboardImage;
    /**
     * Filled from the view with id llt.
     */
    public final LinearLayout contentLayout;
    public final RelativeLayout rltEdit;
    /**
     * This is the popup's root view, which has no id.
     */
    public final LinearLayout rootLayout;
    public final ImageView saveButton;
    public final ImageView sizeIcon;
    public final RelativeLayout textColor;
    public final RelativeLayout textFont;
    public final RelativeLayout textSize;
    
    /**
     * The fifteen view parameters line up one to one with the fields below. Swapping two arguments
     * of the same type would compile, but it would put the wrong view in each of those fields.
     */
    protected ViewEditPopuBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView colorIcon
        , ImageView editDelete
        , RelativeLayout editRlt
        , EditText editText
        , FrameLayout flowLayout
        , ImageView fontIcon
        , ImageView keyboardImage
        , LinearLayout contentLayout
        , RelativeLayout rltEdit
        , LinearLayout rootLayout
        , ImageView saveButton
        , ImageView sizeIcon
        , RelativeLayout textColor
        , RelativeLayout textFont
        , RelativeLayout textSize
    ) {
        super(bindingComponent, root, localFieldCount);
        this.colorIcon = colorIcon;
        this.editDelete = editDelete;
        this.editRlt = editRlt;
        this.editText = editText;
        this.flowLayout = flowLayout;
        this.fontIcon = fontIcon;
        this.keyboardImage = keyboardImage;
        this.contentLayout = contentLayout;
        this.rltEdit = rltEdit;
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.sizeIcon = sizeIcon;
        this.textColor = textColor;
        this.textFont = textFont;
        this.textSize = textSize;
    }

}
