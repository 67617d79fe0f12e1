/*
 * Binds a CensusAllDocResponse to a RecyclerView with one row per resultData entry, each row
 * showing that entry's documentsCount and documentDate in the cenus_no_doc_list layout.
 * getItemCount and onBindViewHolder both read the same response field, so the rows follow whatever
 * list it holds when RecyclerView asks.
 */
package com.fenleza.cariee.census.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenleza.cariee.R
import com.fenleza.cariee.census.model.CensusAllDocResponse

class AllDocAdapter(var censusAllDocResponse:CensusAllDocResponse,var activity: Activity): RecyclerView.Adapter<AllDocAdapter.MyViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.cenus_no_doc_list,parent,false)
        return MyViewHolder(v)
    }

    override fun getItemCount(): Int {
        // A null resultData yields zero rows, so onBindViewHolder is never called for it.
        if (censusAllDocResponse.resultData == null) {
            return 0
        } else {
            return censusAllDocResponse.resultData!!.size
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A missing count or date shows as blank text.
        holder.tv_doc_count.text = censusAllDocResponse.resultData?.get(position)?.documentsCount ?:""
        holder.tv_doc_date.text = censusAllDocResponse.resultData?.get(position)?.documentDate ?:""

    }

    class MyViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val tv_doc_date = view.findViewById(R.id.tv_doc_date) as TextView
        val tv_doc_count = view.findViewById(R.id.tv_doc_count) as TextView

    }
}
