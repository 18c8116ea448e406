/*
 * Models one saved beneficiary entry parsed from JSON with upper-case keys such as "BENID" and
 * "IFSC", and lets it travel between Android components as a Parcelable. The only constructor
 * rebuilds it from a Parcel, and the setters let callers change fields afterwards. writeToParcel
 * and the Parcel constructor handle the seven strings in the same order, so any added field must
 * be inserted at the same position in both.
 */
package com.beltabex.bean.doopmenew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Beneficiary implements Parcelable {

    @SerializedName("BENID")
    @Expose
    private String benId;
    @SerializedName("BANKNAME")
    @Expose
    private String bankName;
    @SerializedName("NAME")
    @Expose
    private String name;
    @SerializedName("MOBILE")
    @Expose
    private String mobile;
    @SerializedName("ACCOUNTNO")
    @Expose
    private String accountNo;
    @SerializedName("IFSC")
    @Expose
    private String ifsc;
    /**
     * Bound to the key "ISOTPDELETE" and kept as a raw string, so callers compare text values
     * rather than a boolean.
     */
    @SerializedName("ISOTPDELETE")
    @Expose
    private String isotpdeleted;


    /**
     * Reads the seven strings in writeToParcel's order; a null string written there comes back as
     * null.
     */
    protected Beneficiary(Parcel in) {
        benId = in.readString();
        bankName = in.readString();
        name = in.readString();
        mobile = in.readString();
        accountNo = in.readString();
        ifsc = in.readString();
        isotpdeleted = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(benId);
        dest.writeString(bankName);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(accountNo);
        dest.writeString(ifsc);
        dest.writeString(isotpdeleted);
    }

    @Override
    public int describeContents() {
        return 0;
    }



    public static final Creator<Beneficiary> CREATOR = new Creator<Beneficiary>() {
        @Override
        public Beneficiary createFromParcel(Parcel in) {
            return new Beneficiary(in);
        }

        @Override
        public Beneficiary[] newArray(int size) {
            return new Beneficiary[size];
        }
    };

    public String getBenId() {
        return benId;
    }

    public void setBenId(String benId) {
        this.benId = benId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public String getIsotpdeleted() {
        return isotpdeleted;
    }

    public void setIsotpdeleted(String isotpdeleted) {
        this.isotpdeleted = isotpdeleted;
    }

    /**
     * Static accessor for the same CREATOR instance; it adds nothing beyond the public field.
     */
    public static Creator<Beneficiary> getCREATOR() {
        return CREATOR;
    }
}
