package com.zennoto.rentalcars.notification

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import com.zennoto.rentalcars.notification.extension.hasExactAlarmPermission
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExactAlarmPermissionTest {
    @Test
    fun followsTheExactAlarmGrant() {
        val alarms = RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        assertFalse(alarms.hasExactAlarmPermission())
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        assertTrue(alarms.hasExactAlarmPermission())
    }
}
