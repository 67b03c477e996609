/*
 * Wraps the remote API and the local Room database behind one class. Local location rows go
 * through localDao inside db.withTransaction. Every network method returns a cold Flow built the
 * same way: it emits NetworkResult.Loading, calls ApiService, then emits Success for a 2xx
 * response or a Failure whose fields come from the response or the thrown exception. The requests
 * run on Dispatchers.IO and start only when the flow is collected. A separate callback-style
 * helper saves a cluster value from set-cookie headers into the preference store and turns error
 * bodies into a message.
 */
package com.zennoto.rentalcars.network

import android.app.Application
import androidx.room.withTransaction
import app.preferences.PreferenceStore
import app.preferences.SharedPrefsStore
import com.zennoto.rentalcars.dataprovider.AdInputData
import com.zennoto.rentalcars.dataprovider.AdInputData2
import com.zennoto.rentalcars.dataprovider.AdsResponse
import com.zennoto.rentalcars.dataprovider.CarDetailModel
import com.zennoto.rentalcars.dataprovider.CarListResponse
import com.zennoto.rentalcars.dataprovider.CarSearchInitialiseReponse
import com.zennoto.rentalcars.dataprovider.CmpAdInputData
import com.zennoto.rentalcars.dataprovider.CmpAdsData
import com.zennoto.rentalcars.dataprovider.DestinationModel
import com.zennoto.rentalcars.dataprovider.WelroNixModel
import com.zennoto.rentalcars.dataprovider.LocationListModel
import com.zennoto.rentalcars.dataprovider.SessionResponse
import com.zennoto.rentalcars.room_db.db.AppDataBase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.Logger
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * Only the constructor's vals are kept, so flows from different methods share nothing here beyond
 * the API client, the database and the preference store.
 */
class Repository(
  val apiService: ApiService,
  private val db: AppDataBase,
  private val context: Application,
  private val preferences: PreferenceStore
) {

  /**
   * The delete that localDao.deleteAllElement performs is applied as one Room transaction.
   */
  suspend fun deleteAllLocations() {
    db.withTransaction {
      db.localDao.deleteAllElement()
    }
  }

  /**
   * The transaction covers only obtaining the Flow. The Flow is handed back as is, and its lists
   * arrive as the caller collects it.
   */
  suspend fun getRecentLocation(): Flow<List<LocationListModel>> {
    return db.withTransaction {
      db.localDao.getList()
    }
  }

  /**
   * Writes one LocationListModel through localDao inside a transaction. Nothing here handles a
   * duplicate, so that outcome is left to the DAO's insert.
   */
  suspend fun insertLocation(item: LocationListModel){
    db.withTransaction {
      db.localDao.insertLocation(item)
    }
  }


  /**
   * Calling this only builds the flow, and the request is sent each time the flow is collected, so
   * two collections send two requests. Collectors see Loading first and then exactly one Success
   * or Failure.
   */
  suspend fun getSessionId(
    label: String,
    countryCode: String,
  ): Flow<NetworkResult<Response<SessionResponse>>> = flow {
    emit(NetworkResult.Loading)
    // Unlike the other network methods, this one computes the result into outcome and emits it
    // after the try, so the catch guards only the request and the building of the result.
    val outcome: NetworkResult<Response<SessionResponse>> = try {
      val response = apiService.getSessionId(label,countryCode)
      // isSuccessful is OkHttp's 2xx check. A 200 becomes Success wrapping the whole Response,
      // while a 404 becomes Failure with errorCode 404, the unread error body and the status
      // line's reason phrase.
      if (response.raw().isSuccessful) NetworkResult.Success(response) else NetworkResult.Failure(
        isNetworkError = false,
        errorCode = response.raw().code,
        errorBody = response.errorBody(),
        errorMessage = response.raw().message
      )
    }
    catch (e: Throwable) {
      // Catching Throwable would otherwise turn cancellation of the collector's scope into a
      // Failure value. Rethrowing lets cancellation stop the flow as usual.
      if (e is CancellationException) throw e
      when (e) {
        is HttpException -> {
          // The status code is kept, while errorBody and errorMessage become null when the
          // exception carries no response.
          NetworkResult.Failure(
            isNetworkError = false,
            errorCode = e.code(),
            errorBody = e.response()?.errorBody(),
            errorMessage = e.response()?.raw()?.message
          )
        }

        is IOException -> {
          // IOException covers transport problems such as failed connections or timeouts. This is
          // the only branch that sets isNetworkError to true, and it leaves the code and body
          // null.
          NetworkResult.Failure(isNetworkError = true, errorCode = null, errorBody = null, errorMessage = "")
        }

        else -> {
          // Any other Throwable, such as a runtime exception raised while the call or its
          // conversion runs, is reported as a non-network Failure with no code or body.
          NetworkResult.Failure(isNetworkError = false, errorCode = null, errorBody = null, errorMessage = "")
        }
      }
    }
    emit(outcome)
  }.flowOn(Dispatchers.IO)


  suspend fun getFlightDestinations(
    languageCode: String,
    search: String,
    countryCode: String,
  ): Flow<NetworkResult<Response<List<WelroNixModel>>>> = flow {
    emit(NetworkResult.Loading)
    try {
      // The complete request URL is assembled here from the caller's values and passed whole to
      // getFlightDestinations, with the search text and codes inserted into the query string as
      // given.
      val url = "https://www.kayak.com/mv/marvel?f=j&s=13&v=v1&where=$search&lc=$languageCode&lc_cc=$countryCode"
      val response = apiService.getFlightDestinations(url)
      // The mapping is the same as in getSessionId, but here the result is emitted inside the try,
      // and errors caught below are emitted from the catch instead.
      val data = if (response.raw().isSuccessful) NetworkResult.Success(response) else NetworkResult.Failure(
        isNetworkError = false,
        errorCode = response.raw().code,
        errorBody = response.errorBody(),
        errorMessage = response.raw().message
      )

      emit(data)
    }
    catch (e: Throwable) {
      // Rethrown first so that cancellation is not emitted as a Failure.
      if (e is CancellationException) throw e
      val result = when (e) {
        is HttpException -> {
          NetworkResult.Failure(
            isNetworkError = false,
            errorCode = e.code(),
            errorBody = e.response()?.errorBody(),
            errorMessage = e.response()?.raw()?.message
          )
        }

        is IOException -> {
          NetworkResult.Failure(isNetworkError = true, errorCode = null, errorBody = null, errorMessage = "")
        }

        else -> {
          NetworkResult.Failure(isNetworkError = false, errorCode = null, errorBody = null, errorMessage = "")
        }
      }
      emit(result)
    }
  }.flowOn(Dispatchers.IO)


  suspend fun getHotelDestinations(
    languageCode: String,
    search: String,
    countryCode: String,
  ): Flow<NetworkResult<Response<List<DestinationModel>>>> = flow {
    emit(NetworkResult.Loading)
    try {
      // As with flight destinations, the full URL is built locally, so changing a query parameter
      // means editing this string.
      val url = "https://api.travelsearch.example/v1/api/search/location?service=50&languageCode=$languageCode&search=$search&countryCode=$countryCode"
      val response = apiService.getHotelDestinations(url)
      val data = if (response.raw().isSuccessful) NetworkResult.Success(response) else NetworkResult.Failure(
        isNetworkError = false,
        errorCode = response.raw().code,
        errorBody = response.errorBody(),
        errorMessage = response.raw().message
      )
      emit(data)
    }
    catch (e: Throwable) {
      if (e is CancellationException) throw e
      val result = when (e) {
        is HttpException -> {
          NetworkResult.Failure(
            isNetworkError = false,
            errorCode = e.code(),
            errorBody = e.response()?.errorBody(),
            errorMessage = e.response()?.raw()?.message
          )
        }

        is IOException -> {
          NetworkResult.Failure(isNetworkError = true, errorCode = null, errorBody = null, errorMessage = "")
        }

        else -> {
          NetworkResult.Failure(isNetworkError = false, errorCode = null, errorBody = null, errorMessage = "")
        }
      }
      emit(result)
    }
  }.flowOn(Dispatchers.IO)


    /**
     * Requests whatever URL the caller supplies. The body is typed Any, so callers get the status
     * and whatever the converter produced, not a typed model.
     */
    suspend fun getImpression(
        url: String
    ): Flow<NetworkResult<Response<Any>>> = flow {
        emit(NetworkResult.Loading)
        try {
            val response = apiService.getImpression(url)
            val data = if (response.raw().isSuccessful) NetworkResult.Success(response) else NetworkResult.Failure(
                isNetworkError = false,
                errorCode = response.raw().code,
                errorBody = response.errorBody(),
                errorMessage = response.raw().message
            )
            emit(data)
        }
        catch (e: Throwable) {
            if (e is CancellationException) throw e
            val result = when (e) {
                is HttpException -> {
                    NetworkResult.Failure(
                        isNetworkError = false,
                        errorCode = e.code(),
                        errorBody = e.response()?.errorBody(),
                        errorMessage = e.response()?.raw()?.message
                    )
                }

                is IOException -> {
                    NetworkResult.Failure(isNetworkError = true, errorCode = null, errorBody = null, errorMessage = "")
                }

                else -> {
                    NetworkResult.Failure(isNetworkError = false, errorCode = null, errorBody = null, errorMessage = "")
                }
            }
            emit(result)
        }
    }.flowOn(Dispatchers.IO)

  /**
   * Callback-style counterpart to the flows. It first stores any cluster value found in set-cookie
   * headers, then reports the body through onSuccess for a 2xx response, or a code and message
   * through onError otherwise.
   */
  private fun <T> onResponseStatusReceived(
    response: Response<T>,
    callback: ResultCallback<T>
  ) {
    Logger.log("success" + response)
    val rawResponse = response.raw()
    val body = response.body()

    // Store the cluster value carried in a set-cookie header
    for (header in rawResponse.headers) {
      Logger.log("headerlist " + header.first)
      // The header name is compared ignoring case, so any casing of "set-cookie" is read here.
      if (header.first.equals("set-cookie", ignoreCase = true)) {

        val line = header.second
       // This check on the value is case-sensitive, unlike the header-name check, so a value
       // spelling it in other casing is skipped.
       if (line.contains("cluster")) {

          // Example: a value of "cluster=ab12; Path=/; HttpOnly" splits into three parts. Only
          // "cluster=ab12" contains the word, and trimming it and removing "cluster=" leaves
          // "ab12", which is saved.
          val strings = line.split(";")

          for (s in strings) {
            // Every matching part is saved in turn, so saveCluster is called once per match, in
            // header order, when several parts or headers carry it.
            if (s.contains("cluster")) {
              val cluster = s.trim().replace("cluster=","")
              (preferences as SharedPrefsStore).saveCluster(cluster)
            }
          }
       }
      }
    }
    // Cookies are handled before this branch, so a cluster value is stored even when the response
    // is an error.
    if (rawResponse.isSuccessful) {
      try {
        Logger.log("successbody" + body)
        // A 2xx with a null body throws at body!!. That exception, like any thrown by onSuccess
        // itself, lands in the catch below and is reported as onError with code 1 and an empty
        // message.
        callback.onSuccess(body!!)

      } catch (e1: java.lang.Exception) {
        Logger.log("error" + e1.message)
        callback.onError(errorCode = 1, "")
      }

    } else {
      try {
        // A missing error body gives an empty string. OkHttp response bodies can be read only
        // once, so the text read here is the only copy.
        var errorString = response.errorBody()?.string() ?: ""
        try {
          // If the text is JSON, a "message" field wins over "error", so {"error":"bad dates"}
          // yields "bad dates". Non-JSON text such as an HTML page, or an empty string, makes
          // JSONObject throw, and the raw text is kept.
          val jsonObject = JSONObject(errorString)
          if (jsonObject.has("message")) {
            errorString = jsonObject.getString("message")
          } else if (jsonObject.has("error")) {
            errorString = jsonObject.getString("error")
          }
        } catch (ex: Exception) {
          ex.printStackTrace()
          Logger.log("errorString = $errorString")
        }
        // The real HTTP status is passed here. Failures in this method's own handling use code 1
        // instead, which is not an HTTP status.
        callback.onError(rawResponse.code, errorString)
      } catch (e1: java.lang.Exception) {
        // Reached if reading the error body fails or the onError call above throws; in that second
        // case onError is called a second time, with code 1 and an empty message.
        Logger.log("error" + e1.message)
        e1.printStackTrace()
        callback.onError(errorCode = 1, "")
      }
    }
  }


    /**
     * Unlike the destination lookups, the query values go to ApiService as separate arguments. All
     * four are Strings, so a swap in their order would still compile.
     */
    suspend fun getLocationList(
        service: String,
        languageCode: String,
        search: String,
        countryCode: String,
    ): Flow<NetworkResult<Response<List<LocationListModel>>>> = flow {
        emit(NetworkResult.Loading)
        try {
            val response = apiService.getLocationList(service, languageCode, search, countryCode)
            val data = if (response.raw().isSuccessful) NetworkResult.Success(response) else NetworkResult.Failure(
                isNetworkError = false,
                errorCode = response.raw().code,
                errorBody = response.errorBody(),
                errorMessage = response.raw().message
            )
            emit(data)
        }
        catch (e: Throwable) {
            if (e is CancellationException) throw e
            val result = when (e) {
                is HttpException -> {
                     NetworkResult.Failure(
                        isNetworkError = false,
                        errorCode = e.code(),
                        errorBody = e.response()?.errorBody(),
                        errorMessage = e.response()?.raw()?.message
                    )
                }

                is IOException -> {
                     NetworkResult.Failure(isNetworkError = true, errorCode = null, errorBody = null, errorMessage = "")
                }

                else -> {
                     NetworkResult.Failure(isNetworkError = false, errorCode = null, errorBody = null, errorMessage = "")
                }
            }
            emit(result)
        }
    }.flowOn(Dispatchers.IO)


  /**
   * Same shape as getSessionId but through getAdsSessionId, with the result emitted inside the
   * try.
   */
  suspend fun getAdsSessionId(
    label: String,
    countryCode: String,
  ): Flow<NetworkResult<Response<SessionResponse>>> = flow {
    emit(NetworkResult.Loading)
    try {
      val response = apiService.getAdsSessionId(label,countryCode)
      val data = if (response.raw().isSuccessful) NetworkResult.Success(response) else NetworkResult.Failure(
        isNetworkError = false,
        errorCode = response.raw().code,
        errorBody = response.errorBody(),
        errorMessage = response.raw().message
      )
      emit(data)
    }
    catch (e: Throwable) {
      if (e is CancellationException) throw e
      val result = when (e) {
        is HttpException -> {
          NetworkResult.Failure(
            isNetworkError = false,
            errorCode = e.code(),
            errorBody = e.response()?.errorBody(),
            errorMessage = e.response()?.raw()?.message
          )
        }

        is IOException -> {
          NetworkResult.Failure(isNetworkError = true, errorCode = null, errorBody = null, errorMessage = "")
        }

        else -> {
          NetworkResult.Failure(isNetworkError = false, errorCode = null, errorBody = null, errorMessage = "")
        }
      }
      emit(result)
    }
  }.flowOn(Dispatchers.IO)


  suspend fun getNativeAdsList(
    sid: String,
    inputData: AdInputData,
    inputData2: AdInputData2,
    tabpos: Int,
    countryCode: String,
  ): Flow<NetworkResult<Response<AdsResponse>>> = flow {
    emit(NetworkResult.Loading)
    try {
      // Any tabpos other than 0, including negatives, calls getAdsList with inputData. Only tabpos
      // 0 calls getAdsList2 with inputData2. The input for the other branch is ignored but must
      // still be supplied.
      val response = if(tabpos != 0) {
        apiService.getAdsList(sid, inputData, countryCode)
      }
      else {
        apiService.getAdsList2(sid, inputData2, countryCode)
      }
      // Both branches yield a Response<AdsResponse>, so the mapping below doesn't depend on which
      // request ran.
      val data = if (response.raw().isSuccessful) NetworkResult.Success(response) else NetworkResult.Failure(
        isNetworkError = false,
        errorCode = response.raw().code,
        errorBody = response.errorBody(),
        errorMessage = response.raw().message
      )
      emit(data)
    }
    catch (e: Throwable) {
      if (e is CancellationException) throw e
      val result = when (e) {
        is HttpException -> {
          NetworkResult.Failure(
            isNetworkError = false,
            errorCode = e.code(),
            errorBody = e.response()?.errorBody(),
            errorMessage = e.response()?.raw()?.message
          )
        }

        is IOException -> {
          NetworkResult.Failure(isNetworkError = true, errorCode = null, errorBody = null, errorMessage = "")
        }

        else -> {
          NetworkResult.Failure(isNetworkError = false, errorCode = null, errorBody = null, errorMessage = "")
        }
      }
      emit(result)
    }
  }.flowOn(Dispatchers.IO)


  /**
   * The endpoint URL comes from the caller and is passed together with adInputData to
   * getCompareAdsList.
   */
  suspend fun getCompareAdsList(
    url: String,
    adInputData: CmpAdInputData,
  ): Flow<NetworkResult<Response<CmpAdsData>>> = flow {
    emit(NetworkResult.Loading)
    try {
      val response = apiService.getCompareAdsList(url, adInputData)
      val data = if (response.raw().isSuccessful) NetworkResult.Success(response) else NetworkResult.Failure(
        isNetworkError = false,
        errorCode = response.raw().code,
        errorBody = response.errorBody(),
        errorMessage = response.raw().message
      )
      emit(data)
    }
    catch (e: Throwable) {
      if (e is CancellationException) throw e
      val result = when (e) {
        is HttpException -> {
          NetworkResult.Failure(
            isNetworkError = false,
            errorCode = e.code(),
            errorBody = e.response()?.errorBody(),
            errorMessage = e.response()?.raw()?.message
          )
        }

        is IOException -> {
          NetworkResult.Failure(isNetworkError = true, errorCode = null, errorBody = null, errorMessage = "")
        }

        else -> {
          NetworkResult.Failure(isNetworkError = false, errorCode = null, errorBody = null, errorMessage = "")
        }
      }
      emit(result)
    }
  }.flowOn(Dispatchers.IO)


  /**
   * The ten values are forwarded positionally in declaration order. Most are Strings and only the
   * two hours are Ints, so swapping two Strings such as originCtid and destinationCtid would
   * compile and silently send mismatched values.
   */
  suspend fun getCarSearchInitialise(
    dropoff_date_canon: String,
    dropoff_hour: Int,
    originCtid: String,
    pickup_date_canon: String,
    pickup_hour: Int,
    _sid_: String,
    countryCode: String,
    destinationCtid: String,
    originLocation: String,
    destinationLocation: String,
  ): Flow<NetworkResult<Response<CarSearchInitialiseReponse>>> = flow {
    emit(NetworkResult.Loading)
    try {
      val response = apiService.getCarSearchInitialise(dropoff_date_canon, dropoff_hour,
        originCtid, pickup_date_canon, pickup_hour, _sid_, countryCode,
        destinationCtid, originLocation, destinationLocation)
      val data = if (response.raw().isSuccessful) NetworkResult.Success(response) else NetworkResult.Failure(
        isNetworkError = false,
        errorCode = response.raw().code,
        errorBody = response.errorBody(),
        errorMessage = response.raw().message
      )
      emit(data)
    }
    catch (e: Throwable) {
      if (e is CancellationException) throw e
      val result = when (e) {
        is HttpException -> {
          NetworkResult.Failure(
            isNetworkError = false,
            errorCode = e.code(),
            errorBody = e.response()?.errorBody(),
            errorMessage = e.response()?.raw()?.message
          )
        }

        is IOException -> {
          NetworkResult.Failure(isNetworkError = true, errorCode = null, errorBody = null, errorMessage = "")
        }

        else -> {
          NetworkResult.Failure(isNetworkError = false, errorCode = null, errorBody = null, errorMessage = "")
        }
      }
      emit(result)
    }
  }.flowOn(Dispatchers.IO)


  /**
   * Four Booleans sit side by side (getsort, providerData, includeopaques, includeFilters), so
   * their order against ApiService.getCarSearchList must be kept by hand, since the compiler
   * cannot catch a swap.
   */
  suspend fun getCarSearchList(
    searchid: String,
    _sid_: String,
    getsort: Boolean,
    providerData: Boolean,
    includeopaques: Boolean,
    includeFilters: Boolean,
    c: Int,
    currency: String,
    countryCode: String,
  ): Flow<NetworkResult<Response<CarListResponse>>> = flow {
    emit(NetworkResult.Loading)
    try {
      val response = apiService.getCarSearchList(searchid, _sid_, getsort,
        providerData, includeopaques,
        includeFilters, c, currency, countryCode)
      val data = if (response.raw().isSuccessful) NetworkResult.Success(response) else NetworkResult.Failure(
        isNetworkError = false,
        errorCode = response.raw().code,
        errorBody = response.errorBody(),
        errorMessage = response.raw().message
      )
      emit(data)
    }
    catch (e: Throwable) {
      if (e is CancellationException) throw e
      val result = when (e) {
        is HttpException -> {
          NetworkResult.Failure(
            isNetworkError = false,
            errorCode = e.code(),
            errorBody = e.response()?.errorBody(),
            errorMessage = e.response()?.raw()?.message
          )
        }

        is IOException -> {
          NetworkResult.Failure(isNetworkError = true, errorCode = null, errorBody = null, errorMessage = "")
        }

        else -> {
          NetworkResult.Failure(isNetworkError = false, errorCode = null, errorBody = null, errorMessage = "")
        }
      }
      emit(result)
    }
  }.flowOn(Dispatchers.IO)

  /**
   * All five parameters are Strings passed in order to getCarDetails, so the order must match that
   * method's parameters, since a swap would still compile. searchid and _sid_ keep the same
   * relative order as in getCarSearchList.
   */
  suspend fun getCarDetails(
    searchid: String,
    _sid_: String,
    resultid: String,
    currency: String,
    countryCode: String,
  ): Flow<NetworkResult<Response<CarDetailModel>>> = flow {
    emit(NetworkResult.Loading)
    try {
      val response = apiService.getCarDetails(searchid, _sid_, resultid, currency, countryCode)
      val data = if (response.raw().isSuccessful) NetworkResult.Success(response) else NetworkResult.Failure(
        isNetworkError = false,
        errorCode = response.raw().code,
        errorBody = response.errorBody(),
        errorMessage = response.raw().message
      )
      emit(data)
    }
    catch (e: Throwable) {
      if (e is CancellationException) throw e
      val result = when (e) {
        is HttpException -> {
          NetworkResult.Failure(
            isNetworkError = false,
            errorCode = e.code(),
            errorBody = e.response()?.errorBody(),
            errorMessage = e.response()?.raw()?.message
          )
        }

        is IOException -> {
          NetworkResult.Failure(isNetworkError = true, errorCode = null, errorBody = null, errorMessage = "")
        }

        else -> {
          NetworkResult.Failure(isNetworkError = false, errorCode = null, errorBody = null, errorMessage = "")
        }
      }
      emit(result)
    }
  }.flowOn(Dispatchers.IO)
}
