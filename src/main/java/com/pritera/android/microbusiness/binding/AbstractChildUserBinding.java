/*
 * Base class for a data binding that exposes a tab strip, a product pager, a tip label and the
 * root layout as public final fields. It also declares two bound variables, keyword and activity,
 * which subclasses must store through the abstract setters.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.me.mydealer.ChildUserActivity;
import com.pritera.android.microbusiness.view.ProductViewPager;

public abstract class AbstractChildUserBinding extends ViewDataBinding
{
  public final TabLayout tabLayout;
  public final ProductViewPager viewPager;
  public final TextView tipText;
  public final LinearLayout rootLayout;
  protected String keyword;
  protected ChildUserActivity activity;

  /**
   * The view arguments come in a different order from the field declarations: tipText first, then
   * rootLayout, tabLayout and viewPager. A subclass must pass them in this order or views land in
   * the wrong fields.
   */
  protected AbstractChildUserBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
  , TextView tipText, LinearLayout rootLayout, TabLayout tabLayout, ProductViewPager viewPager)
  {
    super(bindingComponent, root_, localFieldCount);
    this.tipText = tipText;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setKeyword(String s);

  public abstract void setActivity(ChildUserActivity childuseractivity);
}
