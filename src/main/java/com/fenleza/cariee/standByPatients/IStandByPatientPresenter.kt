package com.fenleza.cariee.standByPatients

/**
 * Implemented by the presenter that loads stand-by patients for the view.
 */
interface IStandByPatientPresenter {

    /*
        * API to get the signed-off patients of the current provider
        * */
    fun callStandByPateint()
}
