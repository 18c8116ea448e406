/*
 * Payload for a money transfer, sent under RequestInput's "YesMoneyTransfer" key. The constructor
 * sets all eleven values once and there are no accessors.
 */
package com.beltabex.bean.skypointimps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SkypointMoneyTransfer {

    @SerializedName("mobile")
    @Expose
    private String mobile;



    @SerializedName("name")
    @Expose
    private String name;



    /**
     * Sent as text: an amount of 100 must be passed as "100" and appears as "amount":"100" in the
     * JSON, and nothing here checks that it is numeric.
     */
    @SerializedName("amount")
    @Expose
    private String amount;




    /**
     * Goes out as "id", and bankName below goes out as "bank", so the Java names do not match the
     * keys.
     */
    @SerializedName("id")
    @Expose
    private String beneId;

    @SerializedName("account")
    @Expose
    private String account;

    @SerializedName("transfertype")
    @Expose
    private String transferType;

    @SerializedName("bank")
    @Expose
    private String bankName;


    @SerializedName("ifsc")
    @Expose
    private String ifsc;


    @SerializedName("custtype")
    @Expose
    private String custType;


    @SerializedName("beneMobileNumber")
    @Expose
    private String beneMobile;


    @SerializedName("accountType")
    @Expose
    private String accountType;




    /**
     * Eleven String parameters in a row means a swapped pair still compiles. Arguments must follow
     * the declared order, from mobile through accountType.
     */
    public SkypointMoneyTransfer(String mobile,String name,String amount,String beneId,String account,String transferType,String bankName,String ifsc,String custType,String beneMobile,String accountType) {
        this.mobile = mobile;
        this.name=name;
        this.amount=amount;
        this.beneId=beneId;
        this.account=account;
        this.transferType=transferType;
        this.bankName=bankName;
        this.ifsc=ifsc;
        this.custType=custType;
        this.beneMobile=beneMobile;
        this.accountType=accountType;
    }
}
