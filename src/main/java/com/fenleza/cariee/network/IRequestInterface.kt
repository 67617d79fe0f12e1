/*
 * Contract for starting a Retrofit call tagged with a request-type string.
 */
package com.fenleza.cariee.network

import retrofit2.Call

interface IRequestInterface {

    /**
     * Call for api
     */
    fun <T> callApi(call: Call<T>, reqType: String)
}
