/*
 * Binds a Questionnaire to a list row. setQuestionnaire stores the item and sets bit 0x1, and
 * invalidateAll sets bit 0x2. When either bit is pending, executeBindings reads the use count,
 * today's use count and title, turns both counts into strings, and writes the three texts. Five
 * views are found by id in slots 4 to 8, and the rest come from mapBindings through the layout.
 * Only the use-amount, today-use and title texts receive data; the other views are just exposed
 * through QuestionnaireBinding2.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.que.Questionnaire;

public class QuestionnaireItemBinding extends QuestionnaireBinding2 {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 8 come from these ids; slots 0 to 3 (root, title, today-use text, use-amount
     * text) are filled by mapBindings without an id entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.recycling, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.view, 8);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView useAmountText;

    public QuestionnaireItemBinding(android.databinding.DataBindingComponent e, View root) {
        // Nine slots, indices 0 to 8.
        this(e, root, mapBindings(e, root, 9, sIncludes, sViewsWithIds));
    }
    private QuestionnaireItemBinding(android.databinding.DataBindingComponent e, View root, Object[] bindings) {
        // Slot order for the superclass is 4, 5, 2, 6, 7, 1, 8; it must match
        // QuestionnaireBinding2's parameter order.
        super(e, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[8]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // useAmountText stays private, so only this binding writes the total use count.
        this.useAmountText = (android.widget.TextView) bindings[3];
        this.useAmountText.setTag(null);
        this.todayUseText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and is covered by the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setQuestionnaire(Questionnaire Questionnaire) {
        this.mQuestionnaire = Questionnaire;
        synchronized(this) {
            // OR keeps a pending 0x2 bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property listeners before scheduling the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot of the flags and resets them under the lock, so a setter called
            // during binding marks work for the next pass.
            mDirtyFlags = 0;
        }
        // The initial "" is reassigned inside the mask branch before it is read.
        java.lang.String mQuestionnaireTodayUseAmount = "";
        int questionnaireUseAmount = 0;
        com.pritera.android.microbusiness.data.model.que.Questionnaire questionnaire = mQuestionnaire;
        int questionnaireTodayUseAmount = 0;
        java.lang.String mQuestionnaireQuTitle = null;
        java.lang.String mQuestionnaireUseAmount = null;

        // Example: a fresh binding has flags 0x2, and 0x2 & 0x3 is nonzero, so the texts are
        // filled before any questionnaire is set.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null Questionnaire keeps both counts at 0 and the title null, so the row shows
                // "0", "0" and an empty title.
                if (questionnaire != null) {
                    // read Questionnaire.useAmount
                    questionnaireUseAmount = questionnaire.useAmount;
                    // read Questionnaire.todayUseAmount
                    questionnaireTodayUseAmount = questionnaire.todayUseAmount;
                    // read Questionnaire.quTitle
                    mQuestionnaireQuTitle = questionnaire.quTitle;
                }


                // read (Questionnaire.useAmount)  + ("")
                mQuestionnaireUseAmount = (questionnaireUseAmount) + ("");
                // read (Questionnaire.todayUseAmount)  + ("")
                mQuestionnaireTodayUseAmount = (questionnaireTodayUseAmount) + ("");
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The counts reach the views as strings built by appending "", for example useAmount
            // 12 becomes "12".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.useAmountText, mQuestionnaireUseAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.todayUseText, mQuestionnaireTodayUseAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mQuestionnaireQuTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
