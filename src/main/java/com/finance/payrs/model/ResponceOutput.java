/*
 * Carries a reply whose "status", "News" and "report" keys Gson fills, and passes it between
 * Android components as a Parcelable. The "report" key holds a list of RechargeReport entries,
 * read back through getRechargeReports.
 */
package com.finance.payrs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponceOutput implements Parcelable {

    @SerializedName("status")
    @Expose
    String status;

    @SerializedName("News")
    @Expose
    News news;

    @SerializedName("report")
    @Expose
    ArrayList<RechargeReport >rechargeReports;

    public static final Parcelable.Creator<ResponceOutput> CREATOR = new Creator<ResponceOutput>() {
        @Override
        public ResponceOutput createFromParcel(Parcel source) {
            return new ResponceOutput(source);
        }

        @Override
        public ResponceOutput[] newArray(int size) {
            return new ResponceOutput[size];
        }
    };

    /**
     * Order, news then status then reports, must match writeToParcel. A null news or null reports
     * list is written as null and read back as null.
     */
    protected ResponceOutput(Parcel in) {
        news = in.readParcelable(News.class.getClassLoader());
        status = in.readString();
        // readArrayList is untyped: it rebuilds whatever items writeList stored, uses the
        // RechargeReport class loader to find their classes, and the result is assigned to
        // ArrayList<RechargeReport> without a type check.
        rechargeReports = in.readArrayList(RechargeReport.class.getClassLoader());
    }

    public News getNews() {
        return news;
    }

    public ArrayList<RechargeReport> getRechargeReports() {
        return rechargeReports;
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
        // writeParcelable stores the News class name ahead of its data, and readParcelable in the
        // constructor needs that name to pick the right creator.
        dest.writeParcelable(news, flags);
        dest.writeString(status);
        dest.writeList(rechargeReports);
    }
}
