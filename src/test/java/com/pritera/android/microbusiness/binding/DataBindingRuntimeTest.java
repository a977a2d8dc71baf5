package com.pritera.android.microbusiness.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Rules the data-binding runtime keeps for every generated binding: views are found by their
 * binding tags and ids, an included layout is bound into its slot, and an included binding's
 * changes are written when the including binding runs its bindings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingRuntimeTest {

    private LayoutInflater inflater() {
        // The theme wrapper lets layouts that use theme attributes inflate outside an activity.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.R.style.Theme_DeviceDefault_Light));
    }

    @Test
    public void mapsTaggedViewsIdsAndIncludedLayout() {
        OrderBaseBinding2 binding = DataBindingUtil.inflate(inflater(), R.layout.fragment_order_list, null, false);

        // found by its binding_3 tag: the binding looks it up under a raw id no view has
        assertTrue(binding.refreshLayout.getParent() instanceof ViewGroup);
        assertEquals(R.id.recyclerView, binding.recyclerView.getId());
        assertEquals(R.id.tvTotalMoney, binding.totalMoney.getId());
        // the included search bar has its own binding, found again from its root view
        assertSame(binding.getRoot(), binding.searchBar.getRoot().getParent());
        assertSame(binding.searchBar, DataBindingUtil.getBinding(binding.searchBar.getRoot()));
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void includedBindingRebindsWithItsParent() {
        OrderBaseBinding2 binding = DataBindingUtil.inflate(inflater(), R.layout.fragment_order_list, null, false);
        // Runs the first binding pass, which is queued on the main looper, so it cannot overwrite
        // what the test sets next.
        shadowOf(Looper.getMainLooper()).idle();

        binding.searchBar.setKeyword("buyer");
        // Setting a variable writes nothing to the view until the bindings run.
        assertNull(binding.searchBar.keywordInput.getHint());
        // Running the including binding writes the included binding's pending change as well.
        binding.executePendingBindings();
        assertEquals("buyer", binding.searchBar.keywordInput.getHint().toString());

        binding.searchBar.setKeyword("seller");
        // Without an explicit run, the change is written when the main looper runs the queued
        // pass.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("seller", binding.searchBar.keywordInput.getHint().toString());
    }
}
