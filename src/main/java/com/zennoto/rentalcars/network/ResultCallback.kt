package com.zennoto.rentalcars.network

// Define generic success and error callbacks
interface ResultCallback<T> {
    /**
     * This method-level <T> shadows the interface's T, so response is not tied to it.
     */
    fun <T> onSuccess(response: T)
    fun onError(errorCode: Int,message:String)
}
