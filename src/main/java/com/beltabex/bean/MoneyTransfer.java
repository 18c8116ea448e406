/*
 * Builds a money transfer record from seven strings, serialised by Gson under keys that differ
 * from the field names, and carries it as a Parcel. Every field has a setter, so a caller can
 * create one with the public constructor and change values before serialising or parcelling it.
 * The public constructor, the Parcel constructor and writeToParcel all take the fields in one
 * order, from remitterMobile through beneMobile.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyTransfer implements Parcelable {

    /**
     * Gson maps remitterMobile to "checkRemitterMobile", account to "ACCOUNTNO" and beneMobile to
     * "MOBILE". The JSON shape is set by these strings, not by the field names.
     */
    @SerializedName("checkRemitterMobile")
    @Expose
    String remitterMobile;
    @SerializedName("NAME")
    @Expose
    String name;
    @SerializedName("transfertype")
    @Expose
    String transfertype;
    @SerializedName("ACCOUNTNO")
    @Expose
    String account;
    @SerializedName("BENID")
    @Expose
    String benId;
    @SerializedName("amount")
    @Expose
    String amount;
    @SerializedName("MOBILE")
    @Expose
    String beneMobile;

    /**
     * Reads the seven strings in the order writeToParcel writes them. Adding a field means adding
     * it at the same position in both methods.
     */
    protected MoneyTransfer(Parcel in) {
        remitterMobile = in.readString();
        name = in.readString();
        transfertype = in.readString();
        account = in.readString();
        benId = in.readString();
        amount = in.readString();
        beneMobile = in.readString();
    }

    public static final Creator<MoneyTransfer> CREATOR = new Creator<MoneyTransfer>() {
        @Override
        public MoneyTransfer createFromParcel(Parcel in) {
            return new MoneyTransfer(in);
        }

        @Override
        public MoneyTransfer[] newArray(int size) {
            return new MoneyTransfer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remitterMobile);
        dest.writeString(name);
        dest.writeString(transfertype);
        dest.writeString(account);
        dest.writeString(benId);
        dest.writeString(amount);
        dest.writeString(beneMobile);
    }

    /**
     * Returns the same shared CREATOR instance as the static field.
     */
    public static Creator<MoneyTransfer> getCREATOR() {
        return CREATOR;
    }

    /**
     * Arguments are stored unchanged, and a null leaves that field null. amount stays a string, so
     * its numeric format is whatever the caller supplied.
     */
    public MoneyTransfer(String remitterMobile, String name, String transfertype, String account, String benId, String amount, String beneMobile) {
        this.remitterMobile = remitterMobile;
        this.name = name;
        this.transfertype = transfertype;
        this.account = account;
        this.benId = benId;
        this.amount = amount;
        this.beneMobile=beneMobile;
    }

    public String getRemitterMobile() {
        return remitterMobile;
    }

    public void setRemitterMobile(String remitterMobile) {
        this.remitterMobile = remitterMobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTransfertype() {
        return transfertype;
    }

    public void setTransfertype(String transfertype) {
        this.transfertype = transfertype;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBenId() {
        return benId;
    }

    public void setBenId(String benId) {
        this.benId = benId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBeneMobile() {
        return beneMobile;
    }

    public void setBeneMobile(String beneMobile) {
        this.beneMobile = beneMobile;
    }
}
