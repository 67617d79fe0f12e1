/*
 * Runs the two profile network calls and turns each response into a call on the screen. Each
 * public call shows the progress bar and hands a Retrofit call to ApiResponsePresenter with a
 * request tag. That tag comes back in onResponseSuccess, onResponseFailure or onErrorBody and
 * chooses which view callback fires. All three callbacks hide the progress bar before reporting. A
 * response counts as a success only on HTTP 200 with ErrorType equal to SUCCESS in any letter
 * case; every other outcome reaches the view as a failure, except a 401, which opens the login
 * screen.
 */
package com.fenleza.cariee.patientProfile

import android.app.Activity
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.patientProfile.model.GetPatientProfileImageResponse
import com.fenleza.cariee.patientProfile.model.GetPatientProfileResponse
import com.fenleza.cariee.patientProfile.model.PostPatientProfileImage
import com.fenleza.cariee.utils.ProgressBarHandler
import retrofit2.Response

class PatientProfilePresenterImpl(iPatientProfileView: IPateintProfileView, activity: Activity) :
        IPateintProfilePresenter, IResponseInterface {
    /**
     * The tag PATIENT_PROFILE must match the string checked in onResponseSuccess and
     * handleFailures, or the response reaches no view callback.
     */
    override fun callPatientProfileService(patientId: String) {
        progressBar?.show()
        iRequestInterface.callApi(AppController.getInstance().service
                .getPatientProfile(
                        ApiConstants.ACCESS_TOKEN,
                        patientId
                ), "PATIENT_PROFILE"
        )
    }

    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {
        progressBar?.hide()
        // Only 200 is parsed; any other code, such as 201 or 500, gets the generic failure message
        // for its tag.
        if (response.code() == 200) {
            if (reqType == "PROFILE_IMG") {
                val postProfileResponse = response.body() as GetPatientProfileImageResponse
                val errorType = postProfileResponse.errorType
                // A null errorType compares false here, so a body without ErrorType goes to the
                // failure branch; "success" or "Success" both count as success.
                if (errorType.equals("SUCCESS", ignoreCase = true)) {
                    iPatientProfileView.onSuccessPatientProfileImageUpload(postProfileResponse)
                } else {
                    iPatientProfileView.onFailurePatientProfileImgUpload(postProfileResponse.errorDescription ?: "Something went wrong")
                }
            } else if (reqType == "PATIENT_PROFILE") {
                val getPatientProfile = response.body() as GetPatientProfileResponse
                val errorType = getPatientProfile?.errorType
                if (errorType.equals("SUCCESS", ignoreCase = true)) {
                    iPatientProfileView.onSucessPatientProfile(getPatientProfile)
                } else {
                    iPatientProfileView.onFailureProfileResponse(getPatientProfile?.errorDescription ?: "Something went wrong")
                }
            }
        } else {
            handleFailures(reqType)
        }
    }

    /**
     * Transport failures reach the view as the fixed generic message, not as responseError.
     */
    override fun onResponseFailure(reqType: String, responseError: String) {
        handleFailures(reqType)
    }

    /**
     * On 401 the view gets no failure callback; only the login screen opens.
     */
    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        // Unauthorized: return to the login screen
        if (status == 401) {
            progressBar?.hide()
            ApiConstants.startLoginActivity(activity)
        } else {
            handleFailures(reqType)
        }
    }

    override fun callPatientProfileImageUpload(postPatientProfileImage: PostPatientProfileImage) {
        progressBar?.show()
        iRequestInterface.callApi(AppController.getInstance().service
                .postPatientProfileImage(
                        ApiConstants.ACCESS_TOKEN,
                        postPatientProfileImage
                ), "PROFILE_IMG"
        )
    }

    var iRequestInterface: IRequestInterface
    var iPatientProfileView: IPateintProfileView
    var progressBar: ProgressBarHandler?
    var activity: Activity

    /**
     * The properties have no initializers, so this block sets them; ApiResponsePresenter receives
     * this presenter so it can deliver the callbacks above.
     */
    init {
        this.iPatientProfileView = iPatientProfileView
        this.activity = activity
        iRequestInterface = ApiResponsePresenter(this)
        progressBar = ProgressBarHandler(this.activity)
    }

    /**
     * Shared fallback for every failure path; a tag other than the two known ones only hides the
     * progress bar.
     */
    fun handleFailures(reqType: String) {
        progressBar?.hide()
        if (reqType == "PROFILE_IMG") {
            iPatientProfileView.onFailurePatientProfileImgUpload("Something went wrong")
        } else if (reqType == "PATIENT_PROFILE") {
            iPatientProfileView.onFailureProfileResponse("Something went wrong")
        }
    }
}
