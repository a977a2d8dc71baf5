/*
 * Abstract data-binding base for an order row. It holds six final TextViews, createTime,
 * memberNickName, num, opType, productName and orderCode, which the subclass constructor sets
 * once. The class declares no bound variable or setter.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class OrderItemBaseBinding extends ViewDataBinding {

  public final TextView createTime;

  public final TextView memberNickName;

  public final TextView num;

  public final TextView opType;

  public final TextView productName;

  public final TextView orderCode;


  protected OrderItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , TextView createTime
    , TextView memberNickName
    , TextView num
    , TextView opType
    , TextView productName
    , TextView orderCode
    ) {
    super(bindingComponent, root, localFieldCount);
    this.createTime = createTime;
    this.memberNickName = memberNickName;
    this.num = num;
    this.opType = opType;
    this.productName = productName;
    this.orderCode = orderCode;
  }
}
