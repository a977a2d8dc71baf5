package com.transitionseverywhere.compat;

import android.annotation.TargetApi;
import android.view.View;

import java.lang.reflect.Method;

/**
 * API 22: bounds are set through View's hidden setLeftTopRightBottom, which also updates the
 * view's render node.
 */
@TargetApi(22)
class ViewUtilsApi22 extends ViewUtilsApi21 {

    /**
     * Looked up once; if it is missing, setting bounds does nothing.
     */
    private static final Method setLeftTopRightBottomMethod = ReflectionUtils.getMethod(View.class,
            "setLeftTopRightBottom", int.class, int.class, int.class, int.class);

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // The ints are boxed for invoke and unboxed to match the int parameters.
        ReflectionUtils.invokeMethod(view, null, setLeftTopRightBottomMethod, left, top, right, bottom);
    }
}
