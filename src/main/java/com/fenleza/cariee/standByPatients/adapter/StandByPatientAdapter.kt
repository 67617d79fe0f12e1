/*
 * Shows the standby-patient response as a RecyclerView list, with one row for each entry in its
 * ResultData list. onCreateViewHolder inflates a row and MyViewHolder caches its four TextViews.
 * onBindViewHolder fills those views for a position and sends row taps to the hosting activity.
 * The adapter reads the response object directly, so the RecyclerView only sees a changed list
 * after it is notified.
 */
package com.fenleza.cariee.standByPatients.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenleza.cariee.R
import com.fenleza.cariee.standByPatients.StandByPateintsActivity
import com.fenleza.cariee.standByPatients.model.GetStandByPateintResponse

class StandByPatientAdapter(
    var getStandByPateintResponse: GetStandByPateintResponse,
    var activity: Activity
) : RecyclerView.Adapter<StandByPatientAdapter.MyViewHolder>() {
    override fun onBindViewHolder(viewHolder: MyViewHolder, postion: Int) {
        // Each text falls back to an empty string when the list, the entry or the field is null,
        // so a recycled row never keeps text from the item it showed before.
        viewHolder.tv_sdyBy_pName.text =
            getStandByPateintResponse.getStandByPateintResponseData?.get(postion)?.patientName?:""
        viewHolder.tv_sdyBy_dob.text =
            getStandByPateintResponse.getStandByPateintResponseData?.get(postion)?.dateOfBirth?:""
        viewHolder.tv_sdyBy_adm.text =
            getStandByPateintResponse.getStandByPateintResponseData?.get(postion)?.admissiondate?:""
        viewHolder.tv_sdyBy_gender.text =
            getStandByPateintResponse.getStandByPateintResponseData?.get(postion)?.facilityName?:""
        // The listener keeps the position it was bound with and passes the matching list entry to
        // the activity.
        viewHolder.itemView.setOnClickListener {
            (activity as StandByPateintsActivity).onAdapterItemClick(getStandByPateintResponse.getStandByPateintResponseData!!.get(postion))
        }
    }

    override fun getItemCount(): Int {
        // A null ResultData gives zero rows, so onBindViewHolder is never called and the non-null
        // assertions below it are never reached.
        return  if(getStandByPateintResponse.getStandByPateintResponseData != null){
            getStandByPateintResponse.getStandByPateintResponseData!!.size
        }else{
            0
        }
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_sdyBy_pName = itemView.findViewById<TextView>(R.id.tv_sdyBy_pName)
        var tv_sdyBy_dob = itemView.findViewById<TextView>(R.id.tv_sdyBy_dob)
        var tv_sdyBy_adm = itemView.findViewById<TextView>(R.id.tv_sdyBy_adm)
        var tv_sdyBy_gender = itemView.findViewById<TextView>(R.id.tv_sdyBy_gender)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, postion: Int): MyViewHolder {
        // Passing false leaves attaching to the RecyclerView while the parent still supplies the
        // layout params.
        var myView = LayoutInflater.from(viewGroup.context).inflate(R.layout.standbypat_rv_list, viewGroup, false)

        return MyViewHolder(myView)
    }
}
