/*
 * A RecyclerView adapter that shows one of five pick lists, chosen by the type string, using lists
 * reached through TeleMainActivity, and passes taps back to the hosting fragment. getItemCount and
 * onBindViewHolder branch on the same type keys. Most branches forward the tapped item, or its
 * label, to bindData on NewPatientFrag or ExistingPatientFrag, with the key as a tag. The
 * "schedulerTimings" branch instead toggles isSelected on the shared schedularTimeList entries and
 * caps selections at ten. It then calls isItemsInSeries to undo a pick that would leave a slot in
 * the "N"/"N" state between the first and last selected ones. Those lists must be filled before
 * binding, and changes to them appear only after a notify call.
 */
package com.fenleza.cariee.teleMain.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.fenleza.cariee.R
import com.fenleza.cariee.teleMain.TeleMainActivity
import com.fenleza.cariee.teleMain.fragments.ExistingPatientFrag
import com.fenleza.cariee.teleMain.fragments.NewPatientFrag
import com.fenleza.cariee.teleMain.model.ApptMasterDataResponse
import com.fenleza.cariee.teleMain.model.SchedulerTimingsResponse
import com.fenleza.cariee.utils.UiUtils

/**
 * type picks both the item count and the bind branch, and an unrecognised type shows no rows; in
 * the click branches, any frag that is not a NewPatientFrag is cast to ExistingPatientFrag.
 */
class AppointmentSelectAdapter(
    var type: String,
    var frag: Fragment,
) : RecyclerView.Adapter<AppointmentSelectAdapter.MyViewHolder>() {



    /**
     * Assigned to the card in the "noOfSlots" and "schedulerTimings" branches so it wraps its
     * content and is centred in a LinearLayout parent.
     */
    var params = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        gravity = Gravity.CENTER
    }


    /**
     * Holds the label and card found in adapter_item_select, so each bind reuses them instead of
     * searching the view tree again.
     */
    class MyViewHolder (view: View) : RecyclerView.ViewHolder(view){
        val tv_item_text = view.findViewById<TextView>(R.id.tv_item_text)
        val cv_appt = view.findViewById<CardView>(R.id.cv_appt)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_select,parent,false))
    }

    /**
     * Each key counts the list its bind branch reads, so positions line up; a null list counts as
     * zero rows.
     */
    override fun getItemCount(): Int {
        when(type){
            "schedulers"-> return  TeleMainActivity.schedularTempList?.size ?: 0
            "schedulerTimings"-> return  TeleMainActivity.schedularTimeList?.size ?: 0
            "facilities"-> return   TeleMainActivity.facilityList?.size ?: 0
            "noOfSlots"-> return   TeleMainActivity.range.count()
            "appointmentTypes"-> return   TeleMainActivity.apptTypeTempList?.size ?: 0
        }
        // Reached only for a type that matches none of the keys above.
        return 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        when(type){
            "schedulers" ->{
                holder.tv_item_text.text = TeleMainActivity.schedularTempList?.get(position)?.fullName
                // The listener captures the position from bind time and reads the list entry only
                // when the row is tapped.
                holder.itemView.setOnClickListener {
                    if(frag is NewPatientFrag) {
                        (frag as NewPatientFrag).bindData(TeleMainActivity.schedularTempList?.get(position),"schedulers")
                    }else{
                        (frag as ExistingPatientFrag).bindData(TeleMainActivity.schedularTempList?.get(position),"schedulers")

                    }
                }
            }
            "noOfSlots" ->{
                // Slot labels are 1-based, so position 0 shows "1" and a range of count N gives
                // labels 1 to N.
                var text = (position+1).toString()
                holder.tv_item_text.text = text

                holder.cv_appt.layoutParams = params
                holder.itemView.setPadding(8)
                holder.tv_item_text.setTextColor(ContextCompat.getColor(frag.context!!, R.color.white))
                holder.cv_appt.background = ContextCompat.getDrawable(frag.context!!, R.drawable.circle_backround_stoke_color_primary_soild_color_primary)
                // This local shadows the class-level params; the FrameLayout version centres the
                // label inside the card, while the class-level one places the card itself.
                var  params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity =
                        Gravity.CENTER  // Ensure the inner TextView is centered inside CardView
                }
                holder.tv_item_text.layoutParams = params
                // The fragment receives the label string, for example "3" for position 2, rather
                // than the position.
                holder.itemView.setOnClickListener {
                    if(frag is NewPatientFrag) {
                        (frag as NewPatientFrag).bindData(holder.tv_item_text.text.toString(),"noOfSlots")
                    }else{
                        (frag as ExistingPatientFrag).bindData(holder.tv_item_text.text.toString(),"noOfSlots")

                    }
                }
            }
            "schedulerTimings" ->{
                holder.tv_item_text.text = TeleMainActivity.schedularTimeList?.get(position)?.apptDateTime

                holder.cv_appt.layoutParams = params
                holder.tv_item_text.setTextColor(ContextCompat.getColor(frag.context!!, R.color.white))

                // A slot whose isEmptySlot and isShowBookedAppt are both "N" is drawn in
                // dialog_title and its card is disabled.
                val isSelected = TeleMainActivity.schedularTimeList?.get(position)?.isEmptySlot == "N" && TeleMainActivity.schedularTimeList?.get(
                    position
                )?.isShowBookedAppt == "N"

                // A slot with isEmptySlot "N" and isShowBookedAppt "Y" gets a red outline unless
                // the user has picked it.
                val isGray = TeleMainActivity.schedularTimeList?.get(position)?.isEmptySlot == "N" && TeleMainActivity.schedularTimeList?.get(
                    position
                )?.isShowBookedAppt == "Y"

                // The pick flag lives on the shared list entry, so it survives recycling and
                // rebinding of the holder.
                val isSelectedItem = TeleMainActivity.schedularTimeList?.get(position)?.isSelected==true
                // The first matching case wins, so the "N"/"N" case ignores the pick flag
                // entirely.
                when {
                    isSelected -> {
                        holder.cv_appt.setCardBackgroundColor(ContextCompat.getColor(frag.context!!,R.color.dialog_title))
                        // A disabled card does not respond to taps, so the click listener set
                        // below never fires for these rows.
                        holder.cv_appt.isEnabled = false
                    }

                    isGray -> {
                        if (isSelectedItem) {
                            holder.cv_appt.setBackgroundResource(R.drawable.background_stoke_blue_solid_blue_5dp)
                            holder.tv_item_text.setTextColor(ContextCompat.getColor(frag.context!!,R.color.white))
                        } else {
                            holder.cv_appt.setBackgroundResource(R.drawable.background_stroke_red_soild_white_5dp)
                            holder.tv_item_text.setTextColor(ContextCompat.getColor(frag.context!!,R.color.red))
                        }
                        // Re-enabling is needed because a recycled holder may have been disabled
                        // while it showed an "N"/"N" row.
                        holder.cv_appt.isEnabled = true
                    }

                    else -> {
                        if (isSelectedItem) {
                            holder.cv_appt.setBackgroundResource(R.drawable.background_stoke_blue_solid_blue_5dp)
                            holder.tv_item_text.setTextColor(ContextCompat.getColor(frag.context!!,R.color.white))
                        } else {
                            holder.cv_appt.setBackgroundResource(R.drawable.background_stroke_blue_solid_white_5dp)
                            holder.tv_item_text.setTextColor(ContextCompat.getColor(frag.context!!,R.color.colorPrimary))
                        }
                        holder.cv_appt.isEnabled = true
                    }
                }

                holder.itemView.setPadding(8)
                holder.cv_appt.setOnClickListener {
                    // Counts picks across the whole list; a null list yields null, which the next
                    // line treats as zero.
                    val count = TeleMainActivity.schedularTimeList?.count { it.isSelected }
                    // The elvis binds tighter than the comparison, so this is (count ?: 0) < 10.
                    // With 9 picks, a tap on an unpicked slot makes 10, and the next such tap
                    // falls to the else branch.
                    if(count ?: 0 < 10) {
                        TeleMainActivity.schedularTimeList?.get(position)?.isSelected =
                            !(TeleMainActivity.schedularTimeList?.get(position)?.isSelected == true)
                        notifyItemChanged(position)
                        // The range check runs after the toggle; on failure the flag is forced
                        // false, which undoes a fresh pick and shows the alert.
                        if (!isItemsInSeries()) {
                            TeleMainActivity.schedularTimeList?.get(position)?.isSelected = false
                            notifyItemChanged(position)
                            UiUtils.showAdvanceAlert(
                                "Alert",
                                R.color.red,
                                true,
                                R.color.black,
                                "you can't select gray slot in middle",
                                "Ok",
                                frag.activity!!,
                                { })
                        }
                    }else{
                        // At the cap of ten, the only change allowed is unpicking an already
                        // picked slot.
                        val isSelect = TeleMainActivity.schedularTimeList?.get(position)?.isSelected==true
                        if(isSelect){
                            TeleMainActivity.schedularTimeList?.get(position)?.isSelected = false
                            notifyItemChanged(position)
                            if (!isItemsInSeries()) {
                                TeleMainActivity.schedularTimeList?.get(position)?.isSelected = false
                                notifyItemChanged(position)
                                UiUtils.showAdvanceAlert(
                                    "Alert",
                                    R.color.red,
                                    true,
                                    R.color.black,
                                    "you can't select gray slot in middle",
                                    "Ok",
                                    frag.activity!!,
                                    { })
                            }
                        }else {
                            // Ten slots are already picked and this one is not, so nothing changes
                            // and only the limit alert is shown.
                            UiUtils.showAdvanceAlert(
                                "Alert",
                                R.color.red,
                                true,
                                R.color.black,
                                "You can only select 10 appointments in a order",
                                "Ok",
                                frag.activity!!,
                                { })
                        }
                    }
                }

            }
            "facilities" ->{
                // Shows facilityLookupName; the tapped facility entry is passed to bindData with
                // the "facilities" tag.
                holder.tv_item_text.text = TeleMainActivity.facilityList?.get(position)?.facilityLookupName

                holder.itemView.setOnClickListener {
                    if(frag is NewPatientFrag)
                    (frag as NewPatientFrag).bindData(TeleMainActivity.facilityList?.get(position),"facilities")
                    else{
                        (frag as ExistingPatientFrag).bindData(TeleMainActivity.facilityList?.get(position),"facilities")

                    }
                }
            }
            "appointmentTypes" ->{
                // Shows the appointment type description; the tap hands the whole entry to the
                // fragment.
                holder.tv_item_text.text = TeleMainActivity.apptTypeTempList?.get(position)?.description

                holder.itemView.setOnClickListener {
                    if(frag is NewPatientFrag) {
                        (frag as NewPatientFrag).bindData(TeleMainActivity.apptTypeTempList?.get(position),"appointmentTypes")
                    }else{
                        (frag as ExistingPatientFrag).bindData(TeleMainActivity.apptTypeTempList?.get(position),"appointmentTypes")

                    }
                }
            }
        }
    }

    /**
     * Returns false only when some slot between the first and last picked index, inclusive, has
     * isEmptySlot and isShowBookedAppt both "N". For example, with picks at 2 and 5 and such a
     * slot at 4, the result is false. Slots marked "Y" in between are allowed, as are unpicked
     * gaps. A null list, no picks, or a single pick returns true.
     */
    fun isItemsInSeries(): Boolean {
        val items = TeleMainActivity.schedularTimeList ?: return true // Handle null list

        // Entries are treated as nullable here, and a null entry counts as not picked.
        val firstSelected = items.indexOfFirst { it?.isSelected ?: false }
        if (firstSelected == -1) return true // No selected items

        val lastSelected = items.indexOfLast { it?.isSelected ?: false }
        if (firstSelected == lastSelected) return true // Only one selected item

        // Check all items between first and last selected
        for (i in firstSelected..lastSelected) {
            val item = items[i]
            val isBooked =
                item?.isEmptySlot == "N" && item.isShowBookedAppt == "N"
            if (isBooked) return false // Found unavailable item
        }
        return true
    }
}
