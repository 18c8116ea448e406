/*
 * Carries the identifiers returned by a beneficiary registration, bound from the JSON keys
 * "REMID", "BENID" and "MOBILENO". It can be parcelled on its own or nested inside
 * BeneficiaryRegisterResponseMain. The Parcel constructor reads the three strings in the order
 * writeToParcel writes them: remId, benId, mobileNo.
 */
package com.beltabex.bean.doopmenew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryRegisterResponse implements Parcelable {

    @SerializedName("REMID")
    @Expose
    private String remId;
    @SerializedName("BENID")
    @Expose
    private String benId;
    @SerializedName("MOBILENO")
    @Expose
    private String mobileNo;


    /**
     * The order must match writeToParcel: reading benId before remId would silently swap the two
     * identifiers.
     */
    protected BeneficiaryRegisterResponse(Parcel in) {
        remId = in.readString();
        benId = in.readString();
        mobileNo = in.readString();
    }

    /**
     * Also found by reflection when BeneficiaryRegisterResponseMain reads this object back as a
     * nested Parcelable.
     */
    public static final Creator<BeneficiaryRegisterResponse> CREATOR = new Creator<BeneficiaryRegisterResponse>() {
        @Override
        public BeneficiaryRegisterResponse createFromParcel(Parcel in) {
            return new BeneficiaryRegisterResponse(in);
        }

        @Override
        public BeneficiaryRegisterResponse[] newArray(int size) {
            return new BeneficiaryRegisterResponse[size];
        }
    };

    public String getRemId() {
        return remId;
    }


    public void setRemId(String remId) {
        this.remId = remId;
    }


    public String getBenId() {
        return benId;
    }


    public void setBenId(String benId) {
        this.benId = benId;
    }


    public String getMobileNo() {
        return mobileNo;
    }


    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remId);
        dest.writeString(benId);
        dest.writeString(mobileNo);
    }
}
