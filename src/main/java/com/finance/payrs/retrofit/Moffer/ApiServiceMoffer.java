/*
 * Retrofit interface declaring offer lookups against the base URL set in RetrofitClientMoffer.
 * Each method returns a Call that the caller must enqueue or execute, and every response body is
 * parsed by Gson into MPlanInfoMain.
 */
package com.finance.payrs.retrofit.Moffer;

import com.finance.payrs.activity.moffer.mofferModel.MPlanInfoMain;
import com.finance.payrs.model.RequestApi;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiServiceMoffer {
    /**
     * This and the next two operator-specific GET endpoints take the same token, number and user
     * id, sent as query parameters named Token, RechargeNumber and userid.
     */
    @GET("AirtelRoffer")
    Call<MPlanInfoMain> getMofferAirtel(@Query("Token") String token,
                                        @Query("RechargeNumber") String mobile,
                                        @Query("userid") String userId);


    @GET("IdeaRoffer")
    Call<MPlanInfoMain> getMofferIdea(@Query("Token") String token,
                                      @Query("RechargeNumber") String mobile,
                                      @Query("userid") String userId);

    @GET("VodaRoffer")
    Call<MPlanInfoMain> getMofferVodafone(@Query("Token") String token,
                                          @Query("RechargeNumber") String mobile,
                                          @Query("userid") String userId);


    /**
     * The two POST variants send RequestApi as a JSON body instead of query parameters.
     */
    @Headers("Content-Type:application/json")
    @POST("RechargeOffer")
    Call<MPlanInfoMain> getMofferInfo(
            @Body RequestApi requestApi);

    @Headers("Content-Type:application/json")
    @POST("DTHOffer")
    Call<MPlanInfoMain> getMofferDth(
            @Body RequestApi requestApi);
}
