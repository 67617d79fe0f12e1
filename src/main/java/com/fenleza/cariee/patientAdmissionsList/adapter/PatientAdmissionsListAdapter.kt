/*
 * A RecyclerView adapter that shows one row per entry in the response's
 * patientAdmissionListResponseData. Each field is shown with ": " in front of it. Tapping a row,
 * its encounter label or its active label passes that entry to the view interface. The active
 * label appears only when the entry has a non-empty discharge date. Tapping it hides the label
 * right away on that row, without waiting for any server result.
 */
package com.fenleza.cariee.patientAdmissionsList.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.R
import com.fenleza.cariee.patientAdmissionsList.IPatientAdmissionsListView
import com.fenleza.cariee.patientAdmissionsList.model.GetPatientAdmissionsListResponse

class PatientAdmissionsListAdapter(var getPatientAdmissionsListResponse: GetPatientAdmissionsListResponse, var iPatientAdmissionsListView: IPatientAdmissionsListView) :
        RecyclerView.Adapter<PatientAdmissionsListAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.patient_admissions_list, viewGroup, false)

        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so nothing is bound.
        return getPatientAdmissionsListResponse.patientAdmissionListResponseData?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Kotlin string concatenation turns a null field into the text ": null".
        holder.tv_pat_adm_list_pName.text = ": " + getPatientAdmissionsListResponse.patientAdmissionListResponseData?.get(position)?.patientName
        holder.tv_pat_adm_list_fName.text = ": " + getPatientAdmissionsListResponse.patientAdmissionListResponseData?.get(position)?.facilityName
        holder.tv_pat_adm_list_proName.text = ": " + getPatientAdmissionsListResponse.patientAdmissionListResponseData?.get(position)?.providerName
        holder.tv_pat_adm_list_admDate.text = ": " + getPatientAdmissionsListResponse.patientAdmissionListResponseData?.get(position)?.admissionDate
        holder.tv_pat_adm_list_disDate.text = ": " + getPatientAdmissionsListResponse.patientAdmissionListResponseData?.get(position)?.dischargeDate




        // Listeners are set again on every bind, replacing the ones from the row's earlier
        // position; each captures the position it was bound with.
        holder.itemView.setOnClickListener {
            iPatientAdmissionsListView.onAdapterOnClickListner(getPatientAdmissionsListResponse.patientAdmissionListResponseData?.get(position)!!)
        }
        holder.tv_adm_dtl_enc.setOnClickListener {
            iPatientAdmissionsListView.AdapterEncounterOnClickListener(getPatientAdmissionsListResponse.patientAdmissionListResponseData?.get(position)!!)

        }

        // A null or "" discharge date hides the label, and any other string shows it. Both
        // branches are needed because a recycled row would otherwise keep the previous entry's
        // visibility.
        if (getPatientAdmissionsListResponse.patientAdmissionListResponseData?.get(position)?.dischargeDate != null && getPatientAdmissionsListResponse.patientAdmissionListResponseData?.get(position)?.dischargeDate != ""){
            holder.tv_adm_dtl_active.visibility = View.VISIBLE
        }
        else{
            holder.tv_adm_dtl_active.visibility = View.GONE
        }
        holder.tv_adm_dtl_active.setOnClickListener {
            iPatientAdmissionsListView.AdapterAciveButtonOnClickListener(getPatientAdmissionsListResponse.patientAdmissionListResponseData?.get(position)!!)
            // Only this holder is hidden; a later rebind recomputes visibility from dischargeDate.
            holder.tv_adm_dtl_active.visibility = View.GONE
        }

    }


    /**
     * Each label is looked up once per holder, so binding does not search the view tree again.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_pat_adm_list_pName = view.findViewById<TextView>(R.id.tv_pat_adm_list_pName)
        var tv_pat_adm_list_fName = view.findViewById<TextView>(R.id.tv_pat_adm_list_fName)
        var tv_pat_adm_list_proName = view.findViewById<TextView>(R.id.tv_pat_adm_list_proName)
        var tv_pat_adm_list_admDate = view.findViewById<TextView>(R.id.tv_pat_adm_list_admDate)
        var tv_pat_adm_list_disDate = view.findViewById<TextView>(R.id.tv_pat_adm_list_disDate)
        var tv_adm_dtl_enc = view.findViewById<TextView>(R.id.tv_adm_dtl_enc)
        var tv_adm_dtl_active = view.findViewById<TextView>(R.id.tv_adm_dtl_active)
    }

}
