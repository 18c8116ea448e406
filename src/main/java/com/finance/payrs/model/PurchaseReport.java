/*
 * Serves both ends of the purchase report call. The two-argument constructor builds the request
 * with only a date range, and Gson fills the other fields of each transfer row in the reply.
 * writeToParcel and the Parcel constructor move all fourteen fields in one fixed order, strings
 * and doubles mixed, and CREATOR rebuilds rows from a Parcel. status is the only field with a
 * setter, so it is the only one that can change after a row is built.
 */
package com.finance.payrs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of purchaseReport (date range) and one received transfer of its reply. status is
 * set by the report list from the balances.
 */
public class PurchaseReport implements Parcelable {

    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("toDate")
    @Expose
    private String toDate;
    @SerializedName("fromName")
    @Expose
    private String fromName;
    /**
     * Gson matches SerializedName values case-sensitively, so keys such as "tomobile" and
     * "toclosingBal" must match the reply exactly. Renaming the Java field is harmless, but
     * changing the string loses the value.
     */
    @SerializedName("tomobile")
    @Expose
    private String tomobile;
    /**
     * Amounts and balances are primitive doubles, so a key missing from the reply reads as 0.0
     * rather than null, and a row cannot tell an absent balance from a zero one.
     */
    @SerializedName("transferAmount")
    @Expose
    private double transferAmount;
    @SerializedName("fromOpenBal")
    @Expose
    private double fromOpenBal;
    @SerializedName("fromClosingBal")
    @Expose
    private double fromClosingBal;
    @SerializedName("toOpenBal")
    @Expose
    private double toOpenBal;
    @SerializedName("toclosingBal")
    @Expose
    private double toclosingBal;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("narration")
    @Expose
    private String narration;
    @SerializedName("transferId")
    @Expose
    private String transferId;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Every field except the two dates stays null or 0.0 until Gson fills a reply row.
     */
    public PurchaseReport(String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, five doubles, then five
     * strings. Reordering or adding a field on one side alone shifts every later value into the
     * wrong field.
     */
    protected PurchaseReport(Parcel in) {
        fromDate = in.readString();
        toDate = in.readString();
        fromName = in.readString();
        tomobile = in.readString();
        transferAmount = in.readDouble();
        fromOpenBal = in.readDouble();
        fromClosingBal = in.readDouble();
        toOpenBal = in.readDouble();
        toclosingBal = in.readDouble();
        date = in.readString();
        time = in.readString();
        narration = in.readString();
        transferId = in.readString();
        status = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild a PurchaseReport from a
     * Parcel, and newArray sizes typed arrays of them.
     */
    public static final Creator<PurchaseReport> CREATOR = new Creator<PurchaseReport>() {
        @Override
        public PurchaseReport createFromParcel(Parcel in) {
            return new PurchaseReport(in);
        }

        @Override
        public PurchaseReport[] newArray(int size) {
            return new PurchaseReport[size];
        }
    };

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getFromName() {
        return fromName;
    }

    public String getTomobile() {
        return tomobile;
    }

    public double getTransferAmount() {
        return transferAmount;
    }

    public double getFromOpenBal() {
        return fromOpenBal;
    }

    public double getFromClosingBal() {
        return fromClosingBal;
    }

    public double getToOpenBal() {
        return toOpenBal;
    }

    public double getToclosingBal() {
        return toclosingBal;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getNarration() {
        return narration;
    }

    public String getTransferId() {
        return transferId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromDate);
        dest.writeString(toDate);
        dest.writeString(fromName);
        dest.writeString(tomobile);
        dest.writeDouble(transferAmount);
        dest.writeDouble(fromOpenBal);
        dest.writeDouble(fromClosingBal);
        dest.writeDouble(toOpenBal);
        dest.writeDouble(toclosingBal);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(narration);
        dest.writeString(transferId);
        dest.writeString(status);
    }
}
