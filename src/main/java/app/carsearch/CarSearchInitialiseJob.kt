package app.carsearch

import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel

/**
 * Runs the initialise request and passes every emitted state to CarSearchInitialiseCollector.
 */
suspend fun SearchMainViewModel.runCarSearchInitialiseJob(latitude: String, sellingClass: Int, classType: String, isFilterUrl: String, fleetCount: Int, pageEvent: String, Search: String, v: String, s: String, translate: String) {
    repository.getCarSearchInitialise( latitude,  sellingClass,  classType,  isFilterUrl,  fleetCount,  pageEvent,  Search,  v,  s,  translate
    ).collect(CarSearchInitialiseCollector(this))
}
