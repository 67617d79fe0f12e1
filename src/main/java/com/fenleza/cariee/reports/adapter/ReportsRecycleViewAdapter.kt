/*
 * Shows each provider report entry as a list row with its CPT code, description and unit count.
 * onCreateViewHolder inflates reports_rv_list, and MyClassHolder looks up the three TextViews once
 * per row view. onBindViewHolder then only writes the entry at the given position into those
 * views.
 */
package com.fenleza.cariee.reports.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenleza.cariee.R
import com.fenleza.cariee.reports.model.GetProviderReportsResponse

class ReportsRecycleViewAdapter(var getProviderReportsResponse: List<GetProviderReportsResponse.GetProviderReportsResponseData>):RecyclerView.Adapter<ReportsRecycleViewAdapter.MyClassHolder>() {
    override fun getItemCount(): Int {
       return getProviderReportsResponse.size
    }

    override fun onBindViewHolder(holder: MyClassHolder, position: Int) {
            holder.tv_rp_rv_cpt.text=getProviderReportsResponse.get(position).CPTCode
            holder.tv_rp_rv_description.text=getProviderReportsResponse.get(position).CPTDescription
        // units is converted with toString so the TextView receives text; an Int passed to setText
        // would be read as a string resource id.
        holder.tv_rp_rv_qty.text=getProviderReportsResponse.get(position).units.toString()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): MyClassHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.reports_rv_list, viewGroup,false)
        return MyClassHolder(view)    }


    class MyClassHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_rp_rv_cpt = view.findViewById<TextView>(R.id.tv_rp_rv_cpt)
        var tv_rp_rv_description = view.findViewById<TextView>(R.id.tv_rp_rv_description)

        var tv_rp_rv_qty = view.findViewById<TextView>(R.id.tv_rp_rv_qty)
    }
}
