/*
 * Computes per-item offsets so a grid's gaps are equal while every column keeps the same width. A
 * Builder collects spanCount, spacing and the two edge flags, and build() copies them into the
 * decoration's final fields. getItemOffsets then splits the spacing between neighbouring columns
 * according to the item's column, and adds top and bottom space by row.
 */
package com.pritera.android.microbusiness.view.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Even spacing between the cells of a grid (or staggered grid) of spanCount columns, optionally
 * also along the left/right (horizontal) and top/bottom (vertical) edges.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeHorizontalEdge;
    private final boolean includeVerticalEdge;

    private GridItemDecoration(Builder builder) {
        this.spanCount = builder.spanCount;
        this.spacing = builder.spacing;
        this.includeHorizontalEdge = builder.includeHorizontalEdge;
        this.includeVerticalEdge = builder.includeVerticalEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views with no adapter position get no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Position modulo spanCount is the fallback; the span index from grid or staggered layout
        // params replaces it, since staggered items and wide spans do not follow that pattern.
        int column = position % spanCount;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // Each column gives up the same share of the spacing, so all cells keep the same width.
        if (includeHorizontalEdge) {
            // With edges, e.g. spanCount 3 and spacing 30: column 0 gets 30 left and 10 right,
            // column 1 gets 20 and 20, column 2 gets 10 and 30, so each cell loses 40 and each gap
            // between cells is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            // Without edges, same example: 0/20, 10/10 and 20/0, so each cell loses 20, the gaps
            // stay 30 and the outer columns touch the sides.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
        // With vertical edges the first row gets top space and every item gets bottom space;
        // without, every row but the first gets top space, so spacing falls only between rows. The
        // first-row test uses the position, not the span index.
        if (includeVerticalEdge ? position < spanCount : position >= spanCount) {
            outRect.top = spacing;
        }
        if (includeVerticalEdge) {
            outRect.bottom = spacing;
        }
    }

    public static class Builder {
        /**
         * The default of 1 keeps the modulo and divisions in getItemOffsets from dividing by zero
         * when setSpanCount is never called.
         */
        private int spanCount = 1;
        private int spacing;
        private boolean includeHorizontalEdge;
        private boolean includeVerticalEdge;

        public Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder setSpacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Builder setIncludeHorizontalEdge(boolean include) {
            this.includeHorizontalEdge = include;
            return this;
        }

        public Builder setIncludeVerticalEdge(boolean include) {
            this.includeVerticalEdge = include;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
