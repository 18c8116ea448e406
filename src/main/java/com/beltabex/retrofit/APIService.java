/*
 * Declares the Retrofit endpoints of the remote service. RetrofitClient.getApiService builds the
 * implementation and resolves each path against its base URL. Most methods POST a JSON RequestApi
 * body, with Content-Type fixed by annotation, and get back a typed object that Gson decodes. The
 * report call and both GET calls take Content-Type as an argument instead, and the GET calls send
 * a map as query parameters.
 */
package com.beltabex.retrofit;

import com.beltabex.bean.LanguageBean;
import com.beltabex.bean.skypointimps.RequestApi;
import com.beltabex.bean.skypointimps.ResponceOutput;
import com.beltabex.bean.skypointimps.responce.BeneRegisteredANdVerifiedResponse;
import com.beltabex.bean.skypointimps.responce.BeneVerificationResponse;
import com.beltabex.bean.skypointimps.responce.CheckUserResponse;
import com.beltabex.bean.skypointimps.responce.DeleteBeneResponse;
import com.beltabex.bean.skypointimps.responce.IMPSReportResponse;
import com.beltabex.bean.skypointimps.responce.MoneyTransferResponse;
import com.beltabex.bean.skypointimps.responce.ResponceOtpGen;
import com.beltabex.bean.skypointimps.responce.ValidateDeleteResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface APIService {

    /**
     * Same ResponceOutput response type as the register and fetchbank calls, so callers tell them
     * apart by the endpoint called, not by the result class.
     */
    @Headers("Content-Type:application/json")
    @POST("PaytmremitterverifyAndroid")
    Call<ResponceOutput> skyremitterverifyAndroid(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("PaytmRemitterRegisterAndroid")
    Call<ResponceOutput> skyRemitterRegisterAndroid(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("checkuserPaytmAndroid")
    Call<CheckUserResponse> skypointcheckuserAndroid(@Body RequestApi requestApi);

    /**
     * Returns the BeneRegisteredANdVerifiedResponse type that OtpFragment.newInstance takes. That
     * object supplies the request number and id that the OTP step later sends.
     */
    @Headers("Content-Type:application/json")
    @POST("PaytmNewBeneficiaryAndroid")
    Call<BeneRegisteredANdVerifiedResponse> addNewBeneficiaryAndroid(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("fetchbank")
    Call<ResponceOutput> fetchbank(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("PaytmVerifyBeneficiaryAndroid")
    Call<BeneVerificationResponse> verifyNewBeneficiaryAndroid(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("PaytmMoneytransferAndroid")
    Call<MoneyTransferResponse> skyMoneyTransferAndroid(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("deletePaytmbeneAndroid")
    Call<DeleteBeneResponse> deleteBene(@Body RequestApi requestApi);

    /**
     * Takes the RequestApi from com.beltabex.bean, not the skypointimps one. Content-Type comes from
     * the caller rather than an annotation.
     */
    @POST("ImpsReport")
    Call<IMPSReportResponse> getImpsReportAndroid(@Header("Content-Type") String header, @Body com.beltabex.bean.RequestApi requestApi);

    /**
     * Its result is a ValidateDeleteResponse, separate from the DeleteBeneResponse returned by
     * deleteBene.
     */
    @Headers("Content-Type:application/json")
    @POST("VerifyDeletePaytmBaneAndroid")
    Call<ValidateDeleteResponse> varifydeleteBene(@Body RequestApi requestApi);

    /**
     * Posts the same skypointimps RequestApi body as the other annotated calls and returns a
     * ResponceOtpGen.
     */
    @Headers("Content-Type:application/json")
    @POST("PaytmotpgenerateAndroid")
    Call<ResponceOtpGen> otpgenerationAndroid(@Body RequestApi requestApi);


    /**
     * Each map entry becomes one query pair, so {"k":"v"} is sent as getLangs?k=v. A GET carries
     * no body, so the Content-Type argument only sets a header.
     */
    @GET("getLangs")
    Call<LanguageBean> getLangaugeList(@Header("Content-Type") String header, @QueryMap Map<String, String> params);


    /**
     * Same query-map pattern as getLangaugeList, decoded into the same LanguageBean type.
     */
    @GET("translate")
    Call<LanguageBean> translateText(@Header("Content-Type") String header, @QueryMap Map<String, String> params);

}
