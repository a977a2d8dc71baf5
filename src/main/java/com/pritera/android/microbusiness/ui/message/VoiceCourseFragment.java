/*
 * Shows a paged list of voice courses and drives playback through a bound PlayService. With a
 * CourseCategory argument it lists that category; without one it acts as a search list whose
 * keyword arrives as a StringEvent on RxBus. Loading and event registration start only once the
 * service connects, because row clicks and highlighting need playService and its current course.
 * The service reports playback changes back through the PlaybackListener callbacks, which move
 * playingCourse and redraw the affected rows, while onLoadMore replaces the list data and
 * publishes the total count.
 */
package com.pritera.android.microbusiness.ui.message;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractCourseDetailBinding2;
import com.pritera.android.microbusiness.binding.FrameRecyclerBindingBase;
import com.pritera.android.microbusiness.binding.TitleImageBinding;
import com.pritera.android.microbusiness.data.model.message.CMSBase;
import com.pritera.android.microbusiness.data.model.message.CourseCategory;
import com.pritera.android.microbusiness.data.model.message.CourseDetail;
import com.pritera.android.microbusiness.data.model.message.CourseList;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.music.PlayService;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.StringEvent;
import com.pritera.android.microbusiness.rx.event.VoiceCourseTotalCount;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.MessageNavigator;
import com.pritera.android.microbusiness.util.NetworkUtil;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.List;

public class VoiceCourseFragment extends BaseFragment implements PlayService.PlaybackListener, ListContract.ItemBinder<CourseDetail>, ListContract.LoadMoreListener {
    /**
     * Search term sent by onLoadMore in search mode; it starts empty and is replaced by each
     * StringEvent.
     */
    public String keyword = "";
    private LayoutInflater inflater;
    /**
     * Null selects search mode, both in registerEvents and in the choice of request in onLoadMore.
     */
    private CourseCategory category;
    private RefreshListBuilder listPresenter;
    /**
     * Course whose row is highlighted; bindItem compares each row against it with equals and
     * copies its isPlaying flag into the matching row.
     */
    private CourseDetail playingCourse;
    private PlayService playService;
    private Drawable playDrawable;
    private Drawable pauseDrawable;
    private FrameRecyclerBindingBase binding;
    private TitleImageBinding emptyBinding;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The connection callback is delivered later on the main thread, so by the time it
            // runs onCreateView has already built listPresenter and loaded both drawables.
            PlayService.PlayBinder binder = (PlayService.PlayBinder) service;
            playService = binder.getService();
            playingCourse = playService.getCurrentCourse();
            // Category mode loads its first page as soon as the service is available; search mode
            // waits for a StringEvent instead.
            if (category != null){
                onLoadMore();
            }
            registerEvents();
        }
    };

    /**
     * The category is stored in the fragment arguments so onAttach can read it back; passing null
     * gives search mode.
     */
    public static VoiceCourseFragment newInstance(CourseCategory category){
        VoiceCourseFragment fragment = new VoiceCourseFragment();
        fragment.getArguments().putSerializable("EXTRA_KEY_OBJECT", category);
        return fragment;
    }

    private void registerEvents() {
        // Listener registration has to wait for the connection because playService is null until
        // then; onDestroyView removes the listener again.
        playService.addPlaybackListener(this);
        if (category == null){
            mCompositeDisposable.add(RxBus.getInstance().subscribe(StringEvent.class, new Consumer<StringEvent>() {
                @Override
                public void accept(StringEvent stringEvent) throws Exception {
                    keyword = stringEvent.text;
                    // The empty-view text is rewritten to name the searched keyword before the
                    // list reloads with the new term.
                    emptyBinding.setText("暂时没有[" + stringEvent.text + "]课件");
                    listPresenter.refresh();
                }
            }));
        }
    }

    private void bindPlayService(){
        Intent serviceIntent = new Intent();
        serviceIntent.setClass(getActivity(), PlayService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the binding is released in
        // onDestroyView.
        getActivity().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Moves the highlight: the old course loses its isPlaying flag and is redrawn, then the new
     * one becomes playingCourse and is redrawn with its view count raised by one locally, e.g. 41
     * shown becomes 42 without waiting for the server.
     */
    private void playCourse(CourseDetail course){
        if (playingCourse != null){
            playingCourse.isPlaying = false;
            listPresenter.refreshItem(playingCourse);
        }
        playingCourse = course;
        playingCourse.viewCount++;
        listPresenter.refreshItem(playingCourse);
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getChannelService().courseDetail(playingCourse.id + ""), new NextCallback<Response<CourseDetail>>() {

            @Override
            public void onNext(Response<CourseDetail> courseDetailResponse) {
                CourseDetail course = courseDetailResponse.result;
            }
        }));
    }

    @Override
    public int getItemType(int viewType) {
        // Every row uses the same layout, so the single view type 0 is enough.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // Uses the inflater saved in onCreateView, so rows can only be created after that method
        // has run.
        return DataBindingUtil.inflate(inflater, R.layout.item_voice_course, parent, false);
    }

    @Override
    public void onPlayStarted(CourseDetail course) {
        playCourse(course);
    }

    @Override
    public void bindItem(final CourseDetail course, ViewDataBinding viewDataBinding, int position) {
        final AbstractCourseDetailBinding2 binding = (AbstractCourseDetailBinding2) viewDataBinding;
        binding.setCourseDetail(course);
        binding.resourceTimeText.setText(CommonUtil.formatTime(course.resourceTime));

        // Rows match by equals, not identity, so a reloaded copy of the playing course is still
        // recognised as current.
        boolean current = playingCourse != null && playingCourse.equals(course);

        if (current){
            // The row takes its play state from playingCourse so the icon follows the service,
            // e.g. a current course with isPlaying false shows the play drawable but keeps the
            // orange title.
            course.isPlaying = playingCourse.isPlaying;
        }

        Drawable image = course.isPlaying ? pauseDrawable : playDrawable;
        binding.switchImage.setImageDrawable(image);

        binding.titleText.setTextColor(getContext().getResources().getColor(current ? R.color.orange_ff9f00 : R.color.text_black));

        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both click handlers refuse to act offline and show the network error toast
                // instead.
                if (!NetworkUtil.isNetworkAvailable(getContext())){
                    ToastUtils.showToast(getContext(), getString(R.string.network_error));
                    return;
                }
                // The avatar toggles play and pause for the current course; any other course
                // starts playback of the whole loaded list from that course.
                if (current){
                    playService.togglePlayPause();
                }else {
                    playService.playCourse(listPresenter.getList(), course, 1);
                }
            }
        });

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkAvailable(getContext())){
                    ToastUtils.showToast(getContext(), getString(R.string.network_error));
                    return;
                }
                // A row click on the current course only resumes it when paused and never pauses
                // it; in every online case it then opens the course page.
                if (current){
                    if (playService.isPaused()){
                        playService.play();
                    }
                }else {
                    playService.playCourse(listPresenter.getList(), course, 1);
                }
                // When the article detail loads, its view, praise and comment counts are copied
                // into this row's course and the row is redrawn at its index in the list.
                MessageNavigator.openCourse((BaseLoadingActivity) getActivity(), course.articleId + "", new MessageNavigator.DetailCallback() {
                    @Override
                    public void onDetailLoaded(CMSBase detail) {
                        course.viewCount = detail.viewCount;
                        course.praiseCount = detail.praiseCount;
                        course.commentCount = detail.commentCount;
                        listPresenter.refreshItemAt(listPresenter.getList().indexOf(course));
                    }
                }, null);
                startActivity(VoiceCoursePlayActivity.class);
            }
        });
    }

    @Override
    public void onPlayResumed(CourseDetail course) {
        // Resume and stop only redraw the reported row; the highlight stays on playingCourse.
        listPresenter.refreshItem(course);
    }

    @Override
    public void onPlayStopped(CourseDetail course) {
        listPresenter.refreshItem(course);
    }

    @Override
    public void onLoadMore() {
        // Search mode queries by keyword and category mode by categoryId; both ask listPresenter
        // for the next page number and the page size.
        Flowable<Response<CourseList>> observable =
                category == null ? ApiServices.getChannelService().searchCourse(
                        listPresenter.nextPage(), listPresenter.getPageSize(), keyword, 4) :
                        ApiServices.getChannelService().listCourseByCategoryId(listPresenter.nextPage(), listPresenter.getPageSize(), category.categoryId);
        mCompositeDisposable.add(RxUtils.subscribeCallback(observable, new ErrorCallback<Response<CourseList>>() {
            @Override
            public void onNext(Response<CourseList> response) {
                List<CourseDetail> result = response.result.data;
                // setData hands the page to listPresenter, whose list is what bindItem and the
                // click handlers later read through getList.
                listPresenter.setData(result);

                // Point the playing course at the equal instance held by the new list.
                List<CourseDetail> courses = listPresenter.getList();
                if (playingCourse != null && courses != null && courses.size() > 0 && courses.indexOf(playingCourse) == -1){
                    for (CourseDetail detail : courses){
                        if (detail.equals(playingCourse)){
                            playingCourse = detail;
                            break;
                        }
                    }
                }
                // Publishes the server's total count on RxBus for whatever screen displays it;
                // this is sent again for every page loaded.
                RxBus.getInstance().post(new VoiceCourseTotalCount(response.result.totalCount));
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the refresh indicator is stopped; the list keeps the data it
                // already had.
                listPresenter.stopRefreshing();
            }
        }));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read here, before onCreateView, so category is already set when the service connects and
        // registerEvents decides whether to subscribe for search terms.
        category = (CourseCategory) getArguments().getSerializable("EXTRA_KEY_OBJECT");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // The fragment layout supplies the swipeRefresh, recyclerView and frame views that the
        // list builder wires together.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course, container, false);

        emptyBinding = DataBindingUtil.inflate(inflater, R.layout.view_empty, null, false);
        // Default empty text for search mode until a StringEvent rewrites it.
        emptyBinding.setText("小主，没有搜索到相应微商课件");

        // The fragment is passed twice, as item binder and as load-more listener, so rows come
        // from bindItem and pages from onLoadMore.
        listPresenter = RefreshListBuilder.create(this, this)
                .setupVerticalWithEmpty(binding.swipeRefresh, binding.recyclerView, binding.frame, emptyBinding.getRoot())
                .build();

        // The drawables are loaded right after binding starts; they are still set before the
        // connection callback, which triggers the first load.
        bindPlayService();
        Resources resources = getResources();
        playDrawable = resources.getDrawable(R.drawable.ic_item_play_start);
        pauseDrawable = resources.getDrawable(R.drawable.ic_item_play_pause);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // playService is still null here if the view was destroyed before the service connected.
        getActivity().unbindService(serviceConnection);
        if (playService != null) {
            playService.removePlaybackListener(this);
        }
    }

}
