/*
 * Lets a user scan a document with the camera screen, pick a category from a searchable list,
 * optionally name the file, and upload the image as a Base64 request through
 * AddDocumentPresentImpl. onCreate fetches the categories, and the response is stored in
 * getDocCategoryResponse. That list feeds the search overlay built by setOnClickView, and a picked
 * entry comes back through onAdapterOnClick. The scanned bitmap arrives in onActivityResult from
 * MyConstants.selectedImageBitmap and is kept as imageBase64, which uploadImage requires. Both
 * network calls first compare the token expiry with the current time, then either proceed or hand
 * off to RefreshToken with a matching tag; the presenter reports back through the IAddDocumentView
 * callbacks.
 */
package com.fenleza.cariee.addDocument

import android.Manifest
import android.app.ActionBar
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.ReturnIt
import com.fenleza.cariee.addDocument.adapter.AddDocCategortyAdapter
import com.fenleza.cariee.addDocument.model.AddPatientDocumentUsingBase64Request
import com.fenleza.cariee.addDocument.model.AddPatientDocumentUsingBase64Response
import com.fenleza.cariee.addDocument.model.GetDocCategoryResponse
import com.fenleza.cariee.documents.DocumentsActivity
import com.fenleza.cariee.eMedCamera.CameraActivity
import com.fenleza.cariee.imagesCrop.helpers.MyConstants
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.utils.CConstants
import com.fenleza.cariee.utils.CLog
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.DateTimeUtil
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.ScreenUtils
import com.fenleza.cariee.utils.UiUtils

import kotlinx.android.synthetic.main.activity_add_document.*
import kotlinx.android.synthetic.main.app_bar_base.*

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Date

class AddDocumentActivity : BaseActivity(), IAddDocumentView {

    /**
     * Last category list received from the server; it stays null until onSuccessSearchDocCat runs,
     * and in that case the search overlay shows an empty list.
     */
    var getDocCategoryResponse: GetDocCategoryResponse? = null
    /**
     * Scratch list that is refilled on every keystroke in the category search; setOnClickView
     * replaces it with a new empty list each time the overlay opens.
     */
    var filterDocCategory: ArrayList<GetDocCategoryResponse.GetDocCategoryResponseData>? =
        null
    /**
     * Absolute path set by createImageFile and read by create90DBitmap for the EXIF orientation;
     * it stays empty until createImageFile runs.
     */
    private var mCurrentPhotoPath: String = ""
    private var imageFileName: String? = null
    /**
     * Base64 text of the scanned bitmap, set in onActivityResult; uploadImage builds no request
     * while it is null.
     */
    var imageBase64: String? = null
    var rv_autoComp: RecyclerView? = null

    var upload: TextView? = null
    /**
     * The inflated search overlay, kept so that the cancel button and onAdapterOnClick remove the
     * same view that setOnClickView added.
     */
    var view: View? = null
    /**
     * Result code sent back with the patient id, both on back press and when the user declines
     * another scan after an upload.
     */
    val DOC_INTENT_RESULTCODE = 700

    var documentName: String? = null
    var linearLay: LinearLayout? = null
    var FileProp = 1


    /**
     * Separate request codes let onRequestPermissionsResult tell the camera request apart from the
     * storage request.
     */
    val REQUEST_CAMERA = 987
    val REQUEST_PERMISSION = 654

    var iAddDocumentPresenter: AddDocumentPresentImpl? = null

    override fun getContentLayout(): Int = R.layout.activity_add_document

    override fun getMenuLayout(): Int = R.menu.add_document_menu

    override fun getTitleToShow(): String = "Add Document"

    /**
     * The upload menu item runs the same token check as the non-Cariee upload button before
     * anything is sent; the event is still passed on to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.add_doc_upload) {
            callAddPatientDocment()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter has to exist before callSearchDocCat, which calls it once the token is
        // found fresh.
        iAddDocumentPresenter = AddDocumentPresentImpl(this, this)
        callSearchDocCat()
        tv_add_doc_cat.setOnClickListener {
            ScreenUtils.hideKeyboard(this)
            setOnClickView(findViewById(R.id.tv_add_doc_cat))
        }

        // Because && short-circuits, storage permission is asked only after camera permission is
        // granted; while either is missing, the picture is taken later from
        // onRequestPermissionsResult.
        tv_add_doc_scanNow.setOnClickListener {
            if (requestCameraPermission() && requestWriteStoragePermission())
                takePicture()
        }

        upload = findViewById(R.id.add_doc_upload)
        upload?.visibility = View.GONE

        // When ReturnIt.isCariee() is false, the shared toolbar and drawer are hidden and locked,
        // and the screen's own bar supplies back navigation and an upload button in place of the
        // menu item.
        if (!ReturnIt.isCariee()) {
            toolbar.navigationIcon = null
            toolbar.visibility = View.GONE
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawerLayout = null

            rl_add_doc_toolbar.visibility = View.VISIBLE
            iv_add_doc_back.setOnClickListener { super.onBackPressed() }

            tv_upload_document.setOnClickListener { callAddPatientDocment() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a return with request code 100, the one takePicture uses, and result code 400
        // updates the preview and imageBase64; any other result keeps the previous image.
        if (requestCode == 100) {
            if (resultCode == 400) {
                iv_add_doc_img_preview.setImageBitmap(MyConstants.selectedImageBitmap)
                imageBase64 =
                    ApiConstants.convertBitmapToString(MyConstants.selectedImageBitmap)

            }
        }
    }

    override fun onBackPressed() {
        val intent = Intent(this, DocumentsActivity::class.java)
        // The patient id received in the launching intent, or an empty string, is handed back so
        // the caller receives the same patient it sent.
        val patientId: String = getIntent().getStringExtra("patientId") ?: ""
        intent.putExtra("patientId", patientId)
        setResult(DOC_INTENT_RESULTCODE, intent)
        finish()
        super.onBackPressed()
    }

    override fun callSearchDocCat() {
        if (UiUtils.checkNetwork(this, "DOC_TYPE")) {
            UiUtils.getDialog()?.dismiss()
            // Both times are parsed with the "yyyy-MM-dd hh:mm:ss a" pattern and compared in
            // minutes by DateConvert.dateTimeDifference; a difference of 3 fetches the categories,
            // while 2 or less hands off to RefreshToken under the same "DOC_TYPE" tag used for the
            // network check.
            val currentDateTime = DateConvert.convertStringToDate(
                DateConvert.getCurrDateAndTime(),
                "yyyy-MM-dd hh:mm:ss a"
            )!!
                .time
            val tokenExpireTime = DateConvert.convertStringToDate(
                DateConvert.tokenExpireTime(this),
                "yyyy-MM-dd hh:mm:ss a"
            )!!
                .time
            val difference = DateConvert.dateTimeDifference(
                currentDateTime, tokenExpireTime,
                DateConvert.TimeDifference.MINUTE
            )
            if (difference > 2) {
                UiUtils.getDialog()?.dismiss()
                iAddDocumentPresenter?.callDocCategory()
            } else {
                RefreshToken("DOC_TYPE", this)
            }

        }
    }

    /**
     * Same freshness check as callSearchDocCat, except that a fresh token leads to uploadImage and
     * a stale one to RefreshToken tagged "ADD_PATIENT_DOCUMENT".
     */
    override fun callAddPatientDocment() {
        if (UiUtils.checkNetwork(this, "ADD_PATIENT_DOCUMENT")) {
            UiUtils.getDialog()?.dismiss()
            val currentDateTime = DateConvert.convertStringToDate(
                DateConvert.getCurrDateAndTime(),
                "yyyy-MM-dd hh:mm:ss a"
            )!!
                .time
            val tokenExpireTime = DateConvert.convertStringToDate(
                DateConvert.tokenExpireTime(this),
                "yyyy-MM-dd hh:mm:ss a"
            )!!
                .time
            val difference = DateConvert.dateTimeDifference(
                currentDateTime, tokenExpireTime,
                DateConvert.TimeDifference.MINUTE
            )
            if (difference > 2) {
                UiUtils.getDialog()?.dismiss()
                uploadImage()
            } else {
                RefreshToken("ADD_PATIENT_DOCUMENT", this)
            }
        }
    }

    /**
     * Only stores the list; the search overlay reads it the next time it is opened or filtered.
     */
    override fun onSuccessSearchDocCat(getDocCategoryResponse: GetDocCategoryResponse) {
        this.getDocCategoryResponse = getDocCategoryResponse
    }


    override fun onFailureSearchDocCat(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020",
            true,
            "Getting Document Category Failed",
            "Ok",
            this
        )

    }

    /**
     * The server's errorDescription is shown with a question appended. Yes starts another scan
     * through the same permission chain as the scan button, and No finishes with the same result
     * as back navigation.
     */
    override fun onSuccessAddPatientDocument(addPatientDocumentUsingBase64Response: AddPatientDocumentUsingBase64Response) {

        UiUtils.showAdvanceAlertWithTwoBtns("",
            "",
            false,
            addPatientDocumentUsingBase64Response.errorDescription + "Do you scan another document?",
            "Yes",
            "No",
            this,
            { //scan yes button handler
                if (requestCameraPermission() && requestWriteStoragePermission())
                    takePicture()
            },
            {
                val intent = Intent(this, DocumentsActivity::class.java)
                val patientId: String = getIntent().getStringExtra("patientId") ?: ""
                intent.putExtra("patientId", patientId)
                setResult(DOC_INTENT_RESULTCODE, intent)
                finish()
            })
    }

    override fun onFailureAddPatientDocument(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#FF0000",
            true,
            "Invalid Document Type",
            "Ok",
            this
        )
    }

    override fun onResponseFailureError(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020",
            true,
            "Response Failed",
            "Ok",
            this
        )
    }

    /**
     * Swaps the form for a search overlay: the inner form layout is hidden, the search layout is
     * inflated and appended as the last child of ll_add_doc, and its list starts out holding every
     * category.
     */
    fun setOnClickView(selectedId: TextView) {
        filterDocCategory = ArrayList()
        linearLay = findViewById(R.id.ll_add_doc_inner)
        linearLay!!.visibility = View.GONE
        val inflater = LayoutInflater.from(this)
        view = inflater.inflate(R.layout.search_document_category, null)
        rv_autoComp = view!!.findViewById(R.id.rv_autoCom_sel)

        val ed_sr_doc_cat = view!!.findViewById<EditText>(R.id.ed_sr_doc_cat)


        if (selectedId == findViewById<TextView>(R.id.tv_add_doc_cat)) {
            ed_sr_doc_cat.hint = "Search Catageroy"
            if (rv_autoComp != null) {
                rv_autoComp?.adapter =
                    AddDocCategortyAdapter(getDocCategoryResponse?.getDocCategoryResponse as? ArrayList<GetDocCategoryResponse.GetDocCategoryResponseData> ?: ArrayList(), this)
            }

            ed_sr_doc_cat.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                // Matching is a case-insensitive substring test on category, so typing "rep" keeps
                // "Report" and "X-Ray Report". An empty query matches every item with a non-null
                // category, and an item whose category is null never matches. A new adapter is
                // built on each change.
                override fun onTextChanged(searchSequence: CharSequence, start: Int, before: Int, count: Int) {
                    //filter data
                    filterDocCategory?.clear()
                    for (item: GetDocCategoryResponse.GetDocCategoryResponseData in getDocCategoryResponse?.getDocCategoryResponse
                        ?: ArrayList()) {
                        if (item.category?.contains(searchSequence, true) == true) {
                            filterDocCategory?.add(item)
                        }
                    }
                    if (rv_autoComp != null) {
                        rv_autoComp?.adapter =
                            AddDocCategortyAdapter(filterDocCategory!!,
                                this@AddDocumentActivity)
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }

            })


            // The listener reads parentLayout only when tapped, so it sees the value assigned just
            // below even though it is attached first.
            if (view != null) {
                val cancel: TextView? = view!!.findViewById<TextView>(R.id.tv_sr_doc_cancel)
                cancel?.setOnClickListener {
                    if (parentLayout != null) parentLayout?.removeViewInLayout(view)
                    if (linearLay != null) linearLay!!.visibility = View.VISIBLE
                }
            }
            // ll_add_doc is looked up again on each opening and kept in parentLayout, so that
            // cancel and onAdapterOnClick can remove the overlay from it.
            parentLayout = findViewById<View>(R.id.ll_add_doc) as LinearLayout
            val params = LinearLayout(this)
            params.layoutParams = ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT
            )
            if (parentLayout != null) {
                parentLayout?.addView(
                    view,
                    parentLayout!!.childCount
                )
            }
        }
    }

    var parentLayout: LinearLayout? = null
    /**
     * Receives the chosen category name and undoes setOnClickView by showing the form again and
     * removing the overlay. The name goes into tv_add_doc_cat, which uploadImage later sends as
     * the category.
     */
    fun onAdapterOnClick(category: String) {
        if (linearLay != null) {
            linearLay!!.visibility = View.VISIBLE
        }
        if (parentLayout != null) parentLayout!!.removeViewInLayout(view)

        tv_add_doc_cat.text = category
    }

    //take picture using camera
    private fun takePicture() {
        val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The name is fixed before the camera opens, so an upload without a typed name uses this
        // "doc_<date>_<millis>.png" value; each scan gets a new one.
        documentName =
            "doc_" + DateTimeUtil.getTodayDate() + "_" + Date().time + ".png"
        // Request code 100 is the value onActivityResult checks before it reads the shared bitmap.
        startActivityForResult(Intent(getApplicationContext(), CameraActivity::class.java), 100)
    }

    //request Camera permission
    private fun requestCameraPermission(): Boolean {
        // Returns true only when the permission is already granted; otherwise it asks for it and
        // returns false, so the caller waits for onRequestPermissionsResult.
        var result = true
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            result = false
        }
        return result
    }

    //create image file to camera
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        imageFileName =
            "scan_" + DateTimeUtil.getTodayDate() + "_" + Date().time + ".png"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File(storageDir.toString() + File.separator + imageFileName + CConstants.getPNG_EXTN())
        // Any file already at the built path is deleted, and the path is kept in mCurrentPhotoPath
        // for the EXIF read in create90DBitmap.
        if (image.exists()) {
            image.delete()
        }
        CLog.e("TAG", "path = " + image.absolutePath)
        mCurrentPhotoPath = image.absolutePath
        return image
    }

    //fix camera image rotation
    fun create90DBitmap(bitmap: Bitmap): Bitmap {
        var source: Bitmap? = bitmap
        try {
            val exif = ExifInterface(mCurrentPhotoPath)
            // EXIF orientation codes 3, 6 and 8 map to rotations of 180, 90 and 270 degrees; a
            // missing tag defaults to 1, which leaves the matrix as the identity.
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
            CLog.d("EXIF", "Exif: $orientation")
            val matrix = Matrix()
            when (orientation) {
                3 -> matrix.postRotate(180f)
                8 -> matrix.postRotate(270f)
                6 -> matrix.postRotate(90f)
            }
            CLog.d(
                "TAG:_",
                Integer.toString(ScreenUtils.getScreenHeight(this)) + " ,  " + Integer.toString(
                    ScreenUtils.getScreenWidth(
                        this
                    )
                )
            )
            source = Bitmap.createBitmap(
                source!!,
                0,
                0,
                source.width,
                source.height,
                matrix,
                true
            )
        } catch (e: Exception) {
            // On any exception, source still holds the input bitmap, so the method returns it
            // unrotated.
            e.printStackTrace()
        }
        return source!!
    }

    private fun uploadImage() {
        val intent = getIntent()
        val addPatientDocumentUsingBase64Request: AddPatientDocumentUsingBase64Request
        val patientIdToSend = intent.getStringExtra("patientId")

        // A null or empty patient id extra becomes 0.
        val patientId: Int = if (!patientIdToSend.isNullOrEmpty()) {
            patientIdToSend.toInt()
        } else {
            0
        }
        if (imageBase64 != null) {

            // With neither a file name nor a category, the name is documentName prefixed by
            // "admission_" or "others_", and the category is "Admissions" or "others"; the choice
            // depends on whether the BACK_ACTIVITY extra equals "AdmissionDetailsActivity".
            if (et_add_doc_flName.text.isEmpty() && tv_add_doc_cat.text.isEmpty()) {

                if (getIntent().getStringExtra("BACK_ACTIVITY") == "AdmissionDetailsActivity") {

                    addPatientDocumentUsingBase64Request =
                        AddPatientDocumentUsingBase64Request(
                            (getIntent().getStringExtra("patientId") ?: "").toInt(),
                            "image/png",
                            "admission_" + documentName,
                            "Admissions",
                            imageBase64 ?: ""
                        )
                } else {

                    addPatientDocumentUsingBase64Request =
                        AddPatientDocumentUsingBase64Request(
                            patientId,
                            "image/png",
                            "others_" + documentName,
                            "others",
                            imageBase64 ?: ""
                        )

                }
                print(addPatientDocumentUsingBase64Request)
                iAddDocumentPresenter?.callAddPatientDocument(addPatientDocumentUsingBase64Request)
            } else if (et_add_doc_flName.text.isEmpty()) {


                // A category is chosen but no name is typed, so documentName is sent as it is
                // under the chosen category.
                addPatientDocumentUsingBase64Request =
                    AddPatientDocumentUsingBase64Request(
                        patientId, "image/png", "" + documentName.toString(),
                        tv_add_doc_cat.text.toString(), imageBase64 ?: ""
                    )
                print(addPatientDocumentUsingBase64Request)

                iAddDocumentPresenter?.callAddPatientDocument(addPatientDocumentUsingBase64Request)
            } else if (tv_add_doc_cat.text.isNotEmpty()) {
                val imgtxt = et_add_doc_flName.text.toString()
                // Name and category are both set: the typed name is trimmed and its spaces become
                // underscores before the PNG extension is added, so " lab report " becomes
                // "lab_report" plus that extension.
                val imgtxtName = imgtxt.trim().replace(" ", "_") + CConstants.getPNG_EXTN()
                addPatientDocumentUsingBase64Request =
                    AddPatientDocumentUsingBase64Request(
                        patientId, "image/png", imgtxtName,
                        tv_add_doc_cat.text.toString(), imageBase64 ?: ""
                    )
                print(addPatientDocumentUsingBase64Request)

                iAddDocumentPresenter?.callAddPatientDocument(addPatientDocumentUsingBase64Request)
            } else {

                // A name is typed but no category chosen: the name is cleaned the same way, and
                // the category falls back to "Admissions" or "others" by the BACK_ACTIVITY extra,
                // as in the first case.
                if (getIntent().getStringExtra("BACK_ACTIVITY") == "AdmissionDetailsActivity") {
                    val imgtxt = et_add_doc_flName.text.toString()
                    val imgtxtName = imgtxt.trim().replace(" ", "_") + CConstants.getPNG_EXTN()

                    addPatientDocumentUsingBase64Request =
                        AddPatientDocumentUsingBase64Request(
                            patientId,
                            "image/png",
                            imgtxtName,
                            "Admissions",
                            imageBase64 ?: ""
                        )
                } else {
                    val imgtxt = et_add_doc_flName.text.toString()
                    val imgtxtName = imgtxt.trim().replace(" ", "_") + CConstants.getPNG_EXTN()

                    addPatientDocumentUsingBase64Request = AddPatientDocumentUsingBase64Request(
                        patientId,
                        "image/png",
                        imgtxtName,
                        "others",
                        imageBase64 ?: ""
                    )
                }
                print(addPatientDocumentUsingBase64Request)

                iAddDocumentPresenter?.callAddPatientDocument(addPatientDocumentUsingBase64Request)
            }
        } else {
            // Without a scanned image no request is built; only an alert is shown.
            UiUtils.showAdvanceAlertAction(
                "Error",
                "#FF0000",
                true,
                "Please Scan Image",
                "Ok",
                this,
                {}
            )
        }
    }

    /**
     * Same contract as requestCameraPermission, applied to WRITE_EXTERNAL_STORAGE.
     */
    private fun requestWriteStoragePermission(): Boolean {
        var result: Boolean = true
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_PERMISSION)
            result = false
        }
        return result
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A granted camera permission still needs storage permission before takePicture, which may
        // start a second request; an empty grantResults leads to no action.
        if (requestCode == REQUEST_CAMERA && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (requestWriteStoragePermission())
                    takePicture()
            } else {
                // Check if we are allowed to request this permission again.
                for (permission in permissions) {
                    // After a denial, false here means the system will no longer show the prompt,
                    // so the dialog's Yes opens this app's details page in system settings, where
                    // the permission can be enabled.
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        UiUtils.showAdvanceAlertWithTwoBtns("",
                            "",
                            false,
                            "Require Camera permission to take Picture \n Enable in settings",
                            "Yes",
                            "No",
                            this,
                            {        //          yes button handler
                                val intent =
                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.fromParts("package", packageName, null)
                                intent.data = uri
                                startActivity(intent)
                            },
                            {//                    no button handler

                            }
                        )
                    }
                }
            }
        } else if (requestCode == REQUEST_PERMISSION && grantResults.isNotEmpty()) {
            // Storage is the last permission in the chain, so granting it takes the picture
            // directly.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                // Check if we are allowed to request this permission again.
                for (permission in permissions) {
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        UiUtils.showAdvanceAlertWithTwoBtns("",
                            "",
                            false,
                            "Require Write Storage permission to take Picture \n Enable in settings",
                            "Yes",
                            "No",
                            this,
                            {  //          yes button handler

                                val intent =
                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.fromParts("package", packageName, null)
                                intent.data = uri
                                startActivity(intent)
                            },
                            {  //                    no button handler
                            }
                        )
                    }
                }
            }
        }
    }
}
