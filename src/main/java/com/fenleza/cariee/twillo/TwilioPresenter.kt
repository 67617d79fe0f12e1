/*
 * Receives the results of network requests through the IResponseInterface callbacks and logs them,
 * but only when the request type is "TWILIO_CONNECTION_UPDATE"; any other request type is ignored.
 */
package com.fenleza.cariee.twillo

import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.twillo.model.ApptRoomBody
import com.fenleza.cariee.utils.CLog
import retrofit2.Response

class TwilioPresenter : IResponseInterface {

    /**
     * Built with this object, which implements IResponseInterface, as its argument.
     */
    var iResponseInterface: ApiResponsePresenter = ApiResponsePresenter(this)

    fun updateRoomStatus(apptRoomBody: ApptRoomBody) {
    }

    /**
     * On success, only the response body's string form is logged.
     */
    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {
        if (reqType.equals("TWILIO_CONNECTION_UPDATE")) {
            CLog.e("TWILIO_CONNECTION_UPDATE ", response.body().toString())
        }
    }

    override fun onResponseFailure(reqType: String, responseError: String) {
        if (reqType.equals("TWILIO_CONNECTION_UPDATE")) {
            CLog.e("TWILIO_CONNECTION_UPDATE ", "")
        }
    }

    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        if (reqType.equals("TWILIO_CONNECTION_UPDATE")) {
            CLog.e("TWILIO_CONNECTION_UPDATE ", "")
        }
    }
}
