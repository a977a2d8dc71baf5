/*
 * Carries a product complaint to submit: category, product, question, description, and six image
 * string slots. setImages fills the slots from a map of image views to their strings. It clears
 * all six slots and then copies the map's values in. toString joins every field with a separator.
 */
package com.pritera.android.microbusiness.data.model.feedback;

import com.pritera.android.microbusiness.view.SquareImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ComplainProductUpdate implements Serializable {

    /**
     * 反馈产品
     */
    public String productCategory;
    public String productName;
    public String productQuestion;

    /**
     * 问题描述
     */
    public String content;

    public String image;
    public String image2;
    public String image3;
    public String image4;
    public String image5;
    public String image6;

    /**
     * A null map returns at once and leaves the slots as they were. The map's key iteration order
     * decides which value lands in which slot, and HashMap does not specify that order.
     */
    public void setImages(HashMap<SquareImageView, String> list) {
        if (list == null) {
            return;
        }
        List<String> images = new ArrayList<>();
        Iterator<SquareImageView> iterator = list.keySet().iterator();
        while (iterator.hasNext()) {
            SquareImageView key = iterator.next();
            images.add(list.get(key));
        }

        // Sets all six slots to empty strings first. Slots past the map's size then end up empty
        // instead of null or holding earlier values. The appends below start from these empty
        // strings.
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                image = "";
            }
            else if (i == 1) {
                image2 = "";
            }
            else if (i == 2) {
                image3 = "";
            }
            else if (i == 3) {
                image4 = "";
            }
            else if (i == 4) {
                image5 = "";
            }
            else if (i == 5) {
                image6 = "";
            }
        }
        // Copies value i into the i-th slot in iteration order. Only the first six values are
        // used, and any extra values are dropped. Because each value is appended to an empty
        // string, a null map value is stored as the text "null".
        for (int i = 0; i < images.size(); i++) {
            String base64url = images.get(i);
            if (i == 0) {
                image = ( image + base64url );
            }
            else if (i == 1) {
                image2 = ( image2 + base64url );
            }
            else if (i == 2) {
                image3 = ( image3 + base64url );
            }
            else if (i == 3) {
                image4 = ( image4 + base64url );
            }
            else if (i == 4) {
                image5 = ( image5 + base64url );
            }
            else if (i == 5) {
                image6 = ( image6 + base64url );
            }
        }
    }

    /**
     * Joins the ten fields with ===== between them, in declaration order; a null field prints as
     * null.
     */
    @Override
    public String toString() {
        return productCategory + "=====" + productName + "=====" + productQuestion + "=====" + content + "=====" + image + "=====" + image2 + "=====" + image3 + "=====" + image4 + "=====" + image5 + "=====" + image6;
    }
}
