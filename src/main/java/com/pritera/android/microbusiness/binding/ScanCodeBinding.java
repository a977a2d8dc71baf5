/*
 * Holds public references to the views of the layout used by ScanCodeActivity, including a
 * SurfaceView preview, mask views and flash light controls. It also holds a protected activity
 * variable that subclasses set through setActivity. The constructor only stores the views it
 * receives. A subclass locates those views and must pass them in the parameter order, which is not
 * the same as the field order above, so each view must be matched by parameter name rather than by
 * its place in the field list.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liang.scancode.defineview.MyImageView;
import com.pritera.android.microbusiness.ui.order.ScanCodeActivity;

public abstract class ScanCodeBinding extends ViewDataBinding {
    public final TextView flashLightButton;
    public final RelativeLayout bottomMask;
    public final RelativeLayout centerMask;
    public final View leftMask;
    public final LinearLayout bottomLayout;
    public final View rightMask;
    public final RelativeLayout rootLayout;
    public final RelativeLayout scanCropView;
    public final TextView scanHint;
    public final TextView scanHint2;
    public final MyImageView scanImage;
    public final ImageView scanLine;
    public final SurfaceView scanPreview;
    public final TextView flashLightHint;

    /**
     * The current activity variable; it stays null until setActivity is called and is written only
     * by the implementing subclass.
     */
    protected ScanCodeActivity mActivity;

    /**
     * Each argument is stored as given, with no null checks; _localFieldCount goes to the base
     * class as the number of observed fields.
     */
    protected ScanCodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout bottomMask
        , RelativeLayout centerMask
        , View leftMask
        , View rightMask
        , RelativeLayout rootLayout
        , RelativeLayout scanCropView
        , TextView scanHint
        , TextView scanHint2
        , MyImageView scanImage
        , TextView flashLightButton
        , ImageView scanLine
        , SurfaceView scanPreview
        , TextView flashLightHint
        , LinearLayout bottomLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMask = bottomMask;
        this.centerMask = centerMask;
        this.leftMask = leftMask;
        this.rightMask = rightMask;
        this.rootLayout = rootLayout;
        this.scanCropView = scanCropView;
        this.scanHint = scanHint;
        this.scanHint2 = scanHint2;
        this.scanImage = scanImage;
        this.flashLightButton = flashLightButton;
        this.scanLine = scanLine;
        this.scanPreview = scanPreview;
        this.flashLightHint = flashLightHint;
        this.bottomLayout = bottomLayout;
    }
    /**
     * Implementations store the activity and schedule a rebind that wires up its click handling.
     */
    public abstract void setActivity(ScanCodeActivity activity);

}
