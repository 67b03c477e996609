/*
 * Sets and removes exact wake-up alarms that broadcast a NotificationData to ReminderReceiver.
 * cancel and schedule build the same intent, with the same component and action, and use the same
 * request code taken from the id. Extras are ignored when Android matches pending intents, so
 * cancel finds an alarm set by schedule for the same id. Any exception is logged and swallowed, so
 * callers are never told whether an alarm was set or removed.
 */
package com.zennoto.rentalcars.notification

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.zennoto.rentalcars.dataprovider.NotificationData
import com.zennoto.rentalcars.notification.extension.hasExactAlarmPermission
import com.zennoto.rentalcars.notification.receiver.ReminderReceiver
import logging.Logger

class ReminderAlarm(
    private val context: Context,
    private val manager: AlarmManager
) {

    /**
     * Matching uses the id alone, so any NotificationData with the same id cancels the alarm. A
     * null id becomes request code 0, which means every alarm with a null id shares one slot.
     */
    fun cancel(notificationData: NotificationData) {
        try {
            Logger.debug("Notification scheduled-cancel: ${notificationData.id}")
            Logger.debug("Notification scheduled-cancel: ${notificationData.triggerTime}")
            val notificationIntent = Intent(context, ReminderReceiver::class.java).apply {
                action = "M4CAR.alarmmanager.ACTION_REMINDER_NOTIFICATION"
                putExtra("ReminderReceiver_KeyData", notificationData)
            }
            // With FLAG_UPDATE_CURRENT the pending intent is created if absent. manager.cancel
            // then drops any alarm set with an equal pending intent.
            val alarmPendingIntent = PendingIntent.getBroadcast(
                context,
                (notificationData.id ?: 0),
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            manager.cancel(alarmPendingIntent)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * Scheduling again with the same id replaces the earlier alarm, because AlarmManager keeps one
     * alarm per equal pending intent.
     */
    @SuppressLint("ScheduleExactAlarm")
    fun schedule(notificationData: NotificationData) {
        try {
            if (manager.hasExactAlarmPermission()) {
                val notificationIntent = Intent(context, ReminderReceiver::class.java).apply {
                    action = "M4CAR.alarmmanager.ACTION_REMINDER_NOTIFICATION"
                    putExtra("ReminderReceiver_KeyData", notificationData)
                }
                val alarmPendingIntent = PendingIntent.getBroadcast(
                    context,
                    (notificationData.id ?: 0),
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // RTC_WAKEUP uses wall-clock milliseconds and wakes the device, and the
                // allow-while-idle variant also fires during Doze. The trigger time is converted
                // from seconds, so 90 s becomes 90 000 ms and any sub-second part is dropped. A
                // null trigger time gives 0, a time already past, so the alarm fires at once.
                manager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    notificationData.triggerTime?.toEpochSecond()?.times(1000L) ?: 0L,
                    alarmPendingIntent
                )
            } else {
                // On Android 12 and later this opens the exact-alarm settings screen. Nothing is
                // scheduled here, so schedule must run again once access is granted. The context is
                // the application or a receiver, so the screen starts in a new task.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Intent().apply {
                        action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }.also { context.startActivity(it) }
                }
            }

        } catch (e: Exception) {
            Logger.error(e)
        }
    }
}
