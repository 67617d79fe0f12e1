/*
 * Takes the conversation items from the response once, into data, and binds each into a
 * secure_messaging_rv_list row; null text fields show as empty. Clicks go back to
 * SecureMessageListActivity with the item or its patient id. Assigning data later needs an adapter
 * notify call before the list shows it.
 */
package com.fenleza.cariee.secureMessageList.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.R
import com.fenleza.cariee.secureMessageList.SecureMessageListActivity
import com.fenleza.cariee.secureMessageList.model.SecureMessageListResponse
import com.fenleza.cariee.utils.DateConvert

/**
 * One row per patient conversation. Tapping the row opens it through the activity; the archive
 * button archives that patient's conversation.
 */
class SecureMessageListAdapter(
    secureMessageListResponse: SecureMessageListResponse,
    var activity: SecureMessageListActivity
) : RecyclerView.Adapter<SecureMessageListAdapter.MyViewHolder>() {

    var data: List<SecureMessageListResponse.SecureMessagingResponseResult>? =
        secureMessageListResponse.secureMessageListResponseResult

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): MyViewHolder {
        val view = LayoutInflater.from(p0.context)
            .inflate(R.layout.secure_messaging_rv_list, p0, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // getItemCount is 0 while data is null, so this runs only when a list is present.
        val item = data!![position]
        holder.tv_sc_msg_name.text = item.patientName ?: ""
        holder.tv_sc_msg_createdBy.text = item.createdname ?: ""
        holder.tv_sc_msg_msgdata.text = item.notes?.trim() ?: ""
        // Parses the creation time and reformats it without seconds and with a two-digit year.
        holder.tv_sc_msg_date.text = DateConvert.convertStringToDate(
            item.createdDate ?: "",
            "MM-dd-yyyy hh:mm:ss a",
            "MM-dd-yy hh:mm a"
        )
        // The unread badge shows only while there are unread messages.
        val unread = item.flagMsgUnReadCount ?: 0
        // A missing count is taken as 0, which hides the badge.
        holder.tv_sc_msg_unread.text = unread.toString()
        holder.tv_sc_msg_unread.visibility = if (unread > 0) View.VISIBLE else View.GONE

        // Listeners are set again on every bind, so a recycled holder reports its current item.
        holder.cv_sdby_pat.setOnClickListener { activity.onAdapterItemClick(item) }
        // The patient id is sent as text; a null id becomes "null".
        holder.sec_msg_achive.setOnClickListener { activity.onClickAchiveButton(item.patientId.toString()) }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * Looks up the row's views once, when the holder is created, instead of on each bind.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cv_sdby_pat: LinearLayout = view.findViewById(R.id.cv_sdby_pat)
        val sec_msg_achive: Button = view.findViewById(R.id.sec_msg_achive)
        val tv_sc_msg_name: TextView = view.findViewById(R.id.tv_sc_msg_name)
        val tv_sc_msg_createdBy: TextView = view.findViewById(R.id.tv_sc_msg_createdBy)
        val tv_sc_msg_date: TextView = view.findViewById(R.id.tv_sc_msg_date)
        val tv_sc_msg_msgdata: TextView = view.findViewById(R.id.tv_sc_msg_msgdata)
        val tv_sc_msg_unread: TextView = view.findViewById(R.id.tv_sc_msg_unread)
    }
}
