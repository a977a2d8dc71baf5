package com.pritera.android.microbusiness.view.popupwindow;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * A popup window that keeps the context it was shown from.
 */
public abstract class DismissablePopup extends PopupWindow {

    /**
     * Public and never assigned here; it is null until set.
     */
    public Context context;
}
