package com.bridera.epmoney.epmoneylib.request_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of agentsdklogin: the agent from PaisaNikalConfiguration with the request's checksum.
 */
data class AgentAvailabilityCheckRequest(
        @Expose @SerializedName("agent_id") var agentId: String = "",
        @Expose @SerializedName("agent_name") var agentName: String = "",
        @Expose @SerializedName("environment") var environment: String = "",
        @Expose @SerializedName("check_sum") var checkSum: String = "",
        @Expose @SerializedName("time_stemp") var timeStemp: String = "",
        @Expose @SerializedName("token") var token: String = ""
)
