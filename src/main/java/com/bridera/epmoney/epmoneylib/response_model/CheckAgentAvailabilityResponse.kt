package com.bridera.epmoney.epmoneylib.response_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of agentsdklogin; RESPCODE 200 means the agent may transact.
 */
data class CheckAgentAvailabilityResponse(
        @Expose @SerializedName("RESPCODE") var RESPCODE: Int = 0,
        @Expose @SerializedName("RESPMSG") var RESPMSG: String = "",
        @Expose @SerializedName("AGENT_NAME") var AGENT_NAME: String = ""
)
