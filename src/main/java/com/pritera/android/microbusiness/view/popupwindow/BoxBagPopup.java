package com.pritera.android.microbusiness.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.BoxBagNum;
import com.pritera.android.microbusiness.rx.RxBus;

import java.util.ArrayList;

/**
 * Lets the seller pick how one product of a delivery splits into boxes and loose items. The
 * picked split is posted on RxBus as its BoxBagNum, and the confirm-deliver screen rebuilds the
 * product's scan rows from it.
 */
public class BoxBagPopup extends BasePopupWindow {

    /**
     * Emptied and refilled on every show, so one popup can be reused for different products.
     */
    private LinearLayout optionsLayout;

    public BoxBagPopup(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_box_bag;
    }

    @Override
    public void initViews(View contentView) {
        optionsLayout = (LinearLayout) contentView.findViewById(R.id.optionsLayout);
    }

    /**
     * One row per option, e.g. "2箱5盒"; the current split is highlighted.
     */
    public void show(View anchor, ArrayList<BoxBagNum> options, BoxBagNum selected) {
        // Rows left from the previous show are dropped before the new options are added.
        optionsLayout.removeAllViews();
        // With null options the popup still opens, only empty.
        if (options != null) {
            for (final BoxBagNum option : options) {
                TextView optionView = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.item_box_bag_option, optionsLayout, false);
                optionView.setText(option.toString());
                // The highlight uses BoxBagNum.equals, so a null selected highlights no row.
                boolean checked = option.equals(selected);
                optionView.setSelected(checked);
                optionView.setTextColor(checked ? Color.parseColor("#FF9F00") : Color.parseColor("#333333"));
                optionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing comes before posting, so subscribers that react to the choice
                        // find the popup already closed.
                        dismiss();
                        RxBus.getInstance().post(option);
                    }
                });
                optionsLayout.addView(optionView);
            }
        }
        showAtBottom(anchor);
    }
}
