/*
 * Holds public references to the nineteen views of the layout used by ScanCodeListActivity,
 * together with a protected activity variable that subclasses set through setActivity. The
 * constructor just stores each view it receives. A subclass locates the views and must pass them
 * in exactly the parameter order, which differs from the field order: flashLightButtonText and
 * bottomLayout come at different points in the two lists.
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
import com.pritera.android.microbusiness.ui.order.ScanCodeListActivity;

public abstract class ScanCodeListBinding extends ViewDataBinding {
    public final TextView flashLightText;
    public final TextView boxNumText;
    public final RelativeLayout topLayout;
    public final TextView productNameText;
    public final TextView bagNumText;
    public final RelativeLayout scanCropLayout;
    public final View boxNumDoneView;
    public final TextView bagNumDoneText;
    public final View bagNumDoneView;
    public final RelativeLayout leftMaskLayout;
    public final LinearLayout bottomLayout;
    public final RelativeLayout rightMaskLayout;
    public final TextView scanHintText;
    public final TextView scanHint2Text;
    public final MyImageView scanImageView;
    public final ImageView scanLineView;
    public final SurfaceView scanPreviewView;
    public final TextView flashLightButtonText;
    public final TextView flashLightHint;

    /**
     * The activity variable; it stays null until the subclass's setActivity stores one.
     */
    protected ScanCodeListActivity mActivity;

    /**
     * There are no null checks; each argument is kept as given for the life of the binding.
     */
    protected ScanCodeListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView flashLightText
        , TextView boxNumText
        , RelativeLayout topLayout
        , TextView productNameText
        , TextView bagNumText
        , RelativeLayout scanCropLayout
        , View boxNumDoneView
        , TextView bagNumDoneText
        , View bagNumDoneView
        , RelativeLayout leftMaskLayout
        , RelativeLayout rightMaskLayout
        , TextView scanHintText
        , TextView scanHint2Text
        , MyImageView scanImageView
        , TextView flashLightButtonText
        , ImageView scanLineView
        , SurfaceView scanPreviewView
        , TextView flashLightHint
        , LinearLayout bottomLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flashLightText = flashLightText;
        this.boxNumText = boxNumText;
        this.topLayout = topLayout;
        this.productNameText = productNameText;
        this.bagNumText = bagNumText;
        this.scanCropLayout = scanCropLayout;
        this.boxNumDoneView = boxNumDoneView;
        this.bagNumDoneText = bagNumDoneText;
        this.bagNumDoneView = bagNumDoneView;
        this.leftMaskLayout = leftMaskLayout;
        this.rightMaskLayout = rightMaskLayout;
        this.scanHintText = scanHintText;
        this.scanHint2Text = scanHint2Text;
        this.scanImageView = scanImageView;
        this.flashLightButtonText = flashLightButtonText;
        this.scanLineView = scanLineView;
        this.scanPreviewView = scanPreviewView;
        this.flashLightHint = flashLightHint;
        this.bottomLayout = bottomLayout;
    }
    /**
     * Implementations store the activity and schedule a rebind that attaches the flash light click
     * handler.
     */
    public abstract void setActivity(ScanCodeListActivity activity);

}
