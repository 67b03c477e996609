/*
 * Reports whether exact alarms can be scheduled; before Android 12 (S) the answer is always true.
 */
package com.zennoto.rentalcars.notification.extension

import android.app.AlarmManager
import android.os.Build

fun AlarmManager.hasExactAlarmPermission() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        canScheduleExactAlarms()
    } else {
        true
    }
