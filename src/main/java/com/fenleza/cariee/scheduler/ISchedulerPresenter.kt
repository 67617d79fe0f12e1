/*
 * Presenter contract that requests scheduler data for a date passed as a string.
 */
package com.fenleza.cariee.scheduler

interface ISchedulerPresenter {
    fun callSchedulerService(selectedDate: String)

}
