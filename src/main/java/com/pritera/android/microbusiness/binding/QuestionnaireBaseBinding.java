/*
 * Defines the abstract data binding for one questionnaire form. It keeps final references to the
 * image area, the description and title editors, and the image view, which a subclass constructor
 * passes in. The questionnaire variable is set through the abstract setter and read when the
 * subclass binds.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.que.Questionnaire;

public abstract class QuestionnaireBaseBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout addImageLayout;
    public final com.pritera.android.microbusiness.view.QueEditText descriptionEdit;
    public final com.pritera.android.microbusiness.view.QueImageView imageView;
    public final android.widget.EditText titleEdit;
    // variables
    protected Questionnaire questionnaire;

    /**
     * Stores the views in the order the subclass casts them from its bindings array.
     */
    protected QuestionnaireBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout addImageLayout
        , com.pritera.android.microbusiness.view.QueEditText descriptionEdit
        , com.pritera.android.microbusiness.view.QueImageView imageView
        , android.widget.EditText titleEdit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addImageLayout = addImageLayout;
        this.descriptionEdit = descriptionEdit;
        this.imageView = imageView;
        this.titleEdit = titleEdit;
    }
    /**
     * The concrete binding stores the questionnaire and schedules a rebind of the editors.
     */
    public abstract void setQuestionnaire(Questionnaire questionnaire);
}
