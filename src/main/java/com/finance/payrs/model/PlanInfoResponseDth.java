/*
 * Wraps the "plans" array of a DTH pack reply as a list of PlanInfoDth. getPlanInfoDths returns
 * that same list, which is null when the reply has no "plans" key.
 */
package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the DTH pack lookup (v2/api.php, service=dth).
 */
public class PlanInfoResponseDth implements Serializable {

    @SerializedName("plans")
    @Expose
    private ArrayList<PlanInfoDth> planInfoDths;

    public ArrayList<PlanInfoDth> getPlanInfoDths() {
        return planInfoDths;
    }
}
