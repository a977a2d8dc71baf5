/*
 * Pairs an Android Bitmap with a text label in two public mutable fields.
 */
package com.pritera.android.microbusiness.data.model;

import android.graphics.Bitmap;

/**
 * 存放图片和图片描述
 */
public class ImageLabel {
    public Bitmap image;
    public String label;
}
