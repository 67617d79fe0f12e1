/*
 * Fetches the current provider's signed-off patients and reports the outcome to a view. The
 * request goes out through ApiResponsePresenter tagged "STAND_BY_PATIENTS". Results come back to
 * this object's IResponseInterface callbacks, and each callback first hides the progress bar that
 * was shown when the call was made.
 */
package com.fenleza.cariee.standByPatients

import android.app.Activity
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.standByPatients.model.GetStandByPateintResponse
import com.fenleza.cariee.utils.CConstants
import com.fenleza.cariee.utils.ProgressBarHandler
import retrofit2.Response

class StandByPateintPresenterImpl(
    var iStandByPatientView: IStandByPatientView,
    var activity: Activity
) : IStandByPatientPresenter, IResponseInterface {
    /**
     * Built with this object so that the request's outcome is delivered to the three callbacks
     * below.
     */
    var iRequestInterface: IRequestInterface = ApiResponsePresenter(this)

    var progressBar: ProgressBarHandler? = null

    init {
        progressBar = ProgressBarHandler(activity)
    }

    override fun callStandByPateint() {
        if (progressBar != null) progressBar!!.show()
        iRequestInterface.callApi(
            AppController.getInstance().getService().getStandByPateints(
                "PatientDetails/GetSignedOffPatientsListByProvider/" + CConstants.PROVIDER_ID,
                ApiConstants.ACCESS_TOKEN
            ), "STAND_BY_PATIENTS"
        )
    }

    /**
     * Only a 200 response tagged STAND_BY_PATIENTS reaches the view; any other code or tag just
     * hides the progress bar. errorType is matched ignoring case, so "success" also counts as
     * success.
     */
    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {
        if (progressBar != null) progressBar!!.hide()

        if (response.code() == 200 && reqType == "STAND_BY_PATIENTS") {
            val getStandByPatientResponse = response.body() as GetStandByPateintResponse
            if (getStandByPatientResponse.errorType.equals("SUCCESS", ignoreCase = true)) {
                iStandByPatientView.onStandByPatResSuccess(getStandByPatientResponse!!)
            } else {
                iStandByPatientView.onStandByPatResFailure(getStandByPatientResponse.errorDescription ?: "No Data Found.")
            }
        }
    }

    /**
     * The transport error text is dropped, and the view always gets the fixed "No Data Found."
     * message.
     */
    override fun onResponseFailure(reqType: String, responseError: String) {
        if (progressBar != null) progressBar!!.hide()
        iStandByPatientView.onStandByPatResFailure("No Data Found.")
    }

    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        if (progressBar != null) progressBar!!.hide()
        // A 401 opens the login screen without notifying the view; any other status reports the
        // generic failure.
        if (status == 401) {
            ApiConstants.startLoginActivity(activity)
        } else {
            iStandByPatientView.onStandByPatResFailure("No Data Found.")
        }
    }
}
