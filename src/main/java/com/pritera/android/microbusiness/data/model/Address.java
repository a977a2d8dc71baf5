/*
 * Serializable address record with a nested province, city and area tree of coded regions.
 * Equality and hashing look only at addressId, so records with different contents but the same id
 * compare equal and collapse in hash sets. toString and the two getP_C_A helpers build display
 * text from the region and detail fields.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class Address implements Serializable {

    /**
     * Each province lists its cities in childrens and each city lists its areas, giving three
     * levels that end at AddressArea, which has no children.
     */
    public static class AddressProvince implements Serializable {
        public int code;
        public String name;
        public ArrayList<AddressCity> childrens;
    }

    public static class AddressCity implements Serializable {
        public int code;
        public String name;
        public ArrayList<AddressArea> childrens;
    }

    public static class AddressArea implements Serializable {
        public int code;
        public String name;
    }

    public String addressId;
    public String memberId;
    public int addressType;//地址类型
    public String contact;//联系人
    public String phone;//手机号码
    public String province;//省
    public String city;//市
    public String area;//区
    public String detail;//详细地址
    public String zipCode;//邮编
    public int isDefault;//是否默认地址

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof, so an instance of a subclass never equals a
        // plain Address.
        if (o == null || getClass() != o.getClass()) return false;
        Address address = (Address) o;
        return Objects.equals(addressId, address.addressId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(addressId);
    }

    @Override
    public String toString() {
        // The fields are joined with no separator, and any null field appears as the text "null".
        return contact + phone + province + city + area + detail + zipCode;
    }

    /**
     * Returns "" only when province is null. Otherwise it joins the three parts with single
     * spaces, so "P", "C" and "A" give "P C A", and a null city or area shows as "null".
     */
    public String getP_C_A() {
        if (province == null)
            return "";
        return province + " " + city + " " + area;
    }

    /**
     * Works like getP_C_A, with detail appended after one more space.
     */
    public String getP_C_A_D() {
        if (province == null)
            return "";
        return province + " " + city + " " + area + " " + detail;
    }

}
