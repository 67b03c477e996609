package app.carsearch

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
    // latitude becomes the collector's searchKey, which every retry runnable receives.
    repository.getCarSearchList( latitude,  longitude,  sellingClass,  classType,  isFilterUrl,  fromNearByList,  fleetCount,  pageEvent,  Search
    ).collect(CarSearchListCollector(this, latitude))
}
