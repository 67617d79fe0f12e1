/*
 * Drives the appointment details screen's three network requests: creating an admission from an
 * appointment, fetching a token for an appointment, and adding a patient to an appointment. Each
 * request method shows the progress bar, builds a Retrofit call with the shared access token and
 * hands it to ApiResponsePresenter with a string tag. Passing itself to ApiResponsePresenter lets
 * that class report back through onResponseSuccess, onResponseFailure and onErrorBody, which
 * compare reqType against the same tags. The tag picks the success and failure pair on
 * IAppointmentDetailsView that gets the outcome, and every callback path hides the progress bar.
 */
package com.fenleza.cariee.appointmentDetails

import android.app.Activity

import com.fenleza.cariee.appointmentDetails.model.ApptLoginResponse
import com.fenleza.cariee.appointmentDetails.model.CretateAdmissionFromAppointmentRequest
import com.fenleza.cariee.appointmentDetails.model.CretateAdmissionFromAppointmentResponse
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.CommonReturnResponse
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.utils.ProgressBarHandler

import retrofit2.Call
import retrofit2.Response

class AppointmentDetailsPresenterImpl(var iAppointmentDetailsView: IAppointmentDetailsView
    , var activity: Activity):IAppointmentDetailsPresenter,IResponseInterface{

    var iRequestInterface: IRequestInterface
    var progressBar: ProgressBarHandler
    init {

        // Registers this presenter as the receiver of call results; both fields are set once here
        // and shared by every request method.
        iRequestInterface = ApiResponsePresenter(this)
        progressBar= ProgressBarHandler(activity)
    }


    override fun callCreateAdmissionFromAppointment(createAdmissionFromAppointmentRequest: CretateAdmissionFromAppointmentRequest) {
        progressBar.show()
        val call: Call<CretateAdmissionFromAppointmentResponse> = AppController.getInstance().service.postAdmissionFromAppointment(
            ApiConstants.ACCESS_TOKEN,
        createAdmissionFromAppointmentRequest)
        // The tag must equal one of the strings matched in onResponseSuccess and handlerFailure,
        // or the result reaches no view method.
        iRequestInterface.callApi(call, "ADMISSION_FROM_APPOINTMENT")
    }

    override fun getTwilloToken(apptId: String) {
        progressBar.show()
        val call: Call<ApptLoginResponse> = AppController.getInstance().service.getTwilloToken(
            apptId,
            ApiConstants.ACCESS_TOKEN
        )
        iRequestInterface.callApi(call, "TWILLO_TOKEN")
    }

    override fun callAddApptPatient(patientId: String, apptId: String) {
        progressBar.show()
        val call: Call<CommonReturnResponse> = AppController.getInstance().service.addPatientByApptId(ApiConstants.ACCESS_TOKEN,
        apptId, patientId)
        iRequestInterface.callApi(call, "ADD_APPT_PATIENT")
    }

    /**
     * Hides the progress bar for any status but dispatches only a 200 response; each branch casts
     * the body to its request's type and counts errorType as success when it equals SUCCESS
     * ignoring case, such as success or Success.
     */
    override fun <T : Any?> onResponseSuccess(response: Response<T>, reqType: String) {
        progressBar.hide()
        if (response.code()==200){
            when(reqType){

                "ADD_APPT_PATIENT"->{

                    val response=response.body() as CommonReturnResponse
                    if (response.errorType.equals("SUCCESS",ignoreCase = true)){

                        iAppointmentDetailsView.onAddApptPatientSuccess(response)
                    }else{

                        // A null errorDescription falls back to a fixed message, and the fallback
                        // text differs per branch.
                        iAppointmentDetailsView.onAddApptPatientFailure(response.errorDescription ?:"Something went wrong")
                    }
                }

                "TWILLO_TOKEN"->{

                    val response=response.body() as ApptLoginResponse
                    if (response.errorType.equals("SUCCESS",ignoreCase = true)){

                        iAppointmentDetailsView.onTwilloTokenSucces(response)
                    }else{

                        iAppointmentDetailsView.onTwilloTokenFailure(response.errorDescription ?:"No data found")
                    }
                }

                "ADMISSION_FROM_APPOINTMENT"->{

                    val response=response.body() as CretateAdmissionFromAppointmentResponse
                    if (response.errorType.equals("SUCCESS",ignoreCase = true)){

                        // Success also needs non-empty ResultData: errorType SUCCESS with
                        // ResultData "" goes to the failure method with errorDescription, or No
                        // data found when that is null.
                        if (response.getPatientProfileResponseData != null && response.getPatientProfileResponseData!!.length > 0){
                            iAppointmentDetailsView.onSuccessCreateAdmissionFromAppointment(response)
                        }else{
                            iAppointmentDetailsView.onFailureCreateAdmissionFromAppointment(response.errorDescription ?: "No data found")
                        }
                    }else{
                        iAppointmentDetailsView.onFailureCreateAdmissionFromAppointment( response.errorDescription ?: "No data found" )
                    }
                }





            }

        }
    }

    override fun onResponseFailure(reqType: String, responseError: String) {
        handlerFailure(reqType)
    }

    /**
     * Hides the progress bar first; status 401 then stops without notifying the view, while any
     * other status reports the generic failure for reqType.
     */
    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        progressBar.hide()
        when (status) {
            401 -> {
            }
            else -> handlerFailure(reqType)
        }
    }


    /**
     * Maps a tag to its view failure method with a fixed message; an unknown tag only hides the
     * progress bar.
     */
    fun handlerFailure(reqType: String){

        progressBar.hide()

        when(reqType){
            "ADMISSION_FROM_APPOINTMENT" ->iAppointmentDetailsView.onFailureCreateAdmissionFromAppointment("Something went wrong")

            "ADD_APPT_PATIENT" ->iAppointmentDetailsView.onAddApptPatientFailure("Something went wrong")
            "TWILLO_TOKEN" ->iAppointmentDetailsView.onTwilloTokenFailure("Something went wrong")

            }
    }
}
