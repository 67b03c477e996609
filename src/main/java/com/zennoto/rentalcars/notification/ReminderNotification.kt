/*
 * Posts high-priority notifications on one channel. showAdNotif opens ShowAdActivity, while
 * showNormalNotif opens SearchMainActivity4 with the tab position and the full data. Both methods
 * check notification permission, mark the notification silent if one with their fallback id is
 * already active, wrap the builder in BigTextStyle, and post under data.id or that fallback.
 * createChannel must run before either show method, or the posted notifications reference a
 * channel that does not exist.
 */
package com.zennoto.rentalcars.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.NotificationData
import com.zennoto.rentalcars.notification.extension.hasNotificationPermission
import com.zennoto.rentalcars.ui.ad.ShowAdActivity
import com.zennoto.rentalcars.ui.searchmain.SearchMainActivity4
import logging.Logger

class ReminderNotification(
    private val context: Context,
    private val manager: NotificationManager
) {
    companion object {
        /**
         * Shared by createChannel and both builders. Changing it creates a new channel, and user
         * settings saved on the old channel do not carry over.
         */
        const val CHANNEL_ID = "M4CAR.alarmmanager_REMINDER_NOTIFICATION"
    }

    /**
     * Android leaves an existing channel with the same id in place and updates only its name and
     * description, so the importance set here applies only on first creation.
     */
    fun createChannel() {
        val channel = NotificationChannel(
            CHANNEL_ID,
            context.getString(R.string.notification_reminder_name),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = context.getString(R.string.notification_reminder_description)
        }
        manager.createNotificationChannel(channel)
    }

    fun showAdNotif(data: NotificationData) {
        try {
            if (manager.hasNotificationPermission()) {
                val intent = Intent(context, ShowAdActivity::class.java).apply {
                    putExtra("data", data)
                    // NEW_TASK is needed because the context is not an Activity, and CLEAR_TASK
                    // makes the launched activity the only one in its task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                var status = false
                // The check matches only id 101, the fallback used when data.id is null. A
                // notification posted under any other id does not make this one silent.
                for (shown in manager.activeNotifications) {
                    if (shown.id == 101) {
                        status = true
                        break
                    }
                }
                Logger.debug("Active ad Notification==" + status)
                val builder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
                    setSmallIcon(R.drawable.ic_small_notif)
                    setContentTitle(data.title)
                    setDefaults(NotificationCompat.DEFAULT_ALL)
                    // The request code follows the notification id, and the target activities
                    // differ from showNormalNotif, so the pending intents stay distinct.
                    // FLAG_UPDATE_CURRENT swaps in the latest extras for a reused id.
                    setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            data.id ?: 101,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )

                    // The notification is removed once the user taps it.
                    setAutoCancel(true)
                    setPriority(NotificationCompat.PRIORITY_MAX)
                    // Stay silent when this notification is already showing
                    setSilent(status)

                }
                // BigTextStyle shows the full message when expanded, and build() finalizes builder.
                val notification = NotificationCompat.BigTextStyle(builder)
                    .bigText(data.message)
                    .build()
                // Posting with an id that is already showing replaces that notification in place.
                // For example, data.id 7 is posted as notification 7 and also uses request code 7.
                manager.notify(data.id ?: 101, notification)
            }
            } catch (e: Exception) {
            // Failures are only printed, and the caller is not told whether anything was posted.
            e.printStackTrace()
        }
    }

    /**
     * Works the same way as showAdNotif but targets SearchMainActivity4 and uses 102 as the
     * fallback id for the request code, the active-notification check and the post.
     */
    fun showNormalNotif(data: NotificationData) {
        try {
            if (manager.hasNotificationPermission()) {
                val intent = Intent(context, SearchMainActivity4::class.java).apply {
                    // The tab position is sent on its own, and the whole NotificationData is sent
                    // as well.
                    putExtra("tabpos", data.tabPos)
                    putExtra("notificationData", data)
                    // Setting an action also makes this intent differ from the ad intent when
                    // Android compares intents.
                    action = "FROM_NOTIF"
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                var status = false
                for (shown in manager.activeNotifications) {
                    // Only notification 102, the fallback id, counts as already showing.
                    if (shown.id == 102) {
                        status = true
                        break
                    }
                }
                Logger.debug("Active deal Notification==" + status)
                val builder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
                    setSmallIcon(R.drawable.ic_small_notif)
                    setContentTitle(data.title)
                    setDefaults(NotificationCompat.DEFAULT_ALL)
                    setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            data.id ?: 102,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                    setAutoCancel(true)
                    setPriority(NotificationCompat.PRIORITY_MAX)
                    // Stay silent when this notification is already showing
                    setSilent(status)

                }
                val notification = NotificationCompat.BigTextStyle(builder)
                    .bigText(data.message)
                    .build()
                manager.notify(data.id ?: 102, notification)
            }
        } catch (e: Exception) {
            // Failures are only printed.
            e.printStackTrace()
        }

    }
}
