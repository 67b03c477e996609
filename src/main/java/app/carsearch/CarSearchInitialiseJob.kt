/*
 * Builds the coroutine body that runs the initialise request and routes every emitted
 * NetworkResult to CarSearchInitialiseCollector. CarSearchInitialiseJob captures its arguments and
 * passes them on by position to runCarSearchInitialiseJob, substituting "" for each null place id
 * or location.
 */
package app.carsearch

import kotlinx.coroutines.CoroutineScope
import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel

suspend fun SearchMainViewModel.runCarSearchInitialiseJob(latitude: String, sellingClass: Int, classType: String, isFilterUrl: String, fleetCount: Int, pageEvent: String, Search: String, v: String, s: String, translate: String) {
    // collect suspends until the repository's flow completes, and one collector instance handles
    // all of its emissions.
    repository.getCarSearchInitialise( latitude,  sellingClass,  classType,  isFilterUrl,  fleetCount,  pageEvent,  Search,  v,  s,  translate
    ).collect(CarSearchInitialiseCollector(this))
}

/**
 * The initialise request as SearchMainViewModel launches it; a place it has not got goes as "".
 */
fun CarSearchInitialiseJob(
    model: SearchMainViewModel, dropoffDate: String, dropoffHour: Int, pickupCtid: String?, pickupDate: String,
    pickupHour: Int, sid: String, countryCode: String, dropoffCtid: String?, pickupLocation: String?, dropoffLocation: String?
): suspend CoroutineScope.() -> Unit = {
    model.runCarSearchInitialiseJob(dropoffDate, dropoffHour, pickupCtid ?: "", pickupDate, pickupHour, sid, countryCode,
        dropoffCtid ?: "", pickupLocation ?: "", dropoffLocation ?: "")
}
