/*
 * Finds which visible RecyclerView child sits under the centre of the list, horizontally or
 * vertically. The is...Centered methods compare a child's on-screen bounds with the list's
 * on-screen centre. The find... methods scan the children in child order and return the first
 * match, either as a view or as its adapter position.
 */
package com.pritera.android.microbusiness.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewUtils {

    //<editor-fold desc="横向">
    public static View findCenterHorizontalChild(RecyclerView recyclerView) {
        // 开发者手动触碰屏幕后的显示，用作放大显示
        View view;
        // Returns the first child that covers the centre, or null when none does or the list has
        // no children.
        final int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                view = recyclerView.getChildAt(i);

                if (isHorizontallyCentered(recyclerView, view)) {
                    return view;
                }
            }
        }
        return null;
    }


    public static boolean isHorizontallyCentered(RecyclerView recyclerView, View view) {
        //当前RecyclerView显示区域的中心点x坐标
        int centerX;
        final int childCount = recyclerView.getChildCount();
        int[] rParent = new int[2];
        int[] rChild = new int[2];
        recyclerView.getLocationOnScreen(rParent);
        // Screen x of the list's middle. For example, a list at x 0 that is 1080 px wide gives
        // 540, and a child at 400 px that is 300 px wide spans 400 to 700 and matches.
        centerX = rParent[0] + recyclerView.getWidth() / 2;
        // With no children this returns false without looking at view.
        if (childCount > 0) {
            // Both edges count as inside, so two neighbours meeting exactly at the centre both
            // match, and the find methods take whichever comes first.
            view.getLocationOnScreen(rChild);
            //如果当前item的区域包含RecyclerView中心点x坐标的话，就行了
            if (rChild[0] <= centerX && rChild[0] + view.getWidth() >= centerX) {
                return true;
            }
        }
        return false;
    }

    public static int findCenterHorizontalPosition(RecyclerView recyclerView) {
        View view;
        final int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                view = recyclerView.getChildAt(i);
                if (isHorizontallyCentered(recyclerView, view)) {
                    // getChildAdapterPosition gives NO_POSITION (-1) for a child not bound to the
                    // adapter, such as one being removed.
                    return recyclerView.getChildAdapterPosition(view);
                }
            }
        }
        // When no child covers the centre the result is childCount, not an adapter position; a
        // list with no children gives 0.
        return childCount;
    }
    //</editor-fold>


    //<editor-fold desc="纵向">
    public static boolean isVerticallyCentered(RecyclerView recyclerView, View view) {
        //当前RecyclerView显示区域的中心点y坐标
        int centerY;
        final int childCount = recyclerView.getChildCount();
        int[] rParent = new int[2];
        int[] rChild = new int[2];
        recyclerView.getLocationOnScreen(rParent);
        // The same test as isHorizontallyCentered, applied to y and height.
        centerY = rParent[1] + recyclerView.getHeight() / 2;
        if (childCount > 0) {
            view.getLocationOnScreen(rChild);
            //如果当前item的区域包含RecyclerView中心点y坐标的话，就行了
            if (rChild[1] <= centerY && rChild[1] + view.getHeight() >= centerY) {
                return true;
            }
        }
        return false;
    }

    public static View findCenterVerticalChild(RecyclerView recyclerView) {
        // 开发者手动触碰屏幕后的显示，用作放大显示
        View view;
        final int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                view = recyclerView.getChildAt(i);

                if (isVerticallyCentered(recyclerView, view)) {
                    return view;
                }
            }
        }
        return null;
    }

    public static int findCenterVerticalPosition(RecyclerView recyclerView) {
        View view;
        final int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                view = recyclerView.getChildAt(i);
                if (isVerticallyCentered(recyclerView, view)) {
                    return recyclerView.getChildAdapterPosition(view);
                }
            }
        }
        // Like findCenterHorizontalPosition, this falls back to childCount when nothing covers the
        // vertical centre.
        return childCount;
    }
    //</editor-fold>
}
