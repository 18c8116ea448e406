/*
 * Declares the callback-based operations for agent availability, AEPS and micro-ATM cash
 * withdrawal and balance enquiry, and fetching the bank list. Each method takes a request model, a
 * success callback typed to one response model and a failure callback that receives a Throwable,
 * so callers work with callbacks rather than RestApi's Flowables. Each response type matches the
 * one returned by the RestApi endpoint of the same kind.
 */
package com.bridera.epmoney.epmoneylib.apihelper

import com.bridera.epmoney.epmoneylib.request_model.AepsBalanceCheckRequest
import com.bridera.epmoney.epmoneylib.request_model.AgentAvailabilityCheckRequest
import com.bridera.epmoney.epmoneylib.request_model.AtmTransactionRequest
import com.bridera.epmoney.epmoneylib.request_model.BankListRequest
import com.bridera.epmoney.epmoneylib.response_model.AepsTransactionResponse
import com.bridera.epmoney.epmoneylib.response_model.CheckAgentAvailabilityResponse
import com.bridera.epmoney.epmoneylib.response_model.MicroTransactionResponse
import com.bridera.epmoney.epmoneylib.response_model.SelectBankResponse

interface ApiRepository {
    fun updateRepo()
    /**
     * All four AEPS calls below take the same AepsBalanceCheckRequest for withdrawal as well as
     * balance enquiry, and each returns an AepsTransactionResponse.
     */
    fun apiCheckAgentAvailability(request: AgentAvailabilityCheckRequest, successHandler: (CheckAgentAvailabilityResponse) -> Unit, failereHandler: (Throwable) -> Unit)
    fun apiAepsCashWithdrawal(request: AepsBalanceCheckRequest, successHandler: (AepsTransactionResponse) -> Unit, failereHandler: (Throwable) -> Unit)
    fun apiAepsCashWithdrawalYbl(request: AepsBalanceCheckRequest, successHandler: (AepsTransactionResponse) -> Unit, failereHandler: (Throwable) -> Unit)
    fun apiAepsBalanceCheck(request: AepsBalanceCheckRequest, successHandler: (AepsTransactionResponse) -> Unit, failereHandler: (Throwable) -> Unit)
    fun apiAepsBalanceCheckYbl(request: AepsBalanceCheckRequest, successHandler: (AepsTransactionResponse) -> Unit, failereHandler: (Throwable) -> Unit)
    /**
     * The micro-ATM and Fino AEPS calls share AtmTransactionRequest and MicroTransactionResponse.
     */
    fun apiCashWithdrawalAtm(request: AtmTransactionRequest, successHandler:(MicroTransactionResponse) -> Unit, failerHandler:(Throwable) -> Unit)
    fun apiCheckAtmBalance(request: AtmTransactionRequest, successHandler:(MicroTransactionResponse) -> Unit, failereHandelr:(Throwable) -> Unit)
    fun apiCheckFinoAepsBalance(request: AtmTransactionRequest, successHandler:(MicroTransactionResponse) -> Unit,failerHandler:(Throwable) -> Unit)
    fun apiCashWithdrawalFinoAeps(request: AtmTransactionRequest, successHandler:(MicroTransactionResponse) -> Unit, failerHandler:(Throwable) -> Unit)
    fun apiGetListOfBank(request: BankListRequest, successHandler:(SelectBankResponse) -> Unit, failereHandler:(Throwable) -> Unit)
}
