/*
 * Declares the view references of a product detail screen: top and bottom layouts, an indicator,
 * an image, title and price text, a pager and a web view. It also declares the variables a
 * concrete binding must accept, which are a URL, the detail activity and its view model. The
 * constructor only stores the views. The setters are abstract, so storing the values and
 * scheduling a rebind is left to the subclass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.mall.ProductDetailActivity;
import com.pritera.android.microbusiness.view.ProductViewPager;
import com.pritera.android.microbusiness.view.IndecatorView;

public abstract class ProductDetailBaseBinding extends ViewDataBinding {
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final IndecatorView indicator;
    public final ImageView image;
    public final TextView titleView;
    public final TextView priceView;
    public final ProductViewPager viewPager;
    protected String url;

    /**
     * These are protected so a subclass's setters and binding pass can read and write them; the
     * base class never assigns them itself.
     */
    protected ProductDetailActivity.ProductDetailViewModel viewModel;
    protected ProductDetailActivity activity;
    public final WebView webView;

    public abstract void setUrl(String url);

    protected ProductDetailBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout topLayout
        , LinearLayout bottomLayout
        , IndecatorView indicator
        , ImageView image
        , TextView titleView
        , TextView priceView
        , ProductViewPager viewPager
        , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.indicator = indicator;
        this.image = image;
        this.titleView = titleView;
        this.priceView = priceView;
        this.viewPager = viewPager;
        this.webView = webView;
    }

    public abstract void setActivity(ProductDetailActivity activity);

    public abstract void setViewModel(ProductDetailActivity.ProductDetailViewModel viewModel);

}
