/*
 * Contract for starting a patient search by first name, last name and birth date.
 */
package com.fenleza.cariee.searchPatient

interface ISearchPateintPresenter {

    fun onSearchCall(
        firstName: String,
        lastName: String, dob: String
    )

}
