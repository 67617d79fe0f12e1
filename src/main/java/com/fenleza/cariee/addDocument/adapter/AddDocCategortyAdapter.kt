/*
 * Shows each document category from the server response as one text row and passes the tapped
 * row's category name to the hosting screen. onCreateViewHolder inflates the row layout,
 * MyViewHolder looks up its text view once, and onBindViewHolder fills in the text and sets the
 * click listener.
 */
package com.fenleza.cariee.addDocument.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.R
import com.fenleza.cariee.addDocument.AddDocumentActivity
import com.fenleza.cariee.addDocument.model.GetDocCategoryResponse

class AddDocCategortyAdapter(
    var getDocCategoryResponse: ArrayList<GetDocCategoryResponse.GetDocCategoryResponseData>,
    var activity: Activity
) : RecyclerView.Adapter<AddDocCategortyAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.selection_list_rv_list, viewGroup, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return getDocCategoryResponse.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") postion: Int) {

        holder.tv_sl_list.text =
                getDocCategoryResponse[postion].category?:""
        // A null category shows as an empty row and is reported on click as an empty string. The
        // activity must be an AddDocumentActivity, or the cast throws ClassCastException when a
        // row is tapped.
        holder.itemView.setOnClickListener { view: View? ->
            (activity as AddDocumentActivity).onAdapterOnClick(getDocCategoryResponse[postion].category?:"")
        }
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_sl_list: TextView

        init {
            tv_sl_list = view.findViewById(R.id.tv_sl_list)
        }
    }
}
