package com.transitionseverywhere.compat;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection helpers for ViewUtils: a member that can't be found is null, and using a null or
 * failing member gives the caller's default instead of throwing.
 */
class ReflectionUtils {

    /**
     * The declared field of clazz, made accessible, or null when it doesn't exist.
     */
    static Field getField(Class<?> clazz, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The declared method of clazz, made accessible, or null when it doesn't exist.
     */
    static Method getMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        try {
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The field's value in object, or defaultValue when the field is null or can't be read.
     */
    static Object getFieldValue(Object object, Object defaultValue, Field field) {
        if (field == null) {
            return defaultValue;
        }
        try {
            // object is ignored for static fields and may be null then.
            return field.get(object);
        } catch (IllegalAccessException | RuntimeException e) {
            return defaultValue;
        }
    }

    /**
     * Sets the field in object; nothing happens when the field is null or can't be written.
     */
    static void setFieldValue(Object object, Field field, Object value) {
        if (field == null) {
            return;
        }
        try {
            // A value of the wrong type throws IllegalArgumentException, caught here.
            field.set(object, value);
        } catch (IllegalAccessException | RuntimeException e) {
            // left unchanged
        }
    }

    /**
     * The method's result on object, or defaultValue when the method is null or fails.
     */
    static Object invokeMethod(Object object, Object defaultValue, Method method, Object... args) {
        if (method == null) {
            return defaultValue;
        }
        try {
            // An exception thrown by the method itself arrives as InvocationTargetException and
            // gives the default too.
            return method.invoke(object, args);
        } catch (IllegalAccessException | InvocationTargetException | RuntimeException e) {
            return defaultValue;
        }
    }
}
