/*
 * Retrofit service that maps each backend operation to a POST endpoint. Every method sends an
 * already built OkHttp RequestBody as is, so callers must serialize the request model themselves.
 * Each returns a Flowable that emits the response body parsed into its response model. The paths
 * have no leading slash, so Retrofit resolves them relative to the base URL's path.
 */
package com.bridera.epmoney.epmoneylib.apihelper

import com.bridera.epmoney.epmoneylib.response_model.AepsTransactionResponse
import com.bridera.epmoney.epmoneylib.response_model.CheckAgentAvailabilityResponse
import com.bridera.epmoney.epmoneylib.response_model.MicroTransactionResponse
import com.bridera.epmoney.epmoneylib.response_model.SelectBankResponse
import io.reactivex.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface RestApi {
    @POST("web-mpm/guest/android/agentsdklogin")
    fun doCheckAgentAvailability(@Body request: RequestBody): Flowable<CheckAgentAvailabilityResponse>

    /**
     * The iciciaeps paths here pair with the aeps paths of the YBL methods below, and all four
     * return AepsTransactionResponse.
     */
    @POST("guest/mobileapp/txn/iciciaeps-withdrawal")
    fun doAepsWithdrawal(@Body request: RequestBody): Flowable<AepsTransactionResponse>

    @POST("guest/mobileapp/txn/iciciaeps-balanceinfo")
    fun doCheckAepsBalance(@Body request: RequestBody): Flowable<AepsTransactionResponse>

    @POST("guest/mobileapp/txn/aeps-balanceinfo")
    fun doCheckAepsBalanceYBL(@Body request: RequestBody): Flowable<AepsTransactionResponse>

    @POST("guest/mobileapp/txn/aeps-accountwithdrawal")
    fun doAepsWithdrawalYBL(@Body request: RequestBody): Flowable<AepsTransactionResponse>

    /**
     * The micro-ATM and Fino AEPS endpoints return MicroTransactionResponse, unlike the AEPS
     * endpoints above.
     */
    @POST("guest/mobileapp/txn/finomicroatm-withdrawal")
    fun doCashWithdrawalAtm(@Body request: RequestBody): Flowable<MicroTransactionResponse>

    @POST("guest/mobileapp/txn/finomicroatm-balanceinfo")
    fun doCheckAtmBalance(@Body request: RequestBody): Flowable<MicroTransactionResponse>

    @POST("guest/mobileapp/txn/finoaeps-balnceinfo")
    fun doCheckFinoAepsBalance(@Body request: RequestBody): Flowable<MicroTransactionResponse>

    @POST("guest/mobileapp/txn/finoaeps-withdrawal")
    fun doCashWithdrawalFinoAeps(@Body request: RequestBody): Flowable<MicroTransactionResponse>

    @POST("guest/mobileapp/getallbank")
    fun doGetBankList(@Body request: RequestBody): Flowable<SelectBankResponse>
}
