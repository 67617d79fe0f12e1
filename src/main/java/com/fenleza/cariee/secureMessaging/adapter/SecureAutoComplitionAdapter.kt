/*
 * Gives ArrayAdapter an ArrayList copy of users as its items and swaps those items on each filter
 * pass, while users stays the full list every search starts from. ArrayAdapter edits only the
 * copy, so clear() never empties users.
 */
package com.fenleza.cariee.secureMessaging.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.fenleza.cariee.secureMessaging.model.GetActiveUserListResponse

/**
 * Drop-down of the active users for the assignee field: shows each userName in textViewResourceId
 * and keeps the users whose name contains the typed text. The items are the users themselves, so a
 * picked position is looked up in this adapter.
 */
class SecureAutoComplitionAdapter(
    context: Context,
    resource: Int,
    var textViewResourceId: Int,
    var users: List<GetActiveUserListResponse.GetActiveUserListResponseData>?
) : ArrayAdapter<GetActiveUserListResponse.GetActiveUserListResponseData>(
    context, resource, textViewResourceId, ArrayList(users ?: listOf())
) {

    /**
     * ArrayAdapter fills textViewResourceId with the item's toString(); this overwrites it with
     * userName.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        view.findViewById<TextView>(textViewResourceId).text = getItem(position)?.userName ?: ""
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        getView(position, convertView, parent)

    private val userFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null or empty constraint keeps everyone; otherwise the match is a case-insensitive
            // substring, so "xy" keeps "AXYZ". Users with a null userName are dropped.
            val matches = (users ?: listOf()).filter {
                constraint.isNullOrEmpty() || it.userName?.contains(constraint, true) == true
            }
            return FilterResults().apply {
                values = matches
                count = matches.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Holds notifications off so clear() and addAll() do not each fire one; a single
            // notifyDataSetChanged() follows.
            setNotifyOnChange(false)
            clear()
            addAll(results.values as List<GetActiveUserListResponse.GetActiveUserListResponseData>)
            notifyDataSetChanged()
        }

        // The text written into the field when a user is picked; empty for a null name.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? GetActiveUserListResponse.GetActiveUserListResponseData)?.userName ?: ""
    }

    override fun getFilter(): Filter = userFilter
}
