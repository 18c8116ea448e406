/*
 * Serves both as a request body, where the one-argument constructor sets only the operator, and as
 * a reply item that Gson fills with name, price and update time. Parcelable lets it travel between
 * screens. The Parcel constructor and writeToParcel must keep the same field order (operator, plan
 * name, price, last update), or the values land in the wrong fields.
 */
package com.finance.payrs.activity.mplan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of getdthplan (which operator's packs) and one pack of the "Plan" and "Add-On Pack"
 * lists of its reply, with its prices by duration.
 */
public class DthPlan implements Parcelable {

    @SerializedName("operator")
    @Expose
    private String operator;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    @SerializedName("price")
    @Expose
    private Price price;
    @SerializedName("last_update")
    @Expose
    private String lastUpdate;

    /**
     * The request form: only operator is set, and planName, price and lastUpdate stay null.
     */
    public DthPlan(String operator) {
        this.operator = operator;
    }

    protected DthPlan(Parcel in) {
        operator = in.readString();
        planName = in.readString();
        // Price goes through Java serialization instead of Parcelable; the matching
        // writeSerializable call requires Price to implement Serializable.
        price = (Price) in.readSerializable();
        lastUpdate = in.readString();
    }

    public static final Creator<DthPlan> CREATOR = new Creator<DthPlan>() {
        @Override
        public DthPlan createFromParcel(Parcel in) {
            return new DthPlan(in);
        }

        @Override
        public DthPlan[] newArray(int size) {
            return new DthPlan[size];
        }
    };

    public String getOperator() {
        return operator;
    }

    public String getPlanName() {
        return planName;
    }

    public Price getPrice() {
        return price;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operator);
        dest.writeString(planName);
        dest.writeSerializable(price);
        dest.writeString(lastUpdate);
    }
}
