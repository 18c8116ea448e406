/*
 * Wraps a single Map parsed from the JSON key "map" and passes it as a Parcel by nesting Map's own
 * Parcel form.
 */
package com.beltabex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyArrayList implements Parcelable {

    @SerializedName("map")
    @Expose
    private Map map;

    protected MyArrayList(Parcel in) {
        // Map's class loader resolves the class name that writeParcelable stored. A null map is
        // written as null and read back as null.
        map = in.readParcelable(Map.class.getClassLoader());
    }

    public static final Creator<MyArrayList> CREATOR = new Creator<MyArrayList>() {
        @Override
        public MyArrayList createFromParcel(Parcel in) {
            return new MyArrayList(in);
        }

        @Override
        public MyArrayList[] newArray(int size) {
            return new MyArrayList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before Map's fields, which is what lets the read
        // side find Map.CREATOR.
        dest.writeParcelable(map, flags);
    }

    public Map getMap() {
        return map;
    }
}
