/*
 * Declares the abstract binding for a layout that shows a ReferrerUser. It exposes five views as
 * public final fields and keeps the user in a protected field. The constructor stores the views in
 * parameter order for ReferrerUserBindingImpl to fill.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.member.ReferrerUser;

public abstract class ReferrerUserBinding extends ViewDataBinding {
  public final com.facebook.drawee.view.SimpleDraweeView ivAvatar;
  public final android.widget.ImageView ivRank;
  public final android.widget.TextView tvNickName;
  public final android.widget.TextView tvLevel;
  public final android.widget.TextView tvRankName;
  /**
   * No setter is declared for this field here. ReferrerUserBindingImpl adds setReferrerUser as a
   * method of its own.
   */
  protected ReferrerUser mReferrerUser;

  /**
   * ReferrerUserBindingImpl supplies ivRank and tvRankName from id-only slots, so its binding pass
   * never writes them.
   */
  protected ReferrerUserBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , com.facebook.drawee.view.SimpleDraweeView ivAvatar
    , android.widget.ImageView ivRank
    , android.widget.TextView tvNickName
    , android.widget.TextView tvLevel
    , android.widget.TextView tvRankName
  ) {
    super(bindingComponent, root, localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivRank = ivRank;
    this.tvNickName = tvNickName;
    this.tvLevel = tvLevel;
    this.tvRankName = tvRankName;
  }
}
