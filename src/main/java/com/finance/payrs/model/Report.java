/*
 * Holds a server reply that Gson fills from JSON keys such as "PurchaseReport", "utility",
 * "TransactionReport" and "status", and carries part of it between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel form a pair: writeToParcel writes the
 * utility, recharge, balance transfer and transaction lists and then status, and the constructor
 * reads them back in that same sequence. Any field added to one side must be added to the other at
 * the same position, or every later value is read from the wrong bytes.
 */
package com.finance.payrs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Report implements Parcelable{

    @SerializedName("PurchaseReport")
    @Expose
    private ArrayList<PurchaseReport> purchaseReport = null;
    @SerializedName("utility")
    @Expose
    private ArrayList<UtilityReport> utilityReports = null;
    @SerializedName("BalanceTransfer")
    @Expose
    private ArrayList<BalanceTransfer> balanceTransfers = null;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("TransactionReport")
    @Expose
    private ArrayList<TransactionReport> transactionReport = null;
    @SerializedName("RechargeReport")
    @Expose
    private ArrayList<RechargeReport> rechargeReport;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Android calls createFromParcel to rebuild a Report from the bytes that writeToParcel
     * produced; newArray only allocates an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<Report> CREATOR = new Creator<Report>() {
        @Override
        public Report createFromParcel(Parcel source) {
            return new Report(source);
        }

        @Override
        public Report[] newArray(int size) {
            return new Report[size];
        }
    };

    /**
     * When writeTypedList was given a null list, createTypedArrayList returns null, so a list that
     * was absent stays null after the round trip and does not come back empty.
     */
    protected Report(Parcel in) {
        utilityReports = in.createTypedArrayList(UtilityReport.CREATOR);
        rechargeReport = in.createTypedArrayList(RechargeReport.CREATOR);
        balanceTransfers = in.createTypedArrayList(BalanceTransfer.CREATOR);
        transactionReport = in.createTypedArrayList(TransactionReport.CREATOR);
        status = in.readString();
    }

    public ArrayList<PurchaseReport> getPurchaseReport() {
        return purchaseReport;
    }

    /**
     * Returns the same list object as getUtilityReports, so changes made through one getter show
     * through the other.
     */
    public ArrayList<UtilityReport> getUtility() {
        return utilityReports;
    }

    public ArrayList<BalanceTransfer> getBalanceTransfers() {
        return balanceTransfers;
    }

    public String  getMessage() {
        return message;
    }

    public ArrayList<UtilityReport> getUtilityReports() {
        return utilityReports;
    }
    public ArrayList<TransactionReport> getTransactionReport() {
        return transactionReport;
    }

    public ArrayList<RechargeReport> getRechargeReport() {
        return rechargeReport;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(utilityReports);
        dest.writeTypedList(rechargeReport);
        dest.writeTypedList(balanceTransfers);
        dest.writeTypedList(transactionReport);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
