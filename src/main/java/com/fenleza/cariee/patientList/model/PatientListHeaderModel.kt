/*
 * Header row of a patient section: isHeader is always true, and sectionPosition returns the index
 * given at construction.
 */
package com.fenleza.cariee.patientList.model

import com.fenleza.cariee.patientList.PatientSection

class PatientListHeaderModel(private val section: Int) : PatientSection {

    var header: PatientListResponse.PatientListData? = null
    var headrname:String? = null

    fun setheader(headrname: String) {
        this.headrname = headrname
    }

    /**
     * Throws NullPointerException until header is assigned.
     */
    override fun getPatient(): PatientListResponse.PatientListData {
        return header!!
    }

    /**
     * Throws NullPointerException until setheader or headrname stores a name.
     */
    override fun getHeaderName(): String {
        return headrname!!
    }


    override fun sectionPosition(): Int {
        return section
    }

    override fun isHeader(): Boolean {
        return true

    }
}
