/*
 * One class serves the complaint request, its reply and a report row, so which fields are set
 * depends on where an instance came from. The three-argument constructor sets only the text, type
 * and subject; the rest come from Gson parsing or from a Parcel. The Parcelable code moves all
 * eleven fields, starting with the int id, in one order shared by the Parcel constructor and
 * writeToParcel.
 */
package com.finance.payrs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of addComplain (description, type, subject), its reply (status, message), and one
 * complaint of the complaint report.
 */
public class Complain implements Parcelable {

    /**
     * Primitive int, so an id absent from the JSON stays 0 and cannot be told apart from a real 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * The complaint text itself, sent under the key complain.
     */
    @SerializedName("complain")
    @Expose
    private String complain;
    @SerializedName("complainType")
    @Expose
    private String complainType;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("firmName")
    @Expose
    private String firmName;
    @SerializedName("adminMessage")
    @Expose
    private String adminMessage;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Builds an outgoing complaint; id stays 0 and the reply fields stay null unless a reply is
     * parsed into a new object.
     */
    public Complain(String complain, String complainType, String subject) {
        this.complain = complain;
        this.complainType = complainType;
        this.subject = subject;
    }

    /**
     * Must match writeToParcel: the int id first, then ten strings in the same order.
     */
    protected Complain(Parcel in) {
        id = in.readInt();
        complain = in.readString();
        complainType = in.readString();
        subject = in.readString();
        date = in.readString();
        time = in.readString();
        mobile = in.readString();
        firmName = in.readString();
        adminMessage = in.readString();
        status = in.readString();
        message = in.readString();
    }

    /**
     * Android uses this creator to rebuild single complaints and arrays of them from a Parcel.
     */
    public static final Creator<Complain> CREATOR = new Creator<Complain>() {
        @Override
        public Complain createFromParcel(Parcel in) {
            return new Complain(in);
        }

        @Override
        public Complain[] newArray(int size) {
            return new Complain[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getComplain() {
        return complain;
    }

    public String getComplainType() {
        return complainType;
    }

    public String getSubject() {
        return subject;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFirmName() {
        return firmName;
    }

    public String getAdminMessage() {
        return adminMessage;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeInt for id pairs with readInt in the Parcel constructor, and a null string is written
     * and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(complain);
        dest.writeString(complainType);
        dest.writeString(subject);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(mobile);
        dest.writeString(firmName);
        dest.writeString(adminMessage);
        dest.writeString(status);
        dest.writeString(message);
    }
}
