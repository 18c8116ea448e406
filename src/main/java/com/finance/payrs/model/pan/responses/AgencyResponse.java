/*
 * Reply to an agency request, carrying PanUserId, message, status and PanPassword. Gson matches
 * these JSON keys case-sensitively, so their capitals must stay as they are. The object is
 * parcelled as four strings in a fixed order.
 */
package com.finance.payrs.model.pan.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgencyResponse implements Parcelable {


    @SerializedName("PanUserId")
    @Expose
    private String panUserId;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("PanPassword")
    @Expose
    private String panPassword;


    /**
     * The read order panUserId, message, status, panPassword must mirror writeToParcel exactly. A
     * null string written there comes back as null.
     */
    protected AgencyResponse(Parcel in) {
        panUserId = in.readString();
        message = in.readString();
        status = in.readString();
        panPassword = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(panUserId);
        dest.writeString(message);
        dest.writeString(status);
        dest.writeString(panPassword);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static final CREATOR field by name to rebuild instances, and
     * newArray supplies typed arrays of them.
     */
    public static final Creator<AgencyResponse> CREATOR = new Creator<AgencyResponse>() {
        @Override
        public AgencyResponse createFromParcel(Parcel in) {
            return new AgencyResponse(in);
        }

        @Override
        public AgencyResponse[] newArray(int size) {
            return new AgencyResponse[size];
        }
    };

    public String getPanUserId() {
        return panUserId;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getPanPassword() {
        return panPassword;
    }
}
