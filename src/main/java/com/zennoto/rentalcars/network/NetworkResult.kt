/*
 * Result type with three cases. The out T combined with Nothing lets Failure and Loading fit any
 * NetworkResult<T>.
 */
package com.zennoto.rentalcars.network

import okhttp3.ResponseBody

sealed class NetworkResult<out T> {
    data class Success<out T>(val value: T) : NetworkResult<T>()
    data class Failure(
        val isNetworkError: Boolean,
        val errorCode: Int?,
        val errorBody: ResponseBody?,
        val errorMessage:String?
    ) : NetworkResult<Nothing>()
    object Loading : NetworkResult<Nothing>()
}
