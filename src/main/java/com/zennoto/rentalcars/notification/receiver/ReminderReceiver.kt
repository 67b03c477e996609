/*
 * Handles the reminder alarm broadcast. It reads the NotificationData carried under KEY_MESSAGE,
 * marks the matching stored notification record as shown, and then posts the notification. The
 * NORMAL type uses the local-notification record and showNormalNotif. Every other type uses the
 * ads record and showAdNotif. The Hilt base class injects the fields during super.onReceive, so
 * that call has to come before any use of notification or preferences.
 */
package com.zennoto.rentalcars.notification.receiver

import android.content.Context
import android.content.Intent
import com.zennoto.rentalcars.dataprovider.NotificationData
import com.zennoto.rentalcars.dataprovider.NotificationType
import com.zennoto.rentalcars.notification.ReminderNotification
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReminderReceiver : Hilt_ReminderReceiver() {

    @Inject
    lateinit var notification: ReminderNotification

    @Inject
    lateinit var preferences: PreferenceStore

    companion object {

        const val ACTION_REMINDER_NOTIFICATION =
            "M4CAR.alarmmanager.ACTION_REMINDER_NOTIFICATION"

        const val KEY_MESSAGE = "ReminderReceiver_KeyData"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        intent?.let {

            if (it.action == ACTION_REMINDER_NOTIFICATION) {
                // Senders must put a NotificationData under KEY_MESSAGE, because the non-null cast
                // fails on a missing extra or one of another type.
                val notificationData = it.getSerializableExtra(KEY_MESSAGE) as NotificationData

                if (notificationData.type == NotificationType.NORMAL) {
                    val call = (preferences as SharedPrefsStore).getCallLocalNotif()
                    // When nothing is stored, call stays null and nothing is saved.
                    call?.isShown = true
                    call?.let { (preferences as SharedPrefsStore).saveLocalNotif(it) }
                    notification.showNormalNotif(notificationData)
                } else {
                    // Any type other than NORMAL lands here. As in the NORMAL branch, a null
                    // stored record is skipped and the notification is still shown.
                    val call = (preferences as SharedPrefsStore).getCallAdsNotif()
                    call?.isShown = true
                    call?.let { (preferences as SharedPrefsStore).saveAdsNotif(it) }
                    notification.showAdNotif(notificationData)
                }
            }
        }
    }
}
