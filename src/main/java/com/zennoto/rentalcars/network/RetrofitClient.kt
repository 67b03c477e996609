package com.zennoto.rentalcars.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one HTTP client of the app: OkHttp, Gson bodies, Deferred results for the user-session API.
 */
object RetrofitClient {

    /** The backend every relative path of ApiService and UserSessionRetroApi is resolved against. */
    const val BASE_URL = "https://api.travelsearch.example/v1/api/"

    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }
}
