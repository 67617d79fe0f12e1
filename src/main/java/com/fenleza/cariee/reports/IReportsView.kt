/*
 * Callbacks for the reports screen: a fetch trigger, then either the parsed response or a failure
 * reason.
 */
package com.fenleza.cariee.reports

import com.fenleza.cariee.reports.model.GetProviderReportsResponse

interface IReportsView {

    fun callProviderReports()

    fun onSuccessGetProviderReports(getProviderReportsResponse: GetProviderReportsResponse)

    fun onFailureGetProviderReports(reason: String)

    fun onResponseFailure(reason: String)
}
