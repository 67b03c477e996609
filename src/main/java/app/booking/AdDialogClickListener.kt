/*
 * Handles taps inside the pop-up ad dialogs that AdsActionHandler builds, with clickType fixed at
 * construction choosing the behaviour. For type 0 it reads the saved trip from the fragment's
 * SharedPrefsStore and builds a partner referral URL. It then logs two analytics events, starts a
 * deeplink session in the background and opens the URL through the search view model. Every type
 * sets the fragment's navigationPending flag and dismisses the dialog. Both the fragment's prefs
 * store and the view model's preferences are cast to SharedPrefsStore, so any other implementation
 * throws ClassCastException here.
 */
package app.booking

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.analytics.to24HourTime
import logging.Logger
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.user_session.body.StartSessionBody
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Click handling for the pop-up ad dialogs. Type 0 opens the Skyscanner deal,
 * every other type only closes the dialog.
 */
class AdDialogClickListener(
    private val fragment: BookingFragment,
    private val alertDialog: AlertDialog,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                fragment.navigationPending = true
                val prefsStore = fragment.getPrefsStore() as SharedPrefsStore
                // A missing pickup falls back to the literal "JFK", and a missing drop-off reuses
                // the pickup value, so the URL always carries the same place twice when no
                // drop-off is saved.
                val pickupAp = prefsStore.getPickUpLoc()?.ap ?: "JFK"
                val dropoffAp = prefsStore.getDropOffLoc()?.ap ?: pickupAp
                val pickupDate = prefsStore.getDateModel()?.startDate
                val dropoffDate = prefsStore.getDateModel()?.endDate
                // Start and end times pass through to24HourTime and are later joined to their
                // dates with a literal "T" inside the URL.
                val pickupTime = to24HourTime(prefsStore.getDateModel()?.startTime)
                val dropoffTime = to24HourTime(prefsStore.getDateModel()?.endTime)
                val userId = prefsStore.getUserId().toString()
                val countryCode = prefsStore.getRegionObj()?.countryCode ?: "us"
                val language = prefsStore.getLanguage()
                val currencyCode = prefsStore.getRegionObj()?.currencyCode ?: "USD"
                // The country code is uppercased with Locale.ROOT so the market value does not
                // change with the device locale (for example the Turkish dotless i).
                val skyUrl =
                    "https://skyscanner.net/g/referrals/v1/cars/day-view/?mediaPartnerId=SKYSCANNER_PARTNER_ID&pickupPlace=$pickupAp&dropoffPlace=$dropoffAp&pickupTime=${pickupDate + "T" + pickupTime}&dropoffTime=${dropoffDate + "T" + dropoffTime}&utm_term=$userId&market=" + countryCode.uppercase(
                        Locale.ROOT
                    ) + "&locale=" + language + "&currency=" + currencyCode
                Logger.log("**SkyUrl: $skyUrl")

                // The analytics fields read the view model's own preferences, not the fragment's
                // prefs store used for the URL above, so region and currency are looked up a
                // second time.
                val searchViewModel1 = fragment.getSearchViewModel()
                val preferences = searchViewModel1.preferences as SharedPrefsStore
                val region = preferences.getRegionObj()?.countryCode ?: "us"

                val analyticsBundle = Bundle().apply {
                    putString("text", "View deal")
                    putString("region", region)
                    putString("currency", preferences.getRegionObj()?.currencyCode ?: "USD")
                    putString("page", "home_screen")
                    putString("type", "pop_up_ad")
                    putString("provider", "SkyScanner")
                    putString("location", searchViewModel1.pickupLocation.value?.name ?: "")
                }

                // With flag 0, "location" is overwritten with the saved pickup name in place of
                // the view model's live pickup name; otherwise the live name stays and
                // "dropoff_location" is added.
                val dropoffTypeFlag = searchViewModel1.dropoffTypeFlag.get()

                if (dropoffTypeFlag == 0) {
                    analyticsBundle.putString("location", preferences.getPickUpLoc()?.name)
                } else {
                    analyticsBundle.putString("dropoff_location", preferences.getDropOffLoc()?.name)
                }

                // Two separate events are sent per tap: "ad_click_native" through
                // firebaseAnalytics and "exit_click" through the analytics object.
                searchViewModel1.firebaseAnalytics.logEvent("ad_click_native", analyticsBundle)

                val bundleOf = bundleOf(
                    Pair("type", "pop_up_ad"),
                    Pair("screen_name", "home_screen")
                )
                searchViewModel1.analytics.logEvent(
                    "exit_click",
                    bundleOf
                )

                val userId2 = preferences.getUserId()
                val notifLabel = preferences.getNotifLabel()
                // Notification-driven sessions keep their label, everything else uses the stored source label
                val currentLabel = if (notifLabel == "push") {
                    "push"
                } else if (notifLabel == "local") {
                    "local"
                } else {
                    preferences.getOrganic()
                }
                val startSessionBody = StartSessionBody(userId2, "deeplink", "SkyScanner", currentLabel, "car", region)
                // startSession runs in the view model's coroutineScope, so onClick returns at once
                // and the browser opens without waiting for the session result.
                searchViewModel1.coroutineScope.launch {
                    searchViewModel1.startSession(startSessionBody)
                }

                searchViewModel1.openInChrome(skyUrl)
                alertDialog.dismiss()
            }
            // Type 1 and any other type leave the screen unchanged apart from the flag and closing
            // the dialog.
            1 -> {
                fragment.navigationPending = true
                alertDialog.dismiss()
            }
            else -> {
                fragment.navigationPending = true
                alertDialog.dismiss()
            }
        }
    }
}
