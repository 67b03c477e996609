package app.analytics2

import android.app.Application
import android.content.Context
import app.components.ComponentSource
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.zennoto.rentalcars.online.CarRentalBase
import localization.ContextWrapping

/**
 * The application base: it builds the AppComponent, fills the application's injected fields
 * before its onCreate runs, and gives the app context in the user's chosen locale.
 */
abstract class BaseApplication : Application(), ComponentSource {

    private val component by lazy { AppComponent(this) }

    private var injected = false

    val localizedAppContext: Context
        get() = ContextWrapping.wrap(applicationContext)

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        // The default FirebaseApp from the google-services values, and the Facebook SDK from its
        // manifest values. Their init providers have done both already wherever the system starts
        // the manifest's providers; then these calls do nothing more.
        FirebaseApp.initializeApp(this)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        if (!injected) {
            injected = true
            if (this is CarRentalBase) component.inject(this)
        }
        super.onCreate()
    }
}
