/*
 * Lists census document dates in a read-only dropdown, shows the documents for the chosen date,
 * opens a chosen document in WebViewActivity, and captures a camera image to upload as a base64
 * PNG. Every network action goes through the same gate: a network check, then a check of the time
 * left before token expiry, then a presenter call, with results coming back through the
 * ICensusView callbacks. Loading runs from onCreate to callAllDocList, then onNoOfDocSuccess picks
 * the first date and calls callDocByDate, and onDocDetailSuccess fills the list. The fields
 * callDocByDate, documentId, imageBase64 and imageFileName must be set before the gate method that
 * reads them runs.
 */
package com.fenleza.cariee.census

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.WebViewActivity
import com.fenleza.cariee.census.adapter.AllDocumentsAdapter
import com.fenleza.cariee.census.adapter.DocByDateAdapter
import com.fenleza.cariee.census.model.CensusAllDocResponse
import com.fenleza.cariee.census.model.CensusDocBody
import com.fenleza.cariee.census.model.CensusDocByDateResponse
import com.fenleza.cariee.eMedCamera.CameraActivity
import com.fenleza.cariee.imagesCrop.helpers.MyConstants
import com.fenleza.cariee.network.ApiConstants
import com.fenleza.cariee.network.CommonReturnResponse
import com.fenleza.cariee.network.CommonStringReturnResponse
import com.fenleza.cariee.secureMessaging.adapter.InstantAutoComplete
import com.fenleza.cariee.utils.CConstants
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.DateTimeUtil
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.ScreenUtils
import com.fenleza.cariee.utils.UiUtils

import java.io.File
import java.io.IOException
import java.util.Date

/**
 * Lists census documents by date and lets the user scan and upload a face sheet.
 */
class CensusActivity : BaseActivity(), ICensusView {


    /**
     * Date string of the selected dropdown entry, sent by callDocByDate(); it is left empty when
     * the response has no entries.
     */
    var callDocByDate: String = ""

    /**
     * Created in onCreate; the safe calls below skip any request made before that.
     */
    var iCensusPresenter: ICensusPresenter? = null
    /**
     * Set by getDocument(docID) just before getDocument() sends it to the presenter.
     */
    var documentId: String = ""


    var doubleBackToExitPressedOnce = false


    /**
     * Filled in onActivityResult from the captured bitmap; the UPLOAD menu action only uploads
     * when this is non-empty.
     */
    var imageBase64 : String = ""
    /**
     * Set in takePicture; the upload falls back to "Doc_census.png" while this is still null.
     */
    private var imageFileName: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must exist before callAllDocList below, because that method reaches the presenter
        // through this field.
        iCensusPresenter = CensusPresenterImpl(this, this)

        // With no key listener and no cursor the field cannot be typed into, so its text changes
        // only through the dropdown handlers in onNoOfDocSuccess.
        findViewById<InstantAutoComplete>(R.id.actv_doc_search).keyListener = null
        findViewById<InstantAutoComplete>(R.id.actv_doc_search).isCursorVisible = false
        callAllDocList()
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_cencus
    }

    override fun getMenuLayout(): Int {
        return R.menu.census_menu
    }

    override fun getTitleToShow(): String = "Scan FaceSheet"

    fun callAllDocList() {
        val activity = this
        // The tag passed here is the same one handed to RefreshToken below, so both paths name the
        // same request.
        if (UiUtils.checkNetwork(activity, "ALL_CENSUS_DOCS")){
            UiUtils.dialog?.dismiss()
            // Both timestamps are parsed with a 12-hour pattern that has an AM/PM marker, and the
            // !! throws if either string fails to parse. The difference is measured in minutes.
            val diff = DateConvert.dateTimeDifference(
                DateConvert.convertStringToDate(DateConvert.getCurrDateAndTime(),"yyyy-MM-dd hh:mm:ss a")!!.time,
                DateConvert.convertStringToDate(DateConvert.tokenExpireTime(activity), "yyyy-MM-dd hh:mm:ss a")!!.time,
                DateConvert.TimeDifference.MINUTE)
            // A difference above 2 goes straight to the presenter; for example 10 calls it, while
            // 2 or less creates RefreshToken with the tag instead.
            if (diff > 2){
                iCensusPresenter?.callCensusAllDoc()
            }else{
                RefreshToken("ALL_CENSUS_DOCS", activity)
            }
        }
    }


    /**
     * Same gate as callAllDocList, sending the date stored in the callDocByDate field.
     */
    fun callDocByDate() {
        val activity = this
        if (UiUtils.checkNetwork(activity, "CENSUS_DOCS_DATE")){
            UiUtils.dialog?.dismiss()
            val diff = DateConvert.dateTimeDifference(
                DateConvert.convertStringToDate(DateConvert.getCurrDateAndTime(),"yyyy-MM-dd hh:mm:ss a")!!.time,
                DateConvert.convertStringToDate(DateConvert.tokenExpireTime(activity), "yyyy-MM-dd hh:mm:ss a")!!.time,
                DateConvert.TimeDifference.MINUTE)
            if (diff > 2){
                iCensusPresenter?.callCensusDocByDate(callDocByDate)
            }else{
                RefreshToken("CENSUS_DOCS_DATE", activity)
            }
        }
    }

    /**
     * Same gate, sending documentId, so getDocument(docID) must set it first.
     */
    fun getDocument() {
        val activity = this
        if (UiUtils.checkNetwork(activity, "CENSUS_DOCUMENT")){
            UiUtils.dialog?.dismiss()
            val diff = DateConvert.dateTimeDifference(
                DateConvert.convertStringToDate(DateConvert.getCurrDateAndTime(),"yyyy-MM-dd hh:mm:ss a")!!.time,
                DateConvert.convertStringToDate(DateConvert.tokenExpireTime(activity), "yyyy-MM-dd hh:mm:ss a")!!.time,
                DateConvert.TimeDifference.MINUTE)
            if (diff > 2){
                iCensusPresenter?.callCensusDocData(documentId)
            }else{
                RefreshToken("CENSUS_DOCUMENT", activity)
            }
        }
    }


    fun uploadCensusDoc() {
        val activity = this
        if (UiUtils.checkNetwork(activity, "UPLOAD_CENSUS_DOC")){
            UiUtils.dialog?.dismiss()
            val diff = DateConvert.dateTimeDifference(
                DateConvert.convertStringToDate(DateConvert.getCurrDateAndTime(),"yyyy-MM-dd hh:mm:ss a")!!.time,
                DateConvert.convertStringToDate(DateConvert.tokenExpireTime(activity), "yyyy-MM-dd hh:mm:ss a")!!.time,
                DateConvert.TimeDifference.MINUTE)
            if (diff > 2){
                // The MIME type is fixed and matches the .png name built in takePicture.
                val fileType = "image/png"
                val censusDocBody = CensusDocBody(imageFileName ?: "Doc_census.png" , imageBase64, fileType)
                iCensusPresenter?.uploadCensusDoc(censusDocBody)
            }else{
                RefreshToken("UPLOAD_CENSUS_DOC", activity)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.add_census_doc_upload) {

            // The comparison ignores case, so the "ADD" set by updateMenuTitles still matches
            // "Add". Because && short-circuits, storage is only requested once the camera is
            // already granted. Otherwise the flow continues in onRequestPermissionsResult.
            if (item.title.toString().equals("Add", true)){
                if (requestCameraPermission() && requestWriteStoragePermission()) {
                    takePicture()
                }
            } else  if (item.title.toString().equals("UPLOAD", true)) {
                if (imageBase64.isNotEmpty()) {
                    uploadCensusDoc()
                } else {
                    UiUtils.showAdvanceAlert("Error", "#B00020", true, "Document is Not Valid", "Ok", this)
                }
            }
        }
        // The base class is called whatever item was chosen.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stored in onCreateOptionsMenu; until then updateMenuTitles does nothing.
     */
    var menu: Menu? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        return super.onCreateOptionsMenu(menu)
    }

    private fun updateMenuTitles(title: String) {
        menu?.findItem(R.id.add_census_doc_upload)?.setTitle(title)

    }

    /**
     * Deletes every file in the app's external pictures folder, printing any exception instead of
     * throwing it.
     */
    private fun clearTempImages() {
        try {
            val tempFolderPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            for (tempFile in tempFolderPath?.listFiles() ?: emptyArray()) tempFile.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun takePicture() {
        // Gives names such as "scan_<today>_<millis>.png"; the millisecond part keeps two scans on
        // the same day apart.
        imageFileName = "scan_" + DateTimeUtil.getTodayDate() + "_" + Date().time + ".png"
        val i = Intent(applicationContext, CameraActivity::class.java)
        // Request code 100 is the one onActivityResult checks for.
        startActivityForResult(i, 100)
    }

    override fun onNoOfDocSuccess(censusAllDocResponse: CensusAllDocResponse) {

        val adapter = AllDocumentsAdapter(
            applicationContext,
            android.R.layout.simple_dropdown_item_1line,
            android.R.id.text1,
            censusAllDocResponse.resultData
        )

        findViewById<InstantAutoComplete>(R.id.actv_doc_search).setAdapter(adapter)
        val activity = this
        // Holds the text shown before a touch cleared the field, so dismiss or cancel can put it
        // back when nothing new is picked.
        var tempText = ""
        // On each ACTION_DOWN the dropdown opens, the cancel icon shows, the current text is saved
        // and cleared, and the item-click and dismiss listeners are attached again.
        findViewById<InstantAutoComplete?>(R.id.actv_doc_search)?.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                findViewById<InstantAutoComplete?>(R.id.actv_doc_search)?.showDropDown()
                findViewById<ImageView>(R.id.tv_census_cancel).visibility = View.VISIBLE
                tempText = findViewById<InstantAutoComplete>(R.id.actv_doc_search).text.toString()
                findViewById<InstantAutoComplete>(R.id.actv_doc_search).setText("")
                findViewById<InstantAutoComplete?>(R.id.actv_doc_search)?.onItemClickListener = AdapterView.OnItemClickListener { parent, view, p2, id ->
                    activity.findViewById<ImageView>(R.id.tv_census_cancel).visibility = View.GONE
                    // Shows the date followed by its count, so a date with 3 documents reads
                    // "<date> (3)", and then loads that date.
                    findViewById<InstantAutoComplete?>(R.id.actv_doc_search)?.setText("${censusAllDocResponse.resultData?.get(p2)?.documentDate} (${censusAllDocResponse.resultData?.get(p2)?.documentsCount})")
                    callDocByDate = censusAllDocResponse.resultData?.get(p2)?.documentDate ?: ""
                    callDocByDate()

                    ScreenUtils.hideKeyboard(activity.applicationContext, findViewById<LinearLayout>(R.id.ll_census_main))
                    // Saving the new selection here makes the dismiss listener restore it rather
                    // than the text from before the touch.
                    tempText = findViewById<InstantAutoComplete>(R.id.actv_doc_search).text.toString()
                    findViewById<InstantAutoComplete?>(R.id.actv_doc_search)?.dismissDropDown()
                }
                // Closing the dropdown without a pick brings back the saved text and drops focus;
                // an empty saved text leaves the field blank.
                findViewById<InstantAutoComplete?>(R.id.actv_doc_search)?.setOnDismissListener {
                    activity.findViewById<ImageView>(R.id.tv_census_cancel).visibility = View.GONE
                    if (tempText.isNotEmpty()) {
                        findViewById<InstantAutoComplete>(R.id.actv_doc_search).setText(tempText)
                        findViewById<InstantAutoComplete>(R.id.actv_doc_search).clearFocus()
                    }
                }

            }
            // Passes the event on to the view's own handler so normal touch behaviour continues;
            // the result is true only when the view is null.
            v?.onTouchEvent(event) ?: true

        })
        // The cancel icon restores the saved text and closes the dropdown, the same as dismissing
        // without a choice.
        findViewById<ImageView>(R.id.tv_census_cancel).setOnClickListener {
            activity.findViewById<ImageView>(R.id.tv_census_cancel).visibility = View.GONE
            if (tempText.isNotEmpty()) {
                findViewById<InstantAutoComplete>(R.id.actv_doc_search).setText(tempText)
                findViewById<InstantAutoComplete?>(R.id.actv_doc_search)?.dismissDropDown()
                findViewById<InstantAutoComplete?>(R.id.actv_doc_search)?.clearFocus()
            }
        }

        // Preselects the first entry; firstOrNull gives null for an empty list, which leaves
        // callDocByDate empty before the request.
        findViewById<InstantAutoComplete?>(R.id.actv_doc_search)?.setText("${censusAllDocResponse.resultData?.firstOrNull()?.documentDate} (${censusAllDocResponse.resultData?.firstOrNull()?.documentsCount})")
        callDocByDate = censusAllDocResponse.resultData?.firstOrNull()?.documentDate ?: ""
        callDocByDate()
    }

    override fun onNoOfDocFailure(reason: String) {
        UiUtils.showAdvanceAlert("Error", "#B00020", true, reason, "Ok", this)
    }


    /**
     * The adapter receives this activity as well as the response.
     */
    override fun onDocDetailSuccess(censusDocByDateResponse: CensusDocByDateResponse) {
        val docAdapter = DocByDateAdapter(censusDocByDateResponse, this)
        findViewById<RecyclerView>(R.id.rv_census_doc_detail_list).adapter = docAdapter

    }


    override fun onDocDetailFailure(reason: String) {
        UiUtils.showAdvanceAlert("Error", "#B00020", true, reason, "Ok", this)
    }

    override fun onDocViewSuccess(commonStringReturnResponse: CommonStringReturnResponse) {
        val docView = commonStringReturnResponse.resultData?.replace("http://","https://", true)

        val intent = Intent(this@CensusActivity, WebViewActivity::class.java)
        // The extra carries the simple class name "CensusActivity".
        intent.putExtra("fromActivity", CensusActivity::class.java.simpleName)
        intent.putExtra("docUrl",  docView)
        startActivity(intent)

    }

    override fun onDocViewFailure(reason: String) {
        UiUtils.showAdvanceAlert("Error", "#B00020", true, reason, "Ok", this)
    }

    /**
     * Goes back to the list view, resets the menu title and reloads the date list, which loads the
     * first date again.
     */
    override fun onCensusDocUploadSuccess(commonReturnResponse: CommonReturnResponse) {
        findViewById<LinearLayout>(R.id.ll_doc_view).visibility = View.GONE
        findViewById<WebView>(R.id.wv_doc_census).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_census_docs).visibility = View.VISIBLE
        updateMenuTitles("ADD")
        callAllDocList()
        UiUtils.centerToast("Census Document Uploaded Successfully", this)
    }

    override fun onCensusDocUploadFailure(reason: String) {
        UiUtils.showAdvanceAlert("Error", "#B00020", true, "Invalid Document Type", "Ok", this)
    }

    override fun onUnAuthorized() {
    }
    /**
     * Panels are checked in order: the document view, then the web view, then the list. From the
     * list at task root the drawer is opened instead of leaving, and if it is already open nothing
     * happens.
     */
    override fun onBackPressed() {
        if (findViewById<LinearLayout>(R.id.ll_doc_view).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.ll_doc_view).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_census_docs).visibility = View.VISIBLE
            updateMenuTitles("ADD")
        } else if (findViewById<WebView>(R.id.wv_doc_census).visibility == View.VISIBLE) {
            findViewById<WebView>(R.id.wv_doc_census).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_census_docs).visibility = View.VISIBLE
            updateMenuTitles("ADD")
        } else if (findViewById<LinearLayout>(R.id.ll_census_docs).visibility == View.VISIBLE) {
            if (isTaskRoot) {
                if (drawerLayout?.isDrawerOpen(GravityCompat.START) != true) {
                    drawerLayout?.openDrawer(GravityCompat.START)
                }
            } else {
                super.onBackPressed()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 100 with result code 400 is handled. The image comes from the shared
        // MyConstants.selectedImageBitmap rather than the intent, and it is uploaded at once.
        if (requestCode == 100 && resultCode == 400) {
            val image: Bitmap = MyConstants.selectedImageBitmap
            imageBase64 = ApiConstants.convertBitmapToString(image)
            findViewById<ImageView>(R.id.iv_doc_view).setImageBitmap(image)
            uploadCensusDoc()
        }
    }

    /**
     * Entry point that stores the id and then runs the gated fetch.
     */
    fun getDocument(docID: String) {
        documentId = docID
        getDocument()
    }

    /**
     * Weights the red, green and blue channels, then thresholds the result above 128 to white and
     * at or below to black, keeping alpha. Pure red (255,0,0) gives gray 76 and turns black, while
     * white gives 254 and stays white.
     */
    fun test(src: Bitmap): Bitmap {
        val width = src.width
        val height = src.height
        val bmpGrayscale = Bitmap.createBitmap(width, height, src.config)
        var a : Int
        for (x in 0 until width) {
            for (y in 0 until height) {
                val color = src.getPixel(x, y)
                a = Color.alpha(color)
                val gray = (Color.red(color) * 0.2989 + Color.green(color) * 0.5870 + Color.blue(color) * 0.1140).toInt()
                val shade = if (gray > 128) 255 else 0
                bmpGrayscale.setPixel(x, y, Color.argb(a, shade, shade, shade))
            }
        }
        return bmpGrayscale
    }

    /**
     * A saturation of 0 removes colour. The mutable ARGB_8888 copy leaves the input bitmap
     * unchanged, and the copy is drawn onto itself through the filter.
     */
    fun convertColorIntoBlackAndWhiteImage(orginalBitmap: Bitmap): Bitmap {
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0f)
        val colorMatrixFilter = ColorMatrixColorFilter(colorMatrix)
        val blackAndWhiteBitmap = orginalBitmap
                .copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint()
        paint.colorFilter = colorMatrixFilter
        val canvas = Canvas(blackAndWhiteBitmap)
        canvas.drawBitmap(blackAndWhiteBitmap, 0f, 0f, paint)
        return blackAndWhiteBitmap
    }

    /**
     * Set by createImageFile to the absolute path it built.
     */
    private var mCurrentPhotoPath: String? = null

    /**
     * Builds the path from the pictures folder, imageFileName and CConstants.PNG_EXTN, and deletes
     * any existing file there. It does not create the new file.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File("$storageDir${File.separator}$imageFileName${CConstants.PNG_EXTN}")
        if (image.exists()) {
            image.delete()
        }
        mCurrentPhotoPath = image.absolutePath
        return image
    }

    val REQUEST_CODE = 354


    /**
     * Separate codes let onRequestPermissionsResult tell the camera prompt from the storage
     * prompt.
     */
    val REQUEST_CAMERA = 487
    val REQUEST_PERMISSION = 244

    /**
     * Returns true when the permission is already held. Otherwise it starts the request and
     * returns false, and the answer arrives later in onRequestPermissionsResult.
     */
    private fun requestWriteStoragePermission() : Boolean{
        var hasPermission = true
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_PERMISSION)
            hasPermission = false
        }
        return hasPermission
    }

    private fun requestCameraPermission() : Boolean{
        var hasPermission = true
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            hasPermission = false
        }
        return hasPermission
    }


    /**
     * Camera and storage are requested one after the other, and a grant in either branch ends in
     * takePicture once both are held.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA && grantResults.isNotEmpty()){
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //Permission denied
                for (permission in permissions) {
                    // After a denial, a false rationale means the system will not prompt again, so
                    // the dialog offers the app settings screen; "No" does nothing.
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        //permanently denied, offer the app settings screen
                        UiUtils.showAdvanceAlertWithTwoBtns("", "", false, "Require Camera permission to take Picture \n Enable in settings", "Yes", "No", this, { _ ->
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // The package URI makes the settings screen open on this app's
                            // details.
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }  ,   {

                        })
                    }
                }
            }else {
                // Camera granted; storage is requested next, and its grant leads to takePicture.
                // If storage is already held, the picture is taken right away.
                if (requestWriteStoragePermission()) {
                    takePicture()
                }
            }
        }
        else if (requestCode == REQUEST_PERMISSION && grantResults.isNotEmpty()){
            // Same denial handling as the camera branch, worded for storage.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //Permission denied
                for (permission in permissions) {
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        //permanently denied, offer the app settings screen
                        UiUtils.showAdvanceAlertWithTwoBtns("", "", false, "Require Write Storage permission to take Picture \n Enable in settings", "Yes", "No", this, { _ ->
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }  ,   {

                        })
                    }
                }
            }else {
                // The storage prompt is only shown after the camera is granted, so both
                // permissions are held here.
                takePicture()
            }
        }

    }

}
