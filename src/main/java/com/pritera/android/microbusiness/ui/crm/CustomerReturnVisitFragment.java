/*
 * Shows a customer's return-visit records as a paged list of groups, and each group holds its own
 * nested list of visits. The customer comes from the host CustomerDetailsActivity; onLoadMore
 * requests pages for its id and fills a header with the next scheduled visit time. For each group
 * row, bindItem builds a separate non-paging list. That list's binder, from
 * createReturnVisitAdapter, shows each visit's images and wires the open, image-viewer and delete
 * actions. A delete asks for confirmation in a dialog, calls the CRM service, then drops the visit
 * from its group, and drops the group once it is empty.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractReturnVisitBinding;
import com.pritera.android.microbusiness.binding.ImageBinding;
import com.pritera.android.microbusiness.binding.RecyclerBinding;
import com.pritera.android.microbusiness.binding.ReturnVisitItemBaseBinding;
import com.pritera.android.microbusiness.data.model.crm.Customer;
import com.pritera.android.microbusiness.data.model.crm.ImageUrls;
import com.pritera.android.microbusiness.data.model.crm.ReturnVisit;
import com.pritera.android.microbusiness.data.model.crm.ReturnVisitResult;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.photoview.ImageViewPagerActivity;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.ImageUtils;
import com.pritera.android.microbusiness.view.decoration.TopDividerDecoration;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import java.util.ArrayList;
import java.util.List;

public class CustomerReturnVisitFragment extends BaseFragment implements ListContract.ItemBinder<ReturnVisitResult>, ListContract.LoadMoreListener {
    private ImageBinding emptyBinding;
    private RecyclerBinding binding;
    private RefreshListBuilder<ReturnVisitResult> listController;
    private LayoutInflater inflater;

    private Customer customer;

    /**
     * The nested visit lists are filled in one call with setList and never page, so their
     * load-more does nothing.
     */
    private ListContract.LoadMoreListener createNoopListener() {
        return new ListContract.LoadMoreListener() {
            public void onLoadMore() {

            }
        };
    }

    /**
     * Captures visitResult so that a delete from a nested row can find and update its parent
     * group.
     */
    private ListContract.ItemBinder<ReturnVisit> createReturnVisitAdapter(final ReturnVisitResult visitResult) {

        return new ListContract.ItemBinder<ReturnVisit>() {
            public int getItemType(int position) {
                return 0;
            }

            public ViewDataBinding createBinding(ViewGroup parent, int itemType) {
                return DataBindingUtil.inflate(inflater, R.layout.item_list_customer_return_visit, parent, false);
            }

            public void bindItem(ReturnVisit returnVisit, ViewDataBinding binding, int position) {
                ReturnVisitItemBaseBinding itemBinding = (ReturnVisitItemBaseBinding) binding;
                itemBinding.setReturnVisit(returnVisit);
                // secondImage opens ReturnVisitActivity with this visit, and firstImage asks to
                // delete it.
                itemBinding.secondImage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ReturnVisitActivity.class);
                        intent.putExtra("EXTRA_KEY_OBJECT", returnVisit);
                        startActivity(intent);
                    }
                });

                itemBinding.firstImage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        showDeleteDialog(visitResult, returnVisit);
                    }
                });

                // With no image list, the strip is hidden and the image click listeners are left
                // unset for this row.
                if (returnVisit.imageUrls == null) {
                    itemBinding.imageContainer.setVisibility(View.GONE);
                    return;
                }

                // Keeps only the entries with a non-empty URL; for example, the URLs "a", "" and
                // "b" leave "a" and "b".
                List<ImageUrls> imageUrls = new ArrayList<>();
                for (ImageUrls imageUrl : returnVisit.imageUrls) {
                    if (!TextUtils.isEmpty(imageUrl.imageUrl)) {
                        imageUrls.add(imageUrl);
                    }
                }

                if (imageUrls.size() <= 0) {
                    itemBinding.imageContainer.setVisibility(View.GONE);
                    return;
                }

                // Writes the filtered entries back into the model, so the viewer indexes line up
                // with the shown slots.
                returnVisit.imageUrls.clear();
                returnVisit.imageUrls.addAll(imageUrls);

                itemBinding.imageContainer.setVisibility(View.VISIBLE);
                // Only the first three images have slots. With more than three URLs the first three
                // are shown, and the viewer still gets every URL.
                itemBinding.fourthImage.setVisibility(returnVisit.imageUrls.size() >= 2 ? View.VISIBLE : View.INVISIBLE);
                itemBinding.fifthImage.setVisibility(returnVisit.imageUrls.size() >= 3 ? View.VISIBLE : View.INVISIBLE);

                // For example, with two URLs the fourth slot shows and the fifth is INVISIBLE, so
                // it keeps its space; the third slot loads URL 0 and the fourth loads URL 1.
                if (returnVisit.imageUrls.size() >= 1) {
                    ImageUtils.loadCenterCropImage(itemBinding.thirdImage, returnVisit.imageUrls.get(0).imageUrl);
                }

                if (returnVisit.imageUrls.size() >= 2) {
                    ImageUtils.loadCenterCropImage(itemBinding.fourthImage, returnVisit.imageUrls.get(1).imageUrl);
                }

                if (returnVisit.imageUrls.size() >= 3) {
                    ImageUtils.loadCenterCropImage(itemBinding.fifthImage, returnVisit.imageUrls.get(2).imageUrl);
                }

                // Created as an ArrayList, so the cast is valid when the list is passed to the
                // image viewer.
                final List<String> imageUrlStrings = new ArrayList<>();

                if (returnVisit.imageUrls != null && returnVisit.imageUrls.size() > 0) {
                    for (ImageUrls imageUrl : returnVisit.imageUrls) {
                        imageUrlStrings.add(imageUrl.imageUrl);
                    }
                }



                itemBinding.thirdImage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ImageViewPagerActivity.class);
                        intent.putStringArrayListExtra("EXTRA_KEY_URLS", (ArrayList<String>) imageUrlStrings);
                        // Each slot opens the viewer at its own index, 0 to 2, over the full URL
                        // list.
                        intent.putExtra("EXTRA_KEY_INDEX", 0);
                        startActivity(intent);
                    }
                });

                itemBinding.fourthImage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ImageViewPagerActivity.class);
                        intent.putStringArrayListExtra("EXTRA_KEY_URLS", (ArrayList<String>) imageUrlStrings);
                        intent.putExtra("EXTRA_KEY_INDEX", 1);
                        startActivity(intent);
                    }
                });

                itemBinding.fifthImage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ImageViewPagerActivity.class);
                        intent.putStringArrayListExtra("EXTRA_KEY_URLS", (ArrayList<String>) imageUrlStrings);
                        intent.putExtra("EXTRA_KEY_INDEX", 2);
                        startActivity(intent);
                    }
                });
            }
        };
    }

    private void initList() {
        // The host must be a CustomerDetailsActivity; onLoadMore later reads the customer id from
        // this field.
        this.customer = ((CustomerDetailsActivity) getActivity()).getCustomer();

        emptyBinding.imageView.setImageResource(R.drawable.ic_empty_customer_return_visit);
        // Builds the outer list with this fragment as both row binder and page loader; the empty
        // image shows when there are no records.
        listController = RefreshListBuilder.create(this, this)
                .setupVerticalWithEmpty(binding.swipeRefresh, binding.recyclerView, binding.frameLayout, emptyBinding.getRoot())
                .addDecoration(new TopDividerDecoration(Color.parseColor("#f6f6f6"), (int) CommonUtil.dipToPixels(getContext(), 10.0F)))
                .build();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (RecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_customer_return_visit, container, false);
        emptyBinding = DataBindingUtil.inflate(inflater, R.layout.view_empty_customer, null, false);
        // Stored for the row and nested-row inflation that the binders do later.
        this.inflater = inflater;
        initList();
        return this.binding.getRoot();
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int itemType) {
        return DataBindingUtil.inflate(inflater, R.layout.item_customer_return_visit, parent, false);
    }

    @Override
    public void bindItem(final ReturnVisitResult result, ViewDataBinding binding, int position) {
        AbstractReturnVisitBinding itemBinding = (AbstractReturnVisitBinding) binding;
        itemBinding.setReturnVisitResult(result);

        // Each bind builds a fresh nested list on the row's own recycler view and sets the group's
        // feedbacks as its whole content.
        ListBuilder.create(createNoopListener(), createReturnVisitAdapter(result))
                .setVerticalRecycler(itemBinding.recyclerView)
                .build().setList(result.feedbacks);
    }

    public void onLoadMore() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getCrmService()
                .getListForDate(this.customer.customerId, listController.nextPage(), listController.getPageSize()), new ErrorCallback<Response<Page<ReturnVisitResult>>>() {
            @Override
            public void onNext(Response<Page<ReturnVisitResult>> data) {
                listController.setData(data.result.data);

                // The header shows subscribeDt of the first feedback of the first result, when
                // that result has at least one feedback.
                if (listController.getList().size() > 0 && listController.getList().get(0).feedbacks.size() > 0) {
                    binding.subscribeText.setText("预约下次回访：");
                    binding.subscribeDt.setText(listController.getList().get(0).feedbacks.get(0).subscribeDt);
                } else {
                    // In this branch subscribeDt is not touched, so it keeps whatever text it
                    // already had.
                    binding.subscribeText.setText("预约回访时间未添加");
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the refresh spinner stops, and the list keeps its current data.
                listController.stopRefreshing();
            }
        }));
    }

    private void deleteReturnVisit2(final ReturnVisitResult result, final ReturnVisit visit) {
        mCompositeDisposable.add(RxUtils.subscribe(
                ApiServices.getCrmService()
                        .deleteReturnVisit(visit.id),
                new ErrorCallback<Response<Boolean>>() {
                    @Override
                    public void onNext(Response<Boolean> data) {
                        // The response's errorMsg is shown as a toast.
                        Toast.makeText(getContext(), data.errorMsg, Toast.LENGTH_SHORT).show();

                        // indexOf is evaluated when the response arrives, so the group's current
                        // position is used; List.remove drops the visit by equality.
                        listController.getList()
                                .get(listController.indexOf(result)).feedbacks.remove(visit);

                        // Removing the last visit removes the whole group row; otherwise only that
                        // row rebinds, which rebuilds its nested list.
                        if (listController.getList()
                                .get(listController.indexOf(result)).feedbacks.size() <= 0) {
                            listController.removeItem(result);
                        } else {
                            listController.refreshItem(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    private void showDeleteDialog(final ReturnVisitResult result, final ReturnVisit visit) {

        // The dialog is shown first, then its window content is replaced by the custom delete
        // layout and the buttons are looked up in it.
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_customer_delete);

        Button cancel = (Button) window.findViewById(R.id.btn_cancel);
        Button ok = (Button) window.findViewById(R.id.btn_ok);

        TextView details = (TextView) window.findViewById(R.id.tv_details);

        details.setText("确定删除此条回访记录吗?");

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts the delete request and closes the dialog at once, without waiting for the
                // response.
                deleteReturnVisit2(result, visit);
                dialog.dismiss();
            }
        });
    }

    public void onResume() {
        super.onResume();
        // The only refresh call in this class, so the list first loads here and reloads on every
        // resume; listController already exists because onCreateView runs first.
        listController.refresh();
    }
}
