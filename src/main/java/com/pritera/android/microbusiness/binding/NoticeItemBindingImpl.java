/*
 * Renders a Notice into title, detail and creation-time text views, and a separate handle string
 * into tvHandle. Each input has its own dirty bit (notice 0x1, handle text 0x2), and invalidateAll
 * sets 0x4. This lets executeBindings refresh the two parts independently: the mask 0x5 covers the
 * notice texts and 0x6 the handle text. The notice is read through its getters, and only when its
 * bits are set.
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
import com.pritera.android.microbusiness.data.model.Notice;

public class NoticeItemBindingImpl extends NoticeItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two views have no binding expression, so they are located by id into slots 5 and 6
        // beyond the tagged views.
        sViewsWithIds.put(R.id.tvHandle, 5);
        sViewsWithIds.put(R.id.arrow, 6);
    }

    // views
    private final LinearLayout container;
    private final TextView title;
    private final TextView detail;
    private final TextView createTime;

    /**
     * Bit 0x1 marks a new notice, 0x2 new handle text, and 0x4 a full invalidation.
     */
    private long dirtyFlags = -1;
    public NoticeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NoticeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Among the three public views, only the one in slot 4 is data-bound, so it alone has its
        // tag cleared below.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[5]);
        this.tvHandle.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.detail = (TextView) bindings[2];
        this.detail.setTag(null);
        this.createTime = (TextView) bindings[3];
        this.createTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks, 0x5 and 0x6, so a full invalidation refreshes every
                // bound view.
                dirtyFlags = 0x4L;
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
    public void setNotice(Notice Notice) {
        this.notice = Notice;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setHandleText(String HandleText) {
        this.handleText = HandleText;
        synchronized(this) {
            // A separate bit lets a handle-text change rebind tvHandle without calling the notice
            // getters.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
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
            // Copying and then zeroing under the lock keeps any bit set during this pass for a
            // later pass.
            this.dirtyFlags = 0;
        }
        java.lang.String noticeCreateDt = null;
        Notice notice = this.notice;
        java.lang.String handleText = this.handleText;
        java.lang.String noticeTitle = null;
        java.lang.String noticeDetail = null;

        // For example, after only setHandleText the flags are 0x2. Then 0x2 & 0x5 is 0, so the
        // getters are skipped, while 0x2 & 0x6 is nonzero, so tvHandle is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null notice, the title, detail and creation-time texts are set to null.
            if (notice != null) {
                // read notice.getDetail()
                noticeDetail = notice.getDetail();
                // read notice.getCreateDt()
                noticeCreateDt = notice.getCreateDt();
                // read notice.getTitle()
                noticeTitle = notice.getTitle();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvHandle, handleText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.title, noticeTitle);
            TextViewBindingAdapter.setText(this.detail, noticeDetail);
            TextViewBindingAdapter.setText(this.createTime, noticeCreateDt);
        }
    }
}
