/*
 * Carries a coupon report response that Gson fills from JSON, with "status" going into status and
 * "report" into the list of CouponAgent entries. It can also be passed between Android components
 * as a Parcelable. The parcel constructor reads the list first and then the string, which is the
 * order writeToParcel writes them, so the two methods must change together.
 */
package com.finance.payrs.model.pan.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CouponReportRespMain implements Parcelable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("report")
    @Expose
    private ArrayList<CouponAgent> couponAgents;

    /**
     * Only CREATOR calls this constructor. A list that writeTypedList wrote as null is read back
     * here as null, so getCouponAgents can return null.
     */
    protected CouponReportRespMain(Parcel in) {
        couponAgents = in.createTypedArrayList(CouponAgent.CREATOR);
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(couponAgents);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<CouponAgent> getCouponAgents() {
        return couponAgents;
    }

    /**
     * Android uses this to rebuild the object from a parcel, and to size arrays when it unparcels
     * many at once.
     */
    public static final Creator<CouponReportRespMain> CREATOR = new Creator<CouponReportRespMain>() {
        @Override
        public CouponReportRespMain createFromParcel(Parcel in) {
            return new CouponReportRespMain(in);
        }

        @Override
        public CouponReportRespMain[] newArray(int size) {
            return new CouponReportRespMain[size];
        }
    };

    public String getStatus() {
        return status;
    }
}
