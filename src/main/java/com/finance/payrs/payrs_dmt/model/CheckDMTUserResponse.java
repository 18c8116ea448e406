/*
 * Holds the result of a remitter check, filled by Gson: status, message, customer name, mobile, a
 * nullable limit and the list of saved beneficiaries. It is Parcelable, so the whole result,
 * including every nested Benelist, can be passed between screens. The beneficiary adapter reads
 * its mobile for both verification and payment.
 */
package com.finance.payrs.payrs_dmt.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CheckDMTUserResponse implements Parcelable {

    @SerializedName("benelist")
    private ArrayList<Benelist> mBenelist;
    @SerializedName("customername")
    private String mCustomername;
    @SerializedName("limit")
    private Long mLimit;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("mobile")
    private String mMobile;
    @SerializedName("status")
    private String mStatus;

    protected CheckDMTUserResponse(Parcel in) {
        // Must mirror writeToParcel field for field. The list is rebuilt with Benelist.CREATOR,
        // and a list written as null comes back null, not empty.
        mBenelist = in.createTypedArrayList(Benelist.CREATOR);
        mCustomername = in.readString();
        // A 0 byte marks a null limit, so a stored 0 and a missing limit stay distinguishable.
        if (in.readByte() == 0) {
            mLimit = null;
        } else {
            mLimit = in.readLong();
        }
        mMessage = in.readString();
        mMobile = in.readString();
        mStatus = in.readString();
    }

    public static final Creator<CheckDMTUserResponse> CREATOR = new Creator<CheckDMTUserResponse>() {
        @Override
        public CheckDMTUserResponse createFromParcel(Parcel in) {
            return new CheckDMTUserResponse(in);
        }

        @Override
        public CheckDMTUserResponse[] newArray(int size) {
            return new CheckDMTUserResponse[size];
        }
    };

    /**
     * Returns the list object itself, so callers that alter it change this response too.
     */
    public ArrayList<Benelist> getBenelist() {
        return mBenelist;
    }

    public void setBenelist(ArrayList<Benelist> benelist) {
        mBenelist = benelist;
    }

    public String getCustomername() {
        return mCustomername;
    }

    public void setCustomername(String customername) {
        mCustomername = customername;
    }

    public Long getLimit() {
        return mLimit;
    }

    public void setLimit(Long limit) {
        mLimit = limit;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Benelist is written through its own writeToParcel, so changing Benelist's parcel
        // layout also changes this one.
        dest.writeTypedList(mBenelist);
        dest.writeString(mCustomername);
        if (mLimit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mLimit);
        }
        dest.writeString(mMessage);
        dest.writeString(mMobile);
        dest.writeString(mStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
