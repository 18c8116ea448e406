/*
 * Wraps the list of MyArrayList entries that Gson reads from the "myArrayList" key. The list is
 * carried across a Parcel as a typed list, with MyArrayList.CREATOR rebuilding each element.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Beneficiaryresponse implements Parcelable {

    public static final Parcelable.Creator<Beneficiaryresponse> CREATOR = new Parcelable.Creator<Beneficiaryresponse>() {
        @Override
        public Beneficiaryresponse createFromParcel(Parcel source) {
            return new Beneficiaryresponse(source);
        }

        @Override
        public Beneficiaryresponse[] newArray(int size) {
            return new Beneficiaryresponse[size];
        }
    };
    @SerializedName("myArrayList")
    @Expose
    private ArrayList<MyArrayList> myArrayList = null;

    protected Beneficiaryresponse(Parcel in) {
        // Pairs with writeTypedList, which writes each element without its class name, so the
        // reader must be told which CREATOR to use.
        this.myArrayList = in.createTypedArrayList(MyArrayList.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.myArrayList);
    }

    public ArrayList<MyArrayList> getMyArrayList() {
        return myArrayList;
    }

    public void setMyArrayList(ArrayList<MyArrayList> myArrayList) {
        this.myArrayList = myArrayList;
    }
}
