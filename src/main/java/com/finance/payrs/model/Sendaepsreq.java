/*
 * Holds the six string fields of the payload that RequestInputThree sends under "sendaepsreq".
 * Each JSON key equals its field name, including "ORDER_ID", "TXN_AMOUNT", "AID" and "ST".
 */
package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sendaepsreq {

    @SerializedName("ORDER_ID")
    @Expose
    private String ORDER_ID;
    @SerializedName("AID")
    @Expose
    private String AID;
    @SerializedName("ST")
    @Expose
    private String ST;

    @SerializedName("processingCode")
    @Expose
    private String processingCode;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * The amount is a String, so Gson sends exactly the text it is given, with no number
     * formatting or rounding; for example, "100.50" stays "100.50".
     */
    @SerializedName("TXN_AMOUNT")
    @Expose
    private String TXN_AMOUNT;

    /**
     * All six parameters are Strings, so passing them out of order, such as a mobile number in the
     * AID slot, still compiles. Keep the order ORDER_ID, AID, ST, processingCode, mobile,
     * TXN_AMOUNT.
     */
    public Sendaepsreq(String ORDER_ID, String AID, String ST, String processingCode, String mobile, String TXN_AMOUNT) {
        this.ORDER_ID = ORDER_ID;
        this.AID = AID;
        this.ST = ST;
        this.processingCode = processingCode;
        this.mobile = mobile;
        this.TXN_AMOUNT = TXN_AMOUNT;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getAID() {
        return AID;
    }

    public void setAID(String AID) {
        this.AID = AID;
    }

    public String getST() {
        return ST;
    }

    public void setST(String ST) {
        this.ST = ST;
    }

    public String getProcessingCode() {
        return processingCode;
    }

    public void setProcessingCode(String processingCode) {
        this.processingCode = processingCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTXN_AMOUNT() {
        return TXN_AMOUNT;
    }

    public void setTXN_AMOUNT(String TXN_AMOUNT) {
        this.TXN_AMOUNT = TXN_AMOUNT;
    }

}
