/*
 * Binds an order detail screen that embeds an address sub-layout. Four setters (address, cloud
 * warehouse address, order and delivery type) each store a value, set a dirty bit and request a
 * rebind. executeBindings snapshots and clears the bits, then updates only the affected views: the
 * order status text, the role text's visibility and wording, and the embedded address binding,
 * whose own pending work it runs at the end. Bit 0x20 forces a full pass. The embedded binding is
 * the one observed field, so changes inside it also set a bit here.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;

public class OrderDetailBindingImpl3 extends OrderDetailBinding6  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eighteen slots in all; slot 0, the root, contains one include_address layout, which is
    // placed at slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(0, 
            new String[]{"include_address"},
            new int[]{3},
            new int[]{R.layout.include_address});
    // Views that have an id but no binding expression are found by id and assigned slots 4 through
    // 17.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llOrderCountDownTime, 4);
    sViewsWithIds.put(R.id.imgOrderStatus, 5);
    sViewsWithIds.put(R.id.tvTip2, 6);
    sViewsWithIds.put(R.id.tvDay, 7);
    sViewsWithIds.put(R.id.tvHour, 8);
    sViewsWithIds.put(R.id.tvMinute, 9);
    sViewsWithIds.put(R.id.tvSecond, 10);
    sViewsWithIds.put(R.id.deliveryLayout, 11);
    sViewsWithIds.put(R.id.deliveryBySanCode, 12);
    sViewsWithIds.put(R.id.imgScanCode, 13);
    sViewsWithIds.put(R.id.tvScanCode, 14);
    sViewsWithIds.put(R.id.deliveryByCloudWarehouse, 15);
    sViewsWithIds.put(R.id.imgCloudWarehouse, 16);
    sViewsWithIds.put(R.id.tvCloudWarehouse, 17);
  }
  // views
  private final TextView mboundView2;

  public OrderDetailBindingImpl3(DataBindingComponent bindingComponent, View root) {
    // Collects the root, the include and every id-mapped view into an 18-entry array, which the
    // private constructor casts into fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private OrderDetailBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 reserves observed field id 0 for the embedded address binding; the casts
    // must follow the parent constructor's parameter order.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[13]
        , (AbstractAddressBinding) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    // The status text view has no id, so this binding keeps it only in this private field.
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.rootLayout.setTag(null);
    this.roleText.setTag(null);
    setRootTag(root);
    // The first pass therefore fills every view and pushes both addresses into the embedded
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    // The embedded binding is invalidated too, so its own views refresh and not just the values
    // this binding passes to it.
    includeAddress.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the embedded binding counts as pending here, since executeBindings runs it.
    if (includeAddress.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setAddress(Address Address) {
    this.address = Address;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }
  @Override
  public void setOrder(Order Order) {
    this.order = Order;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setCloudWarehouseAddress(CloudWarehouseAddress CloudWarehouseAddress) {
    this.cloudWarehouseAddress = CloudWarehouseAddress;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }
  @Override
  public void setDeliveryType(int DeliveryType) {
    this.deliveryType = DeliveryType;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the embedded address binding; any other id is ignored.
        return onChangeIncludeAddress((AbstractAddressBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeAddress(AbstractAddressBinding IncludeAddress, int fieldId) {
    switch (fieldId) {
      // A change with field id 0 sets bit 0x1 and returns true, which asks the base class to
      // schedule a rebind; any other field id returns false.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Uses the same lock as every setter, so a setter called during this pass is not lost.
      mDirtyFlags = 0;
    }
    java.lang.String OrderUserNickName = null;
    java.lang.String callBackNicknameS = null;
    java.lang.String OrderOrderTypeStringOrderTypeStringActivity = null;
    com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress cloudWarehouseAddress = this.cloudWarehouseAddress;
    com.pritera.android.microbusiness.data.model.Address address = this.address;
    int orderOrderTypeActivityOrderType = 0;
    java.lang.String order = null;
    int deliveryType = this.deliveryType;
    com.pritera.android.microbusiness.data.model.Order orderOrder = this.order;
    java.lang.String orderStatus = null;
    boolean deliveryTypeInt1DeliveryType = false;
    int roleTextResourcesGetStringRoleTextAndroidStringSelleRoleTextAndroidStringSelleVISIBLEGONE = 0;

    // 0x28 means order or full pass; this block derives the status text and whether the role text
    // is shown.
    if ((dirtyFlags & 0x28L) != 0) {

        if (orderOrder != null) {
            // read order.activityOrderType
            orderOrderTypeActivityOrderType = orderOrder.activityOrderType;
            // read order.status
            orderStatus = orderOrder.status;
        }

        // read order.activityOrderType == 2
        boolean orderActivityOrderType = false;
        // An activityOrderType of 2 hides the role text. A null order leaves the type at 0, so the
        // role text stays visible.
        orderActivityOrderType = (orderOrderTypeActivityOrderType) == (2);
        order = com.pritera.android.microbusiness.util.MoneyFormatter.nullToEmpty(orderStatus);
        if((dirtyFlags & 0x28L) != 0) {
            if(orderActivityOrderType) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

        // activity orders hide the role text
        roleTextResourcesGetStringRoleTextAndroidStringSelleRoleTextAndroidStringSelleVISIBLEGONE = ((orderActivityOrderType) ? (View.GONE) : (View.VISIBLE));
    }
    // 0x38 means order, delivery type or full pass. This block picks which role string to format
    // by setting bit 0x80 (buyer) or 0x40 (seller), in the local copy only.
    if ((dirtyFlags & 0x38L) != 0) {

        // read deliveryType == 1
        deliveryTypeInt1DeliveryType = (deliveryType) == (1);
        if((dirtyFlags & 0x38L) != 0) {
            if(deliveryTypeInt1DeliveryType) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
    }
    // Reached only through the bits set just above and not from any setter. For example,
    // setDeliveryType(1) sets 0x10; 0x10 & 0x38 passes, 0x80 is added, and the buyer string is
    // formatted here.
    if ((dirtyFlags & 0xc0L) != 0) {
        User orderUser = null;
        if (orderOrder != null) {
            // read order.user
            orderUser = orderOrder.user;
        }
        // A missing order or user passes null to the helper in place of the nickname.
        OrderUserNickName = com.pritera.android.microbusiness.util.MoneyFormatter.nullToEmpty(orderUser != null ? (Object) orderUser.nickName : (Object) null);
        if ((dirtyFlags & 0x40L) != 0) {
            // Formats the seller_s resource with the nickname as its argument; buyer_s below is
            // formatted the same way.
            callBackNicknameS = roleText.getResources().getString(R.string.seller_s, OrderUserNickName);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            OrderOrderTypeStringOrderTypeStringActivity = roleText.getResources().getString(R.string.buyer_s, OrderUserNickName);
        }
    }
    if ((dirtyFlags & 0x38L) != 0) {
        // deliveryType == 1 shows the buyer text, otherwise the seller text
        if (!deliveryTypeInt1DeliveryType) {
            OrderOrderTypeStringOrderTypeStringActivity = callBackNicknameS;
        }
    }
    else {
        // This value goes unused, because the role text is set only under the same 0x38 mask.
        OrderOrderTypeStringOrderTypeStringActivity = null;
    }

    // 0x24 means address or full pass; 0x22 below means cloud warehouse address or full pass.
    if ((dirtyFlags & 0x24L) != 0) {
        this.includeAddress.setAddress(address);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        this.includeAddress.setCloudAddress(cloudWarehouseAddress);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, order);
        // Visibility depends only on the order, while the wording set below also depends on the
        // delivery type.
        this.roleText.setVisibility(roleTextResourcesGetStringRoleTextAndroidStringSelleRoleTextAndroidStringSelleVISIBLEGONE);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.roleText, OrderOrderTypeStringOrderTypeStringActivity);
    }
    // Runs the embedded binding's pending bindings now, after its inputs were set above, so both
    // update in one pass.
    executeBindingsOn(includeAddress);
  }
  // dirty flags: 0x1 includeAddress, 0x2 cloudWarehouseAddress, 0x4 address, 0x8 order,
  // 0x10 deliveryType, 0x20 invalidate all, 0x40 seller text, 0x80 buyer text
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
