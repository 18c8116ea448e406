/*
 * Holds an operator code and a zone code as two strings. Gson reads and writes them under the
 * exact JSON keys op_code and zone_code, and Serializable lets the pair go through Java
 * serialization.
 */
package com.finance.payrs.model.PlanInfoOperator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpInfo implements Serializable {

    @SerializedName("op_code")
    @Expose
    private String op_code;

    @SerializedName("zone_code")
    @Expose
    private String zone_code;


    public OpInfo(String op_code, String zone_code) {
        this.op_code = op_code;
        this.zone_code = zone_code;
    }

    public String getOp_code() {
        return op_code;
    }

    public void setOp_code(String op_code) {
        this.op_code = op_code;
    }

    public String getZone_code() {
        return zone_code;
    }

    public void setZone_code(String zone_code) {
        this.zone_code = zone_code;
    }
}
