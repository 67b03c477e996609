package com.zennoto.rentalcars.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.analytics2.AppComponent
import app.components.ComponentSource

/**
 * ReminderReceiver's base: fills its injected fields from the AppComponent on each broadcast,
 * before the receiver reads them.
 */
abstract class Hilt_ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val app = context?.applicationContext as ComponentSource
        (app.generatedComponent() as AppComponent).inject(this as ReminderReceiver)
    }
}
