/*
 * Wraps a single admission ID, which can be replaced after construction.
 */
package com.fenleza.cariee.advancedView.model

class DifferedAdmissionRequest(private var admissionId: Int) {

    fun getAdmissionId(): Int = admissionId

    fun setAdmissionId(admissionId: Int) {
        this.admissionId = admissionId
    }

}
