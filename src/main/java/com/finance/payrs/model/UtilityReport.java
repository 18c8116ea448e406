/*
 * Serves as both the utilityReport request, built from a date range, and each bill payment row
 * Gson reads from the reply. All fifteen fields are strings, amount included, so a missing key
 * gives null and any sum needs parsing. Only narration has a setter and can change after a row is
 * built. writeToParcel and the Parcel constructor move the fifteen strings in the same fixed
 * order, and CREATOR lets Android rebuild rows.
 */
package com.finance.payrs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of utilityReport (date range) and one bill payment of its reply.
 */
public class UtilityReport implements Parcelable {

    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("toDate")
    @Expose
    private String toDate;
    /**
     * Fields from here on come only from reply rows; the request constructor leaves them null.
     */
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * mobile and customerMobile are separate keys, and either can be null on its own.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("customerMobile")
    @Expose
    private String customerMobile;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    @SerializedName("serviceName")
    @Expose
    private String serviceName;
    @SerializedName("operatorId")
    @Expose
    private String operatorId;
    @SerializedName("billDueDate")
    @Expose
    private String billDueDate;
    @SerializedName("submitDate")
    @Expose
    private String submitDate;
    @SerializedName("submitTime")
    @Expose
    private String submitTime;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("narration")
    @Expose
    private String narration;

    /**
     * Stores the start date first, in the order of its parameters, unlike the recharge and
     * transaction report payloads, which take the end date first.
     */
    public UtilityReport(String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * Reads the fifteen strings in writeToParcel's order. Since all are strings, a read out of
     * step throws nothing and shifts values into the wrong fields.
     */
    protected UtilityReport(Parcel in) {
        fromDate = in.readString();
        toDate = in.readString();
        transactionId = in.readString();
        amount = in.readString();
        mobile = in.readString();
        customerMobile = in.readString();
        customerName = in.readString();
        accountNo = in.readString();
        serviceName = in.readString();
        operatorId = in.readString();
        billDueDate = in.readString();
        submitDate = in.readString();
        submitTime = in.readString();
        status = in.readString();
        narration = in.readString();
    }

    /**
     * Static CREATOR that Android requires to turn a Parcel back into a UtilityReport.
     */
    public static final Creator<UtilityReport> CREATOR = new Creator<UtilityReport>() {
        @Override
        public UtilityReport createFromParcel(Parcel in) {
            return new UtilityReport(in);
        }

        @Override
        public UtilityReport[] newArray(int size) {
            return new UtilityReport[size];
        }
    };

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getAmount() {
        return amount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getBillDueDate() {
        return billDueDate;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getStatus() {
        return status;
    }

    public String getNarration() {
        return narration;
    }

    /**
     * Replaces the narration from the reply; the new text is what writeToParcel writes afterwards.
     */
    public void setNarration(String narration) {
        this.narration = narration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the date range first and narration last. readString on the other side returns null
     * for any field written as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromDate);
        dest.writeString(toDate);
        dest.writeString(transactionId);
        dest.writeString(amount);
        dest.writeString(mobile);
        dest.writeString(customerMobile);
        dest.writeString(customerName);
        dest.writeString(accountNo);
        dest.writeString(serviceName);
        dest.writeString(operatorId);
        dest.writeString(billDueDate);
        dest.writeString(submitDate);
        dest.writeString(submitTime);
        dest.writeString(status);
        dest.writeString(narration);
    }
}
