/*
 * Wraps one API request body for Gson: an Authentication object plus one operation payload, each
 * serialized under its own JSON key such as "BeneficiaryVerify", "Report" or
 * "RemitterRegistration". Each constructor takes the authentication and a single payload type, so
 * the type passed decides which payload key appears. The other payload fields stay null, and Gson
 * omits null fields by default. Callers read the payload back through the matching getter.
 */
package com.beltabex.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.beltabex.bean.doopmenew.RemitterRegistrationValidation;
import com.beltabex.bean.skypointimps.Authentication;
import com.beltabex.bean.skypointimps.Fetchbank;

public class RequestInput {

            /**
             * Set by every constructor, so it accompanies whichever payload was chosen.
             */
            @Expose
            @SerializedName("Authentication")
            Authentication authentication;

    @SerializedName("BeneficiaryVerify")
    BeneficiaryVerify beneficiaryVerify;

    public BeneficiaryVerify getBeneficiaryVerify() {
        return beneficiaryVerify;
    }

    /**
     * Overload resolution on the second argument's static type picks among these constructors.
     * Passing a bare null as the payload would therefore be ambiguous and fail to compile.
     */
    public RequestInput(Authentication authentication, BeneficiaryVerify beneficiaryVerify){
        this.authentication=authentication;
        this.beneficiaryVerify=beneficiaryVerify;
    }

    @Expose
    @SerializedName("Report")
    ImpsReport impsReport;

    public ImpsReport getImpsReport() {
        return impsReport;
    }

    public RequestInput(Authentication authentication, ImpsReport impsReport){
        this.authentication=authentication;
        this.impsReport=impsReport;
    }

    /**
     * Gson matches JSON keys case-sensitively, so this lowercase "fetchbank" key must stay exactly
     * as written.
     */
    @Expose
    @SerializedName("fetchbank")
    Fetchbank fetchbank;

    public Fetchbank getFetchbank() {
        return fetchbank;
    }

    public RequestInput(Authentication authentication, Fetchbank fetchbank){
        this.authentication=authentication;
        this.fetchbank=fetchbank;
    }


    @Expose
    @SerializedName("BeneficiaryView")
    BeneficiaryView beneficiaryView;

    public BeneficiaryView getBeneficiaryView() {
        return beneficiaryView;
    }

    public RequestInput(Authentication authentication, BeneficiaryView beneficiaryView){
        this.authentication=authentication;
        this.beneficiaryView=beneficiaryView;
    }

    /**
     * The annotation, not the field name, sets the JSON key, so this field serializes as
     * "SkypointMoneyTransfer".
     */
    @Expose
    @SerializedName("SkypointMoneyTransfer")
    MoneyTransfer moneyTransfer;

    public MoneyTransfer getMoneyTransfer() {
        return moneyTransfer;
    }

    public RequestInput(Authentication authentication, MoneyTransfer moneyTransfer){
        this.authentication=authentication;
        this.moneyTransfer=moneyTransfer;
    }

    @Expose
    @SerializedName("confirmVerificationAndroid")
    ConfirmVerificationAndroid confirmVerificationAndroid;

    public ConfirmVerificationAndroid getConfirmVerificationAndroid() {
        return confirmVerificationAndroid;
    }

    public RequestInput(Authentication authentication, ConfirmVerificationAndroid confirmVerificationAndroid){
        this.authentication=authentication;
        this.confirmVerificationAndroid=confirmVerificationAndroid;
    }

    @Expose
    @SerializedName("resendOtpAndroid")
    ResendOtpAndroid resendOtpAndroid;

    public ResendOtpAndroid getResendOtpAndroid() {
        return resendOtpAndroid;
    }

    public RequestInput(Authentication authentication, ResendOtpAndroid resendOtpAndroid){
        this.authentication=authentication;
        this.resendOtpAndroid=resendOtpAndroid;
    }

    /**
     * The key is kept exactly as spelled here because Gson matches names literally.
     */
    @Expose
    @SerializedName("verifyBeneficiatyAndroid")
    VerifyBeneficiary verifyBeneficiary;

    public VerifyBeneficiary getVerifyBeneficiary() {
        return verifyBeneficiary;
    }

    public RequestInput(Authentication authentication, VerifyBeneficiary verifyBeneficiary){
        this.authentication=authentication;
        this.verifyBeneficiary=verifyBeneficiary;
    }

    /**
     * Uses the class remitter from this package, and only the constructor taking a remitter sets
     * it.
     */
    @Expose
    @SerializedName("remitter")
    remitter remitter;
    @Expose
    @SerializedName("RemitterRegistration")
    RemitterRegistration remitterRegistration;

    public RemitterRegistration getRemitterRegistration() {
        return remitterRegistration;
    }

    public RequestInput(Authentication authentication, RemitterRegistration remitterRegistration){
        this.authentication=authentication;
        this.remitterRegistration=remitterRegistration;
    }

    @Expose
    @SerializedName("BeneficiaryAdd")
    BeneficiaryAdd beneficiaryAdd;

    public BeneficiaryAdd getBeneficiaryAdd() {
        return beneficiaryAdd;
    }

    public RequestInput(Authentication authentication, BeneficiaryAdd beneficiaryAdd){
        this.authentication=authentication;
        this.beneficiaryAdd=beneficiaryAdd;
        }

            public RequestInput(Authentication authentication, remitter remitter){
                this.authentication=authentication;
                this.remitter=remitter;
            }

    @Expose
    @SerializedName("RemitterRegistrationValidation")
    RemitterRegistrationValidation remitterRegistrationValidation;

    /**
     * This payload can also be set or replaced later through setRemitterRegistrationValidation.
     */
    public RequestInput(Authentication authentication, RemitterRegistrationValidation remitterRegistrationValidation){
        this.authentication=authentication;
        this.remitterRegistrationValidation=remitterRegistrationValidation;
    }

            public Authentication getAuthentication() {
                return authentication;
            }

    public remitter getRemitter() {
        return remitter;
    }

    public RemitterRegistrationValidation getRemitterRegistrationValidation() {
        return remitterRegistrationValidation;
    }

    /**
     * Replaces only this payload on an existing request. The authentication and any other payload
     * are left unchanged.
     */
    public void setRemitterRegistrationValidation(RemitterRegistrationValidation remitterRegistrationValidation) {
        this.remitterRegistrationValidation = remitterRegistrationValidation;
    }
}
