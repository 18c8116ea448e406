/*
 * Holds one beneficiary-verification record that Gson maps to and from JSON and that Android can
 * pass between components as a Parcelable. Callers fill five fields through the public
 * constructor. The other fields, such as transId, sessionId, dmrAmount and status, have no setter
 * here and are filled only by Gson or by unparcelling. writeToParcel and the Parcel constructor
 * must handle the twelve strings in exactly the same order, because a Parcel stores values by
 * position, not by name.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <p>Verify Beneficiary Bean.</p>
 */
public class VerifyBeneficiary implements  Parcelable{
    @SerializedName("consumerId")
    @Expose
    private  String consumerId;
    /**
     * Distinct from beneficiaryId further down: the two fields bind to the JSON keys
     * "beneficiaryID" and "beneficiaryId", which Gson treats as different because key matching is
     * case-sensitive.
     */
    @SerializedName("beneficiaryID")
    @Expose
    private String beneficiaryID;

    @SerializedName("acountName")
    @Expose
    private  String acountName;
    @SerializedName("remitter")
    @Expose
    private  String remitter;
    @SerializedName("beneficiaryName")
    @Expose
    private  String beneficiaryName;


    /**
     * Starts as "1" for objects made by the public constructor, which never sets it. Unparcelling
     * replaces it with whatever string was written, including null.
     */
    @SerializedName("type")
    @Expose
    private  String type ="1";

    @SerializedName("beneAccName")
    @Expose
    private  String beneAccName;

    @SerializedName("transId")
    @Expose
    private  String  transId;

    @SerializedName("sessionId")
    @Expose
    private  String  sessionId;

    @SerializedName("dmr_amount")
    @Expose
    private  String  dmrAmount;


    @SerializedName("beneficiaryId")
    @Expose
    private  String  beneficiaryId;

    @SerializedName("status")
    @Expose
    private  String  status;



    public VerifyBeneficiary(String beneficiaryName, String consumerId, String beneficiaryID, String acountName, String remitter) {
        this.beneficiaryName = beneficiaryName;
        this.consumerId = consumerId;
        this.beneficiaryID = beneficiaryID;
        this.acountName = acountName;
        this.remitter = remitter;
    }



    /**
     * Reads back in writeToParcel's order. beneficiaryName comes seventh, after beneAccName, not
     * in declaration order, so moving one line here without the matching write shifts every later
     * field into the wrong slot.
     */
    protected VerifyBeneficiary(Parcel in) {
        consumerId = in.readString();
        beneficiaryID = in.readString();
        acountName = in.readString();
        remitter = in.readString();
        type = in.readString();
        beneAccName = in.readString();
        beneficiaryName = in.readString();
        transId = in.readString();
        sessionId = in.readString();
        dmrAmount = in.readString();
        beneficiaryId = in.readString();
        status = in.readString();
    }

    /**
     * Android uses this creator to rebuild single instances and arrays when the object is read
     * from a Parcel or Bundle.
     */
    public static final Creator<VerifyBeneficiary> CREATOR = new Creator<VerifyBeneficiary>() {
        @Override
        public VerifyBeneficiary createFromParcel(Parcel in) {
            return new VerifyBeneficiary(in);
        }

        @Override
        public VerifyBeneficiary[] newArray(int size) {
            return new VerifyBeneficiary[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getBeneAccName() {
        return beneAccName;
    }

    public String getTransId() {
        return transId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getDmrAmount() {
        return dmrAmount;
    }

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public String getStatus() {
        return status;
    }


    public String getBeneficiaryName() {
        return beneficiaryName;
    }


    public String getConsumerId() {
        return consumerId;
    }


    public String getBeneficiaryID() {
        return beneficiaryID;
    }


    public String getAcountName() {
        return acountName;
    }


    public String getRemitter() {
        return remitter;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(consumerId);
        dest.writeString(beneficiaryID);
        dest.writeString(acountName);
        dest.writeString(remitter);
        dest.writeString(type);
        dest.writeString(beneAccName);
        dest.writeString(beneficiaryName);
        dest.writeString(transId);
        dest.writeString(sessionId);
        dest.writeString(dmrAmount);
        dest.writeString(beneficiaryId);
        dest.writeString(status);
    }
}
