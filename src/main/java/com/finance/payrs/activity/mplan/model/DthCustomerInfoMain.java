/*
 * Carries a Gson-mapped customer-info response: the number and operator queried, a status code and
 * the list of records under the "records" key. Being Serializable, it can travel in Intent or
 * Bundle extras. Serializing succeeds only if the DthCustomerInfo elements are Serializable too.
 */
package com.finance.payrs.activity.mplan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DthCustomerInfoMain implements Serializable{

    @SerializedName("tel")
    @Expose
    private String tel;
    @SerializedName("operator")
    @Expose
    private String operator;
    /**
     * The field name differs from the JSON key, and Gson maps by the annotation, so renaming the
     * field is harmless but changing the string breaks parsing.
     */
    @SerializedName("records")
    @Expose
    private ArrayList<DthCustomerInfo> dthCustomerInfos;
    @SerializedName("status")
    @Expose
    private int status;

    public DthCustomerInfoMain(String tel, String operator, ArrayList<DthCustomerInfo> dthCustomerInfos, int status) {
        this.tel = tel;
        this.operator = operator;
        this.dthCustomerInfos = dthCustomerInfos;
        this.status = status;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public ArrayList<DthCustomerInfo> getDthCustomerInfos() {
        return dthCustomerInfos;
    }

    public void setDthCustomerInfos(ArrayList<DthCustomerInfo> dthCustomerInfos) {
        this.dthCustomerInfos = dthCustomerInfos;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
