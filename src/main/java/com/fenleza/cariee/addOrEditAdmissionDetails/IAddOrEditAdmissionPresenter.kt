/*
 * Declares the two admission calls a view can ask for: adding a new admission and updating an
 * existing one.
 */
package com.fenleza.cariee.addOrEditAdmissionDetails

import com.fenleza.cariee.addOrEditAdmissionDetails.model.AddNewAdmissionRequest
import com.fenleza.cariee.addOrEditAdmissionDetails.model.UpdateAdmissionRequest

interface IAddOrEditAdmissionPresenter {
    fun callAddAdmission(addNewAdmissionRequest: AddNewAdmissionRequest)
    fun callUpdateAdmission(updateAdmissionRequest: UpdateAdmissionRequest)

}
