/*
 * Holds the views of the "me" page, including the nested binding of the order-status header, and
 * declares setters for the fragment and its view model. A generated subclass maps the layout's
 * views, passes them in, and stores the variables in the protected fields. The nested header
 * binding is registered as contained, so the outer binding's pending work also reaches it.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.ui.me.MeFragment;
import com.pritera.android.microbusiness.view.MyScrollView;

/**
 * What the data-binding compiler would generate (written from its binding and callers). Base
 * binding for the "me" page (fragment_me_2): the user's avatar, name and level, the included order
 * counts and the menu rows, all wired to the fragment.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
    public final Button mHelperText;
    public final SimpleDraweeView avatarImage;
    /**
     * The binding of the included order-status layout. It has its own variables and views, reached
     * through this field.
     */
    public final BaseMeHeaderBinding orderStatusInclude;
    public final RelativeLayout view88;
    public final RelativeLayout cloudWarehouseContainer;
    public final RelativeLayout extraMenuRow;
    public final RelativeLayout menuRow;
    /**
     * The scrolling container of the page, of the app's own MyScrollView type.
     */
    public final MyScrollView scrollView;
    /**
     * The header block holding the avatar, name and level.
     */
    public final LinearLayout headerLayout;
    public final TextView nickNameTextView;
    public final TextView tvConsignment;
    public final TextView tvDataCenter;
    public final TextView tvHelper;
    public final TextView upgradeLevelTextView;
    public final TextView tvLineService;
    public final TextView tvMyPartner;
    public final TextView tvSetting;
    public final TextView levelNameTextView;

    /**
     * Stored by setFragment in the subclass. Click expressions in the layout call the fragment's
     * methods through it.
     */
    protected MeFragment mFragment;
    /**
     * Stored by setViewModel. The header's avatar, name and level are bound from it.
     */
    protected MeFragment.RefreshUserViewModel mViewModel;

    protected FragmentMeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                Button mHelperText, SimpleDraweeView avatarImage,
                                BaseMeHeaderBinding orderStatusInclude, RelativeLayout view88,
                                RelativeLayout cloudWarehouseContainer, RelativeLayout extraMenuRow,
                                RelativeLayout menuRow, MyScrollView scrollView, LinearLayout headerLayout,
                                TextView nickNameTextView, TextView tvConsignment, TextView tvDataCenter,
                                TextView tvHelper, TextView upgradeLevelTextView, TextView tvLineService,
                                TextView tvMyPartner, TextView tvSetting, TextView levelNameTextView) {
        // localFieldCount tells ViewDataBinding how many observable objects the subclass listens
        // to.
        super(bindingComponent, root, localFieldCount);
        this.mHelperText = mHelperText;
        this.avatarImage = avatarImage;
        this.orderStatusInclude = orderStatusInclude;
        // Registers the include with this binding, so executing or invalidating this binding also
        // reaches it. It reads the field, so it must come after the assignment above.
        setContainedBinding(this.orderStatusInclude);
        this.view88 = view88;
        this.cloudWarehouseContainer = cloudWarehouseContainer;
        this.extraMenuRow = extraMenuRow;
        this.menuRow = menuRow;
        this.scrollView = scrollView;
        this.headerLayout = headerLayout;
        this.nickNameTextView = nickNameTextView;
        this.tvConsignment = tvConsignment;
        this.tvDataCenter = tvDataCenter;
        this.tvHelper = tvHelper;
        this.upgradeLevelTextView = upgradeLevelTextView;
        this.tvLineService = tvLineService;
        this.tvMyPartner = tvMyPartner;
        this.tvSetting = tvSetting;
        this.levelNameTextView = levelNameTextView;
    }

    /**
     * The fragment whose methods the rows and buttons call when clicked.
     */
    public abstract void setFragment(MeFragment fragment);

    /**
     * The view model holding the user shown in the header.
     */
    public abstract void setViewModel(MeFragment.RefreshUserViewModel viewModel);
}
