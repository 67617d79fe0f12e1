/*
 * Requests a provider's reports for a facility and date range and passes the outcome to the
 * reports view. callProviderReports shows the progress bar, then gives the call to an
 * ApiResponsePresenter tagged "ALL_REPORTS". That presenter reports back through this object's
 * IResponseInterface callbacks, and each callback hides the bar. A 200 response with a non-empty
 * data list goes to onSuccessGetProviderReports. Empty or null data, failures and error bodies go
 * to onFailureGetProviderReports with a fixed message.
 */
package com.fenleza.cariee.reports

import android.app.Activity

import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.IRequestInterface
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.reports.model.GetProviderReportsResponse
import com.fenleza.cariee.utils.ProgressBarHandler

import retrofit2.Response

class ReportsPresenterImpl(var iReportsView: IReportsView, activity: Activity) : IReportsPresenter,
    IResponseInterface {
    /**
     * Passes this presenter as the callback target, so the result of every request made here comes
     * back to the three overridden methods below.
     */
    var iRequestInterface: IRequestInterface = ApiResponsePresenter(this)

    var progressBar: ProgressBarHandler? = ProgressBarHandler(activity)
    override fun callProviderReports(
        providerId: String,
        facilityId: String,
        fromDate: String,
        toDate: String
    ) {
        if (progressBar != null) {
            progressBar!!.show()
        }
        iRequestInterface.callApi(
            AppController.instance.service.getProviderReports(
                ApiConstants.ACCESS_TOKEN,
                fromDate, toDate, providerId, facilityId
            ), "ALL_REPORTS"
        )
    }

    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {
        if (progressBar != null) {
            progressBar!!.hide()
        }
        if (response.code() == 200) {
            if (reqType.equals("ALL_REPORTS")) {
                // The cast depends on the "ALL_REPORTS" tag here matching the one sent in
                // callProviderReports, so the two strings must stay identical.
                val getProviderReportsResponse: GetProviderReportsResponse = response.body() as GetProviderReportsResponse
                // A null list and an empty list are both reported as "No Data Found".
                if (getProviderReportsResponse.getProviderReportsResponseData != null && getProviderReportsResponse.getProviderReportsResponseData!!.isNotEmpty()) {

                    iReportsView.onSuccessGetProviderReports(getProviderReportsResponse)
                } else {
                    iReportsView.onFailureGetProviderReports("No Data Found")
                    if (progressBar != null) {
                        progressBar!!.hide()
                    }
                }
            }

        }
    }

    override fun onResponseFailure(reqType: String, responseError: String) {
        if (progressBar != null) {
            progressBar!!.hide()
        }
        // The reqType and responseError values are dropped, so the view gets the same message for
        // every failure.
        iReportsView.onFailureGetProviderReports("Something Went Wrong")
    }

    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        if (progressBar != null) {
            progressBar!!.hide()
        }
        iReportsView.onFailureGetProviderReports("Something Went Wrong")
    }


}
