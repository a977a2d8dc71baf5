/*
 * Abstract binding for a return-visit screen. It keeps sixteen views handed in by a subclass
 * constructor as public final fields. It also declares three variables with abstract setters: a
 * click handler, a note string and a ReturnVisit record. No rebinding logic exists here; the
 * setters and any view updates are left to a concrete subclass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.crm.ReturnVisit;
import com.pritera.android.microbusiness.ui.crm.ReturnVisitActivity;

public abstract class ReturnVisitBaseBinding extends ViewDataBinding {
  public final SwitchCompat remindSwitch;

  public final LinearLayout remindLayout;

  public final SwitchCompat visitSwitch;

  public final TextView visitTimeText;

  public final LinearLayout addressLayout;

  public final TextView addressText;

  public final ImageView avatarImage;

  public final TextView nameText;

  public final LinearLayout contentLayout;

  public final RecyclerView recordList;

  public final EditText contentInput;

  public final EditText remarkInput;

  public final EditText amountInput;

  public final TextView statusText;

  public final TextView typeText;

  public final TextView dateText;

  /**
   * Nothing in this class writes these three variables; they are protected so that a subclass can
   * store and read them.
   */
  protected ReturnVisitActivity.VisitClickHandler mActivity;

  protected String mNoteText;

  protected ReturnVisit mReturnVisit;

  /**
   * Assigns each view exactly as given, with no null checks, so a subclass must pass the views in
   * the declared order. Swapping two arguments of the same type would still compile but expose the
   * wrong views under these names.
   */
  protected ReturnVisitBaseBinding(DataBindingComponent _bindingComponent, View _root, int localFieldCount,
      SwitchCompat remindSwitch, LinearLayout remindLayout, SwitchCompat visitSwitch,
      TextView visitTimeText, LinearLayout addressLayout, TextView addressText, ImageView avatarImage,
      TextView nameText, LinearLayout contentLayout, RecyclerView recordList, EditText contentInput,
      EditText remarkInput, EditText amountInput, TextView statusText, TextView typeText,
      TextView dateText) {
    super(_bindingComponent, _root, localFieldCount);
    this.remindSwitch = remindSwitch;
    this.remindLayout = remindLayout;
    this.visitSwitch = visitSwitch;
    this.visitTimeText = visitTimeText;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.recordList = recordList;
    this.contentInput = contentInput;
    this.remarkInput = remarkInput;
    this.amountInput = amountInput;
    this.statusText = statusText;
    this.typeText = typeText;
    this.dateText = dateText;
  }

  /**
   * The three setters match the three protected variables by type: VisitClickHandler to mActivity,
   * String to mNoteText and ReturnVisit to mReturnVisit.
   */
  public abstract void setViewModel(ReturnVisitActivity.VisitClickHandler activity);

  public abstract void setRemark(String noteText);

  public abstract void setReturnVisit(ReturnVisit returnVisit);

}
