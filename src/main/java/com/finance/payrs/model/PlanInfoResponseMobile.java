/*
 * Maps the "plans" array of a mobile plan reply onto a list of PlanInfoMobile. The getter hands
 * back the field itself, so it is null when the key is absent, and changes made to the list show
 * in this object.
 */
package com.finance.payrs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the mobile plan lookup (v2/api.php, service=mobile).
 */
public class PlanInfoResponseMobile implements Serializable {

    @SerializedName("plans")
    @Expose
    private ArrayList<PlanInfoMobile> planInfoMobiles;

    public ArrayList<PlanInfoMobile> getPlanInfoMobiles() {
        return planInfoMobiles;
    }
}
