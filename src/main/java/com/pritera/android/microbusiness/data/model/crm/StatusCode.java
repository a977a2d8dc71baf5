package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;

/**
 * One value of a CRM enum (admin/select/{enum}/code-desc): its code as a string and its label.
 */
public class StatusCode implements Serializable {

    /**
     * The code is a string. Compare it as text, not as a number.
     */
    public String id;
    public String text;
}
