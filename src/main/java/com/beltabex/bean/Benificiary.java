/*
 * Nine string fields describing a beneficiary, passed between components as a Parcelable. Values
 * get in only through the Parcel constructor, and the getters return what was read. The
 * no-argument constructor leaves every field null.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Benificiary implements Parcelable {

    public static final Parcelable.Creator<Benificiary> CREATOR = new Parcelable.Creator<Benificiary>() {
        @Override
        public Benificiary createFromParcel(Parcel source) {
            return new Benificiary(source);
        }

        @Override
        public Benificiary[] newArray(int size) {
            return new Benificiary[size];
        }
    };
    /**
     * The fields are package-private, so classes in com.beltabex.bean can assign them directly.
     */
    String benificiary_id, mobile;
    String account_name, name, acc_no, ifsc_code, bank_name, benif_stat;
    String ben_mes;

    public String getBen_mes() {
        return ben_mes;
    }

    /**
     * Every field stays null; writeToParcel then writes nine null strings, which read back as
     * null.
     */
    public Benificiary() {
    }

    /**
     * Public, unlike the other beans' Parcel constructors; it reads the nine strings in the order
     * writeToParcel writes them, with ben_mes last.
     */
    public Benificiary(Parcel in) {

        this.benificiary_id = in.readString();
        this.mobile = in.readString();
        this.account_name = in.readString();
        this.name = in.readString();
        this.acc_no = in.readString();
        this.ifsc_code = in.readString();
        this.bank_name = in.readString();
        this.benif_stat = in.readString();
        this.ben_mes = in.readString();
    }

    // The setters below do not store their argument.
    public void setBenificiary_id(String benificiary_id) {
    }

    public void setMobile(String mobile) {
    }

    public void setAccount_name(String account_name) {
    }

    public void setName(String name) {
    }

    public void setAcc_no(String acc_no) {
    }

    public void setIfsc_code(String ifsc_code) {
    }

    public void setBank_name(String bank_name) {
    }

    public void setBenif_stat(String benif_stat) {
    }

    public void setBen_mes(String ben_mes) {
    }

    public String getBenificiary_id() {
        return benificiary_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getName() {
        return name;
    }

    public String getAcc_no() {
        return acc_no;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBenif_stat() {
        return benif_stat;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor exactly.
        dest.writeString(this.benificiary_id);
        dest.writeString(this.mobile);
        dest.writeString(this.account_name);
        dest.writeString(this.name);
        dest.writeString(this.acc_no);
        dest.writeString(this.ifsc_code);
        dest.writeString(this.bank_name);
        dest.writeString(this.benif_stat);
        dest.writeString(this.ben_mes);
    }
}
