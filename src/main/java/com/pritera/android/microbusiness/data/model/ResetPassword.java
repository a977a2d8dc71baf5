/*
 * Serializable pair of a phone number and its country code, both strings.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class ResetPassword implements Serializable {
    public String phone;
    public String countryCode;
}
