/*
 * Shows the user's own patient list inside PatientListActivity, taking its section list, selected
 * facility name and facility-choice handler from that activity. The layout is inflated in
 * onCreateView without attaching it to the container, and the synthetic views are wired in
 * onViewCreated once that view exists. Rows come from a PatientStickyAdapter, and a
 * StickyHeaderItemDecorator over a second adapter on the same list keeps the headers pinned.
 */
package com.fenleza.cariee.patientList.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.R
import com.fenleza.cariee.patientList.PatientListActivity
import com.fenleza.cariee.patientList.adapters.PatientStickyAdapter
import com.fenleza.cariee.stickyheader.StickyAdapter
import com.fenleza.cariee.stickyheader.StickyHeaderItemDecorator
import kotlinx.android.synthetic.main.patient_list_my_fragment.*

class PatientListMyFragment : Fragment() {



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.patient_list_my_fragment, container, false)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast fails with ClassCastException under any other host activity.
        val patientListActivity=activity as PatientListActivity
        val mPatientSection = patientListActivity.getPatientMySelectionList()

        tv_pat_list_my.text=patientListActivity.getMySelectedFacilityName()

        ll_pat_list_my.setOnClickListener {
            patientListActivity.onClickMyFacilities()
        }

        rv_my_frag_patientList.layoutManager=LinearLayoutManager(patientListActivity)
        rv_my_frag_patientList.setHasFixedSize(true)
        // context!! holds because onViewCreated runs while the fragment is attached.
        rv_my_frag_patientList.adapter =
            PatientStickyAdapter(context!!, mPatientSection)

        val appointmentsAdapter: StickyAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> = context?.let { PatientStickyAdapter(it, mPatientSection) }!!
        val headerRv = StickyHeaderItemDecorator(appointmentsAdapter)
        headerRv.attachToRecyclerView(rv_my_frag_patientList)


    }



}
