/*
 * Presenter for the two discharge requests. Each call shows a progress bar and hands a Retrofit
 * call to ApiResponsePresenter, tagged with a request-type string. That helper calls back into
 * this object through IResponseInterface. The callbacks hide the progress bar, use the tag to pick
 * the response type, and route the result to the view's appointment or admission methods. A 401
 * error body sends the user to login instead.
 */
package com.fenleza.cariee.discharge

import android.app.Activity
import com.fenleza.cariee.discharge.model.DischargeAdmissionRequest
import com.fenleza.cariee.discharge.model.DischargeAdmissionResponse
import com.fenleza.cariee.discharge.model.DischargeAppointmentRequest
import com.fenleza.cariee.discharge.model.DischargeAppointmentResponse
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.utils.ProgressBarHandler
import retrofit2.Response

class DischargePresenterImpl(var iDischargeView: IDischargeView, var activity: Activity) :
    IDischargePresenter, IResponseInterface {

    /**
     * Passing this makes the presenter the receiver of the callbacks. The tag strings sent in the
     * calls must match the ones checked in onResponseSuccess and handlerFailure.
     */
    var iRequestInterface: IRequestInterface = ApiResponsePresenter(this)
    var progressBar: ProgressBarHandler = ProgressBarHandler(activity)

    override fun callDischargeAppoinmentService(dischargeAppointmentRequest: DischargeAppointmentRequest) {
        progressBar.show()
        iRequestInterface.callApi(
            AppController.getInstance().service.postDischargeAppoinment(
                ApiConstants.ACCESS_TOKEN, dischargeAppointmentRequest
            ), "DISCHARGE_APPOINTMENT"
        )
    }

    override fun callDischargeAdmissionService(dischargeAdmissionRequest: DischargeAdmissionRequest) {
        progressBar.show()
        iRequestInterface.callApi(
            AppController.getInstance().service.postDischargeAdmission(
                ApiConstants.ACCESS_TOKEN, dischargeAdmissionRequest
            ), "DISCHARGE_ADMISSION"
        )
    }

    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {
        progressBar.hide()
        // Bodies are read only for status 200.
        if (response.code() == 200) {
            if (reqType == "DISCHARGE_APPOINTMENT") {
                // The cast depends on the tag: "DISCHARGE_APPOINTMENT" means the body is a
                // DischargeAppointmentResponse. An errorType of "success" in any letter case
                // counts as success, and a null errorDescription becomes "No data found".
                val response1 = response.body() as DischargeAppointmentResponse
                if (response1.errorType.equals("SUCCESS", true)) {
                    iDischargeView.onDischargeAppointmentSuccess(response1)
                } else {
                    iDischargeView.onDischargeAppointmentFailure(
                        response1.errorDescription ?: "No data found"
                    )
                }
            } else if (reqType == "DISCHARGE_ADMISSION") {
                val response1 = response.body() as DischargeAdmissionResponse
                if (response1.errorType.equals("SUCCESS", true)) {
                    iDischargeView.onDischargeAdmissionSuccess(response1)
                } else {
                    iDischargeView.onDischargeAdmissionFailure(
                        response1.errorDescription ?: "No data found"
                    )
                }
            }
        }
    }

    override fun onResponseFailure(reqType: String, responseError: String) {
        handlerFailure(reqType)
    }

    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        progressBar.hide()
        // A 401 opens login without calling the view; any other status gives the generic failure
        // message.
        if (status == 401) {
            ApiConstants.startLoginActivity(activity)
        } else {
            handlerFailure(reqType)
        }
    }


    /**
     * Hides the progress bar itself, so onResponseFailure, which skips that step, still clears it.
     * An unknown tag only hides the bar.
     */
    fun handlerFailure(reqType: String) {
        progressBar.hide()
        if (reqType == "DISCHARGE_APPOINTMENT") {
            iDischargeView.onDischargeAppointmentFailure("Something went wrong")
        } else if (reqType == "DISCHARGE_ADMISSION") {
            iDischargeView.onDischargeAdmissionFailure("Something went wrong")
        }
    }
}
