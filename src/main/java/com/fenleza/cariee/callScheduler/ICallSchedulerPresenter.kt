/*
 * Declares the request that loads the call schedule for a date and date type.
 */
package com.fenleza.cariee.callScheduler

interface ICallSchedulerPresenter {
    fun callCallScheduler(selectedDate: String, selectedDateType:String)
}
