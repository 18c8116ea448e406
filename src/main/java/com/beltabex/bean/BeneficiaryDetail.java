/*
 * Beneficiary record read from JSON by Gson and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order.
 * Strings are written directly. Each nullable Integer or Boolean is written as a marker byte so
 * that null survives the round trip.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryDetail implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel; it delegates to the protected
     * constructor.
     */
    public static final Parcelable.Creator<BeneficiaryDetail> CREATOR = new Parcelable.Creator<BeneficiaryDetail>() {
        @Override
        public BeneficiaryDetail createFromParcel(Parcel source) {
            return new BeneficiaryDetail(source);
        }

        @Override
        public BeneficiaryDetail[] newArray(int size) {
            return new BeneficiaryDetail[size];
        }
    };
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    /**
     * The key is spelled "acountName" and must match the JSON exactly, because Gson binds by this
     * string and not by the field name.
     */
    @SerializedName("acountName")
    @Expose
    private String acountName;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("beneficiaryID")
    @Expose
    private Integer beneficiaryID;
    @SerializedName("beneficiaryName")
    @Expose
    private String beneficiaryName;
    @SerializedName("beneficiaryStatus")
    @Expose
    private Integer beneficiaryStatus;
    @SerializedName("consumerID")
    @Expose
    private Integer consumerID;
    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("ifscCode")
    @Expose
    private String ifscCode;
    @SerializedName("registrationStatus")
    @Expose
    private Boolean registrationStatus;
    @SerializedName("verified")
    @Expose
    private Boolean verified;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAcountName() {
        return acountName;
    }

    public String getBankName() {
        return bankName;
    }

    public Integer getBeneficiaryID() {
        return beneficiaryID;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public Integer getBeneficiaryStatus() {
        return beneficiaryStatus;
    }

    public Integer getConsumerID() {
        return consumerID;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public Boolean getRegistrationStatus() {
        return registrationStatus;
    }

    public Boolean getVerified() {
        return verified;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; a field added in one place must be
     * added at the same position in the other, or every later field is misread.
     */
    protected BeneficiaryDetail(Parcel in) {
        this.accountNumber = in.readString();
        this.acountName = in.readString();
        this.bankName = in.readString();
        // A zero marker byte means null and no int follows. Any other value means an int follows,
        // so beneficiaryID 42 is read as byte 1, then 42.
        if (in.readByte() == 0) {
            this.beneficiaryID = null;
        } else {
            this.beneficiaryID = in.readInt();
        }
        this.beneficiaryName = in.readString();
        if (in.readByte() == 0) {
            this.beneficiaryStatus = null;
        } else {
            this.beneficiaryStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            this.consumerID = null;
        } else {
            this.consumerID = in.readInt();
        }
        this.contactNumber = in.readString();
        this.ifscCode = in.readString();
        byte registrationStatusVal = in.readByte();
        // Boolean markers are read as 0 → null, 1 → true, any other value → false; the writer uses
        // 2 for false.
        this.registrationStatus = registrationStatusVal == 0 ? null : registrationStatusVal == 1;
        byte verifiedVal = in.readByte();
        this.verified = verifiedVal == 0 ? null : verifiedVal == 1;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountNumber);
        dest.writeString(this.acountName);
        dest.writeString(this.bankName);
        // The Integer is written as a marker byte, plus the int itself only when non-null, which
        // matches what the constructor expects.
        if (this.beneficiaryID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.beneficiaryID);
        }
        dest.writeString(this.beneficiaryName);
        if (this.beneficiaryStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.beneficiaryStatus);
        }
        if (this.consumerID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.consumerID);
        }
        dest.writeString(this.contactNumber);
        dest.writeString(this.ifscCode);
        // The three states fit in one byte, so verified = false is written as 2 and read back as
        // false, because 2 is neither 0 nor 1.
        dest.writeByte((byte) (this.registrationStatus == null ? 0 : this.registrationStatus ? 1 : 2));
        dest.writeByte((byte) (this.verified == null ? 0 : this.verified ? 1 : 2));
    }
}
