/*
 * Shows a facility picker whose first row is a fixed "All Facilities" entry with id 0, followed by
 * one row for each entry of popUpListResponse. Each bind rebuilds addAllFacilityArray from that
 * list and labels the row from it. Tapping a row hands the chosen name and id to the hosting
 * PatientListActivity.
 */
package com.fenleza.cariee.patientList.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.R
import com.fenleza.cariee.patientList.PatientListActivity
import com.fenleza.cariee.patientList.allProvidersAndFacilitiesModels.FacilitiesData
import com.fenleza.cariee.patientList.model.PatientListResponse

class FacilityPopUpAdapter(
    var popUpListResponse: List<PatientListResponse.PatientListData>?,
    var activity: Activity
) : RecyclerView.Adapter<FacilityPopUpAdapter.MyViewHolder>() {

    /**
     * Rebuilt on every bind so that index 0 holds "All Facilities" and index i + 1 holds
     * popUpListResponse[i], matching adapter positions one to one.
     */
    var addAllFacilityArray: ArrayList<FacilitiesData>? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): MyViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.selection_list_rv_list, viewGroup, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        // One extra row for the "All Facilities" entry
        val popUpListResponse = popUpListResponse
        // With 3 facilities this returns 4, but a null list shows no rows at all, not even the
        // "All Facilities" one.
        return if (popUpListResponse == null) 0 else popUpListResponse.size + 1
    }


    override fun onBindViewHolder(viewHolder: MyViewHolder, postion: Int) {
        addAllFacilityArray = ArrayList()
        addAllFacilityArray?.add(0, FacilitiesData("All Facilities", 0))

        // A missing name becomes an empty string and a missing id becomes 0, which is the same id
        // as the "All Facilities" row.
        for (i in popUpListResponse?.indices ?: 0..0) {
            addAllFacilityArray?.add(
                i + 1,
                FacilitiesData(

                    popUpListResponse?.get(i)?.facilityName ?: "",
                    (popUpListResponse?.get(i)?.facilityId ?: 0)
                )
            )

        }

        viewHolder.tv_sl_list.text = addAllFacilityArray?.get(postion)?.facilityName

        // The activity must be a PatientListActivity or the cast throws ClassCastException on tap;
        // position 0 sends ("All Facilities", 0).
        viewHolder.itemView.setOnClickListener {
            (activity as PatientListActivity).bottomSheetOnClickLister(
                addAllFacilityArray?.get(postion)?.facilityName ?: "",
                addAllFacilityArray?.get(postion)?.facilityId ?: 0
            )
        }

    }


    /**
     * Looks up the row's single TextView once, when the layout is inflated.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_sl_list: TextView

        init {
            tv_sl_list = view.findViewById(R.id.tv_sl_list)
        }
    }
}
