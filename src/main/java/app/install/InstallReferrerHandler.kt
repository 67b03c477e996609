/*
 * Classifies where an install came from using the Play install referrer. When setup reports OK, it
 * reads the referrer string from the activity's client and sends it to mixpanel unless tracking is
 * opted out. It then parses utm_source, utm_medium and gclid, maps them to a source label and
 * saves that label with saveOrganic. If getUserId then returns -1, it launches AddUserWork on the
 * view model scope, which reads the saved label. The three host lists it matches against are
 * filled by init.
 */
package app.install

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.zennoto.rentalcars.ui.main.MainActivity4
import app.preferences.SharedPrefsStore
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject

class InstallReferrerHandler(val activity: MainActivity4) : InstallReferrerStateListener {

    private fun setFaceBookTypes() {
        fbTypes = listOf(
            "facebook", "facebook.com", "apps.facebook.com",
            "business.facebook.com", "free.facebook.com", "lm.facebook.com",
            "l.facebook.com", "m.facebook.com", "mobile.facebook.com",
            "touch.facebook.com", "web.facebook.com", "fb", "fb.me"
        )

    }
    private fun setInstagramTypes() {
        igTypes = listOf(
            "instagram", "instagram.com", "l.instagram.com",
            "apps.instagram.com", "IGShopping", "ig"
        )

    }
    private fun setGoogleTypes() {
        googleTypes = listOf(
            "google", "google.com", "google-ads", "googleplus",
            "plus.google.com", "sites.google.com", "googlegroups.com",
            "groups.google.com", "play.google.com", "lens.google.com",
            "news.google.com", "search.google.com", "plus.url.google.com",
            "messages.google.com", "music.youtube.com", "Google Shopping",
            "m.youtube.com", "youtube.com", "youtube", "goo.gl"
        )
    }

    /**
     * Only OK, FEATURE_NOT_SUPPORTED and SERVICE_UNAVAILABLE are handled; other codes do nothing.
     */
    override fun onInstallReferrerSetupFinished(code: Int) {

        when (code) {
            // Any exception in this branch is printed and swallowed, so a failure before
            // saveOrganic leaves the stored source unchanged.
            InstallReferrerClient.InstallReferrerResponse.OK -> try {


                val refClient = activity.referrerClient
                val response = refClient.installReferrer
                val referrerUrl     = response.installReferrer
                val clickTimestamp  = response.referrerClickTimestampSeconds
                val installBegin    = response.installBeginTimestampServerSeconds
                val googleInstant   = response.googlePlayInstantParam


                val p = JSONObject().apply {
                    put(
                        "referrerUrl",
                        referrerUrl
                    )
                }
                if (!activity.mixpanel.hasOptedOutTracking()) activity.mixpanel.track("install_referrer", p, false)

                var utmSource = ""
                var medium = ""
                var googleClickId = ""
                // Pairs that lack "=" are skipped.
                try {
                    val map = HashMap<String, String>()
                    for (pair in referrerUrl.split("&")) {
                        // A pair such as "a=b=c" splits into three parts and only "b" is kept;
                        // with repeated keys the last pair wins.
                        val kv = pair.split("=".toRegex()).toTypedArray()
                        if (kv.size >= 2) map[kv[0]] = kv[1]
                    }
                    if (map.containsKey("gclid")) googleClickId = map["gclid"]!!
                    if (map.containsKey("utm_source")) utmSource = map["utm_source"]!!
                    if (map.containsKey("utm_medium")) medium = map["utm_medium"]!!
                } catch (e_: Exception) {
                    e_.printStackTrace()
                }

                Logger.log("Google Click ID**= $googleClickId")
                Logger.log("utm_source = $utmSource")
                Logger.log("referrerUrl = $referrerUrl")

                // classify the install source; the first matching rule wins
                val  isFrom: String = when {
                    // Rule order matters: utm_source "google-play" counts as organic before the
                    // google list, which also contains "google", is checked, and utm_medium
                    // "organic" beats a gclid in the URL. The Facebook and Instagram lists are
                    // matched as substrings of the lowercased source.
                    fbTypes.any { utmSource.lowercase().contains(it) } -> "facebook"
                    igTypes.any { utmSource.lowercase().contains(it) } -> "instagram"
                    medium == "organic" -> "organic"
                    utmSource.lowercase().contains("google-play") -> "organic"
                    referrerUrl.contains("gclid=") -> "google"
                    googleTypes.any { utmSource.lowercase().contains(it) } -> "google"
                    utmSource.lowercase().contains("bing-ads") || utmSource.lowercase().contains(
                        "bing"
                    ) -> "bing"
                    else -> "unknown"
                }

                Logger.log("isFrom = $isFrom")


                // inside install referrer callback, after isFrom is determined:
                (activity.preferences as SharedPrefsStore).saveOrganic(isFrom)
                val userId = (activity.preferences as SharedPrefsStore).getUserId()




                // AddUserWork runs only when getUserId returns -1, and it runs after saveOrganic,
                // so the request can read the new label.
                if (userId == -1) {
                    val model = activity.mainViewModel
                    model.scope.launch { AddUserWork(model) }
                }

            } catch (e: Exception) { e.printStackTrace() }

            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                Logger.log("playstore = not support")

            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                Logger.log("playstore = service unavailable")
        }
    }

    /**
     * These initializers run before the init block below because Kotlin runs property initializers
     * and init blocks in source order; moving init above them would reset the lists to empty.
     */
    private var fbTypes     = listOf<String>()
    private var igTypes     = listOf<String>()
    private var googleTypes = listOf<String>()

    init {
        setFaceBookTypes()
        setInstagramTypes()
        setGoogleTypes()
    }

    /**
     * A disconnect is ignored; nothing reconnects the client here.
     */
    override fun onInstallReferrerServiceDisconnected() { }

}
