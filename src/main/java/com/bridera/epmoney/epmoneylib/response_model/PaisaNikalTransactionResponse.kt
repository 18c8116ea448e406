/*
 * Carries a micro ATM result from the transaction screen back to the app inside an Intent extra.
 * It has the same fields and parcel layout as the AEPS result type: writeToParcel and the parcel
 * constructor move code, message and DATA in one fixed order, and CREATOR rebuilds the object on
 * the receiving side.
 */
package com.bridera.epmoney.epmoneylib.response_model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Result of a micro ATM transaction, returned to the app under
 * "FINO_TRANSACTION_RESPONSE". RESPCODE 200 is success.
 */
data class PaisaNikalTransactionResponse(
        @Expose @SerializedName("RESPCODE") var RESPCODE: Int = 0,
        @Expose @SerializedName("RESPMSG") var RESPMSG: String = "",
        @Expose @SerializedName("DATA") var DATA: TransactionData? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readParcelable(TransactionData::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(RESPCODE)
        parcel.writeString(RESPMSG)
        parcel.writeParcelable(DATA, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Declaring the companion as CREATOR gives the class the static CREATOR field that Android
     * looks up when it unparcels the object.
     */
    companion object CREATOR : Parcelable.Creator<PaisaNikalTransactionResponse> {
        override fun createFromParcel(parcel: Parcel): PaisaNikalTransactionResponse {
            return PaisaNikalTransactionResponse(parcel)
        }

        override fun newArray(size: Int): Array<PaisaNikalTransactionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
