package com.fenleza.cariee.newTwilio.ui.room

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.fenleza.cariee.databinding.ParticipantPrimaryViewBinding

/**
 * The large participant view of the room: the participant_primary_view layout under the rules of
 * ParticipantView, with the XML values applied once the children exist.
 */
class ParticipantPrimaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ParticipantView(context, attrs) {

    init {
        val binding = ParticipantPrimaryViewBinding.inflate(LayoutInflater.from(context), this, true)
        videoIdentity = binding.videoIdentity
        videoLayout = binding.videoLayout
        selectedIdentity = binding.selectedIdentity
        selectedLayout = binding.selectedLayout
        videoView = binding.video
        stubImage = binding.stub
        setIdentity(identity)
        setMirror(mirror)
        setScaleType(scaleType)
        setState(state)
    }
}
