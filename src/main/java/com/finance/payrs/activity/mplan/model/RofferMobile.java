/*
 * Holds one offer as an amount string and a description, mapped by Gson from the "rs" and "desc"
 * keys and passable between components as a Parcelable.
 */
package com.finance.payrs.activity.mplan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RofferMobile implements Parcelable {

    @SerializedName("rs")
    @Expose
    private String rs;
    @SerializedName("desc")
    @Expose
    private String desc;

    /**
     * Reads rs and then desc, the same order writeToParcel writes them; a null string survives the
     * round trip as null.
     */
    protected RofferMobile(Parcel in) {
        rs = in.readString();
        desc = in.readString();
    }

    /**
     * Used by Android to rebuild an offer from a Parcel and to allocate arrays of offers.
     */
    public static final Creator<RofferMobile> CREATOR = new Creator<RofferMobile>() {
        @Override
        public RofferMobile createFromParcel(Parcel in) {
            return new RofferMobile(in);
        }

        @Override
        public RofferMobile[] newArray(int size) {
            return new RofferMobile[size];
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rs);
        dest.writeString(desc);
    }
}
