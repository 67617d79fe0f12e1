/*
 * Binds each scheduler entry to a row of scheduler_rv_list. It fills in the patient name, date of
 * birth, facility, start time and status, and picks a profile image from the gender. The
 * appointment button is shown or hidden for all rows alike, depending on btnName. Taps go to the
 * hosting Activity, which must be a SchedulerActivity because both click handlers cast to it. A
 * row tap calls onAdapterItemClick, and a button tap calls startAppointment with the entry and the
 * button's current label.
 */
package com.fenleza.cariee.scheduler.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.R
import com.fenleza.cariee.scheduler.SchedulerActivity
import com.fenleza.cariee.scheduler.model.GetSchedulerResponse
import de.hdodenhof.circleimageview.CircleImageView

class SchedulerAdapter(
    var getSchedulerResponse: ArrayList<GetSchedulerResponse.GetSchedulerResponseData>,
    var activity: Activity, val btnName: String
) : RecyclerView.Adapter<SchedulerAdapter.MyClassHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyClassHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.scheduler_rv_list, viewGroup, false)
        return MyClassHolder(view)
    }

    override fun getItemCount(): Int {
        return getSchedulerResponse.size
    }

    override fun onBindViewHolder(holder: MyClassHolder, position: Int) {
        val responseData = getSchedulerResponse[position]

        //set appropriate profile picture
        if (responseData.gender.equals("M", ignoreCase = false)) {
            holder.civ_sch_user.setImageResource(R.drawable.men)
        } else {
            holder.civ_sch_user.setImageResource(R.drawable.women)
        }

        // This is an exact match for the whole adapter. For example, "Show" makes the button
        // visible in every row, while "show" or "Hide" removes it from the layout.
        if (btnName.equals("Show")) {
            holder.btn_appt.visibility = View.VISIBLE
        } else {
            holder.btn_appt.visibility = View.GONE
        }

        holder.tv_sdr_patName.setText(responseData.patientName)
        holder.tv_sdr_dob.setText(responseData!!.dateOfBirth)
        holder.tv_sdr_fclName.setText(responseData.facilityName)
        holder.tv_sdr_stTime.setText(responseData.startTime)
        holder.tv_enc_type.setText(responseData.patientStatus)

        // The lambda reads the list again at click time, at the position captured when this row
        // was bound.
        holder.btn_appt.setOnClickListener {
            (activity as SchedulerActivity).startAppointment(
                getSchedulerResponse[position],
                holder.btn_appt.text.toString()
            )
        }

        holder.itemView.setOnClickListener {
            (activity as SchedulerActivity).onAdapterItemClick(
                getSchedulerResponse[position]
            )
        }
    }

    /**
     * Looks up each child view once, when the row is created, so later binds reuse the references
     * without searching the layout again.
     */
    class MyClassHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_sdr_patName = view.findViewById<TextView>(R.id.tv_sdr_patName)
        var tv_sdr_dob = view.findViewById<TextView>(R.id.tv_sdr_dob)
        var tv_sdr_fclName = view.findViewById<TextView>(R.id.tv_sdr_fclName)
        var tv_sdr_stTime = view.findViewById<TextView>(R.id.tv_sdr_stTime)
        var civ_sch_user = view.findViewById<CircleImageView>(R.id.civ_sch_user)
        var tv_enc_type = view.findViewById<TextView>(R.id.tv_enc_type)
        var btn_appt = view.findViewById<TextView>(R.id.btn_appt)

    }

}
