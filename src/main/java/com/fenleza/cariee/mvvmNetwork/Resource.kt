package com.fenleza.cariee.mvvmNetwork

/**
 * Result of a NetworkCenter call: Success holds the response body, Error the failure message.
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T?) : Resource<T>(data)
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
}
