/*
 * Maps one bank record from JSON through Gson field annotations and moves it between components as
 * a Parcel. The only constructor reads a Parcel, so instances come from Gson or from CREATOR. The
 * getters expose the fields, and no method in the class changes them afterwards. writeToParcel and
 * the Parcel constructor share one field order, with a flag byte ahead of the nullable bankId.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ifsc implements Parcelable {

    /**
     * JSON keys differ from field names, for example "IFSC_CODE" feeds iFSCCODE. Renaming a field
     * leaves parsing unchanged, but editing the key string does not.
     */
    @SerializedName("Bank_id")
    @Expose
    private Integer bankId;
    @SerializedName("Bank_Name")
    @Expose
    private String bankName;
    @SerializedName("IFSC_CODE")
    @Expose
    private String iFSCCODE;
    @SerializedName("Account_NO_Limit")
    @Expose
    private String accountNOLimit;
    @SerializedName("Bank_Type")
    @Expose
    private String bankType;
    @SerializedName("Account_Verification")
    @Expose
    private String accountVerification;
    @SerializedName("Status")
    @Expose
    private String status;

    protected Ifsc(Parcel in) {
        // A leading flag byte records whether an int follows, because readInt alone cannot
        // represent a null Integer.
        if (in.readByte() == 0) {
            bankId = null;
        } else {
            bankId = in.readInt();
        }
        bankName = in.readString();
        iFSCCODE = in.readString();
        accountNOLimit = in.readString();
        bankType = in.readString();
        accountVerification = in.readString();
        status = in.readString();
    }

    public static final Creator<Ifsc> CREATOR = new Creator<Ifsc>() {
        @Override
        public Ifsc createFromParcel(Parcel in) {
            return new Ifsc(in);
        }

        @Override
        public Ifsc[] newArray(int size) {
            return new Ifsc[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: bankId 42 writes byte 1 then int 42, and a null writes only byte 0. The reader
        // must then skip readInt to stay aligned with the strings that follow.
        if (bankId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bankId);
        }
        dest.writeString(bankName);
        dest.writeString(iFSCCODE);
        dest.writeString(accountNOLimit);
        dest.writeString(bankType);
        dest.writeString(accountVerification);
        dest.writeString(status);
    }

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getiFSCCODE() {
        return iFSCCODE;
    }

    public String getAccountNOLimit() {
        return accountNOLimit;
    }

    public String getBankType() {
        return bankType;
    }

    public String getAccountVerification() {
        return accountVerification;
    }

    public String getStatus() {
        return status;
    }
}
