/*
 * Fills a RecyclerView with either provider names or facility names, read from the shared lists in
 * CConstants, depending on the selection id given at construction. The host activity's local class
 * name decides how many rows appear and which screen receives a tap. getItemCount returns zero for
 * hosts it does not expect, so no rows are bound for them. A tapped row reports back by casting
 * the activity to its concrete type and calling selectedName with the name and a kind label, then
 * the matching provider or facility id method with the numeric id.
 */
package com.fenleza.cariee.reports.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.R
import com.fenleza.cariee.addOrEditAdmissionDetails.AddOrEditAdmissionDetails
import com.fenleza.cariee.admissionDetails.AdmissionDetailsActivity
import com.fenleza.cariee.advancedView.AdvancedViewActivity
import com.fenleza.cariee.discharge.DischargeActivity
import com.fenleza.cariee.encounterList.EncountersListActivity
import com.fenleza.cariee.reports.ReportsActivity
import com.fenleza.cariee.utils.CConstants

/**
 * The activity is also the callback target for taps, so it has to be one of the screens handled
 * below. A seletionId of "Provider" lists providers; any other value lists facilities.
 */
class SelectionAdapter(
    var activity: Activity,
    var seletionId: String
) : RecyclerView.Adapter<SelectionAdapter.MyClassHolder>() {


    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        position: Int
    ): MyClassHolder {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params while leaving attachment to the RecyclerView.
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.selection_list_rv_list, viewGroup, false)
        return MyClassHolder(view)
    }

    // The host activity is identified by the second segment of its local class name.
    override fun getItemCount(): Int {
        // Provider rows are offered only to the admission add/edit, discharge, admission details
        // and reports screens. A null provider list counts as zero rows.
        return if (seletionId == "Provider") {
            if ((activity.localClassName.split(".")[1] == "AddOrEditAdmissionDetails") || (activity.localClassName.split(
                    "."
                )[1] == "DischargeActivity"
                        || activity.localClassName.split(".")[1] == "AdmissionDetailsActivity"
                        || activity.localClassName.split(".")[1] == "ReportsActivity")
            ) {
                CConstants.allProviders?.size ?: 0
            } else {
                0
            }
        } else {
            // Facility rows go to a different set of hosts. For a host whose local class name is
            // "encounterList.EncountersListActivity", split gives ["encounterList",
            // "EncountersListActivity"], so index 1 matches and the count is the facility list
            // size. A DischargeActivity host falls through and gets 0.
            if ((activity.localClassName.split(".")[1] == "AddOrEditAdmissionDetails") ||
                (activity.localClassName.split(".")[1] == "EncountersListActivity")|| (activity.localClassName.split(".")[1] == "AdvancedViewActivity")
                || (activity.localClassName.split(".")[1] == "ReportsActivity")
            ) {
                CConstants.allFacilities?.size  ?: 0
            } else {
                0
            }
        }
    }

    override fun onBindViewHolder(
        holder: MyClassHolder,
        position: Int
    ) {
        // Binding repeats the mode test from getItemCount, so any position bound here is below the
        // size that method returned for the same host.
        if (seletionId=="Provider") {
            if ((activity.localClassName.split(".")[1] == "AddOrEditAdmissionDetails") || (activity.localClassName.split(
                    "."
                )[1] == "DischargeActivity" ||
                        activity.localClassName.split(".")[1] == "AdmissionDetailsActivity")
            ) {
                // For these hosts the text is set only while position is inside the current
                // provider list. Otherwise the recycled view keeps whatever text it already held.
                if (position<(CConstants.allProviders?.size ?: 0)){
                    holder.tv_sl_list.text = CConstants.allProviders?.get(position)?.providerName
                }
            } else {
                // Of the hosts that getItemCount gives provider rows, only ReportsActivity reaches
                // this branch.
                holder.tv_sl_list.text = CConstants.allProviders?.get(position)?.providerName
            }
            // The listener keeps the position from this bind rather than reading it again at tap
            // time. The name is sent before the id. A null list or entry falls back to an empty
            // name and id 0, and a host not named in the when block ignores the tap.
            holder.itemView.setOnClickListener {
                when (activity.localClassName.split(".")[1]) {
                    "AddOrEditAdmissionDetails" -> {
                        (activity as AddOrEditAdmissionDetails).selectedName(
                            CConstants.allProviders?.get(position)?.providerName ?: "",
                            "Provider"
                        )
                        (activity as AddOrEditAdmissionDetails).getSelectedProviderId(
                            CConstants.allProviders?.get(position)?.providerId ?: 0
                        )
                    }
                    "ReportsActivity" -> {
                        (activity as ReportsActivity).selectedName(
                            CConstants.allProviders?.get(position)?.providerName ?: "",
                            "Provider"
                        )
                        (activity as ReportsActivity).getSelectedProviderId(
                            CConstants.allProviders?.get(position)?.providerId ?: 0
                        )
                    }
                    "DischargeActivity" -> {
                        (activity as DischargeActivity).selectedName(
                            CConstants.allProviders?.get(position)?.providerName ?: "",
                            "Provider"
                        )
                        (activity as DischargeActivity).getSelectedProviderId(
                            CConstants.allProviders?.get(position)?.providerId ?: 0
                        )
                    }
                    "AdmissionDetailsActivity" -> {
                        (activity as AdmissionDetailsActivity).selectedName(
                            CConstants.allProviders?.get(position)?.providerName
                                ?: "",
                            "Provider"
                        )
                        (activity as AdmissionDetailsActivity).getSelectedProviderId(
                            CConstants.allProviders?.get(position)?.providerId ?: 0
                        )
                    }
                }
            }
        }
        else{
            // Mirrors the provider branch with facility data. Here ReportsActivity is the counted
            // host that falls to the unguarded else branch.
            if ((activity.localClassName.split(".")[1] == "AddOrEditAdmissionDetails") ||
                (activity.localClassName.split(".")[1] == "AdvancedViewActivity" || activity.localClassName.split(
                    "."
                )[1] == "EncountersListActivity")
            ) {
                if (position<(CConstants.allFacilities?.size ?: 0)){
                    holder.tv_sl_list.text = CConstants.allFacilities?.get(position)?.facilityName ?: ""
                }
            } else {
                holder.tv_sl_list.text = CConstants.allFacilities?.get(position)?.facilityName
            }
            holder.itemView.setOnClickListener {
                // Same dispatch as for providers, but with the label "Facility" and the facility
                // id setter. A host outside these four cases ignores the tap.
                when (activity.localClassName.split(".")[1]) {
                    "AddOrEditAdmissionDetails" -> {
                        (activity as AddOrEditAdmissionDetails).selectedName(
                            CConstants.allFacilities?.get(position)?.facilityName ?: "",
                            "Facility"
                        )
                        (activity as AddOrEditAdmissionDetails).getSelectedFacilityId(
                            CConstants.allFacilities?.get(position)?.facilityId ?: 0
                        )
                    }
                    "AdvancedViewActivity" -> {
                        (activity as AdvancedViewActivity).selectedName(
                            CConstants.allFacilities?.get(position)?.facilityName ?: "",
                            "Facility"
                        )
                        (activity as AdvancedViewActivity).getSelectedFacilityId(
                            CConstants.allFacilities?.get(position)?.facilityId ?: 0
                        )
                    }
                    "ReportsActivity" -> {
                        (activity as ReportsActivity).selectedName(
                            CConstants.allFacilities?.get(position)?.facilityName ?: "",
                            "Facility"
                        )
                        (activity as ReportsActivity).getSelectedFacilityId(
                            CConstants.allFacilities?.get(position)?.facilityId ?: 0
                        )
                    }
                    "EncountersListActivity" -> {
                        (activity as EncountersListActivity).selectedName(
                            CConstants.allFacilities?.get(position)?.facilityName ?: "",
                            "Facility"
                        )
                        (activity as EncountersListActivity).getSelectedFacilityId(
                            CConstants.allFacilities?.get(position)?.facilityId ?: 0
                        )
                    }
                }
            }
        }

    }

    /**
     * Looks up the row's TextView once per holder, so later binds reuse it instead of searching
     * the view tree again.
     */
    class MyClassHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_sl_list: TextView = view.findViewById(R.id.tv_sl_list)
    }
}
