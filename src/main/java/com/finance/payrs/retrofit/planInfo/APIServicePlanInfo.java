/*
 * Retrofit interface for plan and operator lookups, with paths relative to the base URL in
 * RetrofitClientPlanInfo. All four methods are GET requests whose arguments travel as query
 * parameters. The two v2 plan methods hit the same path with the same parameters and differ only
 * in the type Gson parses the reply into.
 */
package com.finance.payrs.retrofit.planInfo;

import com.finance.payrs.activity.planinfov3.PlanInfoResponseMobileV3;
import com.finance.payrs.model.PlanInfoOperator.OperatorInfoMain;
import com.finance.payrs.model.PlanInfoResponseDth;
import com.finance.payrs.model.PlanInfoResponseMobile;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIServicePlanInfo {

    @GET("v2/api.php")
    Call<PlanInfoResponseMobile> getMobilePlanInfo(@Query("service") String serviceType, @Query("zone_code") String circleCode,
                                                   @Query("op_code") String operatorCode, @Query("token") String token);


    @GET("v2/api.php")
    Call<PlanInfoResponseDth> getDthPlanInfo(@Query("service") String serviceType, @Query("zone_code") String circleCode,
                                             @Query("op_code") String operatorCode, @Query("token") String token);


    /**
     * The v3 call names its parameters circle_code and operator_code, unlike zone_code and op_code
     * in v2, and it takes no service argument.
     */
    @GET("v3/mobile.php")
    Call<PlanInfoResponseMobileV3> getMobilePlanInfoV3(@Query("circle_code") String zoneCode,
                                                       @Query("operator_code") String operatorCode,
                                                       @Query("token") String token);

    /**
     * Sends only the mobile number and token, and the reply is parsed into OperatorInfoMain.
     */
    @GET("v2/getopcircle.php")
    Call<OperatorInfoMain> getOperatorNameByNumber(@Query("mobile") String mobileNumber, @Query("token") String token);
}
