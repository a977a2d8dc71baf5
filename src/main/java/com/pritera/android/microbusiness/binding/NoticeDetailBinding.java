/*
 * Base binding for a notice detail view: it holds the NoticeDetail being shown and exposes the
 * ivNext image view for direct use. Subclasses implement setNoticeDetail to store the value and
 * rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.pritera.android.microbusiness.data.model.message.NoticeDetail;

public abstract class NoticeDetailBinding extends ViewDataBinding {

    protected NoticeDetail noticeDetail;
    public final ImageView ivNext;

    protected NoticeDetailBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, ImageView ivNext) {
        super(bindingComponent, _root, localFieldCount);
        this.ivNext = ivNext;
    }

    public abstract void setNoticeDetail(NoticeDetail noticeDetail);
}
