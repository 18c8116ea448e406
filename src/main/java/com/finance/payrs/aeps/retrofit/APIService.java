/*
 * Retrofit interface describing the backend calls, each returned as a Call the caller can enqueue.
 * Every POST sends a RequestApi as a JSON body to a path resolved against the client's base URL.
 * Most replies parse into the shared ResponseMain, while the report and settlement-report calls
 * parse into their own types. The one GET takes an absolute URL, which Retrofit uses as-is
 * whatever the base URL is.
 */
package com.finance.payrs.aeps.retrofit;

import com.finance.payrs.aeps.model.AepsReport.AepsReportMain;
import com.finance.payrs.aeps.model.AepsSettlementMain;
import com.finance.payrs.aeps.model.RequestApi;
import com.finance.payrs.aeps.model.ResponseMain;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface APIService {

    @Headers("Content-Type:application/json")
    @POST("yesBankregisterAndroid")
    Call<ResponseMain> yesBankregisterAndroid(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("yesBanksearchAndroid")
    Call<ResponseMain> yesBankSearchAndroid(@Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("yesBankTransactionAndroid")
    Call<ResponseMain> yesBankTransactionAndroid(@Body RequestApi requestApi);

    /**
     * Posts to the rddatahash path and parses the reply as JSON into ResponseMain like the other
     * calls.
     */
    @Headers("Content-Type:application/json")
    @POST("yesBankrddatahashAndroid")
    Call<ResponseMain> getRdDataHashProtoBuf(@Body RequestApi api);

    @Headers("Content-Type:application/json")
    @POST("getBankDetailAEPSNew")
    Call<ResponseMain> getAEPSBankDetail(@Body RequestApi api);

    @Headers("Content-Type:application/json")
    @POST("aepsReportAndroid")
    Call<AepsReportMain> getAepsReport(@Body RequestApi api);

    @Headers("Content-Type:application/json")
    @POST("getSettlementBalanceAndroid")
    Call<ResponseMain> getSettlementBalanceAndroid(@Body RequestApi api);

    @Headers("Content-Type:application/json")
    @POST("settlementReqAndroid")
    Call<ResponseMain> settlementReqAndroid(@Body RequestApi api);

    @Headers("Content-Type:application/json")
    @POST("getSettlementReportAndroid")
    Call<AepsSettlementMain> getSettlementReportAndroid(@Body RequestApi api);

    @Headers("Content-Type:application/json")
    @POST("addRblBankAndroid")
    Call<ResponseMain> addRblBankAndroid(@Body RequestApi api);


    /**
     * Returns the raw ResponseBody, so no converter parses the reply; RestServiceUrlImpl checks
     * only the status code.
     */
    @GET("https://www.service-check.example")
    Call<ResponseBody> checkServiceIsActive();


}
