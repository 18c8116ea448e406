/*
 * Holds one user's profile and balances, whether Gson reads it from JSON or it is built field by
 * field for a new-user request. Only password and aepsAgentCode have setters, so they are the only
 * fields that change after an object is built. The Parcel form carries all twenty-three fields in
 * one fixed order. Strings go through writeString, the boxed roleId and balances through
 * writeValue so that null survives, and lockedAmount as a plain int.
 */
package com.finance.payrs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The core app's user: filled by the login reply ("userDetails") and by the user lists, sent by
 * addUser (12-argument constructor) and passed to ViewUserDetailActivity as "parceluser".
 * The IMPS module keeps its own com.beltabex.bean.UserDetails for its session; the shared keys are
 * the same. After login, password is set from the login form and aepsAgentCode from the reply.
 */
public class UserDetails implements Parcelable {

    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * Boxed Integer, so a reply without roleId leaves it null, and unboxing it to int would then
     * throw NullPointerException.
     */
    @SerializedName("roleId")
    @Expose
    private Integer roleId;
    @SerializedName("wlId")
    @Expose
    private String wlId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("firmName")
    @Expose
    private String firmName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("pinCode")
    @Expose
    private String pinCode;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("uplineId")
    @Expose
    private String uplineId;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("pan")
    @Expose
    private String pan;
    @SerializedName("aadhar")
    @Expose
    private String aadhar;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("createdTime")
    @Expose
    private String createdTime;
    /**
     * The three balances are boxed Doubles and may be null when a key is missing. lockedAmount
     * below is a primitive int and reads as 0 instead.
     */
    @SerializedName("balance")
    @Expose
    private Double balance;
    @SerializedName("dmrbalance")
    @Expose
    private Double dmrbalance;
    @SerializedName("panBalance")
    @Expose
    private Double panBalance;
    @SerializedName("lockedAmount")
    @Expose
    private int lockedAmount;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("aepsAgentCode")
    @Expose
    private String aepsAgentCode;

    /**
     * Sets the twelve profile fields a new user needs. userId, wlId, country, the created date and
     * time, and the balances stay null, and lockedAmount stays 0.
     */
    public UserDetails(String name, String firmName, String address, String city, String pinCode, String state,
                       String mobile, String uplineId, String email, String roleId, String pan, String aadhar) {
        this.name = name;
        this.firmName = firmName;
        this.address = address;
        this.city = city;
        this.pinCode = pinCode;
        this.state = state;
        this.mobile = mobile;
        this.uplineId = uplineId;
        this.email = email;
        // roleId arrives as text and is parsed here, so "3" becomes 3. A null, empty or
        // non-numeric string makes Integer.valueOf throw NumberFormatException, and no object is
        // built.
        this.roleId = Integer.valueOf(roleId);
        this.pan = pan;
        this.aadhar = aadhar;
    }

    /**
     * Reads in the exact order writeToParcel writes. roleId and the three balances use readValue
     * with the boxed type's class loader, so a written null comes back as null rather than 0.
     */
    protected UserDetails(Parcel in) {
        userId = in.readString();
        roleId = (Integer) in.readValue(Integer.class.getClassLoader());
        wlId = in.readString();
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
        pan = in.readString();
        aadhar = in.readString();
        createdDate = in.readString();
        createdTime = in.readString();
        balance = (Double) in.readValue(Double.class.getClassLoader());
        dmrbalance = (Double) in.readValue(Double.class.getClassLoader());
        panBalance = (Double) in.readValue(Double.class.getClassLoader());
        lockedAmount = in.readInt();
        password = in.readString();
        aepsAgentCode = in.readString();
    }

    /**
     * Static CREATOR field that Android requires to rebuild a UserDetails from a Parcel, for
     * example out of an Intent extra.
     */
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

    public String getUserId() {
        return userId;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public String getWlId() {
        return wlId;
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

    public String getPinCode() {
        return pinCode;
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

    public String getPan() {
        return pan;
    }

    public String getAadhar() {
        return aadhar;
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

    public Double getDmrbalance() {
        return dmrbalance;
    }

    public Double getPanBalance() {
        return panBalance;
    }

    public int getLockedAmount() {
        return lockedAmount;
    }

    public String getPassword() {
        return password;
    }

    public String getAepsAgentCode() {
        return aepsAgentCode;
    }

    /**
     * Overwrites whatever password Gson read. writeToParcel writes the new value, so it travels in
     * every later parcel of this object.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setAepsAgentCode(String aepsAgentCode) {
        this.aepsAgentCode = aepsAgentCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each boxed field's type and accepts null, which writeDouble or writeInt
     * could not take without unboxing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeValue(roleId);
        dest.writeString(wlId);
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
        dest.writeString(pan);
        dest.writeString(aadhar);
        dest.writeString(createdDate);
        dest.writeString(createdTime);
        dest.writeValue(balance);
        dest.writeValue(dmrbalance);
        dest.writeValue(panBalance);
        // lockedAmount is the only primitive here and is written with writeInt, so the reader must
        // use readInt at the same position.
        dest.writeInt(lockedAmount);
        dest.writeString(password);
        dest.writeString(aepsAgentCode);
    }
}
