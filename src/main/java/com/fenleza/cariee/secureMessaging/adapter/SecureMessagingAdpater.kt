/*
 * Shows a secure-messaging thread in a RecyclerView, newest entry first. Each row's layout holds
 * both a left and a right bubble. The right one is shown when the entry's creator name matches
 * CConstants.USER_NAME, the left one otherwise. Reply icons hand the bound entry back to the
 * hosting SecureMessagingActivity.
 */
package com.fenleza.cariee.secureMessaging.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.R
import com.fenleza.cariee.secureMessaging.SecureMessagingActivity
import com.fenleza.cariee.secureMessaging.model.SecureMessagingResponse
import com.fenleza.cariee.utils.CConstants
import com.fenleza.cariee.utils.DateConvert

class SecureMessagingAdpater(
    messagingListResponse: SecureMessagingResponse,
    activity: Activity
) :
    RecyclerView.Adapter<SecureMessagingAdpater.MyViewHolder>() {

    /**
     * This is a reversed copy of the response list, so input [a, b, c] binds c at position 0. It
     * is null when the response has no list, which getItemCount turns into zero rows.
     */
    var sortedData: List<SecureMessagingResponse.SecureMessagingResponseData?>? =
        messagingListResponse.secureMessagingResponseData?.reversed()

    var activity: Activity = activity

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): MyViewHolder {
        val view =
            LayoutInflater.from(p0.context).inflate(R.layout.message_rv_list, p0, false)

        return MyViewHolder(view)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // This is an exact, case-sensitive name match. The == true check sends a null entry or a
        // null name to the left-side branch.
        val isSendByMe = sortedData?.get(position)?.createdname?.equals(CConstants.USER_NAME) == true
        if (isSendByMe) {
            // Both layouts are set on every bind because a recycled holder keeps the visibility
            // from the row it showed before.
            holder.chat_right_msg_layout.visibility = View.VISIBLE
            holder.chat_left_msg_layout.visibility = View.GONE

            holder.chat_right_msg_text_view.text = sortedData?.get(position)?.notes?.trim() ?: ""
            holder.chat_right_msg_sub_text.text = sortedData?.get(position)?.createdname
            // The alert flag matches "Yes" ignoring case, so "YES" also turns red, and a null flag
            // gives black. Both branches set a colour so a reused holder does not stay red.
            if (sortedData?.get(position)?.isAlertMsg.equals("Yes", true))
                holder.chat_right_msg_text_view.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.red
                    )
                )
            else
                holder.chat_right_msg_text_view.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )

            // The listener keeps the position from bind time. The cast throws if the host is
            // another activity, and !! throws if the entry is null.
            holder.iv_provider_reply.setOnClickListener() {
                (activity as SecureMessagingActivity).forwardMsg(sortedData?.get(position)!!)
            }
            holder.chat_right_date.setText(sortedData?.get(position)?.createdDate ?: "")

        } else {
            holder.chat_left_msg_layout.visibility = View.VISIBLE
            holder.chat_right_msg_layout.visibility = View.GONE

            holder.chat_left_msg_text_view.text = sortedData?.get(position)?.notes?.trim() ?: ""
            holder.chat_left_msg_sub_text.text = sortedData?.get(position)?.createdname

            holder.iv_patient_reply.setOnClickListener() {
                (activity as SecureMessagingActivity).replayForPatient(sortedData?.get(position)!!)
            }
            holder.chat_left_date.setText(sortedData?.get(position)?.createdDate ?: "")

        }


        // Parses createdDate with its expected pattern and rewrites it as a two-line short date
        // and time. A missing date is passed as an empty string.
        holder.btn_time_sec_msg.text =
            DateConvert.convertStringToDate(
                sortedData?.get(position)?.createdDate ?: "",
                "MM-dd-yyyy hh:mm:ss a",
                "MM-dd-yy \n hh:mm a"
            )
    }


    override fun getItemCount(): Int {
        return sortedData?.size ?: 0
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val chat_left_msg_layout: LinearLayout =
            view.findViewById<View>(R.id.chat_left_msg_layout) as LinearLayout
        val chat_left_msg_text_view: TextView =
            view.findViewById<View>(R.id.chat_left_msg_text_view) as TextView


        val chat_right_msg_layout: LinearLayout =
            view.findViewById<View>(R.id.chat_right_msg_layout) as LinearLayout
        val chat_right_msg_text_view: TextView =
            view.findViewById<View>(R.id.chat_right_msg_text_view) as TextView
        val iv_patient_reply: ImageView =
            view.findViewById<View>(R.id.iv_patient_reply) as ImageView
        val iv_provider_reply: ImageView =
            view.findViewById(R.id.iv_provider_reply)
        val chat_right_msg_sub_text: TextView = view.findViewById<View>(R.id.chat_right_msg_sub_text) as TextView
        val chat_left_msg_sub_text: TextView = view.findViewById<View>(R.id.chat_left_msg_sub_text) as TextView
        val chat_left_date: TextView = view.findViewById(R.id.chat_left_date)
        var chat_right_date: TextView = view.findViewById(R.id.chat_right_date)
        var btn_time_sec_msg: TextView = view.findViewById(R.id.btn_time_sec_msg)
    }


}
