/*
 * Result of a bundled payment: a list of per-payment results plus an overall status string, both
 * read by Gson. Over a Parcel the list is written first as a typed list, then the status.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BundlePayReceipt implements Parcelable {

    public static final Parcelable.Creator<BundlePayReceipt> CREATOR = new Parcelable.Creator<BundlePayReceipt>() {
        @Override
        public BundlePayReceipt createFromParcel(Parcel source) {
            return new BundlePayReceipt(source);
        }

        @Override
        public BundlePayReceipt[] newArray(int size) {
            return new BundlePayReceipt[size];
        }
    };
    @SerializedName("BundledPayment")
    @Expose
    private ArrayList<BundlePayemntResponce> bundledPayment = null;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * The list must be read before the status, because writeToParcel writes them in that order.
     */
    protected BundlePayReceipt(Parcel in) {
        this.bundledPayment = in.createTypedArrayList(BundlePayemntResponce.CREATOR);
        this.status = in.readString();
    }

    public ArrayList<BundlePayemntResponce> getBundledPayment() {
        return bundledPayment;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.bundledPayment);
        dest.writeString(this.status);
    }
}
