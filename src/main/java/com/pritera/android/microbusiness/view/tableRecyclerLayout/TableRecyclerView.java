/*
 * Shows a table as a horizontal RecyclerView in which each item is a CellView column filled from
 * one RowData's cells. setIAdapter loads the source's num data and then its list data into rows,
 * pads each row, and attaches the adapter. While first bound, each column adds its measured width
 * to contentWidth, and the last position sets laidOut. A layout listener on the table then spreads
 * any width short of the screen across every column but the first.
 */
package com.pritera.android.microbusiness.view.tableRecyclerLayout;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 表格视图
 */
public class TableRecyclerView extends RecyclerView {

    private TableAdapter adapter;
    private TableDataSource dataSource;
    /**
     * Read by the adapter; holds numData followed by list and is rebuilt by each getData call.
     */
    List<RowData> rows = new ArrayList<>();

    private boolean laidOut = false;
    private int contentWidth;

    private List<RowData> numData = new ArrayList<>();
    private List<RowData> list = new ArrayList<>();

    public TableRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Full display size in pixels; only its width is compared with contentWidth.
     */
    private Point getScreen() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public void refreshAdapter() {
        if(adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**获取数据*/
    public void getData() {
            // Needs dataSource to be set, as setIAdapter does. The returned lists are stored as
            // they are, so the padding below changes the source's own cell lists, which must
            // accept add.
            numData = dataSource.loadNumData();
            list = dataSource.loadListData();
            rows.clear();
            rows.addAll(numData);
            rows.addAll(list);
        for (int i = 0; i < rows.size(); i++) {
            List<String> cells = rows.get(i).cells;
            int size = cells.size();
            // Pads each row to 12 cells with empty strings; for example, 9 cells gain 3. Rows that
            // already have 12 or more are left alone.
            if (size < 12) {
                for (int j = size; j < 12; j++) {
                    cells.add("");
                }
            }
        }

    }

    /**
     * 获取右边数据
     * @return 右边List<RowData>
     */
    public List<RowData> getList() {
        return list;
    }

    /**
     * 获取左边数据
     * @return 左边 List<RowData>
     */
    public List<RowData> getNumData() {
        return numData;
    }

    /**
     * 绑定数据源
     * @param dataSource TableDataSource
     */
    public void setIAdapter(TableDataSource dataSource) {

        if (dataSource==null){
            return;
        }

        this.dataSource = dataSource;
        getData();

        // Horizontal, so each adapter item is a column and the TextViews inside it form the rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(linearLayoutManager);

        adapter = new TableAdapter();
        setAdapter(adapter);

        refreshAdapter();

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This listener stays registered across layout passes until laidOut is set. It
                // then runs once and removes itself, whether or not it widened anything.
                if(laidOut) {
                    Point screen = getScreen();
                    if(contentWidth < screen.x) {
                        int extraWidth = screen.x - contentWidth;
                        int childCount = getChildCount();
                        for(int i = 1; i < childCount; i++) {
                            View child = getChildAt(i);
                            ViewGroup.LayoutParams lp = child.getLayoutParams();
                            // Example: a screen of 1080, content of 880 and 5 attached children
                            // give 200 extra. That is split over children 1 to 4 as 50 each,
                            // rounded by adding 0.5, and child 0 keeps its width.
                            lp.width = (int) (child.getWidth() + (float) extraWidth / (childCount - 1) + 0.5f);
                            child.setLayoutParams(lp);
                        }
                    }
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**数据获取的接口*/
    public interface TableDataSource<T> {

        //右边数据
        List<T> loadListData();
        //左边数据
        List<T> loadNumData();

    }

    class CellViewHolder extends RecyclerView.ViewHolder {

        CellView cellView;
        public CellViewHolder(View itemView) {
            super(itemView);
            cellView = (CellView) itemView;
        }
    }

    /**
     * 表格填充的适配器
     */
    class TableAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return rows != null ? rows.size() : 0;
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final CellViewHolder cellHolder = (CellViewHolder) holder;
            // The position doubles as the alignment argument, so only column 0 gets fully centered
            // text.
            cellHolder.cellView.bind(rows.get(position).cells, position);
            if(!laidOut) {
                cellHolder.cellView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Each column's one-shot listener adds its width once, and reaching the
                        // last position marks the table as measured.
                        contentWidth += cellHolder.cellView.getWidth();
                        if(position == rows.size() - 1)
                            laidOut = true;
                        cellHolder.cellView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CellView cellView = new CellView(getContext());
            cellView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new CellViewHolder(cellView);
        }
    }
}
