/*
 * Lists the entries of a CensusDocByDateResponse in a RecyclerView, showing each entry's name and
 * createdBy in the cencus_doc_detail_list layout. Tapping a row passes that entry's documentId,
 * converted to a string, to the host activity's getDocument method, so the activity that owns the
 * list handles the tap.
 */
package com.fenleza.cariee.census.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenleza.cariee.R
import com.fenleza.cariee.census.CensusActivity
import com.fenleza.cariee.census.model.CensusDocByDateResponse

class DocByDateAdapter(var censusDocByDateResponse: CensusDocByDateResponse,var activity: Activity): RecyclerView.Adapter<DocByDateAdapter.MyViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.cencus_doc_detail_list,parent,false)
        return MyViewHolder(v)
    }

    override fun getItemCount(): Int {
        // A null resultData means an empty list.
        if (censusDocByDateResponse.resultData == null) {
            return 0
        } else {
            return censusDocByDateResponse.resultData!!.size
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.tv_doc_name.text = censusDocByDateResponse.resultData?.get(position)?.name?:""
        holder.tv_doc_uploaded_by.text = censusDocByDateResponse.resultData?.get(position)?.createdBy?:""
        // The activity must be a CensusActivity, or the cast throws a ClassCastException when a
        // row is tapped. The listener uses the position captured when the row was bound.
        holder.itemView.setOnClickListener {
            (activity as CensusActivity).getDocument(censusDocByDateResponse.resultData?.get(position)?.documentId.toString())
        }
    }

    class MyViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val tv_doc_name = view.findViewById(R.id.tv_doc_name) as TextView
        val tv_doc_uploaded_by = view.findViewById(R.id.tv_doc_uploaded_by) as TextView
    }

}
