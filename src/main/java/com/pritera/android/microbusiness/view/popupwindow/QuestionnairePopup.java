/*
 * A bottom popup listing the actions for one questionnaire. Its first row is labelled from the
 * questionnaire's status, and the share row can be hidden. Every action row closes the popup
 * through act() and then calls the matching listener method, while Cancel only closes it.
 */
package com.pritera.android.microbusiness.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.que.Questionnaire;

/**
 * Bottom popup with what can be done with one of my questionnaires: end (or resume) collecting,
 * edit, see its answers, share, delete.
 */
public class QuestionnairePopup extends BasePopupWindow {

    private TextView recyclingText;
    private View shareText;
    private QuestionnaireActionListener actionListener;

    public QuestionnairePopup(Context context, Questionnaire questionnaire) {
        super(context);
        // recyclingText is already read here, so it must be set once super(context) returns.
        recyclingText.setText(Questionnaire.getStatusPop(questionnaire.status));
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_questionnaire_action;
    }

    @Override
    public void initViews(View contentView) {
        recyclingText = (TextView) contentView.findViewById(R.id.queRecycling);
        shareText = contentView.findViewById(R.id.queShare);
        // Each lambda calls actionListener directly, so every row goes through act(), which checks
        // it for null.
        recyclingText.setOnClickListener(v -> act(() -> actionListener.onRecycling()));
        contentView.findViewById(R.id.queEdit).setOnClickListener(v -> act(() -> actionListener.onEdit()));
        contentView.findViewById(R.id.queStatistics).setOnClickListener(v -> act(() -> actionListener.onStatistics()));
        shareText.setOnClickListener(v -> act(() -> actionListener.onShare()));
        contentView.findViewById(R.id.queDelete).setOnClickListener(v -> act(() -> actionListener.onDelete()));
        // Cancel closes the popup and calls no listener method.
        contentView.findViewById(R.id.queCancel).setOnClickListener(v -> dismiss());
    }

    /**
     * The popup always closes first; the action only runs when a listener is set, so without one a
     * tap just closes it.
     */
    private void act(Runnable action) {
        dismiss();
        if (actionListener != null) {
            action.run();
        }
    }

    /**
     * Returns this so the listener can be chained onto the constructor.
     */
    public QuestionnairePopup setActionListener(QuestionnaireActionListener listener) {
        this.actionListener = listener;
        return this;
    }

    public void setShareVisible(boolean visible) {
        // GONE also removes the row's space, so the rows below close up.
        shareText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public interface QuestionnaireActionListener {
        void onRecycling();

        void onEdit();

        void onStatistics();

        void onShare();

        void onDelete();
    }
}
