/*
 * Shows the similar patients returned by a search in a RecyclerView, one row per entry of
 * addPatientPopUpData. Each row gives the name as last name then first, the date of birth and the
 * gender. Tapping a row passes that entry to the hosting AddPatientActivity's
 * sendToAdmissionDetails.
 */
package com.fenleza.cariee.addPatient.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.R
import com.fenleza.cariee.addPatient.AddPatientActivity
import com.fenleza.cariee.addPatient.model.AddPatientPopUpResponse

/**
 * activity is typed Any, but it must be an AddPatientActivity when a row is tapped, because the
 * click listener casts it.
 */
class AddPatientSimilarDetailsAdapter(
    var addPatientPopUpResponse: AddPatientPopUpResponse,
    var activity: Any
) : RecyclerView.Adapter<AddPatientSimilarDetailsAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.add_patient_similar_details_popup, viewGroup, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null data list gives zero rows, so nothing is bound or clickable.
        return addPatientPopUpResponse.addPatientPopUpData?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Null fields print as the text null because string concatenation turns them into text.
        // For example, lastName "A" and firstName null give ": A, null".
        holder.tv_add_pat_sml_dtl_pName.text=": "+addPatientPopUpResponse.addPatientPopUpData?.get(position)?.lastName+", "+addPatientPopUpResponse.addPatientPopUpData?.get(position)?.firstName
        holder.tv_add_pat_sml_dtl_dob.text=": "+addPatientPopUpResponse.addPatientPopUpData?.get(position)?.dob
        holder.tv_add_pat_sml_dtl_gender.text=": "+addPatientPopUpResponse.addPatientPopUpData?.get(position)?.gender
        // The listener keeps the position it was bound with. The !! throws if the entry at that
        // position is null.
        holder.itemView.setOnClickListener {
            (activity as AddPatientActivity).sendToAdmissionDetails(addPatientPopUpResponse.addPatientPopUpData?.get(position)!!)
        }
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_add_pat_sml_dtl_pName =  itemView.findViewById(R.id.tv_add_pat_sml_dtl_pName) as TextView
        val tv_add_pat_sml_dtl_dob = itemView.findViewById(R.id.tv_add_pat_sml_dtl_dob) as TextView
        val tv_add_pat_sml_dtl_gender = itemView.findViewById(R.id.tv_add_pat_sml_dtl_gender) as TextView



    }

}
