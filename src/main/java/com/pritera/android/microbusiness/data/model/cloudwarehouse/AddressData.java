/*
 * Serializable holder pairing a version string with a list of province entries from the Address
 * model.
 */
package com.pritera.android.microbusiness.data.model.cloudwarehouse;

import com.pritera.android.microbusiness.data.model.Address;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressData implements Serializable {
    //版本
    public String version;

    public ArrayList<Address.AddressProvince> models;

}
