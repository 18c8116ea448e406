/*
 * Carries the ten string fields of a request, which Gson maps to the snake_case JSON keys named in
 * the annotations, and makes the request a Parcelable so Android can pass it between components.
 * writeToParcel writes the fields one after another in declaration order, and CREATOR hands the
 * Parcel to the secondary constructor, which reads them back in that same order.
 */
package com.bridera.epmoney.epmoneylib.baseframework.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Use to model the paisa nikal request
 *
 */
data class PaisaNikalRequest(
        @Expose
        @SerializedName("amount")
        var amount : String = "",
        @Expose
        @SerializedName("check_sum")
        var checkSum : String = "",
        @Expose
        @SerializedName("mobile_number")
        var mobileNumber : String = "",
        @Expose
        @SerializedName("order_id")
        var orderId : String = "",
        @Expose
        @SerializedName("service_code")
        var serviceCode : String = "",
        @Expose
        @SerializedName("time_stemp")
        var timeStemp : String = "",
        @Expose
        @SerializedName("token")
        var token : String = "",
        @Expose
        @SerializedName("latitude")
        var latitude : String = "",
        @Expose
        @SerializedName("longitude")
        var longitude : String = "",
        @Expose
        @SerializedName("imei")
        var imei : String = ""
):Parcelable
{

        // Reads the ten strings by position, so their order must match writeToParcel exactly;
        // adding, removing or reordering a field in one without the other would shift every later
        // value into the wrong property. A null read falls back to an empty string.
        constructor(parcel: Parcel) : this(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "")

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(amount)
                parcel.writeString(checkSum)
                parcel.writeString(mobileNumber)
                parcel.writeString(orderId)
                parcel.writeString(serviceCode)
                parcel.writeString(timeStemp)
                parcel.writeString(token)
                parcel.writeString(latitude)
                parcel.writeString(longitude)
                parcel.writeString(imei)
        }

        override fun describeContents(): Int {
        return 0
        }

        companion object CREATOR : Parcelable.Creator<PaisaNikalRequest> {
                override fun createFromParcel(parcel: Parcel): PaisaNikalRequest {
                        return PaisaNikalRequest(parcel)
                }

                /**
                 * Returns an array of the requested size with every slot null, for the caller to
                 * fill.
                 */
                override fun newArray(size: Int): Array<PaisaNikalRequest?> {
                        return arrayOfNulls(size)
                }
        }
}
