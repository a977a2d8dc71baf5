/*
 * Exposes the twelve views of the QR-code dialog as public final fields. They include three radio
 * buttons (album upload, WeChat public number, web links) and a radio group, the dialog parent and
 * two parent or setting layouts, the create-input layout with an edit field and an input text, and
 * the select-image and upload-image texts. The constructor stores them once in parameter order.
 * Same-type parameters, such as the three RadioButtons or the four TextView-typed ones, can be
 * swapped and still compile, so a subclass must match the order exactly.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class QrCodeDialogBindingBase extends ViewDataBinding {
    public final RadioButton albumUploadButton;
    public final LinearLayout createQrCodeInputLayout;
    public final RelativeLayout dialogQrCodeParent;
    public final EditText inputEdit;
    public final TextView inputText;
    public final LinearLayout qrCodeParentLayout;
    public final LinearLayout qrCodeSettingLayout;
    public final RadioGroup qrCodeTabGroup;
    public final TextView selectImageText;
    public final TextView uploadQrCodeImageText;
    public final RadioButton weChatPublicNumberButton;
    public final RadioButton webLinksButton;

    protected QrCodeDialogBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RadioButton albumUploadButton
        , LinearLayout createQrCodeInputLayout
        , RelativeLayout dialogQrCodeParent
        , EditText inputEdit
        , TextView inputText
        , LinearLayout qrCodeParentLayout
        , LinearLayout qrCodeSettingLayout
        , RadioGroup qrCodeTabGroup
        , TextView selectImageText
        , TextView uploadQrCodeImageText
        , RadioButton weChatPublicNumberButton
        , RadioButton webLinksButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumUploadButton = albumUploadButton;
        this.createQrCodeInputLayout = createQrCodeInputLayout;
        this.dialogQrCodeParent = dialogQrCodeParent;
        this.inputEdit = inputEdit;
        this.inputText = inputText;
        this.qrCodeParentLayout = qrCodeParentLayout;
        this.qrCodeSettingLayout = qrCodeSettingLayout;
        this.qrCodeTabGroup = qrCodeTabGroup;
        this.selectImageText = selectImageText;
        this.uploadQrCodeImageText = uploadQrCodeImageText;
        this.weChatPublicNumberButton = weChatPublicNumberButton;
        this.webLinksButton = webLinksButton;
    }
}
