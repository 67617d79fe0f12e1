/*
 * Fetches the scheduler entries for a chosen date and reports the outcome to the view.
 * callSchedulerService shows a progress dialog and passes the Retrofit call, tagged "SCHEDULER",
 * to an ApiResponsePresenter built with this object as its response listener. Each of the three
 * response callbacks hides the dialog first. The view gets a success only when HTTP 200, an
 * errorType of SUCCESS in any case and a non-empty list all hold. A 401 error body opens the login
 * screen, and every other failure becomes a message for the view.
 */
package com.fenleza.cariee.scheduler

import android.app.Activity
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.scheduler.model.GetSchedulerResponse
import com.fenleza.cariee.utils.ProgressBarHandler
import retrofit2.Response

class SchedulerPresenterImpl(
    var iSchedulerActivityView: ISchedulerActivityView,
    var activity: Activity
) : IResponseInterface,
    ISchedulerPresenter {
    var iRequestInterface: IRequestInterface
    var progressBar: ProgressBarHandler?

    init {
        iRequestInterface = ApiResponsePresenter(this)
        // Built here so that every callback can hide the same dialog that callSchedulerService
        // shows.
        progressBar = ProgressBarHandler(this.activity)
    }

    override fun callSchedulerService(selectedDate: String) {
        if (progressBar != null) {
            progressBar!!.show()
        }
        // The "SCHEDULER" tag is what onResponseSuccess checks before it casts the body.
        iRequestInterface.callApi(
            AppController.getInstance().getService()
                .getSchedulerResponse(selectedDate, ApiConstants.ACCESS_TOKEN), "SCHEDULER"
        )
    }


    override fun <T : Any?> onResponseSuccess(response: Response<T>, reqType: String) {
        if (progressBar != null) progressBar!!.hide()
        // A response that fails this check still hides the dialog but sends nothing to the view.
        if (response.code() == 200 && reqType.equals("SCHEDULER")) {
            val responseData = response.body() as GetSchedulerResponse
            if (responseData.errorType
                    .equals("SUCCESS", ignoreCase = true) && responseData.schedulerResponseData != null
                && !responseData.schedulerResponseData!!
                    .isEmpty()
            ) {
                //Success response
                iSchedulerActivityView!!.onSucessSchedulerResponse(responseData)
            } else {
                // For example, errorType "success" with an empty list lands here and shows
                // errorDescription, or the fallback text when that is null.
                iSchedulerActivityView!!.onFailureSchedulerResponse(
                    responseData.errorDescription ?: "Something Went Wrong"
                )
            }
        }
    }

    override fun onResponseFailure(reqType: String, responseError: String) {
        if (progressBar != null) progressBar!!.hide()
        iSchedulerActivityView!!.onFailureSchedulerResponse("Something Went Wrong")
    }

    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        if (progressBar != null) progressBar!!.hide()
        // A 401 leads to the login screen rather than an error message, so the view is not told of
        // the failure.
        if (status == 401) {
            ApiConstants.startLoginActivity(activity)
        } else iSchedulerActivityView!!.onFailureSchedulerResponse("Something Went Wrong")
    }
}
