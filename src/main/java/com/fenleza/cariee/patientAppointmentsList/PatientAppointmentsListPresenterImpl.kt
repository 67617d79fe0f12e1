/*
 * Sends the appointment-list request through ApiResponsePresenter. That presenter reports back to
 * this object through its IResponseInterface methods. The init block must wire the request
 * interface and the progress bar before any call. Every request shows the progress bar, and every
 * callback hides it first. The tag "PATIENT_APPOINTMENT_LIST" links the call to its callbacks,
 * which then route outcomes to the view's success or failure method. A 401 status goes to login.
 */
package com.fenleza.cariee.patientAppointmentsList

import android.app.Activity

import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.patientAppointmentsList.model.GetPateintAppointmentsResponse
import com.fenleza.cariee.utils.ProgressBarHandler

import java.util.Objects

import retrofit2.Response

class PatientAppointmentsListPresenterImpl(
    iPatientAppointmentsView: IPatientAppointmentsView,
    activity: Activity
) : IPatientAppoinmentListPresenter, IResponseInterface {

    /**
     * These three fields have no initialiser; the init block assigns them.
     */
    var iPatientAppointmentsView: IPatientAppointmentsView
    var activity: Activity
    var iRequestInterface: IRequestInterface
    /**
     * This starts as null but is replaced in init, so the safe calls below find it set.
     */
    var progressBar: ProgressBarHandler? = null

    override fun callPatientAppoinmentsList(profileId: String) {
        progressBar?.show()
        // The token is read from ApiConstants at call time, so a refresh done before this call is
        // picked up.
        iRequestInterface.callApi(
            AppController.getInstance().getService().getPatientAppointmentsList(
                ApiConstants.ACCESS_TOKEN,
                profileId
            ), "PATIENT_APPOINTMENT_LIST"
        )
    }

    override fun <T : Any?> onResponseSuccess(response: Response<T>, reqType: String) {
        progressBar?.hide()
        // A non-200 code or a different tag is ignored apart from hiding the progress bar.
        if (response.code() == 200 && reqType == "PATIENT_APPOINTMENT_LIST") {
            val getPatientListAppointmentsResponse =
                Objects.requireNonNull(response.body()) as GetPateintAppointmentsResponse
            // A null errorType makes this comparison false, so the response is treated as a
            // failure.
            if (getPatientListAppointmentsResponse.errorType.equals("SUCCESS", ignoreCase = true)) {
                iPatientAppointmentsView.onSuccessGetPatientAppointments(getPatientListAppointmentsResponse)
            } else {
                iPatientAppointmentsView.onFailurePatientAppointments(
                    getPatientListAppointmentsResponse.errorDescription ?: "Something went wrong"
                )
            }
        }
    }

    override fun onResponseFailure(reqType: String, responseError: String) {
        progressBar?.hide()
        // The responseError text is dropped and a fixed message is sent instead.
        iPatientAppointmentsView.onFailurePatientAppointments("Something went wrong")
    }

    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        progressBar?.hide()
        // A 401 status sends the user to login whatever the request tag.
        if (status == 401) {
            ApiConstants.startLoginActivity(activity)
        } else {
            if (reqType == "PATIENT_APPOINTMENT_LIST") {
                iPatientAppointmentsView.onFailurePatientAppointments("Something went wrong")
            }
        }
    }

    /**
     * This block runs after the property initialisers above, so it overwrites the null
     * progressBar. It passes this object as the callback target of ApiResponsePresenter.
     */
    init {
        this.iPatientAppointmentsView = iPatientAppointmentsView
        this.activity = activity
        iRequestInterface = ApiResponsePresenter(this)
        progressBar = ProgressBarHandler(this.activity)
    }
}
