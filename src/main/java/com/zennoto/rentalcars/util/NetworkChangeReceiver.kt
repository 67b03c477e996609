/*
 * Turns connectivity broadcasts into an on/off signal. On CONNECTIVITY_ACTION it checks the active
 * network and calls the listener with true when that network is connected and with false
 * otherwise. Other actions are ignored, and nothing is reported until listener is assigned.
 */
package com.zennoto.rentalcars.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.network.HolderFactory

class NetworkChangeReceiver : BroadcastReceiver() {

    var listener: HolderFactory? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            val isConnected = activeNetwork != null && activeNetwork.isConnected
            if (isConnected) {
                listener?.onStateToggled(true)
            } else {
                listener?.onStateToggled(false)
            }
        }
    }
}
