/*
 * One payment line of a bundled payment, with beneficiary and account details, contact number,
 * amount, consumer id, type, remark, ipin and account name, all stored as strings. It is built
 * through the ten-argument constructor and read only through getters. Gson writes it under the
 * annotated keys, and it can also be passed between components as a Parcelable.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BundledPayment implements Parcelable {

    public static final Parcelable.Creator<BundledPayment> CREATOR = new Parcelable.Creator<BundledPayment>() {
        @Override
        public BundledPayment createFromParcel(Parcel source) {
            return new BundledPayment(source);
        }

        @Override
        public BundledPayment[] newArray(int size) {
            return new BundledPayment[size];
        }
    };
    @SerializedName("beneficiaryID")
    @Expose
    private String beneficiaryID;
    @SerializedName("beneficiaryName")
    @Expose
    private String beneficiaryName;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;
    /**
     * The amount is a String and is passed along as given; nothing here parses or checks it.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("consumerID")
    @Expose
    private String consumerID;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("ipin")
    @Expose
    private String ipin;
    /**
     * The key spelling "acountName" must match the JSON exactly.
     */
    @SerializedName("acountName")
    @Expose
    private String acountName;

    /**
     * All ten parameters are Strings, so swapped arguments compile silently. The order is: id,
     * name, account number, contact, amount, consumer id, type, remark, ipin, account name.
     */
    public BundledPayment(String beneficiaryID, String beneficiaryName, String accountNumber, String contactNumber, String amount, String consumerID, String type, String remark, String ipin, String acountName) {
        this.beneficiaryID = beneficiaryID;
        this.beneficiaryName = beneficiaryName;
        this.accountNumber = accountNumber;
        this.contactNumber = contactNumber;
        this.amount = amount;
        this.consumerID = consumerID;
        this.type = type;
        this.remark = remark;
        this.ipin = ipin;
        this.acountName = acountName;
    }

    /**
     * Reads the ten strings in constructor order, which is also the order writeToParcel writes
     * them.
     */
    protected BundledPayment(Parcel in) {
        this.beneficiaryID = in.readString();
        this.beneficiaryName = in.readString();
        this.accountNumber = in.readString();
        this.contactNumber = in.readString();
        this.amount = in.readString();
        this.consumerID = in.readString();
        this.type = in.readString();
        this.remark = in.readString();
        this.ipin = in.readString();
        this.acountName = in.readString();
    }

    public String getBeneficiaryID() {
        return beneficiaryID;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getConsumerID() {
        return consumerID;
    }

    public String getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }

    public String getIpin() {
        return ipin;
    }

    public String getAcountName() {
        return acountName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same ten-field order as the Parcel constructor; any new field goes in at the same
        // position on both sides.
        dest.writeString(this.beneficiaryID);
        dest.writeString(this.beneficiaryName);
        dest.writeString(this.accountNumber);
        dest.writeString(this.contactNumber);
        dest.writeString(this.amount);
        dest.writeString(this.consumerID);
        dest.writeString(this.type);
        dest.writeString(this.remark);
        dest.writeString(this.ipin);
        dest.writeString(this.acountName);
    }
}
