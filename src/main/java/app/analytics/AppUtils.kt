/*
 * Shared helpers for the app: time and greeting formatting, SVG loading through Coil, Firebase
 * close and exit events, view and text-field extensions, a session-expiry check and first-run
 * region detection. Most functions stand alone and keep no state. Region setup is the one chain:
 * detectRegion acts only while PreferenceStore holds no region, and it passes a SIM or network
 * country code to applyRegionForCountry or falls back to an asynchronous IP lookup.
 * applyRegionForCountry matches the code against a bundled JSON country list and saves the result
 * into that same store.
 */
package app.analytics

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.flight.BaseFragment
import app.preferences.PreferenceStore
import app.ui.clicks.GeneratedActivityBase
import coil.Coil
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.WelroNixModel
import com.zennoto.rentalcars.dataprovider.RegionModel
import com.zennoto.rentalcars.util.RegionListTypeToken
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import timber.log.Timber
import okhttp3.OkHttpClient
import okhttp3.Request
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Milliseconds, since isSessionExpired adds it to System.currentTimeMillis and to the last access
 * time; only a notifLabel equal to EXTENDED_SESSION gets the plain elapsed-time check.
 */
const val USER_SESSION_TIMEOUT: Long = 1140000
const val EXTENDED_SESSION = "normal"

/**
 * Adds one to the hour of day (0 to 23), so the result is true for hours 0 through 22 and false
 * only during hour 23.
 */
fun isNotLastHourOfDay(): Boolean {
    val calendar = Calendar.getInstance()
    Timber.d("ogHour = ${calendar.get(Calendar.HOUR_OF_DAY)}")
    val hour1 = calendar.get(Calendar.HOUR_OF_DAY) + 1
    Timber.d("hour1 = $hour1")
    return hour1 <= 23
}

/**
 * Needs a lowercase am or pm suffix; null, an uppercase suffix or any other text returns "12:00".
 */
fun to24HourTime(time: String?): String {
    val inputFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
    val outputFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    return when {
        time?.endsWith("am") == true -> {
            // Appending ":00" gives the pattern its minutes: "9am" becomes "9:00 am" and formats
            // as "09:00", "12am" gives "00:00", and the pm branch turns "3pm" into "15:00".
            val token = time.replace("am", "")
            val date = inputFormat.parse("$token:00 am")
            outputFormat.format(date!!)
        }
        time?.endsWith("pm") == true -> {
            val token = time.replace("pm", "")
            val date = inputFormat.parse("$token:00 pm")
            outputFormat.format(date!!)
        }
        else -> "12:00"
    }
}

/**
 * Builds a fresh ImageLoader with the SVG decoder on every call, but the request names
 * TranscoderFactory as its own decoder factory.
 */
fun loadSvgIntoView(view: AppCompatImageView, context: Context, url: String) {
    Timber.d("svgurl = $url")
    val imageLoader = ImageLoader.Builder(context).components {
        add(SvgDecoder.Factory())
    }.build()

    val request = ImageRequest.Builder(context)
        .data(url)
        .decoderFactory(TranscoderFactory())
        .target(view)   // automatically sets drawable into view
        .build()
    imageLoader.enqueue(request)
}

/**
 * Uses Coil's shared loader and adds no decoder, so SVG support depends on how that singleton is
 * configured.
 */
fun ImageView.loadSvgIntoImageView(url: String) {
    Timber.d("svgurl = $url")

    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .build()

    Coil.imageLoader(context).enqueue(imageRequest)
}


/**
 * Delay shrinks as attempts grow: retries 0 and 1 wait 4000 ms, retry 2 waits 3000 ms, and any
 * other count, negatives included, waits 2000 ms.
 */
fun getRetryDelay(retryCount: Int): Long {
    val delay = when (retryCount) {
        0, 1 -> 4000L
        2 -> 3000L  // 3 secs
        else -> 2000L  // 2 seconds
    }
    Timber.tag("DelayFlow").d("getDelay: retry= $retryCount |  delay= $delay")
    return delay

}

/**
 * Null gives an empty string, otherwise "locationname (ap)".
 */
fun formatLocation(welroNixModel: WelroNixModel?): String {
    return buildString {
        if (welroNixModel == null) {
            append("")
        } else {
            append(welroNixModel.locationname)
            append(" (")
            append(welroNixModel.ap)
            append(")")
        }
    }
}


/**
 * Empty URLs are ignored. The first launch is pinned to the Chrome package. If that throws, for
 * example because Chrome isn't installed, the package is cleared and the system picks a handler. A
 * second failure is only printed.
 */
fun openInChrome(context: Context, url: String) {
    if (url.isEmpty()) return
    val builder = CustomTabsIntent.Builder()
    builder.setShowTitle(true)
    val customTabsIntent = builder.build()

    try {
        (customTabsIntent.intent as Intent).setPackage("com.android.chrome")
        customTabsIntent.launchUrl(context, Uri.parse(url))
    } catch (e: Exception) {
        e.printStackTrace()
        try {
            customTabsIntent.intent.setPackage(null)
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }
}

/**
 * Sends app_close with type user_minimized only when onStop is false.
 */
fun Context.logAppClose(from: String?, onStop: Boolean) {
    if (!onStop) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val params = Bundle().apply {
            putString("type", "user_minimized")
            putString("screen_name", from)
        }
        firebaseAnalytics.logEvent("app_close", params)
    }
}

/** The same, with the screen's context passed first. */
@JvmName("logScreenClose")
fun logAppClose(context: Context, from: String?, onStop: Boolean) = context.logAppClose(from, onStop)

/**
 * requireContext throws IllegalStateException when the fragment isn't attached.
 */
fun Fragment.logFragmentClose(from: String?, onStop: Boolean) {
    requireContext().logAppClose(from, onStop)
}

/**
 * Passes the caller's bundle to exit_click as given and logs the same bundle.
 */
fun BaseFragment.logExitClick(firebaseAnalytics: FirebaseAnalytics, params: Bundle) {
    firebaseAnalytics.logEvent("exit_click", params)
    Timber.d("Firebase Analytics: exit_click event triggered with params: $params")
}


fun View.hide() {
    this.visibility = View.GONE
}

/**
 * Each call gets its own job holder, shared with its DebounceTextWatcher, and pending callbacks
 * are cancelled along with the owner's lifecycleScope.
 */
fun EditText.addDebouncedTextListener(
    lifecycleOwner: LifecycleOwner,
    callback: (String) -> Unit
) {
    val scope = lifecycleOwner.lifecycleScope
    val jobRef = Ref.ObjectRef<Job?>()

    addTextChangedListener(
        DebounceTextWatcher(jobRef, scope, callback)
    )
}

/**
 * Example with lastAccessTime 0 and now 1,000,000: in "normal" mode, 1,000,000 is not above
 * 1,140,000, so the session is live. In any other mode the timeout is added to now, giving
 * 2,140,000, so any access earlier than now counts as expired.
 */
fun isSessionExpired(
    lastAccessTime: Long,
    sharedPrefsStore: PreferenceStore
): Boolean {

    val currentTime = if(sharedPrefsStore.notifLabel == EXTENDED_SESSION){
        System.currentTimeMillis()
    }else{
        USER_SESSION_TIMEOUT + System.currentTimeMillis()
    }
    return currentTime > lastAccessTime + USER_SESSION_TIMEOUT
}

/**
 * Telephony lookups that throw are logged and leave the code empty, which sends control to the IP
 * fallback.
 */
fun detectRegion(context: Context, store: PreferenceStore) {
    if (store.regionObj == null) {
        var countryIso = ""
        try {

            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            // SIM country
            val simCountryIso = tm.simCountryIso
            // A SIM code of any length other than two falls through to the network check.
            if (simCountryIso?.length == 2) {
                countryIso = simCountryIso.lowercase()
            }
            // Network country, not used on CDMA phones
            else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                val networkCountryIso = tm.networkCountryIso
                if (networkCountryIso?.length == 2) {
                    countryIso = networkCountryIso.lowercase()
                }
            }

        } catch (e: Exception) {
            Timber.e(e)
        }
        val language = Locale.getDefault().language

        if (countryIso.isEmpty()) {
            // fallback to IP
            val client = OkHttpClient()
            val request = Request.Builder()
                .url("https://api.ipify.org?format=json")
                .build()
            // The response goes to LookupCallback later, so the region may still be unsaved when
            // detectRegion returns.
            client.newCall(request).enqueue(LookupCallback(language, store, context, 1))
        } else {
            applyRegionForCountry(countryIso, language, store, context)
        }
    }
}

fun applyRegionForCountry(
    countryCode: String,
    language: String,
    store: PreferenceStore,
    context: Context
) {
    // Lazy, so the fallback is built only on a miss or a failure; it keeps the requested country
    // code.
    val default = lazy {
        RegionModel(
            "",
            countryCode,
            listOf(),
            "United Kingdom",
            false,
            "Europe",
            false,
            "",
           "",
            ""
        )
    }
    try {
        val jsonString = LocalizedStrings.readAssetText(context, "kayak_countries.json")
        val type = RegionListTypeToken().type
        val regionList: List<RegionModel> = Gson().fromJson(jsonString, type)
        var region = regionList.find {
            it.countryCode?.lowercase() == countryCode.lowercase()
        }
        // Narrows languages to one entry: language "de" with ["de", "en"] gives ["de"], while "fr"
        // gives ["en"].
        region?.apply {
            // If detected language is supported → set it as default
            supportedLanguages = if (supportedLanguages?.contains(language) == true) {
                listOf(language)
            } else {
                listOf("en")
            }
            adsAvailability = true
            userCountryCode = countryCode
        }

        region = region ?: default.value

        store.saveRegionObj(region)

    } catch (e: Exception) {
        e.printStackTrace()
        // A read or parse failure still saves the fallback region.
        store.saveRegionObj(default.value)
    }
}

fun View.setOnClickAction(onClick: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(onClick))
}


/**
 * setTextColor takes a color value, not a resource id, so the id is resolved through the view's
 * context first.
 */
fun TextView.setTextColorRes(@ColorRes res: Int) {
    setTextColor(ContextCompat.getColor(context, res))
}

/**
 * Hours 4 to 11 give morning, 12 to 16 afternoon and 17 to 20 evening; hours 21 through 3 fall to
 * hello.
 */
fun TextView.setGreetingText() {
    val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    this.text = when (hour) {
        in 4..11 -> context.getString(R.string.good_morning)
        in 12..16 -> context.getString(R.string.good_afternoon)
        in 17..20 -> context.getString(R.string.good_evening)
        else      -> context.getString(R.string.hello)   // default night
    }
}

fun GeneratedActivityBase.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
