/*
 * Gson target for the report reply: a status string plus the report rows read from the "rblReport"
 * key. The row list stays null until the two-argument constructor, the setter or Gson supplies it,
 * so callers must handle null.
 */
package com.finance.payrs.aeps.model.AepsReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AepsReportMain implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("rblReport")
    @Expose
    private ArrayList<RBLReport> rblReports = null;


    /**
     * Leaves rblReports null, so getRblReports returns null for objects built this way.
     */
    public AepsReportMain(String status) {
        this.status = status;
    }

    public AepsReportMain(ArrayList<RBLReport> rblReports, String status) {
        this.rblReports = rblReports;
        this.status = status;
    }

    public ArrayList<RBLReport> getRblReports() {
        return rblReports;
    }

    public void setRblReports(ArrayList<RBLReport> rblReports) {
        this.rblReports = rblReports;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
