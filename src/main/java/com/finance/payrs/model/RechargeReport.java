/*
 * Models both the rechargeReport request and each row of its reply. The six-argument constructor
 * sets the filter fields, and Gson fills the rest of every row. All sixteen fields are strings,
 * amounts and balances included, so openBal, closeBal, amount and comm need parsing before any
 * sum, and a missing key reads as null. Rows go into a Parcel by writing and reading the sixteen
 * strings in one shared order, with CREATOR rebuilding them.
 */
package com.finance.payrs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of rechargeReport and one row of its reply. The payload takes the end date before the
 * start date, as both callers pass them; serviceType "0" and validation "All" ask for every
 * service and every status.
 */
public class RechargeReport implements Parcelable {

    @SerializedName("roleId")
    @Expose
    private String roleId;
    @SerializedName("serviceType")
    @Expose
    private String serviceType;
    @SerializedName("toDate")
    @Expose
    private String toDate;
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("validation")
    @Expose
    private String validation;
    /**
     * From here on the fields come only from a reply row; the request constructor leaves them
     * null.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("openBal")
    @Expose
    private String openBal;
    @SerializedName("closeBal")
    @Expose
    private String closeBal;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("serviceProvider")
    @Expose
    private String serviceProvider;
    @SerializedName("tid")
    @Expose
    private String tid;
    @SerializedName("oid")
    @Expose
    private String oid;
    @SerializedName("comm")
    @Expose
    private String comm;

    /**
     * Each argument is stored under the field of the same name, so the position in the call
     * decides which date goes out as toDate. Swapping the two dates at a call site sends the range
     * reversed.
     */
    public RechargeReport(String roleId, String serviceType, String toDate, String fromDate, String userId, String validation) {
        this.roleId = roleId;
        this.serviceType = serviceType;
        this.toDate = toDate;
        this.fromDate = fromDate;
        this.userId = userId;
        this.validation = validation;
    }

    /**
     * Reads the sixteen strings back in the order writeToParcel wrote them, filter fields first.
     * Because every field is a string, a misordered read raises no error and silently swaps
     * values.
     */
    protected RechargeReport(Parcel in) {
        roleId = in.readString();
        serviceType = in.readString();
        toDate = in.readString();
        fromDate = in.readString();
        userId = in.readString();
        validation = in.readString();
        mobile = in.readString();
        amount = in.readString();
        openBal = in.readString();
        closeBal = in.readString();
        date = in.readString();
        time = in.readString();
        serviceProvider = in.readString();
        tid = in.readString();
        oid = in.readString();
        comm = in.readString();
    }

    /**
     * Static CREATOR field that Android needs to rebuild rows from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<RechargeReport> CREATOR = new Creator<RechargeReport>() {
        @Override
        public RechargeReport createFromParcel(Parcel in) {
            return new RechargeReport(in);
        }

        @Override
        public RechargeReport[] newArray(int size) {
            return new RechargeReport[size];
        }
    };

    public String getRoleId() {
        return roleId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getToDate() {
        return toDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getValidation() {
        return validation;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAmount() {
        return amount;
    }

    public String getOpenBal() {
        return openBal;
    }

    public String getCloseBal() {
        return closeBal;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public String getTid() {
        return tid;
    }

    public String getOid() {
        return oid;
    }

    public String getComm() {
        return comm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the filters before the row data, so the Parcel constructor, reading in the same
     * order, restores both a request and a reply row. A null field is written as a null string and
     * read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roleId);
        dest.writeString(serviceType);
        dest.writeString(toDate);
        dest.writeString(fromDate);
        dest.writeString(userId);
        dest.writeString(validation);
        dest.writeString(mobile);
        dest.writeString(amount);
        dest.writeString(openBal);
        dest.writeString(closeBal);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(serviceProvider);
        dest.writeString(tid);
        dest.writeString(oid);
        dest.writeString(comm);
    }
}
