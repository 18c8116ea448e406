package com.bridera.epmoney.epmoneylib.response_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of getallbank: the banks a customer can pick, each with its IIN.
 */
data class SelectBankResponse(
        @Expose @SerializedName("RESPCODE") var RESPCODE: Int = 0,
        @Expose @SerializedName("RESPMSG") var RESPMSG: String = "",
        @Expose @SerializedName("DATA") var DATA: List<Bank> = emptyList()
) {
    data class Bank(
            @Expose @SerializedName("BANK_NAME") var BANK_NAME: String = "",
            @Expose @SerializedName("IIN") var IIN: String = ""
    ) {
        override fun toString(): String = BANK_NAME
    }
}
