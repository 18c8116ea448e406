package com.bridera.epmoney.epmoneylib.response_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of the Fino calls (micro ATM: RESPCODE 200 is success; Fino AEPS: 300).
 */
data class MicroTransactionResponse(
        @Expose @SerializedName("RESPCODE") var RESPCODE: Int = 0,
        @Expose @SerializedName("RESPMSG") var RESPMSG: String = "",
        @Expose @SerializedName("DATA") var DATA: TransactionData? = null
)
