/*
 * A full-size popup showing a four-column grid of the months passed to show(), with the last
 * tapped month highlighted through the item binding. Tapping a month records it, closes the popup
 * and reports it together with the view the popup was last shown for. Tapping the transparent area
 * closes the popup without reporting anything.
 */
package com.pritera.android.microbusiness.view.popupwindow;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractMonthSelectBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Month popup of the CRM statistics: a grid of the months offered (0 = the whole year), the last
 * choice highlighted; the tapped month is reported with the view the popup was shown for.
 */
public class DateConditionPopup extends BasePopupWindow {

    private RecyclerView monthList;
    private DateSelectListener dateSelectListener;
    private final List<Integer> months = new ArrayList<>();
    /**
     * -1 marks that nothing has been chosen yet; the value survives later show() calls, so the
     * last choice stays highlighted.
     */
    private int selectedMonth = -1;
    /**
     * Stored so that the listener learns which view opened the popup; each show() replaces it.
     */
    private View hostView;

    public DateConditionPopup(Context context) {
        // Filling the screen lets viewTransparent cover the area outside the grid and catch the
        // taps that close the popup.
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_month_select;
    }

    @Override
    public void initViews(View contentView) {
        monthList = (RecyclerView) contentView.findViewById(R.id.monthList);
        monthList.setLayoutManager(new GridLayoutManager(context, 4));
        monthList.setAdapter(new MonthAdapter());
        contentView.findViewById(R.id.viewTransparent).setOnClickListener(v -> dismiss());
    }

    public void setOnDateSelectListener(DateSelectListener listener) {
        this.dateSelectListener = listener;
    }

    /**
     * monthChoices is copied into months, so it must not be null; the adapter is refreshed before
     * the popup appears.
     */
    public void show(View view, List<Integer> monthChoices) {
        hostView = view;
        months.clear();
        months.addAll(monthChoices);
        monthList.getAdapter().notifyDataSetChanged();
        showAsDropDown(view);
    }

    private class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AbstractMonthSelectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_month_select, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass is enough to hold the bound
            // root.
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final int month = months.get(position);
            // Gets back the binding created in onCreateViewHolder for this recycled row.
            AbstractMonthSelectBinding binding = DataBindingUtil.getBinding(holder.itemView);
            binding.setMonth(month);
            binding.setSelectedMonth(selectedMonth);
            // Applies the binding at once, so a recycled row never shows its previous month, even
            // for a single frame.
            binding.executePendingBindings();
            // The click listener is reset on every bind, so it always captures this row's current
            // month; selectedMonth is updated before the listener runs.
            holder.itemView.setOnClickListener(v -> {
                selectedMonth = month;
                dismiss();
                if (dateSelectListener != null) {
                    dateSelectListener.onDateSelected(hostView, month);
                }
            });
        }

        @Override
        public int getItemCount() {
            return months.size();
        }
    }

    public interface DateSelectListener {
        void onDateSelected(View view, Integer month);
    }
}
