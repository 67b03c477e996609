package app.tracking

import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

/**
 * The Mixpanel client the app reports events to (one for the whole app, from the AppComponent).
 */
class AnalyticsTracker(val api: MixpanelAPI) {

    fun hasOptedOutTracking(): Boolean = api.hasOptedOutTracking()

    fun track(eventName: String, properties: JSONObject?, isAutomaticEvent: Boolean) {
        api.track(eventName, properties)
    }
}
