/*
 * Declares the callbacks a screen implements so the encounter presenter can report each request's
 * outcome; the presenter hides its progress bar and then calls either a success method with the
 * parsed body or a failure method with a reason text.
 */
package com.fenleza.cariee.encounterList

import com.fenleza.cariee.encounterList.models.GetAddEncounterResponse
import com.fenleza.cariee.encounterList.models.GetDeleteEncounterResponse
import com.fenleza.cariee.encounterList.models.GetEncounterListResponse
import com.fenleza.cariee.encounterList.models.GetEncounterLogButtons
import com.fenleza.cariee.encounterList.models.SaveAppointmentProcedureCodesResponse

/**
 * This View interface used to get the encounter services'
 * success /failure callbacks
 */
interface IEncounterListView{
    fun callEncounterList()
    fun onSuccessEncounterListResponse(getEncounterListResponse: GetEncounterListResponse)
    /**
     * The presenter also lands here when the server reports success but the encounter list is null
     * or empty, passing the server's description or "No data found".
     */
    fun onFailureEncounterListResponse(reason: String)
    fun callAddEncounter()
    fun onSuccessAddEncounter(getAddEncounterResponse: GetAddEncounterResponse)
    fun onFailureAddEncoutner(reason: String)
    fun onSuccessCarieePatientEncounters(getEncounterListResponse: GetEncounterListResponse)
    fun onFailureCarieePatientEncounters(reason: String)
    fun callSaveAppointmentCode()
    fun onSuccessSaveAppointmentCode(saveAppointmentProcedureCodesResponse: SaveAppointmentProcedureCodesResponse)
    fun onFailureSaveAppointmentCode(reason: String)
    fun callDeleteEncounter()
    fun onSuccessDeleteEncounter(getDeleteEncounterResponse: GetDeleteEncounterResponse)
    fun onFailureDelEncounter(reason: String)
    fun callEncounerLogButtons()
    fun onSuccessEncounterLogButtons(getEncountersLogButtons: GetEncounterLogButtons)
    /**
     * The same empty-data rule as the encounter list applies to the log button data.
     */
    fun onFailureEncounterLogButtons(reason: String)
    fun onResponseFailure(reason: String)
}
