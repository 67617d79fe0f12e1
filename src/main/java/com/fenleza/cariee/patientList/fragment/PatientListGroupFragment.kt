/*
 * Shows the group patient list inside PatientListActivity, which supplies the section list, the
 * selected facility name and the handler for choosing a facility. onCreateView only inflates the
 * layout, and the synthetic view references used in onViewCreated resolve only after that view
 * exists. Rows are drawn by a PatientStickyAdapter, and a StickyHeaderItemDecorator built on a
 * second adapter over the same list pins the section headers.
 */
package com.fenleza.cariee.patientList.fragment

import android.content.Context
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
import kotlinx.android.synthetic.main.patient_list_group_fragment.*

class PatientListGroupFragment : Fragment() {



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.patient_list_group_fragment, container, false)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws ClassCastException if this fragment is hosted by any other activity.
        val patientListActivity=activity as PatientListActivity
        val mPatientSection = patientListActivity.getPatientSectionList()

        tv_group_name.text=patientListActivity.getGroupSelectedFacilityName()

        ll_pat_list_group.setOnClickListener {
            patientListActivity.onClickGroupFacilities()
        }

        rv_group_frag_patientList.layoutManager= LinearLayoutManager(activity as Context)
        rv_group_frag_patientList.setHasFixedSize(true)
        rv_group_frag_patientList?.adapter =
            PatientStickyAdapter(context!!, mPatientSection)

        // A separate adapter instance for the decorator, reading the same mPatientSection list as
        // the RecyclerView's adapter.
        val appointmentsAdapter: StickyAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> = context?.let { PatientStickyAdapter(it, mPatientSection) }!!
        val headerRv = StickyHeaderItemDecorator(appointmentsAdapter)
        headerRv.attachToRecyclerView(rv_group_frag_patientList)



    }



}
