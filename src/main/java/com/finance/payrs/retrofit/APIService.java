package com.finance.payrs.retrofit;

import com.finance.payrs.aeps.model.ResponseMain;
import com.finance.payrs.model.AddBalance;
import com.finance.payrs.model.BBPSUtilityResponse;
import com.finance.payrs.model.BalanceRequest;
import com.finance.payrs.model.Complain;
import com.finance.payrs.model.ComplainReport;
import com.finance.payrs.model.ForgotPasswordResponse;
import com.finance.payrs.model.Getoperator;
import com.beltabex.bean.LanguageBean;
import com.finance.payrs.model.RechargeResponce;
import com.finance.payrs.model.Report;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestApiThree;
import com.finance.payrs.model.RequestApiTwo;
import com.finance.payrs.model.ResponceChangePassword;
import com.finance.payrs.model.ResponseAeps;
import com.finance.payrs.model.ResponseRequest;
import com.finance.payrs.model.Tokenizer;
import com.finance.payrs.model.User;
import com.finance.payrs.model.ViewUser;
import com.finance.payrs.model.pan.responses.AgencyReportRespmain;
import com.finance.payrs.model.pan.responses.AgencyResponse;
import com.finance.payrs.model.pan.responses.CouponReportRespMain;
import com.finance.payrs.model.pan.responses.CouponResponse;
import com.finance.payrs.model.pan.responses.CouponUserListMain;
import com.finance.payrs.model.pan.responses.WalletToPanResponse;
import com.finance.payrs.payrs_dmt.model.AddBenResponse;
import com.finance.payrs.payrs_dmt.model.CheckDMTUserResponse;
import com.finance.payrs.payrs_dmt.model.DMTBankListResponse;
import com.finance.payrs.payrs_dmt.model.VerifyBenResponse;
import com.beltabex.bean.skypointimps.ResponceOutput;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface APIService {

    /**
     * The caller supplies the Content-Type value on every call, and Gson serializes the RequestApi
     * object as the body.
     */
    @POST("userLogin")
    Call<User> authenticateLogin(@Header("Content-Type") String s, @Body RequestApi loginBean);

    /**
     * This is a GET, so the token travels as the tokenId query parameter, URL-encoded by Retrofit,
     * with no body; a null tokenId drops the parameter.
     */
    @GET("tokenizer")
    Call<Tokenizer> authenticateToken(@Header("Content-Type") String s, @Query("tokenId") String tokenId);

    @POST("addUser")
    Call<ViewUser> addUser(@Header("Content-Type") String s, @Body RequestApi requestApi);

    @POST("changePassword")
    Call<ResponceChangePassword> changePassword(@Header("Content-Type") String s, @Body RequestApi requestApi);

    @POST("addBalance")
    Call<AddBalance> addUserBalance(@Header("Content-Type") String s, @Body RequestApi requestApi);

    @POST("addUtilityBalance")
    Call<AddBalance> addUtilityBalance(@Header("Content-Type") String s, @Body RequestApi requestApi);

    @POST("viewUser")
    Call<ViewUser> viewUser(@Header("Content-Type") String s, @Body RequestApi requestApi);

    /**
     * The Java name differs from the path: this posts to advancedSearchUser and reads the same
     * ViewUser shape as viewUser.
     */
    @POST("advancedSearchUser")
    Call<ViewUser> viewOneUser(@Header("Content-Type") String s, @Body RequestApi requestApi);

    @POST("balanceRequest")
    Call<BalanceRequest> requestBalance(@Header("Content-Type") String s, @Body RequestApi requestApi);

    @POST("viewComplain")
    Call<ComplainReport> getComplainReport(@Header("Content-Type") String s, @Body RequestApi requestApi);

    @POST("addComplain")
    Call<Complain> sendComplain(@Header("Content-Type") String s, @Body RequestApi requestApi);

    @POST("getOperator")
    Call<Getoperator> getOperators(@Header("Content-Type") String s, @Body RequestApi requestApi);

    /**
     * Five report endpoints, from here to viewBalanceTransfer, share the Report response type and
     * differ only in path.
     */
    @POST("purchaseReport")
    Call<Report> getPurchaseReport(@Header("Content-Type") String s, @Body RequestApi requestApi);

    @POST("rechargeReport")
    Call<Report> getRechargeReport(@Header("Content-Type") String s, @Body RequestApi requestApi);

    @POST("transactionReport")
    Call<Report> getTransactionReport(@Header("Content-Type") String s, @Body RequestApi requestApi);

    @POST("utilityReport")
    Call<Report> getUtilityReport(@Header("Content-Type") String s, @Body RequestApi requestApi);

    @POST("viewBalanceTransfer")
    Call<Report> getFundTransferReport(@Header("Content-Type") String s, @Body RequestApi requestApi);

    /**
     * Recharge and utility bill payment both read a RechargeResponce, so their replies have to
     * share that shape.
     */
    @POST("sendRechargeRequst")
    Call<RechargeResponce> sendRechargeRequst(@Header("Content-Type") String s, @Body RequestApi requestApi);

    @POST("utilityBillPayment")
    Call<RechargeResponce> sendUtilityPayRequst(@Header("Content-Type") String s, @Body RequestApi requestApi);

    /**
     * The Content-Type is fixed by the annotation here, so the method takes only the body.
     */
    @Headers("Content-Type:application/json")
    @POST("forgetPassword")
    Call<ForgotPasswordResponse> forgotPassword(@Body RequestApi forgetBean);

    /**
     * Written out in full because the imported ResponceOutput is a different class from another
     * package; getNews and getAdvancedCustomerNo both use this one.
     */
    @POST("news")
    Call<com.finance.payrs.model.ResponceOutput> getNews(@Header("Content-Type") String s, @Body RequestApi requestApi);

    @POST("advancedCustomerNo")
    Call<com.finance.payrs.model.ResponceOutput> getAdvancedCustomerNo(@Header("Content-Type") String s, @Body RequestApi requestApi);

    /**
     * Uses RequestApiThree instead of RequestApi, so its JSON field set comes from that class.
     */
    @POST("sendaepsreq")
    Call<ResponseRequest> sendAepsReq(@Header("Content-Type") String s, @Body RequestApiThree requestApi);

    @POST("checkBalance")
    Call<ResponseMain> checkUpdatedBalance(@Header("Content-Type") String s, @Body RequestApi requestApi);

    /**
     * From here through PaymentBeneCspapp, every endpoint fixes the JSON Content-Type and takes
     * only a RequestApi body.
     */
    @Headers("Content-Type:application/json")
    @POST("fetchcspbankapp")
    Call<DMTBankListResponse> DMTBankList(@Body RequestApi bankListBene);

    @Headers("Content-Type:application/json")
    @POST("checkuserCspapp")
    Call<CheckDMTUserResponse> checkUserIMPS(@Body RequestApi requestApi);

    /**
     * addRemCSP, validateRem, addBenCSP, payDMTSettlemet and payDMT all decode into
     * AddBenResponse, so that one class has to hold the reply fields of all five paths.
     */
    @Headers("Content-Type:application/json")
    @POST("adduserCspapp")
    Call<AddBenResponse> addRemCSP(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("adduserverifiCspapp")
    Call<AddBenResponse> validateRem(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("addbeneficiaryCspapp")
    Call<AddBenResponse> addBenCSP(@Body RequestApi requestApi);

    /**
     * Unlike getNews, this reads the imported ResponceOutput from the skypointimps bean package.
     */
    @Headers("Content-Type:application/json")
    @POST("fetchbank")
    Call<ResponceOutput> fetchbank(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("checkaccountholdernameapp")
    Call<VerifyBenResponse> verifyBen(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("SettlementBeneCspapp")
    Call<AddBenResponse> payDMTSettlemet(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("PaymentBeneCspapp")
    Call<AddBenResponse> payDMT(@Body RequestApi requestApi);

    /**
     * Takes a RequestApiTwo body and a per-call Content-Type; the reply is ResponseAeps.
     */
    @POST("fetchagentcode")
    Call<ResponseAeps> getAgent(@Header("Content-Type") String s, @Body RequestApiTwo requestApi);

    /**
     * Each map entry becomes one URL-encoded query parameter on the GET, with no body; Retrofit
     * rejects a null key or value in the map when the call is built.
     */
    @GET("getLangs")
    Call<LanguageBean> getLangaugeList(@Header("Content-Type") String s,@QueryMap Map<String,String> methodName);

    /**
     * Follows the same pattern as getLangs: the text and any options go in the query map, not a
     * body, so long text makes the URL longer.
     */
    @GET("translate")
    Call<LanguageBean> translateText(@Header("Content-Type") String s, @QueryMap Map<String, String> body);

    /**
     * The bill fetch and bill pay endpoints both decode into BBPSUtilityResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("doopmeBBPSBillFetch")
    Call<BBPSUtilityResponse> doopmeBBPSBillFetch(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("doopmeBBPSBillPay")
    Call<BBPSUtilityResponse> doopmeBBPSBillPay(@Body RequestApi requestApi);

    /**
     * From here on, every body is the RequestApi from the pan reqests package, a different class
     * from the RequestApi used above, and each endpoint has its own response type.
     */
    @Headers("Content-Type:application/json")
    @POST("walletToPan")
    Call<WalletToPanResponse> walletTopan(@Body com.finance.payrs.model.pan.reqests.RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("couponrequestapp")
    Call<CouponResponse> couponRequestapp(@Body com.finance.payrs.model.pan.reqests.RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("fetchCouponIdapp")
    Call<CouponUserListMain> fetchCouponIdapp(@Body com.finance.payrs.model.pan.reqests.RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("couponreportapp")
    Call<CouponReportRespMain> couponreportapp(@Body com.finance.payrs.model.pan.reqests.RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("agencyrequestapp")
    Call<AgencyResponse> agencyRequestapp(@Body com.finance.payrs.model.pan.reqests.RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("agencyreportapp")
    Call<AgencyReportRespmain> agencyreportapp(@Body com.finance.payrs.model.pan.reqests.RequestApi requestApi);
}
