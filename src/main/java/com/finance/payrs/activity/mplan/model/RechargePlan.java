/*
 * A request body that Gson writes under the keys zone and operator. Both values are set once by
 * the constructor and can only be read afterwards, since there are no setters.
 */
package com.finance.payrs.activity.mplan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of getrechargeplan: circle and operator.
 */
public class RechargePlan {

    @SerializedName("zone")
    @Expose
    private String zone;
    @SerializedName("operator")
    @Expose
    private String operator;

    public RechargePlan(String zone, String operator) {
        this.zone = zone;
        this.operator = operator;
    }

    public String getZone() {
        return zone;
    }

    public String getOperator() {
        return operator;
    }
}
