/*
 * Shows a video visit and turns taps into RoomViewEvent inputs for RoomViewModel, which holds the
 * connection state. onCreate builds the chat popup and the buttons and collects both chat messages
 * and the view state. It asks to connect only on a fresh start, not when the activity is recreated
 * with saved state. bindRoomViewState redraws the join banner, the two toggle icons and the
 * primary participant from each new state. It moves the primary view's video sink only when the
 * track changes.
 */
package com.fenleza.cariee.newTwilio.ui.room

import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenleza.cariee.databinding.RoomActivityBinding
import com.fenleza.cariee.databinding.TwilioChattingBinding
import com.fenleza.cariee.newTwilio.adapter.ChatAdapter
import com.fenleza.cariee.newTwilio.model.TwilioToken
import com.fenleza.cariee.utils.goneView
import com.fenleza.cariee.utils.visibleView
import com.google.android.material.badge.BadgeDrawable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The video visit: joins the room of the appointment, shows the primary participant, mutes and
 * unmutes the microphone, turns the camera on and off, chats over the data track and leaves.
 */
@AndroidEntryPoint
class RoomActivity : Hilt_RoomActivity() {

    /**
     * Filled by the injection in Hilt_RoomActivity, which runs once a context is available, ahead
     * of this onCreate's own code.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    lateinit var binding: RoomActivityBinding
    lateinit var chatBinding: TwilioChattingBinding
    lateinit var chatAdapter: ChatAdapter
    lateinit var popupWindow: PopupWindow
    var badgeDrawable: BadgeDrawable? = null

    val roomViewModel: RoomViewModel by ViewModelLazy(
        RoomViewModel::class, ActivityViewModelStore(this), ActivityViewModelFactory(this)
    )

    companion object {
        // A process-wide flag that is updated on every picture-in-picture change and can be read
        // without an activity instance.
        var inPictureInPictureMode = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RoomActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        title = intent.getStringExtra("patientName")

        chatBinding = TwilioChattingBinding.inflate(layoutInflater)
        chatAdapter = ChatAdapter(roomViewModel.pairList)
        chatBinding.rvMsgsList.layoutManager = LinearLayoutManager(this)
        chatBinding.rvMsgsList.adapter = chatAdapter
        // Full screen and focusable, so the message field can receive typing.
        popupWindow = PopupWindow(chatBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        badgeDrawable = BadgeDrawable.create(this)

        binding.chat.setOnClickListener {
            // Opening the chat counts every message as read and hides the badge.
            roomViewModel.msgUnreadCount = 0
            badgeDrawable?.isVisible = false
            popupWindow.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
            // Jumps to the newest message. It is skipped for an empty list, where position -1
            // would be invalid.
            if (chatAdapter.itemCount > 0) chatBinding.rvMsgsList.scrollToPosition(chatAdapter.itemCount - 1)
        }
        chatBinding.chatClose.setOnClickListener { popupWindow.dismiss() }
        chatBinding.llChatTwilioSend.setOnClickListener {
            val message = chatBinding.etChatTwilioMsg.text.toString().trim()
            // Input that is blank or only whitespace sends nothing.
            if (message.isNotEmpty()) roomViewModel.processInput(RoomViewEvent.SendMessage(message))
        }
        binding.localAudio.setOnClickListener { roomViewModel.processInput(RoomViewEvent.ToggleLocalAudio) }
        binding.localVideo.setOnClickListener { roomViewModel.processInput(RoomViewEvent.ToggleLocalVideo) }
        binding.disconnect.setOnClickListener {
            roomViewModel.processInput(RoomViewEvent.Disconnect)
            // Runs in lifecycleScope, so it stops if the activity is destroyed first.
            lifecycleScope.launch { closeAfterDisconnectDelay() }
        }

        // Both collectors live in lifecycleScope and end with the activity.
        lifecycleScope.launch { roomViewModel.chatMessages.collect(ChatMessageCollector(this@RoomActivity)) }
        lifecycleScope.launch { roomViewModel.viewState.collect { bindRoomViewState(it) } }

        // Only a fresh start connects; with saved state the activity was recreated and does not
        // connect again.
        if (savedInstanceState == null) {
            // The twilioData extra must be present, or this cast fails.
            val twilioToken = intent.getSerializableExtra("twilioData") as TwilioToken
            // A missing patientId becomes an empty string.
            roomViewModel.processInput(RoomViewEvent.Connect(twilioToken, intent.getStringExtra("patientId") ?: ""))
        }
    }

    private fun bindRoomViewState(viewState: RoomViewState) {
        // The banner hides only once connected. While connecting or disconnected it stays, and
        // isConnecting picks its text.
        if (viewState.isConnected) binding.joinStatusLayout.goneView() else binding.joinStatusLayout.visibleView()
        binding.joinStatus.text = if (viewState.isConnecting) "Joining..." else "Disconnected"
        // Falls back to the roomName extra until the room has reported its own name.
        binding.joinRoomName.text = viewState.roomName ?: intent.getStringExtra("roomName")
        binding.localAudio.setImageResource(
            if (viewState.isAudioMuted) android.R.drawable.ic_lock_silent_mode else android.R.drawable.ic_btn_speak_now
        )
        binding.localVideo.setImageResource(
            if (viewState.isVideoOff) android.R.drawable.presence_video_busy else android.R.drawable.presence_video_online
        )

        val participant = viewState.primaryParticipant
        val primaryView = binding.room.primaryVideo
        // The sink moves only when the track changes, and the old track stops drawing into the
        // view before the new one starts. So one view never gets frames from two tracks, and
        // repeated states never add a second sink.
        if (primaryView.videoTrack != participant.videoTrack) {
            primaryView.videoTrack?.removeSink(primaryView.videoTextureView)
            primaryView.videoTrack = participant.videoTrack
            primaryView.videoTrack?.addSink(primaryView.videoTextureView)
        }
        primaryView.setIdentity(participant.identity ?: "")
        // Only the local camera is mirrored.
        primaryView.setMirror(participant.isLocalParticipant)
        primaryView.setMuted(participant.isMuted)
        // No track gives NO_VIDEO. This covers a local camera that is turned off and a remote
        // video that is not yet subscribed.
        primaryView.setState(if (participant.videoTrack != null) ParticipantView.State.VIDEO else ParticipantView.State.NO_VIDEO)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        inPictureInPictureMode = isInPictureInPictureMode
    }
}
