/*
 * Holds one id, bank name and IFSC code parsed from JSON by Gson and passes them between
 * components as a Parcel. The nullable id uses the same flag byte scheme as Ifsc.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IfscCodeList implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("ifscCode")
    @Expose
    private String ifscCode;

    /**
     * 0 means id was null and no int follows; 1 means an int follows. This has to match
     * writeToParcel exactly.
     */
    protected IfscCodeList(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        bankName = in.readString();
        ifscCode = in.readString();
    }

    public static final Creator<IfscCodeList> CREATOR = new Creator<IfscCodeList>() {
        @Override
        public IfscCodeList createFromParcel(Parcel in) {
            return new IfscCodeList(in);
        }

        @Override
        public IfscCodeList[] newArray(int size) {
            return new IfscCodeList[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes first, ahead of the two strings, which fixes the order the Parcel
        // constructor expects.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(bankName);
        dest.writeString(ifscCode);
    }
}
