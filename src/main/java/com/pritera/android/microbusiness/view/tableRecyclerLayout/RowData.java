package com.pritera.android.microbusiness.view.tableRecyclerLayout;

import java.util.List;

/**
 * 表格数据
 */
public class RowData{

    /**row的index*/
    public int index;
    /**单元格（row内的文字）*/
    public List<String> cells;
}
