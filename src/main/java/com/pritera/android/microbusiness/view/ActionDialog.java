/*
 * Builds a bottom popup from the question-action layout and wires its three buttons: edit and
 * delete close the popup and then call the matching listener method, while cancel only closes it.
 */
package com.pritera.android.microbusiness.view;

import android.app.Activity;
import android.view.View;

import com.pritera.android.microbusiness.R;

/**
 * Bottom sheet offering to edit or delete an item; it shows itself when created.
 */
public class ActionDialog {

    public ActionDialog(Activity activity, final ActionDialogListener listener) {
        final BottomPopup popup = new BottomPopup(activity, R.layout.dialog_question_action);
        View v = popup.getContentView();
        v.findViewById(R.id.actionEdit).setOnClickListener(view -> {
            // Dismissing first means any screen or dialog the listener opens comes up with the
            // sheet already closing.
            popup.dismissDialog();
            listener.onEdit();
        });
        v.findViewById(R.id.actionDelete).setOnClickListener(view -> {
            popup.dismissDialog();
            listener.onDelete();
        });
        v.findViewById(R.id.actionCancel).setOnClickListener(view -> popup.dismissDialog());
    }

    public interface ActionDialogListener {
        void onEdit();

        void onDelete();
    }
}
