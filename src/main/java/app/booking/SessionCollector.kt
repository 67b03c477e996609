/*
 * Processes each result of the search-session request. On success it first scans set-cookie
 * headers for a cluster value and saves it, then stores the session id with the current time. A
 * 429, or a 445 while pendingCount is below 3, waits four seconds and restarts through
 * startLocationSync; other failures are ignored.
 */
package app.booking

import logging.Logger
import com.zennoto.rentalcars.dataprovider.SessionResponse
import com.zennoto.rentalcars.dataprovider.SidModel
import com.zennoto.rentalcars.network.NetworkResult
import com.zennoto.rentalcars.ui.search.SearchViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SessionCollector(private val viewModel: SearchViewModel): FlowCollector<NetworkResult<Response<SessionResponse>>> {

    override suspend fun emit(beVal: NetworkResult<Response<SessionResponse>>) {

        when (beVal) {
            is NetworkResult.Success -> {

                val headerList = beVal.value.headers()
                if(headerList != null){
                    for (i in headerList){

                        // Header names are compared ignoring case, so any casing of "set-cookie"
                        // matches.
                        if(i.first.equals("set-cookie", ignoreCase = true)){

                            //Cluster Containing Response
                            val clusterCoupledResponse = i.second

                            // The cluster is saved even when the body turns out to be null,
                            // because the headers are read before the body check. Matching on
                            // "cluster" is case-sensitive.
                            if(clusterCoupledResponse.contains("cluster", false)){

                                val clusterTokens = clusterCoupledResponse.split(";")
                                for (token in clusterTokens) {

                                    if (token.contains("cluster", false)) {

                                        // For example, the header "cluster=7; Path=/" splits into
                                        // "cluster=7" and " Path=/". Only the first token matches,
                                        // and "7" is saved. If several tokens match, each one is
                                        // passed to saveCluster in order.
                                        val cluster = token.trim().replace("cluster=", "")

                                        viewModel.preferences.saveCluster(cluster)
                                    }
                                }
                            }
                        }

                    }
                }

                val sessionResponse = beVal.value.body()
                Logger.tag("CAR_RESULT").log("SESSION SUCCESS = $sessionResponse")
                if(sessionResponse != null) {

                    viewModel.preferences.saveSessionId(
                        SidModel(
                            sid = sessionResponse.sid,
                            sidCreatedTime = System.currentTimeMillis()
                        )
                    )
                    Logger.log("sessionId saved")
                }

            }
            is NetworkResult.Failure -> {

                Logger.tag("CAR_RESULT").log("SESSION ERROR = ${beVal.errorMessage}")
                // Unlike a 445, a 429 retries no matter how high pendingCount is.
                if (beVal.errorCode == 429 || (beVal.errorCode == 445 && viewModel.pendingCount < 3)) {

                    delay(4000)

                    viewModel.pendingCount = viewModel.pendingCount + 1

                    viewModel.startLocationSync()

                } else {

                    Unit

                }
            }
            is NetworkResult.Loading -> {
            }
        }
    }
}
