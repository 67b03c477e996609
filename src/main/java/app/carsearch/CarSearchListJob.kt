/*
 * Runs the car-list request and hands every emission to a CarSearchListCollector; CarSearchListJob
 * wraps that call as a coroutine body, passing its arguments by position with "" in place of a
 * null searchId.
 */
package app.carsearch

import kotlinx.coroutines.CoroutineScope
import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel

suspend fun SearchMainViewModel.runCarSearchListJob(
    latitude: String,
    longitude: String,
    sellingClass: Boolean,
    classType: Boolean,
    isFilterUrl: Boolean,
    fromNearByList: Boolean,
    fleetCount: Int,
    pageEvent: String,
    Search: String
) {
    // The first argument also becomes the collector's searchKey, which every retry and re-request
    // it schedules reuses.
    repository.getCarSearchList( latitude,  longitude,  sellingClass,  classType,  isFilterUrl,  fromNearByList,  fleetCount,  pageEvent,  Search
    ).collect(CarSearchListCollector(this, latitude))
}

/**
 * The results request of fetchResults, as SearchMainViewModel launches it.
 */
fun CarSearchListJob(
    model: SearchMainViewModel, searchId: String?, sid: String, getsort: Boolean, providerData: Boolean,
    includeOpaques: Boolean, includeFilters: Boolean, count: Int, currency: String, countryCode: String
): suspend CoroutineScope.() -> Unit = {
    model.runCarSearchListJob(searchId ?: "", sid, getsort, providerData, includeOpaques, includeFilters, count, currency, countryCode)
}
