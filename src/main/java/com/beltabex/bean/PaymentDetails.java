/*
 * Holds a bank-account payment record (account name, account number, IFSC, a message, a status and
 * a list of transaction ids) so it can be passed between Android components as a Parcel. The
 * Parcel constructor and writeToParcel must handle the fields in the same order: five strings,
 * then the string list. If either side changes alone, values land in the wrong fields.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PaymentDetails implements Parcelable{
    String acc_name;
    String acc_no;
    String ifsc;
    String mess;
    String stat;

    public String getStat() {
        return stat;
    }

    public void setStat(String stat){

    }

    /**
     * Written last, as a string list. A null list round-trips as null through writeStringList and
     * createStringArrayList.
     */
    ArrayList<String>bank_tid;

    public PaymentDetails() {

    }

    /**
     * Returns the same static CREATOR that Android uses to rebuild instances from a Parcel.
     */
    public static Creator<PaymentDetails> getCREATOR() {
        return CREATOR;
    }

    public ArrayList<String> getBank_tid() {
        return bank_tid;
    }

    public void setBank_tid(ArrayList<String> bank_tid){

    }


    public String getAcc_name() {
        return acc_name;
    }

    public void setAcc_name(String acc_name){

    }

    public String getAcc_no() {
        return acc_no;
    }

    public void setAcc_no(String acc_no){

    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc){

    }

    public String getMess() {
        return mess;
    }

    public void setMess(String mess){

    }

    /**
     * Called only through CREATOR. It reads in exactly the order writeToParcel writes.
     */
    protected PaymentDetails(Parcel in) {
        acc_name = in.readString();
        acc_no = in.readString();
        ifsc = in.readString();
        mess = in.readString();
        stat = in.readString();
        bank_tid = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acc_name);
        dest.writeString(acc_no);
        dest.writeString(ifsc);
        dest.writeString(mess);
        dest.writeString(stat);
        dest.writeStringList(bank_tid);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<PaymentDetails> CREATOR = new Creator<PaymentDetails>() {
        @Override
        public PaymentDetails createFromParcel(Parcel in) {
            return new PaymentDetails(in);
        }

        @Override
        public PaymentDetails[] newArray(int size) {
            return new PaymentDetails[size];
        }
    };
}
