/*
 * Shows a paged list of picture courses, either for one category or, when no category was passed,
 * as search results for a keyword that arrives over RxBus. RefreshListBuilder drives paging by
 * calling onLoadMore and lays out rows through getItemType, createBinding and bindItem. In
 * category mode the first page loads as soon as the view is built. In search mode nothing loads
 * until a StringEvent sets the keyword and triggers a refresh. A second bus subscription bumps a
 * row's comment count when a matching CourseDetail is posted, and opening a course writes its
 * returned view count back into the row.
 */
package com.pritera.android.microbusiness.ui.message;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.CourseDetailBinding2;
import com.pritera.android.microbusiness.binding.FrameRecyclerBindingBase;
import com.pritera.android.microbusiness.binding.TitleImageBinding;
import com.pritera.android.microbusiness.data.model.message.CMSBase;
import com.pritera.android.microbusiness.data.model.message.CourseCategory;
import com.pritera.android.microbusiness.data.model.message.CourseDetail;
import com.pritera.android.microbusiness.data.model.message.CourseList;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.PictureCourseTotalCount;
import com.pritera.android.microbusiness.rx.event.StringEvent;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.util.MessageNavigator;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.List;

public class CourseListFragment extends BaseFragment implements
        ListContract.ItemBinder<CourseDetail>, ListContract.LoadMoreListener {

    /**
     * The category travels as a serializable argument so onAttach can read it back; passing null
     * selects search mode.
     */
    public static CourseListFragment newInstance(CourseCategory category) {
        CourseListFragment f = new CourseListFragment();
        f.getArguments().putSerializable("EXTRA_KEY_OBJECT", category);
        return f;
    }

    private LayoutInflater inflater;

    private FrameRecyclerBindingBase binding;

    private CourseCategory category;

    private RefreshListBuilder refreshHelper;

    /**
     * Search text sent with each search request. It starts empty and is replaced by every
     * StringEvent.
     */
    public String keyword = "";

    private TitleImageBinding emptyBinding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        category = (CourseCategory) getArguments().getSerializable("EXTRA_KEY_OBJECT");
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int itemType) {
        return DataBindingUtil.inflate(inflater, R.layout.item_picture_course, parent, false);
    }


    @Override
    public void bindItem(final CourseDetail item, ViewDataBinding binding, int position) {
        final CourseDetailBinding2 courseBinding = (CourseDetailBinding2) binding;
        courseBinding.setCourseDetail(item);
        courseBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadViewCount(courseBinding, item);
            }
        });
    }

    /**
     * Opens the course through MessageNavigator and, once the detail is loaded, copies the
     * server's view count into the item and rebinds it. The rebind updates the row without a full
     * list refresh.
     */
    private void loadViewCount(final CourseDetailBinding2 binding, final CourseDetail item) {
        MessageNavigator.openCourse((BaseLoadingActivity) getContext(),
                item.id + "", new MessageNavigator.DetailCallback() {
                    @Override
                    public void onDetailLoaded(CMSBase result) {
                        item.viewCount = result.viewCount;
                        binding.setCourseDetail(item);
                        // Broadcasts a plain string on the bus after each loaded detail, for any
                        // subscriber that listens for it.
                        RxBus.getInstance().post("music_list_type");
                    }
                }, null);
    }

    /**
     * Called by the refresh helper for the first page, for each later page and after refresh().
     * The category decides which endpoint to use. Both use the helper's next page index and page
     * size, so paging state stays inside the helper.
     */
    @Override
    public void onLoadMore() {
        Flowable observable = null;
        if (category == null) {
            observable = ApiServices.getChannelService().searchCourse(
                    refreshHelper.nextPage(), refreshHelper.getPageSize(), keyword, 0);
        } else {
            observable = ApiServices.getChannelService().listCourseByCategoryId(
                    refreshHelper.nextPage(), refreshHelper.getPageSize(), category.categoryId);
        }
        mCompositeDisposable.add(RxUtils.subscribeCallback(observable,
                new ErrorCallback<Response<CourseList>>() {
                    @Override
                    public void onNext(Response<CourseList> response) {
                        refreshHelper.setData(response.result.data);
                        // Publishes the server's total count so other screens can show it.
                        RxBus.getInstance().post(new PictureCourseTotalCount(response.result.totalCount));
                    }

                    @Override
                    public void onError(Throwable error) {
                        // On failure only the spinner is stopped, and the list keeps whatever it
                        // already had.
                        refreshHelper.stopRefreshing();
                    }
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course, container, false);
        // Inflated with no parent because the helper attaches its root as the list's empty view.
        emptyBinding = DataBindingUtil.inflate(inflater, R.layout.view_empty, null, false);
        emptyBinding.setText("暂时没有" + keyword + "课件");
        refreshHelper = RefreshListBuilder.create(this, this).setupVerticalWithEmpty(binding.swipeRefresh,
                binding.recyclerView, binding.frame, emptyBinding.getRoot()).build();
        // Only category mode loads right away. Search mode waits for a keyword.
        if (category != null) {
            onLoadMore();
        }

        if (category == null) {
            mCompositeDisposable.add(RxBus.getInstance().subscribe(StringEvent.class, new Consumer<StringEvent>() {
                @Override
                public void accept(StringEvent event) throws Exception {
                    // The keyword is stored before refresh() because onLoadMore reads it when
                    // building the request.
                    keyword = event.text;
                    emptyBinding.setText("暂时没有[" + event.text + "]课件");
                    refreshHelper.refresh();
                }
            }));
        }

        observeCourseUpdates();
        return binding.getRoot();
    }


    /**
     * Listens for CourseDetail events. Each event that is not showType 4 adds one comment to the
     * first list item that equals it, then redraws only that row. An event with no match changes
     * nothing.
     */
    private void observeCourseUpdates() {
        mCompositeDisposable.add(RxBus.getInstance().subscribe(CourseDetail.class, new Consumer<CourseDetail>() {
            @Override
            public void accept(CourseDetail event) throws Exception {

                if (event.showType == 4) {
                    return;
                }

                List<CourseDetail> items = refreshHelper.getList();
                for (int i = 0; i < items.size(); i++) {
                    CourseDetail item = items.get(i);
                    if (item.equals(event)) {
                        item.commentCount += 1;
                        refreshHelper.refreshItemAt(i);
                        return;
                    }
                }
            }
        }));
    }
}
