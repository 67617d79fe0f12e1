/*
 * Shows patient search results as list rows, each giving surname, first name and gender, birth
 * date, and patient id, with an icon chosen by gender. Tapping a row passes that row's result to
 * the fragment's onAdapterItemClick. A null list counts as zero rows.
 */
package com.fenleza.cariee.teleMain.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenleza.cariee.R
import com.fenleza.cariee.teleMain.fragments.ExistingPatientFrag
import com.fenleza.cariee.teleMain.model.PatientSearchResponse

class PatientSearchAdapter(
    var patientSearchResponse: List<PatientSearchResponse.ResultDatum>?, var frag:ExistingPatientFrag
) :
    RecyclerView.Adapter<PatientSearchAdapter.MyViewHolder>() {

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pat_icon: ImageView = view.findViewById<ImageView>(R.id.pat_icon)
        val tv_pat_name: TextView = view.findViewById<TextView>(R.id.tv_pat_name)
        val tv_pat_dob: TextView = view.findViewById<TextView>(R.id.tv_pat_dob)
        val tv_patient_pat_chart: TextView= view.findViewById<TextView>(R.id.tv_patient_pat_chart)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.patient_search_adapter_layout, parent, false)

        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // With a null list this returns zero, so no rows are bound and the lookups in
        // onBindViewHolder never run.
        return patientSearchResponse?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.tv_pat_dob.text=patientSearchResponse?.get(position)?.dob?: ""
        // Adding patid onto an empty string turns it into text, whatever its type.
        holder.tv_patient_pat_chart.text=""+patientSearchResponse?.get(position)?.patid

        // Example: surname "Lee", first name "Sam", gender "F" gives "Lee  Sam (F)". Any missing
        // part becomes empty.
        holder.tv_pat_name.text=(patientSearchResponse?.get(position)?.lname ?: "")+"  "+
                (patientSearchResponse?.get(position)?.fname ?: "")+" ("+
                (patientSearchResponse?.get(position)?.gender?:"")+")"

        // A null gender compares false here, so it gets the women icon, as does any value other
        // than "M" or "m".
        if (patientSearchResponse?.get(position)?.gender.equals("M", ignoreCase = true)) {
            holder.pat_icon.setImageResource(R.drawable.men)
        } else {
            holder.pat_icon.setImageResource(R.drawable.women)
        }

        // The click reports the item at the position captured when this row was bound.
        holder.itemView.setOnClickListener {
            frag.onAdapterItemClick(patientSearchResponse!![position])
        }
    }
}
