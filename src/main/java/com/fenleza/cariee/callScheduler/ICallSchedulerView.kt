/*
 * Callbacks the call scheduler screen implements; the presenter reports results through
 * onSuccessCallScheduler and onFailureCallScheduler.
 */
package com.fenleza.cariee.callScheduler

import com.fenleza.cariee.callScheduler.model.GetCallSchedulerResponse

interface ICallSchedulerView {
    fun callCallScheduler()
    fun onSuccessCallScheduler(getCallSchedulerResponse: GetCallSchedulerResponse)
    fun onFailureCallScheduler(reason: String)
    fun onResponseFailure(reason: String)
}
