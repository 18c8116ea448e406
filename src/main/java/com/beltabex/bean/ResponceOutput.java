/*
 * Holds a shared JSON reply shape used by several API calls, so any one reply fills only some
 * fields. The fields cover remitter id and mobile, status and message, IFSC and beneficiary lists,
 * a nested response object, a fund-transfer number, a bank reference and a transaction status.
 * Gson fills the fields by their serialized names. The parcel methods copy nine of the fields in a
 * fixed order.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beltabex.bean.doopmenew.Beneficiary;

import java.util.ArrayList;

public class ResponceOutput implements Parcelable{

    @Expose
    @SerializedName("FUNDTRANSNO")
    private String fundtransno;

    /**
     * List here resolves to a class in this package, because java.util.List is not imported.
     */
    public ArrayList<List> getList() {
        return list;
    }

    @Expose
    @SerializedName("list")
    private ArrayList<List> list;

    public Response getResponse() {
        return response;
    }

    /**
     * Mapped from the nested "response" JSON object into a Response.
     */
    @SerializedName("response")
    Response response;

    @Expose
    @SerializedName("REMID")
    private String rEMID;
    /**
     * Takes the uppercase key "MOBILE". The separate field below takes lowercase "mobile", and
     * Gson keeps the two apart because key matching is case-sensitive.
     */
    @Expose
    @SerializedName("MOBILE")
    private String mOBILENO;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Read from the JSON array "ifsc" as a list of Ifsc objects.
     */
    @Expose
    @SerializedName("ifsc")
    private ArrayList<Ifsc> ifsc;

    public ArrayList<Beneficiary> getBeneficiaryList() {
        return beneficiaryList;
    }

    @Expose
    @SerializedName("beneficiaryresponse")
    private ArrayList<Beneficiary> beneficiaryList;
    @Expose
    @SerializedName("BANKREFNO")
    private String bankRefNo;
    @Expose
    @SerializedName("TRANSACTIONSTATUS")
    private String txStatus;
    @Expose
    @SerializedName("mobile")
    private String mobile;

    public ArrayList<Ifsc> getIfsc() {
        return ifsc;
    }

    public String getrEMID() {
        return rEMID;
    }

    public String getmOBILENO() {
        return mOBILENO;
    }

    /**
     * Reads four strings, then two typed lists through their element CREATORs, then three more
     * strings. This order must mirror writeToParcel exactly. A list written as null reads back as
     * null.
     */
    protected ResponceOutput(Parcel in) {
        rEMID = in.readString();
        message = in.readString();
        mOBILENO = in.readString();
        status = in.readString();
        ifsc = in.createTypedArrayList(Ifsc.CREATOR);
        beneficiaryList = in.createTypedArrayList(Beneficiary.CREATOR);
        bankRefNo = in.readString();
        txStatus = in.readString();
        mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rEMID);
        dest.writeString(message);
        dest.writeString(mOBILENO);
        dest.writeString(status);
        // writeTypedList writes each element through that element's own writeToParcel. Ifsc and
        // Beneficiary must therefore be Parcelable, with the CREATORs the reading side uses.
        dest.writeTypedList(ifsc);

        dest.writeTypedList(beneficiaryList);
        dest.writeString(bankRefNo);
        dest.writeString(txStatus);
        dest.writeString(mobile);
    }

    @Override
    public int describeContents() {
        return 0;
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

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getFundtransno() {
        return fundtransno;
    }

    public String getBankRefNo() {
        return bankRefNo;
    }

    public void setBankRefNo(String bankRefNo) {
        this.bankRefNo = bankRefNo;
    }

    public String getTxStatus() {
        return txStatus;
    }

    public void setTxStatus(String txStatus) {
        this.txStatus = txStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
