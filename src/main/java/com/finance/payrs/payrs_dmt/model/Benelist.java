/*
 * Holds one saved beneficiary, filled by Gson from the my_id and recipient_* keys, and can be
 * flattened into a Parcel so it can travel in an Intent. writeToParcel and the Parcel constructor
 * must handle the fields in exactly the same order. Each of the two nullable Long ids is written
 * as a presence byte, followed by the long value only when present.
 */
package com.finance.payrs.payrs_dmt.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Benelist implements Parcelable {

    @SerializedName("my_id")
    private Long mMyId;
    @SerializedName("recipient_account")
    private String mRecipientAccount;
    @SerializedName("recipient_bank")
    private String mRecipientBank;
    @SerializedName("recipient_id")
    private Long mRecipientId;
    @SerializedName("recipient_ifsc")
    private String mRecipientIfsc;
    @SerializedName("recipient_mobile")
    private String mRecipientMobile;
    @SerializedName("recipient_name")
    private String mRecipientName;

    /**
     * Reads in the same order that writeToParcel writes; reordering either side shifts every later
     * field. A 0 byte means the id was null and no long follows.
     */
    protected Benelist(Parcel in) {
        if (in.readByte() == 0) {
            mMyId = null;
        } else {
            mMyId = in.readLong();
        }
        mRecipientAccount = in.readString();
        mRecipientBank = in.readString();
        if (in.readByte() == 0) {
            mRecipientId = null;
        } else {
            mRecipientId = in.readLong();
        }
        mRecipientIfsc = in.readString();
        mRecipientMobile = in.readString();
        mRecipientName = in.readString();
    }

    /**
     * Android calls createFromParcel when an Intent extra holding a Benelist is read back, and
     * newArray when an array of them is unparcelled.
     */
    public static final Creator<Benelist> CREATOR = new Creator<Benelist>() {
        @Override
        public Benelist createFromParcel(Parcel in) {
            return new Benelist(in);
        }

        @Override
        public Benelist[] newArray(int size) {
            return new Benelist[size];
        }
    };

    public Long getMyId() {
        return mMyId;
    }

    public void setMyId(Long myId) {
        mMyId = myId;
    }

    public String getRecipientAccount() {
        return mRecipientAccount;
    }

    public void setRecipientAccount(String recipientAccount) {
        mRecipientAccount = recipientAccount;
    }

    public String getRecipientBank() {
        return mRecipientBank;
    }

    public void setRecipientBank(String recipientBank) {
        mRecipientBank = recipientBank;
    }

    /**
     * May be null, for example when the JSON has no recipient_id key.
     */
    public Long getRecipientId() {
        return mRecipientId;
    }

    public void setRecipientId(Long recipientId) {
        mRecipientId = recipientId;
    }

    public String getRecipientIfsc() {
        return mRecipientIfsc;
    }

    public void setRecipientIfsc(String recipientIfsc) {
        mRecipientIfsc = recipientIfsc;
    }

    public String getRecipientMobile() {
        return mRecipientMobile;
    }

    public void setRecipientMobile(String recipientMobile) {
        mRecipientMobile = recipientMobile;
    }

    public String getRecipientName() {
        return mRecipientName;
    }

    public void setRecipientName(String recipientName) {
        mRecipientName = recipientName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: with mMyId null and mRecipientId 42, this writes byte 0, account, bank, byte 1,
        // long 42, IFSC, mobile, name. The constructor reads that back into the same values.
        if (mMyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mMyId);
        }
        dest.writeString(mRecipientAccount);
        dest.writeString(mRecipientBank);
        if (mRecipientId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mRecipientId);
        }
        dest.writeString(mRecipientIfsc);
        dest.writeString(mRecipientMobile);
        dest.writeString(mRecipientName);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
