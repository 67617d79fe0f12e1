/*
 * Runs the secure chat screen for one patient: it loads the patient's message thread and lets the
 * user send a new message with an optional assignee, reply to a chosen message, or forward a
 * message to another active user. The activity is the view for a presenter. Each call method
 * checks the network first, and all of them except callActiveUsers also check the token's
 * remaining time before asking the presenter. The presenter answers through the success and
 * failure callbacks, which reload the thread and reset the inputs. Shared fields carry state
 * between steps: replayFlag and communicationId choose a reply over a new message, assignedUserId
 * and tempText track the picked assignee, and alertCheck and patPortCheck mirror the two
 * checkboxes.
 */
package com.fenleza.cariee.secureMessaging

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar

import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.network.CommonStringReturnResponse
import com.fenleza.cariee.patientProfile.PatientProfileActivity
import com.fenleza.cariee.secureMessageList.SecureMessageListActivity
import com.fenleza.cariee.secureMessageList.model.PatientCommunicationReadStatusResponse
import com.fenleza.cariee.secureMessageList.model.SecureMessageListResponse
import com.fenleza.cariee.secureMessaging.adapter.InstantAutoComplete
import com.fenleza.cariee.secureMessaging.adapter.SecureAutoComplitionAdapter
import com.fenleza.cariee.secureMessaging.adapter.SecureMessagingAdpater
import com.fenleza.cariee.secureMessaging.model.AddNewPatientCommunicationRequest
import com.fenleza.cariee.secureMessaging.model.ForwardPatientCommunicationRequest
import com.fenleza.cariee.secureMessaging.model.ForwardPatientCommunicationResponse
import com.fenleza.cariee.secureMessaging.model.GetActiveUserListResponse
import com.fenleza.cariee.secureMessaging.model.ReplayForPatientCommunicationRequest
import com.fenleza.cariee.secureMessaging.model.ReplayForPatientCommunicationResponse
import com.fenleza.cariee.secureMessaging.model.SecureMessagingResponse
import com.fenleza.cariee.swipeRecyclerView.SlidingItemMenuRecyclerView
import com.fenleza.cariee.utils.CLog
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.ScreenUtils
import com.fenleza.cariee.utils.UiUtils

/**
 * Screen-side half of the presenter pair: it builds the request objects from the inputs, starts
 * the guarded calls, and reacts to each result callback.
 */
class SecureMessagingActivity : BaseActivity(), ISecureMessagingView {

    /**
     * Built by the send click just before callAddNewPatientCommuncation runs, which reads it with
     * !!, so that call must not run before a send has set it.
     */
    var addNewPatientCommunicationRequest: AddNewPatientCommunicationRequest? = null
    /**
     * Built by the send click in reply mode just before callReplayForPatientCommuncation runs,
     * which also reads it with !!.
     */
    var replayForPatientCommunicationRequest: ReplayForPatientCommunicationRequest?= null

    var iSecureMessagingPresenter: ISecureMessagingPresenter? = null
    var getActiveUserListResponse: GetActiveUserListResponse? = null
    var secureMessagingResponse: SecureMessagingResponse? = null

    /**
     * Row handed over by the message list screen; it supplies patientId, the toolbar title and the
     * online access flag.
     */
    var secureMessageListResponse: SecureMessageListResponse.SecureMessagingResponseResult? = null

    var WIDTH_OF_SCREEN: Int? = null
    var assignedUserId: Int? = null
    var patientId: String? = null
    /**
     * Chooses the send path: true sends a reply to communicationId, false sends a new message.
     * replayForPatient sets it; forwardMsg and a successful reply clear it.
     */
    var replayFlag: Boolean = false
    var chat_recycler_view: SlidingItemMenuRecyclerView? = null

    /**
     * Only "Y", compared without regard to case, shows the patient portal checkbox; a missing
     * value becomes "N".
     */
    var isOnlineAccesss = ""
    /**
     * Holds the assignee text while the field is blanked for the drop-down, so the dismiss
     * listener can put it back; empty means there is nothing to restore.
     */
    var tempText = ""

    override fun getContentLayout(): Int {
        return R.layout.activity_secure_messaging
    }

    override fun getMenuLayout(): Int {
        return -1
    }

    override fun getTitleToShow(): String {
        return ""
    }

    /**
     * Shows the checkbox row while the soft keyboard is open and hides it when the keyboard is closed.
     */

    fun checkKeyboardVisibility() {
        val activityRootView = findViewById<RelativeLayout>(R.id.ll_secure_main)
        // The listener runs on every layout pass of the root view, so the checkbox row follows the
        // keyboard state for as long as the activity lives.
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            findViewById<RelativeLayout>(R.id.ll_secure_main).getWindowVisibleDisplayFrame(r)
            val screenHeight = findViewById<RelativeLayout>(R.id.ll_secure_main).getRootView().getHeight()

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom
            // Example: with screenHeight 2000, r.bottom 1200 gives keypadHeight 800, which is
            // above 300, so the row shows; r.bottom 1900 gives 100, so the row hides.
            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                // keyboard is opened
                onKeyboardVisibilityChanged(true)
            } else {
                // keyboard is closed
                onKeyboardVisibilityChanged(false)
            }
        }
    }

    private fun onKeyboardVisibilityChanged(shown: Boolean) {
        if (shown)
            findViewById<LinearLayout>(R.id.ll_checkboxes).visibility = View.VISIBLE
        else
            findViewById<LinearLayout>(R.id.ll_checkboxes).visibility = View.GONE

    }

    /**
     * "Y" or "N" flag sent with new messages and replies; the cb_alert listener keeps it in step
     * with the checkbox.
     */
    var alertCheck = "N"
    /**
     * "Y" or "N" flag for the patient portal option, updated by the cb_pat_portal listener and
     * sent in both request types.
     */
    var patPortCheck = "N"
    /**
     * Id of the message being replied to; -1 until replayForPatient sets it, and it keeps that
     * value for later replies.
     */
    var communicationId: Int = -1
    /**
     * One request object reused for every forward; forwardMsg overwrites both of its fields before
     * each call.
     */
    var forwardCommunication = ForwardPatientCommunicationRequest(-1, -1)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Installed first so the checkbox row's visibility is handled from the first layout pass
        // on.
        checkKeyboardVisibility()

        iSecureMessagingPresenter = SecureMessagingPresenterImpl(this, this@SecureMessagingActivity)

        chat_recycler_view = findViewById<SlidingItemMenuRecyclerView>(R.id.chat_recycler_view)
        WIDTH_OF_SCREEN = ScreenUtils.getScreenWidth(this)

        // The PREVIOUS_ACTIVITY extra picks where patientId, the title and online access come
        // from. With any other value none of them is set and the thread is not loaded here.
        if (intent.getStringExtra("PREVIOUS_ACTIVITY") == SecureMessageListActivity::class.java.simpleName) {

            secureMessageListResponse = intent.getSerializableExtra("secureMessageListResponse") as SecureMessageListResponse.SecureMessagingResponseResult?

            patientId = secureMessageListResponse?.patientId.toString()

            findViewById<Toolbar>(R.id.toolbar).title = secureMessageListResponse?.patientName
            patientId = secureMessageListResponse?.patientId.toString()
            // Without a response or flag, access defaults to "N", which hides the portal checkbox
            // below.
            isOnlineAccesss = secureMessageListResponse?.isOnlineAccess ?: "N"

            callSecureMessages()
        } else if (intent.getStringExtra("PREVIOUS_ACTIVITY") == PatientProfileActivity::class.java.simpleName) {

            // Kept as a string, but callSecureMessages and the send click later parse it with
            // toInt(), so it must hold only digits.
            patientId = intent.getStringExtra("patientId")
            isOnlineAccesss = intent.getStringExtra("isOnlineAccess") ?: "N"
            findViewById<Toolbar>(R.id.toolbar).setTitle(intent.getStringExtra("patientName"))
            callSecureMessages()

        }
        if (isOnlineAccesss.equals("Y", true)) {
            findViewById<CheckBox>(R.id.cb_pat_portal).visibility = View.VISIBLE
        } else {
            findViewById<CheckBox>(R.id.cb_pat_portal).visibility = View.GONE
        }

        // The active user list is requested on every path, since the assignee drop-down and the
        // forward picker both rely on it.
        callActiveUsers()
        // On each touch down the field opens its drop-down, saves and blanks its text, and
        // installs fresh item click and dismiss listeners.
        findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).setOnTouchListener(object :
            View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {


                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {

                        findViewById<ImageView>(R.id.iv_assign_cancel).visibility = View.VISIBLE

                        findViewById<InstantAutoComplete>(R.id.actv_secure_messaging)?.showDropDown()

                        tempText =
                            findViewById<InstantAutoComplete>(R.id.actv_secure_messaging)?.text.toString()

                        findViewById<InstantAutoComplete>(R.id.actv_secure_messaging)?.setText("")

                        // This listener replaces any set earlier, including the forward listener
                        // from forwardMsg, so after a forward the next touch turns the picker back
                        // into an assignee chooser.
                        findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).setOnItemClickListener { _, _, position, _ ->
                            findViewById<ImageView>(R.id.iv_assign_cancel).visibility = View.GONE
                            // The position indexes the drop-down's filtered users.
                            val user = findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).adapter.getItem(
                                position
                            ) as GetActiveUserListResponse.GetActiveUserListResponseData?
                            findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).setText(
                                user?.userName.toString()
                            )

                            // Used only by a new message send; a reply ignores it.
                            assignedUserId = user?.userId

                            // Refreshing tempText here makes the dismiss listener restore the
                            // picked name rather than the text from before the touch.
                            tempText =
                                findViewById<InstantAutoComplete>(R.id.actv_secure_messaging)?.text.toString()

                            findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).clearFocus()
                            findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).dismissDropDown()

                            findViewById<EditText>(R.id.chat_input_msg).requestFocus()

                        }

                        findViewById<InstantAutoComplete>(R.id.actv_secure_messaging)?.setOnDismissListener {

                            // If nothing was saved, the field stays blank and the cancel icon
                            // stays visible after the drop-down closes.
                            if (tempText.isNotEmpty()) {
                                findViewById<InstantAutoComplete>(R.id.actv_secure_messaging)?.setText(
                                    tempText
                                )

                                findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).clearFocus()
                                findViewById<EditText>(R.id.chat_input_msg).requestFocus()
                                findViewById<ImageView>(R.id.iv_assign_cancel).visibility =
                                    View.GONE
                            }


                        }


                    }

                }
                // Passes the event to the view's own handler so normal text field touch behaviour
                // still happens; if the view is null the touch counts as handled.
                return v?.onTouchEvent(event) ?: true
            }

        })

        // Clears the assignee, its text and the icon.
        findViewById<ImageView>(R.id.iv_assign_cancel).setOnClickListener {
            findViewById<ImageView>(R.id.iv_assign_cancel).visibility = View.GONE
            assignedUserId = null

            findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).clearFocus()
            findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).dismissDropDown()

            findViewById<InstantAutoComplete>(R.id.actv_secure_messaging)?.setText("")
        }


        // Send either replies or posts a new message, depending on replayFlag; blank input only
        // raises an alert.
        findViewById<LinearLayout>(R.id.chat_send_msg).setOnClickListener {


            if (findViewById<EditText>(R.id.chat_input_msg).text.isNotEmpty()) {
                if (replayFlag) {


                    // A reply carries the target communicationId and the two flags, but no patient
                    // or assignee.
                    replayForPatientCommunicationRequest = ReplayForPatientCommunicationRequest(
                        communicationId,
                        findViewById<EditText>(R.id.chat_input_msg).text.toString(),
                        patPortCheck,
                        alertCheck
                    )
                    callReplayForPatientCommuncation()


                } else {
                    // A null patientId or assignedUserId is sent as 0, so a message with no picked
                    // assignee goes out with assignee 0.
                    addNewPatientCommunicationRequest = AddNewPatientCommunicationRequest(
                        patientId?.toInt() ?: 0,
                        assignedUserId ?: 0,
                        findViewById<EditText>(R.id.chat_input_msg).text.toString(),
                        patPortCheck ?: "",
                        alertCheck ?: ""
                    )
                    callAddNewPatientCommuncation()
                    // Cleared right after the request is built, because the request already holds
                    // the value and the next message should start with no assignee.
                    assignedUserId = null
                }


            } else {
                UiUtils.showAdvanceAlert(
                    "",
                    0,
                    false,
                    R.color.black,
                    "Please enter a message",
                    "Ok",
                    this@SecureMessagingActivity
                ) { }

            }

        }

        // Setting the checkbox in code also fires this listener, so the success callbacks that
        // uncheck it also reset the flag to "N".
        findViewById<CheckBox>(R.id.cb_alert).setOnCheckedChangeListener { _, isChecked ->
            alertCheck = if (isChecked) "Y" else "N"
        }

        findViewById<CheckBox>(R.id.cb_pat_portal).setOnCheckedChangeListener { _, isChecked ->
            patPortCheck = if (isChecked) "Y" else "N"
        }
    }

    /**
     * Only the network is checked here, with no token time check, unlike the other call methods.
     */
    override fun callActiveUsers() {
        if (UiUtils.checkNetwork(this, "ACTIVE_USERS")) {
            UiUtils.dialog?.dismiss()
            iSecureMessagingPresenter?.onGetActiveUser()
        }
    }

    override fun callAddNewPatientCommuncation() {
        if (UiUtils.checkNetwork(this, "ADD_NEW_PATIENT_COMMUNICATION")) {
            UiUtils.dialog?.dismiss()

            // Both times are parsed with the same 12-hour pattern with an AM/PM marker. If either
            // string does not parse, the !! below throws a NullPointerException.
            val date = DateConvert.convertStringToDate(
                DateConvert.getCurrDateAndTime(),
                "yyyy-MM-dd hh:mm:ss a"
            )
            val currentTimeMillis = date?.time!!

            val date2 =
                DateConvert.convertStringToDate(
                    DateConvert.tokenExpireTime(this),
                    "yyyy-MM-dd hh:mm:ss a"
                )
            val expereTimeInMillis = date2?.time!!

            // The minute difference between now and the token expiry, as DateConvert computes it.
            // For example, 3 passes the check below and calls the presenter, while 2 or less
            // constructs RefreshToken with the same tag used for the network check.
            val difference =
                DateConvert.dateTimeDifference(
                    currentTimeMillis,
                    expereTimeInMillis,
                    DateConvert.TimeDifference.MINUTE
                )

            if (difference > 2) {
                iSecureMessagingPresenter?.callAddNewPatientCommunication(
                    addNewPatientCommunicationRequest!!
                )
            } else {
                RefreshToken("ADD_NEW_PATIENT_COMMUNICATION", this)
            }

        }
    }


    /**
     * Focus returns to the message input each time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        findViewById<EditText>(R.id.chat_input_msg).requestFocus()
    }

    /**
     * Uses the same time guard as the other calls and sends the shared forwardCommunication object
     * that forwardMsg has just filled in.
     */
    override fun callForwardCommuncation() {
        if (UiUtils.checkNetwork(this, "PATIENT_COMMUNICATION_FORWARD")) {
            UiUtils.dialog?.dismiss()
            val date = DateConvert.convertStringToDate(
                DateConvert.getCurrDateAndTime(),
                "yyyy-MM-dd hh:mm:ss a"
            )
            val currentTimeMillis = date?.time!!
            val date2 =
                DateConvert.convertStringToDate(
                    DateConvert.tokenExpireTime(this),
                    "yyyy-MM-dd hh:mm:ss a"
                )
            val expereTimeInMillis = date2?.time!!
            val difference =
                DateConvert.dateTimeDifference(
                    currentTimeMillis,
                    expereTimeInMillis,
                    DateConvert.TimeDifference.MINUTE
                )
            if (difference > 2) {
                iSecureMessagingPresenter?.callPatientForwardCommunication(
                    forwardCommunication
                )
            } else {
                RefreshToken("PATIENT_COMMUNICATION_FORWARD", this)
            }
        }
    }

    /**
     * Uses the same time guard; the request must already be built by the send click, because it is
     * read with !!.
     */
    override fun callReplayForPatientCommuncation() {
        if (UiUtils.checkNetwork(this, "REPLAY_FOR_PATIENT_COMMUNICATION")) {
            UiUtils.dialog?.dismiss()
            val date = DateConvert.convertStringToDate(
                DateConvert.getCurrDateAndTime(),
                "yyyy-MM-dd hh:mm:ss a"
            )
            val currentTimeMillis = date?.time!!
            val date2 =
                DateConvert.convertStringToDate(
                    DateConvert.tokenExpireTime(this),
                    "yyyy-MM-dd hh:mm:ss a"
                )
            val expereTimeInMillis = date2?.time!!
            val difference =
                DateConvert.dateTimeDifference(
                    currentTimeMillis,
                    expereTimeInMillis,
                    DateConvert.TimeDifference.MINUTE
                )
            if (difference > 2) {
                iSecureMessagingPresenter?.callReplayForPatientCommunication(
                    replayForPatientCommunicationRequest!!
                )
            } else {
                RefreshToken("REPLAY_FOR_PATIENT_COMMUNICATION", this)
            }
        }
    }

    /**
     * Reloads the thread for patientId, which becomes 0 when null. The success and forward
     * callbacks call this again to refresh the view.
     */
    override fun callSecureMessages() {
        if (UiUtils.checkNetwork(this, "SECURE_MESSAGING")) {
            UiUtils.dialog?.dismiss()
            val date = DateConvert.convertStringToDate(
                DateConvert.getCurrDateAndTime(),
                "yyyy-MM-dd hh:mm:ss a"
            )
            val currentTimeMillis = date?.time!!

            val date2 =
                DateConvert.convertStringToDate(
                    DateConvert.tokenExpireTime(this),
                    "yyyy-MM-dd hh:mm:ss a"
                )
            val expereTimeInMillis = date2?.time!!

            val difference =
                DateConvert.dateTimeDifference(
                    currentTimeMillis,
                    expereTimeInMillis,
                    DateConvert.TimeDifference.MINUTE
                )

            if (difference > 2) {
                iSecureMessagingPresenter?.onSecureMessagingCall(
                    patientId?.toInt() ?: 0
                )
            } else {
                RefreshToken("SECURE_MESSAGING", this)
            }

        }
    }

    /**
     * Sends patientId as a string, or empty when null. onSuccessResponce runs this after every
     * thread load.
     */
    override fun callPatientCommunicationReadStatus() {
        if (UiUtils.checkNetwork(this, "PATIENT_COMMUNICATION_READ_STATUS")) {
            UiUtils.dialog?.dismiss()
            val date = DateConvert.convertStringToDate(
                DateConvert.getCurrDateAndTime(),
                "yyyy-MM-dd hh:mm:ss a"
            )
            val currentTimeMillis = date?.time!!

            val date2 =
                DateConvert.convertStringToDate(
                    DateConvert.tokenExpireTime(this),
                    "yyyy-MM-dd hh:mm:ss a"
                )
            val expereTimeInMillis = date2?.time!!

            val difference =
                DateConvert.dateTimeDifference(
                    currentTimeMillis,
                    expereTimeInMillis,
                    DateConvert.TimeDifference.MINUTE
                )

            if (difference > 2) {
                iSecureMessagingPresenter?.callPatientCommunicationReadStatus(
                    patientId ?: ""
                )
            } else {
                RefreshToken("PATIENT_COMMUNICATION_READ_STATUS", this)
            }

        }
    }

    /**
     * Puts the screen into forward mode for the given message. Picking a user from the drop-down
     * immediately sends the forward.
     */
    fun forwardMsg(messagingListResponse: SecureMessagingResponse.SecureMessagingResponseData) {
        findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).setText("")

        // Emptying tempText stops the dismiss listener from restoring an earlier assignee name
        // into the picker.
        tempText = ""

        // Leaves reply mode, so a later send goes out as a new message.
        replayFlag = false

        findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).showDropDown()
        findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).requestFocus()

        ScreenUtils.showKeyboard(
            findViewById<InstantAutoComplete>(R.id.actv_secure_messaging),
            this
        )


        // Replaces the assignee listener, so this pick forwards the message instead of setting an
        // assignee for the next send.
        findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).setOnItemClickListener { _, _, position, _ ->


            assignedUserId =
                (findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).adapter.getItem(position) as GetActiveUserListResponse.GetActiveUserListResponseData?)?.userId

            findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).dismissDropDown()
            findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).clearFocus()

            findViewById<EditText>(R.id.chat_input_msg).requestFocus()

            forwardCommunication.communicationId = messagingListResponse.communicationId
            // If the picked item is null, forwardUserId is null in the request.
            forwardCommunication.forwardUserId = assignedUserId

            callForwardCommuncation()
            // Cleared after the call is started, so a forward does not leave an assignee behind
            // for the next new message.
            assignedUserId = null
            findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).setText("")

        }

    }

    /**
     * Enters reply mode: the next send goes to this message's communicationId, or -1 if the row
     * has none.
     */
    fun replayForPatient(messagingListResponse: SecureMessagingResponse.SecureMessagingResponseData) {
        findViewById<EditText>(R.id.chat_input_msg).requestFocus()
        ScreenUtils.showKeyboard(
            findViewById<EditText>(R.id.chat_input_msg),
            this
        )

        replayFlag = true

        communicationId = messagingListResponse.communicationId ?: -1
    }

    override fun onSuccessResponce(secureMessagingResponse: SecureMessagingResponse) {
        this.secureMessagingResponse = secureMessagingResponse
        // A new adapter is built for each load, so every refresh replaces the whole list.
        chat_recycler_view?.adapter =
            SecureMessagingAdpater(
                secureMessagingResponse,
                this
            )

        // Scrolls to the last index. For example, 5 messages scroll to position 4, and a null list
        // scrolls to 0.
        chat_recycler_view?.scrollToPosition(secureMessagingResponse.secureMessagingResponseData?.size?.minus(1) ?: 0)
        // Maintain secure messaging read status
        callPatientCommunicationReadStatus()
    }

    override fun onFailureResponce(reason: String) {

    }

    override fun onSuccessActiveUsersResponse(getActiveUserListResponse: GetActiveUserListResponse) {
        this.getActiveUserListResponse = getActiveUserListResponse
        // The dropdown adapter holds the active users; a picked position indexes its filtered list.
        val adapter =
            SecureAutoComplitionAdapter(
                applicationContext,
                android.R.layout.simple_dropdown_item_1line,
                android.R.id.text1,
                getActiveUserListResponse.getActiveUserListResponseData
            )

        // At least two typed characters are needed before the field filters its suggestions on its
        // own.
        findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).threshold = 2
        findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).setAdapter(adapter)
    }

    /**
     * Like the other failure callbacks, this shows a fixed message and does not display the reason
     * it receives.
     */
    override fun onFailureActiveUsersResponse(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020",
            true,
            "Failed To Active Users Responce.",
            "Ok",
            this@SecureMessagingActivity
        )
    }

    /**
     * After a new message is accepted, the thread reloads and the inputs reset. Unchecking the
     * boxes also sets both flags back to "N" through their listeners.
     */
    override fun onSuccessAddNewPatientCommunication(commonStringReturnResponse: CommonStringReturnResponse) {
        callSecureMessages()

        findViewById<EditText>(R.id.chat_input_msg).setText("")
        findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).setText("")
        findViewById<CheckBox>(R.id.cb_alert).isChecked = false
        findViewById<CheckBox>(R.id.cb_pat_portal).isChecked = false
        assignedUserId = null

    }

    override fun onFailureAddNewPatientCommunication(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020",
            true,
            "Failed To Add New Patient Communication.",
            "Ok",
            this@SecureMessagingActivity
        )
    }

    override fun onSuccessReplayForPatientCommunication(replayForPatientCommunicationResponse: ReplayForPatientCommunicationResponse) {
        // Clearing reply mode here makes the next send a new message unless the user chooses
        // another reply.
        replayFlag = false
        callSecureMessages()
        findViewById<InstantAutoComplete>(R.id.actv_secure_messaging).setText("")
        findViewById<EditText>(R.id.chat_input_msg).setText("")
        findViewById<CheckBox>(R.id.cb_alert).isChecked = false
        findViewById<CheckBox>(R.id.cb_pat_portal).isChecked = false
    }

    override fun onFailureReplayForPatientCommunication(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020",
            true,
            "Failed To Replay For Patient Communication.",
            "Ok",
            this@SecureMessagingActivity
        )
    }

    /**
     * Generic failure path with a fixed message, kept apart from the per-call failure callbacks.
     */
    override fun onResponseFailure(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020",
            true,
            "Response Failed.",
            "Ok",
            this@SecureMessagingActivity
        )
    }

    /**
     * Runs after each thread load. Besides logging, it unchecks both boxes, which also resets both
     * flags.
     */
    override fun onSuccessPatientCommunicationReadStatus(patientCommunicationReadStatusResponse: PatientCommunicationReadStatusResponse) {
        CLog.d(
            javaClass.simpleName,
            patientCommunicationReadStatusResponse.errorDescription
        )
        findViewById<CheckBox>(R.id.cb_alert).isChecked = false
        findViewById<CheckBox>(R.id.cb_pat_portal).isChecked = false

    }

    override fun onFailurePatientCommunicationReadStatus(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020",
            true,
            "Failed To Change Patient Communication Read Status.",
            "Ok",
            this@SecureMessagingActivity
        )

    }

    /**
     * After a successful forward the thread reloads so the forwarded state appears.
     */
    override fun onForwardCommunicationSuccess(forwardPatientCommunicationResponse: ForwardPatientCommunicationResponse) {
        UiUtils.centerToast("Message forwarded successfully", this@SecureMessagingActivity)
        callSecureMessages()
    }

    override fun onForwardCommunicationFailure(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020",
            true,
            "Failed To Forward Message",
            "Ok",
            this@SecureMessagingActivity
        )
    }
}
