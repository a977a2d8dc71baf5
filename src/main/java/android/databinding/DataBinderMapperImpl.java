package android.databinding;

/**
 * What the data-binding compiler would generate for this app: the mapper DataBindingUtil uses. It
 * asks the app's own mapper and the modules' mappers (demo2, which chains to the adapters library).
 * Written by /work/tools/mapper: a module's mapper is added once it is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        // Added before the demo2 mapper. MergedDataBinderMapper asks its mappers in the order they
        // were added and keeps the first non-null binding.
        addMapper(new com.pritera.android.microbusiness.DataBinderMapperImpl());
        addMapper(new com.eltania.demo2.DataBinderMapperImpl());
    }
}
