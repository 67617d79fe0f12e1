package com.fenleza.cariee.network

import retrofit2.Response

/**
 * Every callback carries reqType, so one implementer can serve several requests and branch on it.
 */
interface IResponseInterface {

    /**
     * When response body has some objects. Retrofit default onResponse callback
     */
    fun <T> onResponseSuccess(response: Response<T>, reqType: String)

    /**
     * When response body object is null. Retrofit default onResponse callback
     */
    fun onErrorBody(status: Int, errorMessage: String, reqType: String)

    /**
     * When response body call fails. Retrofit default onFailure callback
     */
    fun onResponseFailure(reqType: String, responseError: String)


}
