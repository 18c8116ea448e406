package com.bridera.epmoney.epmoneylib.response_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The code and message every reply of the module's server carries.
 */
data class PaisaNikalApiResponse(
        @Expose @SerializedName("RESPCODE") var RESPCODE: Int = 0,
        @Expose @SerializedName("RESPMSG") var RESPMSG: String = ""
)
