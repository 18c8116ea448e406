/*
 * Read-only operator record, filled by Gson from a reply and passed between components as a
 * Parcelable. It has no public constructor, so other code cannot create one with new; instances
 * come from Gson parsing or from CREATOR.
 */
package com.finance.payrs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One operator of a service: display name, the code sent with a recharge (inCode) and its
 * service type.
 */
public class Operator implements Parcelable {

    @SerializedName("serviceProvider")
    @Expose
    private String serviceProvider;
    @SerializedName("inCode")
    @Expose
    private String inCode;
    @SerializedName("serviceType")
    @Expose
    private String serviceType;

    /**
     * Reads three strings in the order serviceProvider, inCode, serviceType to match
     * writeToParcel. Changing the order on one side would silently swap values such as the name
     * and the code.
     */
    protected Operator(Parcel in) {
        serviceProvider = in.readString();
        inCode = in.readString();
        serviceType = in.readString();
    }

    /**
     * Lets Android rebuild single operators and arrays of operators from a Parcel.
     */
    public static final Creator<Operator> CREATOR = new Creator<Operator>() {
        @Override
        public Operator createFromParcel(Parcel in) {
            return new Operator(in);
        }

        @Override
        public Operator[] newArray(int size) {
            return new Operator[size];
        }
    };

    public String getServiceProvider() {
        return serviceProvider;
    }

    public String getInCode() {
        return inCode;
    }

    public String getServiceType() {
        return serviceType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceProvider);
        dest.writeString(inCode);
        dest.writeString(serviceType);
    }
}
