package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.RemindDot;
import com.pritera.android.microbusiness.data.model.message.ListNotRead;
import com.pritera.android.microbusiness.ui.message.MessageFragment;
import com.pritera.android.microbusiness.ui.message.MessageType;
import com.pritera.android.microbusiness.view.SquareLayout;

import java.util.Hashtable;

/**
 * Data binding for the message fragment. Bits in dirtyFlags: 1 is the view model, 2 is the dirty
 * flag, 4 is the fragment, and 8 is set by invalidateAll. Higher bits only record which branch of
 * a condition was taken.
 */
public class MessageFragmentBinding2 extends MessageFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the array that mapBindings fills. Every slot here is below the
        // count of 29 passed to mapBindings. Slots 0 to 18 come from binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topMemberLayout, 24);
        sViewsWithIds.put(R.id.topMemberIcon, 25);
        sViewsWithIds.put(R.id.topMemberName, 26);
        sViewsWithIds.put(R.id.icAdvert, 23); // 推广
        sViewsWithIds.put(R.id.icCourse, 20);
        sViewsWithIds.put(R.id.icPublicNotice, 27); // 公告
        sViewsWithIds.put(R.id.icShortVideo, 22);
        sViewsWithIds.put(R.id.icSystemNotice, 28); // 系统消息
        sViewsWithIds.put(R.id.icVideo, 21);
        sViewsWithIds.put(R.id.icWxCircle, 19); // 朋友圈
    }


    // views
    private final LinearLayout rootLayout;

    private final SquareLayout courseLayout;
    private final View courseDivider;

    private final SquareLayout dotLayout;

    private final SquareLayout friendCircleLayout;
    private final View friendCircleDivider;

    private final SquareLayout helpLayout;

    private final SquareLayout posterLayout;
    private final View posterDivider;

    private final SquareLayout publicNoticeLayout;
    private final View publicNoticeDivider;

    private final SquareLayout shortVideoBadgeLayout;
    private final View shortVideoDivider;

    private final SquareLayout shortVideoTabLayout;

    private final SquareLayout systemNoticeLayout;
    private final View systemNoticeDivider;

    private final SquareLayout videoLayout;
    private final View videoDivider;

    private final SquareLayout videoTabLayout;


    // click listeners, created lazily and reused
    private FragmentClickListenerA listenerA;
    private FragmentClickListenerB listenerB;
    private FragmentClickListenerC listenerC;
    private FragmentClickListenerD listenerD;
    private FragmentClickListenerE listenerE;


    /**
     * Starts with every bit set, so the first executeBindings runs every branch even before
     * invalidateAll.
     */
    private long dirtyFlags = -1L;


    public MessageFragmentBinding2(final DataBindingComponent bindingComponent, final View root) {
        // 29 is the number of slots. It has to exceed the largest index used here, which is 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private MessageFragmentBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        // The 1 is the count of observed local fields. Only the view model, as field 0, is
        // observed.
        super(bindingComponent, root, 1,
                (TextView) objects[23], // 推广
                (TextView) objects[20],
                (TextView) objects[27], // 公告
                (TextView) objects[22],
                (TextView) objects[28], // 系统消息
                (TextView) objects[21],
                (TextView) objects[19], // 朋友圈
                (SimpleDraweeView) objects[25],
                (LinearLayout) objects[24],
                (TextView) objects[26]
        );

        this.rootLayout = (LinearLayout) objects[0];
        // Clearing the binding tag keeps later code that reads tags from seeing layout tags.
        // executeBindings sets its own MessageType tags only when bit 8 is set.
        this.rootLayout.setTag(null);

        this.friendCircleLayout = (SquareLayout) objects[1];
        this.friendCircleLayout.setTag(null);

        this.posterLayout = (SquareLayout) objects[10];
        this.posterLayout.setTag(null);

        this.posterDivider = (View) objects[11];
        this.posterDivider.setTag(null);

        this.shortVideoBadgeLayout = (SquareLayout) objects[12];
        this.shortVideoBadgeLayout.setTag(null);

        this.videoLayout = (SquareLayout) objects[13];
        this.videoLayout.setTag(null);

        this.dotLayout = (SquareLayout) objects[14];
        this.dotLayout.setTag(null);

        this.publicNoticeLayout = (SquareLayout) objects[15];
        this.publicNoticeLayout.setTag(null);

        this.publicNoticeDivider = (View) objects[16];
        this.publicNoticeDivider.setTag(null);

        this.systemNoticeLayout = (SquareLayout) objects[17];
        this.systemNoticeLayout.setTag(null);

        this.systemNoticeDivider = (View) objects[18];
        this.systemNoticeDivider.setTag(null);

        this.courseDivider = (View) objects[2];
        this.courseDivider.setTag(null);

        this.courseLayout = (SquareLayout) objects[3];
        this.courseLayout.setTag(null);

        this.shortVideoDivider = (View) objects[4];
        this.shortVideoDivider.setTag(null);

        this.helpLayout = (SquareLayout) objects[5];
        this.helpLayout.setTag(null);

        this.videoTabLayout = (SquareLayout) objects[6];
        this.videoTabLayout.setTag(null);

        this.videoDivider = (View) objects[7];
        this.videoDivider.setTag(null);

        this.shortVideoTabLayout = (SquareLayout) objects[8];
        this.shortVideoTabLayout.setTag(null);

        this.friendCircleDivider = (View) objects[9];
        this.friendCircleDivider.setTag(null);

        setRootTag(root);
        // Runs a full first pass. Without it, no click listeners, tags or visibilities would be
        // applied until a setter fired.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, yet every 0x9, 0xA and 0xC test in executeBindings includes that
            // bit, so all groups rebind.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Handles only whole-object changes (fieldId 0) and marks bit 1. Any other property id returns
     * false and so triggers no rebind.
     */
    private boolean onViewModelChange(final MessageFragment.MessageViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((MessageFragment.MessageViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(final MessageFragment.MessageViewModel ViewModel) {
        // Moves the observer from the old view model to the new one as local field 0. Passing null
        // just stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setFragment(final MessageFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setDirty(final boolean dirty) {
        this.mDirty = dirty;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Reads and clears dirtyFlags under the lock, then works on a local copy. Changes made
     * meanwhile set fresh bits for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final boolean dirty = this.mDirty;
        final MessageFragment fragment = this.mFragment;
        final MessageFragment.MessageViewModel ViewModel = this.mViewModel;

        int courseDotVisibility = 0;
        // Bit 2 or bit 8. dotLayout is shown when dirty is true and made INVISIBLE otherwise, not
        // GONE.
        if ((dirtyFlags & 0xAL) != 0) {
            if ((dirtyFlags & 0xAL) != 0) {
                if (dirty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            courseDotVisibility = dirty ? View.VISIBLE : View.INVISIBLE;
        }

        FragmentClickListenerA listenerA = null;
        FragmentClickListenerB listenerB = null;
        FragmentClickListenerC listenerC = null;
        FragmentClickListenerD listenerD = null;
        FragmentClickListenerE listenerE = null;

        // Bit 4 or bit 8. With a null fragment all listeners stay null, so the setOnClickListener
        // calls below remove the click handlers.
        if ((dirtyFlags & 0xCL) != 0 && fragment != null) {
            if (listenerA == null) {
                listenerA = this.listenerA;
                if (listenerA == null) {
                    listenerA = new FragmentClickListenerA();
                    this.listenerA = listenerA;
                }
            }
            // setFragment returns null when passed null, so a cleared fragment also clears the
            // listener.
            listenerA = listenerA.setFragment(fragment);

            if (listenerB == null) {
                listenerB = this.listenerB;
                if (listenerB == null) {
                    listenerB = new FragmentClickListenerB();
                    this.listenerB = listenerB;
                }
            }
            listenerB = listenerB.setFragment(fragment);

            if (listenerC == null) {
                listenerC = this.listenerC;
                if (listenerC == null) {
                    listenerC = new FragmentClickListenerC();
                    this.listenerC = listenerC;
                }
            }
            listenerC = listenerC.setFragment(fragment);

            if (listenerD == null) {
                listenerD = this.listenerD;
                if (listenerD == null) {
                    listenerD = new FragmentClickListenerD();
                    this.listenerD = listenerD;
                }
            }
            listenerD = listenerD.setFragment(fragment);

            if (listenerE == null) {
                listenerE = this.listenerE;
                if (listenerE == null) {
                    listenerE = new FragmentClickListenerE();
                    this.listenerE = listenerE;
                }
            }
            listenerE = listenerE.setFragment(fragment);
        }

        boolean friendCircleRead = false;
        boolean posterRead = false;
        boolean publicNoticeRead = false;
        boolean systemNoticeRead = false;
        boolean courseRead = false;
        boolean videoRead = false;
        boolean shortVideoRead = false;

        int friendCirclePosterDotVisibility = 0;
        int posterDotVisibility = 0;
        int publicNoticeDotVisibility = 0;
        int systemNoticeDotVisibility = 0;
        int courseDotVisibility2 = 0;
        int videoDotVisibility = 0;
        int shortVideoDotVisibility = 0;

        // Bit 1 or bit 8. A null view model or null maps leave every flag false, so every divider
        // gets GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            final Hashtable<MessageType, ListNotRead> dotsUnListRead;
            final Hashtable<MessageType, RemindDot> dots;
            if (ViewModel != null) {
                dotsUnListRead = ViewModel.dots2;
                dots = ViewModel.dots;
            } else {
                dotsUnListRead = null;
                dots = null;
            }

            ListNotRead notRead = null;

            if (dotsUnListRead != null) {
                // Only the presence of a key counts. The ListNotRead value itself is never read.
                courseRead = (notRead = dotsUnListRead.get(MessageType.Course)) != null;

                notRead = dotsUnListRead.get(MessageType.ShortVideo);
                shortVideoRead = notRead != null;

                notRead = dotsUnListRead.get(MessageType.PublicNotice);
                publicNoticeRead = notRead != null;

                notRead = dotsUnListRead.get(MessageType.FriendCircle);
                friendCircleRead = notRead != null;

                notRead = dotsUnListRead.get(MessageType.Poster);
                posterRead = notRead != null;

                notRead = dotsUnListRead.get(MessageType.Video);
                videoRead = notRead != null;
            }

            RemindDot remindDot = null;
            if (dots != null) {
                // The system notice flag comes from the dots map, not from dots2 like the others.
                remindDot = dots.get(MessageType.SystemNotice);
                systemNoticeRead = remindDot != null;
            }

            if ((dirtyFlags & 0x9L) != 0) {
                if (courseRead) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            if ((dirtyFlags & 0x9L) != 0) {
                if (friendCircleRead) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            if ((dirtyFlags & 0x9L) != 0) {
                if (posterRead) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (publicNoticeRead) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (shortVideoRead) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (videoRead) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (systemNoticeRead) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE. For example, a Course entry present in dots2
            // gives 0, so the view is shown.
            courseDotVisibility2 = courseRead ? 0x00000000 : 0x00000008;
            shortVideoDotVisibility = shortVideoRead ? 0x00000000 : 0x00000008;
            publicNoticeDotVisibility = publicNoticeRead ? 0x00000000 : 0x00000008;
            friendCirclePosterDotVisibility = friendCircleRead ? 0x00000000 : 0x00000008;
            posterDotVisibility = posterRead ? 0x00000000 : 0x00000008;
            videoDotVisibility = videoRead ? 0x00000000 : 0x00000008;
            systemNoticeDotVisibility = systemNoticeRead ? 0x00000000 : 0x00000008;
        }

        // Several layouts share listenerA. They are told apart by the MessageType tags set below.
        if ((dirtyFlags & 0xCL) != 0) {
            this.friendCircleLayout.setOnClickListener(listenerA);
            this.posterLayout.setOnClickListener(listenerA);
            this.shortVideoBadgeLayout.setOnClickListener(listenerB);
            this.videoLayout.setOnClickListener(listenerC);
            this.dotLayout.setOnClickListener(listenerD);
            this.publicNoticeLayout.setOnClickListener(listenerA);
            this.systemNoticeLayout.setOnClickListener(listenerA);
            this.courseLayout.setOnClickListener(listenerA);
            this.helpLayout.setOnClickListener(listenerE);
            this.videoTabLayout.setOnClickListener(listenerA);
            this.shortVideoTabLayout.setOnClickListener(listenerA);
        }

        // The tags are constant, so they are set only on a full pass (bit 8).
        if ((0x8L & dirtyFlags) != 0) {
            this.friendCircleLayout.setTag(com.pritera.android.microbusiness.ui.message.MessageType.FriendCircle);
            this.posterLayout.setTag(com.pritera.android.microbusiness.ui.message.MessageType.Poster);
            this.publicNoticeLayout.setTag(com.pritera.android.microbusiness.ui.message.MessageType.PublicNotice);
            this.systemNoticeLayout.setTag(com.pritera.android.microbusiness.ui.message.MessageType.SystemNotice);
            this.courseLayout.setTag(com.pritera.android.microbusiness.ui.message.MessageType.Course);
            this.videoTabLayout.setTag(com.pritera.android.microbusiness.ui.message.MessageType.Video);
            this.shortVideoTabLayout.setTag(com.pritera.android.microbusiness.ui.message.MessageType.ShortVideo);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.posterDivider.setVisibility(posterDotVisibility);
            this.publicNoticeDivider.setVisibility(publicNoticeDotVisibility);
            this.systemNoticeDivider.setVisibility(systemNoticeDotVisibility);
            this.courseDivider.setVisibility(friendCirclePosterDotVisibility);
            this.shortVideoDivider.setVisibility(courseDotVisibility2);
            this.videoDivider.setVisibility(videoDotVisibility);
            this.friendCircleDivider.setVisibility(shortVideoDotVisibility);
        }
        if ((dirtyFlags & 0xAL) != 0) {
            this.dotLayout.setVisibility(courseDotVisibility);
        }
    }

    public static class FragmentClickListenerA implements View.OnClickListener {
        private MessageFragment fragment;

        public FragmentClickListenerA setFragment(MessageFragment fragment) {
            this.fragment = fragment;
            // Returns null for a null fragment so the caller installs no listener. This avoids a
            // listener that has no fragment to call.
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.fragment.onMessageItemClick(view);
        }
    }

    public static class FragmentClickListenerB implements View.OnClickListener {
        private MessageFragment fragment;

        public FragmentClickListenerB setFragment(MessageFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.fragment.onDayPosterClick(view);
        }
    }

    public static class FragmentClickListenerC implements View.OnClickListener {
        private MessageFragment fragment;

        public FragmentClickListenerC setFragment(MessageFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.fragment.onMaterialClick(view);
        }
    }

    public static class FragmentClickListenerD implements View.OnClickListener {
        private MessageFragment fragment;

        public FragmentClickListenerD setFragment(MessageFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.fragment.onPartnerCircleClick(view);
        }
    }

    public static class FragmentClickListenerE implements View.OnClickListener {
        private MessageFragment fragment;

        public FragmentClickListenerE setFragment(MessageFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.fragment.onNewUserClick(view);
        }
    }

}
