/*
 * Wraps a registration reply. It holds the nested "response" object with its identifiers, plus the
 * top-level "message", "status" and "OTPSENT" strings. Parcelling writes the nested object first
 * with writeParcelable and then the three strings, and the Parcel constructor reads them back in
 * that same order.
 */
package com.beltabex.bean.doopmenew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryRegisterResponseMain implements Parcelable {
    @SerializedName("response")
    @Expose
    BeneficiaryRegisterResponse beneficiaryRegisterResponse;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("OTPSENT")
    @Expose
    private String otpSent;

    protected BeneficiaryRegisterResponseMain(Parcel in) {
        // The class loader lets Android find BeneficiaryRegisterResponse's CREATOR. A null
        // response written by writeParcelable comes back as null here rather than failing.
        beneficiaryRegisterResponse = in.readParcelable(BeneficiaryRegisterResponse.class.getClassLoader());
        message = in.readString();
        status = in.readString();
        otpSent = in.readString();
    }

    public static final Creator<BeneficiaryRegisterResponseMain> CREATOR = new Creator<BeneficiaryRegisterResponseMain>() {
        @Override
        public BeneficiaryRegisterResponseMain createFromParcel(Parcel in) {
            return new BeneficiaryRegisterResponseMain(in);
        }

        @Override
        public BeneficiaryRegisterResponseMain[] newArray(int size) {
            return new BeneficiaryRegisterResponseMain[size];
        }
    };

    public BeneficiaryRegisterResponse getBeneficiaryRegisterResponse() {
        return beneficiaryRegisterResponse;
    }

    public void setBeneficiaryRegisterResponse(BeneficiaryRegisterResponse beneficiaryRegisterResponse) {
        this.beneficiaryRegisterResponse = beneficiaryRegisterResponse;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOtpSent() {
        return otpSent;
    }

    public void setOtpSent(String otpSent) {
        this.otpSent = otpSent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes flags down so the nested object is written under the same conditions as its
        // parent. It must stay ahead of the strings to match the read order.
        dest.writeParcelable(beneficiaryRegisterResponse, flags);
        dest.writeString(message);
        dest.writeString(status);
        dest.writeString(otpSent);
    }
}
