/*
 * Acts as one observer callback for the booking screen, where handlerType, fixed at construction,
 * decides how the untyped value is cast and used. Type 0 takes an action code and starts the
 * search activity, switches tab, launches the calendar or opens a flight or hotel partner URL,
 * then resets dateLocationDialogSource to 0. Type 1 takes a list of AdsData, records an impression
 * for the best-ranked ad and shows it in an inline dialog. Type 2 and every other type take a
 * Boolean that handleResult uses to show the auto rental dialog or to start the location and
 * settings syncs. Several branches set fragment.navigationPending before leaving the screen or
 * opening a dialog.
 */
package app.booking

import android.content.Intent
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.analytics.loadSvgIntoView
import app.databinding2.DealItemBaseBinding
import app.databinding2.WebCardBaseBinding
import app.welnono.AdClickListener
import logging.Logger
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.R
import com.zennoto.rentalcars.dataprovider.AdsData
import com.zennoto.rentalcars.dataprovider.NotifContent
import com.zennoto.rentalcars.notification.adsContents
import com.zennoto.rentalcars.ui.calendar.CalendarActivity4
import com.zennoto.rentalcars.ui.main.MainActivity4
import com.zennoto.rentalcars.ui.searchmain.SearchMainActivity4
import kotlinx.coroutines.launch

/**
 * Observer callbacks of the booking screen: 0 handles the pending home action,
 * 1 shows the inline ad dialog, 2 shows the auto rental ad, others restart the syncs.
 */
class AdsActionHandler(
    private val fragment: BookingFragment,
    private val handlerType: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (handlerType) {
            0 -> {
                // This default is used for codes 5 and 6 unless the saved region supplies a
                // non-null fullDomainName.
                var url = "http://www.kayak.com/"
                // The value must be an Int; any other type makes the cast throw.
                val dealType: Int? = value as Int
                val intValue = dealType!!
                // 0 means there is no pending action
                if (intValue != 0) {
                    when (intValue) {
                        1 -> {
                            fragment.navigationPending = true
                            // The drop-off flag (null read as 0) is stored in
                            // MainActivity4.instanceCount and also passed as the "tabpos" extra.
                            // With 0 only a pickup is required; any other value requires both
                            // pickup and drop-off.
                            MainActivity4.instanceCount = fragment.getSearchViewModel().dropoffTypeFlag.get() ?: 0
                            val pickupLoc = (fragment.getPrefsStore() as SharedPrefsStore).getPickUpLoc()
                            val dropoffLoc = (fragment.getPrefsStore() as SharedPrefsStore).getDropOffLoc()
                            val dateModel = (fragment.getPrefsStore() as SharedPrefsStore).getDateModel()
                            if (MainActivity4.instanceCount == 0) {
                                if (pickupLoc != null) {
                                    fragment.getSearchViewModel().logSearchEvent(dateModel)
                                    val intent = Intent(fragment.requireContext(), SearchMainActivity4::class.java)
                                    intent.putExtra("tabpos", MainActivity4.instanceCount)
                                    fragment.startActivity(intent)
                                } else {
                                    // No navigation happens; a toast asks for the missing pickup
                                    // instead.
                                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.select_pickup), Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                if (pickupLoc != null && dropoffLoc != null) {
                                    fragment.getSearchViewModel().logSearchEvent(dateModel)
                                    val intent2 = Intent(fragment.requireContext(), SearchMainActivity4::class.java)
                                    intent2.putExtra("tabpos", MainActivity4.instanceCount)
                                    fragment.startActivity(intent2)
                                } else {
                                    // When both locations are missing, only the pickup message is
                                    // shown.
                                    if (pickupLoc == null) {
                                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.select_pickup), Toast.LENGTH_SHORT).show()
                                    } else {
                                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.select_drop), Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }
                        // Codes 2 and 3 switch tabs in place and, unlike the others, do not set
                        // navigationPending.
                        2 -> fragment.selectTab(0)
                        3 -> fragment.selectTab(1)
                        4 -> {
                            fragment.navigationPending = true
                            val calIntent = Intent(fragment.requireContext(), CalendarActivity4::class.java)
                            // The calendar result comes back through the fragment's
                            // calendarLauncher.
                            fragment.calendarLauncher.launch(calIntent)
                        }
                        5 -> {
                            fragment.navigationPending = true
                            val region = (fragment.getPrefsStore() as SharedPrefsStore).getRegionObj()
                            if (region != null) {
                                val suffix = region.fullDomainName
                                if (suffix != null) {
                                    url = suffix
                                }
                            }
                            val flightUrl = url + "in"
                            val replaced = flightUrl.replace("http://", "https://")
                            val userId = (fragment.getPrefsStore() as SharedPrefsStore).getUserId().toString()
                            val finalUrl = "$replaced?a=KAYAK_AFFILIATE_ID&encoder=27_1&enc_cid=$userId&enc_pid=deeplink&url=/flights/"
                            fragment.getSearchViewModel().openInChrome(finalUrl)
                        }
                        6 -> {
                            fragment.navigationPending = true
                            val region2 = (fragment.getPrefsStore() as SharedPrefsStore).getRegionObj()
                            if (region2 != null) {
                                val suffix2 = region2.fullDomainName
                                if (suffix2 != null) {
                                    url = suffix2
                                }
                            }
                            // Same construction as code 5, differing only in the "/hotels/" path.
                            val hotelUrl = url + "in"
                            val replacedHotel = hotelUrl.replace("http://", "https://")
                            val userIdHotel = (fragment.getPrefsStore() as SharedPrefsStore).getUserId().toString()
                            val finalHotelUrl = "$replacedHotel?a=KAYAK_AFFILIATE_ID&encoder=27_1&enc_cid=$userIdHotel&enc_pid=deeplink&url=/hotels/"
                            fragment.getSearchViewModel().openInChrome(finalHotelUrl)
                        }
                    }
                    // Any non-zero code is reset to 0, including codes outside 1–6, so a later
                    // observation does not replay the same action.
                    fragment.getSearchViewModel().dateLocationDialogSource.value = 0
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val originalAdsDataList = value as List<AdsData>?
                if (!originalAdsDataList.isNullOrEmpty()) {
                    // The ad with the lowest rank wins, a missing rank counts as 1
                    val minAdsRank: AdsData? = originalAdsDataList.minByOrNull { it.rank ?: 1 }
                    val searchViewModel = fragment.getSearchViewModel()
                    // minByOrNull returns the first of several ads sharing the lowest rank, so
                    // list order breaks ties.
                    val impressionUrl = minAdsRank!!.impressionUrl

                    // An impression is recorded only when a region is saved. The tracked URL is
                    // the domain (empty when null) followed by impressionUrl. Any exception is
                    // caught and printed, so the dialog below is still shown.
                    val regionObj = (searchViewModel.preferences as SharedPrefsStore).getRegionObj()
                    if (regionObj != null) {
                        try {
                            val builder = StringBuilder()
                            val domain = regionObj.fullDomainName
                            val fullImpressionUrl = builder.append(domain ?: "").append(impressionUrl).toString()
                            Logger.tag("INLINE_ADS").log("IMPRESSION_URL = $fullImpressionUrl")
                            searchViewModel.logAdImpression(minAdsRank)

                            // trackImpression runs in viewModelScope, so tracking is not tied to
                            // the dialog's lifetime.
                            searchViewModel.viewModelScope.launch {
                                searchViewModel.trackImpression(fullImpressionUrl)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The dialog is built and shown even when no region is saved; only the
                    // impression and logo depend on it.
                    val adBinding = DataBindingUtil.inflate<WebCardBaseBinding>(fragment.layoutInflater, R.layout.ad_layout, null, false)
                    val adDialogBuilder = AlertDialog.Builder(fragment.requireContext(), R.style.CustomDialog)
                    adDialogBuilder.setView(adBinding.root)
                    val adDialog = adDialogBuilder.create()
                    adDialog.show()

                    // Tapping the subtitle goes to AdClickListener with type 3. Tapping the icon
                    // uses AdDialogClickListener type 2, which only closes the dialog and sets
                    // navigationPending.
                    adBinding.subtitleText.setOnClickListener(AdClickListener(fragment, minAdsRank, adDialog, 3))
                    adBinding.iconImage.setOnClickListener(AdDialogClickListener(fragment, adDialog, 2))
                    adBinding.bodyText.text = minAdsRank.headline
                    adBinding.actionText.text = minAdsRank.description
                    adBinding.titleText.text = minAdsRank.site

                    // A null logo URL becomes empty, leaving only the domain to load, and the
                    // "&padX=5&padY=5" text is removed before the domain is prefixed.
                    val logoUrl = (minAdsRank.logoUrl ?: "").replace("&padX=5&padY=5", "")
                    val currentRegion = (fragment.getPrefsStore() as SharedPrefsStore).getRegionObj()
                    if (currentRegion != null) {
                        try {
                            val builder = StringBuilder()
                            val domainSuffix = currentRegion.fullDomainName
                            val logoFullUrl = builder.append(domainSuffix ?: "").append(logoUrl).toString()
                            Logger.log("adslogo $logoFullUrl")
                            loadSvgIntoView(adBinding.cornerImage, fragment.requireContext(), logoFullUrl)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            2 -> {
                // Types 2 and others expect a Boolean; any other type makes the cast throw.
                val success2 = value as Boolean
                handleResult(success2)
            }
            else -> {
                val success = value as Boolean
                handleResult(success)
            }
        }
    }

    /**
     * A false result does nothing in either branch. True shows the auto rental dialog for type 2,
     * or starts both syncs for any other type.
     */
    private fun handleResult(success: Boolean) {
        when (handlerType) {
            2 -> {
                if (success) {
                    fragment.navigationPending = true
                    // Each showing picks one of these three close icons at random.
                    val randomColorIds = arrayOf(R.drawable.ic_close_white, R.drawable.ic_close_yellow, R.drawable.ic_close_orange)
                    val autoRentalBinding = DataBindingUtil.inflate<DealItemBaseBinding>(fragment.layoutInflater, R.layout.ad_auto_rental_layout, null, false)
                    val autoRentalDialogBuilder = AlertDialog.Builder(fragment.requireContext(), R.style.CustomDialog)
                    autoRentalDialogBuilder.setView(autoRentalBinding.root)
                    val autoRentalDialog = autoRentalDialogBuilder.create()

                    // The main button uses type 0, which opens the partner deal. The logo uses
                    // type 1, which only closes the dialog.
                    autoRentalBinding.button.setOnClickListener(AdDialogClickListener(fragment, autoRentalDialog, 0))
                    autoRentalBinding.logoImage.setOnClickListener(AdDialogClickListener(fragment, autoRentalDialog, 1))
                    autoRentalBinding.closeIcon.setImageResource(randomColorIds.random())

                    // Title and message come from one randomly chosen entry of adsContents, cast
                    // to NotifContent and resolved as string resources.
                    val adsContents = fragment.requireActivity().adsContents()
                    val randomAdContent = adsContents.random() as NotifContent
                    autoRentalBinding.titleText.text = fragment.getString(randomAdContent.title)
                    autoRentalBinding.descriptionText.text = fragment.getString(randomAdContent.message)

                    // After show(), the window's attributes are given a new width and height and
                    // written back to the window, and the window is centred.
                    autoRentalDialog.show()
                    val dialogWindow = autoRentalDialog.window!!
                    val layoutParams = dialogWindow.attributes
                    layoutParams.width = -1
                    layoutParams.height = -2
                    autoRentalDialog.window!!.attributes = layoutParams
                    autoRentalDialog.window?.setGravity(Gravity.CENTER)
                    Logger.log("showing auto rental ad")
                }
            }
            else -> {
                if (success) {
                    // Location sync is started before settings sync, both on the search view
                    // model.
                    fragment.getSearchViewModel().startLocationSync()
                    fragment.getSearchViewModel().startSettingsSync()
                }
            }
        }
    }
}
