package com.bridera.epmoney.epmoneylib.utils

import android.content.Context
import android.net.ConnectivityManager

object ConnectivityReviever {

    /**
     * True when the device has a connected network right now.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
