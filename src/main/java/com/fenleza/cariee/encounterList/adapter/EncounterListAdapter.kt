/*
 * Shows each encounter of a GetEncounterListResponse as one row of the encounters_rv_list layout,
 * writing its cptCode, icdCode, facilityName, providerName and procedureDate after a ": " prefix.
 * The hosting activity must be an EncountersListActivity. At bind time the adapter reads that
 * activity's previousActivity to decide whether the delete icon shows. A tap on the icon builds a
 * GetEncounterDeleteRequest from the row's detailsId and flag and passes it to the activity's
 * deleteEncounter.
 */
package com.fenleza.cariee.encounterList.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenleza.cariee.R
import com.fenleza.cariee.encounterList.EncountersListActivity
import com.fenleza.cariee.encounterList.models.GetEncounterDeleteRequest
import com.fenleza.cariee.encounterList.models.GetEncounterListResponse

class EncounterListAdapter(var getEncounterListResponse: GetEncounterListResponse, var activity: Activity) :
    RecyclerView.Adapter<EncounterListAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself later, while passing the
        // parent still applies its layout params.
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.encounters_rv_list, viewGroup, false);
        return MyViewHolder(v)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never called for it.
        return getEncounterListResponse.encounterListResponseData?.size ?: 0
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // If the list, the entry or the field is null, the string template writes "null", for
        // example ": null".
        holder.tv_enc_cptCode.text = ": ${getEncounterListResponse.encounterListResponseData?.get(position)?.cptCode}"
        holder.tv_enc_icdCode.text = ": ${getEncounterListResponse.encounterListResponseData?.get(position)?.icdCode}"
        holder.tv_enc_facility.text = ": ${getEncounterListResponse.encounterListResponseData?.get(position)?.facilityName}"
        holder.tv_enc_provider.text = ": ${getEncounterListResponse.encounterListResponseData?.get(position)?.providerName}"
        holder.tv_enc_pro_date.text =
            ": ${getEncounterListResponse.encounterListResponseData?.get(position)?.procedureDate}"


        // The casts throw if the activity is not an EncountersListActivity. Any other
        // previousActivity value leaves the icon's visibility as it already was on this row.
        if((activity as EncountersListActivity).previousActivity =="AdmissionDetailsActivity"){
            holder.iv_enc_del.visibility=View.VISIBLE
        }else if((activity as EncountersListActivity).previousActivity =="PatientProfileActivity"){
            holder.iv_enc_del.visibility=View.GONE
        }

        holder.iv_enc_del.setOnClickListener {

            // A missing detailsId falls back to 0 and a missing flag to an empty string, so the
            // request is still built when the entry is null.
            val getEncounterDeleteRequest = GetEncounterDeleteRequest(
                getEncounterListResponse.encounterListResponseData?.get(position)?.detailsId ?: 0,
                getEncounterListResponse.encounterListResponseData?.get(position)?.flag ?: ""
            )
            (activity as EncountersListActivity).deleteEncounter(getEncounterDeleteRequest)
        }
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tv_enc_cptCode = view.findViewById<TextView>(R.id.tv_enc_cptCode)
        var tv_enc_icdCode = view.findViewById<TextView>(R.id.tv_enc_icdCode)
        var tv_enc_facility = view.findViewById<TextView>(R.id.tv_enc_facility)
        var tv_enc_provider = view.findViewById<TextView>(R.id.tv_enc_provider)
        var tv_enc_pro_date = view.findViewById<TextView>(R.id.tv_enc_pro_date)
        var iv_enc_del = view.findViewById<ImageView>(R.id.iv_enc_del)
    }
}
