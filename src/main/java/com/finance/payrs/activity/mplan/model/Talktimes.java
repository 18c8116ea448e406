/*
 * Holds one Gson-mapped talktime entry, with the amount under "rs", a description, a validity and
 * a last update, all kept as strings, and makes it Parcelable. The Parcel constructor reads the
 * four strings in the same order writeToParcel writes them. Because all four share one type,
 * reordering one side silently swaps values instead of failing.
 */
package com.finance.payrs.activity.mplan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Talktimes implements Parcelable {
    @SerializedName("rs")
    @Expose
    private String rs;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("validity")
    @Expose
    private String validity;
    /**
     * SerializedName fixes the JSON key, so the Java field and accessor names can change without
     * affecting parsing.
     */
    @SerializedName("last_update")
    @Expose
    private String last_update;

    protected Talktimes(Parcel in) {
        rs = in.readString();
        desc = in.readString();
        validity = in.readString();
        last_update = in.readString();
    }

    public static final Creator<Talktimes> CREATOR = new Creator<Talktimes>() {
        @Override
        public Talktimes createFromParcel(Parcel in) {
            return new Talktimes(in);
        }

        @Override
        public Talktimes[] newArray(int size) {
            return new Talktimes[size];
        }
    };

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getLast_update() {
        return last_update;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(rs);
        parcel.writeString(desc);
        parcel.writeString(validity);
        parcel.writeString(last_update);
    }
}
