/*
 * Builds the body of a request, which Gson turns into a JSON object whose keys come from the
 * @SerializedName values. Most constructors set the "Authentication" object plus one operation
 * object, such as a recharge, a balance transfer or a bill fetch, and leave every other field
 * null. Gson's default settings leave null fields out, so the JSON carries just those two keys.
 * The String constructor sets only "mobile", and the Authentication-only constructor sends
 * credentials alone. A few setters let a caller add or change a payload after construction, and
 * the key each payload goes under is fixed by its field.
 */
package com.finance.payrs.model;

import com.beltabex.bean.skypointimps.Fetchbank;
import com.finance.payrs.activity.moffer.RechargeOffer;
import com.finance.payrs.activity.moffer.mofferModel.DTHOffer;
import com.finance.payrs.payrs_dmt.model.AddBeneficiaryCsp;
import com.finance.payrs.payrs_dmt.model.AdduserCsp;
import com.finance.payrs.payrs_dmt.model.AdduserverifiCsp;
import com.finance.payrs.payrs_dmt.model.Checkaccountholdername;
import com.finance.payrs.payrs_dmt.model.CheckuserCsp;
import com.finance.payrs.payrs_dmt.model.PaymentBeneCsp;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestInput {

    @SerializedName("RechargeOffer")
    @Expose
    private  RechargeOffer rechargeOffer;

    @SerializedName("advancedCustomerNo")
    @Expose
    private AdvancedCustomerNo  advancedCustomerNo;

    @SerializedName("DTHOffer")
    @Expose
    private  DTHOffer dthOffer;
    /**
     * The bill-pay and bill-fetch payloads go under "BBPSBillPay" and "BBPSBillFetch". Each has
     * both a constructor and a setter, so either one can be added to an object that was built for
     * another operation.
     */
    @SerializedName("BBPSBillPay")
    @Expose
    private BBPSBillPay bbpsBillPay;
    @SerializedName("BBPSBillFetch")
    @Expose
    private BBPSBillFetch  bbpsBillFetch;

    @SerializedName("advancedSearchUser")
    @Expose
    private AdvancedSearchUser  advancedSearchUser;

    /**
     * This field is package-private, unlike most fields here, so other classes in
     * com.finance.payrs.model can read or set it directly; every constructor except
     * RequestInput(String) fills it.
     */
    @SerializedName("Authentication")
    @Expose
    Authentication authentication;
    @SerializedName("UtilityPayment")
    @Expose
    UtilityPayment utilityPayment;
    @SerializedName("PurchaseReport")
    @Expose
    private PurchaseReport purchaseReport;
    @SerializedName("BalanceRequest")
    @Expose
    private BalanceRequest balanceRequest;
    /**
     * Only RequestInput(String) sets mobile, and that constructor sets nothing else, so such a
     * request is sent without an "Authentication" key.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("BalanceTransfer")
    @Expose
    BalanceTransfer balanceTransfer;
    @SerializedName("AddBalance")
    @Expose
    AddBalance addBalance;
    @SerializedName("UserDetails")
    @Expose
    UserDetails userDetails;
    @SerializedName("UtilityReport")
    @Expose
    UtilityReport utilityReport;
    @SerializedName("CheckBalance")
    @Expose
    private CheckBalance checkBalance;

    @SerializedName("AddUtilityBalance")
    @Expose
    private AddUtilityBalance addUtilityBalance;

    /**
     * The key strings mix cases, as in "fetchbank", "adduserCsp" and "PaymentBeneCsp". Gson
     * matches keys exactly, so each one must equal the server's key letter for letter, and
     * renaming the Java field leaves the key unchanged.
     */
    @SerializedName("fetchbank")
    @Expose
    private Fetchbank fetchbank;

    @SerializedName("News")
    @Expose
    private News news;

    @SerializedName("adduserCsp")
    @Expose
    private AdduserCsp adduserCsp;
    @SerializedName("ViewUser")
    @Expose
    ViewUser viewUser;
    @SerializedName("adduserverifiCsp")
    @Expose
    private AdduserverifiCsp adduserverifiCsp;

    @SerializedName("checkuserCsp")
    @Expose
    private CheckuserCsp checkuserCsp;

    @SerializedName("addbeneficiaryCsp")
    @Expose
    private AddBeneficiaryCsp addBeneficiaryCsp;

    @SerializedName("PaymentBeneCsp")
    @Expose
    private PaymentBeneCsp paymentBeneCsp;

    @SerializedName("checkaccountholdername")
    @Expose
    private Checkaccountholdername checkaccountholdername;
    @SerializedName("Complain")
    @Expose
    Complain complain;
    @SerializedName("ComplainReport")
    @Expose
    ComplainReport complainreport;
    /**
     * This field shares its name with its type. Inside this class a bare TransactionReport in an
     * expression therefore means the field, while the JSON key stays "TransactionReport".
     */
    @SerializedName("TransactionReport")
    @Expose
    TransactionReport TransactionReport;
    /**
     * Like TransactionReport, this field reuses its type's name. The matching constructor names
     * its parameter the same way, so that constructor has to write this.ChangePassword to reach
     * the field.
     */
    @SerializedName("ChangePassword")
    @Expose
    private ChangePassword ChangePassword;

    @SerializedName("RechargeReport")
    @Expose
    RechargeReport rechargeReport;

    @SerializedName("Token")
    @Expose
    Token token;

    @SerializedName("Getoperator")
    @Expose
    Getoperator getoperator;

    @SerializedName("Recharge")
    @Expose
    Recharge recharge;

    public AdvancedCustomerNo getAdvancedCustomerNo() {
        return advancedCustomerNo;
    }

    /**
     * All the two-argument constructors take (Authentication, X), so a call with a bare null as
     * the second argument is ambiguous and fails to compile. Cast the null to the intended payload
     * type, which also picks which field and JSON key it would fill.
     */
    public RequestInput(Authentication authentication, AdvancedCustomerNo advancedCustomerNo) {
        this.authentication = authentication;
        this.advancedCustomerNo = advancedCustomerNo;

    }

    /**
     * Sets credentials with no operation object, so the JSON holds just the "Authentication" key.
     */
    public RequestInput(Authentication authentication) {
        this.authentication = authentication;
    }

    /**
     * new RequestInput(null) does not compile, because both this constructor and
     * RequestInput(Authentication) accept a null; the argument needs a cast to String or
     * Authentication.
     */
    public RequestInput(String mobile) {
        this.mobile = mobile;
    }

    public RequestInput(Authentication authentication, AddUtilityBalance addUtilityBalance) {
        this.authentication = authentication;
        this.addUtilityBalance = addUtilityBalance;
    }

    public RequestInput(Authentication authentication, BBPSBillFetch bbpsBillFetch) {
        this.authentication = authentication;
        this.bbpsBillFetch = bbpsBillFetch;
    }

    public RequestInput(Authentication authentication, RechargeOffer rechargeOffer) {
        this.authentication = authentication;
        this.rechargeOffer = rechargeOffer;
    }

    public RequestInput(Authentication authentication, DTHOffer dthOffer) {
        this.authentication = authentication;
        this.dthOffer = dthOffer;
    }



    public News getNews() {
        return news;
    }

    public AdvancedSearchUser  getAdvancedSearchUser() {
        return advancedSearchUser;
    }

    public RequestInput(Authentication authentication, AdvancedSearchUser advancedSearchUser) {
        this.authentication = authentication;
        this.advancedSearchUser = advancedSearchUser;
    }

    public RequestInput(Authentication authentication, News news) {
        this.authentication = authentication;
        this.news = news;
    }

    public RequestInput(Authentication authentication, BalanceRequest balanceRequest) {
        this.authentication = authentication;
        this.balanceRequest = balanceRequest;
    }

    public RequestInput(Authentication authentication, PurchaseReport purchaseReport) {
        this.authentication = authentication;
        this.purchaseReport = purchaseReport;
    }

    public RequestInput(Authentication authentication, UtilityPayment utilityPayment) {
        this.authentication = authentication;
        this.utilityPayment = utilityPayment;
    }

    public RequestInput(Authentication authentication, UserDetails userDetails) {
        this.authentication = authentication;
        this.userDetails = userDetails;
    }

    public RequestInput(Authentication authentication, UtilityReport utilityReport) {
        this.authentication = authentication;
        this.utilityReport = utilityReport;
    }

    public RequestInput(Authentication authentication, BalanceTransfer balanceTransfer) {
        this.authentication = authentication;
        this.balanceTransfer = balanceTransfer;
    }

    public RequestInput(Authentication authentication, AddBalance addBalance) {
        this.authentication = authentication;
        this.addBalance = addBalance;
    }

    public RequestInput(Authentication authentication, ViewUser viewUser) {
        this.authentication = authentication;
        this.viewUser = viewUser;
    }

    public RequestInput(Authentication authentication, Complain complain) {
        this.authentication = authentication;
        this.complain = complain;
    }

    public RequestInput(Authentication authentication, ComplainReport complainreport) {
        this.authentication = authentication;
        this.complainreport = complainreport;
    }

    /**
     * Assigns through this.TransactionReport because the field and its type share one name.
     */
    public RequestInput(Authentication authentication, com.finance.payrs.model.TransactionReport transactionReport) {
        this.authentication = authentication;
        this.TransactionReport = transactionReport;
    }

    /**
     * The parameter ChangePassword hides the field of the same name. Without this., the assignment
     * would copy the parameter onto itself and leave the field null.
     */
    public RequestInput(Authentication authentication, ChangePassword ChangePassword) {
        this.authentication = authentication;
        this.ChangePassword = ChangePassword;
    }

    public RequestInput(Authentication authentication, RechargeReport rechargeReport) {
        this.authentication = authentication;
        this.rechargeReport = rechargeReport;
    }

    public RequestInput(Authentication authentication, Token token) {
        this.authentication = authentication;
        this.token = token;
    }

    public RequestInput(Authentication authentication, Getoperator getoperator) {
        this.authentication = authentication;
        this.getoperator = getoperator;
    }

    public RequestInput(Authentication authentication,Recharge recharge) {
        this.authentication = authentication;
        this.recharge = recharge;
    }

    public RequestInput(Authentication authentication, CheckBalance checkBalance) {
        this.authentication = authentication;
        this.checkBalance = checkBalance;
    }

    public RequestInput(Authentication authentication, BBPSBillPay bbpsBillPay) {
        this.authentication = authentication;
        this.bbpsBillPay = bbpsBillPay;
    }
    public RequestInput(Authentication authentication, Fetchbank fetchbank) {
        this.authentication = authentication;
        this.fetchbank = fetchbank;
    }

    public BalanceRequest getBalanceRequest() {
        return balanceRequest;
    }

    public PurchaseReport getPurchaseReport() {
        return purchaseReport;
    }

    public UtilityPayment getUtilityPayment() {
        return utilityPayment;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public UtilityReport getUtilityReport() {
        return utilityReport;
    }

    public BalanceTransfer getBalanceTransfer() {
        return balanceTransfer;
    }

    public AddBalance getAddBalance() {
        return addBalance;
    }

    public ViewUser getViewUser() {
        return viewUser;
    }

    public Complain getComplain() {
        return complain;
    }

    public ComplainReport getComplainreport() {
        return complainreport;
    }

    /**
     * Returns the field, not the type; the return type is written out in full because of the
     * shared name.
     */
    public com.finance.payrs.model.TransactionReport getTransactionReport() {
        return TransactionReport;
    }

    public ChangePassword getChangePassword() {
        return ChangePassword;
    }

    public RechargeReport getRechargeReport() {
        return rechargeReport;
    }

    public Getoperator getGetoperator() {
        return getoperator;
    }

    public Recharge getRecharge() {
        return recharge;
    }

    public Authentication getAuthentication() {
        return authentication;
    }

    public CheckBalance getCheckBalance() {
        return checkBalance;
    }

    /**
     * Setters exist only for CheckBalance, AddUtilityBalance, the two BBPS payloads, the two
     * offers and Fetchbank. Calling one on an object built for another operation puts both
     * payloads in the JSON, since nothing clears the first one.
     */
    public void setCheckBalance(CheckBalance checkBalance) {
        this.checkBalance = checkBalance;
    }

    public Token getToken() {
        return token;
    }

    public AddUtilityBalance getAddUtilityBalance() {
        return addUtilityBalance;
    }

    public void setAddUtilityBalance(AddUtilityBalance addUtilityBalance) {
        this.addUtilityBalance = addUtilityBalance;
    }

    public BBPSBillFetch getBbpsBillFetch() {
        return bbpsBillFetch;
    }

    public void setBbpsBillFetch(BBPSBillFetch bbpsBillFetch) {
        this.bbpsBillFetch = bbpsBillFetch;
    }

    public BBPSBillPay getBbpsBillPay() {
        return bbpsBillPay;
    }

    public void setBbpsBillPay(BBPSBillPay bbpsBillPay) {
        this.bbpsBillPay = bbpsBillPay;
    }

    public RechargeOffer getRechargeOffer() {
        return rechargeOffer;
    }

    public void setRechargeOffer(RechargeOffer rechargeOffer) {
        this.rechargeOffer = rechargeOffer;
    }

    public DTHOffer getDthOffer() {
        return dthOffer;
    }

    public void setDthOffer(DTHOffer dthOffer) {
        this.dthOffer = dthOffer;
    }

    public Fetchbank getFetchbank() {
        return fetchbank;
    }

    public void setFetchbank(Fetchbank fetchbank) {
        this.fetchbank = fetchbank;
    }

    /**
     * Each CSP constructor follows the same pattern, credentials plus one CSP payload, and sends
     * it under keys such as "checkuserCsp", "addbeneficiaryCsp" or "checkaccountholdername".
     */
    public RequestInput(Authentication authentication, CheckuserCsp checkuserCsp) {
        this.authentication = authentication;
        this.checkuserCsp = checkuserCsp;
    }

    public RequestInput(Authentication authentication, AddBeneficiaryCsp addBeneficiaryCsp) {
        this.authentication = authentication;
        this.addBeneficiaryCsp = addBeneficiaryCsp;
    }

    public RequestInput(Authentication authentication, AdduserCsp adduserCsp) {
        this.authentication = authentication;
        this.adduserCsp = adduserCsp;
    }

    public RequestInput(Authentication authentication, AdduserverifiCsp adduserverifiCsp) {
        this.authentication = authentication;
        this.adduserverifiCsp = adduserverifiCsp;
    }

    public RequestInput(Authentication authentication, PaymentBeneCsp paymentBeneCsp) {
        this.authentication = authentication;
        this.paymentBeneCsp = paymentBeneCsp;
    }

    public RequestInput(Authentication authentication, Checkaccountholdername checkaccountholdername) {
        this.authentication = authentication;
        this.checkaccountholdername = checkaccountholdername;
    }

}
