/*
 * Renders a flat list of PatientSection entries, each either a section header or a patient row,
 * and picks the layout and the binding from its isHeader flag. getItemViewType, onCreateViewHolder
 * and onBindViewHolder share the LAYOUT_HEADER and LAYOUT_CHILD codes, so a header position gets a
 * HeaderViewholder and a patient position gets an ItemViewHolder. The StickyAdapter overrides
 * reuse the same header layout and header name. getHeaderPositionForItem maps any position to its
 * enclosing header, which is then created through onCreateViewHolder and bound with that header's
 * name. Tapping a patient row passes its admission id to the hosting PatientListActivity.
 */
package com.fenleza.cariee.patientList.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.cariee.R
import com.fenleza.cariee.patientList.PatientListActivity
import com.fenleza.cariee.patientList.PatientSection
import com.fenleza.cariee.stickyheader.StickyAdapter

class PatientStickyAdapter(
    var activity: Context,
    val sectionArrayList: ArrayList<PatientSection>
) : StickyAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder;
     * onCreateHeaderViewHolder also passes LAYOUT_HEADER, so any value other than 0 here means
     * headers inflate the patient item layout.
     */
    private var LAYOUT_HEADER = 0
    private val LAYOUT_CHILD = 1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        if (viewType == LAYOUT_HEADER) {
            var headerView = inflater.inflate(R.layout.patient_list_header, parent, false)
            HeaderViewholder(headerView)
            headerView = inflater.inflate(R.layout.patient_list_header, parent, false)
            holder = HeaderViewholder(headerView)
        } else {
            var view = inflater.inflate(R.layout.patient_list_item, parent, false)
            holder = ItemViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast depends on the same isHeader flag that getItemViewType used, so the holder type
        // and the entry kind agree.
        if (sectionArrayList.get(position).isHeader) {
            (holder as HeaderViewholder).patientHeaderTv.setText(sectionArrayList.get(position).getHeaderName())
        } else {
            (holder as ItemViewHolder).patient_room.setText(sectionArrayList.get(position).getPatient().location)
            holder.patient_name.setText(sectionArrayList.get(position).getPatient().patientName)
            // The text colour is set on every bind, to the parsed code or to black, because
            // recycled holders would otherwise keep the previous row's colour; Color.parseColor
            // throws IllegalArgumentException for a string it cannot parse.
            if (!sectionArrayList.get(position).getPatient().mraPatientColorCode
                    .isNullOrEmpty()
            ) {
                holder.patient_name.setTextColor(
                    Color.parseColor(
                        sectionArrayList.get(position)
                            .getPatient()
                            .mraPatientColorCode!!
                    )
                )
            } else {
                holder.patient_name.setTextColor(Color.parseColor("#000000"))
            }
            holder.patient_dob.setText(sectionArrayList.get(position).getPatient().dob)
            holder.patient_provider_name.setText(
                sectionArrayList.get(position).getPatient().providerName
            )
            // A null admissionStatus is passed to getPatientStatus as an empty string.
            holder.patient_admit_status.setText(
                sectionArrayList.get(position).getPatient()
                    .getPatientStatus(sectionArrayList.get(position).getPatient().admissionStatus ?: "")
            )
            // "M" and "O" both show the male icon and "F" shows the female icon; any other value
            // sets no image, so the view keeps whatever it showed before.
            if (sectionArrayList.get(position).getPatient().gender == "M") {
                holder.patient_image.setImageResource(R.drawable.ic_gender_male)
            } else if (sectionArrayList.get(position).getPatient().gender == "F") {
                holder.patient_image.setImageResource(R.drawable.ic_gender_female)
            } else if (sectionArrayList.get(position).getPatient().gender == "O") {
                holder.patient_image.setImageResource(R.drawable.ic_gender_male)
            }
            // An empty or null colorCode gives a white background; otherwise the code is parsed
            // the same way as the name colour.
            if (sectionArrayList.get(position).getPatient().colorCode.isNullOrEmpty()) {
                holder.patient_admit_status.setBackgroundColor(Color.parseColor("#ffffff"))
            } else {
                holder.patient_admit_status.setBackgroundColor(
                    Color.parseColor(
                        sectionArrayList.get(position).getPatient().colorCode!!
                    )
                )
            }
            // The listener captures this bind's position; the activity must be a
            // PatientListActivity, and the admission id is sent as a string.
            holder.itemView.setOnClickListener(View.OnClickListener { (activity as PatientListActivity).onAdapterItemClick(sectionArrayList.get(position).getPatient().carieeAdmitionId.toString()) })
        }
    }


    override fun getItemViewType(position: Int): Int {
        return if (sectionArrayList[position].isHeader) LAYOUT_HEADER else LAYOUT_CHILD
    }

    override fun getItemCount(): Int {
        return sectionArrayList.size
    }


    // Walks back to the nearest header; falls back to position 0 when none is found
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = 0
        var i = itemPosition
        // For entries [H, P, P, H, P], item 2 checks 2, 1 and 0 and returns 0, while item 4 stops
        // at 3; itemPosition must be a valid index or sectionArrayList[i] throws.
        while (true) {
            if (sectionArrayList[i].isHeader) {
                headerPosition = i
                break
            }
            i -= 1
            if (i < 0) {
                break
            }
        }
        return headerPosition
    }

    /**
     * Assumes the holder came from onCreateHeaderViewHolder and that headerPosition points at a
     * header entry.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, headerPosition: Int) {
        (holder as HeaderViewholder).patientHeaderTv.setText(sectionArrayList.get(headerPosition).getHeaderName())
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // createViewHolder calls onCreateViewHolder with the header type, so the header holder is
        // a HeaderViewholder, which is what onBindHeaderViewHolder casts to.
        val headerHolder: RecyclerView.ViewHolder = createViewHolder(parent, LAYOUT_HEADER)
        return headerHolder
    }


    internal class HeaderViewholder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val patientHeaderTv: TextView

        init {
            patientHeaderTv = itemView.findViewById(R.id.patientHeaderTv)
        }
    }

    /**
     * Caches the six views of a patient row once per inflated layout, so binding does not search
     * the view tree again.
     */
    internal class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val patient_room: TextView
        val patient_name: TextView
        val patient_dob: TextView
        val patient_provider_name: TextView
        val patient_admit_status: TextView
        val patient_image: ImageView

        init {
            patient_room = itemView.findViewById<View>(R.id.patient_room) as TextView
            patient_name = itemView.findViewById<View>(R.id.patient_name) as TextView
            patient_dob = itemView.findViewById(R.id.patient_dob)
            patient_provider_name = itemView.findViewById(R.id.patient_provider_name)
            patient_admit_status = itemView.findViewById(R.id.patient_admit_status)
            patient_image = itemView.findViewById<View>(R.id.patient_image) as ImageView
        }
    }
}
