/*
 * Holds three string settings that Gson reads from and writes to the JSON keys named in the
 * annotations, and lets Android pass them between components as a Parcelable. CREATOR rebuilds an
 * instance through the Parcel constructor, which reads the fields in the same order that
 * writeToParcel writes them.
 */
package com.bridera.epmoney.epmoneylib.baseframework.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Use to model the paisa nikal configuration
 *
 */
data class PaisaNikalConfiguration(
        @Expose
        @SerializedName("agent_id")
        var agentId : String = "",
        @Expose
        @SerializedName("agent_name")
        var agentName : String = "",
        @Expose
        @SerializedName("environment")
        var environment : String = "") : Parcelable{

    /**
     * Reads the three strings in writeToParcel's order, and a null read becomes an empty string,
     * matching the property defaults.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agentId)
        parcel.writeString(agentName)
        parcel.writeString(environment)
    }

    override fun toString(): String {
        return "PaisaNikalConfiguration(agentId='$agentId', agentName='$agentName', environment='$environment')"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaisaNikalConfiguration> {
        override fun createFromParcel(parcel: Parcel): PaisaNikalConfiguration {
            return PaisaNikalConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<PaisaNikalConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
