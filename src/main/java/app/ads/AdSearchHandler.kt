/*
 * Routes callbacks for the ad screen by an id fixed at construction. Id 0 takes an Int and goes
 * back only when it is 1. Id 1 takes a list of ads and either acts on the ad whose headline
 * matches the notification's ad or, with no match, shows the whole list. Any other id takes a
 * Boolean and, when it is true, builds a car search link from stored locations, dates and times
 * and opens it. Each branch casts its argument to the type it expects, so a value of another type
 * throws ClassCastException.
 */
package app.ads

import app.analytics.to24HourTime
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.dataprovider.AdsData
import com.zennoto.rentalcars.ui.ad.ShowAdActivity

internal class AdSearchHandler(
    private val id: Int,
    private val activity: ShowAdActivity
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                val number = p1 as Int
                if (number == 1) {
                    activity.onBackPressed()
                }
            }

            1 -> {
                val data = p1 as List<AdsData>?

                val adData = activity.notificationData?.ad
                // A null or empty list does nothing at all: no impression is logged and no ad is
                // recorded as seen.
                if (!data.isNullOrEmpty()) {
                    // The match is exact and case-sensitive, and find returns only the first ad
                    // that matches.
                    val filteredData = data.find {
                        it.headline.equals(adData?.headline, ignoreCase = false)
                    }

                    // Log the impression event
                    activity.logAdImpression()

                    activity.seenAds.add(0)
                    if (filteredData != null) {
                        // Track impression and handle ad click
                        activity.viewModel.trackImpression(filteredData)
                        activity.handleAdClick(filteredData)
                    } else {
                        // With no match, the view model is disabled and marked busy, and the
                        // adapter's items are replaced by the full list.
                        activity.viewModel.isEnabled.set(false)
                        activity.viewModel.isBusy.set(true)
                        activity.adapter.apply {
                            items.clear()
                            items.addAll(data)
                            notifyDataSetChanged()
                        }
                    }
                }
            }

            else -> {
                if (p1 as Boolean) {
                    activity.viewModel.isEnabled.set(false)
                    val prefs = activity.preferences as SharedPrefsStore
                    val value = prefs.pickUpLoc?.ap ?: "JFK"
                    // Drop-off falls back to the pick-up code, so with only pick-up X stored both
                    // locations are X. Pick-up itself falls back to a fixed code.
                    val dropOff = prefs.dropOffLoc?.ap ?: value

                    val pickupDate = prefs.dateModel?.startDate
                        ?.replace("-", "")
                    val dropupDate = prefs.dateModel?.endDate
                        ?.replace("-", "")

                    val pickupTime = to24HourTime(prefs.dateModel?.startTime)

                    val dropUpTime = to24HourTime(prefs.dateModel?.endTime)

                    activity.openInChromeTab(
                        "https://www.autorentals.com/cars/search?cid=98001&location=$value&pickupLocation=$value&dropoffLocation=$dropOff&oneway=no&pickupDate=$pickupDate&pickupTime=${pickupTime}&dropoffDate=$dropupDate&dropoffTime=$dropUpTime&irs=1&tpm=${prefs.userId}&view&carGroup&ar_search_source=2&pst=A&pstid=452&dst=&dstid=&show_partner_logo=0"
                    )
                }
            }
        }
    }
}
