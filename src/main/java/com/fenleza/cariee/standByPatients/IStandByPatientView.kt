/*
 * Callbacks a stand-by patient screen implements to start the fetch and to receive the presenter's
 * success or failure results.
 */
package com.fenleza.cariee.standByPatients

import com.fenleza.cariee.standByPatients.model.GetStandByPateintResponse

interface IStandByPatientView {

    fun callStandByPatient()

    fun onStandByPatResSuccess(getStandByPatientResponse: GetStandByPateintResponse)

    fun onStandByPatResFailure(reason: String)

    fun onResponseFailure(reason: String)

}
