/*
 * Response body mapped to and from JSON by Gson, one class covering many reply shapes. These are
 * balance figures, wallet amounts, a token, YesBank customer or response data, AEPS user details,
 * a bank list, an error pair, and a request URL with PID options. Each constructor fills only the
 * fields of one shape and leaves the others at null or 0.0. The JSON keys differ from the field
 * names in places and are case-sensitive, so YesBankResponse and yesbankcustomer must match the
 * payload exactly.
 */
package com.finance.payrs.aeps.model;

import com.finance.payrs.aeps.model.userdetails.AepsUserDetails;
import com.finance.payrs.aeps.model.yesbank.YesBankCustomer;
import com.finance.payrs.aeps.model.yesbank.YesBankResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseMain {
    /**
     * The double fields default to 0.0 when neither a constructor nor the JSON sets them, so a
     * zero here cannot be told apart from an absent value.
     */
    @SerializedName("eligiblebank")
    @Expose
    private double eligiblebank;

    @SerializedName("settlementbalance")
    @Expose
    private double settlementbalance;

    @SerializedName("eligiblewallet")
    @Expose
    private double eligiblewallet;

    @SerializedName("transactionamount")
    @Expose
    private double transactionamount;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("wallet")
    @Expose
    private double wallet;

    @SerializedName("panwallet")
    @Expose
    private double panwallet;


    @SerializedName("yesbankcustomer")
    @Expose
    private YesBankCustomer yesbankcustomer;

    @SerializedName("YesBankResponse")
    @Expose
    private YesBankResponse yesBankResponse;

    /**
     * Filled from the JSON key result, not from a key named after the field.
     */
    @SerializedName("result")
    @Expose
    private AepsUserDetails aepsUserDetails;

    /**
     * No constructor sets either error field, and the class offers no getters or setters for them.
     */
    @SerializedName("error_description")
    @Expose
    private String error_description;

    @SerializedName("error")
    @Expose
    private String error;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("reqUrl")
    @Expose
    private String reqUrl;

    @SerializedName("pidOpt")
    @Expose
    private String pidOpt;

    @SerializedName("AEPSBankList")
    @Expose
    private ArrayList<AEPSBankList> aepsBankLists;

    /**
     * The single-argument constructors differ only by parameter type, so passing a literal null is
     * ambiguous and will not compile without a cast.
     */
    public ResponseMain(String token) {
        this.token = token;
    }

    public ResponseMain(ArrayList<AEPSBankList> aepsBankLists) {
        this.aepsBankLists = aepsBankLists;
    }


    public ResponseMain(AepsUserDetails aepsUserDetails) {
        this.aepsUserDetails = aepsUserDetails;
    }

    /**
     * Sets token and user details together, leaving status null.
     */
    public ResponseMain(String token, AepsUserDetails aepsUserDetails) {
        this.token = token;
        this.aepsUserDetails = aepsUserDetails;
    }

    /**
     * Sets the four balance figures and status, leaving wallet and panwallet at 0.0.
     */
    public ResponseMain(double eligiblebank, double settlementbalance, double eligiblewallet, double transactionamount, String status) {
        this.eligiblebank = eligiblebank;
        this.settlementbalance = settlementbalance;
        this.eligiblewallet = eligiblewallet;
        this.transactionamount = transactionamount;
        this.status = status;
    }

    /**
     * For the two-String constructor, status comes first and message second; a single String goes
     * to token instead.
     */
    public ResponseMain(String status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * The order here is request URL, then PID options, then status last, unlike the two-argument
     * constructors where status comes first.
     */
    public ResponseMain(String reqUrl, String pidOpt, String status) {
        this.reqUrl = reqUrl;
        this.pidOpt = pidOpt;
        this.status = status;
    }

    /**
     * This constructor shares the (String, second argument) shape with its neighbours, so a null
     * second argument needs a cast to pick YesBankCustomer, YesBankResponse or String.
     */
    public ResponseMain(String status, YesBankCustomer yesbankcustomer) {
        this.status = status;
        this.yesbankcustomer = yesbankcustomer;
    }

    public ResponseMain(String status, YesBankResponse yesBankResponse) {
        this.status = status;
        this.yesBankResponse = yesBankResponse;
    }


    /**
     * Sets status and the two wallet amounts; the balance figures stay at 0.0.
     */
    public ResponseMain(String status, double wallet, double panwallet) {
        this.status = status;
        this.wallet = wallet;
        this.panwallet = panwallet;
    }

    /**
     * Returns the field's own list, so changes made through it alter this response.
     */
    public ArrayList<AEPSBankList> getAepsBankLists() {
        return aepsBankLists;
    }

    public void setAepsBankLists(ArrayList<AEPSBankList> aepsBankLists) {
        this.aepsBankLists = aepsBankLists;
    }

    public AepsUserDetails getAepsUserDetails() {
        return aepsUserDetails;
    }

    public void setAepsUserDetails(AepsUserDetails aepsUserDetails) {
        this.aepsUserDetails = aepsUserDetails;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public double getEligiblebank() {
        return eligiblebank;
    }

    public void setEligiblebank(double eligiblebank) {
        this.eligiblebank = eligiblebank;
    }

    public double getSettlementbalance() {
        return settlementbalance;
    }

    public void setSettlementbalance(double settlementbalance) {
        this.settlementbalance = settlementbalance;
    }

    public double getEligiblewallet() {
        return eligiblewallet;
    }

    public void setEligiblewallet(double eligiblewallet) {
        this.eligiblewallet = eligiblewallet;
    }

    public double getTransactionamount() {
        return transactionamount;
    }

    public void setTransactionamount(double transactionamount) {
        this.transactionamount = transactionamount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReqUrl() {
        return reqUrl;
    }

    public void setReqUrl(String reqUrl) {
        this.reqUrl = reqUrl;
    }

    public String getPidOpt() {
        return pidOpt;
    }

    public void setPidOpt(String pidOpt) {
        this.pidOpt = pidOpt;
    }

    public YesBankCustomer getYesbankcustomer() {
        return yesbankcustomer;
    }

    public void setYesbankcustomer(YesBankCustomer yesbankcustomer) {
        this.yesbankcustomer = yesbankcustomer;
    }

    public YesBankResponse getYesBankResponse() {
        return yesBankResponse;
    }

    public void setYesBankResponse(YesBankResponse yesBankResponse) {
        this.yesBankResponse = yesBankResponse;
    }

    public double getWallet() {
        return wallet;
    }

    public void setWallet(double wallet) {
        this.wallet = wallet;
    }

    public double getPanwallet() {
        return panwallet;
    }

    public void setPanwallet(double panwallet) {
        this.panwallet = panwallet;
    }
}
