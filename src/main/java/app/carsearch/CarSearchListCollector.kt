/*
 * Turns each emission of the car-list request into view-model state, published results, progress
 * and completion signals. A usable body copies ids, filter data, counts and sort tabs into the
 * view model, publishes the car set and stores agency logos as JSON in shared preferences. While
 * the search is incomplete it schedules SearchRetryRunnable on the view model's handler with a
 * growing delay. Once the search is complete but shows fewer cars than the result count, it
 * re-requests up to twice. Each path that gives up sets hasResults, clears completedLiveData, sets
 * progress 8 and posts CompletedData(true) on EventBus.
 */
package app.carsearch

import retrofit2.Response
import app.analytics.OneShot
import app.analytics.getRetryDelay
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.dataprovider.CarListResponse
import com.zennoto.rentalcars.dataprovider.CompletedData
import com.zennoto.rentalcars.network.NetworkResult
import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

/**
 * searchKey is handed unchanged to every retry runnable and re-request this collector starts, so
 * follow-up polls target the same search.
 */
class CarSearchListCollector(
    private val viewModel: SearchMainViewModel,
    private val searchKey: String
) : FlowCollector<NetworkResult<*>> {

    override suspend fun emit(value: NetworkResult<*>) {
        val vm = viewModel

        when (value) {
            is NetworkResult.Success -> {
                val response = value.value as Response<*>
                // The HTTP status goes into pendingCount before the body is checked, and later
                // analytics calls report it; a null body then skips all handling, with no reset or
                // completion signal.
                val body = response.body() as CarListResponse?
                vm.pendingCount = response.code()
                body?.let {
                    Logger.log("getCarSearchList = $body")
                    if (body.error == false) {
                        vm.lastSearchId = body.shareURL
                        vm.lastSearchKey = body.searchid
                        vm.filterDataModel = body.filterData
                        vm.maxResults = body.showcount ?: 0
                        // resultcount defaults to 30 for maxPages here, but to 100 in the
                        // comparison further down, where showcount defaults to 0.
                        vm.maxPages = body.resultcount ?: 30

                        vm.parseKeyTabs(body.sortmap)

                        // The emptiness checks below read this newly published value, so "nothing
                        // has arrived yet" means this response's carset is null or empty.
                        vm.resultsLiveData.value = OneShot(body.carset)

                        // hasResults still holds the previous response's completed flag here,
                        // so this response's completed flag is read directly.
                        if (body.completed == true && vm.fullResultTime == 0L) {
                            vm.fullResultTime = System.currentTimeMillis()
                            Logger.log("SearchTime :fullResult = ${vm.fullResultTime}") // Full result arrival time
                            Logger.log("SearchTime :Full results arrived after ${(vm.fullResultTime - vm.searchStartTime) / 1000} seconds.")
                        }
                        val preferences = vm.preferences as SharedPrefsStore
                        preferences.sharedPreferences.edit()
                            .putString("agencylogo_obj", Gson().toJson(body.agencyLogos))
                            .apply()
                        // A missing completed flag counts as not complete, so polling continues.
                        vm.hasResults = body.completed ?: false
                        if (!vm.hasResults) {
                            // search still running: poll again, faster while nothing has arrived yet
                            if (vm.resultsLiveData.value?.value.isNullOrEmpty()) {
                                // Both branches share retryCount: polling allows up to 5 retries
                                // while nothing is shown and up to 10 once results exist. When the
                                // cap is reached, polling stops and the search is marked complete.
                                if (vm.retryCount < 5) {
                                    vm.startRetryTimer()
                                    vm.retryCount = vm.retryCount + 1
                                    // getRetryDelay receives the already incremented count, so the
                                    // first poll waits getRetryDelay(1).
                                    vm.handler.postDelayed(
                                        SearchRetryRunnable(vm, searchKey, 6),
                                        getRetryDelay(vm.retryCount)
                                    )
                                } else {
                                    vm.hasResults = true
                                    vm.completedLiveData.value = false
                                    vm.setProgress(8)
                                    EventBus.getDefault().post(CompletedData(true))
                                }
                            } else {
                                if (vm.retryCount < 10) {
                                    vm.retryCount = vm.retryCount + 1
                                    vm.handler.postDelayed(
                                        SearchRetryRunnable(vm, searchKey, 7),
                                        getRetryDelay(vm.retryCount)
                                    )
                                } else {
                                    vm.hasResults = true
                                    vm.completedLiveData.value = false
                                    vm.setProgress(8)
                                    EventBus.getDefault().post(CompletedData(true))
                                }
                            }
                            // Both scheduling a poll and hitting the cap report a found result
                            // with "0", whereas the completed path below uses "1".
                            vm.logResultFound(vm.pendingCount, "0")
                        } else {
                            // A completed search with showcount below resultcount is fetched again
                            // up to twice, counted in lastRetryCount, after a 2 s pause that
                            // suspends this collector. For example, showcount 40 and resultcount
                            // 60 re-request while lastRetryCount is 0 and 1, and the third such
                            // response falls through to completion.
                            if ((body.showcount ?: 0) < (body.resultcount
                                    ?: 100) &&
                                (vm.lastRetryCount < 2)
                            ) {
                                vm.lastRetryCount = vm.lastRetryCount + 1
                                delay(2000)
                                vm.callCarSearchList(searchKey, vm.maxPages)
                                return
                            }
                            Logger.log("retrycount2 = ${vm.retryCount}")
                            Logger.log("showcount2 = ${body.showcount},resultcount = ${body.resultcount}")
                            vm.completedLiveData.value = false
                            EventBus.getDefault().post(CompletedData(true))
                            vm.setProgress(8)

                            // Only an empty car set reports no result; a null car set fails the
                            // isEmpty check and reports as found with "1".
                            try {
                                if (vm.resultsLiveData.value?.value?.isEmpty() == true) {
                                    vm.logNoResultFound(vm.pendingCount)
                                } else {
                                    vm.logResultFound(vm.pendingCount, "1")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        // Error id 30 calls getsid without ending the search; any other error ends
                        // it, and both cases log no result.
                        if (body.errorDetails?.id == 30) {
                            vm.getsid()
                        } else {
                            vm.hasResults = true
                            vm.completedLiveData.value = false
                            vm.setProgress(8)
                            EventBus.getDefault().post(CompletedData(true))
                        }
                        vm.logNoResultFound(vm.pendingCount)

                    }
                }
            }

            is NetworkResult.Failure -> {
                val msg = value.errorMessage
                val code = value.errorCode ?: 0
                vm.pendingCount = code
                // Failures after completion only log. Before completion, an empty result list
                // retries every 4 s up to 5 times through emptyRetryCount, a counter separate from
                // retryCount, while a non-empty list ends the search at once.
                if (!vm.hasResults) {
                    if (vm.resultsLiveData.value?.value.isNullOrEmpty()) {
                        if (vm.emptyRetryCount < 5) {
                            vm.startRetryTimer()
                            vm.emptyRetryCount = vm.emptyRetryCount + 1
                            vm.handler.postDelayed(
                                SearchRetryRunnable(vm, searchKey, 5),
                                4000
                            )
                        } else {
                            vm.hasResults = true
                            vm.completedLiveData.value = false
                            vm.setProgress(8)
                            EventBus.getDefault().post(CompletedData(true))
                        }
                    } else {
                        vm.hasResults = true
                        vm.completedLiveData.value = false
                        vm.setProgress(8)
                        EventBus.getDefault().post(CompletedData(true))
                    }

                }

                vm.logNoResultFound(vm.pendingCount)
            }

            // completedLiveData stays true while polling continues, since only the paths that end
            // the search set it to false.
            NetworkResult.Loading ->
                vm.completedLiveData.value = true
        }
    }
}
