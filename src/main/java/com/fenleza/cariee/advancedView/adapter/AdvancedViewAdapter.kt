/*
 * Feeds a RecyclerView from one of four lookup lists, picked by the selection string: modifiers
 * (for both "Modifier1" and "Modifier2"), CPT codes, ER codes or ICD codes. Each row builds a
 * "code -- description" label and draws the part that matches the text in the host activity's
 * ed_sr_doc_cat field in bold red. The query is read from that field at bind time, so a new query
 * shows only after rows are bound again. Tapping a row passes that row's code or modifier name,
 * together with the selection, to AdvancedViewActivity.onAdapterOnClick.
 */
package com.fenleza.cariee.advancedView.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenleza.cariee.R
import com.fenleza.cariee.advancedView.AdvancedViewActivity
import com.fenleza.cariee.advancedView.model.GetAdavanceViewCPTCodesResponse
import com.fenleza.cariee.advancedView.model.GetAdvancedViewERCodesResponse
import com.fenleza.cariee.advancedView.model.GetAdvancedViewICDCodesResponse
import com.fenleza.cariee.advancedView.model.GetAdvancedViewModifiersResponse

import java.util.ArrayList

/**
 * All four lists are held, but only the one named by selection is read. The activity must be an
 * AdvancedViewActivity that contains an ed_sr_doc_cat EditText, because binding and clicks look
 * both up through it.
 */
class AdvancedViewAdapter(var activity: Activity,var selection:String,var CPTCodeResponseData: ArrayList<GetAdavanceViewCPTCodesResponse.GetAdavanceViewCPTCodeResponseData>,var ERCodesResponse: ArrayList<GetAdvancedViewERCodesResponse.GetAdvancedViewERCodesResponseData>, var ICDCodesResponse:ArrayList<GetAdvancedViewICDCodesResponse.GetAdvancedViewICDCodeResponseData>,var ModifiersResponse:ArrayList<GetAdvancedViewModifiersResponse.GetAdvancedViewModifiersResponseData>) :  RecyclerView.Adapter<AdvancedViewAdapter.MyViewHolder>() {
    /**
     * The row count comes from the list that matches selection. Any other selection value gives 0,
     * so onBindViewHolder and the click handlers never run.
     */
    override fun getItemCount(): Int {
return when
 {
     // "Modifier2" and "Modifier1" share ModifiersResponse. The two differ only in the selection
     // value that is passed back on click.
     selection.equals("Modifier2") -> ModifiersResponse.size
     selection.equals("Modifier1") -> ModifiersResponse.size
     selection.equals("CPTCodes") -> CPTCodeResponseData.size
     selection.equals("ERCodes") -> ERCodesResponse.size
     selection.equals("ICDCodes") -> ICDCodesResponse.size
     else -> 0
 }

    }

    /**
     * Holds the single label view that every selection writes to.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_sl_list: TextView = view.findViewById(R.id.tv_sl_list)

    }

    /**
     * Every selection uses the same row layout, so the second parameter (the view type) is not
     * used.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): MyViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.selection_list_rv_list, viewGroup, false)
        return MyViewHolder(view)

    }



    /**
     * Each branch reads the row at position from its own list. It finds the first case-insensitive
     * match of the query in the label, then applies two spans over the same range.
     */
    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        // Highlights the search text typed in ed_sr_doc_cat within each row's label
        when
        {
           // String templates render a null modifierName or description as "null". That text then
           // appears in the label and can match a query.
           selection.equals("Modifier2") ->
          {
             val  ModifierName = ModifiersResponse[position].modifierName
             val  ModifierDescription = ModifiersResponse[position].modifierDescription

              // indexOf returns -1 when the query is absent. An empty query matches at index 0, so
              // the highlight branch below is still taken.
              var indexofthelist = "$ModifierName -- $ModifierDescription".indexOf(activity.findViewById<EditText>(
                  R.id.ed_sr_doc_cat).text.toString(), ignoreCase = true)
              if (indexofthelist > -1) {
                  // The end index is the start plus the query length, because a case-insensitive
                  // match compares character by character. Example: for "25 -- Significant" and
                  // the query "sig", the match starts at 6 and ends at 9, covering "Sig".
                  var indexoflast = indexofthelist + activity.findViewById<EditText>(R.id.ed_sr_doc_cat).text.toString().length
                  // A new Spannable is built from the same label string that was searched, so the
                  // indices line up with its characters.
                  var sp =
                      Spannable.Factory.getInstance().newSpannable("$ModifierName -- $ModifierDescription")
                  sp.setSpan(
                      ForegroundColorSpan(Color.RED), indexofthelist,
                      indexoflast, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                  )
                  // SPAN_EXCLUSIVE_EXCLUSIVE keeps both spans from growing if text is inserted at
                  // their edges.
                  sp.setSpan(
                      StyleSpan(Typeface.BOLD),
                      indexofthelist,
                      indexoflast,
                      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                  )
                  // BufferType.SPANNABLE keeps the colour and bold spans when the text is set on
                  // the TextView.
                  viewHolder.tv_sl_list.setText(sp, TextView.BufferType.SPANNABLE)
              }

          }
            // Same steps as the "Modifier2" branch, on the same list.
            selection.equals("Modifier1") ->
            {
                val  ModifierName = ModifiersResponse[position].modifierName
                val  ModifierDescription = ModifiersResponse[position].modifierDescription

                var indexofthelist = "$ModifierName -- $ModifierDescription".indexOf(activity.findViewById<EditText>(
                    R.id.ed_sr_doc_cat
                ).text.toString(), ignoreCase = true)
                if (indexofthelist > -1) {
                    var indexoflast = indexofthelist + activity.findViewById<EditText>(R.id.ed_sr_doc_cat).text.toString().length
                    var sp =
                        Spannable.Factory.getInstance().newSpannable("$ModifierName -- $ModifierDescription")
                    sp.setSpan(
                        ForegroundColorSpan(Color.RED), indexofthelist,
                        indexoflast, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    sp.setSpan(
                        StyleSpan(Typeface.BOLD),
                        indexofthelist,
                        indexoflast,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    viewHolder.tv_sl_list.setText(sp, TextView.BufferType.SPANNABLE)
                }

            }
           // CPT labels use cptcode and chargeName1.
           selection.equals("CPTCodes") ->
           {
             val  Code = CPTCodeResponseData[position].cptcode
             val  Description = CPTCodeResponseData[position].chargeName1


               var indexofthelist = "$Code -- $Description".indexOf(activity.findViewById<EditText>(
                   R.id.ed_sr_doc_cat
               ).text.toString(), ignoreCase = true)
               if (indexofthelist > -1) {
                   var indexoflast = indexofthelist + activity.findViewById<EditText>(R.id.ed_sr_doc_cat).text.toString().length
                   var sp =
                       Spannable.Factory.getInstance().newSpannable("$Code -- $Description")
                   sp.setSpan(
                       ForegroundColorSpan(Color.RED), indexofthelist,
                       indexoflast, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                   )
                   sp.setSpan(
                       StyleSpan(Typeface.BOLD),
                       indexofthelist,
                       indexoflast,
                       Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                   )
                   viewHolder.tv_sl_list.setText(sp, TextView.BufferType.SPANNABLE)
               } else {
                   // When there is no match, this branch still shows the label, without
                   // highlighting.
                   viewHolder.tv_sl_list.setText("$Code -- $Description")
               }

           }
           // ER labels use code and erCodeDescription, and they are highlighted the same way as
           // the modifier rows.
           selection.equals("ERCodes") ->
           {
              val  ERCode = ERCodesResponse[position].code
              val  ERCodeDescription = ERCodesResponse[position].erCodeDescription

                   var indexofthelist = "$ERCode -- $ERCodeDescription".indexOf(activity.findViewById<EditText>(
                       R.id.ed_sr_doc_cat
                   ).text.toString(), ignoreCase = true)
               if (indexofthelist > -1) {
                   var indexoflast = indexofthelist + activity.findViewById<EditText>(R.id.ed_sr_doc_cat).text.toString().length
                   var sp =
                       Spannable.Factory.getInstance().newSpannable("$ERCode -- $ERCodeDescription")
                   sp.setSpan(
                       ForegroundColorSpan(Color.RED), indexofthelist,
                       indexoflast, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                   )
                   sp.setSpan(
                       StyleSpan(Typeface.BOLD),
                       indexofthelist,
                       indexoflast,
                       Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                   )
                   viewHolder.tv_sl_list.setText(sp, TextView.BufferType.SPANNABLE)
               }

           }
           // ICD labels use code and codeName.
           selection.equals("ICDCodes") ->
           {
              val  ICDCode = ICDCodesResponse[position].code
              val  ICDCodeLongDescription = ICDCodesResponse[position].codeName

                  var indexofthelist = "$ICDCode -- $ICDCodeLongDescription".indexOf(activity.findViewById<EditText>(
                      R.id.ed_sr_doc_cat
                  ).text.toString(), ignoreCase = true)
              if (indexofthelist > -1) {
                  var indexoflast = indexofthelist + activity.findViewById<EditText>(R.id.ed_sr_doc_cat).text.toString().length
                  var sp =
                      Spannable.Factory.getInstance().newSpannable("$ICDCode -- $ICDCodeLongDescription")
                  sp.setSpan(
                      ForegroundColorSpan(Color.RED), indexofthelist,
                      indexoflast, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                  )
                  sp.setSpan(
                      StyleSpan(Typeface.BOLD),
                      indexofthelist,
                      indexoflast,
                      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                  )
                  viewHolder.tv_sl_list.setText(sp, TextView.BufferType.SPANNABLE)
              }
          }
            else ->
            {

            }
        }

        // The listener captures the position value from this bind call and reads that index from
        // the selected list when the row is tapped.
        viewHolder.itemView.setOnClickListener {
            when
            {
              // The !! operator throws a NullPointerException if the tapped row's value is null,
              // so a clicked row needs a non-null name or code.
              selection.equals("Modifier2") ->
            {
                (activity as AdvancedViewActivity).onAdapterOnClick(
                    ModifiersResponse.get(position).modifierName!!,
                    selection
                )
            }
                selection.equals("Modifier1") ->
                {
                    (activity as AdvancedViewActivity).onAdapterOnClick(
                        ModifiersResponse.get(position).modifierName!!,
                        selection
                    )
                }
                // For CPT rows, the value passed back is cptcode, not the description shown beside
                // it.
                selection.equals("CPTCodes") ->
                {
                    (activity as AdvancedViewActivity).onAdapterOnClick(
                        CPTCodeResponseData[position].cptcode!!,
                        selection
                    )
                }
                selection.equals("ERCodes") ->
                {
                    (activity as AdvancedViewActivity).onAdapterOnClick(
                        ERCodesResponse[position].code!!,
                        selection
                    )
                }
                // ER and ICD rows both pass back their code field, and selection tells the
                // activity which list the code came from.
                selection.equals("ICDCodes") ->
                {
                    (activity as AdvancedViewActivity).onAdapterOnClick(
                        ICDCodesResponse[position].code!!,
                        selection
                    )
                }
                else ->
                {

                }
            }
    }
}
}
