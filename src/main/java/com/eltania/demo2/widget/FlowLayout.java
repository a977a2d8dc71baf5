/*
 * ViewGroup that wraps children into staggered rows. onMeasure rebuilds the rows list from visible
 * children: it reserves one extra child width plus spacing on each even row, gives each child a
 * sequential tag, and sets a click listener that reports that tag. onLayout then places each
 * stored Row, widening views by the row's spare width and shifting each even row's first view
 * right by half the first item width. Spacing comes from XML or setters, and changes trigger
 * relayout. First-row spacing, even-row spacing and first item width are captured once and reused.
 */
package com.eltania.demo2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.eltania.demo2.R;
import com.eltania.demo2.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

//流式布局ViewGroup
public class FlowLayout extends ViewGroup {

    /**
     * Rebuilt from scratch on every measure pass and read by onLayout.
     */
    private ArrayList<Row> rows;
    /**
     * The row being filled during measure. If startNewRow refuses, it still points to the row just
     * committed.
     */
    private Row row;
    /**
     * When true, the last row reuses the spacing captured from earlier rows instead of spreading
     * its own spare width.
     */
    private boolean orientationMade = false;

    /**
     * Reset each measure, so tags follow child order and skip GONE children and children cut off
     * by maxLines.
     */
    private int itemTagCounter;

    // 默认的水平边距
    private final int DEF_HORIZONTAL_SPACING = 20;
    // 默认的垂直边距
    private final int DEF_VERTICAL_SPACING = 20;

    /**
     * Lets the even-row allowance in measure, and the even-row shift in layout, apply once per
     * row.
     */
    private boolean indentPending = true;

    /**
     * Width of the first view laid out, widened by its spare width. It is never reset, so it sets
     * the even-row shift for the life of the view.
     */
    private int firstItemWidth;

    private int horizontalSpacing;
    private int verticalSpacing;

    /**
     * Captured once (while still 0) in layoutRow and kept afterwards.
     */
    private int firstRowSpacing, evenRowSpacing;

    /**
     * rowIndex is the 1-based row number during measure. layoutRowCount counts rows placed in the
     * current layout pass.
     */
    private int rowIndex, layoutRowCount;
    // 当前row的宽度
    private int rowWidth = 0;
    // 最大行数
    private int maxLines = Integer.MAX_VALUE;


    private OnItemClickListener itemClickListener;


    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Raw ArrayList assigned to the typed field; it only ever holds Row objects.
        rows = new ArrayList();
        row = null;

        // 获取view中定义的值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // getDimension returns pixels for a dimension attribute. The default of 20 is used as a
        // pixel value as is.
        horizontalSpacing = (int) a.getDimension(R.styleable.FlowLayout_horizontal_spacing,
                DEF_HORIZONTAL_SPACING);
        verticalSpacing = (int) a.getDimension(R.styleable.FlowLayout_vertical_spacing,
                DEF_VERTICAL_SPACING);
        // 布局方式
        orientationMade = a.getBoolean(R.styleable.FlowLayout_align_left, false);

        // Releases the styled attributes once the values are read.
        a.recycle();
    }

    /**
     * Routes requestLayout through AppContextHolder.runOnUiThread.
     */
    private void postRequestLayout() {
        // runOnUiThread
        AppContextHolder.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 更改了控件宽高的值，刷新整个View
                requestLayout();
            }
        });

    }

    /**
     * Runs at the start of every measure. rowIndex restarts at 1, so the first row counts as odd
     * and gets no allowance. indentPending is not reset here.
     */
    private void resetRows() {
        rows.clear();
        row = new Row();
        rowWidth = 0;
        rowIndex = 1;
        itemTagCounter = 0;
    }

    //是否开始换行
    private boolean startNewRow() {
        // Commits the current row. A new row opens only while committed rows are fewer than
        // maxLines. For example, with maxLines 2, committing the second row returns false and the
        // measure loop stops.
        rows.add(row);
        // 行数大于最大行数，直接退出布局
        if (rows.size() < maxLines) {
            row = new Row();
            rowWidth = 0;
            rowIndex++;
            indentPending = true;
            return true;
        } else {
            return false;
        }
    }

    public boolean getOrientationMade() {
        return orientationMade;
    }

    /**
     * 每个类关联的View的layout方法，摆放自己的子View的位置（xml中self）
     * 这里是给自己的子View的位置
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // needsLayout starts true, so the first pass runs only if bounds changed. After that it is
        // false and every call lays out again.
        if (!needsLayout || changed) {
            layoutRowCount = 0;
            needsLayout = false;
            int numberOfRows = rows.size();
            // The left edge is the same for every row; horizontal offsets are computed inside
            // layoutRow.
            int currentLeft = getPaddingLeft();
            int currentTop = getPaddingTop();
            Row currentRow;

            for (int j = 0; j < numberOfRows; j++) {

                currentRow = rows.get(j);
                // 摆放row
                currentRow.layoutRow(currentLeft, currentTop);

                // row的底部到flowlayout的顶部的距离
                currentTop += currentRow.rowHeight + verticalSpacing;
            }
        }

    }

    /**
     * 只是测量自己的子View
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 尺寸判定
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        // Content area inside the padding; child specs and the row-full test use these values.
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        resetRows();
        View child = null;
        int numChildren = getChildCount();

        // 测量内部View
        for (int i = 0; i < numChildren; i++) {
            child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                // An EXACTLY parent becomes AT_MOST so children can be narrower than the full
                // content width; other modes pass through unchanged.
                int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth,
                        widthMode == MeasureSpec.EXACTLY ?
                                MeasureSpec.AT_MOST : widthMode);
                int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight,
                        heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode);

                // Each child is measured before being placed in a row; Row.addView reads its
                // measured size.
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                int childWidth = child.getMeasuredWidth();
                // 测量过后就开始累加
                rowWidth += childWidth;

                // 每隔一行，第一个child偏移一个child的width
                if (rowIndex % 2 == 0 && indentPending) {
                    // Reserves one extra child width plus spacing, once per even row, for the
                    // shift onLayout later gives that row's first view.
                    rowWidth += horizontalSpacing + childWidth;
                    indentPending = false;
                }
                // Worked case: width 300, spacing 20, children 80 each. Odd rows go 100, 200, then
                // 280 fits, reaches 300 and closes the row, so they hold three. Even rows start at
                // 80+20+80=180, grow to 200, fit 280 and close, so they hold two.
                if (rowWidth <= measuredWidth) {
                    row.addView(child);
                    // 加上水平间距，看是否超过了总布局宽度
                    rowWidth += horizontalSpacing;
                    // 超过了
                    if (rowWidth >= measuredWidth) {
                        if (!startNewRow())
                            break;
                    }
                }
                else {

                    // Freshly generated row and still too big. Add anyway.
                    if (row.getViewCount() == 0) {
                        // A child too wide even for an empty row still gets a row of its own.
                        row.addView(child);
                        if (!startNewRow())
                            break;
                    }
                    else {

                        // Add a new row
                        if (!startNewRow())
                            break;

                        // can assume that the view count is 0 so just add the
                        // view
                        row.addView(child);
                        // The first child of a new row skips the allowance, because it is added
                        // here directly. On an even row the allowance is taken when the next child
                        // is measured.
                        rowWidth += childWidth + horizontalSpacing;

                    }
                }
            }
        }

        // Appends the unfinished last row. The contains check stops a row committed just before a
        // maxLines break from being added twice.
        if (row != null && row.getViewCount() > 0 && !rows.contains(row))
            rows.add(row);

        // 获取控件整体的宽度
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Total height adds up each row's tallest view.
        int sizeHeight = 0;
        // 遍历这么多个row的高度
        int rowCount = rows.size();
        // Example: two rows 50 high with verticalSpacing 20 and no padding give 50+50+20 = 120.
        for (int i = 0; i < rowCount; i++) {
            sizeHeight += rows.get(i).rowHeight;
        }

        // 得到比整个flowlayout的值
        sizeHeight = sizeHeight + verticalSpacing * (rowCount - 1)
                + getPaddingTop() + getPaddingBottom();
        // Width is always the full spec size whatever the mode. Height is reconciled with the
        // parent's spec by resolveSize.
        setMeasuredDimension(selfWidth, resolveSize(sizeHeight,
                heightMeasureSpec));
    }

    /**
     * Each spacing and line setter only requests relayout when the value actually changes.
     */
    public void setHorizontalSpacing(int pixels) {
        if (horizontalSpacing != pixels) {
            horizontalSpacing = pixels;
            postRequestLayout();
        }
    }

    /**
     * Takes effect on the next measure, through startNewRow's count check.
     */
    public void setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            postRequestLayout();
        }
    }

    // 设置
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Unlike the other setters this one requests no relayout; it is read at the next layout.
     */
    public void setOrientationMade(boolean orientation) {
        orientationMade = orientation;
    }

    public void setVerticalSpacing(int pixels) {
        if (verticalSpacing != pixels) {
            verticalSpacing = pixels;
            postRequestLayout();
        }
    }

    /**
     * One line of children, built during measure and placed during layout.
     */
    class Row {


        /**
         * Sum of the added views' measured widths at measure time, with no spacing included.
         */
        int rowWidth = 0;

        /**
         * Height of the tallest view in the row; the whole row is laid out at this height.
         */
        int rowHeight = 0;

        List<View> views;

        /**
         * Always true in the shown code, so the even-row shift applies to every even row's first
         * view.
         */
        boolean leading;

        Row() {
            views = new ArrayList<View>();
            leading = true;
        }

        public int getViewCount() {
            return views.size();
        }


        public void layoutRow(int left, int top) {
            // The shared counter gives this row's 1-based number in the pass; its parity picks the
            // even-row handling. indentPending is reset for the next pass.
            layoutRowCount++;
            indentPending = true;
            int viewCount = getViewCount();
            // Content width inside the padding, used to compute the row's spare space.
            int totalRowWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            // Example: content 300, two views 80 wide, spacing 20: 300 - 160 - 20 = 120 spare.
            int additionalWidth = totalRowWidth - rowWidth - horizontalSpacing
                    * (viewCount - 1);

            if (layoutRowCount % 2 == 0) {
                // Even rows give up the first view's width for their right shift; in the example
                // 120 becomes 40.
                additionalWidth -= views.get(0).getMeasuredWidth();
            }

            if (additionalWidth >= 0) {
                // Rows always hold at least one view, because each path that commits a row adds a
                // view first.
                int average = additionalWidth / viewCount;

                if (layoutRowCount % 2 == 0 && layoutRowCount != rows.size()) {
                    // An even row that is not the last shares its spare width one way more; the
                    // example gets 40 / 3 = 13 per view.
                    average = additionalWidth / (viewCount + 1);
                }

                // (int) 0.5 is 0, so right equals average.
                int right = average + (int) 0.5;
                if (firstRowSpacing == 0) {
                    firstRowSpacing = right;
                }
                if (evenRowSpacing == 0 && layoutRowCount % 2 == 0) {
                    evenRowSpacing = right;
                }
                // With orientationMade set, the last row reuses the captured spacing so its views
                // match earlier rows' widths rather than filling the line.
                if (layoutRowCount == rows.size() && orientationMade) {
                    if (layoutRowCount % 2 == 0) {
                        right = evenRowSpacing;
                    } else {
                        right = firstRowSpacing;
                    }
                }
                for (int i = 0; i < viewCount; i++) {
                    View view = views.get(i);
                    int width = view.getMeasuredWidth();
                    int height = view.getMeasuredHeight();
                    // Centers each view vertically in the row height, rounded and never negative.
                    int heightOffset = (int) ((((double) rowHeight) - height) / 2 + 0.5);
                    if (heightOffset < 0) {
                        heightOffset = 0;
                    }
                    // Widens the layout params and remeasures exactly, so the view's own content
                    // fills its stretched width.
                    view.getLayoutParams().width = right + width;
                    if (right > 0) {
                        view.measure(
                                MeasureSpec.makeMeasureSpec(width + right, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                    }
                    if (firstItemWidth == 0) {
                        firstItemWidth = right + width;
                    }
                    // 给第一个View偏移：layoutRowCount % 2 居中，leading偏左
                    if (layoutRowCount % 2 == 0 && i == 0 && leading) {
                        // Shifts the first view of each even row right by half the first item
                        // width.
                        left = firstItemWidth / 2 + left;
                        indentPending = false;
                    }

                    view.layout(left, top + heightOffset, left + width + right, top + height + heightOffset);

                    // Next view starts after this widened view plus the fixed spacing.
                    left += width + right + horizontalSpacing;
                }
            } else if (viewCount == 1) {
                // A lone view wider than the row is placed at its natural size at the row start.
                // Rows with several views and negative spare are not laid out in this pass.
                View v = views.get(0);
                v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
            }
        }

        /**
         * Called once per child on every measure. Tag and click listener are set again each time,
         * so tags stay in current child order.
         */
        public void addView(View v) {
            views.add(v);
            v.setTag(Integer.valueOf(itemTagCounter++));
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The reported position is the tag given at the last measure.
                        itemClickListener.onItemClick(v, (Integer) v.getTag());
                    }
                }
            });
            int viewWidth = v.getMeasuredWidth();
            rowWidth += viewWidth;
            int viewHeight = v.getMeasuredHeight();
            // rowHeight keeps the largest measured height seen in this row.
            rowHeight = (rowHeight >= viewHeight ? rowHeight : viewHeight);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Package-private flag. onLayout clears it on its first pass and it stays false afterwards.
     */
    boolean needsLayout = true;

}
