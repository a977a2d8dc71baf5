/*
 * Holds one product complaint record: its id, date and code, status and result text, the chosen
 * product category, name and question, a description, and six separate image string slots.
 */
package com.pritera.android.microbusiness.data.model.feedback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ComplainProduct implements Serializable {

    public String id;
    public String date;
    public String activeResult;
    public String activeDate;
    public String activeStatus;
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
    public String code;

    public String image;
    public String image2;
    public String image3;
    public String image4;
    public String image5;
    public String image6;

    public int activeType;

    /**
     * Builds a new list from the six slots in slot order and skips null or empty strings. For
     * example, with image and image3 set and the rest null, it returns [image, image3], so a
     * position in the list need not match the slot number. It returns an empty list, not null,
     * when no slot is filled.
     */
    public List<String> images() {
        List<String> images = new ArrayList<>();
        if (( image != null ) && ( image.length() > 0 )) {
            images.add(image);
        }
        if (( image2 != null ) && ( image2.length() > 0 )) {
            images.add(image2);
        }
        if (( image3 != null ) && ( image3.length() > 0 )) {
            images.add(image3);
        }
        if (( image4 != null ) && ( image4.length() > 0 )) {
            images.add(image4);
        }
        if (( image5 != null ) && ( image5.length() > 0 )) {
            images.add(image5);
        }
        if (( image6 != null ) && ( image6.length() > 0 )) {
            images.add(image6);
        }
        return images;
    }
}
