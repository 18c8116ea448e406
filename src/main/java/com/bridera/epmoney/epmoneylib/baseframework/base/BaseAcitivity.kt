/*
 * Base activity that plays enter and back transitions and reports connectivity changes through the
 * BaseView callback onNetworkStateChange. The receiver and filter are built in onCreate,
 * registered in onResume and unregistered in onPause, so updates arrive only while the activity is
 * in the foreground.
 */
package com.bridera.epmoney.epmoneylib.baseframework.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.bridera.epmoney.epmoneylib.R
import com.bridera.epmoney.epmoneylib.utils.ConnectivityReviever

abstract class BaseAcitivity : AppCompatActivity(), BaseView {
    private lateinit var receiver: BroadcastReceiver
    private lateinit var intentFilter: IntentFilter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave)

        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Each broadcast queries connectivity again instead of reading the intent, so the
                // callback gets the current state as a Boolean.
                onNetworkStateChange(ConnectivityReviever.isNetworkConnected(this@BaseAcitivity))
                Log.e("network_status", ConnectivityReviever.isNetworkConnected(this@BaseAcitivity).toString())
            }
        }
        intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.anim_trans_right_in, R.anim.anim_trans_right_out)
    }

    override fun onResume() {
        // Relies on onCreate having set both lateinit fields, and pairs with the unregister in
        // onPause.
        registerReceiver(receiver, intentFilter)
        super.onResume()
    }

    override fun onPause() {
        unregisterReceiver(receiver)
        super.onPause()
    }


}
