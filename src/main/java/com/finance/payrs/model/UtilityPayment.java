/*
 * Builds the request body for a utility bill payment. The constructor sets all six fields once,
 * they are only read afterwards, and Gson writes them under the keys shown.
 */
package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of utilityBillPayment (gas bill, insurance premium).
 */
public class UtilityPayment {

    @SerializedName("consumerMobile")
    @Expose
    private String consumerMobile;
    @SerializedName("consumerName")
    @Expose
    private String consumerName;
    @SerializedName("consumerNumber")
    @Expose
    private String consumerNumber;
    @SerializedName("dueDate")
    @Expose
    private String dueDate;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("operatorId")
    @Expose
    private String operatorId;

    /**
     * Arguments are stored by position: consumer mobile, name and number come before due date,
     * amount and operator id. Two swapped strings still compile and reach the server under the
     * wrong keys.
     */
    public UtilityPayment(String consumerMobile, String consumerName, String consumerNumber, String dueDate, String amount, String operatorId) {
        this.consumerMobile = consumerMobile;
        this.consumerName = consumerName;
        this.consumerNumber = consumerNumber;
        this.dueDate = dueDate;
        this.amount = amount;
        this.operatorId = operatorId;
    }

    public String getConsumerMobile() {
        return consumerMobile;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getAmount() {
        return amount;
    }

    public String getOperatorId() {
        return operatorId;
    }
}
