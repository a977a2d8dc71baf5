/*
 * Holds the views of the order status header and declares setters for its four variables: the
 * address, the order, the cloud warehouse address and the delivery type. The generated subclass
 * stores these in the protected fields and binds them to the included address layout, the
 * countdown and the two delivery choices. Each choice has a layout, an icon and a label. The
 * constructor only assigns the views and registers the address include as a contained binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;

/**
 * What the data-binding compiler would generate (written from its binding and callers). Base
 * binding for the order status header (list_header_order_status): the included address, the
 * countdown and the choice between delivery by scanned code and from the cloud warehouse.
 */
public abstract class OrderDetailBinding6 extends ViewDataBinding {
    /**
     * Layout, icon and label of the cloud warehouse choice; expressLayout, expressIcon and
     * expressLabel are the other choice.
     */
    public final LinearLayout cloudLayout;
    public final LinearLayout expressLayout;
    public final LinearLayout payRootLayout;
    public final ImageView cloudIcon;
    public final ImageView expressIcon;
    /**
     * The nested binding of the included address layout, showing either address set below.
     */
    public final AbstractAddressBinding includeAddress;
    /**
     * Container of the countdown fields.
     */
    public final LinearLayout countdownLayout;
    public final LinearLayout rootLayout;
    public final TextView cloudLabel;
    /**
     * Days, hours, minutes and seconds of the countdown each have their own TextView and are
     * filled separately.
     */
    public final TextView tvDays;
    public final TextView tvHours;
    public final TextView tvMinutes;
    public final TextView expressLabel;
    public final TextView tvSeconds;
    public final TextView tvCountdownTitle;
    public final TextView tvCountdownHint;
    public final TextView roleText;

    protected Address address;
    protected Order order;
    protected CloudWarehouseAddress cloudWarehouseAddress;
    /**
     * A primitive int, so it is 0 until setDeliveryType is called.
     */
    protected int deliveryType;

    protected OrderDetailBinding6(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  LinearLayout cloudLayout, LinearLayout expressLayout, LinearLayout payRootLayout,
                                  ImageView cloudIcon, ImageView expressIcon, AbstractAddressBinding includeAddress,
                                  LinearLayout countdownLayout, LinearLayout rootLayout, TextView cloudLabel,
                                  TextView tvDays, TextView tvHours, TextView tvMinutes, TextView expressLabel,
                                  TextView tvSeconds, TextView tvCountdownTitle, TextView tvCountdownHint,
                                  TextView roleText) {
        super(bindingComponent, root, localFieldCount);
        this.cloudLayout = cloudLayout;
        this.expressLayout = expressLayout;
        this.payRootLayout = payRootLayout;
        this.cloudIcon = cloudIcon;
        this.expressIcon = expressIcon;
        this.includeAddress = includeAddress;
        // Lets this binding run and invalidate the address include with its own bindings; it reads
        // the field, so it follows the assignment.
        setContainedBinding(this.includeAddress);
        this.countdownLayout = countdownLayout;
        this.rootLayout = rootLayout;
        this.cloudLabel = cloudLabel;
        this.tvDays = tvDays;
        this.tvHours = tvHours;
        this.tvMinutes = tvMinutes;
        this.expressLabel = expressLabel;
        this.tvSeconds = tvSeconds;
        this.tvCountdownTitle = tvCountdownTitle;
        this.tvCountdownHint = tvCountdownHint;
        this.roleText = roleText;
    }

    /**
     * The buyer's address, shown in the included address layout.
     */
    public abstract void setAddress(Address address);

    /**
     * The order the header describes, stored in the order field by the subclass.
     */
    public abstract void setOrder(Order order);

    /**
     * The cloud warehouse address, shown instead of the buyer's when the goods ship from there.
     */
    public abstract void setCloudWarehouseAddress(CloudWarehouseAddress cloudWarehouseAddress);

    /**
     * Selects which delivery choice the header reflects. The subclass reads it when binding the
     * two choice layouts.
     */
    public abstract void setDeliveryType(int deliveryType);
}
