/*
 * Declares two POST calls, resolved against RetrofitClient.BASE_URL, each returning a Deferred
 * that the caller awaits for the Response.
 */
package com.zennoto.rentalcars.user_session.network

import com.zennoto.rentalcars.network.RetrofitClient
import com.zennoto.rentalcars.user_session.body.AddUserBody
import com.zennoto.rentalcars.user_session.body.StartSessionBody
import com.zennoto.rentalcars.user_session.responses.AddUserResponse
import com.zennoto.rentalcars.user_session.responses.StartSessionResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Registers the device as a user and records each hand-off session, on the app's backend.
 */
interface UserSessionApiService {

    /**
     * A non-2xx answer still completes the Deferred, as an unsuccessful Response rather than an
     * exception.
     */
    @POST("user/add")
    fun addUserData(@Body body: AddUserBody): Deferred<Response<AddUserResponse>>

    @POST("user/session")
    fun startSession(@Body body: StartSessionBody): Deferred<Response<StartSessionResponse>>
}

/**
 * The service is built once, on first use, from the shared Retrofit instance.
 */
object UserSessionRetroApi {
    val retrofitService: UserSessionApiService by lazy {
        RetrofitClient.retrofit.create(UserSessionApiService::class.java)
    }
}
