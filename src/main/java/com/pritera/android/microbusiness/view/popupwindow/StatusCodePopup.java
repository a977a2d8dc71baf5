/*
 * A full-screen popup that lists one row per status code under a host view. The chosen code is
 * marked by a visible icon. Tapping a row closes the popup and reports that code together with the
 * host view. Tapping the transparent area closes it without reporting anything.
 */
package com.pritera.android.microbusiness.view.popupwindow;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.StatusCodeBinding;
import com.pritera.android.microbusiness.data.model.crm.StatusCode;

import java.util.List;

/**
 * Filter popup under a tab of the CRM lists: one row per status code, the current choice marked;
 * the tapped code is reported with the tab the popup was shown for.
 */
public class StatusCodePopup extends BasePopupWindow {

    private LinearLayout statusList;
    private StatusCodeSelectListener selectListener;

    public StatusCodePopup(Context context) {
        // Filling the screen lets viewTransparent cover everything outside the list and catch the
        // taps that close the popup.
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_status_code;
    }

    @Override
    public void initViews(View contentView) {
        statusList = (LinearLayout) contentView.findViewById(R.id.statusList);
        contentView.findViewById(R.id.viewTransparent).setOnClickListener(v -> dismiss());
    }

    public void setOnStatusCodeSelectListener(StatusCodeSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Shows codes under hostView; selected (may be null) is marked.
     */
    public void show(final View hostView, List<StatusCode> codes, StatusCode selected) {
        // The rows are rebuilt on every show, so rows from an earlier list never remain.
        statusList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (final StatusCode code : codes) {
            // Passing true attaches each new row to statusList right away.
            StatusCodeBinding item = DataBindingUtil.inflate(inflater, R.layout.item_status_code, statusList, true);
            item.setStatusCode(code);
            // Codes are matched by id, not by identity; a null selection or null id marks no row.
            // Example: selected id "2" marks only the code whose id is "2".
            boolean chosen = selected != null && selected.id != null && selected.id.equals(code.id);
            // INVISIBLE keeps the icon's space, so the texts of marked and unmarked rows line up.
            item.icon.setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
            // The popup closes before the listener is called, and the listener receives the view
            // passed to show.
            item.getRoot().setOnClickListener(v -> {
                dismiss();
                if (selectListener != null) {
                    selectListener.onStatusCodeSelected(hostView, code);
                }
            });
        }
        showAsDropDown(hostView);
    }

    public interface StatusCodeSelectListener {
        void onStatusCodeSelected(View hostView, StatusCode code);
    }
}
