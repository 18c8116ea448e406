/*
 * Carries the date range of a transactionReport request and, once Gson fills it, each ledger row
 * of the reply. Three setters let a row's narration, number and status be rewritten after parsing;
 * the other fields are fixed once built. Rows go into a Parcel as eight strings followed by four
 * doubles, and the Parcel constructor must read them back in that same order.
 */
package com.finance.payrs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of transactionReport (end date first, as the caller passes them) and one ledger row of
 * its reply. number and status are filled by the report list from the narration and balances.
 */
public class TransactionReport implements Parcelable {

    @SerializedName("toDate")
    @Expose
    private String toDate;
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("narration")
    @Expose
    private String narration;
    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("transId")
    @Expose
    private String transId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Balances and amounts are primitive doubles, so a row without a credit or debit key holds
     * 0.0, not null.
     */
    @SerializedName("openingBal")
    @Expose
    private double openingBal;
    @SerializedName("credit")
    @Expose
    private double credit;
    @SerializedName("debit")
    @Expose
    private double debit;
    @SerializedName("closingBal")
    @Expose
    private double closingBal;

    /**
     * Sets only the two dates; the text fields stay null and the four amounts 0.0 until a reply
     * fills them.
     */
    public TransactionReport(String toDate, String fromDate) {
        this.toDate = toDate;
        this.fromDate = fromDate;
    }

    /**
     * Must mirror writeToParcel field for field. A string read where a double was written, or the
     * reverse, corrupts every later field.
     */
    protected TransactionReport(Parcel in) {
        toDate = in.readString();
        fromDate = in.readString();
        narration = in.readString();
        number = in.readString();
        date = in.readString();
        time = in.readString();
        transId = in.readString();
        status = in.readString();
        openingBal = in.readDouble();
        credit = in.readDouble();
        debit = in.readDouble();
        closingBal = in.readDouble();
    }

    /**
     * Android finds this static field by name to turn a Parcel back into a TransactionReport.
     */
    public static final Creator<TransactionReport> CREATOR = new Creator<TransactionReport>() {
        @Override
        public TransactionReport createFromParcel(Parcel in) {
            return new TransactionReport(in);
        }

        @Override
        public TransactionReport[] newArray(int size) {
            return new TransactionReport[size];
        }
    };

    public String getToDate() {
        return toDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getNarration() {
        return narration;
    }

    public String getNumber() {
        return number;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getTransId() {
        return transId;
    }

    public String getStatus() {
        return status;
    }

    public double getOpeningBal() {
        return openingBal;
    }

    public double getCredit() {
        return credit;
    }

    public double getDebit() {
        return debit;
    }

    public double getClosingBal() {
        return closingBal;
    }

    /**
     * Replaces the narration Gson read. writeToParcel afterwards writes the replaced value, not
     * the one from the reply.
     */
    public void setNarration(String narration) {
        this.narration = narration;
    }

    public void setNumber(String number) {
        this.number = number;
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
        dest.writeString(toDate);
        dest.writeString(fromDate);
        dest.writeString(narration);
        dest.writeString(number);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(transId);
        dest.writeString(status);
        dest.writeDouble(openingBal);
        dest.writeDouble(credit);
        dest.writeDouble(debit);
        dest.writeDouble(closingBal);
    }
}
