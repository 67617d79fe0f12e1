package com.fenleza.cariee.newTwilio.ui.room

import com.fenleza.cariee.R
import com.fenleza.cariee.utils.UiUtils
import com.google.android.material.badge.BadgeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class ChatMessageCollector(private val activity: RoomActivity) : FlowCollector<ArrayList<Pair<String, String>>> {
    override suspend fun emit(value: ArrayList<Pair<String, String>>) {
        val pList: List<Pair<String, String>> = value
        val lastEle = pList.lastOrNull()?.second

        if (lastEle != null && lastEle.contains("END_VISIT:")) {
            val lastEle = pList.lastOrNull()?.second?.replace("END_VISIT:", "") ?: ""
            UiUtils.showAdvanceAlert(
                true, "Alert", R.color.red, true, R.color.black,
                lastEle, "YES", "NO", activity,
                EndVisitAlertConfirm(activity),
                EndVisitAlertCancel
            )
        } else {
            activity.roomViewModel.pairList.add(pList.last())
            activity.chatBinding.etChatTwilioMsg.setText("")
            activity.chatAdapter.notifyDataSetChanged()

            val isChatOpen = activity.popupWindow.isShowing
            if (isChatOpen) {
                activity.roomViewModel.msgUnreadCount = 0
                withContext(Dispatchers.Main) {
                    delay(300)
                    if (activity.chatAdapter.pairList.size > 0) {
                        activity.chatBinding.rvMsgsList.smoothScrollToPosition(activity.chatAdapter.itemCount)
                    }
                }
            } else {
                activity.roomViewModel.msgUnreadCount ++
            }

            if (activity.roomViewModel.msgUnreadCount > 0) {
                activity.badgeDrawable?.isVisible = true
                activity.badgeDrawable?.number = activity.roomViewModel.msgUnreadCount
                activity.badgeDrawable?.let { BadgeUtils.attachBadgeDrawable(it, activity.binding.chat) }
            } else {
                activity.badgeDrawable?.isVisible = false
            }
        }
    }
}
