/*
 * Builds the app-wide objects on demand and hands them out in three ways: as typed providers, by
 * constructor parameter type through instanceOf, and by filling the fields of the application and
 * the reminder receiver. Every provider wraps a lazy value, so the first get creates the object
 * and later gets return it. Providers may call each other: the repository's first get also creates
 * the preference store, so both see one store.
 */
package app.analytics2

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import app.analytics.EventBus
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import app.tracking.AnalyticsTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.zennoto.rentalcars.network.ApiService
import com.zennoto.rentalcars.network.Repository
import com.zennoto.rentalcars.notification.ReminderAlarm
import com.zennoto.rentalcars.notification.ReminderNotification
import com.zennoto.rentalcars.notification.receiver.ReminderReceiver
import com.zennoto.rentalcars.online.CarRentalBase
import com.zennoto.rentalcars.room_db.db.AppDataBase
import javax.inject.Provider

/**
 * The app-wide injection graph, one per application: each provider makes its object once, on
 * first use. Activities reach it through their ViewModelComponent, view models through
 * instanceOf (by constructor parameter type).
 */
class AppComponent(val application: Application) {

    /**
     * Backed by the private preferences file PREFS_NAME; the repository and both inject methods
     * receive this same instance.
     */
    @JvmField
    val preferenceStoreProvider: Provider<PreferenceStore> = single {
        SharedPrefsStore(application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))
    }

    @JvmField
    val analyticsTrackerProvider: Provider<AnalyticsTracker> = single {
        AnalyticsTracker(MixpanelAPI.getInstance(application, MIXPANEL_TOKEN, false))
    }

    @JvmField
    val reminderAlarmProvider: Provider<ReminderAlarm> = single {
        // getSystemService can return null; the !! then throws on the first get, not when the
        // component is built.
        ReminderAlarm(application, application.getSystemService(AlarmManager::class.java)!!)
    }

    @JvmField
    val reminderNotificationProvider: Provider<ReminderNotification> = single {
        ReminderNotification(application, application.getSystemService(NotificationManager::class.java)!!)
    }

    @JvmField
    val repositoryProvider: Provider<Repository> = single {
        // A network service and the database instance are created on first get, together with the
        // shared preference store.
        Repository(ApiService.create(), AppDataBase.getInstance(application), application, preferenceStoreProvider.get())
    }

    @JvmField
    val eventBusProvider: Provider<EventBus> = single { EventBus() }

    /**
     * The object the graph holds for a constructor parameter of this type, or null if it holds
     * none.
     */
    fun instanceOf(type: Class<*>): Any? = when (type) {
        // Application and Context parameters both receive the application itself; an unlisted type
        // gets null, and the caller decides what that means.
        Application::class.java, Context::class.java -> application
        // Asking for the interface or for the concrete store yields the same object.
        PreferenceStore::class.java, SharedPrefsStore::class.java -> preferenceStoreProvider.get()
        AnalyticsTracker::class.java -> analyticsTrackerProvider.get()
        Repository::class.java -> repositoryProvider.get()
        ReminderAlarm::class.java -> reminderAlarmProvider.get()
        ReminderNotification::class.java -> reminderNotificationProvider.get()
        EventBus::class.java -> eventBusProvider.get()
        else -> null
    }

    /**
     * BaseApplication.onCreate calls this once, before super.onCreate, so these fields are set
     * before the application's own onCreate body runs.
     */
    fun inject(app: CarRentalBase) {
        app.preferences = preferenceStoreProvider.get()
        app.notification = reminderNotificationProvider.get()
        app.reminderAlarm = reminderAlarmProvider.get()
    }

    /**
     * Only the notification and the preference store are set here; the receiver gets no alarm.
     */
    fun inject(receiver: ReminderReceiver) {
        receiver.notification = reminderNotificationProvider.get()
        receiver.preferences = preferenceStoreProvider.get()
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first gets run create once; if create
     * throws, the next get tries again.
     */
    private fun <T> single(create: () -> T): Provider<T> {
        val value = lazy(create)
        return Provider { value.value }
    }

    companion object {
        /** The preferences file every screen shares (EditProfileActivity names it too). */
        const val PREFS_NAME = "M4_CarRental"
        const val MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN"
    }
}
