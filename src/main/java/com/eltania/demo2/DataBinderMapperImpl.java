/*
 * Turns a layout resource id and its inflated root view into the matching binding object. A static
 * table maps each of six layout ids to a case number from 1 to 6. getDataBinder looks the id up,
 * checks that the root view's tag names the same layout, and then builds that layout's binding
 * class. Layout ids that are not in the table give null. collectDependencies lists one further
 * mapper, from the data binding base adapters library.
 */
package com.eltania.demo2;

import android.databinding.ViewDataBinding;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.eltania.demo2.databinding.ItemTypeFontBinding;
import com.eltania.demo2.databinding.ItemTypeSizeBinding;
import com.eltania.demo2.databinding.ViewBaseBinding;
import com.eltania.demo2.databinding.ViewColorBinding;
import com.eltania.demo2.databinding.ViewEditPopuBinding;
import com.eltania.demo2.databinding.ViewTypefaceBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the case numbers used in the switch below; the
   * capacity of 6 fits the six entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_type_font, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_type_size, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_base, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_color, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_edit_popu, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_typeface, 6);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled here
    // and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the inflated root must equal the string for the looked-up layout. For example,
      // R.layout.view_color gives case 4, which accepts only "layout/view_color_0" and then builds
      // a ViewColorBinding.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws here, before the switch. A tag that is present but wrong instead
        // throws IllegalArgumentException, naming the layout and the tag received.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/item_type_font_0".equals(tag)) {
            return new ItemTypeFontBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_type_font is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/item_type_size_0".equals(tag)) {
            return new ItemTypeSizeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_type_size is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/view_base_0".equals(tag)) {
            return new ViewBaseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_base is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/view_color_0".equals(tag)) {
            return new ViewColorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_color is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/view_edit_popu_0".equals(tag)) {
            return new ViewEditPopuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_edit_popu is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/view_typeface_0".equals(tag)) {
            return new ViewTypefaceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_typeface is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; after that check, every path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for its single entry, the base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
