/*
 * Holds a settlement report reply: a list of PojoSettlement entries under the JSON key
 * settlementreport, plus a status string, mapped by Gson through the SerializedName keys.
 */
package com.finance.payrs.aeps.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance also serializes the list, so each PojoSettlement in it must
 * itself be serializable.
 */
public class AepsSettlementMain implements Serializable {
    @SerializedName("settlementreport")
    @Expose
    private ArrayList<PojoSettlement> pojoSettlements;

    @SerializedName("status")
    @Expose
    private String status;

    public AepsSettlementMain(ArrayList<PojoSettlement> pojoSettlements, String status) {
        this.pojoSettlements = pojoSettlements;
        this.status = status;
    }

    public ArrayList<PojoSettlement> getPojoSettlements() {
        return pojoSettlements;
    }

    public void setPojoSettlements(ArrayList<PojoSettlement> pojoSettlements) {
        this.pojoSettlements = pojoSettlements;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
