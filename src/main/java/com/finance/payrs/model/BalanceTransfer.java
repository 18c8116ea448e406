/*
 * Carries a balance-transfer report entry both through Gson and between Android components as a
 * Parcelable. The public constructor sets only the date range, leaving the other strings null and
 * the amounts zero until Gson fills a reply object. The Parcel constructor and writeToParcel move
 * all thirteen fields in one fixed order, and setStatus is the only mutator.
 */
package com.finance.payrs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of viewBalanceTransfer (date range) and one sent transfer of its reply. status is
 * set by the report list from the sender's balances.
 */
public class BalanceTransfer implements Parcelable {

    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("toDate")
    @Expose
    private String toDate;
    @SerializedName("toName")
    @Expose
    private String toName;
    @SerializedName("firmname")
    @Expose
    private String firmname;
    @SerializedName("tomobile")
    @Expose
    private String tomobile;
    /**
     * The amounts are doubles, so a value missing from the JSON leaves 0.0 rather than null.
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

    public BalanceTransfer(String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering one side without the
     * other shifts every later value, for example reading a double where a string was written.
     */
    protected BalanceTransfer(Parcel in) {
        fromDate = in.readString();
        toDate = in.readString();
        toName = in.readString();
        firmname = in.readString();
        tomobile = in.readString();
        transferAmount = in.readDouble();
        fromOpenBal = in.readDouble();
        fromClosingBal = in.readDouble();
        date = in.readString();
        time = in.readString();
        narration = in.readString();
        transferId = in.readString();
        status = in.readString();
    }

    /**
     * Android uses this to rebuild single objects and arrays of them from a Parcel.
     */
    public static final Creator<BalanceTransfer> CREATOR = new Creator<BalanceTransfer>() {
        @Override
        public BalanceTransfer createFromParcel(Parcel in) {
            return new BalanceTransfer(in);
        }

        @Override
        public BalanceTransfer[] newArray(int size) {
            return new BalanceTransfer[size];
        }
    };

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getToName() {
        return toName;
    }

    public String getFirmname() {
        return firmname;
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

    /**
     * The only setter; status can be replaced after the object is parsed or unparcelled.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes five strings, then three doubles, then five more strings; the Parcel constructor must
     * read the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromDate);
        dest.writeString(toDate);
        dest.writeString(toName);
        dest.writeString(firmname);
        dest.writeString(tomobile);
        dest.writeDouble(transferAmount);
        dest.writeDouble(fromOpenBal);
        dest.writeDouble(fromClosingBal);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(narration);
        dest.writeString(transferId);
        dest.writeString(status);
    }
}
