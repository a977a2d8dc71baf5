/*
 * A bottom popup showing a non-cyclic wheel of the given texts, with a title, Cancel and Confirm.
 * Confirm passes the wheel's current index to the listener, and closing the popup is then left to
 * the listener. Without a listener, Confirm only closes it.
 */
package com.pritera.android.microbusiness.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.pritera.android.microbusiness.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup with a wheel of texts; confirming reports the index shown on the wheel.
 */
public class StringWheelPopup extends BasePopupWindow {

    private TextView titleView;
    private WheelView wheelView;
    private WheelSelectListener wheelSelectListener;

    public StringWheelPopup(Context context, final List<String> items) {
        super(context);
        // Copied, so later changes to the caller's list do not change the wheel.
        final List<String> texts = new ArrayList<>(items);
        // wheelView is already used here, so it must be set once super(context) returns.
        // Non-cyclic means the wheel stops at the first and last item.
        wheelView.setCyclic(false);
        wheelView.setAdapter(new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return texts.size();
            }

            @Override
            public String getItem(int index) {
                return texts.get(index);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_string_wheel;
    }

    @Override
    public void initViews(View contentView) {
        titleView = (TextView) contentView.findViewById(R.id.wheelTitle);
        wheelView = (WheelView) contentView.findViewById(R.id.wheel);
        contentView.findViewById(R.id.wheelCancel).setOnClickListener(v -> dismiss());
        // With a listener, Confirm does not close the popup, so the listener must dismiss it.
        contentView.findViewById(R.id.wheelConfirm).setOnClickListener(v -> {
            if (wheelSelectListener != null) {
                // The reported index is a position in the copied list.
                wheelSelectListener.onSelected(wheelView.getCurrentItem());
            } else {
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCurrentIndex(int index) {
        wheelView.setCurrentItem(index);
    }

    public void setOnWheelSelectListener(WheelSelectListener listener) {
        this.wheelSelectListener = listener;
    }

    public interface WheelSelectListener {
        void onSelected(int index);
    }
}
