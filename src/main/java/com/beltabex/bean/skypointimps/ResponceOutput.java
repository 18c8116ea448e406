/*
 * Parses a reply whose "status" and "message" keys land in responceCode and responceMessage. The
 * reply also carries remitter, a request number, an id and an optional list of Ifsc entries, and
 * the whole reply can travel as a Parcelable. Parcelling writes the five strings followed by the
 * typed list, and the Parcel constructor reads them back in that order.
 */
package com.beltabex.bean.skypointimps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beltabex.bean.Ifsc;

import java.util.ArrayList;

public class ResponceOutput implements Parcelable {


    @SerializedName("status")
    @Expose
    private String responceCode;
    @SerializedName("remitter")
    @Expose
    private String remitter;
    @SerializedName("REQUESTNO")
    @Expose
    private String requestNo;
    @SerializedName("id")
    @Expose
    private String beneId;
    @SerializedName("message")
    @Expose
    private String responceMessage;
    /**
     * Null when the JSON has no "ifsc" key. writeTypedList records a null list and
     * createTypedArrayList returns null for it, so callers must still check after unparcelling.
     */
    @SerializedName("ifsc")
    @Expose
    private ArrayList<Ifsc> ifsc ;

    protected ResponceOutput(Parcel in) {
        responceCode = in.readString();
        remitter = in.readString();
        requestNo = in.readString();
        beneId = in.readString();
        responceMessage = in.readString();
        // Each element is rebuilt by Ifsc.CREATOR, reading back what writeTypedList stored for it,
        // so the list stays last to match the write order.
        ifsc = in.createTypedArrayList(Ifsc.CREATOR);
    }

    public static final Creator<ResponceOutput> CREATOR = new Creator<ResponceOutput>() {
        @Override
        public ResponceOutput createFromParcel(Parcel in) {
            return new ResponceOutput(in);
        }

        @Override
        public ResponceOutput[] newArray(int size) {
            return new ResponceOutput[size];
        }
    };

    public String getResponceCode() {
        return responceCode;
    }

    public void setResponceCode(String responceCode) {
        this.responceCode = responceCode;
    }

    public String getRemitter() {
        return remitter;
    }

    public void setRemitter(String remitter) {
        this.remitter = remitter;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public String getBeneId() {
        return beneId;
    }

    public void setBeneId(String beneId) {
        this.beneId = beneId;
    }

    public String getResponceMessage() {
        return responceMessage;
    }

    public void setResponceMessage(String responceMessage) {
        this.responceMessage = responceMessage;
    }

    public ArrayList<Ifsc> getIfsc() {
        return ifsc;
    }

    public void setIfsc(ArrayList<Ifsc> ifsc) {
        this.ifsc = ifsc;
    }

    /**
     * Returns the same static CREATOR instance.
     */
    public static Creator<ResponceOutput> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as read by the Parcel constructor
        dest.writeString(responceCode);
        dest.writeString(remitter);
        dest.writeString(requestNo);
        dest.writeString(beneId);
        dest.writeString(responceMessage);
        dest.writeTypedList(ifsc);
    }
}
