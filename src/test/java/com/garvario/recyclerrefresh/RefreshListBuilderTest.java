/*
 * Drives a RefreshListBuilder without laying out any rows. The load listener records the page the
 * list reports each time a load is triggered. The tests feed results in with setData or
 * onLoadFailed, then check the recorded page numbers, the list's contents and the empty view's
 * visibility.
 */
package com.garvario.recyclerrefresh;

import android.app.Activity;
import android.app.Application;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The paging rules every refreshable list rests on: which page a load asks for, what a page of
 * rows does to the list, and when the empty view shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshListBuilderTest {

    /**
     * Every page number the list reported through nextPage when a load was triggered, in order.
     */
    private final List<Integer> requestedPages = new ArrayList<>();
    private RefreshListBuilder<String> list;
    private View emptyView;
    private ListContract.LoadMoreListener loader;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        emptyView = new View(activity);
        // The listener has to be passed to create before the list exists, so it reaches the list
        // through this one-element array, which is filled once build returns.
        final RefreshListBuilder<String>[] holder = new RefreshListBuilder[1];
        loader = new ListContract.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Records nextPage at the moment of the load; refresh() also reaches this
                // listener, as the leading 1 recorded in each test shows.
                requestedPages.add(holder[0].nextPage());
            }
        };
        ListContract.ItemBinder<String> binder = new ListContract.ItemBinder<String>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                // Throwing makes any attempt to lay out rows fail the test at once.
                throw new AssertionError("rows are not laid out in this test");
            }

            @Override
            public void bindItem(String item, ViewDataBinding binding, int position) {
            }
        };
        // Refresh and load-more are both enabled so paging can be driven, and the empty view is
        // passed so its visibility can be checked.
        holder[0] = RefreshListBuilder.create(loader, binder)
                .setupVerticalWithEmpty(new SwipeRefreshLayout(activity), new RecyclerView(activity),
                        new FrameLayout(activity), emptyView)
                .setRefreshLoadEnabled(true, true)
                .build();
        list = holder[0];
    }

    @Test
    public void refreshLoadsPageOneAndLaterPagesAppend() {
        // Trace: refresh asks for page 1 and its two rows fill the list, then the next load asks
        // for page 2 and its one row is appended, giving [1, 2] and [a, b, c].
        list.refresh();
        list.setData(Arrays.asList("a", "b"));
        loader.onLoadMore();
        list.setData(Arrays.asList("c"));

        assertEquals(Arrays.asList(1, 2), requestedPages);
        assertEquals(Arrays.asList("a", "b", "c"), list.getList());

        // A new refresh starts again at page 1 and its rows replace the old ones.
        list.refresh();
        list.setData(Arrays.asList("d"));
        assertEquals(Arrays.asList(1, 2, 1), requestedPages);
        assertEquals(Collections.singletonList("d"), list.getList());
    }

    @Test
    public void anEmptyOrFailedPageIsAskedForAgain() {
        // Page 2 comes back empty and then fails, and each time the next load asks for page 2
        // again while the list keeps only a, giving [1, 2, 2, 2].
        list.refresh();
        list.setData(Arrays.asList("a"));
        loader.onLoadMore();
        list.setData(Collections.<String>emptyList());
        loader.onLoadMore();
        list.onLoadFailed();
        loader.onLoadMore();

        assertEquals(Arrays.asList(1, 2, 2, 2), requestedPages);
        assertEquals(Collections.singletonList("a"), list.getList());
        // A list with rows keeps the empty view hidden even after later pages came back empty or
        // failed.
        assertEquals(View.GONE, emptyView.getVisibility());
    }

    @Test
    public void anEmptyFirstPageClearsTheListAndShowsTheEmptyView() {
        list.refresh();
        list.setData(Arrays.asList("a"));
        assertEquals(View.GONE, emptyView.getVisibility());

        list.refresh();
        // A null first page after a refresh counts as an empty one: the old row is cleared rather
        // than kept.
        list.setData(null);

        assertEquals(0, list.getList().size());
        assertEquals(View.VISIBLE, emptyView.getVisibility());
    }
}
