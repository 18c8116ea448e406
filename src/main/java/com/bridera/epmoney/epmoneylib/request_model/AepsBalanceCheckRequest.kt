package com.bridera.epmoney.epmoneylib.request_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the YBL and ICICI AEPS calls, balance check and withdrawal alike (amount "0" for a
 * balance check). pidData is the fingerprint record captured for aadhaarNumber.
 */
data class AepsBalanceCheckRequest(
        @Expose @SerializedName("agent_id") var agentId: String = "",
        @Expose @SerializedName("order_id") var orderId: String = "",
        @Expose @SerializedName("service_code") var serviceCode: String = "",
        @Expose @SerializedName("amount") var amount: String = "",
        @Expose @SerializedName("mobile_number") var mobileNumber: String = "",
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
