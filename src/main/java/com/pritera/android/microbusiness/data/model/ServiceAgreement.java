/*
 * Serializable pair of title and content strings with public fields.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class ServiceAgreement implements Serializable {
    public String title;
    public String content;
}
