/*
 * Inflates the search list layout through data binding under the app theme, binds a new cart view
 * model to the included cart button, and checks that the count view starts hidden and then shows
 * the number once the observable count changes.
 */
package com.pritera.android.microbusiness.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.presenter.ShopCartPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The search list screen's layout, inflated as the screen does: the included cart button shows the
 * cart count from an observable field of its view model and follows it when it changes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchListLayoutBindingTest {

    @Test
    public void includedCartCountFollowsObservableField() {
        // Wraps the application in AppTheme so the layout inflates under the same theme the screen
        // uses.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.AppTheme));
        // The activity_search_list layout yields a SearchEditBaseBinding; it is inflated with no
        // parent and is not attached.
        SearchEditBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_search_list, null, false);
        ShopCartPresenter.ShopCartViewModel viewModel = new ShopCartPresenter.ShopCartViewModel();
        binding.shopCartInclude.setViewModel(viewModel);
        // Applies the new view model at once, since bindings otherwise wait for the next frame and
        // the visibility check would read the layout's default.
        binding.executePendingBindings();
        // A new view model has no cart count, so the count view is hidden.
        assertEquals(View.GONE, binding.shopCartInclude.tvCount.getVisibility());

        viewModel.shopcartCount.set(3);
        // Setting the field only schedules a rebind on the main looper, so without idling it the
        // text would still be the old one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", binding.shopCartInclude.tvCount.getText().toString());
        assertEquals(View.VISIBLE, binding.shopCartInclude.tvCount.getVisibility());
    }
}
