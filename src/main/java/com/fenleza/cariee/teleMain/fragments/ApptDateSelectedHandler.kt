package com.fenleza.cariee.teleMain.fragments

import android.widget.TextView

import com.fenleza.cariee.R
import com.fenleza.cariee.teleMain.TeleMainActivity
import com.fenleza.cariee.utils.DateConvert

import java.util.ArrayList

import kotlin.ranges.IntRange

/**
 * Stores the picked date, converted from MM-dd-yyyy to yyyy-MM-dd, and clears the earlier slot
 * choice.
 */
private class ApptDateSelectedHandler(private val frag: NewPatientFrag) : (String) -> Unit {

    override fun invoke(it: String) {
        TeleMainActivity.apptDate = DateConvert.convertStringToDate(
            it,
            "MM-dd-yyyy",
            "yyyy-MM-dd"
        )
        // The !! throws if the fragment has no view when a date is picked.
        frag.view?.findViewById<TextView>(R.id.select_slots)!!.text = "None"
        frag.view?.findViewById<TextView>(R.id.tv_appt_time)!!.text = "Select"

        // IntRange(0, -1) is empty, so no slot index stays selected.
        TeleMainActivity.range = IntRange(0, -1)
        TeleMainActivity.schedularTimeList = ArrayList()
        frag.apptTimes = ""
    }
}
