/*
 * Carries a start date, end date and type, named startDate, endDate and type in JSON, and passes
 * them between components as a Parcel. The values are kept as strings with no parsing or range
 * check.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImpsReport implements Parcelable {

    @SerializedName("startDate")
    @Expose
    private String start_date;

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getType() {
        return type;
    }

    @SerializedName("endDate")
    @Expose
    private String end_date;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The three-argument form sets every field.
     */
    public ImpsReport(String start_date, String end_date, String type) {
        this.start_date = start_date;
        this.end_date = end_date;
        this.type = type;
    }


    /**
     * Leaves type null. writeString stores a null and readString returns it, so the null survives
     * a Parcel round trip.
     */
    public ImpsReport(String start_date, String end_date) {
        this.start_date = start_date;
        this.end_date = end_date;
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them: start_date, end_date, type.
     */
    protected ImpsReport(Parcel in) {
        start_date = in.readString();
        end_date = in.readString();
        type = in.readString();
    }

    public static final Creator<ImpsReport> CREATOR = new Creator<ImpsReport>() {
        @Override
        public ImpsReport createFromParcel(Parcel in) {
            return new ImpsReport(in);
        }

        @Override
        public ImpsReport[] newArray(int size) {
            return new ImpsReport[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(start_date);
        dest.writeString(end_date);
        dest.writeString(type);
    }
}
