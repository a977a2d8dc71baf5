/*
 * Gives one static entry point for View operations whose support differs by Android SDK level. At
 * class load it picks a single implementation for the running device and keeps it in IMPL, and
 * every public method forwards to it. The base implementation reaches non-public View members by
 * reflection, returns fixed defaults, or does nothing. Each subclass for a higher level replaces
 * some of those methods with the public View API of that level.
 */
package com.transitionseverywhere.compat;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.transitionseverywhere.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@TargetApi(14)
public class ViewUtils {
    /**
     * Base behavior for the lowest level: three methods use reflection, getTransitionName reads a
     * view tag, and the rest are no-ops or return null, false or the caller's default.
     */
    static class ViewUtilsBase {

        private static final Field viewFlagsField;
        private static final Field layoutParamsField;
        private static final Method setFrameMethod;

        static {
            // These lookups run once when this class is initialized. Every IMPL class extends it,
            // and a superclass is initialized before its subclass, so these lookups run on every
            // device.
            viewFlagsField = ReflectionUtils.getField(View.class, "mViewFlags");
            layoutParamsField = ReflectionUtils.getField(View.class, "mLayoutParams");
            setFrameMethod = ReflectionUtils.getMethod(View.class, "setFrame", int.class,
                    int.class, int.class, int.class);

        }


        public Rect getClipBounds(View view) {
            return null;
        }

        public void setTransitionVisibility(View view, int visibility) {
            // This writes mViewFlags directly rather than calling setVisibility. For example,
            // flags 0x18 with View.INVISIBLE (4) give 0x18 & ~0xc = 0x10, then 0x10 | 4 = 0x14.
            int viewFlags = (Integer) ReflectionUtils.getFieldValue(view, 0, viewFlagsField);
            // 0xc masks the visibility bits inside mViewFlags
            viewFlags = (viewFlags & ~0xc) | visibility;
            ReflectionUtils.setFieldValue(view, viewFlagsField, viewFlags);
        }

        public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
            // Calls View's non-public setFrame through the method found at class load, with the
            // four edges in left, top, right, bottom order.
            ReflectionUtils.invokeMethod(view, null, setFrameMethod, left, top, right, bottom);
        }

        public void transformMatrixToLocal(View v, Matrix matrix) {
        }

        public void setClipBounds(View view, Rect clipBounds) {
        }

        public void setLayoutParams(View view, ViewGroup.LayoutParams layoutParams) {
            // Stores the params straight into the mLayoutParams field instead of calling
            // View.setLayoutParams.
            ReflectionUtils.setFieldValue(view, layoutParamsField, layoutParams);
        }

        public boolean isLaidOut(View view, boolean defValue) {
            // At this level there is no way to ask the view, so the caller's fallback is returned
            // unchanged.
            return defValue;
        }

        public String getTransitionName(View view) {
            // The name is kept as a view tag under R.id.transitionName; a view without that tag
            // gives null.
            return (String) view.getTag(R.id.transitionName);
        }

        public void transformMatrixToGlobal(View v, Matrix matrix) {
        }

        public void setHasTransientState(View view, boolean hasTransientState) {
        }

        public Object getWindowId(View view) {
            return null;
        }

        public boolean hasTransientState(View view) {
            return false;
        }
    }

    @TargetApi(16)
    static class ViewUtilsApi16 extends ViewUtilsBase {
        @Override
        public void setHasTransientState(View view, boolean hasTransientState) {
            // From SDK 16 the transient-state pair uses View's own methods instead of the base
            // no-op and false.
            view.setHasTransientState(hasTransientState);
        }

        @Override
        public boolean hasTransientState(View view) {
            return view.hasTransientState();
        }
    }

    @TargetApi(17)
    static class ViewUtilsApi17 extends ViewUtilsApi16 {

    }

    @TargetApi(18)
    static class ViewUtilsApi18 extends ViewUtilsApi17 {
        @Override
        public Rect getClipBounds(View view) {
            // From SDK 18, clip bounds and window id come from the View API, replacing the base
            // null results and no-op setter.
            return view.getClipBounds();
        }

        @Override
        public void setClipBounds(View view, Rect clipBounds) {
            view.setClipBounds(clipBounds);
        }

        @Override
        public Object getWindowId(View view) {
            return view.getWindowId();
        }
    }

    @TargetApi(19)
    static class ViewUtilsApi19 extends ViewUtilsApi18 {
        @Override
        public boolean isLaidOut(View view, boolean defValue) {
            // From SDK 19, the view answers for itself and defValue is ignored.
            return view.isLaidOut();
        }
    }

    private static final ViewUtilsBase IMPL;

    static {
        // Levels are tested from highest to lowest so the newest matching implementation wins. For
        // example, SDK 20 fails the 22 and 21 tests and gets ViewUtilsApi19, while SDK 15 gets
        // ViewUtilsBase.
        if (Build.VERSION.SDK_INT >= 22) {
            IMPL = new ViewUtilsApi22();
        } else if (Build.VERSION.SDK_INT >= 21) {
            IMPL = new ViewUtilsApi21();
        } else if (Build.VERSION.SDK_INT >= 19) {
            IMPL = new ViewUtilsApi19();
        } else if (Build.VERSION.SDK_INT >= 18) {
            IMPL = new ViewUtilsApi18();
        } else if (Build.VERSION.SDK_INT >= 17) {
            IMPL = new ViewUtilsApi17();
        } else if (Build.VERSION.SDK_INT >= 16) {
            IMPL = new ViewUtilsApi16();
        } else {
            IMPL = new ViewUtilsBase();
        }
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // Only this wrapper ignores a null view; every other method passes the view straight to
        // IMPL.
        if(view == null){
            return;
        }
        IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setLayoutParams(View view, ViewGroup.LayoutParams layoutParams) {
        IMPL.setLayoutParams(view, layoutParams);
    }

    public static boolean isLaidOut(View view, boolean defValue) {
        // On SDK 19 and above the result comes from the view itself, while lower levels just
        // return defValue.
        return IMPL.isLaidOut(view, defValue);
    }

    public static String getTransitionName(View view) {
        return IMPL.getTransitionName(view);
    }

    public static void setHasTransientState(View view, boolean hasTransientState) {
        IMPL.setHasTransientState(view, hasTransientState);
    }

    public static Rect getClipBounds(View view) {
        return IMPL.getClipBounds(view);
    }

    public static void setTransitionVisibility(View view, int visibility) {
        IMPL.setTransitionVisibility(view, visibility);
    }

    public static void transformMatrixToLocal(View view, Matrix matrix) {
        IMPL.transformMatrixToLocal(view, matrix);
    }

    public static void setClipBounds(View view, Rect clipBounds) {
        IMPL.setClipBounds(view, clipBounds);
    }

    public static void transformMatrixToGlobal(View view, Matrix matrix) {
        IMPL.transformMatrixToGlobal(view, matrix);
    }

    public static Object getWindowId(View view) {
        return IMPL.getWindowId(view);
    }

    public static boolean hasTransientState(View view) {
        return IMPL.hasTransientState(view);
    }
}
