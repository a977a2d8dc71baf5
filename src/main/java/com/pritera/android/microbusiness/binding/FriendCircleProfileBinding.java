/*
 * Binds a profile header to a ProfileBean. The constructor maps six view slots and requests a full
 * bind. setProfile then stores the bean, sets bit 0x1 under the lock and requests a rebind.
 * executeBindings clears the mask and, when 0x1 or the invalidation bit 0x2 is set, reads the four
 * profile fields and passes the two image URLs to the app's image adapters and the two strings to
 * the text views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.FriendCircleList;

public class FriendCircleProfileBinding extends FriendCircleProfileBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot 5, the header layout, is found by its id rather than by a binding tag, so its tag is
     * not cleared.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.avatarLayout, 5);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Bitmask: 0x1 profile changed, 0x2 full invalidation. -1 marks everything dirty until
     * invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;

    public FriendCircleProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    /**
     * Slots 1 to 4 hold the background image, head image, nickname and motto; slot 0 is the root
     * layout.
     */
    private FriendCircleProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.headImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mottoText.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }

    /**
     * Stores the bean, marks 0x1 under the lock, notifies its property id and requests a rebind.
     */
    @Override
    public void setProfile(FriendCircleList.ProfileBean ProfileBean) {
        this.profile = ProfileBean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the mask and clears it under the lock, so concurrent setters are not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String profileHeadImgUrl = null;
        java.lang.String profileNickName = null;
        java.lang.String profileBgImgUrl = null;
        java.lang.String profileMotto = null;
        com.pritera.android.microbusiness.data.model.message.FriendCircleList.ProfileBean profile = this.profile;

        // The locals stay null when profile is null, so a missing profile clears both texts and
        // passes null URLs to the image adapters.
        if ((dirtyFlags & 0x3L) != 0) {



                if (profile != null) {
                    // read profile.headImgUrl
                    profileHeadImgUrl = profile.headImgUrl;
                    // read profile.nickName
                    profileNickName = profile.nickName;
                    // read profile.bgImgUrl
                    profileBgImgUrl = profile.bgImgUrl;
                    // read profile.motto
                    profileMotto = profile.motto;
                }
        }
        // Only the head image uses the square variant; the background goes through the plain image
        // adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            com.pritera.android.microbusiness.SiBuBindingAdapter.showSquareImage(this.headImage, profileHeadImgUrl);
            com.pritera.android.microbusiness.SiBuBindingAdapter.showImage(this.backgroundImage, profileBgImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mottoText, profileMotto);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, profileNickName);
        }
    }

    /**
     * Replaces the mask with 0x2, which the 0x3 test always matches, so the next pass rebinds all
     * four views.
     */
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
}
