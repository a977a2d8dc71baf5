/*
 * Lets an order-list DataHandler travel in an Android Parcel by writing its fields in a fixed
 * order and reading them back in that same order. writeToParcel writes a presence flag and then
 * calls writeDataHandler. writeDataHandler writes each list with a length prefix (-1 for null),
 * each boolean as a 1/0 int and the order type by its enum name. The Parcel constructor reads the
 * flag and calls readDataHandler, which must mirror that order exactly. CREATOR lets Android
 * rebuild the wrapper, and getParcel hands back the wrapped value.
 */
package com.pritera.android.microbusiness.ui.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritera.android.microbusiness.data.model.Order;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class OrderListFragment$DataHandler$$Parcelable
implements Parcelable, ParcelWrapper<OrderListFragment.DataHandler>
{
  /**
   * Android finds this static field by the name CREATOR when it rebuilds instances from a Parcel.
   */
  public static final DataHandlerCreator CREATOR = new DataHandlerCreator();
  private OrderListFragment.DataHandler dataHandler$$0;
  
  public OrderListFragment$DataHandler$$Parcelable(Parcel paramParcel)
  {
    // A leading -1 means writeToParcel saw null; any other value means the fields follow.
    this.dataHandler$$0 = paramParcel.readInt() == -1 ? null : readDataHandler(paramParcel);
  }
  
  public OrderListFragment$DataHandler$$Parcelable(OrderListFragment.DataHandler paramDataHandler)
  {
    this.dataHandler$$0 = paramDataHandler;
  }
  
  private OrderListFragment.DataHandler readDataHandler(Parcel paramParcel)
  {
    OrderListFragment.DataHandler localDataHandler = new OrderListFragment.DataHandler();
    // A size of -1 restores a null list, while 0 gives an empty ArrayList, so null and empty stay
    // distinct.
    int allOrderSize = paramParcel.readInt();
    ArrayList<String> allOrderList;
    if (allOrderSize < 0) {
      allOrderList = null;
    } else {
      allOrderList = new ArrayList<>();
      for (int i = 0; i < allOrderSize; i++) {
        allOrderList.add(paramParcel.readString());
      }
    }
    localDataHandler.allOrder = allOrderList;
    // Only 1 reads as true; any other int gives false.
    localDataHandler.isPay = paramParcel.readInt() == 1;
    localDataHandler.isSeller = paramParcel.readInt() == 1;
    localDataHandler.isSearch = paramParcel.readInt() == 1;
    localDataHandler.isMerge = paramParcel.readInt() == 1;
    localDataHandler.totalMoney = paramParcel.readString();
    int checkedSize = paramParcel.readInt();
    ArrayList<Order> checkedList;
    if (checkedSize < 0) {
      checkedList = null;
    } else {
      checkedList = new ArrayList<>();
      for (int i = 0; i < checkedSize; i++) {
        // Each checked order was written as a serialized Java object, so the cast relies on Order
        // being Serializable.
        checkedList.add((Order) paramParcel.readSerializable());
      }
    }
    localDataHandler.checked = checkedList;
    localDataHandler.title = paramParcel.readString();
    String typeName = paramParcel.readString();
    // The type is stored by constant name; valueOf throws IllegalArgumentException if the name
    // matches no OrderType constant, for example after a rename.
    localDataHandler.type = typeName != null ? Enum.valueOf(Order.OrderType.class, typeName) : null;
    localDataHandler.keyword = paramParcel.readString();
    return localDataHandler;
  }
  
  /**
   * The write order must match readDataHandler step by step; a field added in only one of the two
   * makes every later read misaligned.
   */
  private void writeDataHandler(OrderListFragment.DataHandler paramDataHandler, Parcel paramParcel, int paramInt)
  {
    if (paramDataHandler.allOrder == null) {
      paramParcel.writeInt(-1);
    } else {
      paramParcel.writeInt(paramDataHandler.allOrder.size());
      for (String str : paramDataHandler.allOrder) {
        paramParcel.writeString(str);
      }
    }
    paramParcel.writeInt(paramDataHandler.isPay ? 1 : 0);
    paramParcel.writeInt(paramDataHandler.isSeller ? 1 : 0);
    paramParcel.writeInt(paramDataHandler.isSearch ? 1 : 0);
    paramParcel.writeInt(paramDataHandler.isMerge ? 1 : 0);
    paramParcel.writeString(paramDataHandler.totalMoney);
    if (paramDataHandler.checked == null) {
      paramParcel.writeInt(-1);
    } else {
      paramParcel.writeInt(paramDataHandler.checked.size());
      for (Order localOrder : paramDataHandler.checked) {
        paramParcel.writeSerializable(localOrder);
      }
    }
    paramParcel.writeString(paramDataHandler.title);
    Order.OrderType localOrderType = paramDataHandler.type;
    // Writing name() instead of the ordinal means reordering the constants does not change what is
    // read back.
    paramParcel.writeString(localOrderType == null ? null : localOrderType.name());
    paramParcel.writeString(paramDataHandler.keyword);
  }
  
  @Override
  public int describeContents()
  {
    // 0 because nothing written here is a file descriptor.
    return 0;
  }
  
  @Override
  public OrderListFragment.DataHandler getParcel()
  {
    return this.dataHandler$$0;
  }
  
  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    if (this.dataHandler$$0 == null)
    {
      paramParcel.writeInt(-1);
      return;
    }
    // Flag 1 tells the Parcel constructor that a DataHandler follows.
    paramParcel.writeInt(1);
    writeDataHandler(this.dataHandler$$0, paramParcel, paramInt);
  }
  
  public static final class DataHandlerCreator implements Parcelable.Creator
  {
    public OrderListFragment$DataHandler$$Parcelable fromParcel(Parcel paramParcel)
    {
      return new OrderListFragment$DataHandler$$Parcelable(paramParcel);
    }
    
    /**
     * Typed form of newArray; every element starts as null.
     */
    public OrderListFragment$DataHandler$$Parcelable[] newTypedArray(int paramInt)
    {
      return new OrderListFragment$DataHandler$$Parcelable[paramInt];
    }
    
    @Override
    public Object createFromParcel(Parcel paramParcel)
    {
      return fromParcel(paramParcel);
    }
    
    @Override
    public Object[] newArray(int paramInt)
    {
      return newTypedArray(paramInt);
    }
  }
}
