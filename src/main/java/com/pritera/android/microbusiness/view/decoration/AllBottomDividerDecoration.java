package com.pritera.android.microbusiness.view.decoration;

import android.support.v7.widget.RecyclerView;

/**
 * Like BottomDividerDecoration, but the last item gets a divider below it too.
 */
public class AllBottomDividerDecoration extends BottomDividerDecoration {

    public AllBottomDividerDecoration(int color, int height) {
        super(color, height);
    }

    @Override
    protected boolean hasDivider(int position, int itemCount) {
        // Every attached item, the last one included. Only views with no adapter position are
        // skipped.
        return position != RecyclerView.NO_POSITION;
    }
}
