/*
 * Shows one patient's profile: the patient id is taken from the launching intent, the presenter is
 * asked to fetch the profile, and its callbacks fill the name, birth date, address, phone and
 * photo views. Each network call first checks connectivity and compares the current time with the
 * stored token expiry in minutes; it calls the presenter only when that difference exceeds 2, and
 * otherwise starts RefreshToken with a tag. The camera button runs a chain: camera permission,
 * then write-storage permission, then a capture intent writing to a file whose path survives
 * recreation. The photo is then compressed, Base64-encoded, uploaded and shown, while the loaded
 * profile response is passed on to the encounter, admission, edit and messaging screens.
 */
package com.fenleza.cariee.patientProfile

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.MenuItem
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.drawerlayout.widget.DrawerLayout

import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.ReturnIt
import com.fenleza.cariee.addPatient.AddPatientActivity
import com.fenleza.cariee.appointmentDetails.AppointmentDetailsActivity
import com.fenleza.cariee.documents.DocumentsActivity
import com.fenleza.cariee.encounterList.EncountersListActivity
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.patientAdmissionsList.PatientAdmissionsListActivity
import com.fenleza.cariee.patientAppointmentsList.PatientAppointmentsListActivity
import com.fenleza.cariee.patientList.PatientListActivity
import com.fenleza.cariee.patientProfile.model.GetPatientProfileImageResponse
import com.fenleza.cariee.patientProfile.model.GetPatientProfileResponse
import com.fenleza.cariee.patientProfile.model.PostPatientProfileImage
import com.fenleza.cariee.secureMessaging.SecureMessagingActivity
import com.fenleza.cariee.utils.CConstants
import com.fenleza.cariee.utils.CLog
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.ImageCompress
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.UiUtils

import kotlinx.android.synthetic.main.activity_patient_profile.*
import kotlinx.android.synthetic.main.app_bar_base.*

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PatientProfileActivity : BaseActivity(),
    IPateintProfileView {

    /**
     * Created in onCreate with this activity as both context and view, so results come back
     * through the IPateintProfileView overrides below.
     */
    var iPateintProfilePresenter: IPateintProfilePresenter? = null
    /**
     * Stays empty when the launcher is not one of the recognised activities, and the profile
     * request is then sent with an empty id.
     */
    var patientId: String? = ""
    /**
     * Null until onSucessPatientProfile runs; the click and menu handlers read it, so before the
     * first response they forward null or build names from null values.
     */
    var getPatientProfileResponse: GetPatientProfileResponse? = null

    override fun getContentLayout(): Int {
        return R.layout.activity_patient_profile
    }

    override fun getMenuLayout(): Int {
        return R.menu.profile_menu
    }

    override fun getTitleToShow(): String {
        return "Profile"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iPateintProfilePresenter = PatientProfilePresenterImpl(this, this)
        // Restores the capture file path saved in onSaveInstanceState, so a camera result arriving
        // after the activity was recreated can still find the photo.
        imageFilePath = savedInstanceState?.getString("imageFilePath") ?: imageFilePath
        // SearchPatient -> PatientProfile, (patientId)
        // AddPatient        -> PatientProfile, (patientId(patientId is Int))
        // AdmissionDetails  -> PatientProfile (patientId)
        // APPOINTMENT DETAILS -> PATIENT PROFILE(patientid)
        var prevActivity = intent.getStringExtra("PREVIOUS_ACTIVITY")
        // AddPatientActivity sends the id as an Int, so it is read with getIntExtra and turned
        // into a string; a missing Int extra becomes "0".
        patientId = when (prevActivity) {
            "SearchPatientActivity" -> intent.getStringExtra("patientId")
            AddPatientActivity::class.java.simpleName -> java.lang.String.valueOf(intent.getIntExtra("patientId", 0))
            "AdmissionDetailsActivity" -> intent.getStringExtra("patientId")
            AppointmentDetailsActivity::class.java.simpleName -> intent.getStringExtra("patientId")
            else -> ""
        }
        // Fetches the profile as soon as the screen is built; the views stay empty until the
        // presenter answers.
        callPatientProfile()

        //call to encounters activity
        tv_pat_pro_encounters.setOnClickListener {
            Intent(applicationContext, EncountersListActivity::class.java).apply {
                putExtra("patientId", patientId)
                // Builds "last, first" from the first profile record; before the profile has
                // loaded, Kotlin templates render each missing part as the text null.
                putExtra("patientName", "${getPatientProfileResponse?.getPatientProfileResponseData?.get(0)?.lastName}, " +
                            "${getPatientProfileResponse?.getPatientProfileResponseData?.get(0)?.firstName}")
                putExtra("PREVIOUS_ACTIVITY", PatientProfileActivity::class.java.simpleName)
                startActivity(this)
            }
        }
        //call to admissions List Activity
        tv_pat_pro_admissions.setOnClickListener {
            Intent(this, PatientAdmissionsListActivity::class.java).apply {
                putExtra("patientId", patientId)
                putExtra("getPatientProfileResponse", getPatientProfileResponse)
                putExtra("PREVIOUS_ACTIVITY", PatientProfileActivity::class.java.simpleName)
                startActivity(this)
            }
        }
        //call to Documents Activity
        tv_pat_pro_documents.setOnClickListener {
            Intent(this, DocumentsActivity::class.java).apply {
                putExtra("patientId", patientId)
                putExtra("PREVIOUS_ACTIVITY", PatientProfileActivity::class.java.simpleName)
                startActivity(this)
            }
        }
        tv_pat_pro_appointments.setOnClickListener {
            Intent(this, PatientAppointmentsListActivity::class.java).apply {
                putExtra("patientId", patientId)
                startActivity(this)
            }
        }

        iv_pat_pro_cam.setOnClickListener {
            // The && short-circuits, so when camera permission is missing only that request goes
            // out; onRequestPermissionsResult then carries the chain on to storage and the camera.
            if (requestCameraPermission() && requestWriteStoragePermission()) {
                openCameraIntent()
            }
        }

        // outside cariee: hide the toolbar and drawer, show the own toolbar
        if (!ReturnIt.isCariee()) {
            toolbar.navigationIcon = (null)
            toolbar.visibility = View.GONE
            //locks the drawer closed
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawerLayout = null
            //show own toolbar
            rl_pat_pro_toolbar.visibility = View.VISIBLE
            //back arrow
            iv_pat_pro_back.setOnClickListener {
                // Calls the BaseActivity back handling directly from the custom toolbar's arrow,
                // because the standard toolbar is hidden in this mode.
                super.onBackPressed()
            }
            // The navigation row to encounters, admissions and other lists is also hidden in this
            // mode.
            ll_pat_pro_navs.visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onCreate; without it a recreated activity would lose the path
        // of the photo the camera is writing.
        outState.putString("imageFilePath", imageFilePath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK -> {
                try {
                    // The camera wrote the full image to imageFilePath through EXTRA_OUTPUT, so
                    // the result intent's data is not used; compressImage gives back a path that
                    // is decoded into a bitmap.
                    val bitmap = BitmapFactory.decodeFile(ImageCompress.compressImage(imageFilePath, this))
                    profilePicBase64 = ApiConstants.convertBitmapToString(bitmap)
                    // A null id becomes 0; a non-numeric id throws NumberFormatException, which
                    // lands in the catch below, shows the toast and returns before the preview.
                    postPatientProfileImage = PostPatientProfileImage(
                        patientId?.toInt() ?: 0,
                        "" + profilePicBase64)
                    //api call for patient profile Img
                    callPatientProfileImageUpload()

                } catch (fnfe: Exception) {
                    // Catches any failure in compressing, encoding, building the payload or
                    // starting the upload, and returns so the preview block below never runs with
                    // stale data.
                    CLog.d("TAG", "file not found exception")
                    fnfe.printStackTrace()
                    UiUtils.centerToast("Failed to process image", this)
                    return
                }
                // Runs only when the block above succeeded, so profilePicBase64 holds the new photo.
                try {
                    // Decodes the preview back from the Base64 text, so the image on screen
                    // matches what was sent.
                    profilePic = ApiConstants.convertStringToBitmap(profilePicBase64)
                    iv_pat_pro_proImg.setImageBitmap(profilePic)
                } catch (fileNotFound: FileNotFoundException) {
                    fileNotFound.printStackTrace()
                }
            }

            // EDIT Patient Profile
            resultCode != RESULT_CANCELED && requestCode == EDIT_PROFILE_REQUEST   ->
                if (resultCode == AddPatientActivity.EDIT_RESULT_CODE) {
                    // Only the EDIT_RESULT_CODE result from AddPatientActivity triggers a reload;
                    // other non-cancel results for this request are ignored.
                    callPatientProfile()
                }
        }
    }

    // set up 3 dot click listener
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handles the three items of the profile menu; any other item falls through to the base
        // class unchanged.
        when (item.itemId) {
            R.id.action_edit -> {
                Intent(this, AddPatientActivity::class.java).apply {
                    putExtra("getPatientProfileResponse", getPatientProfileResponse)
                    putExtra("PREVIOUS_ACTIVITY", PatientProfileActivity::class.java.simpleName)
                    // Started for a result so that a saved edit comes back to onActivityResult and
                    // reloads the profile.
                    startActivityForResult(this, EDIT_PROFILE_REQUEST)
                }
            }
            R.id.action_home -> {
                // Sets the shared homePressed flag in CConstants before returning to the patient
                // list.
                CConstants.homePressed = true
                Intent(this, PatientListActivity::class.java).apply {
                    putExtra("PREVIOUS_ACTIVITY", PatientProfileActivity::class.java.simpleName)
                    // CLEAR_TOP removes the activities above an existing PatientListActivity in
                    // the task, and finish removes this screen as well.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(this)
                    finish()
                }
            }
            R.id.action_message -> {
                Intent(this, SecureMessagingActivity::class.java).apply {
                    // Takes the id from the loaded record rather than the patientId field; with no
                    // response loaded, toString gives the text null.
                    putExtra("patientId",
                        getPatientProfileResponse?.getPatientProfileResponseData?.get(0)?.patientId.toString())
                    putExtra("patientName",
                        getPatientProfileResponse?.getPatientProfileResponseData?.get(0)?.firstName + " " +
                                getPatientProfileResponse?.getPatientProfileResponseData?.get(0)?.lastName)
                    putExtra("isOnlineAccess",
                        getPatientProfileResponse?.getPatientProfileResponseData?.get(0)?.isOnlineAccess)
                    putExtra("PREVIOUS_ACTIVITY", PatientProfileActivity::class.java.simpleName)
                    startActivity(this)
                }
            }
        }
        // The base result is returned even for items handled above, so BaseActivity also sees
        // every selection.
        return super.onOptionsItemSelected(item)
    }

    override fun callPatientProfile() { // api call for patient profile data
        // The tag passed here and to RefreshToken names which call is being made.
        if (UiUtils.checkNetwork(this, "PATIENT_PROFILE")) {
            UiUtils.dialog?.dismiss()
            // Both timestamps are parsed with the same 12-hour pattern with an AM/PM marker; for
            // example, a difference of 3 minutes calls the presenter while 2 starts a token
            // refresh.
            if (DateConvert.dateTimeDifference(
                    DateConvert.convertStringToDate(
                        DateConvert.currDateAndTime,
                        "yyyy-MM-dd hh:mm:ss a"
                    )?.time!!,
                    DateConvert.convertStringToDate(
                        DateConvert.tokenExpireTime(this),
                        "yyyy-MM-dd hh:mm:ss a"
                    )?.time!!,
                    DateConvert.TimeDifference.MINUTE)
                > 2) {
                iPateintProfilePresenter?.callPatientProfileService(
                    patientId ?: "")
            } else {
                // Starts a token refresh tagged "PATIENT_PROFILE" instead of calling the
                // presenter.
                RefreshToken("PATIENT_PROFILE", this)
            }
        }
    }

    override fun callPatientProfileImageUpload() { // api call for uploading profile img
        if (UiUtils.checkNetwork(this, "PROFILE_IMG")) {
            UiUtils.dialog?.dismiss()
            if (DateConvert.dateTimeDifference(
                    DateConvert.convertStringToDate(
                        DateConvert.currDateAndTime,
                        "yyyy-MM-dd hh:mm:ss a"
                    )?.time!!,
                    DateConvert.convertStringToDate(
                        DateConvert.tokenExpireTime(this),
                        "yyyy-MM-dd hh:mm:ss a"
                    )?.time!!,
                    DateConvert.TimeDifference.MINUTE)
                > 2) {
                // The payload is built in onActivityResult just before this method is called, so
                // the non-null assertion holds on that path.
                iPateintProfilePresenter?.callPatientProfileImageUpload(
                    postPatientProfileImage!!
                )
            } else {
                RefreshToken("PROFILE_IMG", this)
            }
        }
    }

    /**
     * Stores the response first so the menu and click handlers use it even if the list turns out
     * empty.
     */
    override fun onSucessPatientProfile(getPatientProfileResponse: GetPatientProfileResponse?) {
        this.getPatientProfileResponse = getPatientProfileResponse
        if (!getPatientProfileResponse?.getPatientProfileResponseData.isNullOrEmpty()) {   // handle to set patient img
            if (getPatientProfileResponse?.getPatientProfileResponseData?.get(0)?.patientImg.isNullOrEmpty()) {
                // With no stored photo, a gender placeholder is shown; "F" and "U" share the
                // female icon and any other value leaves the current image unchanged.
                when (getPatientProfileResponse?.getPatientProfileResponseData?.get(0)?.gender) {
                    "M" -> iv_pat_pro_proImg.setImageResource(R.drawable.ic_gender_male)
                    "F", "U" -> iv_pat_pro_proImg.setImageResource(R.drawable.ic_gender_female)
                }
            } else {
                // The stored photo is Base64 text and is decoded to a bitmap for display.
                iv_pat_pro_proImg.setImageBitmap(
                    ApiConstants.convertStringToBitmap(getPatientProfileResponse?.getPatientProfileResponseData?.get(
                        0)?.patientImg
                        ?: ""))
            }
        }
        // lastname, firstname(gender)
        if (!getPatientProfileResponse?.getPatientProfileResponseData.isNullOrEmpty()) {
            with(getPatientProfileResponse?.getPatientProfileResponseData?.get(0)) {
                tv_pat_pro_patName.setText(
                    this?.lastName + ",  " + this?.firstName + "(" + this?.gender + ")")
                tv_pat_pro_dob.setText("" + this?.dob)
                // A newline is added only when address2 is non-empty; "12 Main" with address2 "Apt
                // 4" becomes "12 Main \nApt 4", and a null address2 adds nothing.
                tv_pat_pro_address.setText("${this?.address1} ${if (this?.address2?.isNotEmpty() == true )"\n" else ""}${this?.address2 ?: ""}")
                // Unlike the address line, a space also sits before contact2, so "555" with "777"
                // shows as "555 \n 777" and "555" alone leaves trailing spaces.
                tv_pat_pro_phNo.setText("${this?.contact1} ${if (this?.contact2?.isNotEmpty() == true)"\n" else ""} ${this?.contact2 ?: ""}")
            }
        }
    }

    /**
     * The reason text is not shown; the user always sees the same fixed message.
     */
    override fun onFailureProfileResponse(reason: String) {
        UiUtils.showAdvanceAlert("Error",
            "#B00020",
            true,
            "Failed To Get Patient Profile.",
            "Ok",
            this)
    }

    /**
     * The response body is not read; success only produces a toast.
     */
    override fun onSuccessPatientProfileImageUpload(getPatientProfileImageResponse: GetPatientProfileImageResponse) {
        UiUtils.centerToast("Image uploaded successfully", this)
    }

    override fun onFailurePatientProfileImgUpload(reason: String) {
        UiUtils.showAdvanceAlert("Error",
            "#B00020",
            true,
            "Failed To Patient Profile Img Upload.",
            "Ok",
            this)
    }

    /**
     * Generic alert for responses that fail outside the two specific failure callbacks.
     */
    override fun onResponseFailure(reason: String) {
        UiUtils.showAdvanceAlert("Error", "#B00020", true, "Response Failed.", "Ok", this)
    }


    //region: camera,write_storage permissions
    private fun requestWriteStoragePermission(): Boolean {
        // Returns true only when storage permission is already granted; otherwise it requests it
        // and returns false, and the answer arrives in onRequestPermissionsResult under
        // REQUEST_PERMISSION.
        return if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_PERMISSION)
            false
        } else {
            true
        }
    }

    /**
     * Same pattern for the camera: true when granted, otherwise it requests the permission under
     * REQUEST_CAMERA and returns false.
     */
    private fun requestCameraPermission(): Boolean {
        return if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                arrayOf(android.Manifest.permission.CAMERA),
                REQUEST_CAMERA)
            false
        } else {
            true
        }
    }

    private fun openCameraIntent() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no app can handle the capture intent, nothing happens and no message is shown.
        if (intent.resolveActivity(packageManager) != null) {
            var imageFile: File
            try {
                // If the temp file cannot be created, the capture is silently abandoned.
                imageFile = createImageFile()
            } catch (e1: IOException) {
                e1.printStackTrace()
                return
            }

            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws.
            val imageUri = FileProvider
                .getUriForFile(applicationContext, "$packageName.provider", imageFile)

            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            startActivityForResult(intent, REQUEST_IMAGE)
        }
    }


    private fun createImageFile(): File {
        // The prefix holds the day, month, year and 24-hour time; createTempFile then adds its own
        // unique characters before ".jpg".
        imageFileName =
            "IMG_" + SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(Date()) + "_"
        // This is the app-specific external pictures folder on the device.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile = File.createTempFile(imageFileName, ".jpg", storageDir)
        // Records the path that onActivityResult later compresses and that onSaveInstanceState
        // preserves.
        imageFilePath = imageFile.absolutePath
        return imageFile
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            // An empty result array, as when the request is interrupted, is ignored and the chain
            // simply stops.
            if (grantResults.isEmpty())
                return
            // Each request asks for a single permission, so only the first result is checked.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                permissions.forEach {
                    // After a denial, a false rationale flag means the system will not prompt
                    // again, so the dialog offers to open the app's settings page instead.
                    if (!shouldShowRequestPermissionRationale(it)) {
                        UiUtils.showAdvanceAlertWithTwoBtns("",
                            "",
                            false,
                            "Require Camera permission to take Picture \n Enable in settings",
                            "Yes",
                            "No",
                            this,
                            {
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                    data = Uri.fromParts("package", packageName, null)
                                    startActivity(this)
                                }
                            },
                            {

                            })
                    }
                }
            } else {
                // Camera granted, so storage is checked next; only the storage grant branch below
                // opens the camera.
                requestWriteStoragePermission()
            }
        } else if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.isEmpty())
                return
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                permissions.forEach {
                    if (!shouldShowRequestPermissionRationale(it)) {
                        UiUtils.showAdvanceAlertWithTwoBtns("",
                            "",
                            false,
                            "Require Write Storage permission to take Picture \n Enable in settings",
                            "Yes",
                            "No",
                            this,
                            {
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                    data = Uri.fromParts("package", packageName, null)
                                    startActivity(this)
                                }
                            },
                            {

                            })
                    }
                }
            } else {
                // Storage granted, which completes the permission chain and opens the camera.
                openCameraIntent()
            }
        }
    }
    //endregion: camera,write_storage permissions


    val REQUEST_IMAGE = 100
    /**
     * These request codes are passed to requestPermissions and startActivityForResult and matched
     * again in the callbacks above.
     */
    val REQUEST_CAMERA = 458
    val REQUEST_PERMISSION = 200
    val EDIT_PROFILE_REQUEST = 200
    /**
     * Holds the last preview bitmap decoded from the Base64 photo.
     */
    private var profilePic: Bitmap? = null
    /**
     * Absolute path of the most recent capture file, written by createImageFile and kept in the
     * saved instance state.
     */
    private var imageFilePath = ""
    private var imageFileName: String = ""
    /**
     * Base64 text of the last compressed photo, used for both the upload payload and the preview.
     */
    private var profilePicBase64 = ""
    /**
     * Upload payload built in onActivityResult and read by callPatientProfileImageUpload.
     */
    var postPatientProfileImage: PostPatientProfileImage? = null
}
