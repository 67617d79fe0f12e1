package com.fenleza.cariee.encounterList

import com.fenleza.cariee.encounterList.models.AddNewEncounterRequest
import com.fenleza.cariee.encounterList.models.GetEncounterDeleteRequest
import com.fenleza.cariee.encounterList.models.SaveAppointmentProcedureCodesRequest

/**
 * The [IEncounterPresenter] is used to represent the all encounter  methods.
 * It holds multiple method. All presenter will get all of these methods
 */
interface IEncounterPresenter {
    /**
     * Every call shows the progress bar and returns immediately. The result arrives later through
     * an IEncounterListView callback.
     */
    fun callEncounterlistService(patientId: String)
    fun callAddEncounterServie(addNewEncounterRequest: AddNewEncounterRequest)
    /**
     * This is keyed by admission id, not patient id, and is reported through the Cariee patient
     * callbacks.
     */
    fun callCarieePatientEncounters(admissionId: String)
    fun callSaveAppointmentCode(saveAppointmentProcedureCodesRequest: SaveAppointmentProcedureCodesRequest)
    fun callEncounerDeleteService(getEncounterDeleteRequest: GetEncounterDeleteRequest )
    fun callEncounterLogButtons()
}
