/*
 * Implements every ApiRepository call the same way. The request object is serialised by
 * PaisanikalSDKApp's Gson into a JSON RequestBody and passed to the matching RestApi method, and
 * the resulting Flowable goes through run(). run() subscribes on the IO scheduler and delivers
 * results on a scheduler that posts to the main looper. It also adds each subscription to one
 * CompositeDisposable, so cancelAll can drop every handler at once. restApi is read from
 * PaisanikalSDKApp at construction and again on updateRepo, so calls made after updateRepo go
 * through the newer instance.
 */
package com.bridera.epmoney.epmoneylib.apihelper

import android.os.Handler
import android.os.Looper
import com.bridera.epmoney.epmoneylib.application.PaisanikalSDKApp
import com.bridera.epmoney.epmoneylib.request_model.AepsBalanceCheckRequest
import com.bridera.epmoney.epmoneylib.request_model.AgentAvailabilityCheckRequest
import com.bridera.epmoney.epmoneylib.request_model.AtmTransactionRequest
import com.bridera.epmoney.epmoneylib.request_model.BankListRequest
import com.bridera.epmoney.epmoneylib.response_model.AepsTransactionResponse
import com.bridera.epmoney.epmoneylib.response_model.CheckAgentAvailabilityResponse
import com.bridera.epmoney.epmoneylib.response_model.MicroTransactionResponse
import com.bridera.epmoney.epmoneylib.response_model.SelectBankResponse
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * ApiRepository over the module's RestApi: each request goes out as a JSON body on an IO thread,
 * and its handler runs on the main thread.
 */
class ApiRepositoryImpl : ApiRepository {
    /**
     * This is a var because updateRepo replaces it; a call already started keeps the Flowable it
     * got from the earlier instance.
     */
    private var restApi: RestApi = PaisanikalSDKApp.getRestApi()
    /**
     * clear() on this container disposes what it holds but leaves it usable, so new calls can
     * still be added after cancelAll.
     */
    private val disposables = CompositeDisposable()
    /**
     * Each task is posted to the main looper through a Handler, so handlers run on the UI thread
     * in the order they were posted.
     */
    private val mainThread = Schedulers.from(Executor { Handler(Looper.getMainLooper()).post(it) })

    override fun updateRepo() {
        restApi = PaisanikalSDKApp.getRestApi()
    }

    /** Drops the handlers of every call still running. */
    fun cancelAll() {
        // Once cleared, no success or failure handler of an unfinished call fires.
        disposables.clear()
    }

    /**
     * The body is sent with the JSON content type in UTF-8, and its fields are whatever the Gson
     * from getGsonWithExpose writes for the request.
     */
    private fun body(request: Any): RequestBody =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    PaisanikalSDKApp.getGsonWithExpose().toJson(request))

    /**
     * The success handler runs once for each item the Flowable emits. An error, or an exception
     * thrown inside the success handler, ends the subscription and reaches failureHandler on the
     * main thread.
     */
    private fun <T> run(call: Flowable<T>, successHandler: (T) -> Unit, failureHandler: (Throwable) -> Unit) {
        disposables.add(call.subscribeOn(Schedulers.io()).observeOn(mainThread)
                .subscribe({ successHandler(it) }, { failureHandler(it) }))
    }

    /**
     * Each override pairs one request type with one RestApi method and otherwise behaves exactly
     * like run().
     */
    override fun apiCheckAgentAvailability(request: AgentAvailabilityCheckRequest, successHandler: (CheckAgentAvailabilityResponse) -> Unit, failereHandler: (Throwable) -> Unit) =
            run(restApi.doCheckAgentAvailability(body(request)), successHandler, failereHandler)

    override fun apiAepsCashWithdrawal(request: AepsBalanceCheckRequest, successHandler: (AepsTransactionResponse) -> Unit, failereHandler: (Throwable) -> Unit) =
            run(restApi.doAepsWithdrawal(body(request)), successHandler, failereHandler)

    /**
     * The Ybl variants take the same request and response types as the plain AEPS calls and differ
     * only in the RestApi method they hit.
     */
    override fun apiAepsCashWithdrawalYbl(request: AepsBalanceCheckRequest, successHandler: (AepsTransactionResponse) -> Unit, failereHandler: (Throwable) -> Unit) =
            run(restApi.doAepsWithdrawalYBL(body(request)), successHandler, failereHandler)

    override fun apiAepsBalanceCheck(request: AepsBalanceCheckRequest, successHandler: (AepsTransactionResponse) -> Unit, failereHandler: (Throwable) -> Unit) =
            run(restApi.doCheckAepsBalance(body(request)), successHandler, failereHandler)

    override fun apiAepsBalanceCheckYbl(request: AepsBalanceCheckRequest, successHandler: (AepsTransactionResponse) -> Unit, failereHandler: (Throwable) -> Unit) =
            run(restApi.doCheckAepsBalanceYBL(body(request)), successHandler, failereHandler)

    /**
     * The ATM and Fino calls share AtmTransactionRequest and MicroTransactionResponse.
     */
    override fun apiCashWithdrawalAtm(request: AtmTransactionRequest, successHandler: (MicroTransactionResponse) -> Unit, failerHandler: (Throwable) -> Unit) =
            run(restApi.doCashWithdrawalAtm(body(request)), successHandler, failerHandler)

    override fun apiCheckAtmBalance(request: AtmTransactionRequest, successHandler: (MicroTransactionResponse) -> Unit, failereHandelr: (Throwable) -> Unit) =
            run(restApi.doCheckAtmBalance(body(request)), successHandler, failereHandelr)

    override fun apiCheckFinoAepsBalance(request: AtmTransactionRequest, successHandler: (MicroTransactionResponse) -> Unit, failerHandler: (Throwable) -> Unit) =
            run(restApi.doCheckFinoAepsBalance(body(request)), successHandler, failerHandler)

    override fun apiCashWithdrawalFinoAeps(request: AtmTransactionRequest, successHandler: (MicroTransactionResponse) -> Unit, failerHandler: (Throwable) -> Unit) =
            run(restApi.doCashWithdrawalFinoAeps(body(request)), successHandler, failerHandler)

    override fun apiGetListOfBank(request: BankListRequest, successHandler: (SelectBankResponse) -> Unit, failereHandler: (Throwable) -> Unit) =
            run(restApi.doGetBankList(body(request)), successHandler, failereHandler)
}
