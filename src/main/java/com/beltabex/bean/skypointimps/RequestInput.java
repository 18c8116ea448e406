/*
 * Builds the body of a request. Each constructor pairs the Authentication credentials with exactly
 * one payload object and leaves the other payload fields null. With Gson's default settings null
 * fields are dropped, so new RequestInput(auth, new OTPGeneration("m")) serializes to
 * {"Authentication":{...},"OTPGENERATE":{"checkRemitterMobile":"m"}}. The payload's JSON key, not
 * its Java field name, is what appears in the body, and RequestApi then wraps the result.
 */
package com.beltabex.bean.skypointimps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestInput {

    @SerializedName("Authentication")
    @Expose
    private Authentication authentication;


    /**
     * The Java name differs from the key "YesBankUser". Renaming the field is harmless, but
     * changing the annotation changes the JSON.
     */
    @SerializedName("YesBankUser")
    @Expose
    private SkyPointCheckUser sSkyPointCheckUser;

    /**
     * The constructors differ only by the second parameter's type, so passing a bare null literal
     * there does not compile; cast it to the intended payload type.
     */
    public RequestInput(Authentication authentication, SkyPointCheckUser skyPointCheckUser) {
        this.authentication = authentication;
        this.sSkyPointCheckUser = skyPointCheckUser;
    }

    /**
     * Set only by the Fetchbank constructor. Since Fetchbank has no fields, it contributes
     * "fetchbank":{}.
     */
    @SerializedName("fetchbank")
    @Expose
    private Fetchbank fetchbank;

    public RequestInput(Authentication authentication, com.beltabex.bean.skypointimps.Fetchbank fetchbank) {
        this.authentication = authentication;
        this.fetchbank = fetchbank;
    }

    @SerializedName("OTPGENERATE")
    @Expose
    private OTPGeneration otpGeneration;

    public RequestInput(Authentication authentication, com.beltabex.bean.skypointimps.OTPGeneration otpGeneration) {
        this.authentication = authentication;
        this.otpGeneration = otpGeneration;
    }

    @SerializedName("YesBankDMRRegister")
    @Expose
    private SkyPointRemitterRegister sSkyPointRemitterRegister;

    public RequestInput(Authentication authentication, com.beltabex.bean.skypointimps.SkyPointRemitterRegister skyPointRemitterRegister) {
        this.authentication = authentication;
        this.sSkyPointRemitterRegister = skyPointRemitterRegister;
    }


    @SerializedName("YesBankDMRRegisterVerify")
    @Expose
    private RemitterVerify remitterVerify;

    public RequestInput(Authentication authentication, com.beltabex.bean.skypointimps.RemitterVerify remitterVerify) {
        this.authentication = authentication;
        this.remitterVerify = remitterVerify;
    }


    @SerializedName("YesMoneyTransfer")
    @Expose
    private SkypointMoneyTransfer skypointMoneyTransfer;

    public RequestInput(Authentication authentication, com.beltabex.bean.skypointimps.SkypointMoneyTransfer skypointMoneyTransfer) {
        this.authentication = authentication;
        this.skypointMoneyTransfer = skypointMoneyTransfer;
    }

    @SerializedName("YesBankADDBene")
    @Expose
    private AddBeneficiary addBeneficiary;

    public RequestInput(Authentication authentication, com.beltabex.bean.skypointimps.AddBeneficiary addBeneficiary) {
        this.authentication = authentication;
        this.addBeneficiary = addBeneficiary;
    }

    /**
     * Serialized with the skypointimps class's keys, such as "BENE_ID", not the Parcelable bean's
     * "beneficiaryId".
     */
    @SerializedName("YesBankBeneVerify")
    @Expose
    private VerifyBeneficiary verifyBeneficiary;

    /**
     * Takes the skypointimps VerifyBeneficiary, not com.beltabex.bean.VerifyBeneficiary. The
     * unqualified field type resolves to this package as well.
     */
    public RequestInput(Authentication authentication, com.beltabex.bean.skypointimps.VerifyBeneficiary verifyBeneficiary) {
        this.authentication = authentication;
        this.verifyBeneficiary = verifyBeneficiary;
    }



    /**
     * Set only by the constructor below. The payload class's own fields decide the nested keys
     * under "YesBankDeleteBene".
     */
    @SerializedName("YesBankDeleteBene")
    @Expose
    private YesBankDeleteBene yesBankDeleteBene;

    public RequestInput(Authentication authentication, com.beltabex.bean.skypointimps.YesBankDeleteBene yesBankDeleteBene) {
        this.authentication = authentication;
        this.yesBankDeleteBene = yesBankDeleteBene;
    }


    /**
     * Set only by the constructor below, which produces the "YesBankVerifyDelBene" entry.
     */
    @SerializedName("YesBankVerifyDelBene")
    @Expose
    private YesBankVerifyDelBene yesBankVerifyDelBene;

    public RequestInput(Authentication authentication, com.beltabex.bean.skypointimps.YesBankVerifyDelBene yesBankVerifyDelBene) {
        this.authentication = authentication;
        this.yesBankVerifyDelBene = yesBankVerifyDelBene;
    }




}
