/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView), which
 * no registry serves: a dialog with up to three linked wheels (wheels "options1".."options3" in the
 * layout, inside "optionspicker"); the second lists the items under the first's choice, the third
 * those under the second's.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> items1;
    private List<? extends List<T>> items2;
    private List<? extends List<? extends List<T>>> items3;
    private WheelView wheel1;
    private WheelView wheel2;
    private WheelView wheel3;
    private int option1;
    private int option2;
    private int option3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        option1 = options.option1;
        option2 = options.option2;
        option3 = options.option3;
        customize();
    }

    /**
     * One wheel of items.
     */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    /**
     * Linked wheels: options2Items.get(i) are the items under options1Items.get(i), and so on.
     */
    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        if (wheel1 == null) {
            wheel1 = setUpWheel("options1", 1);
        }
        if (items2 != null && wheel2 == null) {
            wheel2 = setUpWheel("options2", 2);
        }
        if (items3 != null && wheel3 == null) {
            wheel3 = setUpWheel("options3", 3);
        }
        hideUnused("options2", wheel2);
        hideUnused("options3", wheel3);
        refresh();
    }

    /** A wheel of the layout that gets no items is hidden. */
    private void hideUnused(String name, WheelView used) {
        View wheel = byName(name);
        if (wheel != null && used == null) {
            wheel.setVisibility(View.GONE);
        }
    }

    private WheelView setUpWheel(String name, final int level) {
        WheelView wheel = wheel("optionspicker", name);
        style(wheel);
        wheel.setCyclic(false);
        wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (level == 1) {
                    option1 = index;
                    // Picking in the first wheel resets the second and third wheels to their first
                    // item in this stub. Android-PickerView by default keeps their index, cut to
                    // the new list's length, and resets to the first item only when its
                    // restore-item setting is on.
                    option2 = 0;
                    option3 = 0;
                } else if (level == 2) {
                    option2 = index;
                    option3 = 0;
                } else {
                    option3 = index;
                }
                refresh();
            }
        });
        return wheel;
    }

    private void refresh() {
        option1 = show(wheel1, items1, option1);
        if (wheel2 != null) {
            option2 = show(wheel2, pick(items2, option1), option2);
        }
        if (wheel3 != null) {
            List<? extends List<T>> under1 = pick(items3, option1);
            option3 = show(wheel3, pick(under1, option2), option3);
        }
    }

    private static <E> E pick(List<? extends E> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size()) {
            return null;
        }
        return lists.get(index);
    }

    private static <E> int show(WheelView wheel, final List<E> items, int selected) {
        final List<E> list = items == null ? Collections.<E>emptyList() : items;
        int index = Math.max(0, Math.min(list.size() - 1, selected));
        wheel.setAdapter(new WheelAdapter<E>() {
            @Override
            public int getItemsCount() {
                return list.size();
            }

            @Override
            public E getItem(int position) {
                return list.get(position);
            }
        });
        wheel.setCurrentItem(index);
        return index;
    }

    /**
     * Hands the chosen indexes to the OnOptionsSelectListener.
     */
    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(option1, option2, option3, clickView);
        }
    }
}
