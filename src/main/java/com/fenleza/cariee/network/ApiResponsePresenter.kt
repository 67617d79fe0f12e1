/*
 * Runs a Retrofit call asynchronously and passes its outcome to the IResponseInterface, tagged
 * with reqType so one listener can tell calls apart. An HTTP response goes to onResponseSuccess or
 * onErrorBody depending on its status. A transport failure goes to onResponseFailure.
 */
package com.fenleza.cariee.network

import java.net.ConnectException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiResponsePresenter(var iResponseInterface: IResponseInterface) : IRequestInterface {

    override fun<T> callApi(
        call: Call<T>,
        reqType: String
    ) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(
                call: Call<T>,
                response: Response<T>
            ) {
                // isSuccessful means status 200–299; a 401, for example, goes to onErrorBody with
                // code 401.
                if (response.isSuccessful) {

                    iResponseInterface.onResponseSuccess(
                        response,
                        reqType
                    )

                } else {
                    iResponseInterface.onErrorBody(
                        response.code(),
                        "Response Failed",
                        reqType
                    )
                }
            }

            override fun onFailure(
                call: Call<T>,
                t: Throwable
            ) {
                t.printStackTrace()
                // Connection refusal and other failures differ only in the message text passed on.
                when (t) {
                    is ConnectException -> {
                        iResponseInterface.onResponseFailure(
                            reqType,
                            "Response Failed"
                        )
                    }

                    else -> {
                        iResponseInterface.onResponseFailure(
                            reqType,
                            "Response Failed printStackTrace"
                        )
                    }
                }
            }
        })
    }

}
