/*
 * Shows a patient's appointments in a RecyclerView, one row per entry in the response's data list,
 * and passes row taps back to the view interface. onCreateViewHolder inflates a row layout, and
 * MyViewHolder keeps references to its text views. onBindViewHolder fills those views with
 * facility, provider, date and start time, each prefixed by ": ". Tapping the row or the encounter
 * label passes that entry to one of two callbacks on IPatientAppointmentsView.
 */
package com.fenleza.cariee.patientAppointmentsList.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.R
import com.fenleza.cariee.patientAppointmentsList.IPatientAppointmentsView
import com.fenleza.cariee.patientAppointmentsList.model.GetPateintAppointmentsResponse

class PatientAppointmentsListAdapter(var  getPatientAppointmentsResponse: GetPateintAppointmentsResponse, var iPatientAppointmentsView: IPatientAppointmentsView)
    : RecyclerView.Adapter<PatientAppointmentsListAdapter.MyViewHolder>() {

    override fun getItemCount(): Int {
        // A null data list counts as zero rows, so nothing is bound.
        return getPatientAppointmentsResponse.getPateintListAppointmentsResponseData?.size ?: 0
    }
    override fun onBindViewHolder(holder: MyViewHolder, postion: Int) {
        // Any?.toString() turns a missing entry or field into the text "null", so the row would
        // read ": null".
        holder.tv_pat_apt_list_fName.text = ": "+getPatientAppointmentsResponse.getPateintListAppointmentsResponseData?.get(postion)?.facilityName.toString()
        holder.tv_pat_apt_list_proName.text = ": "+getPatientAppointmentsResponse.getPateintListAppointmentsResponseData?.get(postion)?.providerName.toString()
        holder.tv_pat_apt_list_admDate.text = ": "+getPatientAppointmentsResponse.getPateintListAppointmentsResponseData?.get(postion)?.procedureDate.toString()
        val strt_tm = getPatientAppointmentsResponse.getPateintListAppointmentsResponseData?.get(postion)?.startTime.toString()
        // Start time may hold several values separated by ';'; only the first is shown
        if (strt_tm.contains(";")) {
        // For example, "09:00;09:30" splits into ["09:00", "09:30"] and the row shows ": 09:00".
        val sp = strt_tm.split(";")
            holder.tv_pat_apt_list_start.text = ": "+sp[0]
        }else{
            holder.tv_pat_apt_list_start.text = ": "+strt_tm
        }

        // The entry is looked up again when the row is clicked, using the position captured during
        // this bind.
        holder.itemView.setOnClickListener {
            iPatientAppointmentsView.adapterOnClickListener(getPatientAppointmentsResponse.getPateintListAppointmentsResponseData?.get(postion)!!)
        }
        holder.tv_apt_dtl_enc.setOnClickListener {
            iPatientAppointmentsView.adapterEncounterOnClickListener(getPatientAppointmentsResponse.getPateintListAppointmentsResponseData?.get(postion)!!)
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): MyViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.patient_appointments_list, viewGroup,false)
        return MyViewHolder(itemView)
    }
    /**
     * Finds the row's text views once per holder, so each bind reuses them.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view){
        var tv_pat_apt_list_fName = view.findViewById<TextView>(R.id.tv_pat_apt_list_fName)
        var tv_pat_apt_list_proName = view.findViewById<TextView>(R.id.tv_pat_apt_list_proName)
        var tv_pat_apt_list_admDate = view.findViewById<TextView>(R.id.tv_pat_apt_list_admDate)
        var tv_pat_apt_list_start = view.findViewById<TextView>(R.id.tv_pat_apt_list_start)
        var tv_apt_dtl_enc = view.findViewById<TextView>(R.id.tv_apt_dtl_enc)
    }
}
