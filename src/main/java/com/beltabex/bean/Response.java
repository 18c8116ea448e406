/*
 * Holds the nested "response" object of a reply: remitter id, request number and mobile number.
 * Gson maps it, and it can be passed as a Parcel.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response implements Parcelable {

    @Expose
    @SerializedName("REMID")
    private String rEMID;
    @Expose
    @SerializedName("REQUESTNO")
    private Integer rEQUESTNO;
    @Expose
    @SerializedName("MOBILENO")
    private String mOBILENO;

    protected Response(Parcel in) {
        rEMID = in.readString();
        // A leading byte flags whether the nullable Integer is present: 0 means null with no int
        // following, and any other value means an int follows. For example, 42 is written as byte
        // 1 then int 42, while null is written as byte 0 alone.
        if (in.readByte() == 0) {
            rEQUESTNO = null;
        } else {
            rEQUESTNO = in.readInt();
        }
        mOBILENO = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order rEMID, presence byte and optional int, then mOBILENO must match the Parcel
        // constructor exactly.
        dest.writeString(rEMID);
        if (rEQUESTNO == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rEQUESTNO);
        }
        dest.writeString(mOBILENO);
    }

    public static final Creator<Response> CREATOR = new Creator<Response>() {
        @Override
        public Response createFromParcel(Parcel in) {
            return new Response(in);
        }

        @Override
        public Response[] newArray(int size) {
            return new Response[size];
        }
    };

    public String getrEMID() {
        return rEMID;
    }

    public Integer getrEQUESTNO() {
        return rEQUESTNO;
    }

    public String getmOBILENO() {
        return mOBILENO;
    }


}
