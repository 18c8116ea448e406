/*
 * Verification confirmation that the constructor fills with transaction id, OTP, session id,
 * beneficiary id and type. status and message are set only when Gson reads a response into it. The
 * Parcel form carries six strings, the five inputs plus status, and leaves out message.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmVerificationAndroid implements Parcelable {

    public static final Parcelable.Creator<ConfirmVerificationAndroid> CREATOR = new Parcelable.Creator<ConfirmVerificationAndroid>() {
        @Override
        public ConfirmVerificationAndroid createFromParcel(Parcel source) {
            return new ConfirmVerificationAndroid(source);
        }

        @Override
        public ConfirmVerificationAndroid[] newArray(int size) {
            return new ConfirmVerificationAndroid[size];
        }
    };
    @SerializedName("transId")
    @Expose
    private String transId;
    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("sessionId")
    @Expose
    private String sessionId;
    @SerializedName("beneId")
    @Expose
    private String beneId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("status")
    @Expose
    private String status;


    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    /**
     * status and message are not set here and stay null until Gson fills them.
     */
    public ConfirmVerificationAndroid(String transId, String otp, String sessionId, String beneId, String type) {
        this.transId = transId;
        this.otp = otp;
        this.sessionId = sessionId;
        this.beneId = beneId;
        this.type = type;
    }

    /**
     * Reads the five constructor fields, then status, matching the order in writeToParcel.
     */
    protected ConfirmVerificationAndroid(Parcel in) {
        this.transId = in.readString();
        this.otp = in.readString();
        this.sessionId = in.readString();
        this.beneId = in.readString();
        this.type = in.readString();
        this.status = in.readString();
    }

    public String getTransId() {
        return transId;
    }

    public String getOtp() {
        return otp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getBeneId() {
        return beneId;
    }

    public String getType() {
        return type;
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
        // Six strings are written; message is not among them.
        dest.writeString(this.transId);
        dest.writeString(this.otp);
        dest.writeString(this.sessionId);
        dest.writeString(this.beneId);
        dest.writeString(this.type);
        dest.writeString(this.status);
    }
}
