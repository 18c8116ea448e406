/*
 * Holds a user's account profile as a Gson-mapped, Parcelable object: ids, role, contact and
 * address details, creation date and time, balance and locked amount. One constructor takes a full
 * record and another a contact-only subset. The no-arg constructor leaves every field null, and
 * Gson uses it before filling fields by their serialized names. writeToParcel and the Parcel
 * constructor must walk the same 21 values in the same order, with a presence byte before each
 * nullable number.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetails implements Parcelable{


    /**
     * Sets every field except status, delFlag and userName. Those three stay null unless Gson or a
     * Parcel supplies them.
     */
    public UserDetails(String userId, Integer roleId, String wlId, String name, String firmName, String address, String city, String pinCode, String state, String country, String mobile, String uplineId, String email, String createdDate, String createdTime, Double balance, Integer lockedAmount,String password) {
        this.userId = userId;
        this.roleId = roleId;
        this.wlId = wlId;
        this.name = name;
        this.firmName = firmName;
        this.address = address;
        this.city = city;
        this.pinCode = pinCode;
        this.state = state;
        this.country = country;
        this.mobile = mobile;
        this.uplineId = uplineId;
        this.email = email;
        this.createdDate = createdDate;
        this.createdTime = createdTime;
        this.balance = balance;
        this.lockedAmount = lockedAmount;
        this.password=password;
    }
    /**
     * Sets only these eight profile fields, so ids, role, country, dates, balance, locked amount,
     * password, status, delFlag and userName stay null. writeToParcel tolerates this because each
     * nullable number gets a 0 presence byte and null strings are written as null.
     */
    public UserDetails(String name, String firmName, String address, String city, String pinCode, String state, String mobile,String email) {
        this.name = name;
        this.firmName = firmName;
        this.address = address;
        this.city = city;
        this.pinCode = pinCode;
        this.state = state;
        this.mobile = mobile;
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserDetails> CREATOR = new Creator<UserDetails>() {
        @Override
        public UserDetails createFromParcel(Parcel in) {
            return new UserDetails(in);
        }

        @Override
        public UserDetails[] newArray(int size) {
            return new UserDetails[size];
        }
    };

    /**
     * The order in this method is the wire format: status, delFlag, userId, roleId, wlId,
     * userName, then the profile strings, dates, balance, lockedAmount and password. Adding a
     * field means inserting it at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(delFlag);
        dest.writeString(userId);
        // For a nullable Integer, a 0 byte marks null and a 1 byte is followed by the int. For
        // example, roleId 3 writes byte 1 then int 3.
        if (roleId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(roleId);
        }
        dest.writeString(wlId);
        dest.writeString(userName);
        dest.writeString(name);
        dest.writeString(firmName);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(pinCode);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(mobile);
        dest.writeString(uplineId);
        dest.writeString(email);
        dest.writeString(createdDate);
        dest.writeString(createdTime);
        // The Double balance uses the same presence-byte scheme. For example, 250.5 writes byte 1
        // then the double, while null writes byte 0 alone.
        if (balance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(balance);
        }
        if (lockedAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(lockedAmount);
        }
        // Password is written last, so the Parcel constructor must also read it last.
        dest.writeString(password);
    }

    public String getStatus() {
        return status;
    }

    public void setUserId(String userId) {

    }

    public void setRoleId(Integer roleId) {

    }

    public void setUserName(String userName) {

    }

    public void setPassword(String password) {

    }

    public void setPinCode(String pinCode) {

    }

    public void setName(String name) {

    }

    public void setFirmName(String firmName) {

    }

    public void setAddress(String address) {

    }

    public void setCity(String city) {

    }

    public void setEmail(String email) {

    }

    public void setMobile(String mobile) {

    }

    public void setState(String state) {

    }

    public void setCountry(String country) {

    }

    public void setCreatedDate(String createdDate) {

    }

    public void setCreatedTime(String createdTime) {

    }

    public void setUplineId(String uplineId) {

    }

    public void setBalance(Double balance) {

    }

    public void setLockedAmount(Integer lockedAmount) {

    }

    public void setWlId(String wlId) {

    }

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("delFlag")
    private String delFlag;

    public String getPassword() {
        return password;
    }

    /**
     * This field carries no Gson annotations, so whether Gson maps it depends on how the Gson
     * instance is configured.
     */
    private String password;

    public String getUserId() {
        return userId;
    }

    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("roleId")
    private Integer roleId;
    @Expose
    @SerializedName("wlId")
    private String wlId;
    @Expose
    @SerializedName("userName")
    private String userName;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("firmName")
    private String firmName;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("city")
    private String city;

    public String getPinCode() {
        return pinCode;
    }

    @Expose
    @SerializedName("pinCode")
    private String pinCode;

    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("mobile")
    private String mobile;


    @Expose
    @SerializedName("uplineId")
    private String uplineId;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("createdDate")
    private String createdDate;
    @Expose
    @SerializedName("createdTime")
    private String createdTime;
    @Expose
    @SerializedName("balance")
    private Double balance;
    @Expose
    @SerializedName("lockedAmount")
    private Integer lockedAmount;

    public Integer getRoleId() {
        return roleId;
    }

    public String getWlId() {
        return wlId;
    }

    public UserDetails() {

    }

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }

    public String getFirmName() {
        return firmName;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUplineId() {
        return uplineId;
    }

    public String getEmail() {
        return email;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public Double getBalance() {
        return balance;
    }

    public Integer getLockedAmount() {
        return lockedAmount;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * Mirrors writeToParcel field for field. Each readByte before roleId, balance and lockedAmount
     * decides whether a number follows. Skipping or reordering any read shifts every later value
     * into the wrong field.
     */
    protected UserDetails(Parcel in) {
        status = in.readString();
        delFlag = in.readString();
        userId = in.readString();
        if (in.readByte() == 0) {
            roleId = null;
        } else {
            roleId = in.readInt();
        }
        wlId = in.readString();
        userName = in.readString();
        name = in.readString();
        firmName = in.readString();
        address = in.readString();
        city = in.readString();
        pinCode = in.readString();
        state = in.readString();
        country = in.readString();
        mobile = in.readString();
        uplineId = in.readString();
        email = in.readString();
        createdDate = in.readString();
        createdTime = in.readString();
        // Balance was written as a double after its presence byte, so it must be read with
        // readDouble and not readInt.
        if (in.readByte() == 0) {
            balance = null;
        } else {
            balance = in.readDouble();
        }
        // lockedAmount is an Integer, so it is read with readInt to match the writeInt on the
        // writing side.
        if (in.readByte() == 0) {
            lockedAmount = null;
        } else {
            lockedAmount = in.readInt();
        }
        password = in.readString();
    }

}
