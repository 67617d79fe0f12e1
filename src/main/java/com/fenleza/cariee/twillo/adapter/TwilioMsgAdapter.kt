/*
 * Shows chat messages in a RecyclerView, reading them from the shared list CConstants.msgs of
 * (sender, text) pairs. Each row inflates one layout that holds both a left and a right bubble.
 * Binding shows the left bubble when the sender is "Patient" and the right bubble otherwise,
 * hiding the other one. The data lives in CConstants rather than in the adapter, so
 * updateReceiptsList replaces that shared list and refreshes the view on the UI thread.
 */
package com.fenleza.cariee.twillo.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.R
import com.fenleza.cariee.utils.CConstants

class TwilioMsgAdapter(var activity: Activity) : RecyclerView.Adapter<TwilioMsgAdapter.MyViewHolder>() {
    /**
     * Looks up each bubble view once per inflated row, so binding does not search the view tree
     * again.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val chat_left_msg_layout: LinearLayout = view.findViewById(R.id.chat_left_msg_layout)
        val chat_left_msg_text_view: TextView = view.findViewById<TextView>(R.id.chat_left_msg_text_view)
        val chat_right_msg_layout: LinearLayout = view.findViewById(R.id.chat_right_msg_layout)
        val chat_right_msg_text_view: TextView = view.findViewById(R.id.chat_right_msg_text_view)
        val chat_right_msg_sub_text: TextView = view.findViewById(R.id.chat_right_msg_sub_text)
        val chat_left_msg_sub_text: TextView = view.findViewById(R.id.chat_left_msg_sub_text)
        val btn_sale_search_edit: TextView = view.findViewById(R.id.btn_sale_search_edit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val context: Context = parent.getContext()
        // Passing false for attachToRoot leaves attaching the row to RecyclerView.
        val view: View =
            LayoutInflater.from(context).inflate(
                R.layout.video_chat_list,
                parent, false
            )

        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count follows the shared list, so any change to CConstants.msgs needs a notify call.
        return  CConstants.msgs.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // The sender must match "Patient" exactly; for example, ("Patient", "Hi") shows "Hi" on
        // the left with the sub text "Patient".
        if (CConstants.msgs.get(position).first == "Patient") {
            if (holder.chat_left_msg_layout != null) holder.chat_left_msg_layout.visibility =
                View.VISIBLE
            holder.chat_left_msg_text_view.setText(CConstants.msgs.get(position).second)
            holder.chat_left_msg_sub_text.text = CConstants.msgs.get(position).first

            // Hiding the opposite bubble is needed because recycled holders keep the visibility
            // set for earlier rows.
            if (holder.chat_right_msg_layout != null) holder.chat_right_msg_layout.visibility =
                View.GONE
        } else {
            if (holder.chat_right_msg_layout != null) holder.chat_right_msg_layout.visibility =
                View.VISIBLE
            holder.chat_right_msg_text_view.setText(CConstants.msgs.get(position).second)
            holder.chat_right_msg_sub_text.text = CConstants.msgs.get(position).first

            if (holder.chat_left_msg_layout != null) holder.chat_left_msg_layout.visibility =
                View.GONE
        }
    }


    fun updateReceiptsList(newlist: ArrayList<Pair<String, String>>) {
        // The list is replaced and the notify call runs on the main thread, so this method may be
        // called from other threads.
        activity.runOnUiThread {
            CConstants.msgs = arrayListOf()
            // The caller's list becomes the shared list itself, so later changes the caller makes
            // to it appear in the adapter.
            CConstants.msgs = newlist
            notifyDataSetChanged()
        }
    }
}
