/*
 * Shows a CRM statistics screen: a header with summary figures and a paged list of items, both
 * keyed by one period string. On creation it builds the current period as "yyyyMM" and fetches the
 * summary through loadStatisticsInfo. The list is started with refreshHelper.refresh(), and
 * onLoadMore fetches each page through loadStatisticsList. Tapping the header while its month
 * toggle is checked slides the list up and opens a month popup. Choosing an entry rebuilds
 * yearMonth and reloads both the summary and the list from page 0; dismissing the popup slides the
 * list back and unchecks the toggle. The fields year, month and yearMonth are shared state,
 * written by buildYearMonth and onDateSelected.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.CrmStatisticsBindingBase;
import com.pritera.android.microbusiness.binding.ImageBinding;
import com.pritera.android.microbusiness.binding.ItemStatisticsBinding;
import com.pritera.android.microbusiness.binding.StatisticsBinding;
import com.pritera.android.microbusiness.data.model.crm.StatisticsInfo;
import com.pritera.android.microbusiness.data.model.crm.StatisticsItem;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.view.popupwindow.DateConditionPopup;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StatisticsFragment
        extends BaseFragment
        implements PopupWindow.OnDismissListener,
        DateConditionPopup.DateSelectListener,
        ListContract.ItemBinder<StatisticsItem>, ListContract.LoadMoreListener {

    /**
     * Owns paging (nextPage, getPageSize, setPageIndex) and the list's loaded and failed state; it
     * is built in onCreateView, so no load may run before that.
     */
    private RefreshListBuilder refreshHelper;
    private LayoutInflater inflater;
    private StatisticsBinding binding;
    private CrmStatisticsBindingBase headerBinding;
    private ImageBinding emptyBinding;
    private DateConditionPopup monthPopup;

    /**
     * Current calendar month, 1 to 12, set only by buildYearMonth; it bounds the popup's entries
     * and labels the placeholder shown when a summary load fails. onDateSelected's parameter
     * shadows it and never changes it.
     */
    private int month;
    /**
     * Query key, either "yyyyMM" or just the year; onLoadMore reads it, so later pages follow the
     * last selected period.
     */
    private String yearMonth;
    private String year;
    /**
     * Entries offered by the popup: 0 first, then 1 up to month, filled in setupMonthPopup.
     */
    private List<Integer> monthList = new ArrayList<>();

    /**
     * Header view whose click opened the popup; while set, another click on the same view is
     * ignored, and onDismiss clears it.
     */
    private View selectedView;

    /**
     * Fetches the summary for the given key and binds one StatisticsInfo to both the header and
     * the main layout; the subscription goes into mCompositeDisposable.
     */
    private void loadStatisticsInfo(String yearMonth) {
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getCrmService()
                .getStatisticsInfo(yearMonth), new ErrorCallback<Response<StatisticsInfo>>() {
            @Override
            public void onNext(Response<StatisticsInfo> infoResponse) {
                // A response without a result leaves both bindings showing what they had.
                if (infoResponse.result == null) {
                    return;
                }

                // The label stays empty when the returned key is neither 6 nor 4 characters long.
                String month = "";

                String yearMonth = infoResponse.result.yearMonth;
                // "yyyyMM" is shown as the month without a leading zero, "yyyy" as the year
                if (yearMonth.length() == 6) {
                    // Example: "yyyy03" has '0' at index 4, so only the last character "3" plus
                    // the suffix is kept; "yyyy11" keeps "11".
                    if (("0").equals(yearMonth.substring(4, 5))) {
                        month = yearMonth.substring(yearMonth.length() - 1) + "\u6708";
                    } else {
                        month = yearMonth.substring(yearMonth.length() - 2) + "\u6708";
                    }
                } else if (yearMonth.length() == 4) {
                    month = yearMonth + "\u5e74";
                }

                // Storing the label on the result lets both bindings show the same text.
                infoResponse.result.month = month;
                headerBinding.setStatisticsInfo(infoResponse.result);
                binding.setStatisticsInfo(infoResponse.result);
            }

            @Override
            public void onError(Throwable e) {
                // On failure a placeholder is bound, built from the field month (set by
                // buildYearMonth) and the fragment's yearMonth, so the header still shows a
                // period. The list helper is then told the load failed.
                StatisticsInfo statisticsInfo = new StatisticsInfo();
                statisticsInfo.month = (month + "\u6708");
                statisticsInfo.yearMonth = StatisticsFragment.this.yearMonth;
                headerBinding.setStatisticsInfo(statisticsInfo);
                binding.setStatisticsInfo(statisticsInfo);
                refreshHelper.onLoadFailed();
            }
        }));
    }

    /**
     * Requests the helper's next page at its page size for the given key, then hands that page's
     * data list to the helper.
     */
    private void loadStatisticsList(String yearMonth) {
        mCompositeDisposable.add(RxUtils.subscribeCallback(ApiServices.getCrmService()
                .getStatisticsList(
                        refreshHelper.nextPage(),
                        refreshHelper.getPageSize(),
                        yearMonth), new ErrorCallback<Response<Page<StatisticsItem>>>() {
            @Override
            public void onNext(Response<Page<StatisticsItem>> response) {
                refreshHelper.setData(response.result.data);
            }

            @Override
            public void onError(Throwable throwable) {
                // Lets the helper leave its loading state after a failed page.
                refreshHelper.onLoadFailed();
            }
        }));
    }

    /**
     * Order matters here: buildYearMonth must run before setupMonthPopup, because the popup's
     * entries go up to month. headerBinding must exist before it is passed to the list builder and
     * before loadStatisticsInfo binds into it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_statistics, container, false);
        // The main layout and the header (below) each get their own StatisticsClickHandler, and
        // each handler loads its own arrow drawables.
        binding.setHandler(new StatisticsClickHandler());

        // Kept for createBinding, which inflates list rows after this method returns.
        this.inflater = inflater;

        binding.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(NewsActivity.class);
            }
        });
        emptyBinding = DataBindingUtil.inflate(inflater, R.layout.view_empty_customer,
                null, false);
        emptyBinding.imageView.setImageResource(R.drawable.empty_statistics);
        headerBinding = DataBindingUtil.inflate(this.inflater, R.layout.item_statistics_header, container, false);
        // Besides returning the key, buildYearMonth sets the year and month fields that
        // setupMonthPopup and onDateSelected depend on.
        yearMonth = buildYearMonth();
        headerBinding.setListener(new StatisticsClickHandler());

        // The fragment is both the item binder and the load-more listener, and the header layout
        // becomes the list's header view.
        refreshHelper = RefreshListBuilder.create(this, this)
                .setupVertical(binding.swipeRefreshLayout, binding.recyclerView)
                .setHeaderView(headerBinding.getRoot())
                .build();

        resetState();

        setupMonthPopup();

        loadStatisticsInfo(yearMonth);

        refreshHelper.refresh();

        return binding.getRoot();
    }

    private void resetState() {
    }

    /**
     * Every row uses the single type 0, so createBinding ignores itemType.
     */
    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int itemType) {
        // Relies on the inflater stored in onCreateView.
        return DataBindingUtil.inflate(inflater,
                R.layout.item_statistics, parent, false);
    }

    @Override
    public void bindItem(StatisticsItem item, ViewDataBinding binding, int position) {
        final ItemStatisticsBinding itemStatisticsBinding =
                (ItemStatisticsBinding) binding;
        // A null item leaves the row showing whatever it was last bound to.
        if (item == null) {
            return;
        }
        itemStatisticsBinding.setItem(item);
    }

    /**
     * Calendar.MONTH is zero-based: in March it returns 2, month becomes 3, and a zero is
     * inserted, giving the year followed by "03". In November the year is followed by "11".
     */
    public String buildYearMonth() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR) + "";
        month = calendar.get(Calendar.MONTH) + 1;
        yearMonth = month < 10 ? year + "0" + month : year + month;
        return yearMonth;
    }

    /**
     * Example: in April monthList becomes [0, 1, 2, 3, 4]. A second call would append the entries
     * again.
     */
    public void setupMonthPopup() {
        monthPopup = new DateConditionPopup(getContext());
        monthPopup.setOnDateSelectListener(this);
        monthPopup.setOnDismissListener(this);
        monthList.add(0);
        for (int i = 1; i <= month; i++) {
            monthList.add(i);
        }
    }

    /**
     * Data-binding handler for the header and the main layout: onHeaderClick drives the month
     * popup, and the open methods start detail screens.
     */
    public class StatisticsClickHandler {

        /**
         * Resolved when the handler is constructed, so the fragment must be attached to have
         * resources; both handlers are built in onCreateView.
         */
        Drawable upwardIcon = getResources().getDrawable(R.drawable.upward);
        Drawable downIcon = getResources().getDrawable(R.drawable.down);

        public void onHeaderClick(final View view) {
            // A checked toggle opens the popup; an unchecked one only switches the arrow back to
            // pointing down.
            if (headerBinding.monthToggle.isChecked()) {
                if (selectedView == view) {
                    return;
                }
                selectedView = view;
                // The list goes to its first position, then is translated up by the header
                // layout's height over 200 ms.
                binding.recyclerView.scrollToPosition(0);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                        binding.recyclerView, "translationY",
                        0, -headerBinding.headerLayout.getHeight());
                objectAnimator.setDuration(200).start();
                // The popup and the up arrow appear only once the slide animation ends.
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        monthPopup.show(view, monthList);
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set to its intrinsic minimum size first; with zero bounds nothing would
                        // show.
                        upwardIcon.setBounds(0, 0, upwardIcon.getMinimumWidth(), upwardIcon.getMinimumHeight());
                        headerBinding.monthToggle.setCompoundDrawables(null, null, upwardIcon, null);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
            } else {
                downIcon.setBounds(0, 0, downIcon.getMinimumWidth(), downIcon.getMinimumHeight());
                headerBinding.monthToggle.setCompoundDrawables(null, null, downIcon, null);
            }
        }

        public void openSellProfile(View view) {
            startActivity(SellProfileActivity.class);
        }

        public void openProductsAnalysis(View view) {
            startActivity(ProductsAnalysisActivity.class);
        }

        public void openCustomerAnalysis(View view) {
            startActivity(CustomerAnalysisActivity.class);
        }

        public void openCustomerProfile(View view) {
            startActivity(CustomerProfileActivity.class);
        }
    }

    /**
     * Examples: month 3 gives the year plus "03", 0 gives the year alone, and 11 gives the year
     * plus "11". A negative value matches no assignment, so yearMonth keeps its old value. The
     * page index is reset first, so the list reload starts from page 0.
     */
    @Override
    public void onDateSelected(View view, Integer month) {
        refreshHelper.setPageIndex(0);
        // 0 selects the whole year
        if (month <= 9 && month > 0) {
            yearMonth = year + "0" + month;
        } else if (month.intValue() <= 9) {
            if (month == 0) {
                yearMonth = year;
            }
        } else {
            yearMonth = year + month;
        }
        // Both reloads use the new key, and later onLoadMore calls keep using it through the
        // field.
        loadStatisticsInfo(yearMonth);
        loadStatisticsList(yearMonth);
    }

    /**
     * Clearing selectedView lets the next header click open the popup again. The slide reverses
     * the one in onHeaderClick, from minus the header height back to 0.
     */
    @Override
    public void onDismiss() {
        selectedView = null;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                binding.recyclerView, "translationY",
                -headerBinding.headerLayout.getHeight(), 0);
        objectAnimator.setDuration(200).start();
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Unchecking here keeps the toggle in step with the closed popup, so the next
                // checked click reopens it; a fresh down arrow is loaded for the icon.
                headerBinding.monthToggle.setChecked(false);
                Drawable downIcon = getResources().getDrawable(R.drawable.down);
                downIcon.setBounds(0, 0, downIcon.getMinimumWidth(), downIcon.getMinimumHeight());
                headerBinding.monthToggle.setCompoundDrawables(null, null, downIcon, null);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // Fetches the helper's next page for the currently selected period.
        loadStatisticsList(yearMonth);
    }
}
