/*
 * Serializable pair of code lists, both starting empty so callers can add to them without null
 * checks.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductCodes implements Serializable {

    public List<String> productCodes = new ArrayList<>();
    public List<String> productXiangCodes = new ArrayList<>();
}
