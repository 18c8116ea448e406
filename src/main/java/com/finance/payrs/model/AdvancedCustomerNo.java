/*
 * Holds one customer number, sent as JSON under the key customerNo and passed between Android
 * components as a Parcelable whose Parcel form is that single string.
 */
package com.finance.payrs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvancedCustomerNo implements Parcelable {
    @Expose
    @SerializedName("customerNo")
    private String customerNo;



    public AdvancedCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    /**
     * Android rebuilds instances through CREATOR, which hands the Parcel to the protected
     * constructor below.
     */
    public static final Creator<AdvancedCustomerNo> CREATOR = new Creator<AdvancedCustomerNo>() {
        @Override
        public AdvancedCustomerNo createFromParcel(Parcel in) {
            return new AdvancedCustomerNo(in);
        }

        @Override
        public AdvancedCustomerNo[] newArray(int size) {
            return new AdvancedCustomerNo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here must match the reads in the Parcel constructor; a null string
        // is written and read back as null.
        dest.writeString(customerNo);
    }

    protected AdvancedCustomerNo(Parcel in) {
        customerNo = in.readString();
    }

    public String getCustomerNo() {
        return customerNo;
    }

}
