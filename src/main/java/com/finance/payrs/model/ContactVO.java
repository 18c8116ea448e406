/*
 * Holds one contact as an id, a name and a list of numbers, built empty and filled through setters
 * or rebuilt from a Parcel. As a Parcelable it writes and reads the two strings and then the
 * string list, in the same order on both sides.
 */
package com.finance.payrs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One phone contact: id, name and numbers. Sent to MobileRechargeActivity as "parceluser".
 */
public class ContactVO implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("contactName")
    @Expose
    private String contactName;
    /**
     * One contact can have several numbers, so they form a list; the setter stores the given list
     * itself and the getter returns it.
     */
    @SerializedName("contactNumbers")
    @Expose
    private ArrayList<String> contactNumbers;

    protected ContactVO(Parcel in) {
        id = in.readString();
        contactName = in.readString();
        // createStringArrayList pairs with writeStringList in writeToParcel and yields a new
        // ArrayList; a null list written there comes back as null.
        contactNumbers = in.createStringArrayList();
    }

    public static final Creator<ContactVO> CREATOR = new Creator<ContactVO>() {
        @Override
        public ContactVO createFromParcel(Parcel in) {
            return new ContactVO(in);
        }

        @Override
        public ContactVO[] newArray(int size) {
            return new ContactVO[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getContactName() {
        return contactName;
    }

    public ArrayList<String> getContactNumbers() {
        return contactNumbers;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactNumbers(ArrayList<String> contactNumbers) {
        this.contactNumbers = contactNumbers;
    }

    /**
     * No-argument constructor for code that fills the fields through the setters; every field
     * starts null.
     */
    public ContactVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(contactName);
        dest.writeStringList(contactNumbers);
    }
}
