/*
 * Shows a patient's documents grouped by category in an expandable list and opens the one the user
 * taps. The list is requested on create and again when AddDocumentActivity returns
 * DOC_INTENT_RESULTCODE; a child tap stores the chosen item in pdfdata and requests its details
 * path. Before each request the network is checked and the token's remaining minutes are compared
 * with a 2-minute buffer, so RefreshToken runs instead of the call when expiry is near. The
 * IDocumentsView callbacks then either rebuild the list, open a returned URL in WebViewActivity,
 * or save a downloaded body and open it as an image, a PDF or plain text.
 */
package com.fenleza.cariee.documents

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.drawerlayout.widget.DrawerLayout

import com.fenleza.cariee.BaseActivity
import com.fenleza.cariee.DocViewerActivity
import com.fenleza.cariee.R
import com.fenleza.cariee.ReturnIt
import com.fenleza.cariee.WebViewActivity
import com.fenleza.cariee.addDocument.AddDocumentActivity
import com.fenleza.cariee.documents.adapter.DocumentExpandListAdapter
import com.fenleza.cariee.documents.model.DocumentChildList
import com.fenleza.cariee.documents.model.GetDocumentsResponse
import com.fenleza.cariee.network.CommonStringReturnResponse
import com.fenleza.cariee.patientList.PatientListActivity
import com.fenleza.cariee.utils.CConstants
import com.fenleza.cariee.utils.CLog
import com.fenleza.cariee.utils.DateConvert
import com.fenleza.cariee.utils.ProgressBarHandler
import com.fenleza.cariee.utils.RefreshToken
import com.fenleza.cariee.utils.UiUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import okhttp3.ResponseBody

class DocumentsActivity : BaseActivity(), IDocumentsView {

    var ev_document_view: ExpandableListView? = null
    var listAdapter: ExpandableListAdapter? = null
    var listDataHeader: ArrayList<String> = arrayListOf()
    /**
     * Category name to that category's documents; replaced with a new map on each non-empty
     * document response.
     */
    var listDataChild: HashMap<String, ArrayList<DocumentChildList>>? = null
    /**
     * -1 means no group has been expanded yet; the expand listener reads and updates it.
     */
    var lastExpandedPosition = -1
    var iDocumentsPresenter: IDocumentsPresenter? = null
    var patientId: String? = null

    /**
     * Set by writeResponseBodyToDisk before any byte is written, so it names the target file even
     * when the write fails.
     */
    var pdfPath: File? = null
    /**
     * The child last tapped; later requests and the file-type checks all read its dcl.
     */
    var pdfdata: DocumentChildList? = null
    var progressBarHandler: ProgressBarHandler? = null
    /**
     * Only this result code triggers a reload in onActivityResult; DOC_INTENT_REQCODE is the
     * request code used to start AddDocumentActivity.
     */
    val DOC_INTENT_RESULTCODE: Int = 700
    val DOC_INTENT_REQCODE: Int = 701
    /**
     * Taken from the PREVIOUS_ACTIVITY extra and passed on to AddDocumentActivity as
     * BACK_ACTIVITY.
     */
    var Back_activity: String? = null

    companion object {
        /**
         * Shared across instances; holds the decoded text of a text document, assigned just before
         * DocViewerActivity starts.
         */
        var text = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Back_activity = intent.getStringExtra("PREVIOUS_ACTIVITY")
        iDocumentsPresenter = DocumentsPresenterImpl(this, this)
        ev_document_view = findViewById(R.id.ev_document_view)
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val width = outMetrics.widthPixels
        progressBarHandler = ProgressBarHandler(this)
        // Puts the group indicator between 50dp and 20dp from the right edge; on a 1080px screen
        // at density 3 that is 930 to 1020px.
        ev_document_view?.setIndicatorBounds(
            width - getPixelFromDips(50f),
            width - getPixelFromDips(20f)
        )
        // Returning false leaves the default expand and collapse behavior in place.
        ev_document_view?.setOnGroupClickListener { _, _, _, _ ->
            false
        }
        ev_document_view?.setOnGroupCollapseListener {

        }

        ev_document_view?.setOnChildClickListener(ExpandableListView.OnChildClickListener { parent, _, groupPosition, childPosition, _ ->
            val adapter = parent.expandableListAdapter
            // The cast assumes the adapter's children are DocumentChildList objects.
            pdfdata = adapter.getChild(groupPosition, childPosition) as DocumentChildList

            callDocumentResponse()
            // Returning false does not consume the click.
            return@OnChildClickListener false
        })

        // Keep only one group expanded at a time
        ev_document_view?.setOnGroupExpandListener { groupPosition ->
            if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                ev_document_view?.collapseGroup(lastExpandedPosition)
            }
            lastExpandedPosition = groupPosition
        }
        // The cast requires the caller to supply a patientId extra.
        patientId = intent.getStringExtra("patientId") as String

        callPdfDoc()

        // Without Cariee the standard toolbar and drawer are replaced by the custom
        // rl_doc_toolbar; the drawer is locked closed before its reference is cleared.
        if (!ReturnIt.isCariee()) {
            findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(null)
            findViewById<Toolbar>(R.id.toolbar).visibility =
                View.GONE
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawerLayout = null

            findViewById<RelativeLayout>(R.id.rl_doc_toolbar).visibility =
                View.VISIBLE

            findViewById<ImageView>(R.id.iv_doc_back).setOnClickListener {

                // Calls the superclass back handling directly from the custom back icon.
                super.onBackPressed()
            }

            // Same launch as the doc_add menu item, so both routes come back through
            // onActivityResult.
            findViewById<ImageView>(R.id.iv_add_document).setOnClickListener {
                val intent = Intent(this, AddDocumentActivity::class.java)
                intent.putExtra("patientId", patientId)
                intent.putExtra(
                    "PREVIOUS_ACTIVITY",
                    DocumentsActivity::class.java.simpleName
                )
                intent.putExtra("BACK_ACTIVITY", Back_activity)
                startActivityForResult(intent, DOC_INTENT_REQCODE)
            }
        }


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Sets the shared homePressed flag, returns to PatientListActivity with CLEAR_TOP and
            // closes this screen.
            R.id.doc_home -> {
                CConstants.homePressed = true
                val intent = Intent(this, PatientListActivity::class.java)
                intent.putExtra(
                    "PREVIOUS_ACTIVITY",
                    DocumentsActivity::class.java.simpleName
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            R.id.doc_add -> {
                val intent = Intent(this, AddDocumentActivity::class.java)
                intent.putExtra("patientId", patientId)
                intent.putExtra(
                    "PREVIOUS_ACTIVITY",
                    DocumentsActivity::class.java.simpleName
                )
                intent.putExtra("BACK_ACTIVITY", Back_activity)
                startActivityForResult(intent, DOC_INTENT_REQCODE)
            }

        }
        // The superclass result is returned even for items handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked; any child that returns this result code causes a
        // reload.
        if (resultCode == DOC_INTENT_RESULTCODE) {
            callPdfDoc()
        }
    }

    override fun callPdfDoc() {

        if (UiUtils.checkNetwork(this, "DOCUMENTS")) {
            UiUtils.dialog?.dismiss()
            // Both times are parsed with the same pattern into epoch milliseconds; a null parse
            // result throws at the !!.
            val currDateAndTime = DateConvert.convertStringToDate(
                        DateConvert.currDateAndTime,
                        "yyyy-MM-dd hh:mm:ss a"
                    )?.time!!
            val expireTime = DateConvert.convertStringToDate(
                        DateConvert.tokenExpireTime(this),
                        "yyyy-MM-dd hh:mm:ss a"
                    )?.time!!
            val getMinutesDifference = DateConvert.dateTimeDifference(
                        currDateAndTime,
                        expireTime,
                        DateConvert.TimeDifference.MINUTE
                    )
            // E.g. 5 minutes left: 5 > 2, so documents are fetched; 2 minutes or less starts
            // RefreshToken with the "DOCUMENTS" tag instead.
            val BUFFER_TIME_MIN = 2L
            // Refresh the token first when it expires within the buffer time
            if (getMinutesDifference > BUFFER_TIME_MIN) {
                iDocumentsPresenter?.callPateintDocuments(patientId ?: "")
            } else {
                RefreshToken("DOCUMENTS", this)
            }
        }
    }

    override fun callDocumentResponse() {
        if (UiUtils.checkNetwork(this, "DOC_DETAILS")) {
            UiUtils.dialog?.dismiss()
            val currDateAndTime = DateConvert.convertStringToDate(
                        DateConvert.currDateAndTime,
                        "yyyy-MM-dd hh:mm:ss a"
                    )?.time!!
            val expireTime = DateConvert.convertStringToDate(
                        DateConvert.tokenExpireTime(this),
                        "yyyy-MM-dd hh:mm:ss a"
                    )?.time!!
            val getMinutesDifference = DateConvert.dateTimeDifference(
                        currDateAndTime,
                        expireTime,
                        DateConvert.TimeDifference.MINUTE
                    )
            val BUFFER_TIME_MIN = 2L
            if (getMinutesDifference > BUFFER_TIME_MIN) {

                // Sends an empty code when no child has been selected.
                iDocumentsPresenter?.callPatientDocDetailsPath(pdfdata?.dcl?.documentCode ?: "")
            } else {
                // The refresh tag "DOC_DETAILS_PATH" differs from the network-check tag
                // "DOC_DETAILS".
                RefreshToken("DOC_DETAILS_PATH", this)
            }
        }
    }


    override fun onPdfDocSuccess(responseBody: ResponseBody) {
        // Each branch below that returns normally, and the IOException path, hides the progress
        // bar again.
        progressBarHandler?.show()
        // This check ignores case, like the png, jpg and pdf checks below.
        if (!pdfdata?.dcl?.fileExtension.equals(".txt", true) && !pdfdata?.dcl?.fileExtension.equals(".text", true)) {

            // Binary types are written to disk first and then opened from pdfPath.
            if (writeResponseBodyToDisk(responseBody)) {
                progressBarHandler?.hide()
                CLog.e("File path:-", "Success")

                if (pdfdata?.dcl?.fileExtension.equals(
                        ".png",
                        true
                    ) || pdfdata?.dcl?.fileExtension.equals(
                        ".jpg",
                        true
                    )
                ) {
                    // The empty-path fallback does not exist, so openImage and openPDFFile then do
                    // nothing.
                    openImage(pdfPath ?: File(""))
                } else if (pdfdata?.dcl?.fileExtension.equals(".pdf", true)) {
                    openPDFFile(pdfPath ?: File(""))
                } else {
                    // A saved file with any other extension is left on disk and only an error is
                    // shown.
                    UiUtils.showAdvanceAlert(
                        "Error",
                        "#B00020",
                        true,
                        "Unable To Load Document.",
                        "Ok", this
                    )
                }
            } else {
                progressBarHandler?.hide()
                // The reason is not shown; onPdfDocFailure always displays its fixed message.
                onPdfDocFailure("Disk Image Not Found")

            }
        } else {
            // Read one byte at a time; on IOException a load error is shown instead of the text.
            val inputStream = responseBody.byteStream()
            val byteArrayOutputStream = ByteArrayOutputStream()

            try {
                var byt = inputStream.read()
                while ((byt) != -1) {
                    byteArrayOutputStream.write(byt)
                    byt = inputStream.read()
                }
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
                progressBarHandler?.hide()
                onPdfDocFailure("Text Read Failed")
                return
            } finally {
                responseBody.close()
            }
            // Decodes the collected bytes with the platform default charset.
            text = byteArrayOutputStream.toString()
            progressBarHandler?.hide()
            val intent = Intent(applicationContext, DocViewerActivity::class.java)
            // DocViewerActivity is started with no extras; the content travels through the
            // companion text.
            startActivity(intent)
        }

    }

    override fun onPdfDocFailure(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020",
            true,
            "Failed To Load Document.",
            "Ok", this
        )

    }

    override fun onPdfDocSuccessPath(responseBody: CommonStringReturnResponse) {
        val intent = Intent(this, WebViewActivity::class.java)

        // Only a non-null, non-empty URL is opened; otherwise the server's errorDescription, or an
        // empty string, is shown.
        if (responseBody.resultData != null && responseBody.resultData?.isNotEmpty() == true) {
            intent.putExtra("docUrl", responseBody.resultData ?: "")
            startActivity(intent)

        } else {
            onPdfDocFailurePath(responseBody.errorDescription ?: "")
        }

    }

    override fun onPdfDocFailurePath(reason: String) {

        // This overload takes color resources and an empty click callback, so dismissing the alert
        // does nothing more.
        UiUtils.showAdvanceAlert(
            "Alert",
            R.color.red,
            true,
            R.color.black,
            reason,
            "OK", this
        ) {


        }


    }

    override fun onSucessDocumentResponse(getDocumentsResponse: GetDocumentsResponse) {

        // A null or empty list shows the no-documents alert and keeps the previous adapter.
        if (getDocumentsResponse.getDocumentsResponseData != null && getDocumentsResponse.getDocumentsResponseData?.isNotEmpty() == true) {

            listDataHeader = arrayListOf()
            listDataChild = hashMapOf()

            for (i in getDocumentsResponse.getDocumentsResponseData?.indices ?: IntRange(0, 0)) {
                // Collects one category per document, duplicates included; toString turns a null
                // category into "null".
                listDataHeader.add(getDocumentsResponse.getDocumentsResponseData?.get(i)?.documentCategory.toString())
            }

            // distinct keeps first-seen order: categories [Lab, Scan, Lab] give headers [Lab,
            // Scan] with 2 and 1 children.
            val distinctDocumentsResponseData = listDataHeader?.distinct()
            val distinctDocumentResponseData: ArrayList<ArrayList<DocumentChildList>> = arrayListOf()

            // Group the documents by category
            for (i in distinctDocumentsResponseData?.indices!!) {
                val userList: ArrayList<DocumentChildList> = arrayListOf()
                // Scans every document for each category, so the work grows with categories times
                // documents.
                for (j in getDocumentsResponse.getDocumentsResponseData?.indices ?: IntRange(0, 0)) {
                    if (getDocumentsResponse.getDocumentsResponseData?.get(j)?.documentCategory == distinctDocumentsResponseData[i]) {
                        userList.add(
                            DocumentChildList(
                                getDocumentsResponse.getDocumentsResponseData!![j]
                            )
                        )
                    }
                }

                distinctDocumentResponseData.add(userList)
                // Index i of the grouped lists always matches index i of the distinct headers.
                listDataChild!![distinctDocumentsResponseData[i]] = distinctDocumentResponseData[i]
            }

            // The adapter gets the deduplicated headers, not listDataHeader, which still holds
            // duplicates.
            listAdapter = DocumentExpandListAdapter(this, distinctDocumentsResponseData, listDataChild!!)
            ev_document_view?.setAdapter(listAdapter)
        } else {

            UiUtils.showAdvanceAlert(
                "",
                "",
                false,
                "Patient do not have any documents.",
                "Ok", this
            )
        }
    }

    override fun onFailureDocumentResponse(reason: String) {
        UiUtils.showAdvanceAlert(
            "Error",
            "#B00020",
            true,
            "Failed To Get Patient Document.",
            "Ok", this
        )

    }

    override fun onResponseFailure(reason: String) {
        // Shows a fixed message; the reason is ignored.
        UiUtils.showAdvanceAlert("Error", "#B00020", true, "Response Failed.", "Ok", this)
    }


    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 50dp at density 3 gives 150.5,
     * stored as 150.
     */
    fun getPixelFromDips(pixels: Float): Int {
        // Get the screen's density scale
        val scale = resources.displayMetrics.density
        // Convert the dps to pixels, based on density scale
        return (pixels * scale + 0.5f).toInt()
    }

    fun openPDFFile(filePath: File) {
        if (filePath.exists()) {
            // The authority packageName + ".provider" must match a FileProvider declared in the
            // manifest, or getUriForFile throws.
            val uriPath = FileProvider.getUriForFile(
                this.applicationContext,
                packageName + ".provider", filePath
            )
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uriPath, "application/pdf")
            // Assigning flags replaces any earlier ones; the read grant is added afterwards so the
            // viewer app can open the content URI.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                this.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // The toast prints pdfPath, not the filePath argument; in the shown calls they are
                // the same file.
                Toast.makeText(
                    this,
                    "Your phone does not support PDF Reader \n ${this.pdfPath?.absolutePath} Open this path and see your file",
                    Toast.LENGTH_LONG
                ).show()
            }

        }
    }

    /**
     * Writes the downloaded document into the app's external documents folder.
     */
    private fun writeResponseBodyToDisk(body: ResponseBody): Boolean {
        // The outer catch also receives IOExceptions thrown while closing the streams in the inner
        // finally.
        try {
            // Saves under the app's external documents directory with documentName as the file
            // name, so a later download with the same name overwrites it.
            val futureStudioIconFile =
                File(
                    getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                    File.separator + pdfdata?.dcl?.documentName
                )

            pdfPath = futureStudioIconFile.absoluteFile

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                val fileReader = ByteArray(4096)

                // contentLength can be -1 when the length is unknown; it is only logged.
                val fileSize = body.contentLength()
                var fileSizeDownloaded: Long = 0

                inputStream = body.byteStream()
                // A FileNotFoundException here is an IOException, so the inner catch returns
                // false.
                outputStream = FileOutputStream(futureStudioIconFile)

                while (true) {
                    // Reads up to 4096 bytes per pass: a 10000-byte body arrives as 4096, 4096 and
                    // 1808.
                    val read = inputStream!!.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)

                    fileSizeDownloaded += read.toLong()

                    CLog.e("file Size", "file download: $fileSizeDownloaded of $fileSize")
                }

                outputStream.flush()

                // Returning inside the try still runs the finally, so both streams are closed
                // before the caller sees the result.
                return true
            } catch (e: IOException) {
                return false
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()

            return false
        }
    }

    fun openImage(filePath: File) {

        // Opens nothing when the file is missing; the viewer receives the path and the document
        // name as extras.
        if (filePath.exists()) {
            val intent = Intent(applicationContext, DisplayDocumentImage::class.java)
            intent.putExtra("doc_image_path", filePath.absolutePath)
            intent.putExtra("doc_name", pdfdata?.dcl?.documentName)
            startActivity(intent)
        }

    }


    /**
     * Layout, menu and title hooks that BaseActivity reads to build this screen.
     */
    override fun getContentLayout(): Int {
        return R.layout.activity_documents_view
    }

    override fun getMenuLayout(): Int {

        return R.menu.document_menu
    }

    override fun getTitleToShow(): String {

        return "Documents"
    }

}
