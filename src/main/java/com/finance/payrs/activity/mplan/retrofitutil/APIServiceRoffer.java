/*
 * Declares the calls to the plan and offer service. Retrofit generates the implementation against
 * RetrofitClientRoffer's base URL, and Gson parses each reply into the declared type. The two GET
 * calls send everything as query parameters on api.php, while the four POST calls send a
 * RequestApiRoffer as the JSON body.
 */
package com.finance.payrs.activity.mplan.retrofitutil;

import com.finance.payrs.activity.mplan.model.DthCustomerInfoMain;
import com.finance.payrs.activity.mplan.model.PlanInfoResponseMain;
import com.finance.payrs.activity.mplan.model.RequestApiRoffer;
import com.finance.payrs.activity.mplan.model.RofferMobileResponseMain;
import com.finance.payrs.model.PlanInfoResponseDth;
import com.finance.payrs.model.PlanInfoResponseMobile;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIServiceRoffer {

    /**
     * Both GET methods share this path and parameter list and differ only in the type Gson parses
     * the reply into.
     */
    @GET("api.php")
    Call<PlanInfoResponseMobile> getMobilePlanInfo(@Query("service") String type,
                                                   @Query("zone_code") String circle_code,
                                                   @Query("op_code") String operatorCode,
                                                   @Query("token") String token);

    @GET("api.php")
    Call<PlanInfoResponseDth> getDthPlanInfo(@Query("service") String type,
                                             @Query("zone_code") String circle_code,
                                             @Query("op_code") String operatorCode,
                                             @Query("token") String token);

    /**
     * Content-Type is set explicitly on each POST. The body itself is serialised to JSON by the
     * Gson converter.
     */
    @Headers({
            "Content-Type:application/json",
    })
    @POST("getdthplan")
    Call<PlanInfoResponseMain> getDthRechargePlanInfo(@Body RequestApiRoffer requestApiRoffer);

    @Headers({
            "Content-Type:application/json",
    })
    @POST("getrechargeplan")
    Call<PlanInfoResponseMain> getMobileRechargePlanInfo(@Body RequestApiRoffer requestApiRoffer);

    @Headers({
            "Content-Type:application/json",
    })
    @POST("getrechargeRoffer")
    Call<RofferMobileResponseMain> getrechargeRoffer(@Body RequestApiRoffer requestApiRoffer);

    @Headers({
            "Content-Type:application/json",
    })
    @POST("getdthcustomerinfo")
    Call<DthCustomerInfoMain> getDthCustomerInfo(@Body RequestApiRoffer requestApiRoffer);
}
