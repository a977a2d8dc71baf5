/*
 * Binds a Questionnaire to a title editor and a description editor. The constructor maps five view
 * slots and requests a full bind. setQuestionnaire sets bit 0x1 under the lock and requests a
 * rebind. executeBindings clears the mask and, when 0x1 or the invalidation bit 0x2 is set, writes
 * the title and description into the two editors.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.que.Questionnaire;

public class QuestionnaireItemBinding2 extends QuestionnaireBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The add-image area (slot 3) and image view (slot 4) are found by id and are never written by
     * executeBindings.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.addImage, 3);
        viewsWithIds.put(R.id.image, 4);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Bitmask: 0x1 questionnaire changed, 0x2 full invalidation; starts all-dirty at -1.
     */
    private long dirtyFlags = -1L;

    public QuestionnaireItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    /**
     * Slot 1 is the title editor and slot 2 the description editor; swapping the indexes would
     * swap the texts.
     */
    private QuestionnaireItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (com.pritera.android.microbusiness.view.QueEditText) bindings[2]
            , (com.pritera.android.microbusiness.view.QueImageView) bindings[4]
            , (android.widget.EditText) bindings[1]
            );
        this.descriptionEdit.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleEdit.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }

    /**
     * Stores the value, marks 0x1 under the lock, notifies its property id and requests a rebind.
     */
    @Override
    public void setQuestionnaire(Questionnaire Questionnaire) {
        this.questionnaire = Questionnaire;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the mask and clears it under the lock before reading the
        // questionnaire.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String questionnaireDescrip = null;
        java.lang.String questionnaireQuTitle = null;
        com.pritera.android.microbusiness.data.model.que.Questionnaire questionnaire = this.questionnaire;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null questionnaire leaves both strings null, so a rebind clears whatever text
                // the user typed.
                if (questionnaire != null) {
                    // read questionnaire.descrip
                    questionnaireDescrip = questionnaire.descrip;
                    // read questionnaire.quTitle
                    questionnaireQuTitle = questionnaire.quTitle;
                }
        }
        // Writes both editors on every matching pass, so a rebind after user edits replaces those
        // edits with the model's values.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEdit, questionnaireDescrip);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleEdit, questionnaireQuTitle);
        }
    }

    /**
     * Replaces the mask with 0x2 so the next pass rewrites both editors.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
