/*
 * Stand-in for Android-PickerView's OnItemSelectedListener (com.contrarywind:wheelview), which no
 * registry serves: the item a WheelView settled on.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
