/*
 * Shows patient search results from an AddPatientPopUpResponse as rows, each with a "first, last"
 * name, the birth date with the gender code, and a picture chosen by gender. The adapter keeps a
 * reference to the response rather than a copy. Both the row count and each bound row read that
 * response's list directly. Tapping a row passes its entry to the hosting activity, but only when
 * that activity is a SearchPatientActivity.
 */
package com.fenleza.cariee.searchPatient.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.R
import com.fenleza.cariee.addPatient.model.AddPatientPopUpResponse
import com.fenleza.cariee.searchPatient.SearchPatientActivity

class SearchPateintAdapter : RecyclerView.Adapter<SearchPateintAdapter.MyViewHolder> {

    var activity: Activity
    var fragment: Fragment? = null
    var addPatientPopUpResponse: AddPatientPopUpResponse

    constructor(
        addPatientPopUpResponse: AddPatientPopUpResponse,
        activity: Activity,
        fragment: Fragment?
    ) {
        this.addPatientPopUpResponse = addPatientPopUpResponse
        this.activity = activity
        this.fragment = fragment


    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): MyViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.search_patient_rv_list, viewGroup, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so RecyclerView never asks onBindViewHolder for any
        // position in it.
        return if (addPatientPopUpResponse.addPatientPopUpData == null) {
            0
        } else addPatientPopUpResponse.addPatientPopUpData!!.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, postion: Int) {
        // Shown as "first, last". A missing name part appears as the text null, because the
        // nullable strings are concatenated.
        holder.tv_search_rlt_pName.text =
            addPatientPopUpResponse.addPatientPopUpData?.get(postion)?.firstName + ", " + addPatientPopUpResponse.addPatientPopUpData?.get(
                postion
            )?.lastName
        // Produces text like "<dob> (F)", using the raw gender code rather than the word from
        // getGender.
        holder.tv_search_rlt_dob.text = addPatientPopUpResponse.addPatientPopUpData?.get(postion)?.dob + " (" + addPatientPopUpResponse.addPatientPopUpData?.get(
            postion
        )?.gender + ")"

        // Upper and lower case are listed separately because the value is not case-folded. A null
        // gender becomes the empty string, matches no branch and leaves the image unchanged. U and
        // u share the female picture.
        when (addPatientPopUpResponse.addPatientPopUpData?.get(postion)?.gender ?: "".lowercase()) {
            "m" -> holder.iv_pat_image.setImageResource(R.drawable.men)

            "f" -> holder.iv_pat_image.setImageResource(R.drawable.women)

            "u" -> holder.iv_pat_image.setImageResource(R.drawable.women)

            "M" -> holder.iv_pat_image.setImageResource(R.drawable.men)

            "F" -> holder.iv_pat_image.setImageResource(R.drawable.women)

            "U" -> holder.iv_pat_image.setImageResource(R.drawable.women)

        }

        // The listener captures the position at bind time, so a click reports the entry bound
        // here. Hosts other than SearchPatientActivity get no reaction.
        holder.itemView.setOnClickListener {
            if (activity is SearchPatientActivity) {
                val activity_ = activity as SearchPatientActivity
                activity_.onAdapterItemClick(addPatientPopUpResponse.addPatientPopUpData!![postion])
            }
        }


    }


    /**
     * Maps the upper-case codes to words. Lower-case codes and any other value give the empty
     * string.
     */
    fun getGender(gender: String): String {
        return when (gender) {
            "M" -> "Male"
            "F" -> "Female"
            "U" -> "Unknown"
            else -> ""
        }
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_search_rlt_pName: TextView =
            view.findViewById(R.id.tv_search_pat_name)
        var tv_search_rlt_dob: TextView =
            view.findViewById(R.id.tv_search_pat_dob)
        var tv_search_rlt_gender: TextView =
            view.findViewById(R.id.tv_search_pat_gen)
        var iv_pat_image: ImageView =
            view.findViewById(R.id.iv_pat_image)


    }
}
