/*
 * Fills the ad screen's title and subtitle from the notification, then waits three seconds. For
 * one notification type it opens the notification's redirect link and stops there. Otherwise it
 * checks the ad session's age: when the session has expired it reloads the default ads on the
 * notification's tab, and if not it logs and tracks the impression and opens the ad.
 */
package app.ads

import app.analytics.isSessionExpired
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.dataprovider.NotificationType
import com.zennoto.rentalcars.ui.ad.ShowAdActivity
import kotlinx.coroutines.delay

suspend fun ShowAdActivity.showAdFlow() {
    val ad = notificationData?.ad

    viewModel.apply {
        title.set(notificationData?.title.orEmpty())
        subtitle.set(notificationData?.message.orEmpty())
    }

    // The delay suspends, so cancelling the caller's coroutine during the wait ends the flow
    // before any navigation.
    delay(3000)

    if (notificationData?.type == NotificationType.AUTORENTALS_AD) {
        openInChromeTab(notificationData?.redirectUrl)
        return
    }

    // Session check: reload the default ads once expired, otherwise show the ad
    val createdTime = (preferences as SharedPrefsStore).sessionIdAds?.sidCreatedTime ?: 0L
    val expired = isSessionExpired(createdTime, preferences)

    if (expired) {
        viewModel.selectedIndex.set(notificationData?.tabPos ?: 0)
        viewModel.loadDefaultAds()
    } else {
        logAdImpression()
        viewModel.trackImpression(ad)
        handleAdClick(ad)
    }
}
