/*
 * Holds public references to the thirteen views of a scanning layout with a crop area, a preview,
 * masks, a confirm button and a flash light button, but with no bound variables and no setters.
 * The constructor stores each view it is handed. A subclass finds the views and must pass them in
 * the parameter order. All the fields are final, so the set of views is fixed for the life of the
 * binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liang.scancode.defineview.FrameImageView;

public abstract class ScanCropBinding extends ViewDataBinding {
    public final FrameLayout bottomMask;
    public final RelativeLayout centerMask;
    public final View leftMask;
    public final TextView productsNumText;
    public final View rightMask;
    public final RelativeLayout rootLayout;
    public final RelativeLayout scanCropView;
    public final FrameImageView scanImageView;
    public final ImageView scanLineView;
    public final SurfaceView scanPreviewView;
    public final Button sureButton;
    public final ImageButton flashLightButton;
    public final RelativeLayout topMask;

    protected ScanCropBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout bottomMask
        , RelativeLayout centerMask
        , View leftMask
        , TextView productsNumText
        , View rightMask
        , RelativeLayout rootLayout
        , RelativeLayout scanCropView
        , FrameImageView scanImageView
        , ImageView scanLineView
        , SurfaceView scanPreviewView
        , Button sureButton
        , ImageButton flashLightButton
        , RelativeLayout topMask
    ) {
        // _localFieldCount is forwarded to the base as the number of observable fields; the
        // arguments are kept without null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMask = bottomMask;
        this.centerMask = centerMask;
        this.leftMask = leftMask;
        this.productsNumText = productsNumText;
        this.rightMask = rightMask;
        this.rootLayout = rootLayout;
        this.scanCropView = scanCropView;
        this.scanImageView = scanImageView;
        this.scanLineView = scanLineView;
        this.scanPreviewView = scanPreviewView;
        this.sureButton = sureButton;
        this.flashLightButton = flashLightButton;
        this.topMask = topMask;
    }
}
