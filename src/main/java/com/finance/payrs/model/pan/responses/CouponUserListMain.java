/*
 * Carries a coupon user list response that Gson fills from JSON, with "status" going into status
 * and "list" into the AgentDetails entries. It can also be passed between Android components as a
 * Parcelable. Reading and writing both handle the list first and then the string, so any new field
 * must be added at the same position in the constructor and in writeToParcel.
 */
package com.finance.payrs.model.pan.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CouponUserListMain implements Parcelable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("list")
    @Expose
    private ArrayList<AgentDetails> agentDetails;

    /**
     * Only CREATOR calls this constructor. A null list that was written out comes back null, so
     * getAgentDetails can return null.
     */
    protected CouponUserListMain(Parcel in) {
        agentDetails = in.createTypedArrayList(AgentDetails.CREATOR);
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(agentDetails);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<AgentDetails> getAgentDetails() {
        return agentDetails;
    }

    /**
     * Android uses this to rebuild the object from a parcel, and to size arrays when it unparcels
     * many at once.
     */
    public static final Creator<CouponUserListMain> CREATOR = new Creator<CouponUserListMain>() {
        @Override
        public CouponUserListMain createFromParcel(Parcel in) {
            return new CouponUserListMain(in);
        }

        @Override
        public CouponUserListMain[] newArray(int size) {
            return new CouponUserListMain[size];
        }
    };

    public String getStatus() {
        return status;
    }
}
