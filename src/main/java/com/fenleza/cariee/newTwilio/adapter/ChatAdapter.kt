/*
 * Shows a chat transcript in a RecyclerView, one row per pair of name and message, in list order.
 * Each row layout holds both a sender block and a receiver block, and binding shows one and hides
 * the other based on the name.
 */
package com.fenleza.cariee.newTwilio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.databinding.ChatListRvLlBinding
import com.fenleza.cariee.utils.goneView
import com.fenleza.cariee.utils.visibleView

class ChatAdapter(val pairList: List<Pair<String, String>>): RecyclerView.Adapter<ChatAdapter.ChatViewHolder>(){


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val binding =
            ChatListRvLlBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        // The match ignores case, so "You" or "YOU" also use the sender block. Both branches set
        // visibility explicitly because a recycled holder may still show the other block from an
        // earlier row.
        if(pairList[position].first.equals("you", true)){
            holder.binding.senderNameTv.text = pairList[position].first
            holder.binding.senderMsgTv.text = pairList[position].second
            holder.binding.receiverLL.goneView()
            holder.binding.senderLL.visibleView()
        } else {
            holder.binding.receiverNameTv.text = pairList[position].first
            holder.binding.receiverMsgTv.text = pairList[position].second
            holder.binding.senderLL.goneView()
            holder.binding.receiverLL.visibleView()
        }
    }

    override fun getItemCount(): Int {
        return pairList.size
    }

    class ChatViewHolder(var binding: ChatListRvLlBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

}
