/*
 * Holds public references to the QR code screen's content input, action buttons, result image and
 * container, re-edit text and list. Screen code can work with these views directly. There are no
 * bindable variables; a subclass supplies every view once through the constructor.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class QrCodeBindingBase extends ViewDataBinding {
    public final Button backgroundButton;
    public final EditText contentEdit;
    public final Button generateButton;
    public final Button logoButton;
    public final ImageView qrcodeImage;
    public final RecyclerView recyclerView;
    public final TextView reeditView;
    public final LinearLayout resultViewContainer;
    public final Button saveButton;

    /**
     * Each view argument is stored unchanged; the subclass maps it from its binding array, and
     * localFieldCount goes to ViewDataBinding.
     */
    protected QrCodeBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                Button backgroundButton,
                                EditText contentEdit,
                                Button generateButton,
                                Button logoButton,
                                ImageView qrcodeImage,
                                RecyclerView recyclerView,
                                TextView reeditView,
                                LinearLayout resultViewContainer,
                                Button saveButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundButton = backgroundButton;
        this.contentEdit = contentEdit;
        this.generateButton = generateButton;
        this.logoButton = logoButton;
        this.qrcodeImage = qrcodeImage;
        this.recyclerView = recyclerView;
        this.reeditView = reeditView;

        this.resultViewContainer = resultViewContainer;
        this.saveButton = saveButton;
    }
}
