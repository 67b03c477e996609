/*
 * Retrofit interface for the rental-car backend, where every call is a suspend function returning
 * a Retrofit Response, so callers check the status code and body themselves. Path-annotated
 * methods resolve against the base URL of RetrofitClient's Retrofit, while methods taking @Url get
 * their whole address at call time. Many calls take a _sid_ and a countryCode query value, and the
 * results and details calls also take a searchid. Instances come only from the companion's
 * create().
 */
package com.zennoto.rentalcars.network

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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    /**
     * Sends label and countryCode as query parameters; the ads variant below takes the same inputs
     * but uses a different path.
     */
    @GET("session")
    suspend fun getSessionId(
        @Query("label") label: String,
        @Query("countryCode") countryCode: String
    ): Response<SessionResponse>

    /**
     * The body is typed Any, so its shape is whatever the converter makes of the response.
     */
    @GET
    suspend fun getImpression(
        @Url url: String
    ): Response<Any>

    @GET("ads/session")
    suspend fun getAdsSessionId(
        @Query("label") label: String,
        @Query("countryCode") countryCode: String
    ): Response<SessionResponse>


    /**
     * The search text goes in as a plain query value, and Retrofit URL-encodes it.
     */
    @GET("search/location")
    suspend fun getLocationList(
        @Query("service") service: String,
        @Query("languageCode") languageCode: String,
        @Query("search") search: String,
        @Query("countryCode") countryCode: String
    ): Response<List<LocationListModel>>

    /**
     * Query pairs follow the declared parameter order. The hours go out as integers, while dates
     * go out as strings in whatever format the caller passes.
     */
    @GET("car/search/initialise")
    suspend fun getCarSearchInitialise(

        @Query("dropoff_date_canon") dropoff_date_canon: String,
        @Query("dropoff_hour") dropoff_hour: Int,

        @Query("originCtid") originCtid: String,
        @Query("pickup_date_canon") pickup_date_canon: String,
        @Query("pickup_hour") pickup_hour: Int,
        @Query("_sid_") _sid_: String,
        @Query("countryCode") countryCode: String,
        @Query("destinationCtid") destinationCtid: String,
        @Query("originLocation") originLocation: String,
        @Query("destinationLocation") destinationLocation: String
    ): Response<CarSearchInitialiseReponse>

    /**
     * Booleans are written as true or false text, and c is sent as given.
     */
    @GET("car/search/results")
    suspend fun getCarSearchList(
        @Query("searchid") searchid: String,
        @Query("_sid_") _sid_: String,
        @Query("getsort") getsort: Boolean,
        @Query("providerData") providerData: Boolean,
        @Query("includeopaques") includeopaques: Boolean,
        @Query("includeFilters") includeFilters: Boolean,
        @Query("c") c: Int,
        @Query("currency") currency: String,
        @Query("countryCode") countryCode: String
    ): Response<CarListResponse>

    /**
     * Asks for one result, resultid, within the search named by searchid.
     */
    @GET("car/search/details")
    suspend fun getCarDetails(
        @Query("searchid") searchid: String,
        @Query("_sid_") _sid_: String,
        @Query("resultid") resultid: String,
        @Query("currency") currency: String,
        @Query("countryCode") countryCode: String
    ): Response<CarDetailModel>


    // ==================== Ads ====================
    @POST
    suspend fun getCompareAdsList(
        @Url url: String,
        @Body adInputData: CmpAdInputData
    ): Response<CmpAdsData>

    /**
     * The address is supplied whole at call time, and the reply is decoded as a list.
     */
    @GET
    suspend fun getFlightDestinations(
        @Url url: String
    ):Response<List<WelroNixModel>>

    /**
     * Same pattern as the flight call above, but decoded into DestinationModel items.
     */
    @GET
    suspend fun getHotelDestinations(
        @Url url: String
    ):Response<List<DestinationModel>>


    /**
     * The body is serialized by the Retrofit converter, and the query values are added to the URL
     * whatever their position among the parameters.
     */
    @POST("ads/car/list")
    suspend fun getAdsList(
        @Query("_sid_") _sid_: String,
        @Body data: AdInputData,
        @Query("countryCode") countryCode: String
    ):Response<AdsResponse>

    /**
     * Same endpoint as getAdsList, with only the body type changed.
     */
    @POST("ads/car/list")
    suspend fun getAdsList2(
        @Query("_sid_") _sid_: String,
        @Body data: AdInputData2,
        @Query("countryCode") countryCode: String
    ):Response<AdsResponse>

    /**
     * Each create() returns a new proxy built on the shared Retrofit.
     */
    companion object {
        /** The app's ApiService, on RetrofitClient's one Retrofit. */
        @JvmStatic
        fun create(): ApiService = RetrofitClient.retrofit.create(ApiService::class.java)
    }

}
