/*
 * Stand-in for android.databinding.DataBinderMapper of the data-binding runtime 3.x (not served).
 * A mapper turns an inflated layout (known by its layout id) into its binding class; the data-binding
 * compiler writes one per module (see com.eltania.demo2.DataBinderMapperImpl).
 */
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for a layout with one root view, or null if this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a layout whose root is a merge of several views, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag "layout/<name>_0", or 0 if this mapper does not know it. */
    public int getLayoutId(String tag) {
        // This gives 0 unless overridden, whereas the library declares this method abstract.
        return 0;
    }

    /** The mappers of the libraries this module's mapper relies on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
