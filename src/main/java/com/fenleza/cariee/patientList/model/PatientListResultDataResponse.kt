/*
 * Holder of one mutable PatientListData row from PatientListResponse.
 */
package com.fenleza.cariee.patientList.model

class PatientListResultDataResponse(var patientListData: PatientListResponse.PatientListData) {
}
