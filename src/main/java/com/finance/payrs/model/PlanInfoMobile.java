/*
 * Holds one plan of a plan lookup reply. Gson fills its four fields from the keys validity,
 * category, amount and benefit, since the class has no explicit constructor or setter. The getters
 * return them as received, so amount is text that must be parsed before any arithmetic.
 */
package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One mobile plan of the plan-info service.
 */
public class PlanInfoMobile implements Serializable {

    @SerializedName("validity")
    @Expose
    private String validity;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("benefit")
    @Expose
    private String benefit;

    public String getValidity() {
        return validity;
    }

    public String getCategory() {
        return category;
    }

    public String getAmount() {
        return amount;
    }

    public String getBenefit() {
        return benefit;
    }
}
