/*
 * Shows the signed-in user's patient communications and turns list actions into presenter
 * requests. Each request (load list, archive, mark read) first checks connectivity, then compares
 * the current time with the stored token expiry in minutes. Above two minutes it asks the
 * presenter to call the API; otherwise it hands the same request tag to RefreshToken. Results
 * return through the view callbacks: a loaded list replaces the adapter, a successful archive
 * reloads the list, and a successful read-status update opens the conversation screen. The click
 * handlers store patientId, communicationId and the clicked item in fields that the follow-up call
 * and callback read.
 */
package com.fenleza.cariee.secureMessageList

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.searchPatient.SearchPatientActivity
import com.fenleza.cariee.secureMessageList.adapter.SecureMessageListAdapter
import com.fenleza.cariee.secureMessageList.model.ArchivePatientCommunicationResponse
import com.fenleza.cariee.secureMessageList.model.PatientCommunicationReadStatusResponse
import com.fenleza.cariee.secureMessageList.model.SecureMessageListResponse
import com.fenleza.cariee.secureMessaging.SecureMessagingActivity
import com.fenleza.cariee.swipeRecyclerView.SlidingItemMenuRecyclerView
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.UiUtils

class SecureMessageListActivity : BaseActivity(), ISecureMessageListView {


    var doubleBackToExitPressedOnce = false

    override fun getContentLayout(): Int {
        return R.layout.activity_secure_message_list
    }

    override fun getMenuLayout(): Int {
        return R.menu.secure_messages_menu
    }

    override fun getTitleToShow(): String {
        return "My Communication"
    }

    /**
     * Refresh reloads the list through the token check and search opens SearchPatientActivity.
     * Every item, handled or not, is still passed to super, whose return value is used.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_refresh -> {
                callSecureMessageList()
            }

            R.id.action_search -> {
                startActivity(Intent(context, SearchPatientActivity::class.java))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    var iSecureMessagingPresenter: ISecureMessageListPresenter? = null
    var rv_secure_msg: SlidingItemMenuRecyclerView? = null
    var secureMessageListResponse: SecureMessageListResponse? = null
    /**
     * Set by onClickAchiveButton just before callAchivePatientCommunication reads it.
     */
    var patientId: String? = null
    /**
     * Set by onAdapterItemClick just before callPatComReadStatus sends it.
     */
    var communicationId: String? = null
    /**
     * Holds the clicked item while the read-status request runs, so onSuccessPatComReadStatus can
     * pass it to the conversation screen.
     */
    var secureMessageListResponseResult: SecureMessageListResponse.SecureMessagingResponseResult? =
        null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        iSecureMessagingPresenter = SecureMessageListPresenterImpl(this, this)

        // set a LinearLayoutManager with default vertical orientation
        rv_secure_msg = findViewById<View>(R.id.rv_secure_msg) as SlidingItemMenuRecyclerView
        rv_secure_msg?.layoutManager = LinearLayoutManager(this)
        rv_secure_msg?.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // The list is also reloaded in onResume, so it is fetched again each time this screen
        // returns to the foreground, for example after leaving the conversation screen.
        callSecureMessageList()

    }

    override fun onResume() {
        callSecureMessageList()
        super.onResume()
    }

    override fun callSecureMessageList() {
        val activity = this@SecureMessageListActivity
        if (UiUtils.checkNetwork(activity, "SECURE_MESSAGE_LIST")) {
            // Closes any dialog UiUtils currently holds before the request goes ahead.
            UiUtils.getDialog()?.dismiss()
            // Both strings must parse with this pattern. A null parse result makes the !! throw
            // NullPointerException, so the request is neither sent nor refreshed.
            val diff = DateConvert.dateTimeDifference(
                DateConvert.convertStringToDate(
                    DateConvert.getCurrDateAndTime(),
                    "yyyy-MM-dd hh:mm:ss a"
                )!!.time,
                DateConvert.convertStringToDate(
                    DateConvert.tokenExpireTime(activity),
                    "yyyy-MM-dd hh:mm:ss a"
                )!!.time,
                DateConvert.TimeDifference.MINUTE
            )

            // A difference of 5 calls the API directly. A difference of 2 or less refreshes the
            // token under the tag "SECURE_MESSAGE_LIST" instead.
            if (diff > 2) {
                iSecureMessagingPresenter?.onSecureMessageListCall()
            } else {
                RefreshToken("SECURE_MESSAGE_LIST", activity)
            }
        }
    }

    override fun callAchivePatientCommunication() {
        val activity = this@SecureMessageListActivity
        if (UiUtils.checkNetwork(activity, "ARCHIVE_PATIENT_COMMUNICATION")) {
            UiUtils.getDialog()?.dismiss()
            val diff = DateConvert.dateTimeDifference(
                DateConvert.convertStringToDate(
                    DateConvert.getCurrDateAndTime(),
                    "yyyy-MM-dd hh:mm:ss a"
                )!!.time,
                DateConvert.convertStringToDate(
                    DateConvert.tokenExpireTime(activity),
                    "yyyy-MM-dd hh:mm:ss a"
                )!!.time,
                DateConvert.TimeDifference.MINUTE
            )

            if (diff > 2) {
                // A null patientId is sent as an empty string.
                iSecureMessagingPresenter?.callArchivePatientCommunication(patientId ?: "")
            } else {
                RefreshToken("ARCHIVE_PATIENT_COMMUNICATION", activity)
            }
        }
    }

    override fun callPatComReadStatus() {
        val activity = this@SecureMessageListActivity
        if (UiUtils.checkNetwork(activity, "PAT_COM_READ_STATUS")) {
            UiUtils.getDialog()?.dismiss()
            val diff = DateConvert.dateTimeDifference(
                DateConvert.convertStringToDate(
                    DateConvert.getCurrDateAndTime(),
                    "yyyy-MM-dd hh:mm:ss a"
                )!!.time,
                DateConvert.convertStringToDate(
                    DateConvert.tokenExpireTime(activity),
                    "yyyy-MM-dd hh:mm:ss a"
                )!!.time,
                DateConvert.TimeDifference.MINUTE
            )

            if (diff > 2) {
                // Sends the stored communicationId, or an empty string if it is null, with the
                // fixed status value "N".
                iSecureMessagingPresenter?.callPatComReadStatusResponse(
                    communicationId ?: "",
                    "N"
                )
            } else {
                RefreshToken("PAT_COM_READ_STATUS", activity)
            }
        }
    }

    /**
     * Only resultData exactly equal to 1 opens the conversation. A null or any other value leaves
     * the user on the list.
     */
    override fun onSuccessPatComReadStatus(patientCommunicationReadStatusResponse: PatientCommunicationReadStatusResponse) {
        val resultData = patientCommunicationReadStatusResponse.resultData;
        if (resultData != null) {
            if (resultData == 1) {
                val intent = Intent(this, SecureMessagingActivity::class.java)
                // Passes the item saved by onAdapterItemClick. PREVIOUS_ACTIVITY carries this
                // class's simple name.
                intent.putExtra("secureMessageListResponse", secureMessageListResponseResult)
                intent.putExtra(
                    "PREVIOUS_ACTIVITY",
                    SecureMessageListActivity::class.java.simpleName
                )
                startActivity(intent)
            }
        }
    }

    /**
     * The presenter's reason is ignored and a fixed message is shown.
     */
    override fun onFailurePatComReadStatus(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error", "#B00020", true,
            "Failed To Patient Communication Read Status.", "Ok", this
        )
    }

    override fun onResponseFailure(reason: String) {
        UiUtils.showAdvanceAlert("Error", "#B00020", true, "Response Failed.", "Ok", this)
    }

    /**
     * Builds a new adapter over the whole response on every successful load. The activity is
     * passed so the adapter can reach the click handlers.
     */
    override fun onSucessResponce(secureMessageListResponse: SecureMessageListResponse) {
        this.secureMessageListResponse = secureMessageListResponse
        rv_secure_msg?.adapter =
            SecureMessageListAdapter(secureMessageListResponse, this)
    }

    /**
     * A resultData of 1 reloads the list, which goes through the token check again. Any other
     * value leaves the list as it is.
     */
    override fun onSuccessAchivePatientCommunication(archivePatientCommunicationResponse: ArchivePatientCommunicationResponse) {
        val resultData = archivePatientCommunicationResponse.resultData;
        if (resultData != null) {
            if (resultData == 1) {
                callSecureMessageList()
            }
        }
    }

    override fun onFailureAchivePatientCommunication(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error", "#B00020", true,
            "Failed To Achive Patient Communication.", "Ok", this
        )
    }

    /**
     * An unread count of exactly 0 opens the conversation at once. A null or nonzero count, such
     * as 3, first sends the read-status update, and the screen opens only after that update
     * succeeds.
     */
    fun onAdapterItemClick(secureMessageListResponse: SecureMessageListResponse.SecureMessagingResponseResult) {
        val flagMsgUnReadCount = secureMessageListResponse.flagMsgUnReadCount;
        if (flagMsgUnReadCount != null && flagMsgUnReadCount == 0) {
            val intent = Intent(this, SecureMessagingActivity::class.java)
            intent.putExtra("secureMessageListResponse", secureMessageListResponse)
            intent.putExtra(
                "PREVIOUS_ACTIVITY",
                SecureMessageListActivity::class.java.simpleName
            )
            startActivity(intent)
        } else {
            this.communicationId = secureMessageListResponse.communicationId.toString()
            secureMessageListResponseResult = secureMessageListResponse
            callPatComReadStatus()
        }
    }

    fun onClickAchiveButton(patientId: String) {
        this.patientId = patientId
        callAchivePatientCommunication()
    }

    /**
     * At the task root, back opens the drawer if it is closed and does nothing if it is already
     * open, so back never finishes this screen there.
     */
    override fun onBackPressed() {
        // check if the activity is in the root of the task
        if (isTaskRoot) {
            // check if the drawer is not open
            if (drawerLayout?.isDrawerOpen(Gravity.START) == false) {
                // open the drawer
                drawerLayout?.openDrawer(Gravity.START)
            }
        } else {
            super.onBackPressed()
        }
    }
}
