/*
 * Status envelope for API replies. @Expose lets getGsonWithExpose read each field, and missing
 * keys keep 0 or empty strings.
 */
package com.bridera.epmoney.epmoneylib.baseframework.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BaseResponse(
    @Expose @SerializedName("status") var status: Int = 0,
    @Expose @SerializedName("statusLine") var statusLine: String = "",
    @Expose @SerializedName("statusMessage") var statusMessage: String = ""
)
