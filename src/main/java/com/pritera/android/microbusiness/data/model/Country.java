/*
 * getCode always adds "+" before the stored code: "1" gives "+1", and a null code gives "+null".
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class Country implements Serializable {

    public String code;
    public String desc;
    public String iconImg;

    public String getCode() {
        return "+" + code;
    }
}
