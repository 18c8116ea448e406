/*
 * Wraps one OpInfo so that a JSON body shaped as {"data":{"op_code":...,"zone_code":...}}
 * deserializes straight into it, with the inner pair read through getOpInfo.
 */
package com.finance.payrs.model.PlanInfoOperator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OperatorInfoMain implements Serializable {

    @SerializedName("data")
    @Expose
    private OpInfo opInfo;

    public OperatorInfoMain(OpInfo opInfo) {
        this.opInfo = opInfo;
    }

    public OpInfo getOpInfo() {
        return opInfo;
    }

    public void setOpInfo(OpInfo opInfo) {
        this.opInfo = opInfo;
    }
}
