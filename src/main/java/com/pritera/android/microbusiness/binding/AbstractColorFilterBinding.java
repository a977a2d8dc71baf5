/*
 * Base type for a binding that exposes three views of a color-filter item: a ColorView, a
 * selection ImageView and a name TextView. The subclass finds all three and passes them in; no
 * bindable variables are declared.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.android.microbusiness.view.ColorView;

public abstract class AbstractColorFilterBinding extends ViewDataBinding {
    public final ColorView colorView;
    public final ImageView selectImage;
    public final TextView filterName;

    /**
     * The parameter order here is colorView, selectImage, filterName, which differs from the slot
     * order the subclass finds them in.
     */
    protected AbstractColorFilterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ColorView colorView
            , ImageView selectImage
            , TextView filterName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.colorView = colorView;
        this.selectImage = selectImage;
        this.filterName = filterName;
    }
}
