/*
 * Lists questionnaires from listQuestionForm with each row's status label shown. Tapping a row
 * opens QuestionnaireResultActivity with the questionnaire as the "EXTRA_KEY_OBJECT" extra.
 * RefreshListBuilder calls back into getItemType, createBinding, bindItem and onLoadMore, and this
 * fragment fetches each page and returns it through setData or stops the spinner through
 * stopRefreshing. The list reloads on every resume.
 */
package com.pritera.android.microbusiness.ui.que;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.QuestionnaireBinding2;
import com.pritera.android.microbusiness.binding.RecyclerRefreshBinding4;
import com.pritera.android.microbusiness.data.model.que.Questionnaire;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

public class QuestionnaireStatisticsFragment extends BaseFragment implements ListContract.ItemBinder<Questionnaire>, ListContract.LoadMoreListener {

    private RecyclerRefreshBinding4 binding;

    private RefreshListBuilder<Questionnaire> listHelper;

    /**
     * Saved in onCreateView for createBinding, which therefore depends on onCreateView having run.
     */
    private LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflated without a parent; the fragment framework attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_data, null, false);
        setupList();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        listHelper.refresh();
    }

    private void setupList() {

        // This fragment is passed twice, so it serves as both the binder and the load-more
        // listener.
        listHelper = RefreshListBuilder.create(this, this).setupVertical(binding.refreshLayout, binding.recyclerView).build();
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup viewGroup, int viewType) {
        // Every row uses item_questionnaire, so the cast to QuestionnaireBinding2 in bindItem
        // holds.
        return DataBindingUtil.inflate(inflater, R.layout.item_questionnaire, null, false);
    }

    @Override
    public void bindItem(final Questionnaire questionnaire, ViewDataBinding viewDataBinding, int position) {
        final QuestionnaireBinding2 binding = (QuestionnaireBinding2) viewDataBinding;
        binding.setQuestionnaire(questionnaire);
        // The status label is made visible on every row here and filled from
        // Questionnaire.getStatus.
        binding.recyclingText.setVisibility(View.VISIBLE);
        binding.recyclingText.setText(Questionnaire.getStatus(questionnaire.status));
        // Hides the divider only under the last row; with 3 items, index 2 equals size - 1. Both
        // branches set visibility because rows are recycled.
        if (listHelper.getList().size() - 1 == listHelper.getList().indexOf(questionnaire)) {
            binding.dividerView.setVisibility(View.GONE);
        } else {
            binding.dividerView.setVisibility(View.VISIBLE);
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击会直接进入问卷统计
                Intent intent = new Intent(getActivity(), QuestionnaireResultActivity.class);
                intent.putExtra("EXTRA_KEY_OBJECT", questionnaire);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page at listHelper's page size; a non-null result goes to setData,
        // while a null result or a failure only stops the refresh indicator.
        mCompositeDisposable.add(RxUtils.subscribeSubscriber(ApiServices.getCrmService().listQuestionForm(listHelper.nextPage(), listHelper.getPageSize()), new SuccessCallback<Response<Page<Questionnaire>>>() {
            @Override
            public void onNext(Response<Page<Questionnaire>> response) {
                if (response.result != null) {
                    listHelper.setData(response.result.data);
                } else {
                    listHelper.stopRefreshing();
                }
            }

            @Override
            public void onError(Throwable t) {
                listHelper.stopRefreshing();
            }

            @Override
            public void onSuccess(Response<Page<Questionnaire>> response) {
                // Shows the server's message as a toast.
                Toast.makeText(getActivity(), response.errorMsg, Toast.LENGTH_SHORT).show();
            }
        }));

    }
}
