/*
 * Credit entry whose helpers format the signed amount and trim the date for display.
 */
package com.pritera.android.microbusiness.model;

public class Credit extends BaseModel {

    public int type;
    public String orderCode;
    public int credit;
    public String date;
    public String message;

    public String date() {
        // Keeps at most the first 11 characters; a null date throws.
        return date.length() > 11 ? date.substring(0, 11) : date;
    }

    public String credit() {
        // Zero shows as "+0" and -5 as "-5".
        return credit >= 0 ? ("+" + credit) : "-" + Math.abs(credit);
    }

    public boolean isChecked() {
        return credit >= 0;
    }

}
