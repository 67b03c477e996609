package com.zennoto.rentalcars.notification.extension

import android.app.NotificationManager
import android.os.Build

/**
 * Extension Function to check if the app can send [Notification]s
 *
 * @return Boolean -> Whether the app has [Manifest.permission.POST_NOTIFICATIONS] permission or not
 */
fun NotificationManager.hasNotificationPermission() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From Android 13 this reflects the user's setting; older versions always report true
        // here.
        areNotificationsEnabled()
    } else {
        true
    }
