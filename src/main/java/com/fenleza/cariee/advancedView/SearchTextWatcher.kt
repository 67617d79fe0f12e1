/*
 * Filters one of five code lists on each keystroke and shows the result in the activity's
 * suggestion list. The watcher works out which field it serves by comparing its stored view with
 * the activity's views, then empties and refills that field's filter list on the activity in
 * place. It then sets a new AdvancedViewAdapter on rv_autoComp. The full lists must already be
 * loaded, or no entries match. Both modifier fields share one filter list and differ only in the
 * mode string passed to the adapter.
 */
package com.fenleza.cariee.advancedView

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import com.fenleza.cariee.R
import com.fenleza.cariee.advancedView.adapter.AdvancedViewAdapter

// Filters the code list that belongs to the selected field by the typed text and shows the matches in the suggestion list.
class SearchTextWatcher (
    private val selection : TextView,
    private val activity : AdvancedViewActivity
) : TextWatcher {



    /**
     * Left empty because onTextChanged already receives the whole current text on each change.
     */
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Matching is a case-insensitive substring test, so typing "ab1" matches "AB12". An empty
     * search sequence matches every entry, because contains("") is true, so clearing the box lists
     * everything.
     */
    override fun onTextChanged(searchSequence: CharSequence, start: Int, before: Int, count: Int) {

        // This compares view identity. If the view matches none of the five ids, nothing is
        // filtered and the previous adapter stays.
        if (selection == activity.findViewById<TextView>(R.id.tv_adv_icdCode)){

            // The list is cleared first so matches from the previous keystroke do not pile up. If
            // the filter list is null, clear and add are skipped and the adapter receives an empty
            // list.
            activity.filterICDCodesResponseData?.clear()
            // A null full list gives an empty range, so the loop does not run.
            for (checkCodes in activity.getICDCodesResponseData?.indices ?: IntRange.EMPTY){

                // A null code throws because of !!, while a null codeName only counts as no match.
                if(
                    activity.getICDCodesResponseData?.get(checkCodes)?.code!!.contains(searchSequence,true) ||
                    activity.getICDCodesResponseData?.get(checkCodes)?.codeName?.contains(searchSequence,true) == true
                ){
                    activity.filterICDCodesResponseData?.add(activity.getICDCodesResponseData?.get(checkCodes)!!)
                }
            }

            // The adapter arguments are ordered CPT, ER, ICD, Modifier. Only the ICD slot holds
            // the filtered list and the other slots hold the full lists.
            activity.rv_autoComp?.adapter = AdvancedViewAdapter(activity,"ICDCodes",activity.getCPTCodesResponseData ?: arrayListOf(),activity.getERCodesResponseData ?: arrayListOf(),activity.filterICDCodesResponseData ?: arrayListOf(),activity.getModifierResponseData ?: arrayListOf())
        }
        else if (selection == activity.findViewById<TextView>(R.id.tv_adv_cptCode)){

            activity.filterCPTCodesResponseData?.clear()
            for (checkCodes in activity.getCPTCodesResponseData?.indices ?: IntRange.EMPTY){

                // Both fields use !!, so a null cptcode or chargeName1 throws.
                if(
                    activity.getCPTCodesResponseData?.get(checkCodes)?.cptcode!!.contains(searchSequence,true) ||
                    activity.getCPTCodesResponseData?.get(checkCodes)?.chargeName1!!.contains(searchSequence,true)
                ){
                    activity.filterCPTCodesResponseData?.add(activity.getCPTCodesResponseData?.get(checkCodes)!!)
                }
            }

            // The filtered CPT list goes in the first slot.
            activity.rv_autoComp?.adapter = AdvancedViewAdapter(activity,"CPTCodes",activity.filterCPTCodesResponseData ?: arrayListOf(),activity.getERCodesResponseData ?: arrayListOf(),activity.getICDCodesResponseData ?: arrayListOf(),activity.getModifierResponseData ?: arrayListOf())
        }
        else if (selection == activity.findViewById<TextView>(R.id.tv_adv_mod1)){

            // Null modifierName or modifierDescription throws.
            activity.filterModifierResponseData?.clear()
            for (checkCodes in activity.getModifierResponseData?.indices ?: IntRange.EMPTY){

                if(
                    activity.getModifierResponseData?.get(checkCodes)?.modifierName!!.contains(searchSequence,true) ||
                    activity.getModifierResponseData?.get(checkCodes)?.modifierDescription!!.contains(searchSequence,true)
                ){
                    activity.filterModifierResponseData?.add(activity.getModifierResponseData?.get(checkCodes)!!)
                }
            }

            activity.rv_autoComp?.adapter = AdvancedViewAdapter(activity,"Modifier1", activity.getCPTCodesResponseData ?: arrayListOf(),activity.getERCodesResponseData ?: arrayListOf(),activity.getICDCodesResponseData ?: arrayListOf(),activity.filterModifierResponseData ?: arrayListOf())

        }
        else if (selection == activity.findViewById<TextView>(R.id.tv_adv_mod2)){

            // Modifier2 refills the same filter list as Modifier1, so the two fields overwrite
            // each other's results.
            activity.filterModifierResponseData?.clear()
            for (checkCodes in activity.getModifierResponseData?.indices ?: IntRange.EMPTY){

                if(
                    activity.getModifierResponseData?.get(checkCodes)?.modifierName!!.contains(searchSequence,true) ||
                    activity.getModifierResponseData?.get(checkCodes)?.modifierDescription!!.contains(searchSequence,true)
                ){
                    activity.filterModifierResponseData?.add(activity.getModifierResponseData?.get(checkCodes)!!)
                }
            }

            // Only the mode string differs from the Modifier1 branch.
            activity.rv_autoComp?.adapter = AdvancedViewAdapter(activity,"Modifier2", activity.getCPTCodesResponseData ?: arrayListOf(),activity.getERCodesResponseData ?: arrayListOf(),activity.getICDCodesResponseData ?: arrayListOf(),activity.filterModifierResponseData ?: arrayListOf())

        }

        else if (selection == activity.findViewById<TextView>(R.id.tv_adv_erCode)){
            // The ER filter is passed in the second slot, with null fields throwing as in the
            // branches above.
            activity.filterERCodesResponseData?.clear()
            for (checkCodes in activity.getERCodesResponseData?.indices ?: IntRange.EMPTY){

                if(
                    activity.getERCodesResponseData?.get(checkCodes)?.code!!.contains(searchSequence, true) ||
                    activity.getERCodesResponseData?.get(checkCodes)?.erCodeDescription!!.contains(searchSequence,true)
                ){
                    activity.filterERCodesResponseData?.add(activity.getERCodesResponseData?.get(checkCodes)!!)
                }
            }

            activity.rv_autoComp?.adapter = AdvancedViewAdapter(activity,"ERCodes",activity.getCPTCodesResponseData ?: arrayListOf(),activity.filterERCodesResponseData ?: arrayListOf(),activity.getICDCodesResponseData ?: arrayListOf(),activity.getModifierResponseData ?: arrayListOf())
        }
    }
}
