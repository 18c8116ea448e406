/*
 * Request that carries one service code; Gson parses the reply into the same class, filling status
 * and the operator list.
 */
package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Payload of getOperator (service type "1" to "7") and its reply: status and operators.
 */
public class Getoperator {

    @SerializedName("service")
    @Expose
    private String service;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stays null when the reply lacks the operator key, so callers need a null check before
     * iterating.
     */
    @SerializedName("operator")
    @Expose
    private ArrayList<Operator> operator;

    public Getoperator(String service) {
        this.service = service;
    }

    public String getService() {
        return service;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<Operator> getOperator() {
        return operator;
    }
}
