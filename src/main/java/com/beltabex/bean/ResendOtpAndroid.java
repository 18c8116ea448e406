/*
 * Carries a resend-OTP request (session id and type) and the reply fields (message and status) in
 * one Gson-mapped, Parcelable object. The public constructor sets only the request fields. Message
 * and status stay null until Gson fills them from a reply or a Parcel restores them.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResendOtpAndroid implements Parcelable {
    @Expose
    @SerializedName("sessionId")
    private String sessionId;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;

    public ResendOtpAndroid(String sessionId, String type) {
        this.sessionId = sessionId;
        this.type = type;
    }

    /**
     * Reads four strings in the same order writeToParcel writes them: sessionId, type, message,
     * status. Both sides must change together.
     */
    protected ResendOtpAndroid(Parcel in) {
        sessionId = in.readString();
        type = in.readString();
        message = in.readString();
        status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(type);
        dest.writeString(message);
        dest.writeString(status);
    }

    public static final Parcelable.Creator<ResendOtpAndroid> CREATOR = new Parcelable.Creator<ResendOtpAndroid>() {
        @Override
        public ResendOtpAndroid createFromParcel(Parcel in) {
            return new ResendOtpAndroid(in);
        }

        @Override
        public ResendOtpAndroid[] newArray(int size) {
            return new ResendOtpAndroid[size];
        }
    };

    /**
     * No setters exist, so these values come only from the constructors or from Gson.
     */
    public String getSessionId() {
        return sessionId;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
