/*
 * Runs the repository's car search list request as a flow and hands every emitted result to a
 * SearchResultCollector. The second function wraps that call in a block that a CoroutineScope can
 * launch, so the view model can start the search as a job.
 */
package app.carsearch

import kotlinx.coroutines.CoroutineScope
import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel

suspend fun SearchMainViewModel.searchCarList(
    start_location: String,
    end_location: String,
    same_return: Boolean,
    with_driver: Boolean,
    allIncluded: Boolean,
    oneWay: Boolean,
    num_result: Int,
    extra_detail: String,
    currency: String
) = with(this){
    // collect suspends until the flow completes; start_location also becomes the collector's
    // request tag, which it passes back to fetchResults whenever it schedules another fetch.
    repository.getCarSearchList(start_location, end_location, same_return, with_driver, allIncluded, oneWay, num_result, extra_detail, currency)
        .collect(SearchResultCollector(this@searchCarList, start_location))
}

/**
 * The results request of searchById, as SearchMainViewModel launches it.
 */
fun SearchCarListCoroutine(
    model: SearchMainViewModel, searchId: String, sid: String, getsort: Boolean, providerData: Boolean,
    includeOpaques: Boolean, includeFilters: Boolean, count: Int, currency: String, countryCode: String
): suspend CoroutineScope.() -> Unit = {
    model.searchCarList(searchId, sid, getsort, providerData, includeOpaques, includeFilters, count, currency, countryCode)
}
