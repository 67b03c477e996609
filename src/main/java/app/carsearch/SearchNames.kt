package app.carsearch

import app.databinding2.SearchMainBinding
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.dataprovider.CarModel

/**
 * The retry runnable under the name CarSearchListCollector posts it by.
 */
typealias SearchRetryRunnable = SearchRunnable

/**
 * The ads-session collector under the name loadAdsSession gives it.
 */
typealias AdsSessionCollector = SessionResponseCollector

/**
 * The preferences file under the name the search screens read it by.
 */
val SharedPrefsStore.sharedPreferences get() = prefs

/**
 * The stored region and the providers' logos under the names the search screens read them by.
 */
fun PreferenceStore.getRegion() = getRegionObj()

fun PreferenceStore.getProvidersConfig() = getAgencyLogo()

/**
 * The results screen's views under the names its observers use: the result list and the hint.
 */
val SearchMainBinding.carList get() = nothingroundFound
val SearchMainBinding.hintView get() = loadtext2

/**
 * The sort tabs under the name the observer fills.
 */
val KeyTabAdapter.items get() = tabs

/**
 * A car of the results and a filtered position, as the observer casts its events.
 */
typealias Car = CarModel
typealias KeyTabPosition = Int
