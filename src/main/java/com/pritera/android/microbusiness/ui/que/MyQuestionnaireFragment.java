/*
 * Shows the current user's questionnaires in a pull-to-refresh list whose pages come from
 * listQuestionForm, with two header buttons that open the create screens. Tapping a row opens a
 * QuestionnairePopup. Its actions toggle the questionnaire's status on the server, delete it, or
 * open the edit, statistics and share screens with the questionnaire as the "EXTRA_KEY_OBJECT"
 * extra. RefreshListBuilder calls back into getItemType, createBinding, bindItem and onLoadMore,
 * and this fragment returns fetched pages through setData or stops the spinner through
 * stopRefreshing. Every network subscription is added to mCompositeDisposable.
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
import com.pritera.android.microbusiness.binding.RecyclerPairBinding;
import com.pritera.android.microbusiness.data.model.que.Questionnaire;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.view.popupwindow.QuestionnairePopup;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

public class MyQuestionnaireFragment extends BaseFragment implements ListContract.ItemBinder<Questionnaire>, ListContract.LoadMoreListener {

    /**
     * Binding of the fragment layout; setupViews reads its refreshLayout, recyclerView, leftLayout
     * and rightLayout.
     */
    private RecyclerPairBinding binding;

    private RefreshListBuilder<Questionnaire> listHelper;

    /**
     * Kept from onCreateView so createBinding can inflate item layouts, which means createBinding
     * depends on onCreateView having run first.
     */
    private LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflated without a parent and not attached; the fragment framework attaches the returned
        // root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_questionnaire, null, false);
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {
        // This fragment is passed as both the item binder and the load-more listener, so row
        // building and page fetching both route back here.
        listHelper = RefreshListBuilder.create(this, this).setupVertical(binding.refreshLayout, binding.recyclerView).build();
        binding.leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CreateQuestionnaireActivity.class);
            }
        });
        binding.rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CreateTemplateQueActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list after returning from the create, edit or
        // share screens this fragment starts.
        listHelper.refresh();
    }

    /**
     * Target status of the latest changeStatus call; the success callback reads this field rather
     * than a local copy when the response arrives.
     */
    private int pendingStatus;

    private void changeStatus(final QuestionnaireBinding2 binding, final Questionnaire questionnaire) {

        // Status 2 becomes 3 and 3 becomes 2; any other value is sent back unchanged, e.g. status
        // 5 is posted as 5.
        pendingStatus = questionnaire.status;
        if (pendingStatus == 2) {
            pendingStatus = 3;
        } else if (pendingStatus == 3) {
            pendingStatus = 2;
        }
        mCompositeDisposable.add(RxUtils.subscribeSubscriber(ApiServices.getCrmService().recycleQuestionForm(questionnaire.id, pendingStatus), new SuccessCallback<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                // The local model and the row's label change only once the server answers, so a
                // failed request leaves the old status shown.
                questionnaire.status = pendingStatus;
                binding.recyclingText.setText(Questionnaire.getStatus(pendingStatus));
                Toast.makeText(getActivity(), response.errorMsg, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(Throwable t) {
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response<Object> response) {
                // Shows the server's message in this callback too, as onNext does.
                Toast.makeText(getActivity(), response.errorMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void deleteQuestionnaire(final Questionnaire questionnaire) {
        // Failures show a fixed network-error toast instead of the exception text, unlike
        // changeStatus.
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getCrmService().delQuestionForm(questionnaire.id), new ErrorCallback<Response<Object>>() {
            @Override
            public void onError(Throwable t) {
                Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Response<Object> response) {
                Toast.makeText(getActivity(), response.errorMsg, Toast.LENGTH_SHORT).show();
                // The row is removed from the adapter's list only after the server responds, so no
                // reload is needed.
                listHelper.removeItem(questionnaire);
            }
        }));
    }

    @Override
    public int getItemType(int position) {
        // A single view type, so every row uses the item_questionnaire layout.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup viewGroup, int viewType) {
        return DataBindingUtil.inflate(inflater, R.layout.item_questionnaire, null, false);
    }

    @Override
    public void bindItem(final Questionnaire questionnaire, ViewDataBinding viewDataBinding, int position) {
        // The cast holds because createBinding always inflates item_questionnaire, whose generated
        // binding is QuestionnaireBinding2.
        final QuestionnaireBinding2 itemBinging = (QuestionnaireBinding2) viewDataBinding;
        itemBinging.setQuestionnaire(questionnaire);
        itemBinging.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionnairePopup questionnairePopup = new QuestionnairePopup(getActivity(), questionnaire)
                        .setActionListener(new QuestionnairePopup.QuestionnaireActionListener() {
                            @Override
                            public void onRecycling() {
                                changeStatus(itemBinging, questionnaire);
                            }

                            @Override
                            public void onEdit() {
                                Intent intent = new Intent(getActivity(), EditQuestionnaireActivity.class);
                                intent.putExtra("EXTRA_KEY_OBJECT", questionnaire);
                                startActivity(intent);
                            }

                            @Override
                            public void onStatistics() {
                                Intent intent = new Intent(getActivity(), QuestionnaireResultActivity.class);
                                intent.putExtra("EXTRA_KEY_OBJECT", questionnaire);
                                startActivity(intent);
                            }

                            @Override
                            public void onShare() {
                                Intent intent = new Intent(getActivity(), ShareQuestionnaireActivity.class);
                                intent.putExtra("EXTRA_KEY_OBJECT", questionnaire);
                                startActivity(intent);
                            }

                            @Override
                            public void onDelete() {
                                deleteQuestionnaire(questionnaire);
                            }
                        });
                // The share action is offered only when the status is 3.
                questionnairePopup.setShareVisible(questionnaire.status == 3 ? true : false);
                questionnairePopup.showAtBottom(v);
            }
        });
        // Hides the divider under the last row: with 4 items, the one at index 3 matches size - 1
        // and gets GONE, while indexes 0 to 2 show it. Rows are recycled, so both branches must
        // set visibility.
        if (listHelper.getList().size() - 1 == listHelper.getList().indexOf(questionnaire)) {
            itemBinging.dividerView.setVisibility(View.GONE);
        } else {
            itemBinging.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        // Requests the page number and size tracked by listHelper; a non-null result is handed
        // back through setData, while a null result or an error only stops the refresh indicator.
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
                Toast.makeText(getActivity(), response.errorMsg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

}
