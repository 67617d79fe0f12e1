/*
 * Scheduler screen callbacks: success delivers a GetSchedulerResponse, and both failure callbacks
 * receive a reason string.
 */
package com.fenleza.cariee.scheduler

import com.fenleza.cariee.scheduler.model.GetSchedulerResponse

interface ISchedulerActivityView {
    fun callSchudlerResponse()

    fun onResponseFailure(reason: String)

    fun onSucessSchedulerResponse(schedulerResponseData: GetSchedulerResponse)

    fun onFailureSchedulerResponse(reason: String)
}
