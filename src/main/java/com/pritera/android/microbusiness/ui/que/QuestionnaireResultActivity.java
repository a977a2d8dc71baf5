/*
 * Shows the answers to one questionnaire as a table with a serial-number row, paged from
 * GetAnswerForPage. loadPage fetches a page, and showResult stores its first entry and hands this
 * activity to the table as its TableDataSource. loadNumData then builds one row per question
 * column, and loadListData builds the serial-number row. Scrolling to the bottom loads the next
 * page, and pull-to-refresh resets the counters and starts over. currentPage, loading, serialCount
 * and dataIndex are shared between these callbacks and decide whether the table is rebuilt or
 * extended in place.
 */
package com.pritera.android.microbusiness.ui.que;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.StatBaseBinding;
import com.pritera.android.microbusiness.data.model.que.Questionnaire;
import com.pritera.android.microbusiness.data.model.que.QuestionnaireResult;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.view.tableRecyclerLayout.ObservableScrollView;
import com.pritera.android.microbusiness.view.tableRecyclerLayout.RowData;
import com.pritera.android.microbusiness.view.tableRecyclerLayout.TableRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireResultActivity extends StatusBarActivity implements TableRecyclerView.TableDataSource<RowData> {

    private StatBaseBinding binding;

    private int firstPage = 1;
    /**
     * Also the threshold for the last page: a page with fewer than 30 rows ends paging.
     */
    private int pageSize = 30;
    private int currentPage = firstPage;
    /**
     * Guards onScrollBottom so repeated bottom events start at most one load; it is cleared when a
     * response or error arrives, or by resetHandler.
     */
    private boolean loading = false;
    /**
     * Next position to write in the serial-number row; after a first page of n rows it is n + 1,
     * because position 0 holds the header.
     */
    private int serialCount = 0;

    private Questionnaire questionnaire;
    private QuestionnaireResult result;

    /**
     * Next cell position to write in each column row; after a first page of n rows it is n + 1,
     * because cell 0 holds the column title.
     */
    private int dataIndex = 0;
    /**
     * Releases the loading guard when the delayed message posted for the no-more-data case
     * arrives.
     */
    Handler resetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loading = false;
        }
    };

    private void loadPage(int page) {
        Intent intent = getIntent();
        // The questionnaire is re-read from the intent on every call, so the caller must pass it
        // as "EXTRA_KEY_OBJECT".
        questionnaire = (Questionnaire) intent.getSerializableExtra("EXTRA_KEY_OBJECT");
        binding.queNameView.setText("问卷名称:" + questionnaire.quTitle);
        mCompositeDisposable.add(RxUtils.subscribeSubscriber(ApiServices.getCrmService().GetAnswerForPage(page,pageSize,questionnaire.id), new SuccessCallback<Response<Page<QuestionnaireResult>>>() {
            @Override
            public void onNext(Response<Page<QuestionnaireResult>> response) {
                if (response.errorCode == 0) {
                    // Only the first entry of the returned page is used; an empty data list is
                    // skipped.
                    if (response.result.data != null && !response.result.data.isEmpty()) {
                        showResult(response.result.data.get(0));
                    }
                    loading = false;
                } else {
                    Toast.makeText(QuestionnaireResultActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                }
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable throwable) {
                // Steps the page back so the next bottom scroll asks for the same page again; page
                // 1 is never decremented.
                if (currentPage > firstPage) {
                    currentPage--;
                }
                loading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(Response<Page<QuestionnaireResult>> response) {
                binding.swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(QuestionnaireResultActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                loading = false;
            }
        }));
    }

    private void showResult(QuestionnaireResult result) {
        this.result = result;
        binding.todaySubmitView.setText(this.result.todayUseAmount + "");
        binding.totalSubmitView.setText(this.result.useAmount + "");
        // Without columns the table is not fed, and the empty hint is shown instead.
        if (this.result.columns != null && this.result.columns.size() > 0) {
            binding.noDataHint.setVisibility(View.GONE);
            binding.tableLayout.setIAdapter(this);
        } else {
            binding.noDataHint.setVisibility(View.VISIBLE);
        }
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    private void setupListeners() {

        binding.swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.tag_blue,R.color.light_blue,R.color.orange_ed6d00,android.R.color.holo_orange_light);
        // Shows the spinner for the first load, which onCreate starts right after this method.
        binding.swipeRefreshLayout.setRefreshing(true);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page and both counters makes loadNumData and loadListData take
                // their first-page branch and rebuild the table.
                currentPage = firstPage;
                serialCount = 0;
                dataIndex = 0;
                loadPage(firstPage);
            }
        });

        binding.scrollView.setScanScrollChangedListener(new ObservableScrollView.ScrollChangedListener() {
            @Override
            public void onScrollBottom() {
                if (!loading && result != null) {// 尚未加载数据
                    // Uses the size of the last page received: e.g. 12 rows is below 30, so paging
                    // stops and bottom scrolls are ignored for 4 seconds.
                    if (result.data.size() < pageSize) {

                        loading = true;
                        Toast.makeText(QuestionnaireResultActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        // Message.obtain().what is 0, so this posts an empty message with what 0
                        // after 4000 ms.
                        resetHandler.sendEmptyMessageDelayed(Message.obtain().what, 4000);
                    } else
                    {
                        loading = true;
                        currentPage++;
                        loadPage(currentPage);
                    }

                }
            }

            @Override
            public void onScrollTop() {

            }
        });
    }

    @Override
    public List<RowData> loadNumData() {
        List<RowData> dataList;
        //得到返回结果
        List dataItem = result.data;
        List<QuestionnaireResult.QueColumns> numbers = result.columns;

        // Rows are serialized with Gson and re-read with fastjson so each value can be looked up
        // by the column id as a string key; line breaks are stripped from every value.
        String jsonDataItem = new Gson().toJson(dataItem);
        if (currentPage > 1)
        {
            dataList = binding.tableLayout.getList();

            int rowSize = numbers.size();
            // All columns start writing at the same position, because dataIndex advances only
            // while column 0 is filled.
            int serialIndex = dataIndex;
            for (int i = 0; i < rowSize; i ++)
            {
                QuestionnaireResult.QueColumns columns = numbers.get(i);
                RowData rowData = dataList.get(i);

                List<String> cellTmp = rowData.cells;
                int childRowSize = dataItem.size();

                int removeIndex = serialIndex;

                int cellTmpSize = cellTmp.size();
                for (int j = 0; j < childRowSize; j ++)
                {
                    // A cell already at this position is replaced, otherwise the value is
                    // appended; e.g. with dataIndex 6, a second page of 5 rows fills cells 6 to 10
                    // and leaves dataIndex at 11.
                    if (removeIndex < cellTmpSize)
                    {
                        cellTmp.remove(removeIndex);
                    }
                    cellTmp.add(removeIndex , JSONArray.parseArray(jsonDataItem).getJSONObject(j).getString(columns.id + "").replaceAll("\r|\n", ""));
                    removeIndex ++;
                    if (i == 0)
                    {
                        dataIndex ++;
                    }
                }

            }
        } else {
            dataList = new ArrayList<>();

            int rowSize = numbers.size();
            for (int i = 0; i < rowSize; i ++)
            {
                QuestionnaireResult.QueColumns columns = numbers.get(i);
                RowData rowData = new RowData();
                //获得名字添加
                rowData.index = i + 1;
                rowData.cells = new ArrayList<>();
                rowData.cells.add(columns.quTitle.replaceAll("\r|\n", ""));
                if (i == 0)
                {
                    dataIndex ++;
                }
                //再添加所需要添加的数量
                int childRowSize = dataItem.size();
                for (int j = 0; j < childRowSize; j ++)
                {
                    String value = JSONArray.parseArray(jsonDataItem).getJSONObject(j).getString(columns.id + "").replaceAll("\r|\n","");
                    rowData.cells.add(value);
                    if (i == 0)
                    {
                        dataIndex ++;
                    }
                }
                dataList.add(rowData);
            }
        }

        return dataList;
    }

    @Override
    public List<RowData> loadListData() {
        List dataItem = result.data;
        List<QuestionnaireResult.QueColumns> numbers = result.columns;

        List<RowData> listData;
        if (currentPage > 1)
        {

            // Later pages extend the first row returned by the table's getNumData.
            List<String> cellTmp = binding.tableLayout.getNumData().get(0).cells;
            int rowSize = dataItem.size();

            int currSize = cellTmp.size();
            // 当前序号
            for (int i = 0; i < rowSize; i ++)
            {
                int currSerialCount = serialCount;

                //要先删除对应index中的值，才能添加新的序号值
                if (currSerialCount < currSize)
                    cellTmp.remove(currSerialCount);
                // The label equals its position, matching the first page: after 5 rows serialCount
                // is 6, so a second page of 5 rows writes "6" to "10" at positions 6 to 10.
                cellTmp.add(currSerialCount , "" + (currSerialCount));


                serialCount ++;
            }

            listData = binding.tableLayout.getNumData();
        } else {
            listData = new ArrayList<>();
            RowData nameData = new RowData();
            nameData.index = 0;
            nameData.cells = new ArrayList<>();
            // The header cell is added only when there are columns, and serialCount then counts
            // past it.
            if (numbers.size() > 0)
            {
                nameData.cells.add("序号");
                serialCount ++;
            }
            int rowSize = dataItem.size();
            for (int i = 0; i < rowSize; i ++)
            {
                nameData.cells.add((i + 1) + "");

                serialCount ++;//序号后移
            }
            listData.add(nameData);
        }
        return listData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_que_result);
        // Listeners, including the initial spinner, are set before the first page is requested.
        setupListeners();
        loadPage(firstPage);
    }
}
