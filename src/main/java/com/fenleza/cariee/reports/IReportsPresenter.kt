/*
 * Requests provider reports for a facility between two date strings.
 */
package com.fenleza.cariee.reports

interface IReportsPresenter {
     fun callProviderReports(
        providerId: String,
        facilityId: String,
        formDate: String,
        toDate: String,
    )
}
