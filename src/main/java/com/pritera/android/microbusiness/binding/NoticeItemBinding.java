/*
 * Base binding for a notice list row: it holds the Notice and a separate handle text, and exposes
 * arrow, tvHandle and tvCount as public views. The two setters are abstract, so the concrete
 * binding stores each value and schedules a rebind on its own.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Notice;

public abstract class NoticeItemBinding extends ViewDataBinding {

    protected Notice notice;
    protected String handleText;
    public final ImageView arrow;
    public final TextView tvHandle;
    public final TextView tvCount;

    protected NoticeItemBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, ImageView arrow, TextView tvHandle, TextView tvCount) {
        super(bindingComponent, _root, localFieldCount);
        this.arrow = arrow;
        this.tvHandle = tvHandle;
        this.tvCount = tvCount;
    }

    public abstract void setNotice(Notice notice);
    public abstract void setHandleText(String handleText);
}
