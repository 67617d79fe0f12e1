/*
 * Shows each entry of a call schedule response as a row with its date, provider name and facility
 * name. Both the row count and each row's text are read from the response's data list at call
 * time. A null list therefore yields no rows.
 */
package com.fenleza.cariee.callScheduler.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenleza.cariee.R
import com.fenleza.cariee.callScheduler.model.GetCallSchedulerResponse
import com.fenleza.cariee.callScheduler.model.GetCallSchedulerResponse.GetCallSchedulerResponseData

class CallSchedulerAdapter(var callSchedulerResponse: GetCallSchedulerResponse, var activity: Activity): RecyclerView.Adapter<CallSchedulerAdapter.MyClassHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyClassHolder {
        // The row is inflated with the parent for layout params but not attached, because
        // RecyclerView attaches rows itself.
        val v: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.callscheduler_rv_list, viewGroup, false)
        return MyClassHolder(v)
    }

    override fun getItemCount(): Int {
        // A null data list counts as zero rows, so no row is bound.
        val getCallSchedulerResponseData: List<GetCallSchedulerResponseData>? = callSchedulerResponse.getCallSchedulerResponseData
        return (getCallSchedulerResponseData?.size?:0)
    }

    override fun onBindViewHolder(holder: MyClassHolder, position: Int) {
        // The list is read again on each bind, so reassigning callSchedulerResponse affects later
        // binds without any notify call here.
        val getCallSchedulerResponseData: List<GetCallSchedulerResponseData>? = callSchedulerResponse.getCallSchedulerResponseData
        holder.tv_call_scd_rv_date.text = getCallSchedulerResponseData?.get(position)?.scheduleDate
        holder.tv_call_scd_rv_des.text = getCallSchedulerResponseData?.get(position)?.providerName
        holder.tv_call_scd_rv_prov.text = getCallSchedulerResponseData?.get(position)?.facilityName
    }

    /**
     * Holds the three text views, looked up once per inflated row, so binding does not search the
     * view tree again.
     */
    class MyClassHolder(view: View):RecyclerView.ViewHolder(view){
        var tv_call_scd_rv_des: TextView = view.findViewById(R.id.tv_call_scd_rv_des)
        var tv_call_scd_rv_prov: TextView = view.findViewById(R.id.tv_call_scd_rv_prov)
        var tv_call_scd_rv_date: TextView = view.findViewById(R.id.tv_call_scd_rv_date)
    }
}
