/*
 * Carries an AEPS result from the transaction screen back to the app inside an Intent extra. The
 * Gson-read fields are moved through a Parcel in one fixed order by writeToParcel and the parcel
 * constructor, and CREATOR is what Android uses to rebuild the object.
 */
package com.bridera.epmoney.epmoneylib.response_model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Result of an AEPS transaction (YBL, ICICI or Fino AEPS), returned to the app under
 * "aeps_response". RESPCODE 300 is success.
 */
data class AepsTransactionResponse(
        @Expose @SerializedName("RESPCODE") var RESPCODE: Int = 0,
        @Expose @SerializedName("RESPMSG") var RESPMSG: String = "",
        @Expose @SerializedName("DATA") var DATA: TransactionData? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readParcelable(TransactionData::class.java.classLoader))

    /**
     * The order must stay code, message, DATA to match the parcel constructor; a null DATA is
     * written as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(RESPCODE)
        parcel.writeString(RESPMSG)
        parcel.writeParcelable(DATA, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AepsTransactionResponse> {
        override fun createFromParcel(parcel: Parcel): AepsTransactionResponse {
            return AepsTransactionResponse(parcel)
        }

        override fun newArray(size: Int): Array<AepsTransactionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
