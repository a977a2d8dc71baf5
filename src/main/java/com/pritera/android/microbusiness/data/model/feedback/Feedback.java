/*
 * Holds one general feedback record: id, date and code, status and result text, a type string, an
 * integer score, the content and one image string.
 */
package com.pritera.android.microbusiness.data.model.feedback;

import java.io.Serializable;

public class Feedback implements Serializable {

    public String id;
    public String date;
    public String activeResult;
    public String activeDate;
    public String activeStatus;
    public String type;
    public int score;
    public String content;
    public String code;
    public String image;

    public int activeType;
}
