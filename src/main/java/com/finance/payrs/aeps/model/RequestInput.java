/*
 * Request body placed inside RequestApi, carrying an Authentication and the request sections a
 * caller sets. Each two-argument constructor sets authentication plus exactly one section field
 * and leaves the rest null, so the chosen constructor decides which JSON member the request
 * contains. With Gson's default settings, null fields are left out. A request built with the
 * AEPSReport constructor therefore serializes only Authentication and AEPSReport. The no-argument
 * constructor leaves every field null, for filling through setters.
 */
package com.finance.payrs.aeps.model;

import com.finance.payrs.aeps.model.yesbank.YesBankPID;
import com.finance.payrs.aeps.model.yesbank.YesBankRegistration;
import com.finance.payrs.aeps.model.yesbank.YesBankSearch;
import com.finance.payrs.aeps.model.yesbank.YesBankTranaction;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.Token;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestInput {

    /**
     * Authentication and Token have getters but no setters, so outside Gson they can only be given
     * through constructors.
     */
    @SerializedName("Authentication")
    @Expose
    Authentication authentication;

    @SerializedName("Token")
    @Expose
    Token token;

    @SerializedName("SettlementRequest")
    @Expose
    SettlementRequest settlementRequest;

    @SerializedName("AEPSReport")
    @Expose
    AEPSReport aepsReport;

    /**
     * The field has the same name as its type and its SerializedName key. The accessors below
     * spell out the fully qualified type, and the setter assigns without this because the
     * parameter name differs in case.
     */
    @SerializedName("SettlementReport")
    @Expose
    SettlementReport SettlementReport;

    @SerializedName("AddRBLBank")
    @Expose
    AddRBLBank addRBLBank;

    @SerializedName("YesBankPID")
    @Expose
    YesBankPID yesBankPID;

    @SerializedName("YesBankSearch")
    @Expose
    YesBankSearch yesBankSearch;

    @SerializedName("YesBankRegistration")
    @Expose
    YesBankRegistration yesBankRegistration;

    @SerializedName("YesBankTranaction")
    @Expose
    YesBankTranaction yesBankTranaction;

    public RequestInput(Authentication authentication) {
        this.authentication = authentication;
    }

    /**
     * Only this constructor sets token; every other one leaves it null.
     */
    public RequestInput(Authentication authentication, Token token) {
        this.authentication = authentication;
        this.token = token;
    }


    /**
     * Leaves all ten fields null. Sections must then come from setters, and authentication and
     * token cannot be set this way.
     */
    public RequestInput() {

    }

    /**
     * The two-argument constructors differ only in the second parameter type, so a call with a
     * literal null second argument is ambiguous and does not compile; cast the null to the
     * intended type.
     */
    public RequestInput(Authentication authentication, AEPSReport aepsReport) {
        this.authentication = authentication;
        this.aepsReport = aepsReport;
    }

    public RequestInput(Authentication authentication, SettlementRequest settlementRequest) {
        this.authentication = authentication;
        this.settlementRequest = settlementRequest;
    }

    public RequestInput(Authentication authentication, SettlementReport settlementReport) {
        this.authentication = authentication;
        this.SettlementReport = settlementReport;
    }

    public RequestInput(Authentication authentication, AddRBLBank addRBLBank) {
        this.authentication = authentication;
        this.addRBLBank = addRBLBank;
    }

    public RequestInput(Authentication authentication, YesBankPID yesBankPID) {
        this.authentication = authentication;
        this.yesBankPID = yesBankPID;
    }

    public RequestInput(Authentication authentication, YesBankSearch yesBankSearch) {
        this.authentication = authentication;
        this.yesBankSearch = yesBankSearch;
    }

    public RequestInput(Authentication authentication, YesBankRegistration yesBankRegistration) {
        this.authentication = authentication;
        this.yesBankRegistration = yesBankRegistration;
    }

    public RequestInput(Authentication authentication, YesBankTranaction yesBankTranaction) {
        this.authentication = authentication;
        this.yesBankTranaction = yesBankTranaction;
    }

    public AEPSReport getAepsReport() {
        return aepsReport;
    }

    /**
     * Setters can add a second section to an object built with another constructor. Nothing here
     * keeps the sections exclusive, so the JSON then carries both members.
     */
    public void setAepsReport(AEPSReport aepsReport) {
        this.aepsReport = aepsReport;
    }

    public Authentication getAuthentication() {
        return authentication;
    }

    public Token getToken() {
        return token;
    }

    public SettlementRequest getSettlementRequest() {
        return settlementRequest;
    }

    public void setSettlementRequest(SettlementRequest settlementRequest) {
        this.settlementRequest = settlementRequest;
    }

    public com.finance.payrs.aeps.model.SettlementReport getSettlementReport() {
        return SettlementReport;
    }

    /**
     * Assigns the field named SettlementReport; the parameter's lower-case s keeps the two names
     * apart.
     */
    public void setSettlementReport(com.finance.payrs.aeps.model.SettlementReport settlementReport) {
        SettlementReport = settlementReport;
    }

    public AddRBLBank getAddRBLBank() {
        return addRBLBank;
    }

    public void setAddRBLBank(AddRBLBank addRBLBank) {
        this.addRBLBank = addRBLBank;
    }

    public YesBankPID getYesBankPID() {
        return yesBankPID;
    }

    public void setYesBankPID(YesBankPID yesBankPID) {
        this.yesBankPID = yesBankPID;
    }

    public YesBankSearch getYesBankSearch() {
        return yesBankSearch;
    }

    public void setYesBankSearch(YesBankSearch yesBankSearch) {
        this.yesBankSearch = yesBankSearch;
    }

    public YesBankRegistration getYesBankRegistration() {
        return yesBankRegistration;
    }

    public void setYesBankRegistration(YesBankRegistration yesBankRegistration) {
        this.yesBankRegistration = yesBankRegistration;
    }

    public YesBankTranaction getYesBankTranaction() {
        return yesBankTranaction;
    }

    public void setYesBankTranaction(YesBankTranaction yesBankTranaction) {
        this.yesBankTranaction = yesBankTranaction;
    }
}
