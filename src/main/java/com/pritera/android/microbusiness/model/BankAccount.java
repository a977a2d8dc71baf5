/*
 * Bank account record with holder name, phone, province/city/area address, account class and
 * number, a failure reason and an int status, passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in step: both handle acountClass first, then
 * the name, phone and address strings, then number and failReason, and the int status last.
 * CREATOR rebuilds instances through that constructor. The inherited id is not part of the parcel,
 * so an instance rebuilt from a Parcel has a null id.
 */
package com.pritera.android.microbusiness.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BankAccount extends BaseModel implements Parcelable {

    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String detail;
    private String acountClass;
    private String acountNumber;
    private String failReason;
    private int acountStatus;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This order defines the parcel layout; acountClass goes first even though name is
        // declared before it.
        dest.writeString(this.acountClass);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.detail);
        dest.writeString(this.acountNumber);
        dest.writeString(this.failReason);
        dest.writeInt(this.acountStatus);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; moving a line on either side shifts every
     * following value into the wrong field.
     */
    protected BankAccount(Parcel in) {
        this.acountClass = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.detail = in.readString();
        this.acountNumber = in.readString();
        this.failReason = in.readString();
        this.acountStatus = in.readInt();
    }

    /**
     * Required by the Parcelable contract; Android calls it to rebuild single instances and to
     * allocate arrays.
     */
    public static final Creator<BankAccount> CREATOR = new Creator<BankAccount>() {
        @Override
        public BankAccount createFromParcel(Parcel source) {
            return new BankAccount(source);
        }

        @Override
        public BankAccount[] newArray(int size) {
            return new BankAccount[size];
        }
    };

    public String getAcountClass() {
        return acountClass;
    }

    public void setAcountClass(String acountClass) {
        this.acountClass = acountClass;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getAcountNumber() {
        return acountNumber;
    }

    public void setAcountNumber(String acountNumber) {
        this.acountNumber = acountNumber;
    }

    /**
     * Plain constructor for building or deserializing an account without a Parcel.
     */
    public BankAccount() {
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public int getAcountStatus() {
        return acountStatus;
    }

    public void setAcountStatus(int acountStatus) {
        this.acountStatus = acountStatus;
    }

    /**
     * Joins the three parts with commas, so province P, city C and area A give "P,C,A"; only a
     * null province yields an empty string, and a null city or area still prints as the text null.
     */
    public String getP_C_A() {
        return province == null ? "" : province + "," + city + "," + area;
    }
}
