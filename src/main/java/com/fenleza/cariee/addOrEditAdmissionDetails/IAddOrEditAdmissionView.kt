/*
 * Declares the screen side of the admission flow. The presenter calls the success and failure
 * methods for add and update, and passes a fixed reason string on failure.
 */
package com.fenleza.cariee.addOrEditAdmissionDetails

import com.fenleza.cariee.addOrEditAdmissionDetails.model.AddNewAdmissionResponse
import com.fenleza.cariee.addOrEditAdmissionDetails.model.UpdateAdmissionResponse

interface IAddOrEditAdmissionView {
    fun onSuccessAddNewAdmission(addNewAdmissionResponse: AddNewAdmissionResponse)
    fun onSuccessUpdateAdmission(updateAdmissionResponse: UpdateAdmissionResponse)
    fun onFailureAddNewAdmission(reason: String)
    fun onFailureUpdateAdmission(reason: String)

    fun onResponseFailure(reason: String)
    fun callAddNewAdmission()
    fun callUpdateAdmission()

}
