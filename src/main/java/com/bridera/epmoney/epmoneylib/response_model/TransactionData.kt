/*
 * Holds the bank's account of one order and lets it travel inside the two transaction results when
 * they are parcelled. Its eight strings are written by writeToParcel and read back by the parcel
 * constructor, and the two must list the fields in the same sequence.
 */
package com.bridera.epmoney.epmoneylib.response_model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "DATA" part of a transaction reply: what the bank did for the order.
 */
data class TransactionData(
        @Expose @SerializedName("ORDER_ID") var ORDER_ID: String = "",
        @Expose @SerializedName("RRN") var RRN: String = "",
        @Expose @SerializedName("TXN_AMOUNT") var TXN_AMOUNT: String = "",
        @Expose @SerializedName("BALANCE_AMOUNT") var BALANCE_AMOUNT: String = "",
        @Expose @SerializedName("BANK_NAME") var BANK_NAME: String = "",
        @Expose @SerializedName("CUSTOMER_ID") var CUSTOMER_ID: String = "",
        @Expose @SerializedName("TXN_STATUS") var TXN_STATUS: String = "",
        @Expose @SerializedName("TXN_TIME") var TXN_TIME: String = ""
) : Parcelable {

    // Reads the eight strings in the order writeToParcel writes them.
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "")

    /**
     * Adding, removing or reordering a field means changing this list and the constructor
     * together; otherwise each later value lands in the wrong property, for example RRN read back
     * as ORDER_ID.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ORDER_ID)
        parcel.writeString(RRN)
        parcel.writeString(TXN_AMOUNT)
        parcel.writeString(BALANCE_AMOUNT)
        parcel.writeString(BANK_NAME)
        parcel.writeString(CUSTOMER_ID)
        parcel.writeString(TXN_STATUS)
        parcel.writeString(TXN_TIME)
    }

    /**
     * Zero, because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionData> {
        override fun createFromParcel(parcel: Parcel): TransactionData {
            return TransactionData(parcel)
        }

        /**
         * Gives Android an empty array of the requested size, which it fills when a list of these
         * is unparcelled.
         */
        override fun newArray(size: Int): Array<TransactionData?> {
            return arrayOfNulls(size)
        }
    }
}
