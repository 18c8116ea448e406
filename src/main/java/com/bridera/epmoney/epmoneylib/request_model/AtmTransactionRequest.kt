package com.bridera.epmoney.epmoneylib.request_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the Fino calls: micro ATM (cardData from the card reader) and Fino AEPS (aadhaarNumber,
 * bankIin and the fingerprint record pidData), balance check and withdrawal alike.
 */
data class AtmTransactionRequest(
        @Expose @SerializedName("agent_id") var agentId: String = "",
        @Expose @SerializedName("order_id") var orderId: String = "",
        @Expose @SerializedName("service_code") var serviceCode: String = "",
        @Expose @SerializedName("amount") var amount: String = "",
        @Expose @SerializedName("mobile_number") var mobileNumber: String = "",
        @Expose @SerializedName("card_data") var cardData: String = "",
        @Expose @SerializedName("aadhaar_number") var aadhaarNumber: String = "",
        @Expose @SerializedName("bank_iin") var bankIin: String = "",
        @Expose @SerializedName("pid_data") var pidData: String = "",
        @Expose @SerializedName("check_sum") var checkSum: String = "",
        @Expose @SerializedName("time_stemp") var timeStemp: String = "",
        @Expose @SerializedName("token") var token: String = "",
        @Expose @SerializedName("latitude") var latitude: String = "",
        @Expose @SerializedName("longitude") var longitude: String = "",
        @Expose @SerializedName("imei") var imei: String = ""
)
