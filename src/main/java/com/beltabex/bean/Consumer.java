/*
 * Holds a remitter's details as strings, plus one Benificiary and a list of them, and carries them
 * between Android components as a Parcel. The Parcel constructor and writeToParcel walk the fields
 * in one fixed sequence that differs from declaration order, so both must change together or every
 * later field is read from the wrong slot. CREATOR is what Android calls to rebuild an instance
 * from that Parcel.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Consumer implements Parcelable {

    String stat;
    String consumer_id;
    String remitter_mobile;
    String remitter_name;
    String email;
    String dob;
    String avail_limit;

    public String getAmt() {
        return amt;
    }

    public String getNarr() {
        return narr;
    }

    String amt;

    public String getBen_exists() {
        return ben_exists;
    }

    String narr;
    String ben_exists;
    String message;
    Benificiary benificiary;


    public String getStat() {
        return stat;
    }


    public Consumer() {
    }

    public String getConsumer_id() {
        return consumer_id;
    }

    public String getRemitter_mobile() {
        return remitter_mobile;
    }

    public String getRemitter_name() {
        return remitter_name;
    }

    public String getEmail() {
        return email;
    }

    public String getDob() {
        return dob;
    }

    public String getAvail_limit() {
        return avail_limit;
    }

    public String getMessage() {
        return message;
    }

    public Benificiary getBenificiary() {
        return benificiary;
    }


    public List<Benificiary> getListparcel() {
        return listparcel;
    }

    /**
     * List here is java.util.List, not com.beltabex.bean.List. The single-type import outranks the
     * same-package class.
     */
    List<Benificiary> listparcel;

    /**
     * Reads back in exactly the order writeToParcel wrote: eight strings, the single Benificiary,
     * the list, then ben_exists, amt and narr.
     */
    public Consumer(Parcel in) {
        stat = in.readString();
        consumer_id = in.readString();
        remitter_mobile = in.readString();
        remitter_name = in.readString();
        email = in.readString();
        dob = in.readString();
        avail_limit = in.readString();
        message = in.readString();
        // readParcelable uses Benificiary's class loader to resolve the class name that
        // writeParcelable stored with the object; a null benificiary comes back as null.
        benificiary = in.readParcelable(Benificiary.class.getClassLoader());
        // A list written as null by writeTypedList comes back as null here, not as an empty list;
        // each element is rebuilt through Benificiary.CREATOR.
        listparcel = in.createTypedArrayList(Benificiary.CREATOR);
        ben_exists = in.readString();
        amt = in.readString();
        narr = in.readString();
    }

    public static final Creator<Consumer> CREATOR = new Creator<Consumer>() {
        @Override
        public Consumer createFromParcel(Parcel in) {
            return new Consumer(in);
        }

        @Override
        public Consumer[] newArray(int size) {
            return new Consumer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the contract with the Parcel constructor; moving one line
        // means moving its matching read as well.
        dest.writeString(stat);
        dest.writeString(consumer_id);
        dest.writeString(remitter_mobile);
        dest.writeString(remitter_name);
        dest.writeString(email);
        dest.writeString(dob);
        dest.writeString(avail_limit);
        dest.writeString(message);
        // flags are passed down so the nested object is written with the same context as its
        // parent.
        dest.writeParcelable(benificiary, flags);
        dest.writeTypedList(listparcel);
        dest.writeString(ben_exists);
        dest.writeString(amt);
        dest.writeString(narr);
    }

    public void setStat(String stat) {
    }

    public void setConsumer_id(String consumer_id) {
    }

    public void setRemitter_mobile(String remitter_mobile) {
    }

    public void setRemitter_name(String remitter_name) {
    }

    public void setEmail(String email) {
    }

    public void setDob(String dob) {
    }

    public void setAvail_limit(String avail_limit) {
    }

    public void setMessage(String message) {
    }

    public void setBenificiary(Benificiary benificiary) {
    }

    public void setListparcel(List<Benificiary> listparcel) {
    }

    public void setBen_exists(String ben_exists) {
    }

    public void setAmt(String amt) {
    }

    public void setNarr(String narr) {
    }
}
