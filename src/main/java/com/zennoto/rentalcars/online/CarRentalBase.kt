/*
 * Sets up app-wide services once per process start: the notification channel, logging, the
 * AppsFlyer and OneSignal SDKs, activity lifecycle analytics and an app set ID load. Hilt fills
 * the injected fields during super.onCreate, so every step after it may use them. Each start also
 * saves the notification label "normal"; ShowAdActivity later overwrites it with "local".
 */
package com.zennoto.rentalcars.online

import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.zennoto.rentalcars.notification.ReminderAlarm
import com.zennoto.rentalcars.notification.ReminderNotification
import com.onesignal.OneSignal
import app.analytics2.AnalyticsLifecycleCallbacks
import app.analytics2.AppSetIdLoader
import app.analytics2.BaseApplication
import app.callback.CallbackRouter
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltAndroidApp
class CarRentalBase : BaseApplication() {

    @Inject
    lateinit var preferences: PreferenceStore

    @Inject
    lateinit var notification: ReminderNotification

    @Inject
    lateinit var reminderAlarm: ReminderAlarm

    @JvmField
    var startCount = 0

    /**
     * SupervisorJob keeps one failed child from cancelling the scope's other coroutines. The IO
     * dispatcher keeps this work off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onCreate() {
        super.onCreate()
        // Creating the channel at start means it exists before ReminderReceiver posts any
        // notification.
        notification.createChannel()
        // Plant a logging tree
        Timber.plant(Timber.DebugTree())
        (preferences as SharedPrefsStore).saveNotifLabel("normal")
        // The SDK is initialised with the key before start is called. start is given
        // localizedAppContext rather than this, and it ignores both success and error results.
        AppsFlyerLib.getInstance()
            .init("YOUR_APPSFLYER_DEV_KEY", null, this)
        AppsFlyerLib.getInstance()
            .start(
                localizedAppContext,
                "YOUR_APPSFLYER_DEV_KEY",
                object : AppsFlyerRequestListener {
                    override fun onSuccess() {

                    }

                    override fun onError(errorCode: Int, errorDesc: String) {

                    }
                })
        // Verbose logging to help debug issues
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        // OneSignal Initialization
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        // Every tapped notification is logged (and the "push" label saved); its additional data is
        // routed unless the foreground-click preference is saved as false.
        OneSignal.setNotificationOpenedHandler { result ->
            CallbackRouter(this, 0).notificationOpened(result)
            if (preferences.getNotifClickedForeground()) {
                with(CallbackRouter(this, 0)) {
                    openAppClosedParam(result.notification.additionalData)
                }
            }
        }
        registerActivityLifecycleCallbacks(AnalyticsLifecycleCallbacks(this))
        // The load runs on the IO scope so app start does not wait for it, and its result is not
        // awaited here.
        this.scope.launch {
            AppSetIdLoader(this@CarRentalBase).load()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_CODE = 0
    }
}
