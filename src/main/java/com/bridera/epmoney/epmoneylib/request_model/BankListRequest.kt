package com.bridera.epmoney.epmoneylib.request_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of getallbank.
 */
data class BankListRequest(
        @Expose @SerializedName("agent_id") var agentId: String = "",
        @Expose @SerializedName("token") var token: String = ""
)
