package com.fenleza.cariee.scheduler

import com.fenleza.cariee.scheduler.model.GetSchedulerResponse

interface ISchedulerActivityView {
    fun callSchudlerResponse()

    fun onResponseFailure(reason: String?)

    /**
     * The response is nullable, so a success callback may arrive with no data.
     */
    fun onSucessSchedulerResponse(schedulerResponseData: GetSchedulerResponse?)

    fun onFailureSchedulerResponse(reason: String?)
}
