/*
 * Declares the binding for one logistics message row, with six views exposed as public final
 * fields and a nullable Message item. LogisticsItemBindingImpl stores the item and copies its time
 * and status into the time and status views. It binds no data to the other four views.
 */
package com.pritera.android.microbusiness.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class LogisticsItemBinding extends android.databinding.ViewDataBinding {

    protected LogisticsItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.widget.ImageView image
        , android.view.View line1
        , android.view.View line2
        , android.widget.TextView status
        , android.widget.TextView time
        , android.view.View view
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.line1 = line1;
        this.line2 = line2;
        this.status = status;
        this.time = time;
        this.view = view;
    }
        @NonNull
        public final android.widget.ImageView image;
        @NonNull
        public final android.view.View line1;
        @NonNull
        public final android.view.View line2;
        @NonNull
        public final android.widget.TextView status;
        @NonNull
        public final android.widget.TextView time;
        @NonNull
        public final android.view.View view;
    @Nullable
    protected com.pritera.android.microbusiness.data.model.crm.LogisticsInquiries.Message item;

    /**
     * Called with null, the row's two texts are emptied on the next rebind.
     */
    public abstract void setItem(@Nullable com.pritera.android.microbusiness.data.model.crm.LogisticsInquiries.Message item);
}
