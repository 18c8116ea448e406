/*
 * Wraps the mobile plan list from a V3 plan response; Gson fills planInfoMobiles from the JSON
 * "plans" array, and the activity passes that list to its adapter.
 */
package com.finance.payrs.activity.planinfov3;

import com.finance.payrs.model.PlanInfoMobile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PlanInfoResponseMobileV3 implements Serializable
{
    @SerializedName("plans")
    @Expose
    private ArrayList<PlanInfoMobile> planInfoMobiles;

    public PlanInfoResponseMobileV3(ArrayList<PlanInfoMobile> planInfoMobiles) {
        this.planInfoMobiles = planInfoMobiles;
    }

    public ArrayList<PlanInfoMobile> getPlanInfoMobiles() {
        return planInfoMobiles;
    }

    public void setPlanInfoMobiles(ArrayList<PlanInfoMobile> planInfoMobiles) {
        this.planInfoMobiles = planInfoMobiles;
    }
}
