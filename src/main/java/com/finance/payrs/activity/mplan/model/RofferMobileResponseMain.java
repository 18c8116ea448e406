/*
 * Carries a Gson-mapped reply with a phone number, an operator, a list of RofferMobile records and
 * an integer status, and lets it pass between Android components as a Parcelable. The Parcel
 * constructor reads two strings, a typed list and an int in exactly the order writeToParcel writes
 * them, so changing the order or a type on one side shifts every later field.
 */
package com.finance.payrs.activity.mplan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RofferMobileResponseMain implements Parcelable {
    @SerializedName("tel")
    @Expose
    private String tel;
    @SerializedName("operator")
    @Expose
    private String operator;

    /**
     * The JSON key "records" fills this list. Parcelling goes through RofferMobile.CREATOR, so the
     * element type must stay Parcelable.
     */
    @SerializedName("records")
    @Expose
    private ArrayList<RofferMobile> rooferMobiles;

    /**
     * RestserviceUrlImplRoffer passes the reply to the screen only when this equals 1.
     */
    @SerializedName("status")
    @Expose
    private int status;


    protected RofferMobileResponseMain(Parcel in) {
        tel = in.readString();
        operator = in.readString();
        // A null list written by writeTypedList is read back here as null, not as an empty list.
        rooferMobiles = in.createTypedArrayList(RofferMobile.CREATOR);
        status = in.readInt();
    }

    public static final Creator<RofferMobileResponseMain> CREATOR = new Creator<RofferMobileResponseMain>() {
        @Override
        public RofferMobileResponseMain createFromParcel(Parcel in) {
            return new RofferMobileResponseMain(in);
        }

        @Override
        public RofferMobileResponseMain[] newArray(int size) {
            return new RofferMobileResponseMain[size];
        }
    };

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public ArrayList<RofferMobile> getRooferMobiles() {
        return rooferMobiles;
    }

    public void setRooferMobiles(ArrayList<RofferMobile> rooferMobiles) {
        this.rooferMobiles = rooferMobiles;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tel);
        parcel.writeString(operator);
        parcel.writeTypedList(rooferMobiles);
        parcel.writeInt(status);
    }
}
