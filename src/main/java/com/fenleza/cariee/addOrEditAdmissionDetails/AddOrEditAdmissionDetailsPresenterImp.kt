/*
 * Sends add-admission and update-admission calls to the server and turns each outcome into a call
 * on the view. Each call method shows the progress bar and hands the service call to
 * ApiResponsePresenter along with a string tag. The response callbacks route on that same tag, so
 * a tag that matches no branch produces no view callback. A 401 from onErrorBody sends the user to
 * login instead of reporting a failure to the view.
 */
package com.fenleza.cariee.addOrEditAdmissionDetails

import android.app.Activity
import com.fenleza.cariee.addOrEditAdmissionDetails.model.AddNewAdmissionRequest
import com.fenleza.cariee.addOrEditAdmissionDetails.model.AddNewAdmissionResponse
import com.fenleza.cariee.addOrEditAdmissionDetails.model.UpdateAdmissionRequest
import com.fenleza.cariee.addOrEditAdmissionDetails.model.UpdateAdmissionResponse
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.utils.ProgressBarHandler
import retrofit2.Response

class AddOrEditAdmissionDetailsPresenterImp : IAddOrEditAdmissionPresenter,
    IResponseInterface {

    var iAddOrEditAdmissionView: IAddOrEditAdmissionView
    var iRequestInterface: IRequestInterface
    var progressBar: ProgressBarHandler? = null
    var activity: Activity

    /**
     * Passes this presenter to ApiResponsePresenter as its IResponseInterface, and binds the
     * progress bar to the same activity.
     */
    constructor(iAddOrEditAdmissionView: IAddOrEditAdmissionView, activity: Activity) {
        this.iAddOrEditAdmissionView = iAddOrEditAdmissionView
        this.activity = activity
        iRequestInterface = ApiResponsePresenter(this)
        progressBar = ProgressBarHandler(activity)
    }

    override fun <T : Any?> onResponseSuccess(response: Response<T>, reqType: String) {
        // Only HTTP 200 reaches the view; any other code passed here, even another 2xx, goes to
        // handleFailures.
        when(response.code()){
            200->{
                when(reqType){
                    "UPDATE_ADMISSION"->{
                        iAddOrEditAdmissionView.onSuccessUpdateAdmission(response.body() as UpdateAdmissionResponse)
                        progressBar?.hide()
                    }
                    "ADD_NEW_ADMISSION"->{
                        iAddOrEditAdmissionView.onSuccessAddNewAdmission(response.body() as AddNewAdmissionResponse)
                        progressBar?.hide()
                    }
                }
            }
            else->handleFailures(reqType)
        }
    }

    override fun onResponseFailure(reqType: String, responseError: String) {
        handleFailures(reqType)
    }

    /**
     * Hides the progress bar first in every case, then reports a fixed generic message. The
     * server's error text is not passed on, and an unknown tag only hides the bar.
     */
    fun handleFailures(reqType: String) {
        progressBar?.hide()
        when(reqType){
            "UPDATE_ADMISSION"->{
                iAddOrEditAdmissionView.onFailureUpdateAdmission("Something went wrong")
            }
            "ADD_NEW_ADMISSION"->{
                iAddOrEditAdmissionView.onFailureAddNewAdmission("Something went wrong")
            }

        }
    }

    /**
     * Status 401 hides the progress bar and opens login without calling any view failure method.
     * Every other status, for example 500, ends in handleFailures.
     */
    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        when(status){
            401->{
                progressBar?.hide()
                ApiConstants.startLoginActivity(activity)
            }
            else->{
                handleFailures(reqType)
            }
        }
    }

    /**
     * The tag given here must equal the one matched in onResponseSuccess and handleFailures.
     */
    override fun callAddAdmission(addNewAdmissionRequest: AddNewAdmissionRequest) {
        progressBar?.show()
        iRequestInterface.callApi(
            AppController.getInstance().getService()
                .postNewAdmission(ApiConstants.ACCESS_TOKEN,addNewAdmissionRequest),
            "ADD_NEW_ADMISSION"
        )
    }

    override fun callUpdateAdmission(updateAdmissionRequest: UpdateAdmissionRequest) {
        progressBar?.show()
        iRequestInterface.callApi(
            AppController.getInstance().getService()
                .postUpdateAdmission(ApiConstants.ACCESS_TOKEN,updateAdmissionRequest),
            "UPDATE_ADMISSION"
        )
    }
}
