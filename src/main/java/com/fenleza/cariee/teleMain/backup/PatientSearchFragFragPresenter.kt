/*
 * Links a presenter to the network layer. On construction it creates an ApiResponsePresenter with
 * itself as the response callback, and a progress bar tied to the activity. The success, failure
 * and error-body callbacks each hide the progress bar. An error body with status 401 also opens
 * the login screen through ApiConstants.
 */
package com.fenleza.cariee.teleMain.backup

import android.app.Activity

import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.utils.ProgressBarHandler

import retrofit2.Response

class PatientSearchFragFragPresenter(
     var iPatientSearchFrag: IPatientSearchFrag,
     var activity:Activity) : IPatientSearchFragPresenter,
    IResponseInterface {
   var iRequestInterface: IRequestInterface
    var progressBar:ProgressBarHandler?

    init {
        this.iRequestInterface = ApiResponsePresenter(this);
        progressBar= ProgressBarHandler(activity);
    }

    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {
        progressBar?.hide()
        response.code()
    }



    override fun onResponseFailure(reqType: String, responseError: String) {
        progressBar?.hide();
    }


    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        progressBar?.hide();
        // Only a 401 leads to login; every other status just hides the progress bar.
        if (status == 401) {
            ApiConstants.startLoginActivity(activity);
        }
    }

}
