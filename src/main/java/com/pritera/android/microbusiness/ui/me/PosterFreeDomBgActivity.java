/*
 * Shows twelve bundled background drawables in a three-column grid with 16dp spacing on every edge
 * and lets the user pick one. The list is built locally in onLoadMore, which onCreate triggers
 * once the adapter exists. Tapping a tile posts the drawable's resource id as an IntValueEvent on
 * RxBus and closes the screen, so any subscriber to that event receives the choice.
 */
package com.pritera.android.microbusiness.ui.me;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AvatarBinding;
import com.pritera.android.microbusiness.binding.ListBinding;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.event.IntValueEvent;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.pritera.android.microbusiness.view.decoration.GridItemDecoration;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;

import java.util.ArrayList;
import java.util.List;

public class PosterFreeDomBgActivity extends StatusBarActivity implements ListContract.ItemBinder<Integer>, ListContract.LoadMoreListener {

    private ListBinding binding;
    /**
     * Assigned in onCreate and filled by onLoadMore, which must not run before this field is set.
     */
    private ListBuilder adapter;


    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int type) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_poster_freedom_bg, null, false);
    }

    @Override
    public void bindItem(Integer item, ViewDataBinding binding, int position) {
        AvatarBinding avatarBinding = (AvatarBinding) binding;
        // The item is a drawable resource id, not a URL, so it is loaded through loadResourceId.
        WeChatHelper.getInstance().loadResourceId(avatarBinding.imageView, item);
        avatarBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carries the same resource id that was displayed, e.g. R.drawable.bg_free_3 for
                // the third tile.
                RxBus.getInstance().post(new IntValueEvent(item));
                finish();
            }
        });
    }

    @Override
    public void onLoadMore() {
        List<Integer> bgList = new ArrayList<>();
        bgList.add(R.drawable.bg_free_1);
        bgList.add(R.drawable.bg_free_2);
        bgList.add(R.drawable.bg_free_3);
        bgList.add(R.drawable.bg_free_4);
        bgList.add(R.drawable.bg_free_5);
        bgList.add(R.drawable.bg_free_6);
        bgList.add(R.drawable.bg_free_7);
        bgList.add(R.drawable.bg_free_8);
        bgList.add(R.drawable.bg_free_9);
        bgList.add(R.drawable.bg_free_10);
        bgList.add(R.drawable.bg_free_11);
        bgList.add(R.drawable.bg_free_12);

        // The order here is the grid order, left to right in rows of three, so bg_free_1 to
        // bg_free_3 fill the first row.
        adapter.setList(bgList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster_freedom_bg);
        adapter = ListBuilder.create(this, this).setGridRecycler(binding.listView, 3)
                .addDecoration(new GridItemDecoration.Builder().setSpanCount(3).setSpacing((int) CommonUtil.dipToPixels(this, 16.0F)).setIncludeHorizontalEdge(true).setIncludeVerticalEdge(true).build())
                .build();
        // Called after build() so onLoadMore sees a non-null adapter when it fills the grid.
        adapter.triggerLoadMore();
    }
}
