/*
 * These are the three requests the presenter makes: patients for a date, facilities and providers.
 */
package com.fenleza.cariee.patientList

interface IPatientListPresenter {
    fun callPatientListService(selectedDate: String)
    fun callAllFacilities()
    fun callAllProviders()
}
