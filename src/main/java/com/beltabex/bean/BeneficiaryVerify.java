/*
 * Holds the mobile number, beneficiary id, OTP and remitter id used to verify a beneficiary. Gson
 * maps the fields to upper-case JSON keys. The object travels as a Parcelable of four strings in a
 * fixed order, and setters let callers change any field after it is built.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryVerify implements Parcelable {

    public static final Parcelable.Creator<BeneficiaryVerify> CREATOR = new Parcelable.Creator<BeneficiaryVerify>() {
        @Override
        public BeneficiaryVerify createFromParcel(Parcel source) {
            return new BeneficiaryVerify(source);
        }

        @Override
        public BeneficiaryVerify[] newArray(int size) {
            return new BeneficiaryVerify[size];
        }
    };
    /**
     * These upper-case keys are what goes on the wire; renaming a Java field does not change them.
     */
    @SerializedName("MOBILENO")
    @Expose
    String mobile;
    @SerializedName("BENID")
    @Expose
    String benId;
    @SerializedName("OTP")
    @Expose
    String otp;
    @SerializedName("REMID")
    @Expose
    String remid;

    public String getMobile() {
        return mobile;
    }

    public String getOtp() {
        return otp;
    }

    public String getRemid() {
        return remid;
    }

    /**
     * Parameter order is mobile, beneficiary id, OTP, remitter id, and all four are Strings, so
     * swapped arguments still compile.
     */
    public BeneficiaryVerify(String mobile, String benId, String otp, String remid) {
        this.mobile = mobile;
        this.benId = benId;
        this.otp = otp;
        this.remid = remid;
    }

    /**
     * Reads mobile, benId, otp, remid, the same order writeToParcel writes; changing one side
     * without the other mixes the values up.
     */
    protected BeneficiaryVerify(Parcel in) {
        this.mobile = in.readString();
        this.benId = in.readString();
        this.otp = in.readString();
        this.remid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mobile);
        dest.writeString(this.benId);
        dest.writeString(this.otp);
        dest.writeString(this.remid);
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBenId() {
        return benId;
    }

    public void setBenId(String benId) {
        this.benId = benId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setRemid(String remid) {
        this.remid = remid;
    }
}
