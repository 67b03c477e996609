/*
 * Receives each NetworkResult from the car search flow and updates SearchMainViewModel's shared
 * search state: results, filter model, ids, retry counters, progress and error flags. A successful
 * body without an error publishes its car set, then either schedules another fetch while the
 * search is incomplete, fetches again after a pause while fewer cars are shown than exist, or
 * finishes. Failures schedule retries with their own counter and fixed delays. Finishing means
 * errorLiveData false, setProgress(8) and CompletedData(true) posted on the default EventBus.
 * Retry counters are view model fields, not collector fields, so they are shared with everything
 * else that uses that model.
 */
package app.carsearch

import app.analytics.OneShot
import app.analytics.getRetryDelay
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.dataprovider.CarListResponse
import com.zennoto.rentalcars.dataprovider.CompletedData
import com.zennoto.rentalcars.network.NetworkResult
import com.zennoto.rentalcars.ui.searchmain.SearchMainViewModel
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import timber.log.Timber
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * requestTag is passed back to fetchResults on every retry, so repeat requests go out with the
 * same tag.
 */
class SearchResultCollector(
    val viewModel: SearchMainViewModel,
    val requestTag: String
) : FlowCollector<NetworkResult<*>> {

    override suspend fun emit(value: NetworkResult<*>) {
        handleResult(value)
    }

    /**
     * Holds the shared end-of-search steps; the complete-results branch below performs the same
     * steps inline and adds result logging.
     */
    private fun finishSearch() = with(viewModel) {
        errorLiveData.value = false
        setProgress(8)
        EventBus.getDefault().post(CompletedData(true))
    }

    suspend fun handleResult(result: NetworkResult<*>): Unit = with(viewModel) {
        when (result) {
            is NetworkResult.Success<*> -> {
                // Both the body and the HTTP status come from the Retrofit Response; the status
                // code is kept in pendingCount for the found or not-found logging, even when the
                // body is null.
                val carListResponse = (result.value as Response<*>).body() as CarListResponse?
                pendingCount = (result.value as Response<*>).code()
                if (carListResponse != null) {
                    resetSearchState()
                    errorLiveData.value = true
                    Timber.d("EVENJT: Total Retry Attempts: retrycount=$retryCount, errorRetryCount=$errorRetryCount, lastRetryCount=$lastRetryCount")
                    Timber.d("getCarSearchList = $carListResponse")
                    if (carListResponse.error == false) {
                        // A null completed counts as false, so the search is treated as still
                        // running; the two preference flags are always written as opposites.
                        hasResults = carListResponse.completed == true
                        (preferences as SharedPrefsStore).prefs.edit()
                            .putBoolean("SEARCH_COMPLETED", hasResults).apply()
                        (preferences as SharedPrefsStore).prefs.edit()
                            .putBoolean("SEARCH_IN_PROGRESS", !hasResults).apply()
                        lastSearchId = carListResponse.shareURL
                        lastSearchKey = carListResponse.searchid
                        filterModel = carListResponse.filterData
                        Timber.d("getCarSearchList filterData = $filterModel")
                        // maxPages, defaulting to 30, is the value passed to every later
                        // fetchResults call.
                        maxResults = carListResponse.showcount ?: 0
                        maxPages = carListResponse.resultcount ?: 30
                        parseKeyTabs(carListResponse.sortmap)
                        resultsLiveData.value = OneShot(carListResponse.carset)

                        // Each timing mark is written only while it is still 0, so later responses
                        // keep the first timestamp; seconds are whole, e.g. 7500 ms after
                        // searchStartTime logs 7.
                        if (resultsLiveData.value?.value?.isNotEmpty() == true && firstResultTime == 0L) {
                            firstResultTime = System.currentTimeMillis()
                            Timber.d("SearchTime : First results = $firstResultTime")
                            Timber.d("SearchTime : First results arrived after ${(firstResultTime - searchStartTime) / 1000} seconds.")
                        }
                        if (hasResults && fullResultTime == 0L) {
                            fullResultTime = System.currentTimeMillis()
                            Timber.d("SearchTime :Full results arrived after ${(fullResultTime - searchStartTime) / 1000} seconds.")
                        }
                        if (hasResults) {
                            Timber.d("EVENJT: Final Results Received After $retryCount Retries.")
                        }
                        val agencyLogos = carListResponse.agencyLogos
                        val store = preferences as SharedPrefsStore
                        // Agency logos are saved as a JSON string under agencylogo_obj on every
                        // successful response, replacing the previous value.
                        val logosJson = Gson().toJson(agencyLogos)
                        store.prefs.edit().putString("agencylogo_obj", logosJson).apply()
                        hasResults = carListResponse.completed == true
                        if (!hasResults) {
                            Timber.d("Eventss: Continuing search with retrycount = $retryCount")
                            val hasCars = resultsLiveData.value?.value?.isNotEmpty() == true
                            // While incomplete, an empty car set allows retries while retryCount
                            // is below 3 and a non-empty one while it is below 10, both using the
                            // same counter and getRetryDelay for the new count; e.g. a first empty
                            // response sets retryCount to 1 and waits getRetryDelay(1). Past the
                            // limit the search finishes with what it has.
                            if (!hasCars) {
                                if (retryCount < 3) {
                                    startRetryTimer()
                                    retryCount++
                                    handler.postDelayed(
                                        { fetchResults(requestTag, maxPages) },
                                        getRetryDelay(retryCount)
                                    )
                                } else {
                                    finishSearch()
                                }
                            } else if (retryCount < 10) {
                                retryCount++
                                handler.postDelayed(
                                    { fetchResults(requestTag, maxPages) },
                                    getRetryDelay(retryCount)
                                )
                            } else {
                                finishSearch()
                            }
                        } else {
                            val showCount = carListResponse.showcount ?: 0
                            val resultCount = carListResponse.resultcount ?: 100
                            // Once complete, a shown count below the total allows up to 2 more
                            // fetches, each after a 2 s suspend inside this collector rather than
                            // a posted callback; e.g. showcount 20 and resultcount 50 with
                            // lastRetryCount 0 fetches again, and the third such response
                            // finishes. A missing resultcount counts as 100.
                            if (showCount < resultCount) {
                                if (lastRetryCount < 2) {
                                    lastRetryCount++
                                    kotlinx.coroutines.delay(2000)
                                    fetchResults(requestTag, maxPages)
                                } else {
                                    finishSearch()
                                }
                            } else {
                                Timber.d("retrycount1 = $retryCount")
                                Timber.d("showcount = ${carListResponse.showcount},resultcount = ${carListResponse.resultcount}")
                                errorLiveData.value = false
                                setProgress(8)
                                EventBus.getDefault().post(
                                    CompletedData(true)
                                )
                                // Logging errors are caught so the completion steps above stand;
                                // an empty car set logs no result, anything else logs a found
                                // result with label "1".
                                try {
                                    if (resultsLiveData.value != null && resultsLiveData.value!!.value?.isEmpty() == true) {
                                        logNoResultFound(pendingCount)
                                    } else {
                                        logResultFound(pendingCount, "1")
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    } else {
                        val errorDetails = carListResponse.errorDetails
                        // Error id 30 calls fetchSid instead of finishing; any other server error,
                        // or no details, ends the search with hasResults set true, which makes
                        // later failures skip their retries. Both paths log no result.
                        if (errorDetails != null && errorDetails.id == 30) {
                            fetchSid()
                        } else {
                            hasResults = true
                            errorLiveData.value = false
                            setProgress(8)
                            EventBus.getDefault().post(
                                CompletedData(true)
                            )
                        }
                        logNoResultFound(pendingCount)
                    }
                } else {
                    // A null body clears the error flag and retries while retryCount is below 3, 2
                    // s apart, sharing that counter with the incomplete-search path; after that
                    // nothing more is scheduled and no CompletedData is posted.
                    resetSearchState()
                    errorLiveData.value = false
                    if (retryCount < 3) {
                        startRetryTimer()
                        retryCount++
                        handler.postDelayed(
                            { fetchResults(requestTag, maxPages) },
                            2000
                        )
                    }
                }
            }
            is NetworkResult.Failure -> {
                result.errorMessage
                // A missing error code is recorded as 0 for the no-result log.
                pendingCount = result.errorCode ?: 0
                resetSearchState()
                // Retries happen only while the search has not completed: while errorRetryCount is
                // below 3 with no cars, or below 5 with cars, 4 s apart. When they run out only
                // the error flag is cleared, with no setProgress or CompletedData, and every
                // failure logs no result either way.
                if (!hasResults) {
                    val hasCars =
                        resultsLiveData.value?.value?.isNotEmpty() == true
                    if (!hasCars) {
                        if (errorRetryCount < 3) {
                            startRetryTimer()
                            errorRetryCount++
                            handler.postDelayed(
                                { fetchResults(requestTag, maxPages) },
                                4000
                            )
                        } else {
                            errorLiveData.value = false
                        }
                    } else if (errorRetryCount < 5) {
                        errorRetryCount++
                        handler.postDelayed(
                            { fetchResults(requestTag, maxPages) },
                            4000
                        )
                    } else {
                        errorLiveData.value = false
                    }
                }
                logNoResultFound(pendingCount)
            }
            NetworkResult.Loading -> {
                // Loading only starts the retry timer and changes no other state.
                startRetryTimer()
            }
        }
    }
}
