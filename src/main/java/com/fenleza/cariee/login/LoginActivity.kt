/*
 * Drives the sign-in screen: a password login from the button, or a fingerprint prompt when stored
 * credentials exist, both sent through the presenter. callLoginService fills loginResponse and
 * hands it to the presenter. On success, onLoginSuccess stores the credentials and tokens, sets
 * ApiConstants.ACCESS_TOKEN and builds addDeviceToken. It then runs callUserDetails and
 * callPostDeviceToken, and each one either calls the presenter or starts a RefreshToken depending
 * on time left before token expiry. onUserDetailsSuccess fills CConstants and opens the next
 * screen. The userName, password, isLoggingFromButton and addDeviceToken fields are the state
 * these steps share.
 */
package com.fenleza.cariee.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fenleza.cariee.R
import com.fenleza.cariee.ReturnIt
import com.fenleza.cariee.fingerprint.BiometricCallback
import com.fenleza.cariee.fingerprint.BiometricManager
import com.fenleza.cariee.login.model.AddDeviceToken
import com.fenleza.cariee.login.model.GetDeviceTokenResponse
import com.fenleza.cariee.login.model.GetUserDetailsResponse
import com.fenleza.cariee.login.model.LoginResponse
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.SharedPref
import com.fenleza.cariee.patientList.PatientListActivity
import com.fenleza.cariee.scheduler.SchedulerActivity
import com.fenleza.cariee.secureMessageList.SecureMessageListActivity
import com.fenleza.cariee.utils.CConstants
import com.fenleza.cariee.utils.CLog
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.ScreenUtils
import com.fenleza.cariee.utils.UiUtils
import kotlinx.android.synthetic.main.login_activity.*

class LoginActivity : AppCompatActivity(), ILoginView, BiometricCallback {

      var TAG = "LoginActivity"
    // Serves as the login request body; grant type, client id, username and password are written
    // into it before each presenter call.
    var loginResponse = LoginResponse()
    var iLoginPresenter: ILoginPresenter? = null
    var mBiometricManager: BiometricManager? = null
    var mAlertDialog: AlertDialog? = null
    // Picks the credential source in callLoginService: true reads the text fields, false reads the
    // stored values.
    var isLoggingFromButton = false
    var isPopUpShown : Boolean? = null
    // Built in onLoginSuccess and read with !! in callPostDeviceToken, so it must be built before
    // that call.
    var addDeviceToken: AddDeviceToken? = null
    // Assigned only in callLoginService; onLoginSuccess reads these, so reaching it without a
    // prior callLoginService in this instance throws UninitializedPropertyAccessException.
    lateinit var userName: String
    lateinit var password: String
    lateinit var sharedPref: SharedPref


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity)
        sharedPref = SharedPref.getInstance(applicationContext)
        iLoginPresenter = LoginPresenterImpl(this, this)
        // While this flag reads as an empty string, both notification flags are switched on;
        // onLoginSuccess saves "N" so this runs only before the first successful login.
        if (sharedPref.getData(SharedPref.isAppLoginForFirst) == "")
        {
            sharedPref.saveData(SharedPref.isNotificationEnable, "Y")
            sharedPref.saveData(SharedPref.isCommunicationNotification, "Y")
        }
        // Fingerprint login reuses the stored username and password, so it is offered only when
        // both are saved.
        if (sharedPref.containsData(SharedPref.userName) && sharedPref.containsData(SharedPref.password))
        {
            et_login_username.setText(sharedPref.getData(SharedPref.userName))
            // The prompt opens automatically only when touchId holds exactly "TouchEnabled"; the
            // thumbprint click listener is set either way.
            if (sharedPref.containsData(SharedPref.touchId) &&
                sharedPref.getData(SharedPref.touchId) == "TouchEnabled"
            )
                validateWithFP()
            iv_login_thumbprint?.setOnClickListener {
                validateWithFP()
            }
        }
        btn_login.setOnClickListener {
            ScreenUtils.hideKeyboard(this, ll_login_activity)

            // Both fields need at least 5 characters, so "abcd" shows the snackbar; the !! cannot
            // throw because the empty checks run first.
            if (!et_login_username.text.isNullOrEmpty() && !et_login_password.text.isNullOrEmpty() &&
                et_login_username.text?.length!! >= 5 && et_login_password.text?.length!! >= 5) {
                isLoggingFromButton = true
                callLoginService()
            } else
                UiUtils.snackbar(this, "Enter Required Fields")

        }
    }

    override fun callLoginService() {
        // Continues only if UiUtils.checkNetwork returns true for this tag; any dialog held by
        // UiUtils is then dismissed.
        if (UiUtils.checkNetwork(this, "LOGIN_REQUEST")) {
            UiUtils.dialog?.dismiss()
            loginResponse.grantType = ApiConstants.GRANT_TYPE
            loginResponse.clientId = ApiConstants.CLIENT_ID
            if (isLoggingFromButton) {
                loginResponse.username = et_login_username.text.toString()
                loginResponse.password = et_login_password.text.toString()
                userName = et_login_username.text.toString()
                password = et_login_password.text.toString()
            } else {
                // A null stored value becomes an empty string rather than failing.
                userName = sharedPref.getData(SharedPref.userName) ?: ""
                password = sharedPref.getData(SharedPref.password) ?: ""
                loginResponse.username = userName
                loginResponse.password = password
            }
            iLoginPresenter?.callLogin(loginResponse)
        }
    }

    override fun callUserDetails() {
        if (UiUtils.checkNetwork(this, "USER_DETAILS")) {
            UiUtils.dialog?.dismiss()
            // Current time and stored expiry are both parsed with the same 12-hour pattern into
            // milliseconds; either !! throws if parsing yields null.
            val time = DateConvert.convertStringToDate(DateConvert.currDateAndTime, "yyyy-MM-dd hh:mm:ss a")
            val currTime = time!!.time
            val expireTime = DateConvert.convertStringToDate(DateConvert.tokenExpireTime(this), "yyyy-MM-dd hh:mm:ss a")
            val expireTime1 = expireTime!!.time
            val diffTime = 1
            // The presenter is called only when the minute difference exceeds 2; for example 5
            // calls it, while 2 starts RefreshToken tagged "USER_DETAILS" instead.
            if (DateConvert.dateTimeDifference(currTime, expireTime1, DateConvert.TimeDifference.MINUTE) > 2*diffTime ) {
                iLoginPresenter?.callUserDetails()
            } else {
                RefreshToken("USER_DETAILS",this)
            }
        }
    }
    override fun callPostDeviceToken() {
        if (UiUtils.checkNetwork(this, "DEVICE_TOKEN")) {

            UiUtils.dialog?.dismiss()
            val time = DateConvert.convertStringToDate(DateConvert.currDateAndTime, "yyyy-MM-dd hh:mm:ss a")
            val currTime = time!!.time
            val expireTime = DateConvert.convertStringToDate(DateConvert.tokenExpireTime(this), "yyyy-MM-dd hh:mm:ss a")
            val expireTime1 = expireTime!!.time
            val diffTime = 1
            // Same two-minute rule as callUserDetails; the !! requires onLoginSuccess to have
            // built addDeviceToken.
            if (DateConvert.dateTimeDifference(currTime, expireTime1, DateConvert.TimeDifference.MINUTE) > 2*diffTime ) {
                iLoginPresenter?.callPostDeviceToken(addDeviceToken!!)
            } else {
                RefreshToken("DEVICE_TOKEN",this)
            }
        }
    }

    override fun onLoginSuccess(loginResponse: LoginResponse) {
        UiUtils.snackbar(this, getString(R.string.login_success))
        // These saved values are what onCreate checks and what the fingerprint path sends later.
        sharedPref.saveData(SharedPref.userName, userName)
        sharedPref.saveData(SharedPref.password, password)
        sharedPref.saveData(SharedPref.refreshToken, loginResponse.refreshToken ?:"")
        sharedPref.saveData(SharedPref.tokenExpireTime, loginResponse.expires ?:"")
        // Joins type and token with one space, e.g. "Bearer" and "abc" give "Bearer abc".
        ApiConstants.ACCESS_TOKEN = loginResponse.tokenType + " " + loginResponse.accessToken
        var pushNotificationButtonStatus = "N"
        var communicationNotificationButtonStatus = "N"
        var admissionNotificationButtonStatus = "N"

        // Model and SDK level are joined with no separator, e.g. brand "X", model "P5", SDK 30
        // give "X P530".
        val deviceName = Build.BRAND + " " + Build.MODEL + Build.VERSION.SDK_INT

        // Each sub-flag can be "Y" only when notifications overall are enabled; otherwise all
        // three stay "N".
        if (sharedPref.getData(SharedPref.isNotificationEnable) == "Y"){
            pushNotificationButtonStatus = "Y"
            if (sharedPref.getData(SharedPref.isCommunicationNotification) == "Y")
            {
                communicationNotificationButtonStatus = "Y"
            }
            if (sharedPref.getData(SharedPref.isAdmissionNotification) == "Y")
            {
                admissionNotificationButtonStatus = "Y"
            }
        }

        addDeviceToken = AddDeviceToken("A", sharedPref.getData(SharedPref.firebaseToken) ?:"",
            deviceName, pushNotificationButtonStatus, communicationNotificationButtonStatus,
            admissionNotificationButtonStatus, "Cariee")
        // Both requests are issued back to back after addDeviceToken exists; the first-login flag
        // is saved only after they are started.
        callUserDetails()
        callPostDeviceToken()
        sharedPref.saveData(SharedPref.isAppLoginForFirst, "N")
    }

    override fun onLoginFailure(reason: String) {
        UiUtils.snackbar(this, getString(R.string.enter_valid_cred))
    }

    override fun onUserDetailsSuccess(getUserDetailsResponse: GetUserDetailsResponse) {
        // Only the first list entry is used; an empty list makes get(0) throw, while a null list
        // leaves these values null.
        CConstants.PROVIDER_ID =  getUserDetailsResponse.getUserDetailsResponseData?.get(0)?.providerId
        CConstants.USER_ID =  getUserDetailsResponse.getUserDetailsResponseData?.get(0)?.userId
        val lastName  =  getUserDetailsResponse.getUserDetailsResponseData?.get(0)?.lastName
        val firstName  =  getUserDetailsResponse.getUserDetailsResponseData?.get(0)?.firstName
        // Stored as last name then first name, e.g. "Smith Ann".
        CConstants.USER_NAME = "$lastName $firstName"

        val userRole = getUserDetailsResponse.getUserDetailsResponseData?.get(0)?.userRoles
        if (userRole != null) {
            if (userRole.isNotEmpty())
            {
                // Roles are split on commas and compared with the single quotes included, so
                // "'Admin','TeleDoc'" matches but "'Admin', 'TeleDoc'" with a space does not; the
                // flag is never reset to false here.
                for (role in userRole.split(",")) {
                    if (role == "'TeleDoc'")
                        CConstants.isTeleDoc = true
                }
            }

        }

        // If ReturnIt.isCariee() is true, a stored launch screen of "Admissions", or none stored,
        // opens the patient list, and any other stored value opens secure messages; otherwise the
        // scheduler opens. Every branch finishes this activity.
        if (ReturnIt.isCariee()) {
            val intentPatienList = Intent(this, PatientListActivity::class.java)
            val intentMessage = Intent(this, SecureMessageListActivity::class.java)
            if (sharedPref.containsData(SharedPref.launchScreen))
            {
                if (sharedPref.getData(SharedPref.launchScreen) == "Admissions")
                {
                    intentPatienList.putExtra("PREVIOUS_ACTIVITY", LoginActivity::class.java.simpleName)
                    startActivity(intentPatienList)
                    finish()
                }else
                {
                    intentMessage.putExtra("PREVIOUS_ACTIVITY", LoginActivity::class.java.simpleName)
                    startActivity(intentMessage)
                    finish()
                }
            }else
            {
                intentPatienList.putExtra("PREVIOUS_ACTIVITY", LoginActivity::class.java.simpleName)
                startActivity(intentPatienList)
                finish()
            }
        }else
        {
            val intentScheduler = Intent(applicationContext, SchedulerActivity::class.java)
            startActivity(intentScheduler)
            finish()
            CLog.e(TAG, "onUserDetailsSuccess")
        }
    }

    override fun onUserDetailsFailure(reason: String) {
    }

    // A new manager is built on each call, and results return to this activity through the
    // BiometricCallback methods.
    private fun validateWithFP() {
        //Start the authentication
        mBiometricManager = BiometricManager.BiometricBuilder(this@LoginActivity)
            .withTitle(getString(R.string.biometric_title))
            .withSubtitle(getString(R.string.biometric_subtitle))
            .withDescription(getString(R.string.biometric_description))
            .withNegativeButtonText(getString(R.string.biometric_negative_button_text))
            .build()

        mBiometricManager?.authenticate(this)
    }

    // INVISIBLE hides the icon but keeps its layout space.
    fun checkThumbPrint(status: Boolean) {
        if (status)
            iv_login_thumbprint.visibility = View.VISIBLE
        else
            iv_login_thumbprint.visibility = View.INVISIBLE
    }

    fun Fragment.hideKeyboard() {
        view?.let { activity?.hideKeyboard(it) }
    }

    fun Activity.hideKeyboard() {
        if (currentFocus == null) View(this) else currentFocus?.let { hideKeyboard(it) }
    }

    // Hides the soft keyboard for the window that holds the given view.
    private fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onSdkVersionNotSupported() {}

    override fun onBiometricAuthenticationNotSupported() {

    }

    override fun onBiometricAuthenticationNotAvailable() {

    }

    override fun onBiometricAuthenticationPermissionNotGranted() {

    }

    override fun onBiometricAuthenticationInternalError(error: String) {

    }

    override fun onAuthenticationFailed() {

    }

    override fun onAuthenticationCancelled() {
        mBiometricManager?.cancelAuthentication()
    }

    // Only switches the credential source; a later callLoginService then sends the stored
    // credentials instead of the text fields.
    override fun onAuthenticationSuccessful() {
        isLoggingFromButton = false
    }

    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {

    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {

        // Only the two lockout codes show an alert with the system message; every other error code
        // is ignored.
        when (errorCode) {
            BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT -> {
                UiUtils.showAdvanceAlert("Alert", R.color.red, true, R.color.black, errString.toString(), "OK", this) {
                }
            }
            BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT -> {
                UiUtils.showAdvanceAlert("Alert", R.color.red, true, R.color.black, errString.toString(), "OK", this) {
                }
            }
        }
    }

    override fun onPostDeviceTokenSuccess(getAddDeviceToken: GetDeviceTokenResponse) {

        // The snackbar shows only when errorType is exactly "Success"; other values pass silently.
        if (getAddDeviceToken.errorType == "Success")
        UiUtils.snackbar(this, getString(R.string.device_token_success))
    }

    override fun onPostDeviceTokenFailure(reason: String) {
        UiUtils.snackbar(this, getString(R.string.device_token_failure))
    }

}
