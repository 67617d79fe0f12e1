/*
 * Fetches the call schedule for a chosen date and date type and reports the outcome to an
 * ICallSchedulerView. The request goes through ApiResponsePresenter with this object as its
 * callback and is tagged "CALL_SCHEDULER". The response methods check that tag before they touch
 * the view. A progress bar is shown when the request starts and hidden on each callback path.
 */
package com.fenleza.cariee.callScheduler

import android.app.Activity

import com.fenleza.cariee.callScheduler.model.GetCallSchedulerResponse
import com.fenleza.cariee.callScheduler.model.GetCallSchedulerResponse.GetCallSchedulerResponseData
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.utils.ProgressBarHandler

import retrofit2.Response

class CallSchedulerPresenterImpl(
    var iCallSchedulerView: ICallSchedulerView,
    var activity: Activity
) : ICallSchedulerPresenter,
    IResponseInterface {
    var iRequestInterface: IRequestInterface = ApiResponsePresenter(this)
    var progressBar: ProgressBarHandler? = ProgressBarHandler(activity)

    override fun callCallScheduler(selectedDate: String, selectedDateType: String) {
        progressBar?.show()
        iRequestInterface.callApi(AppController.getInstance().service.getCallScheduler(ApiConstants.ACCESS_TOKEN,
            selectedDate, selectedDateType), "CALL_SCHEDULER")
    }

    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {
        progressBar?.hide()
        // A status other than 200 reaching this method produces no view callback at all.
        if (response.code() == 200) {
            if (reqType == "CALL_SCHEDULER") {
                val getCallSchedulerResponse: GetCallSchedulerResponse = response.body() as GetCallSchedulerResponse
                val errorType: String? = getCallSchedulerResponse.errorType
                // The compare ignores case, so "success" also matches; a null errorType fails it
                // and falls through to the failure report below.
                if (errorType.equals("SUCCESS", true)){
                    val getCallSchedulerResponseData: List<GetCallSchedulerResponseData>? = getCallSchedulerResponse.getCallSchedulerResponseData
                    // Success also needs a non-empty data list. An empty or missing list is
                    // reported as a failure, with the server's errorDescription or else "No data
                    // found".
                    if (getCallSchedulerResponseData != null && getCallSchedulerResponseData.isNotEmpty()){
                        iCallSchedulerView.onSuccessCallScheduler(getCallSchedulerResponse)
                        return
                    }
                }
                iCallSchedulerView.onFailureCallScheduler(getCallSchedulerResponse.errorDescription ?: "No data found")
            }
        }
    }

    override fun onResponseFailure(reqType: String, responseError: String) {
        handlerFailure(reqType)
    }

    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        progressBar?.hide()
        // A 401 sends the user to login instead of reporting a failure to the view.
        if (status == 401){
            ApiConstants.startLoginActivity(activity)
        } else{
            handlerFailure(reqType)
        }
    }

    /**
     * Shared by network failures and non-401 error bodies, so both show the same generic message.
     */
    fun handlerFailure(reqType: String) {
        progressBar?.hide()
        if (reqType == "CALL_SCHEDULER"){
            iCallSchedulerView.onFailureCallScheduler("Something went wrong")
        }
    }
}
