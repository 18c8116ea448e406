/*
 * Gson fills it from the reply; the only constructor is the Parcel one that CREATOR uses to
 * rebuild a copy handed between screens. writeToParcel and that constructor handle tel, operator,
 * records and status in the same order, and both must change together. getRecords gives the
 * category lists the screens display.
 */
package com.finance.payrs.activity.mplan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getrechargeplan and getdthplan: status 1 on success and the plans grouped by category,
 * in the same shape as RofferMobileResponseMain.
 */
public class PlanInfoResponseMain implements Parcelable {

    @SerializedName("tel")
    @Expose
    private String tel;
    @SerializedName("operator")
    @Expose
    private String operator;
    @SerializedName("records")
    @Expose
    private Records records;
    /**
     * An int, so a reply without this key leaves 0, which is not the success value 1.
     */
    @SerializedName("status")
    @Expose
    private int status;

    protected PlanInfoResponseMain(Parcel in) {
        tel = in.readString();
        operator = in.readString();
        // readParcelable needs a class loader that can find Records, so the one that loaded
        // Records is passed. Records must be Parcelable for the matching writeParcelable.
        records = in.readParcelable(Records.class.getClassLoader());
        status = in.readInt();
    }

    public static final Creator<PlanInfoResponseMain> CREATOR = new Creator<PlanInfoResponseMain>() {
        @Override
        public PlanInfoResponseMain createFromParcel(Parcel in) {
            return new PlanInfoResponseMain(in);
        }

        @Override
        public PlanInfoResponseMain[] newArray(int size) {
            return new PlanInfoResponseMain[size];
        }
    };

    public String getTel() {
        return tel;
    }

    public String getOperator() {
        return operator;
    }

    public Records getRecords() {
        return records;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tel);
        dest.writeString(operator);
        // Passes the same flags on so that records writes itself under the same conditions as this
        // object.
        dest.writeParcelable(records, flags);
        dest.writeInt(status);
    }
}
