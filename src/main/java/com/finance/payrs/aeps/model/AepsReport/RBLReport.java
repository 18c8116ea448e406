/*
 * One report row that Gson fills from the reply; it has no constructor or setters. Every value,
 * amount and account balance included, is a String, so rows show as received, but any arithmetic
 * needs parsing first. Serializable lets a row travel in an Intent extra. The keys are camelCase
 * except RESPONSE, whose upper-case key the field name mirrors.
 */
package com.finance.payrs.aeps.model.AepsReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One AEPS transaction of the report: the processing code tells its kind (see AepsReportAdapter),
 * status is SUCCESS, PENDING or a failure, RESPONSE the bank's reply text.
 */
public class RBLReport implements Serializable {

    @SerializedName("processingCode")
    @Expose
    private String processingCode;

    @SerializedName("orderId")
    @Expose
    private String orderId;

    @SerializedName("referenceNo")
    @Expose
    private String referenceNo;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("accountBalance")
    @Expose
    private String accountBalance;

    @SerializedName("aadharNumber")
    @Expose
    private String aadharNumber;

    @SerializedName("bankResponseCode")
    @Expose
    private String bankResponseCode;

    @SerializedName("bankResponseMsg")
    @Expose
    private String bankResponseMsg;

    @SerializedName("rrn")
    @Expose
    private String rrn;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Gson matches key names case-sensitively, so the reply must use exactly "RESPONSE" for this
     * field to be filled; otherwise it stays null.
     */
    @SerializedName("RESPONSE")
    @Expose
    private String RESPONSE;

    public String getProcessingCode() {
        return processingCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getAmount() {
        return amount;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getAadharNumber() {
        return aadharNumber;
    }

    public String getBankResponseCode() {
        return bankResponseCode;
    }

    public String getBankResponseMsg() {
        return bankResponseMsg;
    }

    public String getRrn() {
        return rrn;
    }

    public String getStatus() {
        return status;
    }

    public String getRESPONSE() {
        return RESPONSE;
    }
}
