/*
 * Sends the screen's network calls and routes each reply back to the view. Each request method
 * hands a Retrofit call and a fixed tag string to ApiResponsePresenter, which is built with this
 * presenter as its callback target. The tag decides which response type the body is cast to and
 * which view callback fires. A shared progress bar is shown before most calls and hidden on every
 * reply or failure. The class also holds helpers that check whether selected scheduler slots form
 * one unbroken run and whether a set of integers has gaps.
 */
package com.fenleza.cariee.teleMain

import android.app.Activity

import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.ApiResponsePresenter
import com.fenleza.cariee.network.AppController
import com.fenleza.cariee.network.CommonReturnResponse
import com.fenleza.cariee.network.IResponseInterface
import com.fenleza.cariee.teleMain.model.ApptMasterDataResponse
import com.fenleza.cariee.teleMain.model.ApptPostBody
import com.fenleza.cariee.teleMain.model.PatientSearchResponse
import com.fenleza.cariee.teleMain.model.SchedulerTimingsResponse
import com.fenleza.cariee.utils.ProgressBarHandler

import retrofit2.Response

class TeleMainPresenter(var iTeleMainView: ITeleMainView, var activity: Activity) : IResponseInterface, ITeleMainPresenter {
    var iRequestInterface = ApiResponsePresenter(this)
    var progressBar = ProgressBarHandler(activity)

    /* Appt Req Data master */
    override fun getApptReqMasterData(providerId: String) {
        progressBar.show()
        // The tag must match a branch in onResponseSuccess and handleFailures, or the reply
        // reaches no view callback.
        iRequestInterface.callApi(AppController.getInstance().service.getApptReqMasterData(ApiConstants.ACCESS_TOKEN, providerId), "APPT_REQ_MASTER_DATA")
    }

    /* Appointment Timing section*/
    override fun getSchedulerTimings(schedulerID: String, facilityID: String, appointmentDate: String, renderType: String) {
        progressBar.show()
        iRequestInterface.callApi(AppController.getInstance().service.getApptointmentsList(ApiConstants.ACCESS_TOKEN, schedulerID, facilityID, appointmentDate, renderType), "SCHEDULER_TIMINGS_RESPONSE")
    }

    /* Patient search section*/
    override fun patientSearch(url: String) {
        // No progress bar is shown for this request, though the reply handlers still call hide.
        iRequestInterface.callApi(AppController.getInstance().service.getPatientSearchData(url, ApiConstants.ACCESS_TOKEN), "PATIENT_SEARCH")
    }

    override fun sendAppointment(apptPostBody: ApptPostBody) {
        progressBar.show()
        iRequestInterface.callApi(AppController.getInstance().service.sendAppointment(ApiConstants.ACCESS_TOKEN, apptPostBody), "ADD_APPOINTMENT")
    }

    override fun updateAppointment(apptPostBody: ApptPostBody) {
        progressBar.show()
        iRequestInterface.callApi(AppController.getInstance().service.updateAppointment(ApiConstants.ACCESS_TOKEN, apptPostBody), "UPDATE_APPOINTMENT")
    }

    /**
     * Only HTTP 200 is handled, and any other code fires no view callback. The body is cast to the
     * type tied to reqType. Success requires errorType to equal "SUCCESS" exactly. Otherwise the
     * view gets errorDescription, or the fallback text when that is null.
     */
    override fun <T> onResponseSuccess(response: Response<T>, reqType: String) {
        val errMsg = "Something Went Wrong"
        progressBar.hide()
        when (response.code()) {
            200 -> when (reqType) {
                "APPT_REQ_MASTER_DATA" -> {
                    val data = response.body() as ApptMasterDataResponse
                    if (data.errorType == "SUCCESS")
                        iTeleMainView.onApptReqMasterDataSuccess(data)
                    else iTeleMainView.onApptReqMasterDataFailure(data.errorDescription
                            ?: errMsg)
                }
                "PATIENT_SEARCH" -> {
                    val data = response.body() as PatientSearchResponse
                    if (data.errorType == "SUCCESS")
                        iTeleMainView.onPatientSearchSuccess(data)
                    else iTeleMainView.onPatientSearchFailure(data.errorDescription ?: errMsg)
                }
                "ADD_APPOINTMENT" -> {
                    val data = response.body() as CommonReturnResponse
                    if (data.errorType == "SUCCESS")
                        iTeleMainView.onApptAddSuccess(data)
                    else iTeleMainView.onApptAddFailure(data.errorDescription ?: errMsg)
                }
                "SCHEDULER_TIMINGS_RESPONSE" -> {
                    val data = response.body() as SchedulerTimingsResponse
                    if (data.errorType == "SUCCESS")
                        iTeleMainView.onAppointmentTimeSuccess(data)
                    else iTeleMainView.onAppointmentTimeFailure(data.errorDescription ?: errMsg)
                }
                "UPDATE_APPOINTMENT" -> {
                    val data = response.body() as CommonReturnResponse
                    if (data.errorType == "SUCCESS")
                        iTeleMainView.onApptUpdateSuccess(data)
                    else iTeleMainView.onApptUpdateFailure(data.errorDescription ?: errMsg)
                }
            }
        }
    }

    override fun onResponseFailure(reqType: String, responseError: String) {
        handleFailures(reqType)
    }

    /**
     * A 401 sends the user to login without notifying the view; any other status gets the generic
     * failure.
     */
    override fun onErrorBody(status: Int, errorMessage: String, reqType: String) {
        if (status == 401) {
            progressBar.hide()
            ApiConstants.startLoginActivity(activity)
        } else
            handleFailures(reqType)
    }

    /**
     * Maps a tag to its failure callback with a fixed message; an unknown tag only hides the
     * progress bar.
     */
    fun handleFailures(reqType: String) {
        progressBar.hide()
        when (reqType) {
            "APPT_REQ_MASTER_DATA" -> {
                iTeleMainView.onApptReqMasterDataFailure("Something Went Wrong")
            }
            "PATIENT_SEARCH" -> {
                iTeleMainView.onPatientSearchFailure("Something Went Wrong")
            }
            "ADD_APPOINTMENT" -> {
                iTeleMainView.onApptAddFailure("Something Went Wrong")
            }
            "SCHEDULER_TIMINGS_RESPONSE" -> {
                iTeleMainView.onAppointmentTimeFailure("Something Went Wrong")
            }
            "UPDATE_APPOINTMENT" -> {
                iTeleMainView.onApptUpdateFailure("Something Went Wrong")
            }
        }
    }

    /**
     * Returns first..last selected index when every slot between them is selected and not an
     * "N"/"N" slot, otherwise the empty range 0..-1. For example, [S, S, S] gives 0..2 and [S, U,
     * S] gives 0..-1.
     */
    @Suppress("LocalVariableName")
    fun getOrderedSelectedItems(arrList: ArrayList<SchedulerTimingsResponse.ShedularTimesResultData>): IntRange {

        val iReverseEnd = run {
            return@run arrList.withIndex().reversed()
        }.find { it.value.isSelected }?.index ?: -1

        var onceFind_Star = true
        var start = 0
        var totEmptySlotIndx = 0
        for ((loopInd, item) in arrList.withIndex()) {
            // Unselected non-"N"/"N" slots are skipped without advancing the counter, which leaves
            // it behind loopInd.
            if (!item.isSelected && ((item.isEmptySlot == "N" && item.isShowBookedAppt == "N").not())) {
                continue
            }
            // The counter starts one below the first selected index, so the increment below brings
            // it level with that index.
            if (onceFind_Star && item.isSelected) {

                totEmptySlotIndx = loopInd - 1
                start = loopInd
                onceFind_Star = false
            }

            if ((item.isEmptySlot == "N" && item.isShowBookedAppt == "N").not()) {
                totEmptySlotIndx++
                if (iReverseEnd == totEmptySlotIndx) {
                    return IntRange(start, totEmptySlotIndx)
                }
                // A counter lagging the index means a slot in the run did not count. For example,
                // [S, U, S] reaches index 2 with the counter at 1.
                if (totEmptySlotIndx != loopInd) {
                    return IntRange(0, -1)
                }
            }
        }
        return IntRange(0, -1)
    }

    // Range from the first to the last selected slot; empty if a slot between them is neither selected nor a "N"/"N" slot.
    @Suppress("LocalVariableName")
    fun getOrderedSelectedItems5(arrList: ArrayList<SchedulerTimingsResponse.ShedularTimesResultData>): IntRange {
        val iReverseEnd = run {
            for (item in arrList.withIndex().reversed()) {
                if (item.value.isSelected) return@run item.index
            }
            return@run -1
        }

        var onceFind_Star = true
        // Stays -1 when nothing is selected; otherwise the loop below sets it to the first
        // selected index.
        var start = -1
        var loopInd = 0
        var totEmptySlotIndx = 0
        for (item in arrList) { //check first selected slot
            loopInd++
            if (item.isSelected) {
                start = loopInd - 1
                break
            }
        }

        // With nothing selected both values are -1, so this returns -1..-1.
        if (start == iReverseEnd) return IntRange(start, iReverseEnd) // if one selected
        if (start <= iReverseEnd)
            // The counter rises every step and so stays equal to slotInd. "N"/"N" slots count as
            // filler, while any other slot must be selected. For example, [S, NN, S] gives counter
            // values 0, 1, 2 and returns 0..2.
            for (slotInd in start..iReverseEnd) {
                if (onceFind_Star) {
                    totEmptySlotIndx = slotInd - 1
                    onceFind_Star = false
                }

                val item = arrList[slotInd]
                if (item.isShowBookedAppt == "N" && item.isEmptySlot == "N") {
                    totEmptySlotIndx++
                    continue
                }

                totEmptySlotIndx++

                if (totEmptySlotIndx == iReverseEnd) {
                    return IntRange(start, iReverseEnd)
                }

                if (totEmptySlotIndx != slotInd) {
                    return IntRange(0, -1)
                } else
                    if (item.isSelected.not()) {
                        // An unselected non-"N"/"N" slot inside the run breaks it; [S, U, S] stops
                        // here at index 1.
                        return IntRange(0, -1)
                    }
            }

        // Also reached when the last selected slot is itself "N"/"N", since that branch only
        // continues.
        return IntRange(0, -1)
    }

    /**
     * Sorts the values and walks an expected value up from the smallest, collecting each one the
     * list skips. The flag is true when none is missing. For example, [5, 3, 4] gives (true, [3,
     * 4, 5]), and [2, 5] gives (false, [2, 5]).
     */
    @Suppress("LocalVariableName")
    fun isAnyMissSelection(arrList: ArrayList<Int>): Pair<Boolean, List<Int>> {
        val snapshotList = arrList.sorted()
        val tempList = arrayListOf<Int>()
        var tempInt = snapshotList.firstOrNull() ?: 0
        var i = 0
        // collect every value missing between the sorted entries
        while (i < snapshotList.size) {
            if (tempInt == snapshotList[i])
                i++
            else
                tempList.add(tempInt)
            tempInt++
        }
        return Pair(!tempList.isNotEmpty(), snapshotList)
    }
}
