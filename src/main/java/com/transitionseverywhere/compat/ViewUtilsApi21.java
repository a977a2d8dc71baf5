/*
 * Gives API 21 devices the view helpers that ViewUtils.ViewUtilsApi19 would otherwise supply. Both
 * Method fields are looked up once, when the class loads, and every instance shares them.
 */
package com.transitionseverywhere.compat;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.view.View;

import java.lang.reflect.Method;

/**
 * API 21: transition names are the view's own, and matrices go through View's hidden
 * transformMatrixToGlobal/transformMatrixToLocal.
 */
@TargetApi(21)
class ViewUtilsApi21 extends ViewUtils.ViewUtilsApi19 {

    /**
     * This is null when View declares no such method, and the matching call below then does
     * nothing.
     */
    private static final Method transformMatrixToGlobalMethod =
            ReflectionUtils.getMethod(View.class, "transformMatrixToGlobal", Matrix.class);
    private static final Method transformMatrixToLocalMethod =
            ReflectionUtils.getMethod(View.class, "transformMatrixToLocal", Matrix.class);

    @Override
    public String getTransitionName(View view) {
        return view.getTransitionName();
    }

    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        // The result and any failure are discarded, so the only effect is whatever the call does
        // to matrix; with a null method the matrix stays as passed.
        ReflectionUtils.invokeMethod(view, null, transformMatrixToGlobalMethod, matrix);
    }

    @Override
    public void transformMatrixToLocal(View view, Matrix matrix) {
        ReflectionUtils.invokeMethod(view, null, transformMatrixToLocalMethod, matrix);
    }
}
