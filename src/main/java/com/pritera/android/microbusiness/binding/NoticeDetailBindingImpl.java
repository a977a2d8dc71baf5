/*
 * Renders a NoticeDetail's title and publish date into two text views; ivNext is located by its id
 * and is not bound to data. setNoticeDetail and invalidateAll record bits in dirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits under the lock and writes both
 * texts whenever either bit is set. A null NoticeDetail sets both texts to null.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.NoticeDetail;

public class NoticeDetailBindingImpl extends NoticeDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ivNext carries no binding expression, so mapBindings finds it by id and places it in
        // slot 3.
        sViewsWithIds.put(R.id.ivNext, 3);
    }

    // views
    private final LinearLayout layout;
    private final TextView title;
    private final TextView publishDt;

    /**
     * Bit 0x1 marks a new NoticeDetail and 0x2 a full invalidation; the mask 0x3 covers both.
     */
    private long dirtyFlags = -1;
    public NoticeDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The four slots are the root at 0, title at 1, publishDt at 2, and ivNext at 3 from the
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NoticeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3]);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.publishDt = (TextView) bindings[2];
        this.publishDt.setTag(null);
        setRootTag(root);
        // Queues the initial bind, so the views reflect a null NoticeDetail until one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNoticeDetail(NoticeDetail NoticeDetail) {
        this.noticeDetail = NoticeDetail;
        synchronized(this) {
            // The bit is set under the lock shared with executeBindings, so a value stored during
            // a pass still triggers a later pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing right after the copy lets a setter call that arrives mid-pass schedule its
            // own rebind.
            this.dirtyFlags = 0;
        }
        NoticeDetail noticeDetail = this.noticeDetail;
        java.lang.String noticeDetailTitle = null;
        java.lang.String noticeDetailPublishDt = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (noticeDetail != null) {
                // read noticeDetail.title
                noticeDetailTitle = noticeDetail.title;
                // read noticeDetail.publishDt
                noticeDetailPublishDt = noticeDetail.publishDt;
            }
        }

        // Both texts are rewritten together because they come from one data source, and a single
        // bit is set per change.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, noticeDetailTitle);
            TextViewBindingAdapter.setText(this.publishDt, noticeDetailPublishDt);
        }
    }
}
