package com.fenleza.cariee.patientList.model

import com.fenleza.cariee.patientList.PatientSection

/**
 * Non-header row in the given section. getPatient throws NullPointerException until insData
 * stores a non-null value.
 */
class PatientItemModel(private val section: Int) : PatientSection{

    private var child: PatientListResponse.PatientListData? = null

    var insData: PatientListResponse.PatientListData?
        get() = child
        set(child) {
            this.child = child
        }



    override fun getPatient(): PatientListResponse.PatientListData {
        return this.child!!
    }

    override fun sectionPosition(): Int {
        return section
    }

    override fun isHeader(): Boolean {
        return false
    }

    override fun getHeaderName(): String {
        return ""
    }
}
