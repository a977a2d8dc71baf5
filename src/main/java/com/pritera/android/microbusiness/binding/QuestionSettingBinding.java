/*
 * Exposes six views of a question settings panel as public final fields, so screens can wire
 * listeners and toggle visibility directly. The subclass passes each view in by position from its
 * bindings array; no data variable exists, and nothing is bound from data.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class QuestionSettingBinding extends ViewDataBinding {

    public final android.widget.TextView addChoiceButton;
    public final android.widget.CheckBox requiredCheck;
    public final com.pritera.android.microbusiness.view.QueDesEditText descriptionEdit;
    public final android.widget.LinearLayout settingLayout;
    public final android.widget.TextView confirmText;
    public final android.widget.TextView toggleSettingsText;

    /**
     * Arguments are matched by position, so the subclass's slot casts must follow this parameter
     * order.
     */
    protected QuestionSettingBinding(android.databinding.DataBindingComponent e, View root, int localFieldCount
    , android.widget.TextView addChoiceButton
            , android.widget.CheckBox requiredCheck
            , com.pritera.android.microbusiness.view.QueDesEditText descriptionEdit
            , android.widget.LinearLayout settingLayout
            , android.widget.TextView confirmText
            , android.widget.TextView toggleSettingsText) {
        // The subclass passes 0 here, since no observable fields are watched.
        super(e, root, localFieldCount);
        this.addChoiceButton = addChoiceButton;
        this.requiredCheck = requiredCheck;
        this.descriptionEdit = descriptionEdit;
        this.settingLayout = settingLayout;
        this.confirmText = confirmText;
        this.toggleSettingsText = toggleSettingsText;
    }

}
